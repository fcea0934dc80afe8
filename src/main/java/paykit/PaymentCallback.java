package paykit;

/**
 * Receives the result of a payment; PaymentHelper hands none out yet.
 */
public interface PaymentCallback {
}
