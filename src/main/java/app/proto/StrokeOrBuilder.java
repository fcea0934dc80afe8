/*
 * Read view for Stroke protobuf messages, adding nothing to MessageLiteOrBuilder.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface StrokeOrBuilder extends
        MessageLiteOrBuilder {
}
