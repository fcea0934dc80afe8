/*
 * Lists the report types carried in field 2 of H5ToNativeQueryHandWritingReportMessage and maps
 * them to and from their wire numbers 0 to 2.
 */
package proto.horizon.bridge.h5;

import com.google.protobuf.Internal;

public enum H5ToNativeQueryReportType implements Internal.EnumLite {
    QUERY_REPORT_UNKNOWN(0, 0),

    TIMEOUT(1, 1),

    IN_PROGRESS(2, 2),;

    public static final int QUERY_REPORT_UNKNOWN_VALUE = 0;

    public static final int TIMEOUT_VALUE = 1;

    public static final int IN_PROGRESS_VALUE = 2;

    @Override
    public final int getNumber() {
        return value;
    }

    /**
     * Returns null for any number outside 0 to 2, which the message parser treats as a cue to drop
     * the field.
     */
    public static H5ToNativeQueryReportType valueOf(int value) {
        switch (value) {
            case 0:
                return QUERY_REPORT_UNKNOWN;
            case 1:
                return TIMEOUT;
            case 2:
                return IN_PROGRESS;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<H5ToNativeQueryReportType> internalGetValueMap() {
        return internalValueMap;
    }

    /**
     * Lookup for the protobuf runtime; it forwards to valueOf, so unknown numbers give null here
     * too.
     */
    private static Internal.EnumLiteMap<H5ToNativeQueryReportType> internalValueMap = new Internal.EnumLiteMap<H5ToNativeQueryReportType>() {
        @Override
        public H5ToNativeQueryReportType findValueByNumber(int number) {
            return H5ToNativeQueryReportType.valueOf(number);
        }
    };

    /**
     * getNumber returns the second argument, the wire number.
     */
    H5ToNativeQueryReportType(int index, int value) {
        this.value = value;
    }

    private final int value;

}
