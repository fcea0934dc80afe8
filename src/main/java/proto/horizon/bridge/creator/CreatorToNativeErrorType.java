/*
 * Lists the error kinds that CreatorToNativeErrorMessage can carry and maps each one to its wire
 * number, with a reverse lookup used while parsing.
 */
package proto.horizon.bridge.creator;

import com.google.protobuf.Internal;

public enum CreatorToNativeErrorType
        implements Internal.EnumLite {
    ERROR_UNKNOWN(0, 0),
    RESOURCE_LOAD_FAILED(1, 1);

    public static final int ERROR_UNKNOWN_VALUE = 0;
    public static final int RESOURCE_LOAD_FAILED_VALUE = 1;
    /**
     * Lookup object handed to the protobuf runtime; it delegates to valueOf.
     */
    private static Internal.EnumLiteMap<CreatorToNativeErrorType> internalValueMap = new Internal.EnumLiteMap<CreatorToNativeErrorType>() {
        public CreatorToNativeErrorType findValueByNumber(int number) {
            return CreatorToNativeErrorType.valueOf(number);
        }
    };
    private final int value;

    /**
     * index is ignored; only the wire number is stored.
     */
    private CreatorToNativeErrorType(int index, int value) {
        this.value = value;
    }

    /**
     * Returns null for any number other than 0 or 1, and the message parser then drops such
     * values.
     */
    public static CreatorToNativeErrorType valueOf(int value) {
        switch (value) {
            case 0:
                return ERROR_UNKNOWN;
            case 1:
                return RESOURCE_LOAD_FAILED;
        }
        return null;
    }

    public static Internal.EnumLiteMap<CreatorToNativeErrorType> internalGetValueMap() {
        return internalValueMap;
    }

    public final int getNumber() {
        return this.value;
    }
}
