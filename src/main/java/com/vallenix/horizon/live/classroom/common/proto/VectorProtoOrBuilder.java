/*
 * Names a vector message-or-builder contract and adds nothing to it.
 */
package com.vallenix.horizon.live.classroom.common.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface VectorProtoOrBuilder extends MessageLiteOrBuilder {}
