/*
 * Reports through one boolean method whether a user is logged in.
 */
package app.bridge2;

public interface LoginChecker {
    boolean isUserLogin();
}
