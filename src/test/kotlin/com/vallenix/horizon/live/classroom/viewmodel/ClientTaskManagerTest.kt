/*
 * Checks that ClientTaskManager calls onAllReady once every added task reports Ready, and calls
 * onError with the task whose state becomes an error. Tasks are added before startMonitoring.
 * States change by writing each task's MutableStateFlow directly. The Unconfined dispatcher
 * resumes work on the writing thread, so each assertion already sees the callbacks' effects.
 */
package com.vallenix.horizon.live.classroom.viewmodel

import com.vallenix.horizon.live.classroom.logger.ClassroomErrorCode
import com.vallenix.horizon.live.classroom.logger.EnterRoomMonitorSection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class ClientTaskManagerTest {

    /**
     * Starts in Init; fail() moves its flow to an error carrying the first error code.
     */
    private class Task : ErrorStateHolder {
        override val monitorSection: EnterRoomMonitorSection = EnterRoomMonitorSection.values().first()
        override val stateFlow = MutableStateFlow<ClassroomState>(ClassroomState.Init)
        fun fail() = stateFlow.updateError(ClassroomErrorCode.values().first())
    }

    private val scope = CoroutineScope(Dispatchers.Unconfined)

    @Test
    fun entersOnceEveryTaskIsReady_andTheFirstFailingTaskEndsTheEntry() {
        val manager = ClientTaskManager(scope)
        val web = Task()
        val cocos = Task()
        manager.addTask(web)
        manager.addTask(cocos)
        var ready = 0
        val failed = mutableListOf<ErrorStateHolder>()
        manager.startMonitoring(onAllReady = { ready++ }, onError = { failed += it })

        web.stateFlow.value = ClassroomState.Ready
        assertEquals(0, ready)
        cocos.stateFlow.value = ClassroomState.Ready
        assertEquals(1, ready)

        // An error wins even while another task is still starting.
        web.stateFlow.value = ClassroomState.Init
        cocos.fail()
        assertEquals(1, ready)
        assertSame(cocos, failed.single())
        scope.cancel()
    }
}
