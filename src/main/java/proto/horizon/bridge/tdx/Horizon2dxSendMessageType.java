/*
 * Lists the routing targets a Horizon2dxSendMessage can carry and maps them to and from the wire
 * numbers 0 to 4. valueOf(int) returns null for any other number, and the message parser then
 * drops the value. internalValueMap offers the same lookup through protobuf's EnumLiteMap
 * interface.
 */
package proto.horizon.bridge.tdx;

import com.google.protobuf.Internal;

public enum Horizon2dxSendMessageType
        implements Internal.EnumLite {
    MESSAGE_UNKNOWN(0, 0),
    MESSAGE_TO_NATIVE(1, 1),
    MESSAGE_TO_H5(2, 2),
    MESSAGE_TO_CREATOR(3, 3),
    MESSAGE_TO_SERVER(4, 4);

    public static final int MESSAGE_TO_CREATOR_VALUE = 3;
    public static final int MESSAGE_TO_H5_VALUE = 2;
    public static final int MESSAGE_TO_NATIVE_VALUE = 1;
    public static final int MESSAGE_TO_SERVER_VALUE = 4;
    public static final int MESSAGE_UNKNOWN_VALUE = 0;
    private static Internal.EnumLiteMap<Horizon2dxSendMessageType> internalValueMap =
            new Internal.EnumLiteMap<Horizon2dxSendMessageType>() {
                @Override
                public Horizon2dxSendMessageType findValueByNumber(int number) {
                    return Horizon2dxSendMessageType.valueOf(number);
                }
            };
    /**
     * The number written on the wire and returned by getNumber.
     */
    private final int value;

    Horizon2dxSendMessageType(int index, int value) {
        this.value = value;
    }

    public static Internal.EnumLiteMap<Horizon2dxSendMessageType> internalGetValueMap() {
        return internalValueMap;
    }

    /**
     * For example, 2 gives MESSAGE_TO_H5, while 5 or -1 give null, so callers have to check the
     * result before using it.
     */
    public static Horizon2dxSendMessageType valueOf(int value) {
        switch (value) {
            case 0:
                return MESSAGE_UNKNOWN;
            case 1:
                return MESSAGE_TO_NATIVE;
            case 2:
                return MESSAGE_TO_H5;
            case 3:
                return MESSAGE_TO_CREATOR;
            case 4:
                return MESSAGE_TO_SERVER;
            default:
                return null;
        }
    }

    public final int getNumber() {
        return this.value;
    }
}
