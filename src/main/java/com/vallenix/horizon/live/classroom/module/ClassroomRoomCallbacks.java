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

/**
 * Host-side hooks that classroom modules use to read and update UI state, dispatch events and
 * report errors.
 */
public interface ClassroomRoomCallbacks {

    StateFlow<PageData<DemoClassroomUIState>> getUiStateFlow();

    DemoClassroomUIState getUiState();

    void updateUiState(DemoClassroomUIState demoClassroomUIState);

    CoroutineScope getScope();

    void dispatchEvent(ClassroomEvent classroomEvent);

    void dispatchAction(DemoClassroomAction demoClassroomAction);

    <T extends ClassroomEvent> void registerStateListener(kotlin.reflect.KClass<T> stateClass, Function1<? super T, kotlin.Unit> listener);

    void sendJSONMessageToServer(HorizonUpwardForwardMessageType messageType, Object obj, boolean need2AIAgent);

    void onLoadingChanged(boolean isLoading);

    void onExitClassroom(HorizonExitClassRoomReasonType type);

    void onRoomStatusChanged(int status);

    EnterRoomMonitorLogger getMonitorLogger();

    void triggerRoomError(ClassroomErrorCode code, EnterRoomMonitorSection section, Integer num, String str, Map map);

    void logBlockingError(ClassroomErrorCode code, EnterRoomMonitorSection section, boolean want2BlockEnter, Integer num, String str, Map map);

    public static abstract class ClassroomDefaults {
        /**
         * Reads the current flow value, unwraps it from PageData, and casts it. Any other value
         * type makes this throw ClassCastException.
         */
        public static DemoClassroomUIState getUiState(ClassroomRoomCallbacks callbacks) {
            return callbacks.getUiStateFlow().getValue().getPageData();
        }

        // Only the map argument has a default value.
        public static void logBlockingError$default(ClassroomRoomCallbacks callbacks, ClassroomErrorCode code, EnterRoomMonitorSection section,
                                                    boolean want2BlockEnter, Integer num, String str, Map map, int mask, Object marker) {
            // A non-null marker means a super call, which cannot use default arguments, so it
            // throws.
            if (marker != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: logBlockingError");
            }
            // Mask bit 32 marks the map argument as omitted, so null is passed in its place.
            callbacks.logBlockingError(code, section, want2BlockEnter, num, str, (mask & 32) != 0 ? null : map);
        }

        /**
         * Mask bit 4 marks need2AIAgent as omitted, so it defaults to false. A non-null marker
         * throws.
         */
        public static void sendJSONMessageToServer$default(ClassroomRoomCallbacks callbacks, HorizonUpwardForwardMessageType messageType, Object obj, boolean need2AIAgent, int mask,
                                                           Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: sendJSONMessageToServer");
            }
            callbacks.sendJSONMessageToServer(messageType, obj, (mask & 4) != 0 ? false : need2AIAgent);
        }

        /**
         * Bits 4, 8 and 16 mark num, str and map as omitted. Each omitted one becomes null. For
         * example, mask 24 keeps num and nulls str and map.
         */
        public static void triggerRoomError$default(ClassroomRoomCallbacks callbacks, ClassroomErrorCode code, EnterRoomMonitorSection section,
                                                    Integer num, String str, Map map, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: triggerRoomError");
            }
            callbacks.triggerRoomError(code, section, (mask & 4) != 0 ? null : num, (mask & 8) != 0 ? null : str, (mask & 16) != 0 ? null : map);
        }
    }
}
