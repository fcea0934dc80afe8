/*
 * Tracks one network resource, identified by its key, from start until it emits a single RUM
 * resource event or a network error event. The owner passes every RumEvent to handleEvent, which
 * ignores events for other keys and returns this node while it is still pending or null once it
 * has finished. The stop, loaded and phase events set flags that decide whether the loaded event
 * can report at once or must wait for the phase timings. Each send builds the event inside a
 * lambda given to the EventReceiver, which supplies the SDK context.
 */
package com.cytavel.octopus.android.rum.internal.node

import com.cytavel.octopus.android.internal.EventReceiver
import com.cytavel.octopus.android.internal.SerializedEvent
import com.cytavel.octopus.android.rum.ResourceKind
import com.cytavel.octopus.android.rum.ResourceMethod
import com.cytavel.octopus.android.rum.internal.GlobalAttributesProvider
import com.cytavel.octopus.android.rum.internal.RumContext
import com.cytavel.octopus.android.rum.internal.RumEvent
import com.cytavel.octopus.android.rum.internal.TimeProvider
import com.cytavel.octopus.android.rum.internal.model.Application
import com.cytavel.octopus.android.rum.internal.model.Connectivity
import com.cytavel.octopus.android.rum.internal.model.Context
import com.cytavel.octopus.android.rum.internal.model.Device
import com.cytavel.octopus.android.rum.internal.model.ErrorEvent
import com.cytavel.octopus.android.rum.internal.model.Os
import com.cytavel.octopus.android.rum.internal.model.ResourceEvent
import com.cytavel.octopus.android.rum.internal.model.User
import com.cytavel.octopus.android.rum.internal.utils.toStackTraceString
import timing.ResourceTimings
import java.util.UUID
import java.util.concurrent.ScheduledExecutorService

/**
 * The start TimeProvider is the reference for both the event date and the duration. The attributes
 * map is changed in place: loaded and error events merge into it, and sendResourceEvent removes
 * the trace and span entries from it.
 */
internal class ResourceNode(
    private val parentNode: RumNode,
    private val resourceStartTimeStamp: TimeProvider,
    private val key: String,
    private val method: ResourceMethod,
    private val url: String,
    private val attributes: MutableMap<String, Any?>,
    private val globalAttributesProvider: GlobalAttributesProvider,
    private val eventReceiver: EventReceiver,
    private val trackingEnabled: Boolean,
    private val executor: ScheduledExecutorService
) : RumNode {

    /**
     * Cleared just before the one event is sent. After that, handleEvent drops every event and
     * returns null.
     */
    private var active: Boolean = true
    /**
     * The reference is read once at construction, so later changes to the parent's rumContext
     * property do not reach this node.
     */
    override val rumContext: RumContext = parentNode.rumContext

    // 标识是否收到代表请求完成的事件 RumEvent.ResourceStopEvent
    var stopReceived = false
    // 标识是否收到代表请求加载完成事件 RumEvent.ResourceLoadedEvent.
    var loadReceived = false
    // Set once the phase event for this key has arrived.
    private var phaseReceived = false

    /**
     * These defaults are replaced by onLoadedEvent before any resource event is sent, because
     * sendResourceEvent only runs after loadReceived is set.
     */
    var size: Long = -1
    var kind = ResourceKind.NATIVE
    var statusCode: Int = 0

    // 收集资源各阶段网络请求耗时
    var resourceTimings: ResourceTimings? = null

    /**
     * Returns this node while it is still waiting and null once an event has been sent. A non-null
     * result tells the caller to keep passing events to it.
     */
    fun handleEvent(event: RumEvent): ResourceNode? {
        if (!active) return null

        when (event) {
            is RumEvent.ResourceLoadedEvent -> onLoadedEvent(event)
            is RumEvent.ErrorEvent2 -> handleErrorEvent(event)
            is RumEvent.ResourceStopEvent -> {
                // A stop only makes the node wait if the phase timings have not arrived yet. After
                // the phase event, a stop is ignored, so the later loaded event sends at once.
                if (key == event.key && !phaseReceived) {
                    stopReceived = true
                }
            }
            is RumEvent.ResourcePhaseEvent -> onPhaseEvent(event)
        }

        // For example, a matching loaded event with no earlier stop sets active to false, so this
        // returns null.
        return takeIf { active }
    }

    /**
     * Handles the order stop, then loaded, then phase. The loaded event was held back, and this
     * call sends it with the stored status, size and kind. The phase event's time is used as the
     * end of the duration.
     */
    fun onPhaseEvent(event: RumEvent.ResourcePhaseEvent) {
        if (event.key != key) return
        
        // Clearing the flag means a loaded event that comes after this one no longer waits.
        stopReceived = false
        phaseReceived = true
        resourceTimings = event.resourceTimings
        if (loadReceived) {
            active = false
            sendResourceEvent(statusCode, size, kind, event.timeProvider)
        }
    }

    /**
     * Stores the result even when it cannot send yet, so onPhaseEvent can send it later. Incoming
     * attributes overwrite existing keys of the same name.
     */
    fun onLoadedEvent(event: RumEvent.ResourceLoadedEvent) {
        if (event.key != key) return

        loadReceived = true
        attributes.putAll(event.attributes)
        statusCode = event.statusCode
        size = event.size
        kind = event.kind

        // Without a stop, or after a phase event has cleared it, the resource is sent now without
        // waiting. If a stop came first, the send waits for the phase event.
        if (!stopReceived) {
            active = false
            sendResourceEvent(statusCode, size, kind, event.timeProvider)
        }
    }

    /**
     * An error for this key ends the node at once, even if a loaded or phase event is still
     * pending. No resource event is sent afterwards.
     */
    private fun handleErrorEvent(event: RumEvent.ErrorEvent2) {
        if (event.key != key) return

        // The node is deactivated even when tracking is disabled and nothing is sent.
        active = false
        attributes.putAll(event.attributes)
        sendErrorEvent(event)

    }

    fun sendErrorEvent(event: RumEvent.ErrorEvent2) {
        // 如果用户已关闭采集范围，则直接返回
        if (!trackingEnabled) return

        val currentRumContext = rumContext
        // The date is the resource start time, not the time the error happened.
        val currentTimestamp = resourceStartTimeStamp.getUtcTimeStampMs()
        // This creates a new map. On a key clash, the global attribute wins over the resource's
        // own attribute.
        val additionalAttributes = (attributes + globalAttributesProvider.getGlobalAttributes())
        val errorSource = ErrorEvent.ErrorSource.NETWORK
        // RUM 的关联信息
        val errorAction = currentRumContext.actionId?.let {
            // This is null when the context has no current action. Otherwise it is a list holding
            // just that action id.
            ErrorEvent.Action(listOf(it))
        }

        // the event is built lazily from the SDK context handed over by the receiver
        eventReceiver.onEvent { context ->
            val errorEvent = ErrorEvent(
                // root 关键信息
                date = currentTimestamp,
                application = Application(id = currentRumContext.applicationId),
                service = context.service,
                version = context.version,
                buildVersion = context.buildVersion,
                session = ErrorEvent.Session(id = currentRumContext.sessionId),
                view = ErrorEvent.View(
                    id = currentRumContext.viewId,
                    referrer = currentRumContext.viewUrl,
                    url = currentRumContext.viewName
                ),
                // 用户的附属信息
                usr = User(context.userInfo.id, context.userInfo.name),
                connectivity = Connectivity.fromNetworkInfo(context.networkInfo),
                sdkVersion = context.sdkVersion,
                // 其他扩展属性
                context = Context(additionalProperties = additionalAttributes),
                // 设备属性
                os = Os.fromDeviceInfo(context.deviceInfo),
                device = Device.fromDeviceInfo(context.deviceInfo),
                action = errorAction,
                error = ErrorEvent.Error(
                    UUID.randomUUID().toString(),
                    context.fingerprint,
                    event.message,
                    errorSource,
                    event.throwable.toStackTraceString(),
                    event.throwable.javaClass.canonicalName,
                    category = ErrorEvent.ErrorCategory.CUSTOM
                )
            )
            SerializedEvent(errorEvent.toJson().toByteArray())
        }
    }

    /**
     * The values are passed in rather than read from the fields, but both callers pass the stored
     * statusCode, size and kind. The end TimeProvider comes from whichever event triggered the
     * send.
     */
    fun sendResourceEvent(
        statusCode: Int,
        size: Long,
        kind: ResourceKind,
        endTimeStamp: TimeProvider
    ) {
        // Returning here still leaves the node inactive, because both callers clear active before
        // calling.
        if (!trackingEnabled) return

        val currentRumContext = rumContext
        val currentTimestamp = resourceStartTimeStamp.getUtcTimeStampMs()
        val additionalAttributes = (attributes + globalAttributesProvider.getGlobalAttributes())

        // 资源类型归类
        val resourceType = when (kind) {
            // This when is used as an expression, so it must cover every ResourceKind. Adding a
            // constant to that enum needs a branch here. The method mapping below works the same
            // way.
            ResourceKind.NATIVE -> ResourceEvent.ResourceType.NATIVE
            ResourceKind.IMAGE -> ResourceEvent.ResourceType.IMAGE
            ResourceKind.JS -> ResourceEvent.ResourceType.JS
            ResourceKind.FONT -> ResourceEvent.ResourceType.FONT
            ResourceKind.CSS -> ResourceEvent.ResourceType.CSS
            ResourceKind.MEDIA -> ResourceEvent.ResourceType.MEDIA
        }
        // 请求方法归类
        val resourceMethod = when (this.method) {
            ResourceMethod.POST -> ResourceEvent.ResourceMethod.POST
            ResourceMethod.GET -> ResourceEvent.ResourceMethod.GET
            ResourceMethod.HEAD -> ResourceEvent.ResourceMethod.HEAD
            ResourceMethod.PUT -> ResourceEvent.ResourceMethod.PUT
            ResourceMethod.DELETE -> ResourceEvent.ResourceMethod.DELETE
            ResourceMethod.PATCH -> ResourceEvent.ResourceMethod.PATCH
            ResourceMethod.TRACE -> ResourceEvent.ResourceMethod.TRACE
            ResourceMethod.OPTIONS -> ResourceEvent.ResourceMethod.OPTIONS
            ResourceMethod.CONNECT -> ResourceEvent.ResourceMethod.CONNECT
        }
        // The duration is in nanoseconds, from the start provider to the end provider. For
        // example, a start of 2_000_000 and an end of 5_500_000 give 3_500_000.
        val durationNs = endTimeStamp.getNanoTime() - resourceStartTimeStamp.getNanoTime()
        // RUM 的关联信息
        val resourceAction = currentRumContext.actionId?.let {
            ResourceEvent.Action(listOf(it))
        }
        // remove() takes the trace and span ids out of the node's map. If an id is missing, an
        // empty string is sent instead.
        val resourceEventOctopus = ResourceEvent.Octopus(
            traceId = (attributes.remove("trace_id")?.toString() ?: ""),
            spanId = (attributes.remove("span_id")?.toString() ?: "")
        )
        // Each phase is null when no phase event arrived, as on the path where a loaded event
        // without a stop is sent at once.
        val dns = resourceTimings?.let { ResourceEvent.ResourcePhase(start = it.dnsStart, end = it.dnsEnd) }
        val connect = resourceTimings?.let { ResourceEvent.ResourcePhase(start = it.connectStart, end = it.connectEnd) }
        val ssl = resourceTimings?.let { ResourceEvent.ResourcePhase(start = it.sslStart, end = it.sslEnd) }
        val firstByte = resourceTimings?.let { ResourceEvent.ResourcePhase(start = it.firstByteStart, end = it.firstByteEnd) }
        val download = resourceTimings?.let { ResourceEvent.ResourcePhase(start = it.downloadStart, end = it.downloadEnd) }

        // the event is built lazily from the SDK context handed over by the receiver
        eventReceiver.onEvent { context ->
            val resourceEvent = ResourceEvent(
                // root 关键信息
                date = currentTimestamp,
                application = Application(
                    id = currentRumContext.applicationId
                ),
                service = context.service,
                version = context.version,
                buildVersion = context.buildVersion,
                session = ResourceEvent.Session(
                    id = currentRumContext.sessionId
                ),
                // 关联属性
                view = ResourceEvent.View(
                    id = currentRumContext.viewId,
                    referrer = currentRumContext.viewUrl,
                    url = currentRumContext.viewName
                ),
                // 用户的附属信息
                usr = User(context.userInfo.id, context.userInfo.name),
                connectivity = Connectivity.fromNetworkInfo(context.networkInfo),
                sdkVersion = context.sdkVersion,
                // 其他扩展属性
                context = Context(
                    additionalProperties = additionalAttributes
                ),
                // 设备属性
                os = Os.fromDeviceInfo(context.deviceInfo),
                device = Device.fromDeviceInfo(context.deviceInfo),
                action = resourceAction,
                resource = ResourceEvent.Resource(
                    id = UUID.randomUUID().toString(),
                    type = resourceType,
                    method = resourceMethod,
                    url = url,
                    statusCode = statusCode,
                    duration = durationNs,
                    size = size,
                    dns = dns,
                    connect = connect,
                    ssl = ssl,
                    firstByte = firstByte,
                    download = download
                ),
                octopus = resourceEventOctopus
            )
            // The receiver gets the event as the bytes of its JSON text. The lambda uses values
            // captured before the call, so changes to fields made later do not affect it.
            SerializedEvent(resourceEvent.toJson().toByteArray())
        }
    }
}
