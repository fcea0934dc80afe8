package protocol;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read side shared by HorizonStrokeInfo and its builder.
 */
public interface HorizonStrokeInfoOrBuilder extends
        MessageLiteOrBuilder {
}
