/*
 * User, episode and team identifiers for the context message, each defaulting to zero.
 */
package com.bramenia.android.module.hollywood_actor.connector

class UserContextPayload(
        val userId: Int = 0,
        val episodeId:Int = 0,
        val teamId: Int = 0
) : Payload()
