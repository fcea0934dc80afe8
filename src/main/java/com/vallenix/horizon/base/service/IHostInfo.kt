/*
 * A service interface extending IDPService. Implementations expose hosts, storage bucket and
 * directory, the base URL and the environment, plus a check whether the Horizon host should be
 * replaced.
 */
package com.vallenix.horizon.base.service

import app.config3.Environment2
import com.vallenix.android.aries.dp.service.iinterface.IDPService

/**
 * The hosts and storage locations of the environment the app runs against. Declared in Kotlin: a Kotlin
 * implementation compiles [environmentType] (a value class) under a mangled name, which only a Kotlin interface names.
 */
interface IHostInfo : IDPService {
    fun shouldReplaceHorizonHost(): Boolean

    val horizonHost: String

    val bucket: String

    val ossDirectory: String

    val baseUrl: String

    val environmentType: Environment2
}
