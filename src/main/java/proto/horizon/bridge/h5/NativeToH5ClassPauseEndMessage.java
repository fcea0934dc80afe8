/*
 * Defines an empty protocol buffer message with no fields, together with its parser and builder.
 * Parsing through PARSER runs the private stream constructor, which reads tags until the end of
 * input and hands each one to parseUnknownField, so the bytes are consumed but the shown code
 * keeps no state from them. Serializing writes nothing and reports a size of zero. The builder's
 * merge, build and clone all yield a message with no content. The shared defaultInstance is what
 * getDefaultInstance returns and what the builder compares against when merging.
 */
package proto.horizon.bridge.h5;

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
import java.io.ObjectStreamException;
import java.io.InputStream;


public final class NativeToH5ClassPauseEndMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /** Only sets the forwarding constructors apart; never created. */
    static final class ClassPauseEndMarker {
    }

    private static final long serialVersionUID = 0;
    /**
     * Single shared parser that every static parseFrom and parseDelimitedFrom overload delegates
     * to; its parsePartialFrom reaches the private stream constructor through the marker
     * constructor, passing null as the marker.
     */
    public static Parser<NativeToH5ClassPauseEndMessage> PARSER = new AbstractParser<NativeToH5ClassPauseEndMessage>() {
        @Override
        public NativeToH5ClassPauseEndMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new NativeToH5ClassPauseEndMessage(input, extensionRegistry, null);
        }
    };
    /**
     * Built with the no-init constructor, so class loading parses nothing; the static block then
     * calls initFields, which has nothing to set here. Merges compare against this exact instance
     * by reference.
     */
    private static final NativeToH5ClassPauseEndMessage defaultInstance = new NativeToH5ClassPauseEndMessage(true);
    /**
     * Cache for isInitialized: -1 means not yet computed and 1 means initialized; this class
     * stores no other value.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Cache for getSerializedSize: -1 means not yet computed; once computed it stays 0.
     */
    private int memoizedSerializedSize = -1;

    static {
        defaultInstance.initFields();
    }

    /**
     * Public entry point that only forwards to the private stream constructor; the marker is
     * ignored, and PARSER passes null for it.
     */
    public NativeToH5ClassPauseEndMessage(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite, ClassPauseEndMarker marker) throws InvalidProtocolBufferException {
        this(codedInputStream, extensionRegistryLite);
    }

    public static PauseEndMessageBuilder newBuilder() {
        return PauseEndMessageBuilder.create();
    }

    public static NativeToH5ClassPauseEndMessage parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(inputStream);
    }

    public static NativeToH5ClassPauseEndMessage parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString);
    }

    @Override
    public NativeToH5ClassPauseEndMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    /**
     * Forwards to the private builder constructor; buildPartial passes null for the unused marker.
     */
    public NativeToH5ClassPauseEndMessage(GeneratedMessageLite.Builder builder, ClassPauseEndMarker marker) {
        this(builder);
    }

    /**
     * Starts a fresh builder and merges the given message into it; because the message has no
     * fields, the result matches a plain newBuilder().
     */
    public static PauseEndMessageBuilder newBuilder(NativeToH5ClassPauseEndMessage nativeToH5ClassPauseEndMessage) {
        return newBuilder().mergeMessage(nativeToH5ClassPauseEndMessage);
    }

    public static NativeToH5ClassPauseEndMessage parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(inputStream, extensionRegistryLite);
    }

    public static NativeToH5ClassPauseEndMessage parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString, extensionRegistryLite);
    }

    @Override
    public PauseEndMessageBuilder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public PauseEndMessageBuilder toBuilder() {
        return newBuilder(this);
    }

    private NativeToH5ClassPauseEndMessage(GeneratedMessageLite.Builder builder) {
        super(builder);
    }

    public static NativeToH5ClassPauseEndMessage parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bytes);
    }

    private NativeToH5ClassPauseEndMessage(boolean noInit) {
    }

    public static NativeToH5ClassPauseEndMessage parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bytes, extensionRegistryLite);
    }

    /**
     * Reads each tag and, unless it is 0 (end of input), passes it to parseUnknownField; the loop
     * stops as soon as the tag is 0 or that call returns false.
     */
    private NativeToH5ClassPauseEndMessage(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        try {
            initFields();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int readTag = codedInputStream.readTag();
                        if (readTag == 0 || !parseUnknownField(codedInputStream, extensionRegistryLite, readTag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaches this partly read message to the exception, so a builder's
                        // mergeFrom can recover whatever was parsed before the failure.
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        // Other I/O failures are wrapped as InvalidProtocolBufferException, so
                        // callers see a single exception type that still carries the partial
                        // message.
                        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
                    }
                } catch (Throwable thrown) {
                    // Extensions are frozen on the failure path as well as after the loop, so the
                    // partial message attached to the exception is left in the same finished
                    // state.
                    makeExtensionsImmutable();
                    throw thrown;
                }
            }
            makeExtensionsImmutable();
        } catch (Throwable thrown) {
            // Rethrows the caught throwable unchanged, so it need not be wrapped or declared.
            throw sneakyThrow(thrown);
        }
    }

    public static NativeToH5ClassPauseEndMessage parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(inputStream);
    }

    public static NativeToH5ClassPauseEndMessage parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(inputStream, extensionRegistryLite);
    }

    public static NativeToH5ClassPauseEndMessage parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(codedInputStream);
    }

    public static NativeToH5ClassPauseEndMessage parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(codedInputStream, extensionRegistryLite);
    }

    public static NativeToH5ClassPauseEndMessage getDefaultInstance() {
        return defaultInstance;
    }

    private void initFields() {
    }

    @Override
    public Parser<NativeToH5ClassPauseEndMessage> getParserForType() {
        return PARSER;
    }

    @Override
    public int getSerializedSize() {
        // With no fields the size is 0; the -1 check makes later calls return the cached value.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        this.memoizedSerializedSize = 0;
        return 0;
    }

    @Override
    public final boolean isInitialized() {
        // There are no required fields, so the first call caches 1 and every call returns true.
        byte initialized = this.memoizedIsInitialized;
        if (initialized != -1) {
            return initialized == 1;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Computes and caches the size before writing; with no fields, nothing is then written to
        // the stream.
        getSerializedSize();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Builder for the empty message; it holds no field state, so building only wraps it in a new
     * message.
     */
    public static final class PauseEndMessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
        @Override
        public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite generatedMessageLite) {
            // Casts the generic message, so passing a message of another type throws
            // ClassCastException.
            return mergeMessage((NativeToH5ClassPauseEndMessage) generatedMessageLite);
        }

        public PauseEndMessageBuilder() {
            maybeForceBuilderInitialization();
        }

        public static PauseEndMessageBuilder create() {
            return createInstance();
        }

        public static PauseEndMessageBuilder createInstance() {
            return new PauseEndMessageBuilder();
        }

        private void maybeForceBuilderInitialization() {
        }

        @Override
        public PauseEndMessageBuilder clear() {
            super.clear();
            return this;
        }

        @Override
        public PauseEndMessageBuilder clone() {
            // Copies by building a snapshot and merging it into a new builder; with no fields, the
            // copy is equivalent to a new builder.
            return createInstance().mergeMessage(buildPartial());
        }

        @Override
        public NativeToH5ClassPauseEndMessage getDefaultInstanceForType() {
            return NativeToH5ClassPauseEndMessage.getDefaultInstance();
        }

        @Override
        public NativeToH5ClassPauseEndMessage build() {
            // The result of buildPartial is checked with isInitialized, which returns true for
            // this type; otherwise the uninitialized-message exception is thrown.
            NativeToH5ClassPauseEndMessage buildPartial = buildPartial();
            if (buildPartial.isInitialized()) {
                return buildPartial;
            }
            throw newUninitializedMessageException(buildPartial);
        }

        @Override
        public NativeToH5ClassPauseEndMessage buildPartial() {
            return new NativeToH5ClassPauseEndMessage(this, null);
        }

        public PauseEndMessageBuilder mergeMessage(NativeToH5ClassPauseEndMessage nativeToH5ClassPauseEndMessage) {
            // Merging the shared default instance returns at once; any other instance also leaves
            // the builder unchanged, as there are no fields to copy.
            if (nativeToH5ClassPauseEndMessage == NativeToH5ClassPauseEndMessage.getDefaultInstance()) {
                return this;
            }
            return this;
        }

        @Override
        public PauseEndMessageBuilder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            try {
                NativeToH5ClassPauseEndMessage nativeToH5ClassPauseEndMessage = null;
                NativeToH5ClassPauseEndMessage parsePartialFrom;
                try {
                    try {
                        parsePartialFrom = NativeToH5ClassPauseEndMessage.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    } catch (InvalidProtocolBufferException e) {
                        // Recovers the partly parsed message that the stream constructor attached
                        // before throwing.
                        nativeToH5ClassPauseEndMessage = (NativeToH5ClassPauseEndMessage) e.getUnfinishedMessage();
                        throw e;
                    }
                } catch (Throwable thrown) {
                    if (nativeToH5ClassPauseEndMessage != null) {
                        mergeMessage(nativeToH5ClassPauseEndMessage);
                    }
                    throw thrown;
                }
                if (parsePartialFrom != null) {
                    mergeMessage(parsePartialFrom);
                }
                return this;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        @Override
        public final boolean isInitialized() {
            // There are no required fields, so the builder can always be built.
            return true;
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
