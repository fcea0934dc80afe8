package support;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read side shared by HorizonResourceParam and its builder.
 */
public interface HorizonResourceParamOrBuilder extends
        MessageLiteOrBuilder {
}
