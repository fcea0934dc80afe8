/*
 * Three suspend operations: peek returns a nullable packet with a Marker, deleteByPeekToken
 * removes what that Marker names, and put stores one packet; each reports its outcome through its
 * result.
 */
package com.bramenia.android.frog.persistence

import com.bramenia.android.frog.model.FrogPacket

/**
 * Where the dispatcher keeps packets whose upload failed, until a retry tick sends them again.
 */
interface FrogRepository {

    /**
     * Names the rows a [peek] handed out, so that exactly those are deleted once sent.
     */
    interface Marker

    suspend fun peek(count: Int, limitSize: Int): Pair<FrogPacket?, Marker>

    suspend fun deleteByPeekToken(token: Marker): Boolean

    suspend fun put(packet: FrogPacket): Boolean
}
