/*
 * Represents a protobuf lite message with no fields, so its only content is the fact that it was
 * sent. Parsing consumes every field on the wire and stores none, serialization produces zero
 * bytes, and merging never changes a builder. All static parse methods delegate to PARSER, which
 * runs the stream constructor, and the builder's stream merge goes through the same PARSER. The
 * size and initialization caches start at -1 and are filled on first use.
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

public final class H5ToNativeClassBreakEndMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {

    /**
     * Assigned in the static block rather than at its declaration, and not final, so each parse
     * call reads whatever it holds at that moment.
     */
    public static Parser<H5ToNativeClassBreakEndMessage> PARSER;
    private static final long serialVersionUID = 0;
    private static final H5ToNativeClassBreakEndMessage defaultInstance;
    /**
     * Cache for isInitialized: -1 means not yet computed and 1 means true.
     */
    private byte memoizedIsInitialized;
    /**
     * Cached serialized size; -1 until getSerializedSize first runs, then always 0.
     */
    private int memoizedSerializedSize;

    static {
        // Created before defaultInstance in the same block; neither one reads the other when it is
        // created.
        PARSER = new AbstractParser<H5ToNativeClassBreakEndMessage>() {
            public H5ToNativeClassBreakEndMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new H5ToNativeClassBreakEndMessage(input, extensionRegistry);
            }
        };
        defaultInstance = new H5ToNativeClassBreakEndMessage(true);
        defaultInstance.initFields();
    }

    /**
     * Used by buildPartial; with no fields there is nothing to copy from the builder.
     */
    private H5ToNativeClassBreakEndMessage(GeneratedMessageLite.Builder builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }

    /**
     * Used only for the default instance; noInit is never read.
     */
    private H5ToNativeClassBreakEndMessage(boolean noInit) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }

    /**
     * Consumes input until tag 0 (end of input) or until parseUnknownField returns false. No tag
     * is known, so every field read on the wire is handed to the library and none is kept here.
     */
    private H5ToNativeClassBreakEndMessage(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        try {
            initFields();
            try {
                boolean done = false;
                while (!done) {
                    try {
                        // Keeps the catch clauses below legal whatever the parser declares.
                        if (false) {
                            throw (InvalidProtocolBufferException) null;
                        }
                        int tag = codedInputStream.readTag();
                        // The short-circuit matters: parseUnknownField is never called with tag 0,
                        // which means end of input rather than a real field.
                        if (tag == 0 || !parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaches the partly read message so the builder's mergeFrom can still
                        // merge it before the exception continues.
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        // Converts a plain I/O error so callers see only
                        // InvalidProtocolBufferException.
                        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
                    }
                }
            } finally {
                makeExtensionsImmutable();
            }
        } catch (Throwable thrown) {
            // Passes the Throwable on unchanged, without wrapping it.
            throw rethrow(thrown);
        }
    }

    public static H5ToNativeClassBreakEndMessage getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * There are no fields, so there is nothing to reset.
     */
    private void initFields() {
    }

    /**
     * Because mergeMessage copies nothing, this returns a builder equal to a fresh one whatever
     * message is passed in.
     */
    public static H5ToNativeClassBreakEndMessageBuilder newBuilder(H5ToNativeClassBreakEndMessage h5ToNativeClassBreakEndMessage) {
        return newBuilder().mergeMessage(h5ToNativeClassBreakEndMessage);
    }

    public static H5ToNativeClassBreakEndMessageBuilder newBuilder() {
        return H5ToNativeClassBreakEndMessageBuilder.create();
    }

    public static H5ToNativeClassBreakEndMessage parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(inputStream, extensionRegistryLite);
    }

    public static H5ToNativeClassBreakEndMessage parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(inputStream);
    }

    public static H5ToNativeClassBreakEndMessage parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString);
    }

    public static H5ToNativeClassBreakEndMessage parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString, extensionRegistryLite);
    }

    public static H5ToNativeClassBreakEndMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static H5ToNativeClassBreakEndMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistryLite);
    }

    public static H5ToNativeClassBreakEndMessage parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(inputStream);
    }

    public static H5ToNativeClassBreakEndMessage parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(inputStream, extensionRegistryLite);
    }

    public static H5ToNativeClassBreakEndMessage parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(codedInputStream);
    }

    public static H5ToNativeClassBreakEndMessage parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(codedInputStream, extensionRegistryLite);
    }

    public H5ToNativeClassBreakEndMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    public H5ToNativeClassBreakEndMessageBuilder newBuilderForType() {
        return newBuilder();
    }

    public H5ToNativeClassBreakEndMessageBuilder toBuilder() {
        return newBuilder(this);
    }

    public Parser<H5ToNativeClassBreakEndMessage> getParserForType() {
        return PARSER;
    }

    /**
     * Always 0 because the message has no fields to write; in delimited form it is just the single
     * length byte 0.
     */
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        this.memoizedSerializedSize = 0;
        return 0;
    }

    /**
     * Nothing can be missing, so once computed the answer is always true.
     */
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes no bytes; the size call only fills the cache.
     */
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        getSerializedSize();
    }

    @Override
    public Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Builder with no state of its own: clear, merge and build all produce or keep an empty
     * message.
     */
    public static final class H5ToNativeClassBreakEndMessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
        public H5ToNativeClassBreakEndMessageBuilder() {
            maybeForceBuilderInitialization();
        }

        public static H5ToNativeClassBreakEndMessageBuilder create() {
            return new H5ToNativeClassBreakEndMessageBuilder();
        }

        private void maybeForceBuilderInitialization() {
        }

        /**
         * Only resets the superclass's state, since there are no fields here.
         */
        public H5ToNativeClassBreakEndMessageBuilder clear() {
            super.clear();
            return this;
        }

        public H5ToNativeClassBreakEndMessageBuilder clone() {
            // Builds a snapshot and merges it into a new builder; because the merge copies
            // nothing, the clone is simply a fresh builder.
            return create().mergeMessage(buildPartial());
        }

        public H5ToNativeClassBreakEndMessage getDefaultInstanceForType() {
            return H5ToNativeClassBreakEndMessage.getDefaultInstance();
        }

        public final boolean isInitialized() {
            return true;
        }

        /**
         * The message's isInitialized is always true, so this never throws and returns what
         * buildPartial returns.
         */
        public H5ToNativeClassBreakEndMessage build() {
            H5ToNativeClassBreakEndMessage h5ToNativeClassBreakEndMessage = buildPartial();
            if (h5ToNativeClassBreakEndMessage.isInitialized()) {
                return h5ToNativeClassBreakEndMessage;
            }
            throw newUninitializedMessageException(h5ToNativeClassBreakEndMessage);
        }

        public H5ToNativeClassBreakEndMessage buildPartial() {
            // Each call creates a new instance rather than returning the default instance, so
            // identity comparisons against getDefaultInstance fail for built messages.
            return new H5ToNativeClassBreakEndMessage(this);
        }

        /**
         * Both paths return this unchanged; the identity check against the default instance has no
         * effect, because there are no fields to copy in either case.
         */
        public H5ToNativeClassBreakEndMessageBuilder mergeMessage(H5ToNativeClassBreakEndMessage h5ToNativeClassBreakEndMessage) {
            if (h5ToNativeClassBreakEndMessage == H5ToNativeClassBreakEndMessage.getDefaultInstance()) {
                return this;
            }
            return this;
        }

        @Override
        public H5ToNativeClassBreakEndMessageBuilder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            try {
                H5ToNativeClassBreakEndMessage h5ToNativeClassBreakEndMessage = null;
                try {
                    // Keeps the catch clause below legal whatever the parser declares.
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    // If this fails, the catch recovers the unfinished message and the finally
                    // block merges it before the exception continues; the merge is a no-op here.
                    h5ToNativeClassBreakEndMessage = H5ToNativeClassBreakEndMessage.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException e) {
                    h5ToNativeClassBreakEndMessage = (H5ToNativeClassBreakEndMessage) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (h5ToNativeClassBreakEndMessage != null) {
                        mergeMessage(h5ToNativeClassBreakEndMessage);
                    }
                }
                return this;
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        @Override
        public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite generatedMessageLite) {
            // An argument of any other message type fails with ClassCastException.
            return mergeMessage((H5ToNativeClassBreakEndMessage) generatedMessageLite);
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // T is inferred as an unchecked type at the call sites, so the caught Throwable is
            // thrown unchanged without a throws clause.
            throw (T) thrown;
        }
    }
}
