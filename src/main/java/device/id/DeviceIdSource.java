/*
 * Contract for a primary and an alternate device identifier string.
 */
package device.id;

public interface DeviceIdSource {

    /**
     * @return nonnull
     */
    String getDeviceId();

    String getAlternateId();
}
