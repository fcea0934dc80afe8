/*
 * Defines a protobuf-lite message that has no fields, together with its builder. Instances come
 * from the shared default instance, from a builder, or from PARSER, which reads a stream through
 * the private stream constructor and stores no field data. The serialized size and the
 * initialization check are computed once and cached in per-instance fields, and serialization
 * writes zero bytes. The builder keeps no state of its own, so building, cloning and merging all
 * give an equally empty message.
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

public final class NativeToH5AgentNotConnectedMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * Every static parseFrom and parseDelimitedFrom below delegates here. Each call builds a new
     * message through the stream constructor, and AbstractParser supplies the byte array,
     * ByteString, InputStream and delimited variants on top of parsePartialFrom.
     */
    public static Parser<NativeToH5AgentNotConnectedMessage> PARSER = new AbstractParser<NativeToH5AgentNotConnectedMessage>() {
        public NativeToH5AgentNotConnectedMessage parsePartialFrom(CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new NativeToH5AgentNotConnectedMessage(input, extensionRegistry);
        }
    };
    private static final long serialVersionUID = 0L;
    /**
     * Shared empty instance, set once in the static block at the end of the class; the builder
     * compares against it by reference so it can skip merging.
     */
    private static final NativeToH5AgentNotConnectedMessage defaultInstance;

    /**
     * A value of -1 means the size has not been computed yet; the first call stores 0 and later
     * calls return it directly.
     */
    private int memoizedSerializedSize = -1;
    /**
     * Tri-state cache for isInitialized: -1 means unknown and 1 means initialized; after the first
     * call it stays at 1.
     */
    private byte memoizedIsInitialized = -1;

    private void initFields() {
    }

    private NativeToH5AgentNotConnectedMessage(GeneratedMessageLite.Builder builder) {
        super(builder);
    }

    private NativeToH5AgentNotConnectedMessage(boolean noInit) {
    }

    /**
     * Reads tags until readTag returns 0 at end of input. Every non-zero tag goes to
     * parseUnknownField, and a false result from it also ends the loop, so any bytes present are
     * consumed without being stored.
     */
    private NativeToH5AgentNotConnectedMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        initFields();
        boolean done = false;
        try {
            while (!done) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (parseUnknownField(input, extensionRegistry, tag)) {
                        continue;
                    }
                }
                done = true;
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly read message so callers such as the builder's mergeFrom can
            // still recover it before the exception propagates.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Plain I/O errors are wrapped so callers only see InvalidProtocolBufferException,
            // still carrying this unfinished message.
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs whether parsing succeeded or failed, so a message handed out inside an
            // exception is finalized the same way as a normal result.
            makeExtensionsImmutable();
        }
    }

    public static NativeToH5AgentNotConnectedMessage getDefaultInstance() {
        return defaultInstance;
    }

    public NativeToH5AgentNotConnectedMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    public Parser<NativeToH5AgentNotConnectedMessage> getParserForType() {
        return PARSER;
    }

    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1)
            return size;

        // Nothing contributes to the size, so the computed value is 0, and it is cached for later
        // calls.
        size = 0;
        memoizedSerializedSize = size;
        return size;
    }

    public static AgentNotConnectedBuilder newBuilder() {
        return AgentNotConnectedBuilder.createBuilder();
    }

    @Override
    public AgentNotConnectedBuilder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Copying from a prototype goes through mergeFromMessage, which has no fields to copy, so the
     * result matches a fresh builder.
     */
    public static AgentNotConnectedBuilder newBuilder(NativeToH5AgentNotConnectedMessage prototype) {
        AgentNotConnectedBuilder builder = newBuilder();
        return builder.mergeFromMessage(prototype);
    }

    @Override
    public AgentNotConnectedBuilder toBuilder() {
        return newBuilder(this);
    }

    /**
     * Calls getSerializedSize to fill the size cache before writing; nothing is written to output
     * because the message has no fields.
     */
    public void writeTo(CodedOutputStream output) {
        getSerializedSize();
    }

    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1)
            return isInitialized == 1;

        isInitialized = 1;
        memoizedIsInitialized = isInitialized;
        return true;
    }

    @Override
    public Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public static NativeToH5AgentNotConnectedMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static NativeToH5AgentNotConnectedMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static NativeToH5AgentNotConnectedMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static NativeToH5AgentNotConnectedMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static NativeToH5AgentNotConnectedMessage parseFrom(CodedInputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static NativeToH5AgentNotConnectedMessage parseFrom(CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static NativeToH5AgentNotConnectedMessage parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static NativeToH5AgentNotConnectedMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static NativeToH5AgentNotConnectedMessage parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static NativeToH5AgentNotConnectedMessage parseDelimitedFrom(InputStream input,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    static {
        // Built with the no-init constructor, then initFields runs; initFields does nothing here,
        // so the instance is simply empty.
        defaultInstance = new NativeToH5AgentNotConnectedMessage(true);
        defaultInstance.initFields();
    }

    /**
     * Builder that carries no field values; build and buildPartial both just wrap it in a new
     * message.
     */
    public static final class AgentNotConnectedBuilder extends GeneratedMessageLite.Builder
            implements MessageLiteOrBuilder {
        public static AgentNotConnectedBuilder createBuilder() {
            return allocateBuilder();
        }

        public static AgentNotConnectedBuilder allocateBuilder() {
            return new AgentNotConnectedBuilder();
        }

        public AgentNotConnectedBuilder() {
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
        }

        @Override
        public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
            return mergeFromMessage((NativeToH5AgentNotConnectedMessage) other);
        }

        @Override
        public AgentNotConnectedBuilder clear() {
            super.clear();
            return this;
        }

        @Override
        public AgentNotConnectedBuilder clone() {
            // Clones by building a partial message from this builder and merging it into a newly
            // allocated builder.
            return (AgentNotConnectedBuilder) allocateBuilder().mergeFromMessage(buildPartial());
        }

        @Override
        public NativeToH5AgentNotConnectedMessage getDefaultInstanceForType() {
            return NativeToH5AgentNotConnectedMessage.getDefaultInstance();
        }

        /**
         * isInitialized on a new result computes 1 and returns true, so build returns the same
         * object that buildPartial produced.
         */
        public NativeToH5AgentNotConnectedMessage build() {
            NativeToH5AgentNotConnectedMessage result = buildPartial();
            if (!result.isInitialized())
                throw AbstractMessageLite.Builder.newUninitializedMessageException(result);

            return result;
        }

        public NativeToH5AgentNotConnectedMessage buildPartial() {
            return new NativeToH5AgentNotConnectedMessage(this);
        }

        public AgentNotConnectedBuilder mergeFromMessage(NativeToH5AgentNotConnectedMessage other) {
            if (other == NativeToH5AgentNotConnectedMessage.getDefaultInstance())
                return this;
            return this;
        }

        public final boolean isInitialized() {
            return true;
        }

        /**
         * Parses a whole message from the stream and merges it. If parsing fails, the unfinished
         * message taken from the exception is still merged in the finally block before the
         * exception is rethrown.
         */
        @Override
        public AgentNotConnectedBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            NativeToH5AgentNotConnectedMessage parsedMessage = null;
            try {
                parsedMessage = NativeToH5AgentNotConnectedMessage.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (NativeToH5AgentNotConnectedMessage) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null)
                    mergeFromMessage(parsedMessage);
            }
            return this;
        }
    }
}
