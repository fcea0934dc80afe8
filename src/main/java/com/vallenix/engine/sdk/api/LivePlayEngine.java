/*
 * Exposes the live engine's features as static calls. Each one forwards to the object returned by
 * EngineManager.getInstance().getLive(), guarded by the manager's shared read-write lock. Every
 * wrapper that reaches the engine first tries the read lock without waiting. If it cannot get the
 * lock, the engine is not called and a failure value comes back: -1, null or false, with
 * currentConcentrationState returning 0. While the lock is held, the delegate's result is returned
 * unchanged, and a finally block releases the read lock after that value has been computed. Most
 * wrappers turn a NullPointerException into the failure value, while a smaller group catches any
 * Exception and logs it through Logger.d first.
 */
package com.vallenix.engine.sdk.api;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.engine.common.Logger;
import com.vallenix.engine.record.AIStickerFilter;
import com.vallenix.engine.render.filter.CenterStageFilter;
import com.vallenix.engine.render.filter.OutputBufferFilter;
import com.vallenix.engine.sdk.impl.EngineManager;

/**
 * 引擎对外提供的直播API
 */
public class LivePlayEngine {

    /**
     * Has no fields and does no work. Every member of the class is static, so an instance offers
     * nothing beyond calling the class directly.
     */
    public LivePlayEngine() {
    }

    /**
     * 启动视频采集及发布
     */
    public static int startCameraAndPublish(BizInfo bizInfo, View renderView,
                                            CameraEventsHandler handler, VideoFrameReceivedCallback callback) {
        // tryLock() returns at once instead of blocking. When the read lock is not available at
        // that moment, for example while another thread holds the write side, the engine is never
        // called and the method falls through to -1. Many threads can hold the read lock together,
        // so these wrappers do not serialize one another; they only exclude holders of the write
        // lock.
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                // getLive() is looked up on every call rather than cached, so each call reaches
                // whatever live object the manager holds at that moment. The delegate's int result
                // is returned as is, and a delegate result of -1 looks the same as a wrapper
                // failure.
                return EngineManager.getInstance().getLive().startCameraAndPublish(bizInfo, renderView, handler, callback);
            } catch (NullPointerException e) {
                // Only NullPointerException is turned into -1 here, whether it comes from
                // getInstance(), getLive() or inside the delegate. Any other runtime exception
                // propagates to the caller, after the finally block has released the lock.
                return -1;
            } finally {
                // Runs on every path after a successful tryLock, including the return inside try
                // and the catch, so the read hold is released once. Because it sits inside the if,
                // a failed tryLock never leads to unlocking a lock this thread does not hold.
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        // Reached only when tryLock failed. It gives the same -1 as the exception path, so a busy
        // lock and a null dereference cannot be told apart by the result.
        return -1;
    }

    /**
     * Same lock, delegate and error flow as the View overload; only the second parameter type
     * differs. Java chooses between the two overloads by the static type of that argument at
     * compile time.
     */
    public static int startCameraAndPublish(BizInfo bizInfo, VideoFrameCallback videoFrameCallback,
                                            CameraEventsHandler handler, VideoFrameReceivedCallback callback) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().startCameraAndPublish(bizInfo, videoFrameCallback, handler, callback);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * 停止视频采集及发布
     */
    public static int stopCameraAndUnpublish(BizInfo bizInfo) {
        // A -1 caused by an unavailable lock means the delegate never ran, so nothing set up by
        // either startCameraAndPublish overload was stopped. The same BizInfo value is simply
        // passed on to the engine.
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().stopCameraAndUnpublish(bizInfo);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * 启动视频订阅
     */
    public static int subscribeVideo(BizInfo bizInfo, View renderView, VideoFrameReceivedCallback callback) {
        // Forwards the BizInfo, render view and callback exactly as given, with no argument checks
        // in this wrapper. A null argument reaches the delegate, and only a NullPointerException
        // it raises becomes -1.
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().subscribeVideo(bizInfo, renderView, callback);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * Overload of subscribeVideo taking a VideoFrameCallback in place of a View. Locking and the
     * -1 failure values are identical to the View version.
     */
    public static int subscribeVideo(BizInfo bizInfo, VideoFrameCallback videoFrameCallback, VideoFrameReceivedCallback callback) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().subscribeVideo(bizInfo, videoFrameCallback, callback);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * 注销视频订阅
     */
    public static int unsubscribeVideo(BizInfo bizInfo) {
        // Forwards the BizInfo to the delegate's unsubscribeVideo. A -1 from an unavailable lock
        // leaves any existing subscription untouched, because the engine was not reached.
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().unsubscribeVideo(bizInfo);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * 启动麦克风录制和发布
     *
     * @param enableCapturePreProcess 是否启用预处理
     */
    public static int startMicAndPublish(BizInfo bizInfo, MicrophoneRecordingCallback recordingCallback, boolean enableCapturePreProcess) {
        // enableCapturePreProcess is forwarded as given. The two-argument overload fixes it to
        // false and routes through this method, so this is the only place the lock is taken for
        // microphone publishing.
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().startMicAndPublish(bizInfo, recordingCallback, enableCapturePreProcess);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * Convenience overload that calls the three-argument version with enableCapturePreProcess set
     * to false. It takes no lock itself, so the read lock is acquired once, inside the overload.
     */
    public static int startMicAndPublish(BizInfo bizInfo, MicrophoneRecordingCallback recordingCallback) {
        return startMicAndPublish(bizInfo, recordingCallback, false);
    }

    /**
     * 停止麦克风录制和发布
     */
    @Nullable
    public static RecordingMicrophoneInfo stopMicAndUnpublish(BizInfo bizInfo) {
        // Returns the delegate's RecordingMicrophoneInfo. It returns null when the lock was
        // unavailable or a NullPointerException occurred, so callers must handle null as the
        // @Nullable annotation states.
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().stopMicAndUnpublish(bizInfo);
            } catch (NullPointerException e) {
                return null;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return null;
    }

    /**
     * 启动音频订阅
     */
    public static int subscribeAudio(BizInfo bizInfo) {
        // Starts audio subscription for the given BizInfo through the delegate. It returns -1 on
        // an unavailable lock or NullPointerException, otherwise the delegate's code.
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().subscribeAudio(bizInfo);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * 注销音频订阅
     */
    public static int unsubscribeAudio(BizInfo bizInfo) {
        // Counterpart of subscribeAudio with the same BizInfo argument. The failure values and
        // lock handling are identical.
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().unsubscribeAudio(bizInfo);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * 启动Camera
     */
    public static int openCamera(int orientation, @NonNull CameraEventsHandler cameraEventsHandler, @NonNull View renderView) {
        // orientation is forwarded without any range check here. The @NonNull annotations on the
        // handler and view are static-analysis hints only; they do not stop a null from reaching
        // the delegate at runtime.
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().openCamera(orientation, cameraEventsHandler, renderView);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * 关闭Camera
     */
    public static int closeCamera(int orientation) {
        // Only the orientation value crosses to the delegate; closing needs neither a handler nor
        // a view. An unavailable lock returns -1 without touching the camera.
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().closeCamera(orientation);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }


    /**
     * 启动视频采集
     */
    public static int videoStartCapture(@NonNull VideoTrackInfo config, @NonNull View view, @NonNull CameraEventsHandler cameraEventsHandler, boolean flag) {
        // config, view, handler and flag go to the delegate unchanged. This wrapper gives flag no
        // meaning of its own and only adds the lock and the NullPointerException mapping.
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().videoStartCapture(config, view, cameraEventsHandler, flag);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }


    /**
     * Passes the caller's userIds array itself, not a copy. An empty array is forwarded like any
     * other, and no element is inspected here.
     */
    public static int videoStartCaptureAndSendToGroup(@NonNull VideoTrackInfo config, @NonNull View view, @NonNull CameraEventsHandler cameraEventsHandler, boolean flag, @NonNull long[] userIds) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().videoStartCaptureAndSendToGroup(config, view, cameraEventsHandler, flag, userIds);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * 停止视频采集
     */
    public static int videoStopCapture(@NonNull VideoTrackInfo config) {
        // Stops capture for the given VideoTrackInfo through the delegate. It returns -1 if the
        // read lock could not be taken or a NullPointerException was thrown.
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().videoStopCapture(config);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * 查看远端视频
     */
    public static int videoStartReceive(@NonNull VideoTrackInfo config, @NonNull View renderView) {
        // Forwards the track description and the view that should show remote video. The -1
        // failure paths match every other int wrapper in the class.
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().videoStartReceive(config, renderView);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * 停止查看远端视频
     */
    public static int videoStopReceive(@NonNull VideoTrackInfo config) {
        // Counterpart of videoStartReceive taking only the VideoTrackInfo. No view is needed here.
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().videoStopReceive(config);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }


    public static int startSupervising(@NonNull VideoTrackInfo config, @Nullable CameraEventsHandler cameraEventsHandler, @Nullable View renderView) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().startSupervising(config, cameraEventsHandler, renderView);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * Stops supervising for the given VideoTrackInfo. Lock handling and the -1 failure values are
     * the same as in startSupervising.
     */
    public static int stopSupervising(@NonNull VideoTrackInfo config) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().stopSupervising(config);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * false is returned both for a real not-muted state and for failure (lock unavailable or
     * NullPointerException). A false result therefore does not prove the microphone send is
     * unmuted.
     */
    public static boolean getMicrophoneSendMute() {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().getMicrophoneSendMute();
            } catch (NullPointerException e) {
                return false;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return false;
    }

    /**
     * mute is forwarded as given. A -1 caused by the lock means the mute state was not changed,
     * because the delegate was not called.
     */
    public static int setMicrophoneSendMute(boolean mute) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().setMicrophoneSendMute(mute);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * Returns the delegate's MediaNetworkCondition, or null when the lock could not be taken or a
     * NullPointerException occurred.
     */
    @Nullable
    public static MediaNetworkCondition getMediaNetworkCondition() {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().getMediaNetworkCondition();
            } catch (NullPointerException e) {
                return null;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return null;
    }

    /**
     * Same as getMediaNetworkCondition but for one userId, which is forwarded without validation.
     * It returns null on either failure path.
     */
    @Nullable
    public static MediaNetworkCondition getMediaNetworkConditionByUser(long userId) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().getMediaNetworkConditionByUser(userId);
            } catch (NullPointerException e) {
                return null;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return null;
    }

    /**
     * Sender-side network figures from the delegate. It returns null on an unavailable lock or a
     * NullPointerException.
     */
    @Nullable
    public static MediaNetworkCondition getSenderMediaNetworkCondition() {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().getSenderMediaNetworkCondition();
            } catch (NullPointerException e) {
                return null;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return null;
    }

    /**
     * Returns the delegate's CommandNetworkCondition, with the same two null failure paths as the
     * other condition getters.
     */
    @Nullable
    public static CommandNetworkCondition getCommandNetworkCondition() {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().getCommandNetworkCondition();
            } catch (NullPointerException e) {
                return null;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return null;
    }

    /**
     * Returns the delegate's PingNetworkCondition, or null on failure.
     */
    @Nullable
    public static PingNetworkCondition getPingNetworkCondition() {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().getPingNetworkCondition();
            } catch (NullPointerException e) {
                return null;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return null;
    }

    /**
     * Registers the callback with the delegate's concentration check. It returns -1 if the lock is
     * busy or a NullPointerException is thrown.
     */
    public static int startConcentrationCheck(@NonNull ConcentrationCallback concentrationCallback) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().startConcentrationCheck(concentrationCallback);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * Stops the concentration check through the delegate. It takes no arguments and returns -1 on
     * either failure path.
     */
    public static int stopConcentrationCheck() {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().stopConcentrationCheck();
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * Here the two failure paths give different values: a NullPointerException returns -1, while
     * an unavailable lock returns 0. A caller seeing 0 cannot tell it apart from a delegate result
     * of 0.
     */
    public static int currentConcentrationState() {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().currentConcentrationState();
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        // Reached only when tryLock fails, and returns 0 rather than the -1 used by the catch
        // above.
        return 0;
    }

    /**
     * Takes no arguments and returns the delegate's code, or -1 when the lock is unavailable or a
     * NullPointerException is thrown.
     */
    public static int switchGroupServer() {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().switchGroupServer();
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * The urls array is passed through by reference. Neither its length nor its elements are
     * checked in this wrapper.
     */
    public static int sendRemoteVideoUrls(@NonNull String[] urls) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().sendRemoteVideoUrls(urls);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * Returns the delegate's local VAD status. -1 marks both an unavailable lock and a
     * NullPointerException.
     */
    public static int getLocalVadStatus() {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().getLocalVadStatus();
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * Remote VAD status keyed by a long uid, forwarded unchanged. -1 is returned on failure.
     */
    public static int getRemoteVadStatus(long uid) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().getRemoteVadStatus(uid);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * Overload keyed by BizInfo instead of uid. Java selects it by the argument's static type.
     */
    public static int getRemoteVadStatus(@NonNull BizInfo bizInfo) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().getRemoteVadStatus(bizInfo);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * Hands the callback to the delegate for local VAD updates. The same -1 failure values apply.
     */
    public static int registerLocalVadCallback(@NonNull AudioVadStatusCallback vadStatusCallback) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().registerLocalVadCallback(vadStatusCallback);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * Takes no arguments and removes the local VAD callback through the delegate.
     */
    public static int unregisterLocalVadCallback() {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().unregisterLocalVadCallback();
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * Registers a remote VAD callback for one uid. The uid and callback are forwarded unchanged.
     */
    public static int registerRemoteVadCallback(long uid, @NonNull AudioVadStatusCallback vadStatusCallback) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().registerRemoteVadCallback(uid, vadStatusCallback);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * BizInfo-keyed counterpart of the uid registration above.
     */
    public static int registerRemoteVadCallback(@NonNull BizInfo bizInfo, @NonNull AudioVadStatusCallback vadStatusCallback) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().registerRemoteVadCallback(bizInfo, vadStatusCallback);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * Removes the remote VAD callback registered for the given uid.
     */
    public static int unregisterRemoteVadCallback(long uid) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().unregisterRemoteVadCallback(uid);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * BizInfo-keyed removal, paired with the BizInfo registration overload.
     */
    public static int unregisterRemoteVadCallback(@NonNull BizInfo bizInfo) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().unregisterRemoteVadCallback(bizInfo);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * The studentUserIds array is forwarded as is. An empty array is not treated specially here.
     */
    public static int setStudentListInClass(@NonNull long[] studentUserIds) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().setStudentListInClass(studentUserIds);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * userId is an int here, while the other wrappers take long ids. transferMode is forwarded
     * without a range check.
     */
    public static int startCollectLiveData(int userId, int transferMode, @NonNull CollectLiveDataCallback collectLiveDataCallback) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().startCollectLiveData(userId, transferMode, collectLiveDataCallback);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * Stops live-data collection through the delegate. It returns -1 on an unavailable lock or a
     * NullPointerException.
     */
    public static int stopCollectLiveData() {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().stopCollectLiveData();
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * This group of multi-client wrappers catches any Exception, not only NullPointerException.
     * The catch does not return; after the finally block releases the lock, control reaches the -1
     * below.
     */
    public static int SendDataToMultiClient(byte[] buffer) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().sendDataToMultiClient(buffer);
            } catch (Exception e) {
                // Logging happens while the read lock is still held. The exception text goes to
                // Logger.d under the tag LivePlayEngine.
                Logger.d("LivePlayEngine", "SendDataToMultiClient exception:" + e.toString());
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * Forwards to the delegate's startMultiClient. Any Exception is logged and turned into -1, as
     * is an unavailable lock.
     */
    public static int StartMultiClient(BizInfo bizInfo, View renderView) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().startMultiClient(bizInfo, renderView);
            } catch (Exception e) {
                Logger.d("LivePlayEngine", "StartMultiClient exception:" + e.toString());
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * Forwards to stopMultiClient with the same catch-all, log and -1 behaviour.
     */
    public static int StopMultiClient(BizInfo bizInfo) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().stopMultiClient(bizInfo);
            } catch (Exception e) {
                Logger.d("LivePlayEngine", "StopMultiClient exception:" + e.toString());
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * Forwards the listener to the delegate's registerMultiClientCallback. It returns -1 after
     * logging any Exception.
     */
    public static int RegisterMultiDeviceClientStatusCallback(MultiDeviceClientStateListener stateListener) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().registerMultiClientCallback(stateListener);
            } catch (Exception e) {
                Logger.d("LivePlayEngine", "RegisterMultiClientStatusCallback exception:" + e.toString());
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * Returns false after a logged Exception or when the lock is busy, so false does not prove the
     * data channel is unsupported.
     */
    public static boolean IsMultiClientSupportDataChannle() {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().isMultiClientSupportDataChannel();
            } catch (Exception e) {
                Logger.d("LivePlayEngine", "IsMultiClientSupportDataChannle exception:" + e.toString());
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return false;
    }

    /**
     * Same false-on-failure rule as the data channel check, applied to screen sharing support.
     */
    public static boolean IsMultiClientSupportShareScreen() {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().isMultiClientSupportShareScreen();
            } catch (Exception e) {
                Logger.d("LivePlayEngine", "IsMultiClientSupportShareScreen exception:" + e.toString());
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return false;
    }

    /**
     * Forwards to the delegate's StartGroupAudio with the BizInfo and config. Only
     * NullPointerException is mapped to -1.
     */
    public static int startGroupAudio(BizInfo bizInfo, GroupAudioConfig config) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().StartGroupAudio(bizInfo, config);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * Forwards to StopGroupAudio. Its failure values match startGroupAudio.
     */
    public static int stopGroupAudio(BizInfo bizInfo) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().StopGroupAudio(bizInfo);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * Catches any Exception from StartCameraVideoRecord, logs it, and returns -1 after the lock is
     * released.
     */
    public static int startCameraVideoRecord(LiveVideoRecordConfig config, LiveVideoRecordCallback callback) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().StartCameraVideoRecord(config, callback);
            } catch (Exception e) {
                Logger.d("LivePlayEngine", "StartCameraVideoRecord exception:" + e.toString());
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * The no-argument form passes true for the delegate's toBase64 parameter, so it behaves like
     * stopCameraVideoRecord(true).
     */
    public static int stopCameraVideoRecord() {

        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().StopCameraVideoRecord(true);
            } catch (Exception e) {
                Logger.d("LivePlayEngine", "StopCameraVideoRecord exception:" + e.toString());
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * toBase64 is forwarded as given. Any Exception is logged and yields -1.
     */
    public static int stopCameraVideoRecord(boolean toBase64) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().StopCameraVideoRecord(toBase64);
            } catch (Exception e) {
                Logger.d("LivePlayEngine", "StopCameraVideoRecord exception:" + e.toString());
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * Calls the three-argument overload with suppressNoise set to false. The lock is taken only
     * inside that overload.
     */
    public static int startCommunication(int type, @NonNull long[] userIds) {
        return startCommunication(type, userIds, false);
    }

    /**
     * Stops the communication of the given type through the delegate, with the usual -1 failure
     * values.
     */
    public static int stopCommunication(int type) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().stopCommunication(type);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * userData is passed by reference to the delegate. Its length is not checked here.
     */
    public static int sendUserData(@NonNull byte[] userData) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().sendUserData(userData);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * The delegate's result is not used. This wrapper returns 0 whenever addCameraRenderView
     * completes without a NullPointerException.
     */
    public static int addCameraRenderView(@NonNull View cameraRenderView) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                // The call's outcome is not inspected, so 0 on the next line reports only that no
                // NullPointerException was thrown.
                EngineManager.getInstance().getLive().addCameraRenderView(cameraRenderView);
                return 0;
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * Mirrors addCameraRenderView: it returns 0 once removeCameraRenderView returns, whatever the
     * delegate did.
     */
    public static int removeCameraRenderView(@NonNull View cameraRenderView) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                EngineManager.getInstance().getLive().removeCameraRenderView(cameraRenderView);
                return 0;
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * cameraRotation is forwarded without checking its range.
     */
    public static int setCameraRotation(int cameraRotation) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().setCameraRotation(cameraRotation);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * Full form of startCommunication. type, the userIds array and suppressNoise reach the
     * delegate unchanged.
     */
    public static int startCommunication(int type, @NonNull long[] userIds, boolean suppressNoise) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().startCommunication(type, userIds, suppressNoise);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * radioData is forwarded by reference, and an empty array is passed on as is.
     */
    public static int sendRadioData(@NonNull byte[] radioData) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().sendRadioData(radioData);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * Forwards to the delegate's startShareScreen with the BizInfo and capture config.
     */
    public static int startScreenShare(BizInfo bizInfo, ScreenCaptureConfig config) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().startShareScreen(bizInfo, config);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * Stops screen sharing for the given BizInfo. It returns -1 on an unavailable lock or
     * NullPointerException.
     */
    public static int stopScreenShare(BizInfo bizInfo) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().stopScreenShare(bizInfo);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * blur and bgPath are forwarded without any path check here. Any Exception is logged and gives
     * -1.
     */
    public static int setVirtualBackground(boolean blur, String bgPath) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().setVirtualBackground(blur, bgPath);
            } catch (Exception e) {
                Logger.d("LivePlayEngine", "SetVirtualBackground exception:" + e.toString());
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * Forwards enable to the delegate. Any Exception is logged under LivePlayEngine and the method
     * returns -1.
     */
    public static int setCenterStageEnabled(boolean enable) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().setCenterStageEnabled(enable);
            } catch (Exception e) {
                Logger.d("LivePlayEngine", "RegisterMultiClientStatusCallback exception:" + e.toString());
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * Passes the CenterStageConfig straight to the delegate, with the same catch-all logging as
     * setCenterStageEnabled.
     */
    public static int updateCenterStageConfig(CenterStageFilter.CenterStageConfig config) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().updateCenterStageConfig(config);
            } catch (Exception e) {
                Logger.d("LivePlayEngine", "RegisterMultiClientStatusCallback exception:" + e.toString());
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * Forwards to the delegate's PublishGroupAudio. It takes no arguments and returns -1 on
     * failure.
     */
    public static int publishGroupAudio() {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().PublishGroupAudio();
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * Forwards to UnpublishGroupAudio with the same -1 failure paths.
     */
    public static int unpublishGroupAudio() {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().UnpublishGroupAudio();
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * Starts sending the track described by config. It returns -1 when the lock is busy or a
     * NullPointerException occurs.
     */
    public static int audioStartSend(@NonNull AudioTrackInfo config) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().audioStartSend(config);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * Counterpart of audioStartSend taking the same AudioTrackInfo type.
     */
    public static int audioStopSend(@NonNull AudioTrackInfo config) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().audioStopSend(config);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * Starts receiving the described audio track through the delegate.
     */
    public static int audioStartReceive(@NonNull AudioTrackInfo config) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().audioStartReceive(config);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * Counterpart of audioStartReceive, with identical error handling.
     */
    public static int audioStopReceive(@NonNull AudioTrackInfo config) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().audioStopReceive(config);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * Passes the caller's userIds array itself to the delegate, with no copy and no length check.
     */
    public static int audioStartSendToGroup(@NonNull AudioTrackInfo config, @NonNull long[] userIds) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().audioStartSendToGroup(config, userIds);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * Forwards the track config and the recording callback. It returns -1 on either failure path.
     */
    public static int audioStartRepeatRecording(@NonNull AudioTrackInfo config, @NonNull MicrophoneRecordingCallback recordingCallback) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().audioStartRepeatRecording(config, recordingCallback);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * Returns the delegate's RecordingMicrophoneInfo, or null when the lock is unavailable or a
     * NullPointerException is thrown.
     */
    @Nullable
    public static RecordingMicrophoneInfo audioStopRepeatRecording(@NonNull AudioTrackInfo config) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().audioStopRepeatRecording(config);
            } catch (NullPointerException e) {
                return null;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return null;
    }

    /**
     * config carries no nullness annotation, unlike the callback and userIds. All three are
     * forwarded unchanged.
     */
    public static int audioStartRecording(AudioTrackInfo config, @NonNull MicrophoneRecordingCallback recordingCallback,
                                          @NonNull long[] userIds) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().audioStartRecording(config, recordingCallback, userIds);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * Stops recording for config through the delegate. It returns -1 on failure.
     */
    public static int audioStopRecording(AudioTrackInfo config) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().audioStopRecording(config);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * Takes no arguments. It returns the delegate's code, or -1 when the lock is busy or a
     * NullPointerException is thrown.
     */
    public static int audioStartRecordAndSend() {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().audioStartRecordAndSend();
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * Returns the delegate's RecordingMicrophoneInfo, or null on either failure path.
     */
    @Nullable
    public static RecordingMicrophoneInfo audioStopRecordAndSend() {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().audioStopRecordAndSend();
            } catch (NullPointerException e) {
                return null;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return null;
    }

    /**
     * 设置美颜
     *
     * @param active 美颜开关
     * @param white  美白程度
     * @param dermab 磨皮程度
     */
    public static int enableBeautify(boolean active, double white, double dermab) {
        // white and dermab are forwarded as raw doubles, and this wrapper enforces no range on
        // them.
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().enableBeautify(active, white, dermab);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * 采集数据回调
     */
    public static int registerCameraDataCallback(OutputBufferFilter.OutputBufferCallback callback) {
        // Hands the OutputBufferCallback to the delegate. It returns -1 if the lock is unavailable
        // or a NullPointerException occurs.
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().registerCameraDataCallback(callback);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * Overload adding viewIndex and needCopy, both forwarded unchanged. viewIndex is not
     * bounds-checked here.
     */
    public static int registerCameraDataCallback(int viewIndex, boolean needCopy, OutputBufferFilter.OutputBufferCallback callback) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().registerCameraDataCallback(viewIndex, needCopy, callback);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * Takes no arguments and forwards to the delegate's unregisterCameraDataCallback.
     */
    public static int unregisterCameraDataCallback() {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().unregisterCameraDataCallback();
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * 注册远端动作状态回调
     */
    public static int registerRemoteActionCallback(long userId, @NonNull ActionStatusCallback callback) {
        // Registers an action-status callback for one remote userId through the delegate.
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().registerRemoteActionCallback(userId, callback);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * Removes the action callback for userId. The failure values match the registration.
     */
    public static int unregisterRemoteActionCallback(long userId) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().unregisterRemoteActionCallback(userId);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * 静止画面卡顿检测
     */
    public static int enableStaticFrameDetector(@NonNull StaticFrameDetectorConfig config) {
        // Passes the detector config to the delegate. It returns -1 on an unavailable lock or
        // NullPointerException.
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().enableStaticFrameDetector(config);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * voiceAdjustBands and voiceAdjustLevel are forwarded without range checks.
     */
    public static int setRxVoiceAdjustParameters(int voiceAdjustBands, int voiceAdjustLevel) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().setRxVoiceAdjustParameters(voiceAdjustBands, voiceAdjustLevel);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * BizInfo-keyed overload taking only a level. Java chooses it by the first argument's static
     * type.
     */
    public static int setRxVoiceAdjustParameters(@NonNull BizInfo bizInfo, int voiceAdjustLevel) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().setRxVoiceAdjustParameters(bizInfo, voiceAdjustLevel);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;

    }

    /**
     * path is forwarded unchecked; a null path reaches the delegate.
     */
    public static int setAIStickerPath(String path) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().setAIStickerPath(path);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * Registers the effect callback through the delegate, with the usual -1 failure values.
     */
    public static int registerEffectCallback(EffectCallback callback) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().registerEffectCallback(callback);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * Takes no arguments and removes the effect callback.
     */
    public static int unregisterEffectCallback() {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().unregisterEffectCallback();
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * enable is a boxed Boolean and may be null. If it is unboxed during the call, the resulting
     * NullPointerException is returned here as -1.
     */
    public static int setAIStickerEnable(Boolean enable) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().setAIStickerEnable(enable);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * Reports availability as an int from the delegate. -1 marks an unavailable lock or a
     * NullPointerException.
     */
    public static int isAIStickerAvailable() {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().isAIStickerAvailable();
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * Hands the callback to the delegate's hand-action check.
     */
    public static int startHandActionCheck(@NonNull HandActionCallback handActionCallback) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().startHandActionCheck(handActionCallback);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * Stops the hand-action check through the delegate.
     */
    public static int stopHandActionCheck() {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().stopHandActionCheck();
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * Starts the face check with the given callback.
     */
    public static int startFaceCheck(@NonNull FaceCheckCallback faceCheckCallback) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().startFaceCheck(faceCheckCallback);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * Stops the face check, with the same -1 failure paths.
     */
    public static int stopFaceCheck() {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().stopFaceCheck();
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * Forwards the AIStickerCallback to the delegate. A null callback is passed through.
     */
    public static int setAIStickerCallback(AIStickerFilter.AIStickerCallback callback) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().setAIStickerCallback(callback);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * The faceInfos array is forwarded by reference, and its length is not checked here.
     */
    public static int updateAIStickerFaceInfo(AIStickerFilter.FaceInfo[] faceInfos) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().updateAIStickerFaceInfo(faceInfos);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    public static FaceDetectResult getFaceDetectResult() {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().getFaceDetectResult();
            } catch (NullPointerException e) {
                return null;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return null;
    }

    /**
     * Catches any Exception, logs it through Logger.d, and returns -1 after the lock is released.
     */
    public static int registerFaceDetectCallback(FaceDetectCallback callback) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().registerFaceDetectCallback(callback);
            } catch (Exception e) {
                Logger.d("LivePlayEngine", "RegisterFaceDetectCallback exception:" + e.toString());
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * Takes no arguments and returns the delegate's code, or -1 on either failure path.
     */
    public static int syncClock() {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().syncClock();
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

}
