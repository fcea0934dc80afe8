/*
 * Maps the wire numbers 0 to 3 of the message type field to constants and back; valueOf(int)
 * returns null for any other number, which the message parser uses to drop unknown values, and
 * internalValueMap exposes the same lookup to the protobuf runtime.
 */
package proto.horizon.bridge.creator;

import com.google.protobuf.Internal;

public enum HorizonCreatorReceiveMessageType implements Internal.EnumLite {
    MESSAGE_UNKNOWN(0, 0),
    MESSAGE_FROM_NATIVE(1, 1),
    MESSAGE_FROM_H5(2, 2),
    MESSAGE_FROM_2DX(3, 3);
    
    private static Internal.EnumLiteMap<HorizonCreatorReceiveMessageType> internalValueMap = new Internal.EnumLiteMap() {
        @Override
        public HorizonCreatorReceiveMessageType findValueByNumber(int number) {
            return HorizonCreatorReceiveMessageType.valueOf(number);
        }
    };
    public static final int MESSAGE_FROM_2DX_VALUE = 3;
    public static final int MESSAGE_FROM_H5_VALUE = 2;
    public static final int MESSAGE_FROM_NATIVE_VALUE = 1;
    public static final int MESSAGE_UNKNOWN_VALUE = 0;
    private final int value;

    /**
     * For example valueOf(2) gives MESSAGE_FROM_H5 and valueOf(7) gives null.
     */
    public static HorizonCreatorReceiveMessageType valueOf(int number) {
        if (number == 0) {
            return MESSAGE_UNKNOWN;
        }
        if (number == 1) {
            return MESSAGE_FROM_NATIVE;
        }
        if (number == 2) {
            return MESSAGE_FROM_H5;
        }
        if (number != 3) {
            return null;
        }
        return MESSAGE_FROM_2DX;
    }

    public static Internal.EnumLiteMap<HorizonCreatorReceiveMessageType> internalGetValueMap() {
        return internalValueMap;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }

    /**
     * The index argument is ignored; only value is stored and returned by getNumber.
     */
    private HorizonCreatorReceiveMessageType(int index, int value) {
        this.value = value;
    }
}
