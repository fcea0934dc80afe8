/*
 * Read view for Bounds protobuf messages, adding nothing to MessageLiteOrBuilder.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface BoundsOrBuilder extends
        MessageLiteOrBuilder {
}
