package com.vallenix.horizon.live.classroom.module

/**
 * The H5's query for a handwriting report (its type and query id), as the room's handwriting
 * layer and the H5 bridge name it.
 */
typealias HandWritingQueryEvent = HandWritingQueryMessage
