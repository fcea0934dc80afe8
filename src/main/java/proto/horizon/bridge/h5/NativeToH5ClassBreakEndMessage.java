/*
 * Defines a protobuf lite message with no fields, so its only content is that a message of this
 * type was sent. Parsing through PARSER runs the stream constructor, which hands every field it
 * meets to parseUnknownField until the input ends or an end-group tag appears. getSerializedSize
 * is always 0 and writeTo writes no bytes, so fields seen while parsing are not written back out.
 * The Builder holds no state: buildPartial returns a new empty message, and merging or clearing
 * changes nothing.
 */
package proto.horizon.bridge.h5;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

public final class NativeToH5ClassBreakEndMessage extends GeneratedMessageLite
        implements MessageLiteOrBuilder {
    private static final long serialVersionUID = 0L;
    /**
     * Shared parser behind all static parse overloads; parsePartialFrom builds the message
     * directly from the stream.
     */
    public static Parser<NativeToH5ClassBreakEndMessage> PARSER = new AbstractParser<NativeToH5ClassBreakEndMessage>() {
        @Override
        public NativeToH5ClassBreakEndMessage parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
                throws InvalidProtocolBufferException {
            return new NativeToH5ClassBreakEndMessage(codedInputStream, extensionRegistryLite);
        }
    };
    /**
     * Made through the empty boolean constructor; initFields has nothing to set, so the static
     * block below leaves it empty.
     */
    private static final NativeToH5ClassBreakEndMessage defaultInstance = new NativeToH5ClassBreakEndMessage(true);
    /**
     * Caches isInitialized: -1 until the first call, then 1.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Caches getSerializedSize: -1 until the first call, then 0.
     */
    private int memoizedSerializedSize = -1;

    static {
        defaultInstance.initFields();
    }

    private NativeToH5ClassBreakEndMessage(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        try {
            boolean z = false;
            while (!z) {
                try {
                    int readTag = codedInputStream.readTag();
                    // Tag 0 ends the input, and any other tag goes to parseUnknownField, which
                    // returns false on an end-group tag to stop the loop; a varint field with tag
                    // 8, for example, is consumed and reading continues.
                    if (readTag == 0 || !parseUnknownField(codedInputStream, extensionRegistryLite, readTag)) {
                        z = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Attaches this partial message so a Builder merge can recover it, even though
                    // it carries no fields.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e2) {
                    // Rewraps plain I/O errors so callers see one exception type carrying the
                    // partial message.
                    throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
                }
            }
        } finally {
            // Runs whether the loop ends normally or through an exception.
            makeExtensionsImmutable();
        }
    }

    private NativeToH5ClassBreakEndMessage(GeneratedMessageLite.Builder builder) {
        // Reached only through Builder.buildPartial.
        super(builder);
    }

    private NativeToH5ClassBreakEndMessage(boolean z) {
    }

    public static NativeToH5ClassBreakEndMessage getDefaultInstance() {
        return defaultInstance;
    }

    private void initFields() {
    }

    public static Builder newBuilder() {
        return Builder.create();
    }

    public static Builder newBuilder(NativeToH5ClassBreakEndMessage message) {
        return newBuilder().mergeMessage(message);
    }

    public static NativeToH5ClassBreakEndMessage parseDelimitedFrom(InputStream inputStream)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(inputStream);
    }

    public static NativeToH5ClassBreakEndMessage parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(inputStream, extensionRegistryLite);
    }

    public static NativeToH5ClassBreakEndMessage parseFrom(ByteString byteString)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString);
    }

    public static NativeToH5ClassBreakEndMessage parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString, extensionRegistryLite);
    }

    public static NativeToH5ClassBreakEndMessage parseFrom(CodedInputStream codedInputStream)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(codedInputStream);
    }

    public static NativeToH5ClassBreakEndMessage parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(codedInputStream, extensionRegistryLite);
    }

    public static NativeToH5ClassBreakEndMessage parseFrom(InputStream inputStream)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(inputStream);
    }

    public static NativeToH5ClassBreakEndMessage parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(inputStream, extensionRegistryLite);
    }

    public static NativeToH5ClassBreakEndMessage parseFrom(byte[] bArr)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bArr);
    }

    public static NativeToH5ClassBreakEndMessage parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bArr, extensionRegistryLite);
    }

    @Override
    public NativeToH5ClassBreakEndMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public Builder toBuilder() {
        return newBuilder(this);
    }

    @Override
    public Parser<NativeToH5ClassBreakEndMessage> getParserForType() {
        return PARSER;
    }

    @Override
    public int getSerializedSize() {
        int i = memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        // With no fields there is nothing to count, so 0 is cached and returned; input of any
        // length parses to a message that serializes to 0 bytes.
        this.memoizedSerializedSize = 0;
        return 0;
    }

    @Override
    public final boolean isInitialized() {
        byte b = memoizedIsInitialized;
        if (b != -1) {
            return b == 1;
        }
        // There are no required fields, so the answer is always true and is cached as 1.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) {
        // Only fills the size cache; no field is written, so the output is empty.
        getSerializedSize();
    }

    /**
     * Builder without fields; each of its methods either returns this or builds a new empty
     * message.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<NativeToH5ClassBreakEndMessage, Builder> implements MessageLiteOrBuilder {
        @Override
        public Builder mergeFrom(NativeToH5ClassBreakEndMessage other) {
            return mergeMessage(other);
        }

        public Builder() {
            maybeForceBuilderInitialization();
        }

        public static Builder create() {
            return newInstance();
        }

        public static Builder newInstance() {
            return new Builder();
        }

        private void maybeForceBuilderInitialization() {
        }

        @Override
        public NativeToH5ClassBreakEndMessage build() {
            NativeToH5ClassBreakEndMessage buildPartial = buildPartial();
            // isInitialized always returns true here, so build never throws.
            if (buildPartial.isInitialized()) {
                return buildPartial;
            }
            throw AbstractMessageLite.Builder.newUninitializedMessageException(buildPartial);
        }

        @Override
        public NativeToH5ClassBreakEndMessage buildPartial() {
            // Each call creates a new instance rather than returning the shared default.
            return new NativeToH5ClassBreakEndMessage(this);
        }

        @Override
        public Builder clear() {
            // Only the base class clear runs, since there is no field to reset.
            super.clear();
            return this;
        }

        @Override
        public Builder clone() {
            // Equal in effect to a new empty builder, because mergeMessage copies nothing.
            return newInstance().mergeMessage(buildPartial());
        }

        @Override
        public NativeToH5ClassBreakEndMessage getDefaultInstanceForType() {
            return NativeToH5ClassBreakEndMessage.getDefaultInstance();
        }

        @Override
        public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
                throws IOException {
            NativeToH5ClassBreakEndMessage unfinished = null;
            try {
                try {
                    // Any fields in the stream are consumed by the parsing constructor, and the
                    // resulting empty message is merged as a no-op.
                    NativeToH5ClassBreakEndMessage parsed = PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    if (parsed != null) {
                        mergeMessage(parsed);
                    }
                    return this;
                } catch (InvalidProtocolBufferException e) {
                    // Keeps the partly read message from the exception so the outer catch can
                    // merge it before rethrowing.
                    unfinished = (NativeToH5ClassBreakEndMessage) e.getUnfinishedMessage();
                    throw e;
                }
            } catch (Throwable th) {
                // Keep whatever was read before the failure.
                if (unfinished != null) {
                    mergeMessage(unfinished);
                }
                throw th;
            }
        }

        @Override
        public final boolean isInitialized() {
            // Always true; a builder with no fields cannot be missing a required one.
            return true;
        }

        /**
         * Returns this after only an identity check on other, since there is no field to copy; a
         * null other fails the comparison and is returned past without error.
         */
        public Builder mergeMessage(NativeToH5ClassBreakEndMessage other) {
            if (other == NativeToH5ClassBreakEndMessage.getDefaultInstance()) {
                return this;
            }
            return this;
        }
    }
}
