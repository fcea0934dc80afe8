/*
 * Lists the values that field 1 of HorizonNativeTo2dxMessage can hold, each with a fixed wire
 * number. getNumber supplies the number when writing, and valueOf maps a number back when reading.
 * internalValueMap exposes the same lookup to the protobuf runtime, so both paths agree on which
 * numbers are known.
 */
package proto.horizon.bridge.tdx;

import com.google.protobuf.Internal;

/**
 * Kinds of message sent from native code toward the 2dx layer. The number stored with each constant is its
 * wire value in field 1.
 */
public enum HorizonNativeTo2dxMessageType
        implements Internal.EnumLite {
    /**
     * <code>UNKNOWN = 0;</code>
     */
    UNKNOWN(0, 0),
    /**
     * <code>CURRENT_TIMESTAMP_MESSAGE = 1;</code>
     */
    CURRENT_TIMESTAMP_MESSAGE(1, 1),
    /**
     * <code>FOREGROUND_BACKGROUND_SWITCH_MESSAGE = 2;</code>
     */
    FOREGROUND_BACKGROUND_SWITCH_MESSAGE(2, 2),
    /**
     * <code>THREE_PANEL_LAYOUT_MESSAGE = 3;</code>
     */
    THREE_PANEL_LAYOUT_MESSAGE(3, 3),
    /**
     * The _VALUE ints below repeat these numbers as compile-time constants, so they can serve as
     * switch case labels, which getNumber() cannot.
     */
    ;

    /**
     * <code>UNKNOWN = 0;</code>
     */
    public static final int UNKNOWN_VALUE = 0;
    /**
     * <code>CURRENT_TIMESTAMP_MESSAGE = 1;</code>
     */
    public static final int CURRENT_TIMESTAMP_MESSAGE_VALUE = 1;
    /**
     * <code>FOREGROUND_BACKGROUND_SWITCH_MESSAGE = 2;</code>
     */
    public static final int FOREGROUND_BACKGROUND_SWITCH_MESSAGE_VALUE = 2;
    /**
     * <code>THREE_PANEL_LAYOUT_MESSAGE = 3;</code>
     */
    public static final int THREE_PANEL_LAYOUT_MESSAGE_VALUE = 3;


    /**
     * This is the wire number rather than the ordinal. The two are equal here, but only this
     * number is written to the wire.
     */
    public final int getNumber() { return value; }

    /**
     * Returns null for numbers with no constant. The parser relies on this to skip such values.
     */
    public static HorizonNativeTo2dxMessageType valueOf(int value) {
        // A new constant needs a matching case here; otherwise a message with that number parses
        // as if field 1 were absent. Example: 3 returns THREE_PANEL_LAYOUT_MESSAGE, and 4 returns
        // null.
        switch (value) {
            case 0: return UNKNOWN;
            case 1: return CURRENT_TIMESTAMP_MESSAGE;
            case 2: return FOREGROUND_BACKGROUND_SWITCH_MESSAGE;
            case 3: return THREE_PANEL_LAYOUT_MESSAGE;
            default: return null;
        }
    }

    public static Internal.EnumLiteMap<HorizonNativeTo2dxMessageType>
    internalGetValueMap() {
        return internalValueMap;
    }
    /**
     * Lookup by wire number that the protobuf runtime uses. It gives the same results as
     * valueOf(int).
     */
    private static Internal.EnumLiteMap<HorizonNativeTo2dxMessageType>
            internalValueMap =
            new Internal.EnumLiteMap<HorizonNativeTo2dxMessageType>() {
                public HorizonNativeTo2dxMessageType findValueByNumber(int number) {
                    return HorizonNativeTo2dxMessageType.valueOf(number);
                }
            };

    /**
     * The number that writeTo sends and valueOf matches.
     */
    private final int value;

    /**
     * The index is not stored; only the wire number is kept.
     */
    private HorizonNativeTo2dxMessageType(int index, int value) {
        this.value = value;
    }
}
