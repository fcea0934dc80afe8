/*
 * Builds two request units, one for network diagnose events and one for per-request network timing
 * events. Both use the caller's sample rate. Each schema lists the fields that must be present and
 * the fields that may appear, and some optional fields get a lambda that accepts only a fixed set
 * of strings.
 */
package com.bramenia.android.apm.catalytic.definition

import com.bramenia.android.apm.catalytic.CatalyticEventSchema
import com.bramenia.android.apm.catalytic.CatalyticRequestUnit

/**
 * Each call builds a new list, and the one sampleRate goes unchanged into both units.
 */
fun getAPMCatalyticRequestUnits(sampleRate: Int): List<CatalyticRequestUnit> = listOf(
    CatalyticRequestUnit(
        path = "/event/performance/network/diagnose",
        sampleRate = sampleRate,
        schema = CatalyticEventSchema.builder {
            // 必含字段
            required("host")
            required("ping")
            required("tracert")

            // 可选字段
            optional("localDNS")
            optional("localGateway")
            // The lambda accepts only these five strings; the request schema repeats the same
            // list, so a change to the allowed values must be made in both places.
            optional("networkType") { it in listOf("cellular", "ethernet", "offline", "unknown", "wifi") }
            optional("requests")
        }
    ),
    CatalyticRequestUnit(
        path = "/event/performance/network/request",
        sampleRate = sampleRate,
        schema = CatalyticEventSchema.builder {
            // 必含字段
            required("fetchCreated")
            required("fetchEnd")
            required("fetchStart")
            required("method")
            required("requestUrl")
            required("statusCode")

            // 可选字段
            optional("connectEnd")
            optional("connectStart")
            optional("dnsEnd")
            optional("dnsStart")
            optional("exception")
            // The lambda accepts only these four strings as fetchType values.
            optional("fetchType") { it in listOf("load", "local", "push", "unknown") }
            optional("networkType") { it in listOf("cellular", "ethernet", "offline", "unknown", "wifi") }
            optional("operator")
            optional("protocol")
            optional("remoteIP")
            optional("remotePort")
            optional("requestBodyBytes")
            optional("requestBodyTransferBytes")
            optional("requestEnd")
            optional("requestHeaderBytes")
            optional("requestStart")
            optional("responseBodyBytes")
            optional("responseBodyTransferBytes")
            optional("responseEnd")
            optional("responseHeaders")
            optional("responseHeaderBytes")
            optional("responseStart")
            optional("tlsEnd")
            optional("tlsProtocol")
            optional("tlsStart")
            optional("tlsSuite")
        }
    ),
)
