/*
 * Lets code ask the application whether privacy consent was given.
 */
package app

/**
 * An application that knows by itself whether the user has agreed to the privacy policy.
 */
interface PrivacyApplication {
    fun isPrivacyAgreed(): Boolean
}
