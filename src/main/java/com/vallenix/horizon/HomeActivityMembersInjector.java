/*
 * Static setter that stores the given scheduler in the activity's classPreDownloadScheduler field;
 * a null argument is stored as is.
 */
package com.vallenix.horizon;

import com.vallenix.horizon.predownload.ClassroomPreDownloadScheduler;

public abstract class HomeActivityMembersInjector {
  public static void setPreDownloadScheduler(HomeActivity instance,
      ClassroomPreDownloadScheduler classPreDownloadScheduler) {
    instance.classPreDownloadScheduler = classPreDownloadScheduler;
  }
}
