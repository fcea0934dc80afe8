/*
 * Read view for Frame protobuf messages; declares no members beyond MessageLiteOrBuilder.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface FrameOrBuilder extends
        MessageLiteOrBuilder {
}
