/*
 * Maps the visibility states to their wire numbers 0, 1 and 2 for use as a protobuf lite enum;
 * each constant's second constructor argument is the number getNumber returns.
 */
package proto.horizon.bridge.h5;

import com.google.protobuf.Internal;

public enum NativeToH5AppVisibilityStateType implements Internal.EnumLite {
    APP_ACTIVE(0, 0),
    APP_INACTIVE(1, 1),
    APP_BACKGROUND(2, 2);

    public static final int APP_ACTIVE_VALUE = 0;
    public static final int APP_BACKGROUND_VALUE = 2;
    public static final int APP_INACTIVE_VALUE = 1;
    /**
     * Lookup handed to protobuf code through internalGetValueMap; it delegates to valueOf(int), so
     * unknown numbers give null.
     */
    private static Internal.EnumLiteMap<NativeToH5AppVisibilityStateType> internalValueMap = new Internal.EnumLiteMap<NativeToH5AppVisibilityStateType>() {
        @Override
        public NativeToH5AppVisibilityStateType findValueByNumber(int number) {
            return NativeToH5AppVisibilityStateType.valueOf(number);
        }
    };
    private final int value;

    private NativeToH5AppVisibilityStateType(int i, int value) {
        this.value = value;
    }

    /**
     * Any number other than 0, 1 or 2 returns null; for example 3 yields null, which the message
     * parser treats as an unknown value.
     */
    public static NativeToH5AppVisibilityStateType valueOf(int number) {
        if (number == 0) {
            return APP_ACTIVE;
        }
        if (number == 1) {
            return APP_INACTIVE;
        }
        if (number != 2) {
            return null;
        }
        return APP_BACKGROUND;
    }

    public static Internal.EnumLiteMap<NativeToH5AppVisibilityStateType> internalGetValueMap() {
        return internalValueMap;
    }

    @Override
    public final int getNumber() {
        return value;
    }
}
