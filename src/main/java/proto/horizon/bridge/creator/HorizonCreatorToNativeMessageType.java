/*
 * Maps each message kind to its wire number, and maps numbers back through valueOf and the
 * EnumLiteMap. Each constant is declared with an index and a wire number. The two are equal up to
 * CLOG_MESSAGE and differ by two after it, because no constant uses 6 or 7. The _VALUE fields
 * repeat the wire numbers as compile-time int constants. valueOf returns the constants that the
 * message parser stores as its type.
 */
package proto.horizon.bridge.creator;

import com.google.protobuf.Internal;

/**
 * Kinds of message sent from the Creator layer toward native code. The number stored with each
 * constant is its wire value in field 1.
 */
public enum HorizonCreatorToNativeMessageType
        implements Internal.EnumLite {
    /**
     * <code>UNKNOWN = 0;</code>
     */
    UNKNOWN(0, 0),
    /**
     * <code>CREATOR_ERROR_MESSAGE = 1;</code>
     */
    CREATOR_ERROR_MESSAGE(1, 1),
    /**
     * <code>LOAD_SUCCESS_MESSAGE = 2;</code>
     */
    LOAD_SUCCESS_MESSAGE(2, 2),
    /**
     * <code>EXIT_CREATOR_MESSAGE = 3;</code>
     */
    EXIT_CREATOR_MESSAGE(3, 3),
    /**
     * <code>SHOW_CREATOR_MESSAGE = 4;</code>
     */
    SHOW_CREATOR_MESSAGE(4, 4),
    /**
     * <code>CLOG_MESSAGE = 5;</code>
     */
    CLOG_MESSAGE(5, 5),
    /**
     * <code>MEDIA_LOAD_MESSAGE = 8;</code>
     */
    MEDIA_LOAD_MESSAGE(6, 8),
    /**
     * <code>MEDIA_PLAY_MESSAGE = 9;</code>
     */
    MEDIA_PLAY_MESSAGE(7, 9),
    /**
     * <code>MEDIA_STOP_MESSAGE = 10;</code>
     */
    MEDIA_STOP_MESSAGE(8, 10),
    /**
     * <code>MEDIA_DESTROY_MESSAGE = 11;</code>
     */
    MEDIA_DESTROY_MESSAGE(9, 11),
    /**
     * <code>MEDIA_LISTEN_END_MESSAGE = 12;</code>
     */
    MEDIA_LISTEN_END_MESSAGE(10, 12),
    /**
     * <code>MEDIA_LISTEN_ERROR_MESSAGE = 13;</code>
     */
    MEDIA_LISTEN_ERROR_MESSAGE(11, 13),
    /**
     * <code>MEDIA_LISTEN_TIME_UPDATE_MESSAGE = 14;</code>
     */
    MEDIA_LISTEN_TIME_UPDATE_MESSAGE(12, 14),
    /**
     * <code>CHECK_FILE_EXIST_MESSAGE = 15;</code>
     */
    CHECK_FILE_EXIST_MESSAGE(13, 15),
    /**
     * <code>CHECK_MULTIPLE_FILES_EXIST_MESSAGE = 16;</code>
     */
    CHECK_MULTIPLE_FILES_EXIST_MESSAGE(14, 16),
    /**
     * <code>GET_RESOURCE_PATH = 17;</code>
     */
    GET_RESOURCE_PATH(15, 17),
    /**
     * Adding a constant also needs a new case in valueOf and a matching _VALUE field, since
     * nothing here derives them from this list.
     */
    ;

    /**
     * <code>UNKNOWN = 0;</code>
     */
    public static final int UNKNOWN_VALUE = 0;
    /**
     * <code>CREATOR_ERROR_MESSAGE = 1;</code>
     */
    public static final int CREATOR_ERROR_MESSAGE_VALUE = 1;
    /**
     * <code>LOAD_SUCCESS_MESSAGE = 2;</code>
     */
    public static final int LOAD_SUCCESS_MESSAGE_VALUE = 2;
    /**
     * <code>EXIT_CREATOR_MESSAGE = 3;</code>
     */
    public static final int EXIT_CREATOR_MESSAGE_VALUE = 3;
    /**
     * <code>SHOW_CREATOR_MESSAGE = 4;</code>
     */
    public static final int SHOW_CREATOR_MESSAGE_VALUE = 4;
    /**
     * <code>CLOG_MESSAGE = 5;</code>
     */
    public static final int CLOG_MESSAGE_VALUE = 5;
    /**
     * <code>MEDIA_LOAD_MESSAGE = 8;</code>
     */
    public static final int MEDIA_LOAD_MESSAGE_VALUE = 8;
    /**
     * <code>MEDIA_PLAY_MESSAGE = 9;</code>
     */
    public static final int MEDIA_PLAY_MESSAGE_VALUE = 9;
    /**
     * <code>MEDIA_STOP_MESSAGE = 10;</code>
     */
    public static final int MEDIA_STOP_MESSAGE_VALUE = 10;
    /**
     * <code>MEDIA_DESTROY_MESSAGE = 11;</code>
     */
    public static final int MEDIA_DESTROY_MESSAGE_VALUE = 11;
    /**
     * <code>MEDIA_LISTEN_END_MESSAGE = 12;</code>
     */
    public static final int MEDIA_LISTEN_END_MESSAGE_VALUE = 12;
    /**
     * <code>MEDIA_LISTEN_ERROR_MESSAGE = 13;</code>
     */
    public static final int MEDIA_LISTEN_ERROR_MESSAGE_VALUE = 13;
    /**
     * <code>MEDIA_LISTEN_TIME_UPDATE_MESSAGE = 14;</code>
     */
    public static final int MEDIA_LISTEN_TIME_UPDATE_MESSAGE_VALUE = 14;
    /**
     * <code>CHECK_FILE_EXIST_MESSAGE = 15;</code>
     */
    public static final int CHECK_FILE_EXIST_MESSAGE_VALUE = 15;
    /**
     * <code>CHECK_MULTIPLE_FILES_EXIST_MESSAGE = 16;</code>
     */
    public static final int CHECK_MULTIPLE_FILES_EXIST_MESSAGE_VALUE = 16;
    /**
     * <code>GET_RESOURCE_PATH = 17;</code>
     */
    public static final int GET_RESOURCE_PATH_VALUE = 17;


    /**
     * Returns the wire number, not the ordinal: MEDIA_PLAY_MESSAGE gives 9, while its ordinal() is
     * 7.
     */
    public final int getNumber() { return value; }

    /**
     * Returns null for numbers with no constant. The parser relies on this to skip such values.
     */
    public static HorizonCreatorToNativeMessageType valueOf(int value) {
        // Cases are matched by wire number, so each case must agree with the second argument in
        // the constant's declaration.
        switch (value) {
            case 0: return UNKNOWN;
            case 1: return CREATOR_ERROR_MESSAGE;
            case 2: return LOAD_SUCCESS_MESSAGE;
            case 3: return EXIT_CREATOR_MESSAGE;
            case 4: return SHOW_CREATOR_MESSAGE;
            case 5: return CLOG_MESSAGE;
            // Numbers 6 and 7 have no case and fall through to default.
            case 8: return MEDIA_LOAD_MESSAGE;
            case 9: return MEDIA_PLAY_MESSAGE;
            case 10: return MEDIA_STOP_MESSAGE;
            case 11: return MEDIA_DESTROY_MESSAGE;
            case 12: return MEDIA_LISTEN_END_MESSAGE;
            case 13: return MEDIA_LISTEN_ERROR_MESSAGE;
            case 14: return MEDIA_LISTEN_TIME_UPDATE_MESSAGE;
            case 15: return CHECK_FILE_EXIST_MESSAGE;
            case 16: return CHECK_MULTIPLE_FILES_EXIST_MESSAGE;
            case 17: return GET_RESOURCE_PATH;
            // Covers negative numbers, 6, 7 and everything above 17.
            default: return null;
        }
    }

    /**
     * Returns the same shared map object on every call.
     */
    public static Internal.EnumLiteMap<HorizonCreatorToNativeMessageType>
    internalGetValueMap() {
        return internalValueMap;
    }
    /**
     * Lookup by wire number that the protobuf runtime uses. It gives the same results as
     * valueOf(int).
     */
    private static Internal.EnumLiteMap<HorizonCreatorToNativeMessageType>
            internalValueMap =
            new Internal.EnumLiteMap<HorizonCreatorToNativeMessageType>() {
                public HorizonCreatorToNativeMessageType findValueByNumber(int number) {
                    return HorizonCreatorToNativeMessageType.valueOf(number);
                }
            };

    /**
     * The wire number taken from the second constructor argument; getNumber returns it.
     */
    private final int value;

    /**
     * The index is not stored; only the wire number is kept.
     */
    private HorizonCreatorToNativeMessageType(int index, int value) {
        this.value = value;
    }
}
