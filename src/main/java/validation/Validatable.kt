/*
 * Each implementer decides its own rule for isValid.
 */
package validation

/**
 * Data that can tell whether it is fit to use.
 */
interface Validatable {
    fun isValid(): Boolean
}
