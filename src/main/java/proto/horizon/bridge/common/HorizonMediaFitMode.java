/*
 * Names two fit modes with wire numbers 0 and 1 for protobuf lite enum handling; valueOf(int) maps
 * a number back and returns null for any other number, and internalValueMap exposes that lookup to
 * the runtime.
 */
package proto.horizon.bridge.common;

import com.google.protobuf.Internal;

public enum HorizonMediaFitMode implements Internal.EnumLite {
    WIDTH_FILL(0, 0),
    RECT(1, 1);

    public static final int RECT_VALUE = 1;
    public static final int WIDTH_FILL_VALUE = 0;
    private static Internal.EnumLiteMap<HorizonMediaFitMode> internalValueMap = new Internal.EnumLiteMap<HorizonMediaFitMode>() {
        @Override
        public HorizonMediaFitMode findValueByNumber(int number) {
            return HorizonMediaFitMode.valueOf(number);
        }
    };
    private final int value;

    @Override
    public final int getNumber() {
        return this.value;
    }

    public static HorizonMediaFitMode valueOf(int value) {
        switch (value) {
            case 0:
                return WIDTH_FILL;
            case 1:
                return RECT;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<HorizonMediaFitMode> internalGetValueMap() {
        return internalValueMap;
    }

    /**
     * The index argument is ignored; only value is kept and returned by getNumber.
     */
    private HorizonMediaFitMode(int index, int value) {
        this.value = value;
    }
}
