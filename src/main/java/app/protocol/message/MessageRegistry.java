/*
 * Maps numeric type codes to the proto message classes that carry them, so a code read off the
 * wire can be resolved to a class, and a message class can be tied back to its code. One static
 * map, filled once when the class initialises, holds every pairing, and a static getter hands it
 * to callers. Classes prefixed Web sit on codes below 10000, grouped in bands such as 1–14,
 * 101–114, 300–325 and 9000–9014. Classes prefixed App, along with Touch, StrokeInfoChoose and
 * PassThrough, sit on codes of 10000 and above.
 */
package app.protocol.message;

import com.bramenia.android.tutor.box.proto.definition.AppActive;
import com.bramenia.android.tutor.box.proto.definition.AppBackground;
import com.bramenia.android.tutor.box.proto.definition.AppBufferProtoFinished;
import com.bramenia.android.tutor.box.proto.definition.AppClassStart;
import com.bramenia.android.tutor.box.proto.definition.AppDestroy;
import com.bramenia.android.tutor.box.proto.definition.AppDispatchRoomState;
import com.bramenia.android.tutor.box.proto.definition.AppEndInteraction;
import com.bramenia.android.tutor.box.proto.definition.AppEngineCaptureFinish;
import com.bramenia.android.tutor.box.proto.definition.AppEngineCloseCapture;
import com.bramenia.android.tutor.box.proto.definition.AppForeground;
import com.bramenia.android.tutor.box.proto.definition.AppGetAllHitableAreas;
import com.bramenia.android.tutor.box.proto.definition.AppLoadWebappConfig;
import com.bramenia.android.tutor.box.proto.definition.AppMaximizeScreen;
import com.bramenia.android.tutor.box.proto.definition.AppMicrophoneRecordedData;
import com.bramenia.android.tutor.box.proto.definition.AppMinimizeScreen;
import com.bramenia.android.tutor.box.proto.definition.AppPageLeave;
import com.bramenia.android.tutor.box.proto.definition.AppPageTurn;
import com.bramenia.android.tutor.box.proto.definition.AppPageTurned;
import com.bramenia.android.tutor.box.proto.definition.AppPencilEnableChanged;
import com.bramenia.android.tutor.box.proto.definition.AppPlayTTSAudio;
import com.bramenia.android.tutor.box.proto.definition.AppProtoReceived;
import com.bramenia.android.tutor.box.proto.definition.AppRadioReceived;
import com.bramenia.android.tutor.box.proto.definition.AppReplayControl;
import com.bramenia.android.tutor.box.proto.definition.AppResize;
import com.bramenia.android.tutor.box.proto.definition.AppScreenShot;
import com.bramenia.android.tutor.box.proto.definition.AppSeekEnd;
import com.bramenia.android.tutor.box.proto.definition.AppSelectAlbumPhoto;
import com.bramenia.android.tutor.box.proto.definition.AppSpeakingMessage;
import com.bramenia.android.tutor.box.proto.definition.AppSpeakingPhase;
import com.bramenia.android.tutor.box.proto.definition.AppSpeakingState;
import com.bramenia.android.tutor.box.proto.definition.AppStartInteraction;
import com.bramenia.android.tutor.box.proto.definition.PassThrough;
import com.bramenia.android.tutor.box.proto.definition.StrokeInfoChoose;
import com.bramenia.android.tutor.box.proto.definition.Touch;
import com.bramenia.android.tutor.box.proto.definition.WebApproveMic;
import com.bramenia.android.tutor.box.proto.definition.WebAudioStartReceive;
import com.bramenia.android.tutor.box.proto.definition.WebAudioStopReceive;
import com.bramenia.android.tutor.box.proto.definition.WebCancelMic;
import com.bramenia.android.tutor.box.proto.definition.WebCaptureCamera;
import com.bramenia.android.tutor.box.proto.definition.WebCaptureH5;
import com.bramenia.android.tutor.box.proto.definition.WebCheckFile;
import com.bramenia.android.tutor.box.proto.definition.WebCheckPermission;
import com.bramenia.android.tutor.box.proto.definition.WebCheckStatusConflict;
import com.bramenia.android.tutor.box.proto.definition.WebClearLocalWebAppFile;
import com.bramenia.android.tutor.box.proto.definition.WebClose;
import com.bramenia.android.tutor.box.proto.definition.WebCloseAlbum;
import com.bramenia.android.tutor.box.proto.definition.WebClosePage;
import com.bramenia.android.tutor.box.proto.definition.WebCloseWebSocket;
import com.bramenia.android.tutor.box.proto.definition.WebCloseWebView;
import com.bramenia.android.tutor.box.proto.definition.WebControlNavibar;
import com.bramenia.android.tutor.box.proto.definition.WebCreateAudioContext;
import com.bramenia.android.tutor.box.proto.definition.WebCreateTable;
import com.bramenia.android.tutor.box.proto.definition.WebCurrentTimeMillis;
import com.bramenia.android.tutor.box.proto.definition.WebDeleteValuesFromTable;
import com.bramenia.android.tutor.box.proto.definition.WebDestroyAudio;
import com.bramenia.android.tutor.box.proto.definition.WebDidChangeClassActivityState;
import com.bramenia.android.tutor.box.proto.definition.WebDismissEnterLoading;
import com.bramenia.android.tutor.box.proto.definition.WebDismissLiveKeyboard;
import com.bramenia.android.tutor.box.proto.definition.WebDismissQuizKeyboard;
import com.bramenia.android.tutor.box.proto.definition.WebDownloadFile;
import com.bramenia.android.tutor.box.proto.definition.WebDropTable;
import com.bramenia.android.tutor.box.proto.definition.WebEnd;
import com.bramenia.android.tutor.box.proto.definition.WebEndInteraction;
import com.bramenia.android.tutor.box.proto.definition.WebEngineCloseCapture;
import com.bramenia.android.tutor.box.proto.definition.WebEngineStartCapture;
import com.bramenia.android.tutor.box.proto.definition.WebEngineUploadFinish;
import com.bramenia.android.tutor.box.proto.definition.WebEnterSpeaking;
import com.bramenia.android.tutor.box.proto.definition.WebExerciseWebAppSubmit;
import com.bramenia.android.tutor.box.proto.definition.WebFatalError;
import com.bramenia.android.tutor.box.proto.definition.WebFinishAllSubmissions;
import com.bramenia.android.tutor.box.proto.definition.WebFocus;
import com.bramenia.android.tutor.box.proto.definition.WebGetAppConfigValue;
import com.bramenia.android.tutor.box.proto.definition.WebGetAudioPosition;
import com.bramenia.android.tutor.box.proto.definition.WebGetCameraInfo;
import com.bramenia.android.tutor.box.proto.definition.WebGetLocalInfo;
import com.bramenia.android.tutor.box.proto.definition.WebGetMicCount;
import com.bramenia.android.tutor.box.proto.definition.WebGetRoomInfo;
import com.bramenia.android.tutor.box.proto.definition.WebGetRoomState;
import com.bramenia.android.tutor.box.proto.definition.WebGetValuesFromTable;
import com.bramenia.android.tutor.box.proto.definition.WebGetWebAppURI;
import com.bramenia.android.tutor.box.proto.definition.WebHideSpeaking;
import com.bramenia.android.tutor.box.proto.definition.WebHitableAreasUpdated;
import com.bramenia.android.tutor.box.proto.definition.WebImageToLocalPath;
import com.bramenia.android.tutor.box.proto.definition.WebJsReady;
import com.bramenia.android.tutor.box.proto.definition.WebJumpSettingPage;
import com.bramenia.android.tutor.box.proto.definition.WebLoadBiz;
import com.bramenia.android.tutor.box.proto.definition.WebLoadFailed;
import com.bramenia.android.tutor.box.proto.definition.WebLoadH5WebApp;
import com.bramenia.android.tutor.box.proto.definition.WebLoadWebApp;
import com.bramenia.android.tutor.box.proto.definition.WebLocalPathToImage;
import com.bramenia.android.tutor.box.proto.definition.WebLogCreated;
import com.bramenia.android.tutor.box.proto.definition.WebLogin;
import com.bramenia.android.tutor.box.proto.definition.WebMicrophoneRecordStart;
import com.bramenia.android.tutor.box.proto.definition.WebMicrophoneRecordStop;
import com.bramenia.android.tutor.box.proto.definition.WebMuteMicrophone;
import com.bramenia.android.tutor.box.proto.definition.WebMuteSpeaker;
import com.bramenia.android.tutor.box.proto.definition.WebNavigateNative;
import com.bramenia.android.tutor.box.proto.definition.WebOfflineReplayResource;
import com.bramenia.android.tutor.box.proto.definition.WebOpenAlbum;
import com.bramenia.android.tutor.box.proto.definition.WebOpenBrowser;
import com.bramenia.android.tutor.box.proto.definition.WebOpenWebsocket;
import com.bramenia.android.tutor.box.proto.definition.WebPageTo;
import com.bramenia.android.tutor.box.proto.definition.WebPauseAudio;
import com.bramenia.android.tutor.box.proto.definition.WebPlayAudio;
import com.bramenia.android.tutor.box.proto.definition.WebPlayTranscodedVideo;
import com.bramenia.android.tutor.box.proto.definition.WebPlayVideo;
import com.bramenia.android.tutor.box.proto.definition.WebPopupLiveKeyboard;
import com.bramenia.android.tutor.box.proto.definition.WebPopupQuizAnswerSheet;
import com.bramenia.android.tutor.box.proto.definition.WebPopupQuizKeyboard;
import com.bramenia.android.tutor.box.proto.definition.WebPostEvent;
import com.bramenia.android.tutor.box.proto.definition.WebPreviewImage;
import com.bramenia.android.tutor.box.proto.definition.WebProtoCreated;
import com.bramenia.android.tutor.box.proto.definition.WebPutValuesToTable;
import com.bramenia.android.tutor.box.proto.definition.WebQoELog;
import com.bramenia.android.tutor.box.proto.definition.WebReady;
import com.bramenia.android.tutor.box.proto.definition.WebRegisterLiveProto;
import com.bramenia.android.tutor.box.proto.definition.WebRegisterRadioMessage;
import com.bramenia.android.tutor.box.proto.definition.WebReplayControl;
import com.bramenia.android.tutor.box.proto.definition.WebRequest;
import com.bramenia.android.tutor.box.proto.definition.WebRequestPermission;
import com.bramenia.android.tutor.box.proto.definition.WebRingBell;
import com.bramenia.android.tutor.box.proto.definition.WebRoomProgress;
import com.bramenia.android.tutor.box.proto.definition.WebScreenRecordStart;
import com.bramenia.android.tutor.box.proto.definition.WebScreenRecordStop;
import com.bramenia.android.tutor.box.proto.definition.WebScreenShotCallback;
import com.bramenia.android.tutor.box.proto.definition.WebSeekAudio;
import com.bramenia.android.tutor.box.proto.definition.WebSetAudioVolume;
import com.bramenia.android.tutor.box.proto.definition.WebSetBGMVolume;
import com.bramenia.android.tutor.box.proto.definition.WebSetBackKey;
import com.bramenia.android.tutor.box.proto.definition.WebSetLeftButton;
import com.bramenia.android.tutor.box.proto.definition.WebSetPageHeight;
import com.bramenia.android.tutor.box.proto.definition.WebSetRightButton;
import com.bramenia.android.tutor.box.proto.definition.WebSetSpeed;
import com.bramenia.android.tutor.box.proto.definition.WebSetSwipeToClose;
import com.bramenia.android.tutor.box.proto.definition.WebSetTitle;
import com.bramenia.android.tutor.box.proto.definition.WebSetTopBarTransition;
import com.bramenia.android.tutor.box.proto.definition.WebShareAsImage;
import com.bramenia.android.tutor.box.proto.definition.WebShareAsWebpage;
import com.bramenia.android.tutor.box.proto.definition.WebShowDialog;
import com.bramenia.android.tutor.box.proto.definition.WebShowEnterLoading;
import com.bramenia.android.tutor.box.proto.definition.WebShowSpeaking;
import com.bramenia.android.tutor.box.proto.definition.WebStartAndPreviewCamera;
import com.bramenia.android.tutor.box.proto.definition.WebStartLiveRecorder;
import com.bramenia.android.tutor.box.proto.definition.WebStartRecorder;
import com.bramenia.android.tutor.box.proto.definition.WebStartSendLiveAudio;
import com.bramenia.android.tutor.box.proto.definition.WebStartSpeaking;
import com.bramenia.android.tutor.box.proto.definition.WebStopAudio;
import com.bramenia.android.tutor.box.proto.definition.WebStopCamera;
import com.bramenia.android.tutor.box.proto.definition.WebStopLiveRecorder;
import com.bramenia.android.tutor.box.proto.definition.WebStopRecorder;
import com.bramenia.android.tutor.box.proto.definition.WebStopSendLiveAudio;
import com.bramenia.android.tutor.box.proto.definition.WebStopSpeaking;
import com.bramenia.android.tutor.box.proto.definition.WebSubScribe;
import com.bramenia.android.tutor.box.proto.definition.WebSupportedTypecodes;
import com.bramenia.android.tutor.box.proto.definition.WebTakePhotoUpload;
import com.bramenia.android.tutor.box.proto.definition.WebToast;
import com.bramenia.android.tutor.box.proto.definition.WebToggleForumEnabled;
import com.bramenia.android.tutor.box.proto.definition.WebToggleStrokePageVisible;
import com.bramenia.android.tutor.box.proto.definition.WebToggleToolbarItemsEnabled;
import com.bramenia.android.tutor.box.proto.definition.WebToggleVideoCommunicationEnabled;
import com.bramenia.android.tutor.box.proto.definition.WebTryRecoverData;
import com.bramenia.android.tutor.box.proto.definition.WebUpdateQuizKeyboard;
import com.bramenia.android.tutor.box.proto.definition.WebVideoStartCapture;
import com.bramenia.android.tutor.box.proto.definition.WebVideoStartReceive;
import com.bramenia.android.tutor.box.proto.definition.WebVideoStartSend;
import com.bramenia.android.tutor.box.proto.definition.WebVideoStopCapture;
import com.bramenia.android.tutor.box.proto.definition.WebVideoStopReceive;
import com.bramenia.android.tutor.box.proto.definition.WebVideoStopSend;
import com.bramenia.android.tutor.box.proto.definition.WebWebSupportedTypecodes;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.j0_2;

/**
 * Being abstract with only static members, the class is never instantiated and serves only as a
 * holder for the shared table. The table is built in a static field initializer, so it is ready
 * before the first call to the getter or the first read of the field. Code that adds a message
 * type must add its pair to that initializer. A new code must not reuse one already listed, since
 * each code should resolve to a single class. The codes in use are unique and appear in ascending
 * order, with gaps such as 505, 527, 10502 and 10503 left unassigned.
 */
public abstract class MessageRegistry {
    // Maps each numeric type code to the proto message class it identifies.
    public static final Map messageClasses = j0_2.l(TuplesKt.to(1, WebStartRecorder.class), TuplesKt.to(2, WebOpenWebsocket.class), TuplesKt.to(3, WebStartSpeaking.class), TuplesKt.to(4, WebStopSpeaking.class), TuplesKt.to(5, WebCloseWebSocket.class), TuplesKt.to(6, WebStopRecorder.class), TuplesKt.to(7, WebEnterSpeaking.class), TuplesKt.to(8, WebMuteMicrophone.class), TuplesKt.to(9, WebStartLiveRecorder.class), TuplesKt.to(10, WebStartSendLiveAudio.class), TuplesKt.to(11, WebStopSendLiveAudio.class), TuplesKt.to(12, WebStopLiveRecorder.class), TuplesKt.to(13, WebShowSpeaking.class), TuplesKt.to(14, WebHideSpeaking.class), TuplesKt.to(101, WebCreateTable.class), TuplesKt.to(102, WebDropTable.class), TuplesKt.to(103, WebPutValuesToTable.class), TuplesKt.to(104, WebGetValuesFromTable.class), TuplesKt.to(105, WebDeleteValuesFromTable.class), TuplesKt.to(110, WebDownloadFile.class), TuplesKt.to(111, WebCheckFile.class), TuplesKt.to(112, WebImageToLocalPath.class), TuplesKt.to(113, WebLocalPathToImage.class), TuplesKt.to(114, WebOfflineReplayResource.class), TuplesKt.to(201, WebToast.class), TuplesKt.to(202, WebShowDialog.class), TuplesKt.to(203, WebSetTitle.class), TuplesKt.to(204, WebSetLeftButton.class), TuplesKt.to(205, WebSetRightButton.class), TuplesKt.to(206, WebSetPageHeight.class), TuplesKt.to(300, WebCreateAudioContext.class), TuplesKt.to(301, WebPlayAudio.class), TuplesKt.to(302, WebPauseAudio.class), TuplesKt.to(303, WebStopAudio.class), TuplesKt.to(304, WebDestroyAudio.class), TuplesKt.to(305, WebRingBell.class), TuplesKt.to(306, WebVideoStartCapture.class), TuplesKt.to(307, WebVideoStopCapture.class), TuplesKt.to(308, WebVideoStartSend.class), TuplesKt.to(309, WebVideoStopSend.class), TuplesKt.to(310, WebVideoStartReceive.class), TuplesKt.to(311, WebVideoStopReceive.class), TuplesKt.to(312, WebAudioStartReceive.class), TuplesKt.to(313, WebAudioStopReceive.class), TuplesKt.to(314, WebMuteSpeaker.class), TuplesKt.to(315, WebSetAudioVolume.class), TuplesKt.to(316, WebPlayTranscodedVideo.class), TuplesKt.to(317, WebSetBGMVolume.class), TuplesKt.to(318, WebPlayVideo.class), TuplesKt.to(319, WebSetSpeed.class), TuplesKt.to(320, WebScreenRecordStart.class), TuplesKt.to(321, WebScreenRecordStop.class), TuplesKt.to(322, WebSeekAudio.class), TuplesKt.to(323, WebGetAudioPosition.class), TuplesKt.to(324, WebMicrophoneRecordStart.class), TuplesKt.to(325, WebMicrophoneRecordStop.class), TuplesKt.to(400, WebCloseWebView.class), TuplesKt.to(401, WebLoadH5WebApp.class), TuplesKt.to(402, WebClosePage.class), TuplesKt.to(403, WebSetBackKey.class), TuplesKt.to(404, WebSetSwipeToClose.class), TuplesKt.to(405, WebNavigateNative.class), TuplesKt.to(406, WebSetTopBarTransition.class), TuplesKt.to(407, WebLogin.class), TuplesKt.to(408, WebLoadWebApp.class), TuplesKt.to(409, WebGetWebAppURI.class), TuplesKt.to(410, WebControlNavibar.class), TuplesKt.to(411, WebOpenBrowser.class), TuplesKt.to(412, WebOpenAlbum.class), TuplesKt.to(413, WebCloseAlbum.class), TuplesKt.to(500, WebToggleStrokePageVisible.class), TuplesKt.to(501, WebToggleForumEnabled.class), TuplesKt.to(502, WebGetRoomInfo.class), TuplesKt.to(503, WebHitableAreasUpdated.class), TuplesKt.to(504, WebEndInteraction.class), TuplesKt.to(506, WebProtoCreated.class), TuplesKt.to(507, WebRegisterLiveProto.class), TuplesKt.to(508, WebToggleToolbarItemsEnabled.class), TuplesKt.to(509, WebGetLocalInfo.class), TuplesKt.to(510, WebLoadBiz.class), TuplesKt.to(511, WebRoomProgress.class), TuplesKt.to(512, WebReplayControl.class), TuplesKt.to(513, WebFinishAllSubmissions.class), TuplesKt.to(514, WebCheckStatusConflict.class), TuplesKt.to(515, WebPopupLiveKeyboard.class), TuplesKt.to(516, WebDismissLiveKeyboard.class), TuplesKt.to(517, WebToggleVideoCommunicationEnabled.class), TuplesKt.to(518, WebRegisterRadioMessage.class), TuplesKt.to(519, WebGetRoomState.class), TuplesKt.to(520, WebPageTo.class), TuplesKt.to(521, WebPopupQuizKeyboard.class), TuplesKt.to(522, WebDismissQuizKeyboard.class), TuplesKt.to(523, WebUpdateQuizKeyboard.class), TuplesKt.to(524, WebApproveMic.class), TuplesKt.to(525, WebCancelMic.class), TuplesKt.to(526, WebPopupQuizAnswerSheet.class), TuplesKt.to(528, WebDidChangeClassActivityState.class), TuplesKt.to(600, WebJsReady.class), TuplesKt.to(601, WebReady.class), TuplesKt.to(602, WebClose.class), TuplesKt.to(603, WebEnd.class), TuplesKt.to(604, WebLoadFailed.class), TuplesKt.to(605, WebFocus.class), TuplesKt.to(606, WebFatalError.class), TuplesKt.to(701, WebCheckPermission.class), TuplesKt.to(702, WebRequestPermission.class), TuplesKt.to(703, WebJumpSettingPage.class), TuplesKt.to(800, WebGetMicCount.class), TuplesKt.to(900, WebSubScribe.class), TuplesKt.to(901, WebPostEvent.class), TuplesKt.to(902, WebExerciseWebAppSubmit.class), TuplesKt.to(903, WebDismissEnterLoading.class), TuplesKt.to(904, WebShowEnterLoading.class), TuplesKt.to(1001, WebGetCameraInfo.class), TuplesKt.to(1002, WebStartAndPreviewCamera.class), TuplesKt.to(1003, WebCaptureCamera.class), TuplesKt.to(1004, WebStopCamera.class), TuplesKt.to(1005, WebEngineStartCapture.class), TuplesKt.to(1006, WebEngineCloseCapture.class), TuplesKt.to(1007, WebEngineUploadFinish.class), TuplesKt.to(9000, WebSupportedTypecodes.class), TuplesKt.to(9001, WebLogCreated.class), TuplesKt.to(9002, WebCurrentTimeMillis.class), TuplesKt.to(9003, WebRequest.class), TuplesKt.to(9004, WebClearLocalWebAppFile.class), TuplesKt.to(9005, WebScreenShotCallback.class), TuplesKt.to(9006, WebTakePhotoUpload.class), TuplesKt.to(9007, WebCaptureH5.class), TuplesKt.to(9008, WebShareAsImage.class), TuplesKt.to(9009, WebTryRecoverData.class), TuplesKt.to(9010, WebQoELog.class), TuplesKt.to(9011, WebShareAsWebpage.class), TuplesKt.to(9012, WebPreviewImage.class), TuplesKt.to(9013, WebWebSupportedTypecodes.class), TuplesKt.to(9014, WebGetAppConfigValue.class), TuplesKt.to(10000, AppSpeakingMessage.class), TuplesKt.to(10001, AppSpeakingState.class), TuplesKt.to(10002, AppSpeakingPhase.class), TuplesKt.to(10301, AppMicrophoneRecordedData.class), TuplesKt.to(10400, AppSelectAlbumPhoto.class), TuplesKt.to(10500, AppGetAllHitableAreas.class), TuplesKt.to(10501, AppPageTurn.class), TuplesKt.to(10504, AppStartInteraction.class), TuplesKt.to(10505, AppEndInteraction.class), TuplesKt.to(10506, AppPageLeave.class), TuplesKt.to(10507, AppPageTurned.class), TuplesKt.to(10508, AppProtoReceived.class), TuplesKt.to(10509, AppSeekEnd.class), TuplesKt.to(10510, AppLoadWebappConfig.class), TuplesKt.to(10511, AppReplayControl.class), TuplesKt.to(10512, AppClassStart.class), TuplesKt.to(10513, AppBufferProtoFinished.class), TuplesKt.to(10514, AppPencilEnableChanged.class), TuplesKt.to(10515, AppRadioReceived.class), TuplesKt.to(10516, AppDispatchRoomState.class), TuplesKt.to(10517, Touch.class), TuplesKt.to(10518, StrokeInfoChoose.class), TuplesKt.to(10600, AppActive.class), TuplesKt.to(10601, AppDestroy.class), TuplesKt.to(10602, AppResize.class), TuplesKt.to(10603, AppBackground.class), TuplesKt.to(10604, AppForeground.class), TuplesKt.to(10605, AppMaximizeScreen.class), TuplesKt.to(10606, AppMinimizeScreen.class), TuplesKt.to(19000, AppScreenShot.class), TuplesKt.to(19001, AppPlayTTSAudio.class), TuplesKt.to(99999, PassThrough.class), TuplesKt.to(101001, AppEngineCloseCapture.class), TuplesKt.to(101002, AppEngineCaptureFinish.class));

    /**
     * Returns the same map instance stored in messageClasses, not a copy, so this getter and the
     * public field always refer to one shared object. The map is a raw Map. A lookup such as
     * getMessageClasses().get(301) boxes 301 to an Integer, matches the key stored as Integer 301,
     * and yields WebPlayAudio.class as a plain Object that the caller must cast. A lookup for an
     * unassigned code such as 505 finds no mapping and yields null, so callers need a path for
     * codes they do not recognise.
     */
    public static final Map getMessageClasses() {
        // Keys were boxed from int literals, so each one is an Integer. A lookup with a Long, for
        // example get(301L), fails to match because Integer.equals returns false for any Long
        // argument. Callers that hold a code in a long or short must narrow it to int before the
        // lookup. Reverse lookup from a class back to its code needs a scan of the entry set,
        // because the map is keyed only by code. No class appears under two codes, so such a scan
        // finds at most one match.
        return messageClasses;
    }
}
