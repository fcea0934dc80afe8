/*
 * Defines a protocol-buffers lite message that declares no fields, together with a builder for it.
 * Every static parse method hands the input to PARSER, which calls the private stream constructor;
 * that constructor passes each tag to parseUnknownField until it reads the end-of-input tag or a
 * tag the skipper refuses. A message holds no data, so its serialized size caches as zero and
 * writeTo emits no bytes. The Builder likewise carries no state of its own, and build or
 * buildPartial simply creates a new instance through the forwarding constructor.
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


public final class H5ToNativeNonOwnerVoiceToastHideMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /** Only sets the forwarding constructors apart; never created. */
    static final class NonOwnerVoiceToastHideTag {
    }

    /**
     * Shared empty instance that getDefaultInstance and both getDefaultInstanceForType methods
     * return; the static block creates it.
     */
    private static final H5ToNativeNonOwnerVoiceToastHideMessage defaultInstance;
    /**
     * Public and not final: every static parseFrom and parseDelimitedFrom overload, and
     * Builder.mergeFrom, read this field at call time, so replacing it changes all of them.
     */
    public static Parser<H5ToNativeNonOwnerVoiceToastHideMessage> PARSER;
    private static final long serialVersionUID = 0;
    /**
     * Holds -1 until isInitialized runs once, then 1.
     */
    private byte memoizedIsInitialized;
    /**
     * Holds -1 until getSerializedSize has run, then the cached size.
     */
    private int memoizedSerializedSize;

    static {
        PARSER = new AbstractParser<H5ToNativeNonOwnerVoiceToastHideMessage>() {
            @Override
            public H5ToNativeNonOwnerVoiceToastHideMessage parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                // Passes a null tag only to select the public forwarding constructor, which
                // delegates to the private stream constructor.
                return new H5ToNativeNonOwnerVoiceToastHideMessage(codedInputStream, extensionRegistryLite, null);
            }
        };

        defaultInstance = new H5ToNativeNonOwnerVoiceToastHideMessage(true);

        defaultInstance.initFields();
    }

    private H5ToNativeNonOwnerVoiceToastHideMessage(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        try {
            initFields();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        // readTag returns 0 at the end of the input, and that ends the loop.
                        int tag = codedInputStream.readTag();
                        // With no declared fields, every nonzero tag goes to parseUnknownField; if
                        // it returns false, the loop stops as if the input had ended.
                        if (tag != 0 && parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                            continue;
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // Attaches the partly read message to the exception, so Builder.mergeFrom
                        // can recover it with getUnfinishedMessage.
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        // Any other I/O error is wrapped in the protocol exception type, again
                        // carrying the unfinished message.
                        throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    // makeExtensionsImmutable also runs on the failure path, so a message
                    // recovered from an exception is in the same state as a finished one.
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            makeExtensionsImmutable();
        } catch (Throwable undeclared) {
            // Sends the throwable on unchanged, including checked ones, without wrapping it.
            throw rethrow(undeclared);
        }
    }

    public static H5ToNativeNonOwnerVoiceToastHideMessage getDefaultInstance() {
        return defaultInstance;
    }

    private void initFields() {
    }

    public static Builder newBuilder() {
        return Builder.create();
    }

    public static Builder newBuilder(H5ToNativeNonOwnerVoiceToastHideMessage h5ToNativeNonOwnerVoiceToastHideMessage) {
        // mergeMessage ignores its argument, so the result is the same as a fresh builder.
        return newBuilder().mergeMessage(h5ToNativeNonOwnerVoiceToastHideMessage);
    }

    public static H5ToNativeNonOwnerVoiceToastHideMessage parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(inputStream);
    }

    public static H5ToNativeNonOwnerVoiceToastHideMessage parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(inputStream, extensionRegistryLite);
    }

    public static H5ToNativeNonOwnerVoiceToastHideMessage parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString);
    }

    public static H5ToNativeNonOwnerVoiceToastHideMessage parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString, extensionRegistryLite);
    }

    public static H5ToNativeNonOwnerVoiceToastHideMessage parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(codedInputStream);
    }

    public static H5ToNativeNonOwnerVoiceToastHideMessage parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(codedInputStream, extensionRegistryLite);
    }

    public static H5ToNativeNonOwnerVoiceToastHideMessage parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(inputStream);
    }

    public static H5ToNativeNonOwnerVoiceToastHideMessage parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(inputStream, extensionRegistryLite);
    }

    public static H5ToNativeNonOwnerVoiceToastHideMessage parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bArr);
    }

    public static H5ToNativeNonOwnerVoiceToastHideMessage parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bArr, extensionRegistryLite);
    }

    @Override
    public H5ToNativeNonOwnerVoiceToastHideMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public Parser<H5ToNativeNonOwnerVoiceToastHideMessage> getParserForType() {
        return PARSER;
    }

    @Override
    public int getSerializedSize() {
        int memoizedSize = this.memoizedSerializedSize;
        // The first call stores 0, because no field contributes bytes; later calls return that
        // cached 0.
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        this.memoizedSerializedSize = 0;
        return 0;
    }

    @Override
    public final boolean isInitialized() {
        // No field is required, so the first call caches 1 and every later call returns true.
        byte b = this.memoizedIsInitialized;
        if (b != -1) {
            return b == (byte) 1;
        } else {
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }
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
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Only makes sure the size is cached; nothing is written, so any instance serializes to
        // zero bytes.
        getSerializedSize();
    }

    @Override
    public Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public H5ToNativeNonOwnerVoiceToastHideMessage(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite, NonOwnerVoiceToastHideTag tag) throws InvalidProtocolBufferException {
        this(codedInputStream, extensionRegistryLite);
    }

    public H5ToNativeNonOwnerVoiceToastHideMessage(GeneratedMessageLite.Builder builder, NonOwnerVoiceToastHideTag tag) {
        this(builder);
    }

    private H5ToNativeNonOwnerVoiceToastHideMessage(GeneratedMessageLite.Builder builder) {
        // The builder's state is not read beyond the superclass call, because this message has no
        // fields to copy.
        super(builder);
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
    }

    /**
     * The boolean only tells this constructor apart from the others; it is used for the default
     * instance alone.
     */
    private H5ToNativeNonOwnerVoiceToastHideMessage(boolean z) {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of erasure the cast does not check anything at run time, so the original
        // throwable propagates with its own type.
        throw (T) thrown;
    }

    public static final class Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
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
        public Builder clear() {
            super.clear();
            return this;
        }

        @Override
        public Builder clone() {
            // Builds an instance and merges it into a new builder; because mergeMessage reads
            // nothing, the clone is just a new empty builder.
            return newInstance().mergeMessage(buildPartial());
        }

        @Override
        public H5ToNativeNonOwnerVoiceToastHideMessage getDefaultInstanceForType() {
            return H5ToNativeNonOwnerVoiceToastHideMessage.getDefaultInstance();
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            try {
                H5ToNativeNonOwnerVoiceToastHideMessage h5ToNativeNonOwnerVoiceToastHideMessage = null;
                try {
                    try {
                        H5ToNativeNonOwnerVoiceToastHideMessage parsePartialFrom = H5ToNativeNonOwnerVoiceToastHideMessage.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                        if (parsePartialFrom != null) {
                            mergeMessage(parsePartialFrom);
                        }
                        return this;
                    } catch (InvalidProtocolBufferException th) {
                        h5ToNativeNonOwnerVoiceToastHideMessage = (H5ToNativeNonOwnerVoiceToastHideMessage) th.getUnfinishedMessage();
                        throw th;
                    }
                } catch (Throwable th) {
                    if (h5ToNativeNonOwnerVoiceToastHideMessage != null) {
                        mergeMessage(h5ToNativeNonOwnerVoiceToastHideMessage);
                    }
                    throw th;
                }
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        @Override
        public Builder mergeFrom(GeneratedMessageLite generatedMessageLite) {
            return mergeMessage((H5ToNativeNonOwnerVoiceToastHideMessage) generatedMessageLite);
        }

        @Override
        public H5ToNativeNonOwnerVoiceToastHideMessage build() {
            H5ToNativeNonOwnerVoiceToastHideMessage buildPartial = buildPartial();
            // isInitialized always returns true here, so in practice build always returns the
            // instance and never reaches the throw.
            if (buildPartial.isInitialized()) {
                return buildPartial;
            }
            throw AbstractMessageLite.Builder.newUninitializedMessageException(buildPartial);
        }

        @Override
        public H5ToNativeNonOwnerVoiceToastHideMessage buildPartial() {
            return new H5ToNativeNonOwnerVoiceToastHideMessage(this, (NonOwnerVoiceToastHideTag) null);
        }

        public Builder mergeMessage(H5ToNativeNonOwnerVoiceToastHideMessage h5ToNativeNonOwnerVoiceToastHideMessage) {
            // The argument is not read: there are no fields to copy, so the builder is returned
            // unchanged.
            H5ToNativeNonOwnerVoiceToastHideMessage.getDefaultInstance();
            return this;
        }

        // Rethrows a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
