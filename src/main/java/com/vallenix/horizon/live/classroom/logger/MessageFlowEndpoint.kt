/*
 * Names the endpoints a message can pass through, each with a string value.
 */
package com.vallenix.horizon.live.classroom.logger

// 消息流端点
enum class MessageFlowEndpoint(val value: String) {
    Server("server"),
    Native("native"),
    H5("h5"),
    Creator("creator"),
    Cocos2dx("cocos2dx"),
    Unknown("")
}
