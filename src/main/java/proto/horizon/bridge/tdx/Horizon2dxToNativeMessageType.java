/*
 * Lists the message kinds that the type field of Horizon2dxToNativeMessage can carry and maps each
 * constant to its wire number. getNumber gives the number written to the wire; valueOf and the
 * internalValueMap lookup turn a read number back into a constant, returning null for any unlisted
 * number, which the message parser treats as a field to skip.
 */
package proto.horizon.bridge.tdx;

import com.google.protobuf.Internal;

public enum Horizon2dxToNativeMessageType
        implements Internal.EnumLite {
    /**
     * <code>UNKNOWN = 0;</code>
     */
    UNKNOWN(0, 0),
    /**
     * <code>COCOS2DX_READY_MESSAGE = 1;</code>
     */
    COCOS2DX_READY_MESSAGE(1, 1),
    /**
     * <code>GET_CURRENT_TIMESTAMP_MESSAGE = 2;</code>
     */
    GET_CURRENT_TIMESTAMP_MESSAGE(2, 2),
    /**
     * <code>RECEIVED_INITIAL_IP_TEACHER_MESSAGE = 3;</code>
     */
    RECEIVED_INITIAL_IP_TEACHER_MESSAGE(3, 3),
    ;

    /**
     * <code>UNKNOWN = 0;</code>
     */
    public static final int UNKNOWN_VALUE = 0;
    /**
     * <code>COCOS2DX_READY_MESSAGE = 1;</code>
     */
    public static final int COCOS2DX_READY_MESSAGE_VALUE = 1;
    /**
     * <code>GET_CURRENT_TIMESTAMP_MESSAGE = 2;</code>
     */
    public static final int GET_CURRENT_TIMESTAMP_MESSAGE_VALUE = 2;
    /**
     * <code>RECEIVED_INITIAL_IP_TEACHER_MESSAGE = 3;</code>
     */
    public static final int RECEIVED_INITIAL_IP_TEACHER_MESSAGE_VALUE = 3;


    public final int getNumber() { return value; }

    /**
     * Numbers 0 through 3 map to the four constants; anything else, such as 4 or -1, gives null
     * rather than throwing.
     */
    public static Horizon2dxToNativeMessageType valueOf(int value) {
        switch (value) {
            case 0: return UNKNOWN;
            case 1: return COCOS2DX_READY_MESSAGE;
            case 2: return GET_CURRENT_TIMESTAMP_MESSAGE;
            case 3: return RECEIVED_INITIAL_IP_TEACHER_MESSAGE;
            default: return null;
        }
    }

    public static Internal.EnumLiteMap<Horizon2dxToNativeMessageType>
    internalGetValueMap() {
        return internalValueMap;
    }
    private static Internal.EnumLiteMap<Horizon2dxToNativeMessageType>
            internalValueMap =
            new Internal.EnumLiteMap<Horizon2dxToNativeMessageType>() {
                public Horizon2dxToNativeMessageType findValueByNumber(int number) {
                    return Horizon2dxToNativeMessageType.valueOf(number);
                }
            };

    private final int value;

    /**
     * The first argument is not stored; only value feeds getNumber.
     */
    private Horizon2dxToNativeMessageType(int index, int value) {
        this.value = value;
    }
}
