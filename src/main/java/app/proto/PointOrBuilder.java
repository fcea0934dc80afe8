/*
 * Read view for Point protobuf messages; declares no members beyond MessageLiteOrBuilder.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface PointOrBuilder extends
        MessageLiteOrBuilder {
}
