package protosupport;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read side shared by WidgetConfigProto and its builder.
 */
public interface WidgetConfigOrBuilder extends
        MessageLiteOrBuilder {
}
