/*
 * Enumerates the media kinds carried in field 1 of the stop message, each with its wire number
 * (AUDIO 0, VIDEO 1). valueOf(int) maps a number back to a constant, and the value map exposes the
 * same lookup to protobuf runtime code.
 */
package proto.horizon.bridge.common;

import com.google.protobuf.Internal;

public enum HorizonMediaType implements Internal.EnumLite {
    AUDIO(0, 0),
    VIDEO(1, 1);
    
    public static final int AUDIO_VALUE = 0;
    public static final int VIDEO_VALUE = 1;
    private static Internal.EnumLiteMap<HorizonMediaType> internalValueMap;
    private final int value;

    static {
        internalValueMap = new Internal.EnumLiteMap<HorizonMediaType>() {
            @Override
            public HorizonMediaType findValueByNumber(int number) {
                return HorizonMediaType.valueOf(number);
            }
        };
    }

    private HorizonMediaType(int index, int value) {
        this.value = value;
    }

    public static Internal.EnumLiteMap<HorizonMediaType> internalGetValueMap() {
        return internalValueMap;
    }

    /**
     * Any number other than 0 or 1 returns null, which the message parser treats as an unknown
     * value and drops.
     */
    public static HorizonMediaType valueOf(int number) {
        if (number == 0) {
            return AUDIO;
        }
        if (number != 1) {
            return null;
        }
        return VIDEO;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }
}
