/*
 * Builds one serialized ErrorEvent of category EXCEPTION from values captured at construction plus
 * the EventContext passed to invoke. Because it implements (EventContext) -> SerializedEvent?, an
 * instance can take the place of a lambda of that type. It differs from ViewNode's ANR builder in
 * two ways: the caller supplies the message and source, and no thread dump is attached.
 */
package com.cytavel.octopus.android.rum.internal.node

import com.cytavel.octopus.android.internal.EventContext
import com.cytavel.octopus.android.internal.SerializedEvent
import com.cytavel.octopus.android.rum.internal.RumContext
import com.cytavel.octopus.android.rum.internal.RumEvent
import com.cytavel.octopus.android.rum.internal.model.Application
import com.cytavel.octopus.android.rum.internal.model.Connectivity
import com.cytavel.octopus.android.rum.internal.model.Context
import com.cytavel.octopus.android.rum.internal.model.Device
import com.cytavel.octopus.android.rum.internal.model.ErrorEvent
import com.cytavel.octopus.android.rum.internal.model.Os
import com.cytavel.octopus.android.rum.internal.model.User
import java.util.UUID

/**
 * All fields are fixed at creation, so an instance always describes the same error, apart from the
 * error id, which is made fresh on each invoke.
 */
private class ViewNodeSendError(
    private val utcTimeStampMs: Long,
    private val rumContext: RumContext,
    private val additionalAttr: Map<String, Any?>,
    private val eventErrorAction: ErrorEvent.Action?,
    private val event: RumEvent.ErrorRumEvent,
    private val eventErrorMessage: String,
    private val eventErrorSource: ErrorEvent.ErrorSource
) : (EventContext) -> SerializedEvent? {

    /**
     * Session, view and application come from the captured RumContext; service, version, user,
     * network, device and configuration come from the EventContext argument.
     */
    override fun invoke(it: EventContext): SerializedEvent? {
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
        // Calling invoke twice gives two events with different error ids.
        val errorId = UUID.randomUUID().toString()
        val errorAction = eventErrorAction
        // The type comes from the event rather than a fixed class name.
        val error2 = ErrorEvent.Error(
            id = errorId,
            configuration = it.configuration,
            message = eventErrorMessage,
            source = eventErrorSource,
            sourceType = event.sourceType,
            type = event.type,
            threads = null,
            category = ErrorEvent.ErrorCategory.EXCEPTION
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
        // The result is never null, since no sampling check is made here.
        return SerializedEvent(
            serializedData = errorEvent.toJson().toByteArray()
        )
    }
}
