/*
 * Either the built message or its builder can be asked, through this one type, which of the two
 * fields are set.
 */
package carpproto;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read side shared by the key-value message and its builder: both report whether key and value are set.
 */
public interface KeyValueOrBuilder extends MessageLiteOrBuilder {

    boolean hasKey();

    boolean hasValue();
}
