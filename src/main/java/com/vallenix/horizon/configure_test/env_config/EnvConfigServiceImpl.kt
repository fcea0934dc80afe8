/*
 * Exposes the preference-backed getters of EnvConfigPrefStore as an instantiable
 * IEnvConfigService.
 */
package com.vallenix.horizon.configure_test.env_config

import com.vallenix.horizon.base.service.IEnvConfigService

internal class EnvConfigServiceImpl : IEnvConfigService by EnvConfigPrefStore
