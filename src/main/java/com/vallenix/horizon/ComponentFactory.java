/*
 * Builds and wires the app's object graph in nested scopes, using Dagger's internal provider
 * types: an application graph, a retained graph under it, activity graphs under that, and fragment
 * and view-model graphs attached to those. Each builder checks its required input and creates the
 * matching impl. Each impl keeps references to its parent graphs and hands out objects through a
 * provider that switches on an integer id. Providers wrapped in DoubleCheck create their object on
 * the first get() and return that same object for the life of the graph, while helper methods and
 * bare providers build a new object on every call. Inside an activity graph the room modules are
 * created together through RoomModuleManager, and the mutual dependency between the core module
 * and AIAgentModule is broken with a DelegateFactory and Lazy handles.
 */
package com.vallenix.horizon;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.SavedStateHandle;

import com.vallenix.android.aries.dp.common.service.appInfo.IAppInfoService;
import com.vallenix.android.aries.dp.common.service.clog.CLogger;
import com.vallenix.horizon.base.service.IHostInfo;
import com.vallenix.horizon.base.service.ILiveInfo;
import com.vallenix.horizon.base.utils.RoomResourceManager;
import com.vallenix.horizon.configure_test.ConfigureTestActivity;
import com.vallenix.horizon.configure_test.ConfigureTestActivityInjector;
import com.vallenix.horizon.configure_test.ConfigureTestFlags;
import com.vallenix.horizon.configure_test.ConfigureTestStateHolder;
import com.vallenix.horizon.configure_test.ConfigureTestViewModel;
import com.vallenix.horizon.configure_test.ConfigureTestViewModelName;
import com.vallenix.horizon.configure_test.ConfigureTestViewModelNameCopy;
import com.vallenix.horizon.configure_test.EnvironmentConfigActivity;
import com.vallenix.horizon.configure_test.EnvironmentConfigActivityInjector;
import com.vallenix.horizon.configure_test.EnvironmentConfigFlags;
import com.vallenix.horizon.configure_test.EnvironmentConfigRepository;
import com.vallenix.horizon.configure_test.EnvironmentConfigViewModel;
import com.vallenix.horizon.configure_test.EnvironmentConfigViewModelName;
import com.vallenix.horizon.configure_test.EnvironmentConfigViewModelNameCopy;
import com.vallenix.horizon.home.HomeFlags;
import com.vallenix.horizon.home.HomeViewModel;
import com.vallenix.horizon.home.HomeViewModelAliases;
import com.vallenix.horizon.home.HomeViewModelNames;
import com.vallenix.horizon.live.classroom.ClassroomMembersInjector;
import com.vallenix.horizon.live.classroom.DemoClassroomActivity;
import com.vallenix.horizon.live.classroom.debug.CocosCreatorPreviewPage;
import com.vallenix.horizon.live.classroom.debug.CocosCreatorPreviewViewModel;
import com.vallenix.horizon.live.classroom.debug.CreatorPreviewRouter;
import com.vallenix.horizon.live.classroom.debug.PageViewModelInjector;
import com.vallenix.horizon.live.classroom.layer.cocos_2dx.Cocos2dxModule;
import com.vallenix.horizon.live.classroom.layer.cocos_web.CocosCreatorModule;
import com.vallenix.horizon.live.classroom.layer.cocos_web.CocosCreatorViewModel;
import com.vallenix.horizon.live.classroom.layer.cocos_web.CocosCreatorViewModelClassName;
import com.vallenix.horizon.live.classroom.layer.cocos_web.CocosCreatorViewModelClassNameAlt;
import com.vallenix.horizon.live.classroom.layer.cocos_web.CocosFeatureFlags;
import com.vallenix.horizon.live.classroom.layer.video.VideoModule;
import com.vallenix.horizon.live.classroom.layer.web.H5RoomModule;
import com.vallenix.horizon.live.classroom.live.AIAgentModule;
import com.vallenix.horizon.live.classroom.logger.EnterRoomMonitorLogger;
import com.vallenix.horizon.live.classroom.logger.RoomErrorLogger;
import com.vallenix.horizon.live.classroom.logger.RoomExitLogger;
import com.vallenix.horizon.live.classroom.module.BaseRoomModule;
import com.vallenix.horizon.live.classroom.module.RoomModuleManager;
import com.vallenix.horizon.live.classroom.module.core.ClassroomCoreController;
import com.vallenix.horizon.live.classroom.module.core.RoomCoreModule;
import com.vallenix.horizon.live.classroom.module.permission.PermissionModule;
import com.vallenix.horizon.live.classroom.repository.ClassroomRepository;
import com.vallenix.horizon.live.classroom.viewmodel.DemoClassroomViewModel;
import com.vallenix.horizon.live.classroom.viewmodel.DemoClassroomViewModelPath;
import com.vallenix.horizon.live.classroom.viewmodel.DemoClassroomViewModelPathCopy;
import com.vallenix.horizon.live.classroom.viewmodel.FeatureFlags;
import com.vallenix.horizon.logic.login.LoginActivity;
import com.vallenix.horizon.logic.login.LoginInputPhoneFragment;
import com.vallenix.horizon.logic.login.NicknameInputViewModel;
import com.vallenix.horizon.logic.login.NicknameInputViewModelNames;
import com.vallenix.horizon.logic.login.LoginPhoneFragmentInjector;
import com.vallenix.horizon.predownload.ClassroomCommonDownloader;
import com.vallenix.horizon.predownload.ClassroomPreDownloadScheduler;
import com.vallenix.horizon.predownload.ClassroomPresetResourceManager;
import com.vallenix.horizon.predownload.ClassroomResourceManager;
import com.vallenix.horizon.predownload.ResourceDownloader;
import com.vallenix.horizon.predownload.repository.ClassPreDownloadRepository;
import com.vallenix.horizon.review_mode.ReviewModeLogic;
import com.vallenix.horizon.user_center.EditUserInfoActivity;
import com.vallenix.horizon.user_center.UserCenterActivity;
import com.vallenix.horizon.user_center.repository.DistrictListRepository;
import com.vallenix.horizon.user_center.repository.UploadImageRepository;
import com.vallenix.horizon.user_center.viewmodel.EditUserInfoViewModel;
import com.vallenix.horizon.user_center.viewmodel.EditUserInfoViewModelNames;
import com.vallenix.horizon.user_center.viewmodel.EditUserInfoViewModelRefs;
import com.vallenix.horizon.user_center.viewmodel.UserCenterFeatureFlags;
import com.vallenix.horizon.user_center.viewmodel.UserCenterViewModel;
import com.vallenix.horizon.user_center.viewmodel.UserCenterViewModelNames;
import com.vallenix.horizon.user_center.viewmodel.UserCenterViewModelRefs;
import com.vallenix.horizon.user_center.viewmodel.UserInfoFeatureFlags;
import com.vallenix.horizon.userinfo.UserInfoRepository;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import java.util.Map;
import java.util.Set;

import api.ApiServiceProvider;
import app.bootstrap.AppInitializer;
import app.bootstrap.ModuleRegistry;
import app.bootstrap.VirtualEnvOverlay;
import app.cocos.CocosLocalResFileManager;
import app.cocos.CocosLocalResHostManager;
import app.cocos.CocosPreDownloadManager;
import app.classroom.media.ClassroomMediaModule;
import app.classroom.media.MediaBridgeInterface;
import app.download.CcUnzipTraceReporter;
import app.init.HorizonBaseInitHelper;
import app.init.HorizonInitializer;
import app.init.MonitorInitializer;
import app.live.handwriting.HandWritingModule;
import app.script.ResourceModule;
import app.service.locator.ServiceLocator;
import audio.AudioModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;
import di.ScopeModule;
import init.PluginConfig;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import liveroom.LiveRoomModule;
import memorymonitor.MemoryInfoCollector;
import memorymonitor.MemoryMonitor;
import dagger.hilt.android.internal.modules.ActivityModule_ProvideFragmentActivityFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import resourceloader.ZipResourceProvider;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.components.ActivityRetainedComponent;

public abstract class ComponentFactory {
    /**
     * Each call returns a new builder. Each graph built from it has its own set of app-wide
     * singletons, so objects are shared only within one built graph.
     */
    public static AppComponentBuilder appComponentBuilder() {
        return new AppComponentBuilder();
    }

    /**
     * Holds the single input of the app graph; build() refuses to run until appModule has been
     * given.
     */
    public static final class AppComponentBuilder {
        private ApplicationContextModule appModule;

        private AppComponentBuilder() {
        }

        /**
         * Null is rejected here at once rather than at build(); a second call replaces the earlier
         * module.
         */
        public AppComponentBuilder appModule(ApplicationContextModule module) {
            this.appModule = (ApplicationContextModule)Preconditions.checkNotNull(module);
            return this;
        }

        public ApplicationEntryPointBase build() {
            // Throws IllegalStateException naming ApplicationContextModule if appModule was never
            // called, so a missing context surfaces before any object is created.
            Preconditions.checkBuilderRequirement(this.appModule, ApplicationContextModule.class);
            return new AppComponentImpl(this.appModule);
        }
    }

    /**
     * Root graph: owns the app-wide singletons and the helper methods that build short-lived
     * objects from them. It is handed down to every lower graph so those graphs can reach the
     * singletons.
     */
    private static final class AppComponentImpl extends ApplicationEntryPointBase {
        private final ApplicationContextModule appModule;
        /**
         * Passed to every ProviderIndex so the providers can read this graph's fields and helpers
         * when get() runs.
         */
        private final AppComponentImpl appComponentImpl = this;
        /**
         * The thirteen fields below each hold a DoubleCheck around a ProviderIndex and are set
         * once in initialize. The field names do not always match what they yield, so the switch
         * in ProviderIndex.get is the reference for each one's type.
         */
        private Provider preDownloadSchedulerProvider;
        private Provider appInfoServiceProvider;
        /**
         * Yields the shared RoomExitLogger (id 6).
         */
        private Provider classroomLoggerProvider;
        private Provider liveInfoProvider;
        private Provider clogProvider;
        /**
         * Yields the shared object from ZipResourceProvider.createFileManager (id 3), which this
         * graph uses as a CocosLocalResFileManager.
         */
        private Provider httpClientProvider;
        /**
         * Yields the shared RoomResourceManager (id 4).
         */
        private Provider appUtilsProvider;
        /**
         * Yields the shared MemoryMonitor (id 0).
         */
        private Provider cacheStoreProvider;
        private Provider reviewModeLogicProvider;
        /**
         * Yields the shared VirtualEnvOverlay (id 1), which the application and both configuration
         * activities receive.
         */
        private Provider userInfoServiceProvider;
        /**
         * Yields the shared ConfigureTestStateHolder (id 10), so every ConfigureTestViewModel
         * built from any view-model graph works on the same holder.
         */
        private Provider configureTestViewModelFactoryProvider;
        private Provider hostInfoProvider;
        private Provider environmentConfigRepositoryProvider;

        /**
         * initialize runs inside the constructor, so every provider field is set before the graph
         * is returned and before any get() can happen.
         */
        private AppComponentImpl(ApplicationContextModule appModule) {
            this.appModule = appModule;
            this.initialize(appModule);
        }

        /**
         * Builds a new AppInitializer with its own HorizonBaseInitHelper on every call; nothing
         * here is cached.
         */
        private AppInitializer appInitializer() {
            return new AppInitializer(new HorizonBaseInitHelper());
        }

        /**
         * A new host manager is built on each call, but every one wraps the same shared file
         * manager. Each ActivityCImpl.hostRoomHelper call reaches here, so the preview page and
         * CocosCreatorModule get separate host managers.
         */
        private CocosLocalResHostManager cocosLocalResHostManager() {
            // httpClientProvider (index 3) returns whatever
            // ZipResourceProvider.createFileManager builds. It is cast to
            // CocosLocalResFileManager here and in the two managers below, so that method must
            // keep returning one.
            return ZipResourceProvider.INSTANCE.createLocalLoader((CocosLocalResFileManager)this.httpClientProvider.get());
        }

        /**
         * Builds a new manager and a new preset manager on each call, and both receive the same
         * shared file manager. Its only caller here is case 2 of ProviderIndex, which is cached,
         * so it runs once per graph.
         */
        private ClassroomResourceManager classroomResourceManager() {
            return new ClassroomResourceManager((CocosLocalResFileManager)this.httpClientProvider.get(), this.classroomPresetResourceManager());
        }

        /**
         * Takes the application context from appModule and the shared file manager; a new instance
         * is built per call.
         */
        private ClassroomPresetResourceManager classroomPresetResourceManager() {
            return new ClassroomPresetResourceManager(ApplicationContextModule_ProvideContextFactory.provideContext(this.appModule), (CocosLocalResFileManager)this.httpClientProvider.get());
        }

        /**
         * Only case 0 calls this, and that case is cached, so it runs once: when the MemoryMonitor
         * is first requested.
         */
        private MemoryInfoCollector memoryInfoCollector() {
            return new MemoryInfoCollector(ApplicationContextModule_ProvideContextFactory.provideContext(this.appModule));
        }

        /**
         * A new initializer per call, but always around the single cached MemoryMonitor instance.
         */
        private MonitorInitializer monitorInitializer() {
            return new MonitorInitializer((MemoryMonitor)this.cacheStoreProvider.get());
        }

        /**
         * Builds a new ModuleRegistry with a new CreatorPreviewRouter on each call.
         */
        private ModuleRegistry moduleRegistry() {
            return new ModuleRegistry(new CreatorPreviewRouter());
        }

        /**
         * The ProviderIndex objects look up sibling providers only inside get(), not when they are
         * constructed. The assignment order below therefore need not follow the dependency order;
         * all fields only have to be set before the first get().
         */
        private void initialize(final ApplicationContextModule appModule) {
            // DoubleCheck runs the switch case on the first get(), stores the result under a lock,
            // and returns that stored object on every later call, so id 0 creates one
            // MemoryMonitor per app graph.
            this.cacheStoreProvider = DoubleCheck.provider(new ProviderIndex(this.appComponentImpl, 0));
            this.userInfoServiceProvider = DoubleCheck.provider(new ProviderIndex(this.appComponentImpl, 1));
            this.httpClientProvider = DoubleCheck.provider(new ProviderIndex(this.appComponentImpl, 3));
            this.appUtilsProvider = DoubleCheck.provider(new ProviderIndex(this.appComponentImpl, 4));
            // Id 2 depends on ids 3 and 4. For example, the first get() runs case 2, which calls
            // classroomResourceManager (reaching id 3 for the file manager) and reads
            // appUtilsProvider (id 4), creating both if they do not exist yet.
            this.preDownloadSchedulerProvider = DoubleCheck.provider(new ProviderIndex(this.appComponentImpl, 2));
            this.appInfoServiceProvider = DoubleCheck.provider(new ProviderIndex(this.appComponentImpl, 5));
            this.liveInfoProvider = DoubleCheck.provider(new ProviderIndex(this.appComponentImpl, 7));
            // Id 6 needs id 7, so the first RoomExitLogger request also fetches and caches the
            // ILiveInfo from ServiceLocator.
            this.classroomLoggerProvider = DoubleCheck.provider(new ProviderIndex(this.appComponentImpl, 6));
            this.clogProvider = DoubleCheck.provider(new ProviderIndex(this.appComponentImpl, 8));
            this.reviewModeLogicProvider = DoubleCheck.provider(new ProviderIndex(this.appComponentImpl, 9));
            this.configureTestViewModelFactoryProvider = DoubleCheck.provider(new ProviderIndex(this.appComponentImpl, 10));
            this.hostInfoProvider = DoubleCheck.provider(new ProviderIndex(this.appComponentImpl, 11));
            this.environmentConfigRepositoryProvider = DoubleCheck.provider(new ProviderIndex(this.appComponentImpl, 12));
        }

        /**
         * Sets members on the given application and returns it. config() builds a fresh
         * PluginConfig each time, while the storage is the shared VirtualEnvOverlay, so a second
         * injection gives new initializers but the same overlay.
         */
        private HorizonApplication injectHorizonApplication2(HorizonApplication instance) {
            HorizonApplicationMembersInjector.setConfigProvider(instance, this.config());
            HorizonApplicationMembersInjector.setAppStorage(instance, (VirtualEnvOverlay)this.userInfoServiceProvider.get());
            return instance;
        }

        /**
         * Delegates to the private helper and drops its return value, since the instance is
         * modified in place.
         */
        @Override
        public void injectHorizonApplication(HorizonApplication arg0) {
            this.injectHorizonApplication2(arg0);
        }

        /**
         * Returns an empty set, so this graph contributes no entries to this flag set.
         */
        @Override
        public Set<Boolean> getDisableFragmentGetContextFix() {
            return ImmutableSet.of();
        }

        /**
         * A new retained builder per call; every retained graph built from it shares this app
         * graph and its singletons.
         */
        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            return new ActivityRetainedCBuilder(this.appComponentImpl);
        }

        /**
         * Each call builds a full new chain of PluginConfig, HorizonInitializer, AppInitializer,
         * ModuleRegistry and MonitorInitializer; only the MemoryMonitor inside is reused.
         */
        private PluginConfig config() {
            return new PluginConfig(this.resourceLoadInitializer(), this.monitorInitializer());
        }

        /**
         * Combines a new AppInitializer and a new ModuleRegistry.
         */
        private HorizonInitializer resourceLoadInitializer() {
            return new HorizonInitializer(this.appInitializer(), this.moduleRegistry());
        }

        /**
         * One class serves all thirteen app-level bindings. The id chosen in initialize selects
         * the switch case, and the back reference lets a case reach the other providers and
         * helpers of the same graph.
         */
        private static final class ProviderIndex implements Provider {
            private final AppComponentImpl appComponentImpl;
            private final int id;

            private ProviderIndex(AppComponentImpl appComponentImpl, int id) {
                this.appComponentImpl = appComponentImpl;
                this.id = id;
            }

            /**
             * Builds a new object each time it runs; caching comes only from the DoubleCheck
             * around it. Cases that need other bindings go through the graph's cached providers,
             * so, for example, case 6 reuses the ILiveInfo cached by id 7.
             */
            @Override
            public Object get() {
                switch(this.id) {
                    case 0:
                        return new MemoryMonitor(this.appComponentImpl.memoryInfoCollector());
                    case 1:
                        return new VirtualEnvOverlay();
                    case 2:
                        // Needs a resource manager over the shared file manager, three new
                        // downloader and repository objects, a scope from ScopeModule, and the
                        // shared RoomResourceManager of id 4.
                        return new ClassroomPreDownloadScheduler(this.appComponentImpl.classroomResourceManager(), new ClassroomCommonDownloader(), new ResourceDownloader(), new ClassPreDownloadRepository(), ScopeModule.provideScope(), (RoomResourceManager)this.appComponentImpl.appUtilsProvider.get());
                    case 3:
                        return ZipResourceProvider.INSTANCE.createFileManager(ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponentImpl.appModule), new CcUnzipTraceReporter());
                    case 4:
                        return new RoomResourceManager(ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponentImpl.appModule));
                    case 5:
                        // Cases 5, 7, 8 and 11 return whatever ServiceLocator holds at the first
                        // request. DoubleCheck keeps that first result, so later changes in
                        // ServiceLocator are not seen through this graph.
                        return ServiceLocator.INSTANCE.getAppInfoService();
                    case 6:
                        // The RoomExitLogger is built over the cached ILiveInfo of id 7 and is
                        // itself cached. The activity graph's core module and
                        // DemoClassroomViewModel therefore share one logger.
                        return new RoomExitLogger((ILiveInfo)this.appComponentImpl.liveInfoProvider.get());
                    case 7:
                        return ServiceLocator.INSTANCE.getLiveInfo();
                    case 8:
                        return ServiceLocator.INSTANCE.getLogger();
                    case 9:
                        return new ReviewModeLogic();
                    case 10:
                        return new ConfigureTestStateHolder();
                    case 11:
                        return ServiceLocator.INSTANCE.getHostInfo();
                    case 12:
                        return new EnvironmentConfigRepository();
                    default:
                        // Only ids 0 to 12 are created in initialize; an unknown id fails at get()
                        // with the id as the message.
                        throw new AssertionError(this.id);
                }
            }
        }
    }

    /**
     * Builds one retained graph; a SavedStateHandleHolder is required before build().
     */
    private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
        private final AppComponentImpl appComponentImpl;
        private SavedStateHandleHolder componentRetainer;

        private ActivityRetainedCBuilder(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        /**
         * Rejects null at once; a later call replaces the stored holder.
         */
        @Override
        public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder module) {
            this.componentRetainer = (SavedStateHandleHolder)Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Throws IllegalStateException if no holder was given; otherwise it creates a retained
         * graph under the shared app graph.
         */
        @Override
        public ActivityRetainedComponent build() {
            Preconditions.checkBuilderRequirement(this.componentRetainer, SavedStateHandleHolder.class);
            return new ActivityRetainedCImpl(this.appComponentImpl, this.componentRetainer);
        }
    }

    /**
     * Retained graph built per ActivityRetainedCBuilder. It owns the ActivityRetainedLifecycle and creates
     * the activity components beneath it.
     */
    private static final class ActivityRetainedCImpl extends ActivityComponentBase {
        private final AppComponentImpl appComponentImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl = this;
        /**
         * Holds a DoubleCheck, so getActivityRetainedLifecycle returns the same lifecycle object
         * on every call.
         */
        private Provider retainedLifecycleProvider;

        private ActivityRetainedCImpl(AppComponentImpl appComponentImpl, SavedStateHandleHolder componentRetainer) {
            this.appComponentImpl = appComponentImpl;
            this.initialize(componentRetainer);
        }

        private void initialize(final SavedStateHandleHolder componentRetainer) {
            // One ActivityRetainedLifecycle is created per retained component, on first request.
            this.retainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, this.activityRetainedCImpl, 0));
        }

        /**
         * A new builder per call; every activity graph from it points to this retained graph and
         * so shares its lifecycle.
         */
        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityCBuilder(this.appComponentImpl, this.activityRetainedCImpl);
        }

        /**
         * The first call creates the lifecycle; later calls return the cached one.
         */
        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return (ActivityRetainedLifecycle)this.retainedLifecycleProvider.get();
        }

        /**
         * Only id 0 exists for this graph; any other id throws AssertionError on get().
         */
        private static final class SwitchingProvider implements Provider {
            private final AppComponentImpl appComponentImpl;
            private final ActivityRetainedCImpl activityRetainedCImpl;
            private final int id;

            private SwitchingProvider(AppComponentImpl appComponentImpl, ActivityRetainedCImpl activityRetainedCImpl, int id) {
                this.appComponentImpl = appComponentImpl;
                this.activityRetainedCImpl = activityRetainedCImpl;
                this.id = id;
            }

            @Override
            public Object get() {
                if (this.id == 0) {
                    return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
                } else {
                    throw new AssertionError(this.id);
                }
            }
        }
    }

    /**
     * Needs the Activity before build(); the retained and app graphs are fixed when the builder is
     * created.
     */
    private static final class ActivityCBuilder implements ActivityComponentBuilder {
        private final AppComponentImpl appComponentImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private Activity activity;

        private ActivityCBuilder(AppComponentImpl appComponentImpl, ActivityRetainedCImpl activityRetainedCImpl) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        /**
         * Null is rejected at once; the last activity given is the one used.
         */
        @Override
        public ActivityCBuilder activity(Activity activity) {
            this.activity = (Activity)Preconditions.checkNotNull(activity);
            return this;
        }

        /**
         * Throws IllegalStateException if no activity was set; otherwise it returns a new activity
         * graph, and each build gives a new set of room modules.
         */
        @Override
        public HomeActivityBaseComponent build() {
            Preconditions.checkBuilderRequirement(this.activity, Activity.class);
            return new ActivityCImpl(this.appComponentImpl, this.activityRetainedCImpl, this.activity);
        }
    }

    /**
     * Per-activity graph. It holds the twelve room modules and RoomModuleManager as single
     * instances for one activity, injects activity members, and builds the fragment and view-model
     * factories.
     */
    private static final class ActivityCImpl extends HomeActivityBaseComponent {
        private final Activity activity;
        private final AppComponentImpl appComponentImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private final ActivityCImpl activityCImpl = this;
        /**
         * Caches the activity as a FragmentActivity (id 2); every room module case reads it from
         * here.
         */
        private Provider activityProvider;
        /**
         * This provider and the ones after it are wrapped in DoubleCheck. The exception is
         * classroomCoreControllerProvider, a DelegateFactory that lets the core module be
         * referenced before its real provider exists.
         */
        private Provider permissionModuleProvider;
        private Provider liveRoomModuleProvider;
        private Provider aiAgentModuleProvider;
        private Provider classroomCoreControllerProvider;
        private Provider resourceModuleProvider;
        private Provider h5RoomModuleProvider;
        private Provider cocosCreatorModuleProvider;
        private Provider cocos2dxModuleProvider;
        private Provider classroomMediaModuleProvider;
        private Provider videoModuleProvider;
        private Provider audioModuleProvider;
        private Provider handWritingModuleProvider;
        private Provider roomModuleManagerProvider;

        private ActivityCImpl(AppComponentImpl appComponentImpl, ActivityRetainedCImpl activityRetainedCImpl, Activity activity) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activity = activity;
            this.initialize(activity);
        }

        /**
         * Builds a new factory on each call, with the current flag values and a new
         * ViewModelCBuilder. That builder is tied to the retained graph, not to this activity
         * graph.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(this.getViewModelFeatureFlags(), new ViewModelCBuilder(this.appComponentImpl, this.activityRetainedCImpl));
        }

        // Which view models of this graph are Hilt view models.
        private Map getViewModelFeatureFlags() {
            // The flag values are read on every call of getViewModelFactoryFactory, including
            // calls from fragments, which delegate here. A flag change therefore shows up the next
            // time a factory is requested. The builder throws at build() if two className
            // constants are equal. The expected size of 8 matches the eight entries. These keys
            // come from different holder classes than the keys in getHiltViewModelMap. A view
            // model is matched across the two maps only if both holders yield the same string.
            return LazyClassKeyMap.of(ImmutableMap.<String, Boolean>builderWithExpectedSize(8).put(CocosCreatorViewModelClassNameAlt.className, Boolean.valueOf(CocosFeatureFlags.isEnabled())).put(ConfigureTestViewModelNameCopy.configureTestViewModelClassNameCopy, Boolean.valueOf(ConfigureTestFlags.isConfigureTestEnabled())).put(DemoClassroomViewModelPathCopy.className, Boolean.valueOf(FeatureFlags.isEnabled())).put(EditUserInfoViewModelRefs.className, Boolean.valueOf(UserCenterFeatureFlags.isEnabled())).put(EnvironmentConfigViewModelNameCopy.environmentConfigViewModelClassNameCopy, Boolean.valueOf(EnvironmentConfigFlags.isEnvironmentConfigEnabled())).put(HomeViewModelAliases.viewModelClassName, Boolean.valueOf(HomeFlags.isEnabled())).put(NicknameInputViewModelNames.className, Boolean.TRUE).put(UserCenterViewModelRefs.className, Boolean.valueOf(UserInfoFeatureFlags.isEnabled())).build());
        }

        /**
         * A new preview view model per call, over a new CocosPreDownloadManager.
         */
        private CocosCreatorPreviewViewModel cocosCreatorPreviewViewModel() {
            return new CocosCreatorPreviewViewModel(this.hostRoomHelper());
        }

        /**
         * A new manager on every call, each with its own new host manager from the app graph.
         */
        private CocosPreDownloadManager hostRoomHelper() {
            return new CocosPreDownloadManager(this.appComponentImpl.cocosLocalResHostManager());
        }

        /**
         * Requests all twelve room modules, so the first call creates any module not yet built.
         * ImmutableSet keeps the insertion order written here, with the core controller first and
         * ResourceModule last. Because each provider is cached, repeated calls return the same
         * module objects.
         */
        private Set<BaseRoomModule> getRoomModuleSet() {
            return ImmutableSet.of((BaseRoomModule)this.classroomCoreControllerProvider.get(), (BaseRoomModule)this.liveRoomModuleProvider.get(), (BaseRoomModule)this.permissionModuleProvider.get(), (BaseRoomModule)this.aiAgentModuleProvider.get(), (BaseRoomModule)this.h5RoomModuleProvider.get(), (BaseRoomModule)this.cocosCreatorModuleProvider.get(), new BaseRoomModule[]{(BaseRoomModule)this.cocos2dxModuleProvider.get(), (BaseRoomModule)this.videoModuleProvider.get(), (BaseRoomModule)this.classroomMediaModuleProvider.get(), (BaseRoomModule)this.audioModuleProvider.get(), (BaseRoomModule)this.handWritingModuleProvider.get(), (BaseRoomModule)this.resourceModuleProvider.get()});
        }

        /**
         * As in the app graph, the switch cases read sibling providers only at get() time. Order
         * therefore matters only for the delegate: setDelegate has to complete before anything
         * asks for the core controller.
         */
        private void initialize(final Activity activity) {
            // SingleCheck caches the first result without locking, unlike the DoubleCheck used
            // elsewhere. If two threads race on the first call, both get the same activity object,
            // since the case only converts the stored activity.
            this.activityProvider = SingleCheck.provider(new SwitchingProvider(this.appComponentImpl, this.activityRetainedCImpl, this.activityCImpl, 2));
            // RoomCoreModule and AIAgentModule depend on each other, so the core provider is set later.
            this.classroomCoreControllerProvider = new DelegateFactory();
            this.permissionModuleProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, this.activityRetainedCImpl, this.activityCImpl, 4));
            this.liveRoomModuleProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, this.activityRetainedCImpl, this.activityCImpl, 5));
            // Case 3 reads classroomCoreControllerProvider when get() runs, so it finds the
            // DelegateFactory assigned above rather than an unset field.
            this.aiAgentModuleProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, this.activityRetainedCImpl, this.activityCImpl, 3));
            // After this line the DelegateFactory forwards to a DoubleCheck of case 1, so there is
            // one core module per activity. Calling get() on the core before this line would fail,
            // because the delegate is not yet set.
            DelegateFactory.setDelegate(this.classroomCoreControllerProvider, DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, this.activityRetainedCImpl, this.activityCImpl, 1)));
            this.resourceModuleProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, this.activityRetainedCImpl, this.activityCImpl, 7));
            this.h5RoomModuleProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, this.activityRetainedCImpl, this.activityCImpl, 6));
            this.cocosCreatorModuleProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, this.activityRetainedCImpl, this.activityCImpl, 8));
            this.cocos2dxModuleProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, this.activityRetainedCImpl, this.activityCImpl, 9));
            // Id 11 (the media module) is assigned before id 10 here, but only the id decides the
            // switch case; the video and audio modules both take this one cached media module.
            this.classroomMediaModuleProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, this.activityRetainedCImpl, this.activityCImpl, 11));
            this.videoModuleProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, this.activityRetainedCImpl, this.activityCImpl, 10));
            this.audioModuleProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, this.activityRetainedCImpl, this.activityCImpl, 12));
            this.handWritingModuleProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, this.activityRetainedCImpl, this.activityCImpl, 13));
            // Id 0 is the manager over the whole module set; its first get() builds every room
            // module.
            this.roomModuleManagerProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, this.activityRetainedCImpl, this.activityCImpl, 0));
        }

        /**
         * Injects a new CocosCreatorPreviewViewModel built directly here, not one from the
         * view-model graph's maps, so each injection gets its own.
         */
        private CocosCreatorPreviewPage injectCocosCreatorPreviewPage(CocosCreatorPreviewPage instance) {
            PageViewModelInjector.injectViewModel(instance, this.cocosCreatorPreviewViewModel());
            return instance;
        }

        /**
         * The manager request builds every room module, including the core controller, so the next
         * core request returns that same cached object. The activity thus sees one core, both as
         * ClassroomCoreController and inside the manager's set.
         */
        private DemoClassroomActivity injectDemoClassroomActivity(DemoClassroomActivity instance) {
            ClassroomMembersInjector.injectAppInfoService(instance, (IAppInfoService)this.appComponentImpl.appInfoServiceProvider.get());
            ClassroomMembersInjector.injectClassroomModule(instance, (RoomModuleManager)this.roomModuleManagerProvider.get());
            ClassroomMembersInjector.injectCoreModule(instance, (ClassroomCoreController)this.classroomCoreControllerProvider.get());
            return instance;
        }

        /**
         * Passes the app-wide pre-download scheduler, so all HomeActivity instances share one
         * scheduler and its ClassroomResourceManager.
         */
        private HomeActivity injectHomeActivity2(HomeActivity instance) {
            HomeActivityMembersInjector.setPreDownloadScheduler(instance, (ClassroomPreDownloadScheduler)this.appComponentImpl.preDownloadSchedulerProvider.get());
            return instance;
        }

        /**
         * Both configuration activities and the application get the same VirtualEnvOverlay from
         * the app graph.
         */
        private ConfigureTestActivity injectConfigureTestActivity2(ConfigureTestActivity instance) {
            ConfigureTestActivityInjector.injectMVirtualEnvOverlay(instance, (VirtualEnvOverlay)this.appComponentImpl.userInfoServiceProvider.get());
            return instance;
        }

        /**
         * This is the same overlay that ConfigureTestActivity receives.
         */
        private EnvironmentConfigActivity injectEnvironmentConfigActivity2(EnvironmentConfigActivity instance) {
            EnvironmentConfigActivityInjector.injectMVirtualEnvOverlay(instance, (VirtualEnvOverlay)this.appComponentImpl.userInfoServiceProvider.get());
            return instance;
        }

        /**
         * Delegates to the helper; the page is modified in place.
         */
        @Override
        public void inject(CocosCreatorPreviewPage arg0) {
            this.injectCocosCreatorPreviewPage(arg0);
        }

        @Override
        public void injectActivity(DemoClassroomActivity arg0) {
            this.injectDemoClassroomActivity(arg0);
        }

        @Override
        public void injectHomeActivity(HomeActivity arg0) {
            this.injectHomeActivity2(arg0);
        }

        @Override
        public void injectConfigureTestActivity(ConfigureTestActivity arg0) {
            this.injectConfigureTestActivity2(arg0);
        }

        /**
         * Empty: no members of UserCenterActivity are set from this graph.
         */
        @Override
        public void inject(UserCenterActivity arg0) {
        }

        /**
         * Empty: LoginActivity receives nothing from this graph.
         */
        @Override
        public void injectLoginActivity(LoginActivity arg0) {
        }

        /**
         * Empty as well: EditUserInfoActivity gets no members here.
         */
        @Override
        public void inject(EditUserInfoActivity arg0) {
        }

        @Override
        public void injectEnvironmentConfigActivity(EnvironmentConfigActivity arg0) {
            this.injectEnvironmentConfigActivity2(arg0);
        }

        /**
         * A new builder per call; fragment graphs reuse this activity graph and do not get their
         * own room modules.
         */
        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentCBuilder(this.appComponentImpl, this.activityRetainedCImpl, this.activityCImpl);
        }

        /**
         * Serves the fourteen activity-level bindings (ids 0 to 13). Each case reads the activity
         * and other modules through this graph's providers.
         */
        private static final class SwitchingProvider implements Provider {
            private final AppComponentImpl appComponentImpl;
            private final ActivityRetainedCImpl activityRetainedCImpl;
            private final ActivityCImpl activityCImpl;
            private final int id;

            private SwitchingProvider(AppComponentImpl appComponentImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, int id) {
                this.appComponentImpl = appComponentImpl;
                this.activityRetainedCImpl = activityRetainedCImpl;
                this.activityCImpl = activityCImpl;
                this.id = id;
            }

            /**
             * Builds a fresh object per run; caching is done by the wrappers set in initialize.
             * For example, the first RoomModuleManager request runs case 0, which pulls the core
             * through case 1 and AIAgentModule through case 3; case 3 then gets the already cached
             * core.
             */
            @Override
            public Object get() {
                switch(this.id) {
                    case 0:
                        // The module set comes from getRoomModuleSet, so the manager sees exactly
                        // the twelve cached modules.
                        return new RoomModuleManager(this.activityCImpl.getRoomModuleSet());
                    case 1:
                        // AIAgentModule is passed as a DoubleCheck.lazy handle, so building the
                        // core does not build the agent module. The agent is created on the
                        // handle's first get() or when the module set asks for it, whichever comes
                        // first.
                        return new RoomCoreModule((FragmentActivity)this.activityCImpl.activityProvider.get(), DoubleCheck.lazy(this.activityCImpl.aiAgentModuleProvider), (RoomExitLogger)this.appComponentImpl.classroomLoggerProvider.get(), (CLogger)this.appComponentImpl.clogProvider.get());
                    case 2:
                        // Converts the stored Activity into the FragmentActivity that every module
                        // case in this switch receives.
                        return ActivityModule_ProvideFragmentActivityFactory.provideFragmentActivity(this.activityCImpl.activity);
                    case 3:
                        // Takes the core eagerly, which is what requires the DelegateFactory. The
                        // permission and live-room modules come as Lazy handles and are built only
                        // when first used or when the module set requests them.
                        return new AIAgentModule((FragmentActivity)this.activityCImpl.activityProvider.get(), (ClassroomCoreController)this.activityCImpl.classroomCoreControllerProvider.get(), DoubleCheck.lazy(this.activityCImpl.permissionModuleProvider), DoubleCheck.lazy(this.activityCImpl.liveRoomModuleProvider));
                    case 4:
                        return new PermissionModule((FragmentActivity)this.activityCImpl.activityProvider.get());
                    case 5:
                        // LiveRoomModule needs the core directly, so the first live-room request
                        // also creates the core if it does not exist yet.
                        return new LiveRoomModule((FragmentActivity)this.activityCImpl.activityProvider.get(), (ClassroomCoreController)this.activityCImpl.classroomCoreControllerProvider.get());
                    case 6:
                        // Lazy handles to the live-room and resource modules let H5RoomModule be
                        // created without forcing them; the CLogger is the shared app logger.
                        return new H5RoomModule((FragmentActivity)this.activityCImpl.activityProvider.get(), (ClassroomCoreController)this.activityCImpl.classroomCoreControllerProvider.get(), DoubleCheck.lazy(this.activityCImpl.liveRoomModuleProvider), DoubleCheck.lazy(this.activityCImpl.resourceModuleProvider), (CLogger)this.appComponentImpl.clogProvider.get());
                    case 7:
                        return new ResourceModule((FragmentActivity)this.activityCImpl.activityProvider.get(), (RoomResourceManager)this.appComponentImpl.appUtilsProvider.get());
                    case 8:
                        // Receives its own new CocosPreDownloadManager rather than a shared one,
                        // plus the app-wide IAppInfoService and CLogger.
                        return new CocosCreatorModule((FragmentActivity)this.activityCImpl.activityProvider.get(), this.activityCImpl.hostRoomHelper(), (IAppInfoService)this.appComponentImpl.appInfoServiceProvider.get(), DoubleCheck.lazy(this.activityCImpl.liveRoomModuleProvider), DoubleCheck.lazy(this.activityCImpl.resourceModuleProvider), (CLogger)this.appComponentImpl.clogProvider.get());
                    case 9:
                        return new Cocos2dxModule((FragmentActivity)this.activityCImpl.activityProvider.get(), DoubleCheck.lazy(this.activityCImpl.liveRoomModuleProvider));
                    case 10:
                        // The media module is cast to MediaBridgeInterface, so
                        // ClassroomMediaModule has to implement it. Video and audio (case 12)
                        // share that one cached media module.
                        return new VideoModule((FragmentActivity)this.activityCImpl.activityProvider.get(), (MediaBridgeInterface)this.activityCImpl.classroomMediaModuleProvider.get(), (CLogger)this.appComponentImpl.clogProvider.get());
                    case 11:
                        return new ClassroomMediaModule((FragmentActivity)this.activityCImpl.activityProvider.get());
                    case 12:
                        return new AudioModule((FragmentActivity)this.activityCImpl.activityProvider.get(), (MediaBridgeInterface)this.activityCImpl.classroomMediaModuleProvider.get());
                    case 13:
                        return new HandWritingModule((FragmentActivity)this.activityCImpl.activityProvider.get());
                    default:
                        // Ids outside 0 to 13 are never assigned in initialize; such an id throws
                        // on get().
                        throw new AssertionError(this.id);
                }
            }
        }
    }

    /**
     * Builds one fragment graph; a Fragment is required before build().
     */
    private static final class FragmentCBuilder implements FragmentComponentBuilder {
        private final AppComponentImpl appComponentImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private final ActivityCImpl activityCImpl;
        private Fragment fragment;

        private FragmentCBuilder(AppComponentImpl appComponentImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

        /**
         * Null is rejected immediately; the last fragment given is kept.
         */
        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
            this.fragment = (Fragment)Preconditions.checkNotNull(fragment);
            return this;
        }

        /**
         * Throws IllegalStateException when no fragment was set.
         */
        @Override
        public LoginViewModelBase build() {
            Preconditions.checkBuilderRequirement(this.fragment, Fragment.class);
            return new FragmentCImpl(this.appComponentImpl, this.activityRetainedCImpl, this.activityCImpl, this.fragment);
        }
    }

    /**
     * Fragment graph. It holds only references to its parent graphs, uses the activity graph for
     * view-model factories, and injects fragment members from app-wide singletons.
     */
    private static final class FragmentCImpl extends LoginViewModelBase {
        private final AppComponentImpl appComponentImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private final ActivityCImpl activityCImpl;
        private final FragmentCImpl fragmentCImpl = this;

        private FragmentCImpl(AppComponentImpl appComponentImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, Fragment fragment) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

        /**
         * Fragments reuse their activity's factory, so they see the same flag map and view-model
         * bindings as the activity.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return this.activityCImpl.getHiltInternalFactoryFactory();
        }

        /**
         * All LoginInputPhoneFragment instances receive the one app-wide ReviewModeLogic.
         */
        private LoginInputPhoneFragment injectLoginInputPhoneFragment2(LoginInputPhoneFragment instance) {
            LoginPhoneFragmentInjector.injectReviewModeLogic(instance, (ReviewModeLogic)this.appComponentImpl.reviewModeLogicProvider.get());
            return instance;
        }

        @Override
        public void injectLoginInputPhoneFragment(LoginInputPhoneFragment arg0) {
            this.injectLoginInputPhoneFragment2(arg0);
        }
    }

    /**
     * Both a SavedStateHandle and a ViewModelLifecycle are required before build().
     */
    private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
        private final AppComponentImpl appComponentImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private SavedStateHandle savedStateHandle;
        private ViewModelLifecycle viewModelCoordinator;

        private ViewModelCBuilder(AppComponentImpl appComponentImpl, ActivityRetainedCImpl activityRetainedCImpl) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        /**
         * Null is rejected at once; a later call replaces the handle.
         */
        @Override
        public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
            this.savedStateHandle = (SavedStateHandle)Preconditions.checkNotNull(handle);
            return this;
        }

        /**
         * Null is rejected at once; a later call replaces the lifecycle.
         */
        @Override
        public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle vmCoordinator) {
            this.viewModelCoordinator = (ViewModelLifecycle)Preconditions.checkNotNull(vmCoordinator);
            return this;
        }

        /**
         * Checks the handle first and then the lifecycle, each throwing IllegalStateException when
         * missing.
         */
        @Override
        public ViewModelFactoryBase build() {
            Preconditions.checkBuilderRequirement(this.savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(this.viewModelCoordinator, ViewModelLifecycle.class);
            return new ViewModelCImpl(this.appComponentImpl, this.activityRetainedCImpl, this.savedStateHandle, this.viewModelCoordinator);
        }
    }

    /**
     * View-model graph: it maps class-name strings to providers for eight view models. Nothing
     * here is cached, so each get() on a map value builds a new view model.
     */
    private static final class ViewModelCImpl extends ViewModelFactoryBase {
        private final ViewModelCImpl viewModelCImpl = this;
        private final AppComponentImpl appComponentImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        /**
         * These eight providers are bare SwitchingProviders with no DoubleCheck, unlike the
         * providers of the other graphs.
         */
        private Provider cocosCreatorViewModelProvider;
        private Provider configureTestViewModelProvider;
        private Provider demoClassroomViewModelProvider;
        private Provider editUserInfoViewModelProvider;
        private Provider environmentConfigViewModelProvider;
        private Provider homeViewModelProvider;
        private Provider nicknameInputViewModelProvider;
        private Provider userCenterViewModelProvider;

        private ViewModelCImpl(AppComponentImpl appComponentImpl, ActivityRetainedCImpl activityRetainedCImpl, final SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelCoordinatorParam) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.initialize(savedStateHandleParam, viewModelCoordinatorParam);
        }

        /**
         * A new repository per call, with the API service from ApiServiceProvider and the app-wide
         * host info.
         */
        private ClassroomRepository classroomRepository() {
            return new ClassroomRepository(ApiServiceProvider.provideApiService(), (IHostInfo)this.appComponentImpl.hostInfoProvider.get());
        }

        /**
         * A new logger per call, around the shared CLogger.
         */
        private EnterRoomMonitorLogger enterRoomMonitorLogger() {
            return new EnterRoomMonitorLogger((CLogger)this.appComponentImpl.clogProvider.get());
        }

        /**
         * The eight ids map one-to-one onto the eight fields. Ids 6 and 7 are user center and
         * nickname input, which the map lists in the opposite order, but each key points at a
         * field, so that order does not matter.
         */
        private void initialize(final SavedStateHandle savedStateHandleParam, final ViewModelLifecycle viewModelCoordinatorParam) {
            this.cocosCreatorViewModelProvider = new SwitchingProvider(this.appComponentImpl, this.activityRetainedCImpl, this.viewModelCImpl, 0);
            this.configureTestViewModelProvider = new SwitchingProvider(this.appComponentImpl, this.activityRetainedCImpl, this.viewModelCImpl, 1);
            this.demoClassroomViewModelProvider = new SwitchingProvider(this.appComponentImpl, this.activityRetainedCImpl, this.viewModelCImpl, 2);
            this.editUserInfoViewModelProvider = new SwitchingProvider(this.appComponentImpl, this.activityRetainedCImpl, this.viewModelCImpl, 3);
            this.environmentConfigViewModelProvider = new SwitchingProvider(this.appComponentImpl, this.activityRetainedCImpl, this.viewModelCImpl, 4);
            this.homeViewModelProvider = new SwitchingProvider(this.appComponentImpl, this.activityRetainedCImpl, this.viewModelCImpl, 5);
            this.userCenterViewModelProvider = new SwitchingProvider(this.appComponentImpl, this.activityRetainedCImpl, this.viewModelCImpl, 6);
            this.nicknameInputViewModelProvider = new SwitchingProvider(this.appComponentImpl, this.activityRetainedCImpl, this.viewModelCImpl, 7);
        }

        /**
         * Rebuilt on each call and wrapped by LazyClassKeyMap, as the flag map is.
         * NicknameInputViewModelNames.className is the one key constant that both maps use.
         */
        @Override
        public Map getHiltViewModelMap() {
            return LazyClassKeyMap.of(ImmutableMap.<String, Provider>builderWithExpectedSize(8).put(CocosCreatorViewModelClassName.className, this.cocosCreatorViewModelProvider).put(ConfigureTestViewModelName.configureTestViewModelClassName, this.configureTestViewModelProvider).put(DemoClassroomViewModelPath.className, this.demoClassroomViewModelProvider).put(EditUserInfoViewModelNames.className, this.editUserInfoViewModelProvider).put(EnvironmentConfigViewModelName.environmentConfigViewModelClassName, this.environmentConfigViewModelProvider).put(HomeViewModelNames.viewModelClassName, this.homeViewModelProvider).put(NicknameInputViewModelNames.className, this.nicknameInputViewModelProvider).put(UserCenterViewModelNames.className, this.userCenterViewModelProvider).build());
        }

        /**
         * Empty: none of the eight view models is registered for assisted creation.
         */
        @Override
        public Map getHiltViewModelAssistedMap() {
            return ImmutableMap.of();
        }

        /**
         * Dispatches on the id set in initialize. A case can reach app-wide singletons but not
         * activity-level room modules, since this graph holds no activity graph.
         */
        private static final class SwitchingProvider implements Provider {
            private final AppComponentImpl appComponentImpl;
            private final ActivityRetainedCImpl activityRetainedCImpl;
            private final ViewModelCImpl viewModelCImpl;
            private final int id;

            private SwitchingProvider(AppComponentImpl appComponentImpl, ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
                this.appComponentImpl = appComponentImpl;
                this.activityRetainedCImpl = activityRetainedCImpl;
                this.viewModelCImpl = viewModelCImpl;
                this.id = id;
            }

            /**
             * For example, a lookup of the home view model's class name returns the provider with
             * id 5, whose get() runs case 5 and returns a new HomeViewModel over a new
             * UserInfoRepository.
             */
            @Override
            public Object get() {
                switch(this.id) {
                    case 0:
                        return new CocosCreatorViewModel();
                    case 1:
                        // Every ConfigureTestViewModel gets the app-wide ConfigureTestStateHolder,
                        // so state kept there outlives any single view model.
                        return new ConfigureTestViewModel((ConfigureTestStateHolder)this.appComponentImpl.configureTestViewModelFactoryProvider.get());
                    case 2:
                        // Mixes per-call objects (a new ClassroomRepository, RoomErrorLogger and
                        // EnterRoomMonitorLogger) with the app-wide RoomExitLogger that the
                        // activity graph's core module also receives.
                        return new DemoClassroomViewModel(this.viewModelCImpl.classroomRepository(), new RoomErrorLogger(), this.viewModelCImpl.enterRoomMonitorLogger(), (RoomExitLogger)this.appComponentImpl.classroomLoggerProvider.get());
                    case 3:
                        // Three new repositories per view model, none shared with other view
                        // models.
                        return new EditUserInfoViewModel(new UserInfoRepository(), new DistrictListRepository(), new UploadImageRepository());
                    case 4:
                        // All EnvironmentConfigViewModel instances share the app-wide
                        // EnvironmentConfigRepository.
                        return new EnvironmentConfigViewModel((EnvironmentConfigRepository)this.appComponentImpl.environmentConfigRepositoryProvider.get());
                    case 5:
                        // Cases 5 to 7 each build their own UserInfoRepository, so the home,
                        // user-center and nickname view models never share a repository instance.
                        return new HomeViewModel(new UserInfoRepository());
                    case 6:
                        return new UserCenterViewModel(new UserInfoRepository());
                    case 7:
                        return new NicknameInputViewModel(new UserInfoRepository());
                    // Ids outside 0 to 7 are never assigned in initialize and throw here.
                    default:
                        throw new AssertionError(this.id);
                }
            }
        }
    }
}
