/*
 * Feeds incoming video frames into a WebRTC texture view. Each frame's Y, U and V planes and
 * strides are wrapped in an I420Frame. That frame is rendered when the constructor was given a
 * TextureViewRenderer, or released straight away otherwise. Camera errors are accepted and
 * ignored.
 */
package com.velvovan.engine.render;

import android.view.View;

import com.velvovan.engine.api.YLVideoFrame;
import com.velvovan.engine.api.camera.YLCameraCaptureListener;
import com.velvovan.engine.base.YLVideoSink;

import java.nio.ByteBuffer;

import org.webrtc.TextureViewRenderer;
import org.webrtc.VideoRenderer;

public class YLRenderView implements YLVideoSink, YLCameraCaptureListener {
    /**
     * Stays null unless the constructor got a TextureViewRenderer, which is then initialised once
     * there.
     */
    TextureViewRenderer  renderer = null;

    public YLRenderView(View renderView)
    {
        if(renderView instanceof TextureViewRenderer)
        {
            renderer = (TextureViewRenderer) renderView;
            renderer.init();
        }
    }

    @Override
    public void onFrame(YLVideoFrame frame) {
        VideoRenderer.I420Frame videoFrame = new VideoRenderer.I420Frame(
                        frame.getWidth(),
                        frame.getHeight(),
                        frame.getRotation(),
                        new int[]{frame.getStrideY(),frame.getStrideU(),frame.getStrideV()},
                        new ByteBuffer[]{frame.dataY(), frame.dataU(), frame.dataV()},
                        frame.nativeBufferPointer,
                        frame.getSarNum(),
                        frame.getSarDen(),
                        false);

        if(renderer != null)
        {
            renderer.renderFrame(videoFrame);
        }
        else
        {
            // With no renderer, the wrapped frame is marked done at once so it is not held.
            VideoRenderer.renderFrameDone(videoFrame);
        }
    }

    @Override
    public void onCameraError(int i, String s) {

    }
}
