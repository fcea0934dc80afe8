/*
 * Static setters that write dependencies into a DemoClassroomActivity's fields: the app-info
 * service, the core controller and the room module manager. Each one assigns its argument
 * directly, so whatever the caller passes, null included, ends up in the field.
 */
package com.vallenix.horizon.live.classroom;

import com.vallenix.android.aries.dp.common.service.appInfo.IAppInfoService;
import com.vallenix.horizon.live.classroom.module.RoomModuleManager;
import com.vallenix.horizon.live.classroom.module.core.ClassroomCoreController;

public abstract class ClassroomMembersInjector {

  public static void injectAppInfoService(DemoClassroomActivity instance,
      IAppInfoService appInfoService) {
    instance.appInfoService = appInfoService;
  }

  public static void injectCoreModule(DemoClassroomActivity instance,
      ClassroomCoreController coreService) {
    instance.coreService = coreService;
  }

  public static void injectClassroomModule(DemoClassroomActivity instance,
      RoomModuleManager moduleManager) {
    instance.moduleManager = moduleManager;
  }
}
