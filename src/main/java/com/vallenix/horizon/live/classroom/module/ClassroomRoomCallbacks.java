/*
 * Callback surface a classroom module uses to reach its host. It covers reading and replacing UI
 * state held in a StateFlow of PageData, a coroutine scope, dispatching events and actions,
 * listening by event class, sending upward JSON messages, and reporting loading, exit, room status
 * and errors through a monitor logger. The nested ClassroomDefaults helpers take the callbacks
 * object first. The mask helpers also take a bit mask of omitted arguments and a marker that must
 * be null; each helper swaps the omitted arguments for their defaults and forwards the call to the
 * interface method.
 */
package com.vallenix.horizon.live.classroom.module;

import com.vallenix.android.aries.dp.base.lib.arch.PageData;
import com.vallenix.aries.business.horizon.message.HorizonExitClassRoomReasonType;
import com.vallenix.aries.business.horizon.message.HorizonUpwardForwardMessageType;
import com.vallenix.horizon.live.classroom.logger.ClassroomErrorCode;
import com.vallenix.horizon.live.classroom.logger.EnterRoomMonitorLogger;
import com.vallenix.horizon.live.classroom.logger.EnterRoomMonitorSection;
import com.vallenix.horizon.live.classroom.viewmodel.DemoClassroomAction;
import com.vallenix.horizon.live.classroom.viewmodel.DemoClassroomUIState;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;

public interface ClassroomRoomCallbacks {

    /**
     * Holds the UI state wrapped in PageData, and ClassroomDefaults.getUiState unwraps the current
     * value.
     */
    StateFlow<PageData<DemoClassroomUIState>> getUiStateFlow();

    DemoClassroomUIState getUiState();

    void updateUiState(DemoClassroomUIState demoClassroomUIState);

    CoroutineScope getScope();

    void dispatchEvent(ClassroomEvent classroomEvent);

    void dispatchAction(DemoClassroomAction demoClassroomAction);

    <T extends ClassroomEvent> void registerStateListener(kotlin.reflect.KClass<T> stateClass, Function1<? super T, kotlin.Unit> listener);

    /**
     * When called through sendJSONMessageToServer$default, sendBeforeServerReady falls back to
     * false if mask bit 4 is set.
     */
    void sendJSONMessageToServer(HorizonUpwardForwardMessageType messageType, Object message, boolean sendBeforeServerReady);

    void onLoadingChanged(boolean isLoading);

    void onExitClassroom(HorizonExitClassRoomReasonType type);

    void onRoomStatusChanged(int remainingTime);

    EnterRoomMonitorLogger getMonitorLogger();

    /**
     * subErrorCode, errorMessage and extraParams may arrive as null, because the mask helper below
     * passes null for each one that is omitted.
     */
    void triggerRoomError(ClassroomErrorCode code, EnterRoomMonitorSection section, Integer subErrorCode, String errorMessage, Map extraParams);

    /**
     * extraParams may arrive as null, because the mask helper below passes null when it is
     * omitted.
     */
    void logBlockingError(ClassroomErrorCode code, EnterRoomMonitorSection section, boolean isEnteredRoom, Integer subErrorCode, String errorMessage, Map extraParams);

    /**
     * Static helpers that take the callbacks object explicitly and hold no state of their own.
     */
    public static abstract class ClassroomDefaults {
        public static DemoClassroomUIState getUiState(ClassroomRoomCallbacks callbacks) {
            // Reads the current value of getUiStateFlow and returns its page data.
            return callbacks.getUiStateFlow().getValue().getPageData();
        }

        // Only the extraParams argument has a default value.
        public static void logBlockingError$default(ClassroomRoomCallbacks callbacks, ClassroomErrorCode code, EnterRoomMonitorSection section,
                                                    boolean isEnteredRoom, Integer subErrorCode, String errorMessage, Map extraParams, int mask, Object marker) {
            // Any non-null marker is rejected before forwarding, so callers must pass null.
            if (marker != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: logBlockingError");
            }
            // Mask bit 32 marks the extraParams argument as omitted, so null is passed in its place.
            callbacks.logBlockingError(code, section, isEnteredRoom, subErrorCode, errorMessage, (mask & 32) != 0 ? null : extraParams);
        }

        /**
         * Mask bit 4 marks sendBeforeServerReady as omitted, so it defaults to false. A non-null marker
         * throws.
         */
        public static void sendJSONMessageToServer$default(ClassroomRoomCallbacks callbacks, HorizonUpwardForwardMessageType messageType, Object message, boolean sendBeforeServerReady, int mask,
                                                           Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: sendJSONMessageToServer");
            }
            // Example: with mask 4, false is sent whatever flag was passed; with mask 0, the
            // passed flag goes through unchanged.
            callbacks.sendJSONMessageToServer(messageType, message, (mask & 4) != 0 ? false : sendBeforeServerReady);
        }

        /**
         * Bits 4, 8 and 16 mark subErrorCode, errorMessage and extraParams as omitted. Each omitted one becomes null. For
         * example, mask 24 keeps subErrorCode and nulls errorMessage and extraParams.
         */
        public static void triggerRoomError$default(ClassroomRoomCallbacks callbacks, ClassroomErrorCode code, EnterRoomMonitorSection section,
                                                    Integer subErrorCode, String errorMessage, Map extraParams, int mask, Object marker) {
            // Any non-null marker is rejected before forwarding, so callers must pass null.
            if (marker != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: triggerRoomError");
            }
            // Example: mask 28 nulls all three optional arguments, and mask 0 forwards them
            // unchanged; code and section are never replaced.
            callbacks.triggerRoomError(code, section, (mask & 4) != 0 ? null : subErrorCode, (mask & 8) != 0 ? null : errorMessage, (mask & 16) != 0 ? null : extraParams);
        }
    }
}
