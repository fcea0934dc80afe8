/*
 * Lists the wire numbers 0 to 19 allowed for the message type field and converts between those
 * numbers and enum constants. The message parser calls valueOf with each number it decodes and
 * drops any number that maps to null. On writing, getNumber supplies the number to encode.
 */
package proto.horizon.bridge.h5;

import com.google.protobuf.Internal;

public enum HorizonH5ToNativeMessageType implements Internal.EnumLite {
    UNKNOWN(0, 0),
    QUERY_HAND_WRITING_REPORT_MESSAGE(1, 1),
    LOAD_SUCCESS_MESSAGE(2, 2),
    EXIT_H5_MESSAGE(3, 3),
    LOAD_CREATOR_MESSAGE(4, 4),
    CLASS_BREAK_START_MESSAGE(5, 5),
    HAND_WRITING_START_MESSAGE(6, 6),
    HAND_WRITING_END_MESSAGE(7, 7),
    MEDIA_LOAD_MESSAGE(8, 8),
    MEDIA_PLAY_MESSAGE(9, 9),
    MEDIA_STOP_MESSAGE(10, 10),
    MEDIA_DESTROY_MESSAGE(11, 11),
    MEDIA_LISTEN_END_MESSAGE(12, 12),
    MEDIA_LISTEN_ERROR_MESSAGE(13, 13),
    MEDIA_LISTEN_TIME_UPDATE_MESSAGE(14, 14),
    CLASS_PAUSE_START_MESSAGE(15, 15),
    CLASS_BREAK_END_MESSAGE(16, 16),
    HAND_WRITING_UPDATE_QUESTION_AREA_HEIGHT(17, 17),
    SAVE_RESOURCE_MESSAGE(18, 18),
    RESET_CREATOR_WEBVIEW_MESSAGE(19, 19);

    /**
     * Mirror the constant numbers for use where an int constant is needed, such as switch labels;
     * each must match the second constructor argument of its constant.
     */
    public static final int CLASS_BREAK_END_MESSAGE_VALUE = 16;
    public static final int CLASS_BREAK_START_MESSAGE_VALUE = 5;
    public static final int CLASS_PAUSE_START_MESSAGE_VALUE = 15;
    public static final int EXIT_H5_MESSAGE_VALUE = 3;
    public static final int HAND_WRITING_END_MESSAGE_VALUE = 7;
    public static final int HAND_WRITING_START_MESSAGE_VALUE = 6;
    public static final int HAND_WRITING_UPDATE_QUESTION_AREA_HEIGHT_VALUE = 17;
    public static final int LOAD_CREATOR_MESSAGE_VALUE = 4;
    public static final int LOAD_SUCCESS_MESSAGE_VALUE = 2;
    public static final int MEDIA_DESTROY_MESSAGE_VALUE = 11;
    public static final int MEDIA_LISTEN_END_MESSAGE_VALUE = 12;
    public static final int MEDIA_LISTEN_ERROR_MESSAGE_VALUE = 13;
    public static final int MEDIA_LISTEN_TIME_UPDATE_MESSAGE_VALUE = 14;
    public static final int MEDIA_LOAD_MESSAGE_VALUE = 8;
    public static final int MEDIA_PLAY_MESSAGE_VALUE = 9;
    public static final int MEDIA_STOP_MESSAGE_VALUE = 10;
    public static final int QUERY_HAND_WRITING_REPORT_MESSAGE_VALUE = 1;
    public static final int RESET_CREATOR_WEBVIEW_MESSAGE_VALUE = 19;
    public static final int SAVE_RESOURCE_MESSAGE_VALUE = 18;
    public static final int UNKNOWN_VALUE = 0;
    /**
     * Lookup object used by the protobuf runtime to turn a number into a constant; it simply
     * delegates to valueOf.
     */
    private static Internal.EnumLiteMap<HorizonH5ToNativeMessageType> internalValueMap = new Internal.EnumLiteMap() {
        @Override
        public HorizonH5ToNativeMessageType findValueByNumber(int number) {
            return HorizonH5ToNativeMessageType.valueOf(number);
        }
    };
    private final int value;

    @Override
    public final int getNumber() {
        return this.value;
    }

    /**
     * Decodes by explicit cases rather than by position in values(), so the mapping stays correct
     * even if constants are reordered.
     */
    public static HorizonH5ToNativeMessageType valueOf(int number) {
        switch (number) {
            case 0:
                return UNKNOWN;
            case 1:
                return QUERY_HAND_WRITING_REPORT_MESSAGE;
            case 2:
                return LOAD_SUCCESS_MESSAGE;
            case 3:
                return EXIT_H5_MESSAGE;
            case 4:
                return LOAD_CREATOR_MESSAGE;
            case 5:
                return CLASS_BREAK_START_MESSAGE;
            case 6:
                return HAND_WRITING_START_MESSAGE;
            case 7:
                return HAND_WRITING_END_MESSAGE;
            case 8:
                return MEDIA_LOAD_MESSAGE;
            case 9:
                return MEDIA_PLAY_MESSAGE;
            case 10:
                return MEDIA_STOP_MESSAGE;
            case 11:
                return MEDIA_DESTROY_MESSAGE;
            case 12:
                return MEDIA_LISTEN_END_MESSAGE;
            case 13:
                return MEDIA_LISTEN_ERROR_MESSAGE;
            case 14:
                return MEDIA_LISTEN_TIME_UPDATE_MESSAGE;
            case 15:
                return CLASS_PAUSE_START_MESSAGE;
            case 16:
                return CLASS_BREAK_END_MESSAGE;
            case 17:
                return HAND_WRITING_UPDATE_QUESTION_AREA_HEIGHT;
            case 18:
                return SAVE_RESOURCE_MESSAGE;
            case 19:
                return RESET_CREATOR_WEBVIEW_MESSAGE;
            // Any number without a constant, for example 20 or a negative value, yields null, so
            // callers must check for null before use.
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<HorizonH5ToNativeMessageType> internalGetValueMap() {
        return internalValueMap;
    }

    /**
     * The first argument is ignored, and only the wire number is kept for getNumber.
     */
    private HorizonH5ToNativeMessageType(int index, int value) {
        this.value = value;
    }
}
