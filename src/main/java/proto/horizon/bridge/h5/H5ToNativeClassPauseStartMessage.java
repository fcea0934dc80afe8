/*
 * Defines a protobuf-lite message with no fields of its own, together with its parser and builder.
 * Every static parse method delegates to PARSER, whose parsePartialFrom runs the stream-reading
 * constructor, and that constructor hands every tag it meets to parseUnknownField. On output the
 * size is always 0 and writeTo writes nothing, so no bytes read in are written back. The builder
 * holds no state, so build, buildPartial and clone each return a fresh empty instance, and merging
 * leaves the builder unchanged.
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


/**
 * Carries no field values, so every instance serializes identically; the default instance differs
 * from the others only by identity.
 */
public final class H5ToNativeClassPauseStartMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /** Only sets the forwarding constructors apart; never created. */
    static final class PauseStartConstructorMarker {
    }

    private static final long serialVersionUID = 0;
    /**
     * Backs every static parseFrom and parseDelimitedFrom; the library wrappers' initialized check
     * always passes, because isInitialized returns true.
     */
    public static Parser<H5ToNativeClassPauseStartMessage> PARSER = new AbstractParser<H5ToNativeClassPauseStartMessage>() {
        @Override // com.google.protobuf.Parser
        public H5ToNativeClassPauseStartMessage parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return new H5ToNativeClassPauseStartMessage(codedInputStream, extensionRegistryLite, null);
        }
    };
    /**
     * Shared empty instance, returned by getDefaultInstance, by getDefaultInstanceForType and by
     * the builder's getDefaultInstanceForType.
     */
    private static final H5ToNativeClassPauseStartMessage defaultInstance = new H5ToNativeClassPauseStartMessage(true);
    /**
     * Holds -1 until isInitialized first runs, then 1.
     */
    private byte memoizedIsInitialized;
    /**
     * Holds -1 until getSerializedSize first runs, then 0, the only size this message has.
     */
    private int memoizedSerializedSize;

    static {
        // initFields has nothing to reset here, so this call leaves the default instance as
        // constructed.
        defaultInstance.initFields();
    }

    // The marker argument is unused; it only tells this constructor apart from the private one.
    public H5ToNativeClassPauseStartMessage(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite, PauseStartConstructorMarker pauseStartConstructorMarker) throws InvalidProtocolBufferException {
        this(codedInputStream, extensionRegistryLite);
    }

    /**
     * Reached from buildPartial with a null marker.
     */
    public H5ToNativeClassPauseStartMessage(GeneratedMessageLite.Builder builder, PauseStartConstructorMarker pauseStartConstructorMarker) {
        this(builder);
    }

    public static PauseStartMessageBuilder newBuilder() {
        return PauseStartMessageBuilder.create();
    }

    public static H5ToNativeClassPauseStartMessage parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(inputStream);
    }

    public static H5ToNativeClassPauseStartMessage parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(inputStream, extensionRegistryLite);
    }

    public static H5ToNativeClassPauseStartMessage parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString);
    }

    /**
     * Used by buildPartial; only the two caches need setting, since there are no fields.
     */
    private H5ToNativeClassPauseStartMessage(GeneratedMessageLite.Builder builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }

    /**
     * Used only for defaultInstance; the flag argument is ignored.
     */
    private H5ToNativeClassPauseStartMessage(boolean z) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }

    public static H5ToNativeClassPauseStartMessage getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public H5ToNativeClassPauseStartMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    private void initFields() {
    }

    public static H5ToNativeClassPauseStartMessage parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString, extensionRegistryLite);
    }

    public static H5ToNativeClassPauseStartMessage parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bArr);
    }

    public static H5ToNativeClassPauseStartMessage parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bArr, extensionRegistryLite);
    }

    public static H5ToNativeClassPauseStartMessage parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(inputStream);
    }

    public static H5ToNativeClassPauseStartMessage parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(inputStream, extensionRegistryLite);
    }

    public static H5ToNativeClassPauseStartMessage parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(codedInputStream);
    }

    public static H5ToNativeClassPauseStartMessage parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(codedInputStream, extensionRegistryLite);
    }

    /**
     * Returns a builder equal to a fresh one, because mergeMessage copies nothing.
     */
    public static PauseStartMessageBuilder newBuilder(H5ToNativeClassPauseStartMessage h5ToNativeClassPauseStartMessage) {
        return newBuilder().mergeMessage(h5ToNativeClassPauseStartMessage);
    }

    @Override
    public PauseStartMessageBuilder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public PauseStartMessageBuilder toBuilder() {
        return newBuilder(this);
    }

    /**
     * Reads until readTag returns 0 at end of input or parseUnknownField returns false; no tag is
     * matched directly, since no field is declared. On failure the partial message is attached to
     * the exception, and makeExtensionsImmutable runs on both the normal and the error path.
     */
    private H5ToNativeClassPauseStartMessage(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        try {
            initFields();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int readTag = codedInputStream.readTag();
                        if (readTag != 0 && parseUnknownField(codedInputStream, extensionRegistryLite, readTag)) {
                            continue;
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        // Wraps a plain IOException so callers see InvalidProtocolBufferException,
                        // still carrying the partial message.
                        throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            makeExtensionsImmutable();
        } catch (Throwable th) {
            // Rethrows unchanged, so checked exceptions from the parse pass through without
            // wrapping.
            throw sneakyThrow(th);
        }
    }

    @Override
    public Parser<H5ToNativeClassPauseStartMessage> getParserForType() {
        return PARSER;
    }

    @Override
    public int getSerializedSize() {
        int memoizedSize = this.memoizedSerializedSize;
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        // No fields contribute, so the size is 0 whatever was parsed.
        this.memoizedSerializedSize = 0;
        return 0;
    }

    @Override
    public final boolean isInitialized() {
        byte b = this.memoizedIsInitialized;
        if (b != -1) {
            return b == 1;
        }
        // There are no required fields, so the first call stores 1 and every call returns true.
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Only fills the size cache; no bytes are written, so this message encodes as empty.
        getSerializedSize();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Has no fields of its own; each build produces a new empty message.
     */
    public static final class PauseStartMessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
        public PauseStartMessageBuilder() {
            maybeForceBuilderInitialization();
        }

        public static PauseStartMessageBuilder create() {
            return createInstance();
        }

        public static PauseStartMessageBuilder createInstance() {
            return new PauseStartMessageBuilder();
        }

        private void maybeForceBuilderInitialization() {
        }

        @Override
        public PauseStartMessageBuilder clear() {
            // Only the base builder state is reset; this class has nothing of its own to clear.
            super.clear();
            return this;
        }

        @Override
        public PauseStartMessageBuilder clone() {
            // Equivalent to a new builder, since buildPartial carries no values.
            return createInstance().mergeMessage(buildPartial());
        }

        @Override
        public H5ToNativeClassPauseStartMessage getDefaultInstanceForType() {
            return H5ToNativeClassPauseStartMessage.getDefaultInstance();
        }

        @Override
        public H5ToNativeClassPauseStartMessage build() {
            H5ToNativeClassPauseStartMessage buildPartial = buildPartial();
            // isInitialized always returns true, so build never reaches the exception below.
            if (buildPartial.isInitialized()) {
                return buildPartial;
            }
            throw AbstractMessageLite.Builder.newUninitializedMessageException(buildPartial);
        }

        @Override
        public H5ToNativeClassPauseStartMessage buildPartial() {
            // Creates a new instance on each call, never the shared default instance.
            return new H5ToNativeClassPauseStartMessage(this, null);
        }

        @Override
        public PauseStartMessageBuilder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            try {
                H5ToNativeClassPauseStartMessage unfinishedMessage = null;
                H5ToNativeClassPauseStartMessage parsedMessage;
                try {
                    try {
                        // On a parse failure the unfinished message is merged before rethrowing;
                        // with no fields that merge changes nothing, but the exception still
                        // reaches the caller.
                        parsedMessage = H5ToNativeClassPauseStartMessage.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    } catch (InvalidProtocolBufferException e) {
                        unfinishedMessage = (H5ToNativeClassPauseStartMessage) e.getUnfinishedMessage();
                        throw e;
                    }
                } catch (Throwable th) {
                    if (unfinishedMessage != null) {
                        mergeMessage(unfinishedMessage);
                    }
                    throw th;
                }
                if (parsedMessage != null) {
                    mergeMessage(parsedMessage);
                }
                return this;
            } catch (Throwable th) {
                throw sneakyThrow(th);
            }
        }

        /**
         * Leaves the builder unchanged for any argument, since there are no fields to copy.
         */
        public PauseStartMessageBuilder mergeMessage(H5ToNativeClassPauseStartMessage h5ToNativeClassPauseStartMessage) {
            H5ToNativeClassPauseStartMessage.getDefaultInstance();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite generatedMessageLite) {
            // Casts first, so a message of another class throws ClassCastException.
            return mergeMessage((H5ToNativeClassPauseStartMessage) generatedMessageLite);
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
