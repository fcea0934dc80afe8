/*
 * Supplies the router's user id; implementers without one inherit the empty default.
 */
package app

/**
 * Hands the router the current user's id (empty until one is known).
 */
interface SchemeProvider {
    fun getUserId(): String = ""
}
