/*
 * Defines an int flag mask with two singletons: NoFlags returns 0, and AllFlags returns a mask
 * computed once from LogUploader.MASKS. toString gives the subclass's simple name.
 */
package app.descriptor;

public abstract class BitFlags {

    public abstract int getFlags();

    @Override
    public String toString() {
        return this.getClass().getSimpleName();
    }

    public static final class AllFlags extends BitFlags {
        public static final BitFlags.AllFlags INSTANCE = new BitFlags.AllFlags();
        /**
         * Set once in the static block. For example, an accessor-and-field mask of 0b1111, a
         * static mask of 0b0010 and a user-defined mask of 0b0100 give 0b1001.
         */
        public static final int flags;

        static {
            LogUploader.Masks masks = LogUploader.MASKS;
            int accessorAndFieldFlags = masks.getAccessorAndFieldFlags();
            int staticMembers = masks.getStaticMembers();
            int userDefinedMembers = masks.getUserDefinedMembers();
            // keep the first mask's bits, minus those of the other two
            flags = ~(userDefinedMembers | staticMembers) & accessorAndFieldFlags;
        }

        @Override
        public int getFlags() {
            return flags;
        }
    }

    public static final class NoFlags extends BitFlags {
        public static final BitFlags.NoFlags INSTANCE = new BitFlags.NoFlags();

        @Override
        public int getFlags() {
            return 0;
        }
    }
}
