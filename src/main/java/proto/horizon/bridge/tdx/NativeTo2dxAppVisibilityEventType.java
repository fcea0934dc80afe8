/*
 * Gives each app visibility state a fixed wire number from 0 to 4, with VISIBILITY_UNKNOWN as the
 * zero value. getNumber turns a constant into its number. valueOf and internalValueMap turn a
 * number back into a constant and return null outside that range, so the runtime and direct
 * callers agree on which numbers are known.
 */
package proto.horizon.bridge.tdx;

import com.google.protobuf.Internal;

/**
 * App visibility events that native code reports to the 2dx layer. The number stored with each
 * constant is its wire value.
 */
public enum NativeTo2dxAppVisibilityEventType
        implements Internal.EnumLite {
    /**
     * <code>VISIBILITY_UNKNOWN = 0;</code>
     */
    VISIBILITY_UNKNOWN(0, 0),
    /**
     * <code>ACTIVE = 1;</code>
     */
    ACTIVE(1, 1),
    /**
     * <code>INACTIVE = 2;</code>
     */
    INACTIVE(2, 2),
    /**
     * <code>BACKGROUND = 3;</code>
     */
    BACKGROUND(3, 3),
    /**
     * <code>FOREGROUND = 4;</code>
     */
    FOREGROUND(4, 4),
    ;

    /**
     * <code>VISIBILITY_UNKNOWN = 0;</code>
     */
    public static final int VISIBILITY_UNKNOWN_VALUE = 0;
    /**
     * <code>ACTIVE = 1;</code>
     */
    public static final int ACTIVE_VALUE = 1;
    /**
     * <code>INACTIVE = 2;</code>
     */
    public static final int INACTIVE_VALUE = 2;
    /**
     * <code>BACKGROUND = 3;</code>
     */
    public static final int BACKGROUND_VALUE = 3;
    /**
     * <code>FOREGROUND = 4;</code>
     */
    public static final int FOREGROUND_VALUE = 4;


    /**
     * This is the wire number, which matches the ordinal here; code should rely only on this
     * number.
     */
    public final int getNumber() { return value; }

    /**
     * Returns null for numbers with no constant. The parser relies on this to skip such values.
     */
    public static NativeTo2dxAppVisibilityEventType valueOf(int value) {
        // Example: 3 returns BACKGROUND, while 5 or -1 returns null. A new constant needs a case
        // here to be recognised.
        switch (value) {
            case 0: return VISIBILITY_UNKNOWN;
            case 1: return ACTIVE;
            case 2: return INACTIVE;
            case 3: return BACKGROUND;
            case 4: return FOREGROUND;
            default: return null;
        }
    }

    public static Internal.EnumLiteMap<NativeTo2dxAppVisibilityEventType>
    internalGetValueMap() {
        return internalValueMap;
    }
    /**
     * Lookup by wire number that the protobuf runtime uses. It gives the same results as
     * valueOf(int).
     */
    private static Internal.EnumLiteMap<NativeTo2dxAppVisibilityEventType>
            internalValueMap =
            new Internal.EnumLiteMap<NativeTo2dxAppVisibilityEventType>() {
                public NativeTo2dxAppVisibilityEventType findValueByNumber(int number) {
                    return NativeTo2dxAppVisibilityEventType.valueOf(number);
                }
            };

    /**
     * The number getNumber returns and valueOf matches.
     */
    private final int value;

    /**
     * The index is not stored; only the wire number is kept.
     */
    private NativeTo2dxAppVisibilityEventType(int index, int value) {
        this.value = value;
    }
}
