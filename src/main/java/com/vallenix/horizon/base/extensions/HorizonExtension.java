/*
 * Declares no methods, so implementing it contributes only the type itself.
 */
package com.vallenix.horizon.base.extensions;

public interface HorizonExtension {
}
