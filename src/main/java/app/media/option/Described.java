package app.media.option;

public interface Described {

    /**
     * These fallbacks ignore their argument. The flag is always true and the label is always
     * empty.
     */
    abstract class DescribedDefaults {
        public static boolean defaultFlag(Described described) {
            return true;
        }

        public static String defaultLabel(Described described) {
            return "";
        }
    }

    String getLabel2();

    boolean isEnabled();

    boolean isPrimary();
}
