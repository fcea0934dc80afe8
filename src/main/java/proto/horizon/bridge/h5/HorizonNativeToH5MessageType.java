/*
 * Lists the message types a HorizonNativeToH5Message can carry and maps each to its wire number.
 * Each constant keeps only its second constructor argument as its number: the first five use 0 to
 * 4, while ROOM_SYNC_END_MESSAGE and ROOM_PAUSE_STATE_MESSAGE use 1001 and 1002. valueOf(int)
 * turns a number back into a constant, and the message parser depends on its null result to drop
 * numbers it does not recognize.
 */
package proto.horizon.bridge.h5;

import com.google.protobuf.Internal;

/**
 * <p>
 *   HorizonNativeToH5消息类型
 * </p>
 */
public enum HorizonNativeToH5MessageType implements Internal.EnumLite {
    /**
     * <code>UNKNOWN = 0;</code>
     */
    UNKNOWN(0, 0),
    /**
     * <p>
     *   课间休息已经结束
     * </p>
     *
     * <code>CLASS_BREAK_END_MESSAGE = 1;</code>
     */
    CLASS_BREAK_END_MESSAGE(1, 1),
    /**
     * <code>SPEAK_ROLE_UPDATE_MESSAGE = 2;</code>
     */
    SPEAK_ROLE_UPDATE_MESSAGE(2, 2),
    /**
     * <code>APP_VISIBILITY_STATE_MESSAGE = 3;</code>
     */
    APP_VISIBILITY_STATE_MESSAGE(3, 3),
    /**
     * <p>
     *   暂停学习已经结束
     * </p>
     *
     * <code>CLASS_PAUSE_END_MESSAGE = 4;</code>
     */
    CLASS_PAUSE_END_MESSAGE(4, 4),
    /**
     * <p>
     *   同步已完成
     * </p>
     *
     * <code>ROOM_SYNC_END_MESSAGE = 1001;</code>
     */
    ROOM_SYNC_END_MESSAGE(5, 1001),
    /**
     * <p>
     *   上课状态变更通知
     * </p>
     *
     * <code>ROOM_PAUSE_STATE_MESSAGE = 1002;</code>
     */
    ROOM_PAUSE_STATE_MESSAGE(6, 1002),
    /**
     * The int constants below repeat each wire number as a compile-time constant, so they can
     * serve as switch labels.
     */
    ;

    /**
     * <code>UNKNOWN = 0;</code>
     */
    public static final int UNKNOWN_VALUE = 0;
    /**
     * <p>
     *   课间休息已经结束
     * </p>
     *
     * <code>CLASS_BREAK_END_MESSAGE = 1;</code>
     */
    public static final int CLASS_BREAK_END_MESSAGE_VALUE = 1;
    /**
     * <code>SPEAK_ROLE_UPDATE_MESSAGE = 2;</code>
     */
    public static final int SPEAK_ROLE_UPDATE_MESSAGE_VALUE = 2;
    /**
     * <code>APP_VISIBILITY_STATE_MESSAGE = 3;</code>
     */
    public static final int APP_VISIBILITY_STATE_MESSAGE_VALUE = 3;
    /**
     * <p>
     *   暂停学习已经结束
     * </p>
     *
     * <code>CLASS_PAUSE_END_MESSAGE = 4;</code>
     */
    public static final int CLASS_PAUSE_END_MESSAGE_VALUE = 4;
    /**
     * <p>
     *   同步已完成
     * </p>
     *
     * <code>ROOM_SYNC_END_MESSAGE = 1001;</code>
     */
    public static final int ROOM_SYNC_END_MESSAGE_VALUE = 1001;
    /**
     * <p>
     *   上课状态变更通知
     * </p>
     *
     * <code>ROOM_PAUSE_STATE_MESSAGE = 1002;</code>
     */
    public static final int ROOM_PAUSE_STATE_MESSAGE_VALUE = 1002;


    /**
     * Lookup in the shape the protobuf runtime expects; it delegates to valueOf, so it returns
     * null for the same unlisted numbers.
     */
    private static Internal.EnumLiteMap<HorizonNativeToH5MessageType> internalValueMap =
            new Internal.EnumLiteMap<HorizonNativeToH5MessageType>() {
                @Override
                public HorizonNativeToH5MessageType findValueByNumber(int number) {
                    return HorizonNativeToH5MessageType.valueOf(number);
                }
            };

    /**
     * Returns the wire number, not the declaration position; ROOM_SYNC_END_MESSAGE returns 1001.
     */
    @Override
    public final int getNumber() {
        return value;
    }

    /**
     * Maps by wire number only: 5 yields null even though ROOM_SYNC_END_MESSAGE was declared with
     * 5 as its first argument, and any negative or unlisted number also yields null.
     */
    public static HorizonNativeToH5MessageType valueOf(int value) {
        switch (value) {
            case 0:
                return UNKNOWN;
            case 1:
                return CLASS_BREAK_END_MESSAGE;
            case 2:
                return SPEAK_ROLE_UPDATE_MESSAGE;
            case 3:
                return APP_VISIBILITY_STATE_MESSAGE;
            case 4:
                return CLASS_PAUSE_END_MESSAGE;
            case 1001:
                return ROOM_SYNC_END_MESSAGE;
            case 1002:
                return ROOM_PAUSE_STATE_MESSAGE;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<HorizonNativeToH5MessageType>
    internalGetValueMap() {
        return internalValueMap;
    }

    private final int value;

    /**
     * Only the second argument is kept; the index argument is not stored.
     */
    private HorizonNativeToH5MessageType(int index, int value) {
        this.value = value;
    }
}
