/*
 * Tracks one screen view as a node in the RUM event tree. It receives RumEvents from its parent
 * and passes each one to at most one open ActionNode and to a list of open ResourceNodes, while
 * keeping counters and attributes for the view. Each change ends in sendView, which builds a
 * ViewEvent with a rising document version and hands a builder lambda to the EventReceiver; ANRs
 * also go out as ErrorEvents through sendAnr. After a StopViewEvent the node marks itself
 * inactive, sends a last view and returns null from handleEvent, so the parent can drop it.
 * getRumContext gives children this view's identifiers and makes a new view uuid when the session
 * changes.
 */
package com.cytavel.octopus.android.rum.internal.node

import com.cytavel.octopus.android.internal.EventReceiver
import com.cytavel.octopus.android.internal.SerializedEvent
import com.cytavel.octopus.android.rum.internal.GlobalAttributesProvider
import com.cytavel.octopus.android.rum.internal.RumContext
import com.cytavel.octopus.android.rum.internal.RumEvent
import com.cytavel.octopus.android.rum.internal.TimeProvider
import com.cytavel.octopus.android.rum.internal.ViewEventProvider
import com.cytavel.octopus.android.rum.internal.anr.ANRException
import com.cytavel.octopus.android.rum.internal.model.Application
import com.cytavel.octopus.android.rum.internal.model.Connectivity
import com.cytavel.octopus.android.rum.internal.model.Context
import com.cytavel.octopus.android.rum.internal.model.Device
import com.cytavel.octopus.android.rum.internal.model.ErrorEvent
import com.cytavel.octopus.android.rum.internal.model.Os
import com.cytavel.octopus.android.rum.internal.model.User
import com.cytavel.octopus.android.rum.internal.model.ViewEvent
import vitals.VitalReader
import java.util.UUID
import java.util.concurrent.ScheduledExecutorService

@Suppress("TooManyFunctions")
internal class ViewNode(
    parentNode: RumNode,
    private val timeStamp: TimeProvider,
    initialAttributes: Map<String, Any?>,
    private val id: String,
    private val url: String,
    private val name: String,
    private val eventReceiver: EventReceiver,
    private val sampled: Boolean,
    private val executor: ScheduledExecutorService,
    private val globalAttributesProvider: GlobalAttributesProvider,
    private val viewEventProvider: ViewEventProvider,
    private val memoryVitalInfoReader: VitalReader,
    private val frameRateVitalInfoReader: VitalReader?,
) : RumNode {

    // region Instance variables

    private val viewParent: RumNode = parentNode
    /**
     * Set to false only by stopView; once false, handleEvent ignores every later event.
     */
    private var active: Boolean = true

    /**
     * A copy of the caller's map, so later AttributesEvents can merge into it without touching the
     * original.
     */
    private val attributes: MutableMap<String, Any?> = initialAttributes.toMutableMap()

    /**
     * Remembered so getRumContext can notice when the parent has moved to a new session.
     */
    private var sessionId: String = parentNode.getRumContext().sessionId
    /**
     * The id sent with events for this view; it is replaced on a session change, while id stays
     * fixed and is only used to filter AttributesEvents.
     */
    private var viewUuid: String = UUID.randomUUID().toString()
    /**
     * Running totals that are copied into each view event; nothing here ever lowers them.
     */
    private var actionCount: Long = 0
    private var resourceCount: Long = 0
    private var anrCount: Long = 0
    private var crashCount: Long = 0
    private var errorCount: Long = 0

    /**
     * Holds at most one action at a time: startAction skips new actions while this is set, and
     * handleEvent replaces it with the result of processEvent, so null means the action has ended.
     */
    private var actionNode: ActionNode? = null

    /**
     * Open resources; each one is dropped once its handleEvent returns null.
     */
    private val resourceNodes: MutableList<ResourceNode> = mutableListOf()
    /**
     * Starts at 1 and sendView reads it before incrementing, so the first event carries 1, the
     * next carries 2, and so on.
     */
    private var documentVersion: Long = 1

    /**
     * The readers are reset before the first sendView, so the vitals cover only this view. This
     * block must stay below the field declarations because Kotlin runs initializers in textual
     * order and sendView reads those fields.
     */
    init {
        memoryVitalInfoReader.reset()
        frameRateVitalInfoReader?.reset()
        // send view when created
        sendView()
    }

    // endregion

    // region RumNode

    override fun getRumContext(): RumContext {
        // The parent is asked on every call, so a session rollover is seen at once.
        val parentContext = viewParent.getRumContext()
        // a new session gets a new view uuid
        if (parentContext.sessionId != sessionId) {
            // Example: if the parent moves from session A to session B, the next call stores B and
            // makes a new viewUuid, so later events from this node carry a fresh view id.
            sessionId = parentContext.sessionId
            viewUuid = UUID.randomUUID().toString()
        }
        // actionId is null when no action is open.
        return parentContext.copy(
            viewId = viewUuid,
            viewUrl = url,
            viewName = name,
            actionId = actionNode?.getActionId()
        )
    }

    /**
     * Returns this while the view stays open, or null once it has stopped.
     */
    override fun handleEvent(event: RumEvent): ViewNode? {
        if (!active) return null
        // The open action sees every event first, including the events the view then handles.
        actionNode = actionNode?.processEvent(event)

        // Any other event type still reaches the action and the resources but changes nothing in
        // this view.
        when (event) {
            is RumEvent.StopViewEvent -> stopView(event)
            is RumEvent.AttributesEvent -> updateAttributes(event)
            is RumEvent.StartActionEvent -> startAction(event)
            is RumEvent.StartResourceEvent -> addResource(event)
            is RumEvent.AnrEvent -> handleAnr(event)
            is RumEvent.CrashEvent -> handleCrash(event)
            else -> Unit
        }

        // Removing through the iterator lets finished resources be dropped during the loop;
        // resources also receive the StopViewEvent that closes this view.
        val iterator = resourceNodes.iterator()
        while (iterator.hasNext()) {
            val node = iterator.next()
            if (node.handleEvent(event) == null) {
                iterator.remove()
            }
        }

        // Checked again because stopView may have cleared the flag. A null
        // return tells the caller this view is finished.
        return if (active) this else null
    }

    // endregion

    // region Internal
    private fun startAction(event: RumEvent.StartActionEvent) {
        // ignore action event if there is already one.
        if (actionNode != null) return

        // update action count
        actionCount++

        val actionNode = ActionNode(
            viewParent = this,
            actionType = event.actionType,
            attributes = event.attributes.toMutableMap(),
            target = event.target,
            eventReceiver = eventReceiver,
            eventDataWriter = event.dataWriter,
            timeProvider = event.timeProvider,
            globalAttributesProvider = globalAttributesProvider,
            sampled = sampled,
            executorService = executor
        )
        // From here on, getRumContext reports this action's id in the context it returns.
        this.actionNode = actionNode
    }

    /**
     * Every StartResourceEvent is counted and no check is made for a repeated resourceId or key,
     * so two starts with the same key create two nodes.
     */
    private fun addResource(event: RumEvent.StartResourceEvent) {
        resourceCount++

        val resourceNode = ResourceNode(
            resourceId = event.resourceId,
            method = event.method,
            url = event.url,
            key = event.key,
            attributes = event.attributes.toMutableMap(),
            globalAttributesProvider = globalAttributesProvider,
            eventReceiver = eventReceiver,
            sampled = sampled,
            executorService = executor,
            parentNode = this
        )
        resourceNodes.add(resourceNode)
    }

    /**
     * Clearing active before sendView makes the final view event carry isActive false.
     */
    private fun stopView(event: RumEvent.StopViewEvent) {
        // @TODO stop view
        active = false
        sendView()
    }

    /**
     * Only events addressed to this view's fixed id apply; keys that already exist are overwritten
     * with the new values.
     */
    private fun updateAttributes(event: RumEvent.AttributesEvent) {
        if (event.viewId != id) return

        attributes.putAll(event.attributes)
        sendView()
    }

    override fun isActive() = active

    /**
     * The ANR error event is sent before the counters change, then a view update carries
     * errorCount and anrCount each raised by one.
     */
    fun handleAnr(event: RumEvent.AnrEvent) {
        sendAnr(event)
        errorCount++
        anrCount++
        sendView()
    }

    /**
     * A crash only updates the counters and resends the view; no separate error event is sent from
     * here.
     */
    fun handleCrash(event: RumEvent.CrashEvent) {
        errorCount++
        crashCount++
        sendView()
    }

    /**
     * Context, action and global attributes are read now; the lambda given to receive fills in
     * app, user, device and network details from the context it is called with.
     */
    fun sendAnr(event: RumEvent.AnrEvent) {
        val rumContext = getRumContext()
        // Links the error to the open action, if there is one.
        val eventErrorAction = actionNode?.let {
            ErrorEvent.Action(listOf(it.getActionId()))
        }

        val additionalAttr = globalAttributesProvider.getAttributes()
        eventReceiver.receive {
            val utcTimeStampMs = event.timeStamp.utcTimeStampMs
            val application = Application(rumContext.applicationId)
            val service = it.service
            val version = it.version
            val versionMajor = it.versionMajor
            val session = ErrorEvent.Session(rumContext.sessionId)
            val view = ErrorEvent.View(rumContext.viewId, rumContext.viewUrl, rumContext.viewName)
            val user = User(it.userInfo.id, it.userInfo.name)
            val connectivity = Connectivity.fromNetworkInfo(it.networkInfo)
            val dd = it.dd
            val context = Context(additionalAttr)
            val os = Os.fromDeviceInfo(it.deviceInfo)
            val device = Device.fromDeviceInfo(it.deviceInfo)
            // Each ANR error gets a new random id.
            val errorId = UUID.randomUUID().toString()
            val errorAction = eventErrorAction
            // For ANRs the message, source and category are fixed, and the thread dump comes from
            // the event.
            val error2 = ErrorEvent.Error(
                id = errorId,
                configuration = it.configuration,
                message = "Application Not Responding",
                source = ErrorEvent.ErrorSource.SOURCE,
                sourceType = event.sourceType,
                type = ANRException::class.java.canonicalName,
                threads = event.threads,
                category = ErrorEvent.ErrorCategory.ANR
            )
            val errorEvent = ErrorEvent(
                timestamp = utcTimeStampMs,
                application = application,
                service = service,
                version = version,
                versionMajor = versionMajor,
                session = session,
                view = view,
                usr = user,
                connectivity = connectivity,
                context = context,
                os = os,
                device = device,
                action = errorAction,
                error = error2,
                dd = dd
            )
            return@receive SerializedEvent(
                serializedData = errorEvent.toJson().toByteArray()
            )
        }

    }

    /**
     * Copies every counter, the version and the vital readings into locals before calling receive,
     * so the lambda does not read this node's changing fields.
     */
    fun sendView() {
        val rumContext = getRumContext()
        val utcTimeStampMs = timeStamp.utcTimeStampMs
        // On duplicate keys the global attributes win, because plus lets the right-hand map
        // override the left one.
        val additionalAttr = attributes.plus(globalAttributesProvider.getAttributes())
        val eventActionCount = actionCount
        val eventErrorCount = errorCount
        val eventResourceCount = resourceCount
        val eventCrashCount = crashCount
        val eventAnrCount = anrCount
        val eventIsActive = this.isActive()
        val eventDocumentVersion = documentVersion++
        val memoryVitalInfo = memoryVitalInfoReader.readVitalInfo()
        // Without a frame-rate reader, the view reports 0.0 for both frame-rate fields.
        val frameRateVitalInfo = frameRateVitalInfoReader?.readVitalInfo()

        // views with an anr or a crash are always reported
        val viewSampled = sampled or (anrCount > 0) or (crashCount > 0)

        // Example: with sampled false, the view is not sent until its first ANR or crash; after
        // that every update is sent.
        eventReceiver.receive {
            val application = Application(rumContext.applicationId)
            val service = it.service
            val version = it.version
            val versionMajor = it.versionMajor
            val session = ViewEvent.Session(
                id = rumContext.sessionId,
                sampled = rumContext.sampled,
                sampledAt = rumContext.sampledAt
            )
            val view = ViewEvent.View(
                id = rumContext.viewId,
                url = rumContext.viewUrl,
                name = rumContext.viewName,
                action = ViewEvent.Action(eventActionCount),
                error = ViewEvent.Error(eventErrorCount),
                resource = ViewEvent.Resource(eventResourceCount),
                crash = ViewEvent.Crash(eventCrashCount),
                anr = ViewEvent.Anr(eventAnrCount),
                memoryAverage = memoryVitalInfo.meanValue,
                memoryMax = memoryVitalInfo.maxValue,
                frameRateAverage = frameRateVitalInfo?.meanValue ?: 0.0,
                frameRateMin = frameRateVitalInfo?.minValue ?: 0.0,
                isActive = eventIsActive
            )
            val user = User(it.userInfo.id, it.userInfo.name)
            val connectivity = Connectivity.fromNetworkInfo(it.networkInfo)
            val dd = it.dd
            val context = Context(additionalAttr)
            val os = Os.fromDeviceInfo(it.deviceInfo)
            val device = Device.fromDeviceInfo(it.deviceInfo)
            val octopus = ViewEvent.Octopus(eventDocumentVersion)
            val viewEvent = ViewEvent(
                timestamp = utcTimeStampMs,
                application = application,
                service = service,
                version = version,
                versionMajor = versionMajor,
                session = session,
                view = view,
                usr = user,
                connectivity = connectivity,
                dd = dd,
                context = context,
                os = os,
                device = device,
                octopus = octopus
            )
            // The provider gets every view event that is built, whether it is sampled or not.
            viewEventProvider.updateViewEvent(viewEvent)
            if (viewSampled) {
                return@receive SerializedEvent(
                    serializedData = viewEvent.toJson().toByteArray()
                )
            }
            // Returning null tells the receiver there is nothing to write for this update.
            return@receive null
        }

    }

    // endregion
}
