/*
 * Lists the four values for the message type field, each paired with the number used for it on the
 * wire. Numbers map both ways: getNumber reads the stored value, and valueOf(int) maps a number
 * back to a constant, returning null for anything else.
 */
package proto.horizon.bridge.tdx;

import com.google.protobuf.Internal;

public enum Horizon2dxReceiveMessageType implements Internal.EnumLite {
    MESSAGE_UNKNOWN(0, 0),
    MESSAGE_FROM_NATIVE(1, 1),
    MESSAGE_FROM_H5(2, 2),
    MESSAGE_FROM_CREATOR(3, 3);

    public static final int MESSAGE_FROM_CREATOR_VALUE = 3;
    public static final int MESSAGE_FROM_H5_VALUE = 2;
    public static final int MESSAGE_FROM_NATIVE_VALUE = 1;
    public static final int MESSAGE_UNKNOWN_VALUE = 0;

    private final int value;

    /**
     * Lookup object handed to protobuf, which resolves numbers through valueOf.
     */
    private static Internal.EnumLiteMap<Horizon2dxReceiveMessageType> internalValueMap = new Internal.EnumLiteMap() {
        @Override
        public Horizon2dxReceiveMessageType findValueByNumber(int number) {
            return Horizon2dxReceiveMessageType.valueOf(number);
        }
    };

    /**
     * Only the second argument is stored and returned by getNumber.
     */
    Horizon2dxReceiveMessageType(int index, int value) {
        this.value = value;
    }

    public static Horizon2dxReceiveMessageType valueOf(int number) {
        if (number == 0) {
            return MESSAGE_UNKNOWN;
        }
        if (number == 1) {
            return MESSAGE_FROM_NATIVE;
        }
        if (number == 2) {
            return MESSAGE_FROM_H5;
        }
        // Any number other than 0 to 3 yields null. The message parser relies on this to drop an
        // unrecognised type.
        if (number != 3) {
            return null;
        }
        return MESSAGE_FROM_CREATOR;
    }

    public static Internal.EnumLiteMap<Horizon2dxReceiveMessageType> internalGetValueMap() {
        return internalValueMap;
    }

    @Override // com.google.protobuf.Internal.EnumLite
    public final int getNumber() {
        return this.value;
    }
}
