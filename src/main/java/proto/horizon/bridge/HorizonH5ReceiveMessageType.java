/*
 * Maps the numbers carried in the message's type field to named constants and back. valueOf(int)
 * returns null for any number outside 0 to 6, and the message parser treats that null as a value
 * to drop. internalValueMap offers the same lookup to the protobuf library through its EnumLiteMap
 * interface. getNumber returns the second constructor argument, which is the number written to the
 * wire.
 */
package proto.horizon.bridge;

import com.google.protobuf.Internal;

public enum HorizonH5ReceiveMessageType implements Internal.EnumLite {
    UNKNOWN(0, 0),
    FROM_NATIVE(1, 1),
    FROM_CREATOR(2, 2),
    FROM_2DX(3, 3),
    FROM_WIDGET_EVENT(4, 4),
    FROM_WIDGET_STATE(5, 5),
    FROM_ROOM_INFO(6, 6);
    
    public static final int FROM_2DX_VALUE = 3;
    public static final int FROM_CREATOR_VALUE = 2;
    public static final int FROM_NATIVE_VALUE = 1;
    public static final int FROM_ROOM_INFO_VALUE = 6;
    public static final int FROM_WIDGET_EVENT_VALUE = 4;
    public static final int FROM_WIDGET_STATE_VALUE = 5;
    public static final int UNKNOWN_VALUE = 0;
    private static Internal.EnumLiteMap<HorizonH5ReceiveMessageType> internalValueMap = new Internal.EnumLiteMap<HorizonH5ReceiveMessageType>() {
        @Override
        public HorizonH5ReceiveMessageType findValueByNumber(int number) {
            return HorizonH5ReceiveMessageType.valueOf(number);
        }
    };
    private final int value;

    HorizonH5ReceiveMessageType(int index, int value) {
        this.value = value;
    }

    /**
     * Switches on the wire number; for example, 4 yields FROM_WIDGET_EVENT and 7 yields null.
     */
    public static HorizonH5ReceiveMessageType valueOf(int number) {
        switch (number) {
            case 0:
                return UNKNOWN;
            case 1:
                return FROM_NATIVE;
            case 2:
                return FROM_CREATOR;
            case 3:
                return FROM_2DX;
            case 4:
                return FROM_WIDGET_EVENT;
            case 5:
                return FROM_WIDGET_STATE;
            case 6:
                return FROM_ROOM_INFO;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<HorizonH5ReceiveMessageType> internalGetValueMap() {
        return internalValueMap;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }
}
