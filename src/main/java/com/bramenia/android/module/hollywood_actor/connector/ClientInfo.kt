/*
 * Connector message typed ClientInfo; when no payload is passed it builds a fresh ClientPayload.
 */
package com.bramenia.android.module.hollywood_actor.connector

class ClientInfo(clientPayload: ClientPayload = ClientPayload())
    : ConnectorData("ClientInfo", clientPayload)
