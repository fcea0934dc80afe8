/*
 * Wires a Cocos layer into the classroom screen. onInit builds the bridge, the download presenter
 * and the manager around one shared view model and registers the bridge and presenter with the
 * injected service. It then downloads each new Cocos node that appears in the page data. bindView
 * shows the container each time the view model's show flag turns true, and onDestroy releases
 * downloads and stops playback. onInit must run before bindView and onDestroy, because both read
 * fields that only onInit assigns.
 */
package com.vallenix.horizon.live.classroom.layer.cocos_2dx

import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import selrilin.CocosPresenter
import com.vallenix.horizon.live.classroom.layer.cocos_2dx.data.CocosNode
import com.vallenix.horizon.live.classroom.logger.EnterRoomMonitorSection
import com.vallenix.horizon.live.classroom.logger.EnterRoomMonitorTimePoint
import com.vallenix.horizon.live.classroom.module.BindingAwareModule
import com.vallenix.horizon.live.classroom.module.ClassroomBindingHolder
import com.vallenix.horizon.live.classroom.viewmodel.manager.Cocos2dxManager
import liveroom.LiveRoomModule as InitializationService
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import dagger.Lazy as ServiceProvider

class Cocos2dxModule(
    activity: FragmentActivity,
    private val initializationService: ServiceProvider<InitializationService>
) : BindingAwareModule(activity) {
    companion object {
        const val bufferSize = 8
    }

    /**
     * These lateinit fields are set only in onInit, so reading them before onInit throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cocos2dxDownloadManager: CocosPresenter

    private lateinit var cocos2dxManager: Cocos2dxManager

    private lateinit var cocos2dxBridge: Cocos2dxBridge

    /**
     * The view model is scoped to the activity, so the presenter, the manager and this module all
     * share one instance and its show flag.
     */
    private val viewModel by activity.viewModels<Cocos2dxViewModel>()

    override fun onInit() {
        // The bridge is built first because the presenter and the manager both take it.
        cocos2dxBridge = Cocos2dxBridge(classroomService)
        cocos2dxDownloadManager = CocosPresenter(viewModel, classroomService, cocos2dxBridge)
        cocos2dxManager =
            Cocos2dxManager(viewModel, classroomService, cocos2dxDownloadManager, cocos2dxBridge)
        initializationService.get().register(cocos2dxBridge)
//        级联初始化一些service
        initializationService.get().register(cocos2dxDownloadManager)

        lifecycleScope.launch {
            // Null data is dropped, and distinctUntilChanged skips data equal to the last one, so
            // other UI-state changes do not start the download again.
            classroomService.uiStateFlow
                .map { it.pageData.cocos2dxData }
                .filterNotNull()
                .distinctUntilChanged()
                .collect {
                    downloadNode(it.cocosNode)
                }
        }
    }

    fun downloadNode(node: CocosNode?) {
        // A null node returns before the monitor section starts.
        if (node == null) {
            return
        }
        classroomService.monitorLogger.start(EnterRoomMonitorSection.Cocos2dx)
        cocos2dxDownloadManager.loadNodes(listOf(node))
    }


    override fun bindView(ui: ClassroomBindingHolder) {
        cocos2dxManager.registerLifecycle(lifecycle)

        lifecycleScope.launch {
            // StateFlow first delivers its current value, false at start. False values are ignored
            // here, so hiding is not handled in this collector.
            viewModel.show.collect {
                if (it) {
                    classroomService.monitorLogger.recordTimePoint(
                        EnterRoomMonitorSection.Cocos2dx,
                        EnterRoomMonitorTimePoint.StartLoad
                    )
                    cocos2dxManager.show(activity, ui.binding.cocos2dxContainer)
                }
            }
        }
    }

    override fun onDestroy() {
        cocos2dxDownloadManager.releaseAll()
        cocos2dxBridge.stopCocosPlaying()
    }
}
