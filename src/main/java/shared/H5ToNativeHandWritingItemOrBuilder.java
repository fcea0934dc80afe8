package shared;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read side shared by H5ToNativeHandWritingItem and its builder.
 */
public interface H5ToNativeHandWritingItemOrBuilder extends
        MessageLiteOrBuilder {
}
