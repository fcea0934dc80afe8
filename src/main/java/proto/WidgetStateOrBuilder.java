package proto;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read side shared by WidgetStateProto and its builder.
 */
public interface WidgetStateOrBuilder extends
        MessageLiteOrBuilder {
}
