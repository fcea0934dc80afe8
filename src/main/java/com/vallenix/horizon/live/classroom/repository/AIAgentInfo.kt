/*
 * Pairs a live agent id with its token; either may be null.
 */
package com.vallenix.horizon.live.classroom.repository

data class AIAgentInfo(val liveAgentId: Long?, val liveToken: String?)
