/*
 * Joins two strings through a shared singleton, treating null as empty, so concat(null, "a") gives
 * "a".
 */
package app.text;

public final class Concatenator {

    public static final Concatenator INSTANCE = new Concatenator();

    public final String concat(String str1, String str2) {
        if (str1 == null) {
            str1 = "";
        }
        if (str2 == null) {
            str2 = "";
        }
        return str1 + str2;

    }

}
