package frogproto;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * The read side of a frog key-value pair, shared by FrogProto$KeyValue and its builder.
 */
public interface KeyValueOrBuilder extends MessageLiteOrBuilder {
}
