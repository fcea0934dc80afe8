/*
 * Empty abstract class that gathers many interfaces into one type. It combines the entry points
 * and injectors named for home, configure-test, environment-config, classroom, page, login,
 * edit-user-info and user-center. It adds the activity component, Hilt's activity
 * ViewModel-factory and fragment-builder entry points, and the generated-component marker.
 */
package com.vallenix.horizon;

import com.vallenix.horizon.configure_test.ConfigureTestActivityEntryPoint;
import com.vallenix.horizon.configure_test.EnvironmentConfigActivityEntryPoint;
import com.vallenix.horizon.live.classroom.ClassroomActivityInjector;
import com.vallenix.horizon.live.classroom.debug.PageInjector;
import com.vallenix.horizon.logic.login.LoginActivityEntryPoint;
import com.vallenix.horizon.user_center.EditUserInfoActivity_GeneratedInjector;
import com.vallenix.horizon.user_center.UserCenterActivity_GeneratedInjector;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class HomeActivityBaseComponent implements HomeActivityEntryPoint, ConfigureTestActivityEntryPoint, EnvironmentConfigActivityEntryPoint, ClassroomActivityInjector, PageInjector, LoginActivityEntryPoint, EditUserInfoActivity_GeneratedInjector, UserCenterActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
}
