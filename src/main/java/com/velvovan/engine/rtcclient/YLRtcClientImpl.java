/*
 * Keeps at most one native RTC client alive at a time, created through createInstance and freed
 * through destroyInstance under a class-wide lock. Each room, publish, subscribe and data method
 * fetches the native pointer through nativeHandle(), which throws once the client is destroyed.
 * Otherwise each of these methods returns the native result unchanged.
 */
package com.velvovan.engine.rtcclient;

import androidx.annotation.NonNull;

import com.velvovan.engine.api.YLMediaTrack;
import com.velvovan.engine.api.YLRtcClient;
import com.velvovan.engine.api.YLRtcClientConfig;
import com.velvovan.engine.api.YLRtcClientEventsListener;

public class YLRtcClientImpl extends YLRtcClient{


    private long nativeRtcClient = 0;
    /**
     * The single live client; null when none exists or after destroyInstance.
     */
    private static YLRtcClientImpl   instance = null;

    private YLRtcClientImpl()
    {
        // The native client exists from construction until releaseNativeClient zeroes the pointer.
        nativeRtcClient = nativeCreateRtcClient();
    }

    private void releaseNativeClient()
    {
        // The int result of native destruction is not checked; the pointer is zeroed either way.
        nativeDestroyRtcClient(nativeRtcClient);
        nativeRtcClient = 0;
    }

    /**
     * A zero pointer means destroyInstance already ran for this object, so calls through a kept
     * reference throw IllegalStateException rather than pass zero to native code.
     */
    private long nativeHandle()
    {
        long ptr = nativeRtcClient;
        if(ptr == 0)
        {
            throw new IllegalStateException("RTC client has been destroyed");
        }
        return ptr;
    }

    /**
     * A second call while a client exists returns null, not the existing client, so callers must
     * handle null.
     */
    public static YLRtcClientImpl createInstance()
    {
        synchronized (YLRtcClientImpl.class)
        {
            if(instance != null)
            {
                return null;
            }
            instance = new YLRtcClientImpl();
            return instance;
        }
    }

    /**
     * Only the current instance is destroyed; passing another object or a stale reference does
     * nothing. With instance null, a null argument equals instance, so the non-null check keeps
     * that case from reaching releaseNativeClient.
     */
    public static void destroyInstance(YLRtcClient client)
    {
        synchronized (YLRtcClientImpl.class)
        {
            if(client == instance && instance != null)
            {
                instance.releaseNativeClient();
                instance = null;
            }
        }
    }

    @Override
    public int enterRoom(YLRtcClientConfig config, YLRtcClientEventsListener listener) {
        return nativeEnterRoom(nativeHandle(),config,listener);
    }

    @Override
    public int leaveRoom() {
        return nativeLeaveRoom(nativeHandle());
    }

    @Override
    public int publish(YLMediaTrack track) {
        return nativePublish(nativeHandle(),track);
    }

    @Override
    public int unpublish(YLMediaTrack track) {
        return nativeUnpublish(nativeHandle(),track);
    }

    @Override
    public int subscribe(YLMediaTrack track) {
        return nativeSubscribe(nativeHandle(),track);
    }

    @Override
    public int unsubscribe(YLMediaTrack track) {
        return nativeUnsubscribe(nativeHandle(),track);
    }

    @Override
    public int sendUserData(@NonNull byte[] data) {
        return nativeSendUserData(nativeHandle(),data);
    }

    @Override
    public int sendRadioData(@NonNull byte[] data) {
        return nativeSendRadioData(nativeHandle(),data);
    }


    private native long nativeCreateRtcClient();

    private native int nativeDestroyRtcClient(long nativePtr);

    private native int nativeEnterRoom(long nativePtr,YLRtcClientConfig config,YLRtcClientEventsListener listener);

    private native int nativeLeaveRoom(long nativePtr);

    private native int nativePublish(long nativePtr,YLMediaTrack track);

    private native int nativeUnpublish(long nativePtr,YLMediaTrack track);

    private native int nativeSubscribe(long nativePtr,YLMediaTrack track);

    private native int nativeUnsubscribe(long nativePtr,YLMediaTrack track);

    private native int nativeSendUserData(long nativePtr,@NonNull byte[] data);

    private native int nativeSendRadioData(long nativePtr,@NonNull byte[] data);


}
