/*
 * Lists the values the message's type field can hold, each paired with the number written on the
 * wire. valueOf maps a wire number back to a constant and returns null for any number outside 0 to
 * 4, which makes the message parser drop the field. internalGetValueMap exposes the same lookup to
 * protobuf-lite code.
 */
package proto.horizon.bridge;

import com.google.protobuf.Internal;

public enum HorizonH5SendMessageType implements Internal.EnumLite {
    UNKNOWN(0, 0),
    TO_NATIVE(1, 1),
    TO_CREATOR(2, 2),
    TO_2DX(3, 3),
    TO_UPWARD(4, 4);

    public static final int TO_2DX_VALUE = 3;
    public static final int TO_CREATOR_VALUE = 2;
    public static final int TO_NATIVE_VALUE = 1;
    public static final int TO_UPWARD_VALUE = 4;
    public static final int UNKNOWN_VALUE = 0;
    /**
     * Delegates to valueOf, so unknown numbers map to null here as well.
     */
    private static Internal.EnumLiteMap<HorizonH5SendMessageType> internalValueMap = new Internal.EnumLiteMap() {
        public HorizonH5SendMessageType findValueByNumber(int number) {
            return HorizonH5SendMessageType.valueOf(number);
        }
    };
    private final int value;

    /**
     * index is ignored; only value is kept and returned by getNumber.
     */
    private HorizonH5SendMessageType(int index, int value) {
        this.value = value;
    }

    public static Internal.EnumLiteMap<HorizonH5SendMessageType> internalGetValueMap() {
        return internalValueMap;
    }

    /**
     * For example, 3 gives TO_2DX and 7 gives null.
     */
    public static HorizonH5SendMessageType valueOf(int number) {
        HorizonH5SendMessageType result;
        switch (number) {
            case 0:
                result = UNKNOWN;
                break;
            case 1:
                result = TO_NATIVE;
                break;
            case 2:
                result = TO_CREATOR;
                break;
            case 3:
                result = TO_2DX;
                break;
            case 4:
                result = TO_UPWARD;
                break;
            default:
                result = null;
        }

        return result;
    }

    public final int getNumber() {
        return this.value;
    }
}
