/*
 * Maps the wire numbers 0 to 3 onto four exit kinds and back for protobuf lite. valueOf turns a
 * number into a constant and gives null for any other number. internalGetValueMap hands the
 * library a lookup that calls the same valueOf. getNumber returns the second constructor argument;
 * the first argument is discarded.
 */
package proto.horizon.bridge.creator;

import com.google.protobuf.Internal;

public enum CreatorExitType implements com.google.protobuf.Internal.EnumLite {
    UNKNOWN_EXIT(0, 0),
    NORMAL_EXIT(1, 1),
    JUMP_EXIT(2, 2),
    COMMAND_EXIT(3, 3);

    public static final int COMMAND_EXIT_VALUE = 3;
    public static final int JUMP_EXIT_VALUE = 2;
    public static final int NORMAL_EXIT_VALUE = 1;
    public static final int UNKNOWN_EXIT_VALUE = 0;
    private static Internal.EnumLiteMap<CreatorExitType> internalValueMap = new Internal.EnumLiteMap() {
        @Override
        public CreatorExitType findValueByNumber(int number) {
            return CreatorExitType.valueOf(number);
        }
    };
    private final int value;

    public static CreatorExitType valueOf(int number) {
        if (number == 0) {
            return UNKNOWN_EXIT;
        }
        if (number == 1) {
            return NORMAL_EXIT;
        }
        if (number == 2) {
            return JUMP_EXIT;
        }
        // Negative numbers and numbers above 3 fall through to null rather than to a default
        // constant.
        if (number != 3) {
            return null;
        }
        return COMMAND_EXIT;
    }

    public static Internal.EnumLiteMap<CreatorExitType> internalGetValueMap() {
        return internalValueMap;
    }

    private CreatorExitType(int index, int value) {
        this.value = value;
    }

    @Override // com.google.protobuf.Internal.EnumLite
    public final int getNumber() {
        return this.value;
    }
}
