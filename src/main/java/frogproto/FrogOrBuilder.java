package frogproto;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * The read side of a frog event message, as BatchFrog hands out its frogs.
 */
public interface FrogOrBuilder extends MessageLiteOrBuilder {
}
