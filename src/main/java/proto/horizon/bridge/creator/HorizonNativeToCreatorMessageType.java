/*
 * Enumerates the kinds carried in the type field of HorizonNativeToCreatorMessage, each tied to a
 * fixed wire number from 0 to 5, with lookup from number back to constant for parsing.
 */
package proto.horizon.bridge.creator;

import com.google.protobuf.Internal;

public enum HorizonNativeToCreatorMessageType implements Internal.EnumLite {
    UNKNOWN(0, 0),
    START_PHONEMES_MESSAGE(1, 1),
    END_PHONEMES_MESSAGE(2, 2),
    AUDIO_BUFFERING_CHANGE_MESSAGE(3, 3),
    LOAD_CREATOR_MESSAGE(4, 4),
    RTC_PHONEMES_MESSAGE(5, 5);
    
    public static final int AUDIO_BUFFERING_CHANGE_MESSAGE_VALUE = 3;
    public static final int END_PHONEMES_MESSAGE_VALUE = 2;
    public static final int LOAD_CREATOR_MESSAGE_VALUE = 4;
    public static final int RTC_PHONEMES_MESSAGE_VALUE = 5;
    public static final int START_PHONEMES_MESSAGE_VALUE = 1;
    public static final int UNKNOWN_VALUE = 0;
    private final int value;

    @Override
    public final int getNumber() {
        return this.value;
    }

    /**
     * Returns null for any number outside 0 to 5; the message parser treats null as an
     * unrecognised value and leaves the type unset.
     */
    public static HorizonNativeToCreatorMessageType valueOf(int number) {
        switch (number) {
            case 0:
                return UNKNOWN;
            case 1:
                return START_PHONEMES_MESSAGE;
            case 2:
                return END_PHONEMES_MESSAGE;
            case 3:
                return AUDIO_BUFFERING_CHANGE_MESSAGE;
            case 4:
                return LOAD_CREATOR_MESSAGE;
            case 5:
                return RTC_PHONEMES_MESSAGE;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<HorizonNativeToCreatorMessageType> internalGetValueMap() {
        return internalValueMap;
    }

    /**
     * Handed to protobuf runtime code through internalGetValueMap; it delegates to valueOf, so
     * unknown numbers give the same null.
     */
    private static Internal.EnumLiteMap<HorizonNativeToCreatorMessageType> internalValueMap = new Internal.EnumLiteMap<HorizonNativeToCreatorMessageType>() {
        @Override
        public HorizonNativeToCreatorMessageType findValueByNumber(int number) {
            return HorizonNativeToCreatorMessageType.valueOf(number);
        }
    };

    /**
     * The first argument is ignored; only the wire number is stored and returned by getNumber.
     */
    HorizonNativeToCreatorMessageType(int index, int value) {
        this.value = value;
    }
}
