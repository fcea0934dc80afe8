/*
 * Static setters that each store one argument in a field of the application: configProvider goes
 * to ariesInitModules and appStorage to virtualEnvironmentHintManager.
 */
package com.vallenix.horizon;

import init.PluginConfig;
import app.bootstrap.VirtualEnvOverlay;

public abstract class HorizonApplicationMembersInjector {
  public static void setConfigProvider(HorizonApplication instance,
      PluginConfig configProvider) {
    instance.ariesInitModules = configProvider;
  }

  public static void setAppStorage(HorizonApplication instance,
      VirtualEnvOverlay appStorage) {
    instance.virtualEnvironmentHintManager = appStorage;
  }
}
