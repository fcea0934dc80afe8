/*
 * Converts between PlatformType wire numbers and enum constants for the protobuf lite runtime:
 * getNumber returns the number stored by the constructor, valueOf maps a number back to a
 * constant, and internalValueMap wraps valueOf so the runtime can resolve numbers while parsing.
 */
package com.bramenia.android.frog.proto;

import com.google.protobuf.Internal;

/**
 * Protobuf enum {@code PlatformType}: the platform a frog event comes from, in the form of its
 * sibling FrogProto$Net. DeviceInfo reports ANDROID; UNKNOWN is the unset default.
 */
public enum FrogProto$PlatformType implements Internal.EnumLite {
    /**
     * UNKNOWN = 0;
     */
    UNKNOWN(0, 0),
    /**
     * ANDROID = 1;
     */
    ANDROID(1, 1),;

    /**
     * These match the numbers passed to the constructors, so ANDROID.getNumber() == ANDROID_VALUE.
     */
    public static final int UNKNOWN_VALUE = 0;
    public static final int ANDROID_VALUE = 1;

    public final int getNumber() {
        return value;
    }

    /**
     * Numbers other than 0 and 1 give null.
     */
    public static FrogProto$PlatformType valueOf(int value) {
        switch (value) {
            case 0:
                return UNKNOWN;
            case 1:
                return ANDROID;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<FrogProto$PlatformType> internalGetValueMap() {
        return internalValueMap;
    }

    /**
     * Delegates to valueOf, so an unlisted number such as 7 resolves to null here as well.
     */
    private static Internal.EnumLiteMap<FrogProto$PlatformType> internalValueMap =
            new Internal.EnumLiteMap<FrogProto$PlatformType>() {
                public FrogProto$PlatformType findValueByNumber(int number) {
                    return FrogProto$PlatformType.valueOf(number);
                }
            };

    private final int value;

    private FrogProto$PlatformType(int index, int value) {
        this.value = value;
    }
}
