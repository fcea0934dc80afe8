/*
 * Connector message typed UserContext that needs an explicit UserContextPayload.
 */
package com.bramenia.android.module.hollywood_actor.connector

class UserContext(userContextPayload: UserContextPayload)
    : ConnectorData("UserContext", userContextPayload)
