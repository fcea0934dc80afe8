/*
 * This class only stores state. startCapture records the size, frame rate, renderer and event
 * handler, while stopCapture and release drop the renderer and handler. No camera is opened or
 * closed by these calls, and starting again simply overwrites the stored values.
 */
package com.vallenix.engine.camera;

import com.vallenix.engine.sdk.api.CameraEventsHandler;

import org.webrtc.TextureViewRenderer;

/**
 * Camera capture into a renderer view. The camera is a device of the engine, not driven here: the
 * helper keeps the capture settings and the view and handler of the running capture.
 */
public class CameraCaptureHelper {

    private boolean useCamera1;
    private boolean allowPortrait;
    private TextureViewRenderer renderer;
    private CameraEventsHandler events;
    private int width;
    private int height;
    private int framerate;

    public CameraCaptureHelper(boolean useCamera1) {
        this.useCamera1 = useCamera1;
    }

    /**
     * Replaces the flag given to the constructor.
     */
    public void setCaptureDevice(boolean useCamera1) {
        this.useCamera1 = useCamera1;
    }

    public void setAllowPortrait(boolean allowPortrait) {
        this.allowPortrait = allowPortrait;
    }

    public void startCapture(int width, int height, int framerate, TextureViewRenderer renderer,
                             CameraEventsHandler events) {
        this.width = width;
        this.height = height;
        this.framerate = framerate;
        this.renderer = renderer;
        this.events = events;
    }

    /**
     * The width, height and frame rate keep their last start values afterwards.
     */
    public void stopCapture() {
        renderer = null;
        events = null;
    }

    /**
     * Same as stopCapture: it drops the renderer and handler and keeps the settings.
     */
    public void release() {
        stopCapture();
    }
}
