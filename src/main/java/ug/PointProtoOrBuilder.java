package ug;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read side shared by the bridge PointProto and its builder.
 */
public interface PointProtoOrBuilder extends
        MessageLiteOrBuilder {
}
