/*
 * Implementers supply only isPrimary; the label and enabled defaults delegate to static helpers in
 * DescribedDefaults, which return an empty label and true.
 */
package app.media.option;

public interface Described {

    abstract class DescribedDefaults {
        public static boolean defaultFlag(Described described) {
            return true;
        }

        public static String defaultLabel(Described described) {
            return "";
        }
    }

    default String getLabel2() {
        return DescribedDefaults.defaultLabel(this);
    }

    default boolean isEnabled() {
        return DescribedDefaults.defaultFlag(this);
    }

    boolean isPrimary();
}
