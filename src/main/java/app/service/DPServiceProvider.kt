package app.service

/**
 * The service provider lives in the aries runtime package; this name keeps the app's callers on it.
 */
typealias DPServiceProvider = com.vallenix.android.aries.dp.service.provider.runtime.DPServiceProvider
