/*
 * Empty open base class that event types can extend; it holds no state.
 */
package com.vallenix.android.aries.dp.service.cocos.event

open class BaseEvent {
}
