/*
 * Creates the AI agent manager at init, registers it with the initialization service, and watches
 * room state together with audio permission. The agent listens only while the server is ready and
 * permission is granted, and stops otherwise. The remaining controller methods delegate to the
 * manager, so onInit must run before any of them.
 */
package com.vallenix.horizon.live.classroom.live

import liveroom.LiveRoomModule as ServiceInitializer
import androidx.fragment.app.FragmentActivity
import app.log2.AppLog
import com.vallenix.horizon.live.classroom.module.BaseRoomModule
import com.vallenix.horizon.live.classroom.module.core.ClassroomCoreController
import com.vallenix.horizon.live.classroom.module.core.RoomState
import com.vallenix.horizon.live.classroom.module.permission.PermissionStateProvider
import com.vallenix.horizon.live.classroom.repository.AIAgentInfo
import dagger.Lazy
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * AI智能体模块
 *
 * 负责管理AI Agent相关功能的初始化和生命周期：
 * - 在onInit阶段初始化并注册AIAgentManager实现
 * - 在服务器准备就绪且音频权限获得时启动AIAgent
 * - 在模块销毁时释放AIAgent资源
 */
class AIAgentModule(
    activity: FragmentActivity,
    private val coreService: ClassroomCoreController,
    private val permissionService: Lazy<PermissionStateProvider>,
    private val initializationService: Lazy<ServiceInitializer>,
) : BaseRoomModule(activity), LiveRoomController {
    /**
     * This is lateinit and is assigned only in onInit, so calling onDestroy, isActive or the other
     * delegates before onInit throws UninitializedPropertyAccessException.
     */
    private lateinit var aiAgentManager: AIAgentManager

    override fun onInit() {
        aiAgentManager = AIAgentManager(coreService, classroomService)
        initializationService.get().register(aiAgentManager)
        // Collection runs in lifecycleScope and ends when that scope is cancelled.
        lifecycleScope.launch {
            // combine emits only after both flows have produced a value, so nothing starts until
            // room state and permission state are both known.
            combine(
                coreService.state.map { it is RoomState.ServerReady },
                permissionService.get().permissionState,
            ) { isServerReady, audioGranted ->
                AppLog.info(TAG, "isServerReady=$isServerReady, audioGranted=$audioGranted")
                // distinctUntilChanged passes only transitions, for example false→true→true→false
                // gives one start and one stop.
                isServerReady && audioGranted
            }.distinctUntilChanged().collect { shouldStart ->
                if (shouldStart) {
                    aiAgentManager.startListening()
                } else {
                    aiAgentManager.stopListening()
                }
            }
        }
    }

    override fun onDestroy() {
        aiAgentManager.release()
    }

    override fun bindRepository(info: AIAgentInfo) {
        aiAgentManager.bindRepository(info)
    }

    override fun isActive(): Boolean = aiAgentManager.isActive()

    override fun release() {
        aiAgentManager.release()
    }

    companion object {
        private const val TAG = "AIAgentModule"
    }
}
