/*
 * Tracks one user action inside a parent RUM node, counting resources and errors until the action
 * ends, then emits one ActionEvent built from the parent's context. The action ends in one of
 * several ways: immediately for application start, on a stop-view, attributes, update or
 * loading-end event passed to handleEvent, or when the timeout fires for non-discrete actions.
 * After it ends, handleEvent returns null so the owner can drop the node. The shared active flag
 * keeps later events, and the timeout, from sending a second event.
 */
package com.cytavel.octopus.android.rum.internal.node

import com.cytavel.octopus.android.internal.EventReceiver
import com.cytavel.octopus.android.internal.SerializedEvent
import com.cytavel.octopus.android.internal.schedule
import com.cytavel.octopus.android.rum.ActionType
import com.cytavel.octopus.android.rum.internal.GlobalAttributesProvider
import com.cytavel.octopus.android.rum.internal.RumContext
import com.cytavel.octopus.android.rum.internal.RumEvent
import com.cytavel.octopus.android.rum.internal.TimeProvider
import com.cytavel.octopus.android.rum.internal.model.ActionEvent
import com.cytavel.octopus.android.rum.internal.model.Application
import com.cytavel.octopus.android.rum.internal.model.Connectivity
import com.cytavel.octopus.android.rum.internal.model.Context
import com.cytavel.octopus.android.rum.internal.model.Device
import com.cytavel.octopus.android.rum.internal.model.Os
import com.cytavel.octopus.android.rum.internal.model.User
import java.util.UUID
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * When sendEnabled is false the node still counts and ends as usual but never hands an event to
 * eventReceiver.
 */
internal class ActionNode(
    private val parent: RumNode,
    private val startTimeStamp: TimeProvider,
    private val attributes: MutableMap<String, Any?>,
    var name: String,
    var type: ActionType,
    private val isDiscrete: Boolean,
    private val globalAttributesProvider: GlobalAttributesProvider,
    private val eventReceiver: EventReceiver,
    private val sendEnabled: Boolean,
    private val executor: ScheduledExecutorService
) : RumNode {
    /**
     * Random per node, and sent as the only element of the action id list.
     */
    val actionId = UUID.randomUUID().toString()
    /**
     * Cleared on every ending path before sendAction, which is what makes an ending happen at most
     * once.
     */
    private var active = true
    private var resourceCount = 0L
    private var errorCount = 0L


    init {
        // Application start is reported as soon as the node is built and never accepts events,
        // since active is already false when handleEvent is first called.
        if (type == ActionType.APPLICATION_START) {
            active = false
            sendAction()
        } else if (!isDiscrete) {
            // Discrete actions get no timer, so they end only through the terminating events.
            executor.schedule(ACTION_TIMEOUT_MS, TimeUnit.MILLISECONDS) {
                finishOnTimeout(this)
            }
        }
    }

    override fun getRumContext(): RumContext = parent.getRumContext()

    /**
     * Returns this while the action is still open and null once it has ended, whether it ended
     * before this call or during it.
     */
    fun handleEvent(event: RumEvent): ActionNode? {
        if (!active) return null

        when (event) {
            is RumEvent.ResourceEvent2 -> onResourceEvent(event)
            is RumEvent.ErrorEvent2 -> onErrorEvent(event)
            is RumEvent.StopViewEvent -> onTerminate(event)
            is RumEvent.AttributesEvent -> onComplete(event)
            is RumEvent.ActionEvent2 -> onLoadingEnd(event)
            is RumEvent.UpdateEvent -> onUpdate(event)
            else -> Unit
        }
        // Re-reads active because the handler above may have just ended the action.
        return if (active) this else null
    }

    /**
     * A discrete action ignores this event and stays open.
     */
    private fun onLoadingEnd(@Suppress("UNUSED_PARAMETER") event: RumEvent.ActionEvent2) {
        if (!isDiscrete) {
            active = false
            sendAction()
        }
    }

    private fun onResourceEvent(@Suppress("UNUSED_PARAMETER") event: RumEvent.ResourceEvent2) {
        resourceCount++
    }

    private fun onTerminate(@Suppress("UNUSED_PARAMETER") event: RumEvent.StopViewEvent) {
        active = false
        sendAction()
    }

    /**
     * Incoming attributes overwrite existing ones with the same key, and the new name and type are
     * what the sent event reports.
     */
    private fun onUpdate(event: RumEvent.UpdateEvent) {
        active = false
        attributes.putAll(event.attributes)
        this.name = event.name
        this.type = event.type
        sendAction()
    }

    private fun onErrorEvent(@Suppress("UNUSED_PARAMETER") event: RumEvent.ErrorEvent2) {
        errorCount++
    }

    private fun onComplete(@Suppress("UNUSED_PARAMETER") event: RumEvent.AttributesEvent) {
        active = false
        sendAction()
    }

    /**
     * Returns without sending when sendEnabled is false, but callers have already marked the
     * action inactive.
     */
    private fun sendAction() {
        if (!sendEnabled) return
        // Every value is read into a local here so the lambda below sees the state as of this
        // call, even if it runs later.
        val rumContext = getRumContext()
        val eventTimestamp = startTimeStamp.getUtcTimeStampMs()
        // On a key clash the global attribute wins, because the right-hand map of plus takes
        // precedence: attributes k=1 with global k=2 gives k=2.
        val additionalAttributes = attributes + globalAttributesProvider.getAttributes()
        val eventTarget = name
        val eventErrorCount = errorCount
        val eventResourceCount = resourceCount
        // Used as an expression, so a new ActionType constant fails to compile until it gets a
        // branch here.
        val eventActionType = when (type) {
            ActionType.TAP -> ActionEvent.ActionType.TAP
            ActionType.SCROLL -> ActionEvent.ActionType.SCROLL
            ActionType.SWIPE -> ActionEvent.ActionType.SWIPE
            ActionType.BACK -> ActionEvent.ActionType.BACK
            ActionType.CUSTOM -> ActionEvent.ActionType.CUSTOM
            ActionType.APPLICATION_START -> ActionEvent.ActionType.APPLICATION_START
        }
        var eventLoadingTime = 0L
        // Only discrete and application-start actions report a loading time, measured in device
        // nanoseconds from the start; all others send 0.
        if (isDiscrete || type == ActionType.APPLICATION_START) {
            eventLoadingTime = TimeProvider.getDeviceTimestampNs() - startTimeStamp.getDeviceTimestampNs()
        }

        eventReceiver.sendEvent { info ->
            val event = ActionEvent(
                date = eventTimestamp,
                application = Application(rumContext.applicationId),
                service = info.serviceName,
                version = info.version,
                buildVersion = info.buildId,
                session = ActionEvent.Session(rumContext.sessionId),
                view = ActionEvent.View(rumContext.viewId, url = rumContext.viewUrl, name = rumContext.viewName),
                usr = User(info.userInfo.id, info.userInfo.name),
                connectivity = Connectivity
                    .fromNetworkInfo(info.networkInfo),
                sourceType = info.sdkVersion,
                context = Context(
                    additionalAttributes
                ),
                os = Os.fromDeviceInfo(info.deviceInfo),
                device = Device.fromDeviceInfo(info.deviceInfo),
                action = ActionEvent.Action(
                    id = listOf(actionId),
                    type = eventActionType,
                    loadingTime = eventLoadingTime,
                    target = ActionEvent.Target(eventTarget),
                    error = ActionEvent.Error(eventErrorCount),
                    resource = ActionEvent.Resource(eventResourceCount)
                )
            )
            SerializedEvent(bytes = event.toJson().toByteArray())
        }
    }

    companion object {
        private const val ACTION_TIMEOUT_MS = 100L

        /**
         * Skips an action that already ended through an event, so a late timer fires no second
         * send.
         */
        private fun finishOnTimeout(action: ActionNode) {
            if (action.active) {
                action.active = false
                action.sendAction()
            }
        }
    }
}
