/*
 * Lists network types as a protobuf lite enum, pairing each constant with its wire number 0
 * through 7; valueOf(int) and internalValueMap turn a number read from the wire back into a
 * constant.
 */
package com.bramenia.android.frog.proto;

import com.google.protobuf.Internal;

/**
 * Protobuf enum {@code Net}
 */
public enum FrogProto$Net implements Internal.EnumLite {
    /**
     * NET_UNKNOWN = 0;
     */
    NET_UNKNOWN(0, 0),
    /**
     * NET_WIFI = 1;
     */
    NET_WIFI(1, 1),
    /**
     * NET_2G = 2;
     */
    NET_2G(2, 2),
    /**
     * NET_3G = 3;
     */
    NET_3G(3, 3),
    /**
     * NET_4G = 4;
     */
    NET_4G(4, 4),
    /**
     * NET_ETHERNET = 5;
     */
    NET_ETHERNET(5, 5),
    /**
     * NET_5G = 6;
     */
    NET_5G(6, 6),
    /**
     * NET_OFFLINE = 7;  // 没有网络
     */
    NET_OFFLINE(7, 7),;

    /**
     * NET_UNKNOWN = 0;
     */
    public static final int NET_UNKNOWN_VALUE = 0;
    /**
     * NET_WIFI = 1;
     */
    public static final int NET_WIFI_VALUE = 1;
    /**
     * NET_2G = 2;
     */
    public static final int NET_2G_VALUE = 2;
    /**
     * NET_3G = 3;
     */
    public static final int NET_3G_VALUE = 3;
    /**
     * NET_4G = 4;
     */
    public static final int NET_4G_VALUE = 4;
    /**
     * NET_ETHERNET = 5;
     */
    public static final int NET_ETHERNET_VALUE = 5;
    /**
     * NET_5G = 6;
     */
    public static final int NET_5G_VALUE = 6;
    /**
     * NET_OFFLINE = 7;  // 没有网络
     */
    public static final int NET_OFFLINE_VALUE = 7;


    /**
     * Returns the wire number stored at construction, e.g. 4 for NET_4G.
     */
    public final int getNumber() {
        return value;
    }

    /**
     * Returns null for any number outside 0 to 7, e.g. 8 or -1, so callers must check for null.
     */
    public static FrogProto$Net valueOf(int value) {
        switch (value) {
            case 0:
                return NET_UNKNOWN;
            case 1:
                return NET_WIFI;
            case 2:
                return NET_2G;
            case 3:
                return NET_3G;
            case 4:
                return NET_4G;
            case 5:
                return NET_ETHERNET;
            case 6:
                return NET_5G;
            case 7:
                return NET_OFFLINE;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<FrogProto$Net>
    internalGetValueMap() {
        return internalValueMap;
    }

    /**
     * Lookup handed to the protobuf runtime through internalGetValueMap; it delegates to valueOf,
     * so unknown numbers map to null.
     */
    private static Internal.EnumLiteMap<FrogProto$Net> internalValueMap =
            new Internal.EnumLiteMap<FrogProto$Net>() {
                public FrogProto$Net findValueByNumber(int number) {
                    return FrogProto$Net.valueOf(number);
                }
            };

    private final int value;

    /**
     * Only the wire number is kept; the index argument is not stored.
     */
    private FrogProto$Net(int index, int value) {
        this.value = value;
    }
}
