/*
 * Turns engine action-status callbacks into classroom events. The role comes from byte 1 of
 * extraData: role 0 becomes a ClassroomOffsetEvent, and other non-negative roles become a phonemes
 * bridge message. lastRole, lastAction and activeRole carry over between callbacks and are
 * compared before being updated at the end of each call. A switch away from a known role first
 * sends that role a stop (action 0, duration 0). A non-zero action for a role that is not yet
 * active emits a ClassroomSizeEvent with the old and new roles.
 */
package com.vallenix.horizon.live.classroom.live

import com.vallenix.horizon.live.classroom.module.BridgeMessageFactory
import com.vallenix.horizon.live.classroom.module.ClassroomOffsetEvent
import com.vallenix.horizon.live.classroom.module.ClassroomRoomCallbacks
import com.vallenix.horizon.live.classroom.module.ClassroomSizeEvent
import com.velvovan.engine.api.YLAIActionCallback
import com.velvovan.engine.api.YLAIActionStatus
import proto.horizon.bridge.common.HorizonRTCPhonemesMessage
import proto.horizon.bridge.creator.HorizonNativeToCreatorMessageType
import app.log2.AppLog

/**
 * AI Agent 语音动作处理器
 *
 * 负责处理来自 AI Agent 的语音动作回调：
 * - 角色状态变化
 * - 音素数据上报
 * - 多角色交互协调
 *
 * @property classroomService 教室服务回调
 */
internal class AIAgentPhonemesReporter(
    private val classroomService: ClassroomRoomCallbacks,
) : YLAIActionCallback {
    /**
     * -1 means no role has been seen yet, and isRoleChanged skips the stop step in that case.
     */
    private var lastRole: Int = -1

    /**
     * 0 means stopped; this value is read only to detect start and stop transitions for logging.
     */
    private var lastAction: Int = 0

    // 当前激活的对话角色
    private var activeRole: Int = -1

    /**
     * 动作回调
     *
     * 参数说明:
     * - actionType: 动作类型 (0=停止)
     * - extraData: byte[1] 为 RoleID (角色ID)
     * - durationMs: 动作时长毫秒
     */
    override fun onActionStatus(status: YLAIActionStatus) {
        val actionType = status.actionType
        val role = extractRole(status)
        val duration = status.durationMs

        logActionStatus(role, actionType, duration)

        // 检查角色是否变化
        if (isRoleChanged(role)) {
            // Example: lastRole 2 and a new role 3 first send a phonemes stop for role 2. A
            // callback with no role byte (-1) also stops the last role.
            stopLastRole()
        }

        // 检查是否激活新角色
        if (isNewActiveRole(role, actionType)) {
            // The old activeRole is passed before it is reassigned, and on the first activation it
            // is -1. activeRole is never reset on stop, so restarting the same role emits no new
            // event.
            sendActiveRoleChange(activeRole, role)
            activeRole = role
        }

        // 分发音素/动作数据
        dispatchPhoneme(role, actionType, duration)

        // 更新状态
        lastRole = role
        // This is updated after dispatch so that stopLastRole and the next callback's checks see
        // the previous values.
        lastAction = actionType
    }

    /**
     * 从 ExtraData 中提取角色 ID
     */
    private fun extractRole(status: YLAIActionStatus): Int {
        // Byte.toInt() sign-extends, so a byte at or above 0x80 gives a negative role that is
        // treated like a missing one, for example 0xFF becomes -1.
        return status.extraData.getOrNull(1)?.toInt() ?: -1
    }

    /**
     * 检查角色是否变化
     */
    private fun isRoleChanged(role: Int): Boolean {
        return lastRole != -1 && lastRole != role
    }

    /**
     * 检查是否激活新角色
     */
    private fun isNewActiveRole(role: Int, actionType: Int): Boolean {
        return role >= 0 && activeRole != role && actionType != 0
    }

    /**
     * 记录动作状态变化日志
     */
    private fun logActionStatus(role: Int, actionType: Int, duration: Int) {
        val isStart = lastAction == 0 && actionType != 0
        val isStop = lastAction != 0 && actionType == 0
        val isRoleChanged = lastRole != role

        // Logging happens only on a start, a stop or a role change, so repeated updates for the
        // same ongoing action stay silent.
        if (isStart || isStop || isRoleChanged) {
            AppLog.debug(TAG, "onActionStatus:role=$role, action=$actionType, duration=$duration")
        }
    }

    /**
     * 分发音素/动作数据
     *
     * @param role 角色 ID
     * @param actionType 动作类型
     * @param duration 持续时间
     */
    private fun dispatchPhoneme(role: Int, actionType: Int, duration: Int) {
        // Negative roles, whether missing or sign-extended, produce no event at all.
        if (role < 0) {
            return
        }

        when (role) {
            0 -> sendRoleMessage(actionType, duration)
            else -> sendPhonemesMessage(role, actionType, duration)
        }
    }

    /**
     * 发送音素消息到 Creator
     */
    private fun sendPhonemesMessage(role: Int, actionType: Int, duration: Int) {
        val msg = HorizonRTCPhonemesMessage.newBuilder()
            .setRole(role)
            .setAction(actionType)
            .setDuration(duration)
            .build()

        // The event is built with enabled set to false.
        classroomService.dispatchEvent(
            BridgeMessageFactory.createCreatorEvent(
                type = HorizonNativeToCreatorMessageType.RTC_PHONEMES_MESSAGE,
                payload = msg,
                enabled = false
            )
        )
    }

    /**
     * 发送角色 0（2dx 老师）的音素事件
     */
    private fun sendRoleMessage(action: Int, durationMs: Int) {
        // Role 0 events carry no role id, only the action and its duration.
        val event = ClassroomOffsetEvent(action, durationMs)
        classroomService.dispatchEvent(event)
    }

    /**
     * 发送活动角色变更事件
     */
    private fun sendActiveRoleChange(oldRole: Int, newRole: Int) {
        AppLog.debug(TAG, "Active Role changed: from=$oldRole, to=$newRole")
        classroomService.dispatchEvent(ClassroomSizeEvent(oldRole, newRole))
    }

    /**
     * 发送上一个角色停止事件
     */
    private fun stopLastRole() {
        // This runs before lastRole is overwritten, so the stop goes to the previous role.
        AppLog.debug(TAG, "Role changed, send stop message to last role: $lastRole")
        // 角色改变，发送上一个角色的停止消息
        dispatchPhoneme(lastRole, 0, 0)
    }

    companion object {
        private const val TAG = "AIAgentPhonemes"
    }
}
