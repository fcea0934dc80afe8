/*
 * Defines an empty protobuf-lite message and its builder. The message has no fields. Parsing
 * through PARSER reads tags until the input ends and passes every tag to parseUnknownField, so
 * nothing is kept on the message. Serialization writes no bytes and reports a size of 0. The
 * builder holds no state, so merging into it changes nothing and building gives a new empty
 * instance. The static block creates the default instance before PARSER is assigned, and both are
 * shared by all instances.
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


public final class H5ToNativeResetCreatorWebviewMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /** Only sets the forwarding constructors apart; never created. */
    static final class ResetCreatorWebviewMarker {
    }

    /**
     * Used by every static parseFrom and parseDelimitedFrom overload and by the builder's stream
     * merge; each parse creates a new message through the stream constructor.
     */
    public static Parser<H5ToNativeResetCreatorWebviewMessage> PARSER;
    /**
     * Built in the static block with the constructor that reads no input; getDefaultInstance and
     * getDefaultInstanceForType both return this one object.
     */
    private static final H5ToNativeResetCreatorWebviewMessage defaultInstance;
    private static final long serialVersionUID = 0L;
    /**
     * A value of -1 means not yet computed and 1 means initialized; isInitialized only ever stores
     * 1.
     */
    private byte memoizedIsInitialized;
    /**
     * Stays -1 until getSerializedSize first runs, then holds the cached size, which for this
     * fieldless message is always 0.
     */
    private int memoizedSerializedSize;

    static {
        // The default instance must exist before getDefaultInstance or a builder's merge asks for
        // it, so it is built here, ahead of the parser.
        defaultInstance = new H5ToNativeResetCreatorWebviewMessage(true);
        defaultInstance.initFields();
        PARSER = new AbstractParser<H5ToNativeResetCreatorWebviewMessage>() {
            @Override
            public H5ToNativeResetCreatorWebviewMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensions) throws InvalidProtocolBufferException {
                // Any parse failure reaches the caller as InvalidProtocolBufferException carrying
                // the partly built message.
                return new H5ToNativeResetCreatorWebviewMessage(input, extensions, null);
            }
        };
    }

    // The marker argument only selects this overload; it is not used.
    public H5ToNativeResetCreatorWebviewMessage(CodedInputStream input, ExtensionRegistryLite extensions, ResetCreatorWebviewMarker marker) throws InvalidProtocolBufferException {
        this(input, extensions);
    }

    // The marker argument only selects this overload; it is not used.
    public H5ToNativeResetCreatorWebviewMessage(GeneratedMessageLite.Builder builder, ResetCreatorWebviewMarker marker) {
        this(builder);
    }

    /**
     * The boolean is ignored; this overload only lets the default instance be built without
     * reading input.
     */
    private H5ToNativeResetCreatorWebviewMessage(boolean noInit) {
        super();
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }

    private H5ToNativeResetCreatorWebviewMessage(GeneratedMessageLite.Builder builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }

    /**
     * The loop stops when readTag returns 0 at the end of input, or when parseUnknownField returns
     * false; because no fields are declared, every other tag goes to parseUnknownField.
     */
    private H5ToNativeResetCreatorWebviewMessage(CodedInputStream input, ExtensionRegistryLite extensions) throws InvalidProtocolBufferException {
        super();
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        try {
            this.initFields();
            boolean done = false;
            try {
                while(!done) {
                    try {
                        int tag = input.readTag();
                        if(tag == 0 || !this.parseUnknownField(input, extensions, tag)) {
                            done = true;
                        }
                    }
                    catch(InvalidProtocolBufferException e) {
                        // Attaching the partly built message lets the builder's stream mergeFrom
                        // recover it before rethrowing.
                        throw e.setUnfinishedMessage(this);
                    }
                    catch(IOException e) {
                        // Other I/O failures are rewrapped so callers see one exception type,
                        // which again carries the unfinished message.
                        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
                    }
                }
            }
            finally {
                // Runs whether the loop finished normally or threw.
                this.makeExtensionsImmutable();
            }
        }
        catch(Throwable thrown) {
            // Sends the original exception on unchanged; sneakyThrow only lets checked types leave
            // without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Empty because there are no fields to give default values.
     */
    private void initFields() {
    }

    public static ResetCreatorWebviewMessageBuilder newBuilder() {
        return ResetCreatorWebviewMessageBuilder.create();
    }

    public static ResetCreatorWebviewMessageBuilder newBuilder(H5ToNativeResetCreatorWebviewMessage prototype) {
        // Merging from any instance leaves the builder as it was, so this returns what a fresh
        // builder would.
        return H5ToNativeResetCreatorWebviewMessage.newBuilder().mergeFrom(prototype);
    }

    public static H5ToNativeResetCreatorWebviewMessage parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static H5ToNativeResetCreatorWebviewMessage parseDelimitedFrom(InputStream input,
            ExtensionRegistryLite extensions) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, extensions);
    }

    public static H5ToNativeResetCreatorWebviewMessage parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static H5ToNativeResetCreatorWebviewMessage parseFrom(ByteString data, ExtensionRegistryLite extensions)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensions);
    }

    public static H5ToNativeResetCreatorWebviewMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static H5ToNativeResetCreatorWebviewMessage parseFrom(byte[] data, ExtensionRegistryLite extensions)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensions);
    }

    public static H5ToNativeResetCreatorWebviewMessage parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static H5ToNativeResetCreatorWebviewMessage parseFrom(InputStream input, ExtensionRegistryLite extensions)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensions);
    }

    public static H5ToNativeResetCreatorWebviewMessage parseFrom(CodedInputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static H5ToNativeResetCreatorWebviewMessage parseFrom(CodedInputStream input,
            ExtensionRegistryLite extensions) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensions);
    }

    public static H5ToNativeResetCreatorWebviewMessage getDefaultInstance() {
        return H5ToNativeResetCreatorWebviewMessage.defaultInstance;
    }

    @Override
    public H5ToNativeResetCreatorWebviewMessage getDefaultInstanceForType() {
        return H5ToNativeResetCreatorWebviewMessage.defaultInstance;
    }

    @Override
    public Parser<H5ToNativeResetCreatorWebviewMessage> getParserForType() {
        return H5ToNativeResetCreatorWebviewMessage.PARSER;
    }

    @Override
    public int getSerializedSize() {
        int size;
        // With no fields the computed size is 0, so for example serializing the default instance
        // yields zero bytes.
        if(this.memoizedSerializedSize != -1) {
            size = this.memoizedSerializedSize;
        }
        else {
            size = 0;
            this.memoizedSerializedSize = size;
        }

        return size;
    }

    @Override
    public final boolean isInitialized() {
        boolean result = true;
        byte memoized = this.memoizedIsInitialized;
        if(memoized != -1) {
            if(memoized != 1) {
                result = false;
            }

            return result;
        }

        // No required fields exist, so the first call records 1 and every call returns true.
        this.memoizedIsInitialized = 1;
        return result;
    }

    @Override
    public ResetCreatorWebviewMessageBuilder newBuilderForType() {
        return H5ToNativeResetCreatorWebviewMessage.newBuilder();
    }

    @Override
    public ResetCreatorWebviewMessageBuilder toBuilder() {
        return H5ToNativeResetCreatorWebviewMessage.newBuilder(this);
    }

    @Override
    public Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Only fills the size cache; with no fields there is nothing to write to output.
        this.getSerializedSize();
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked because of erasure, so the throwable propagates as is, and
        // the RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    public static final class ResetCreatorWebviewMessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
        public ResetCreatorWebviewMessageBuilder() {
            this.maybeForceBuilderInitialization();
        }

        public static ResetCreatorWebviewMessageBuilder create() {
            return ResetCreatorWebviewMessageBuilder.newBuilderInstance();
        }

        public static ResetCreatorWebviewMessageBuilder newBuilderInstance() {
            return new ResetCreatorWebviewMessageBuilder();
        }

        private void maybeForceBuilderInitialization() {
        }

        @Override
        public ResetCreatorWebviewMessageBuilder clear() {
            super.clear();
            return this;
        }

        @Override
        public ResetCreatorWebviewMessageBuilder clone() {
            // Builds a message, then merges it into a new builder; since merging copies nothing,
            // the clone is just a new empty builder.
            return ResetCreatorWebviewMessageBuilder.newBuilderInstance().mergeFrom(this.buildPartial());
        }

        @Override
        public H5ToNativeResetCreatorWebviewMessage getDefaultInstanceForType() {
            return H5ToNativeResetCreatorWebviewMessage.getDefaultInstance();
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public ResetCreatorWebviewMessageBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensions) throws IOException {
            try {
                H5ToNativeResetCreatorWebviewMessage unfinished = null;
                H5ToNativeResetCreatorWebviewMessage parsed;
                try {
                    try {
                        // The parser reads until readTag returns 0 or parseUnknownField returns
                        // false, so the merge consumes input up to that point.
                        parsed = H5ToNativeResetCreatorWebviewMessage.PARSER.parsePartialFrom(input, extensions);
                    }
                    catch(InvalidProtocolBufferException e) {
                        // Keeps the partly parsed message so it can still be merged before the
                        // exception leaves.
                        unfinished = (H5ToNativeResetCreatorWebviewMessage)e.getUnfinishedMessage();
                        throw e;
                    }
                }
                catch(Throwable e) {
                    if(unfinished != null) {
                        this.mergeFrom(unfinished);
                    }

                    throw e;
                }

                if(parsed != null) {
                    this.mergeFrom(parsed);
                }

                return this;
            }
            catch(Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        public ResetCreatorWebviewMessageBuilder mergeFrom(H5ToNativeResetCreatorWebviewMessage other) {
            // The default-instance lookup has no effect on the builder; with no fields, merging
            // leaves it unchanged.
            H5ToNativeResetCreatorWebviewMessage.getDefaultInstance();
            return this;
        }

        @Override
        public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
            // The cast means a message of any other type fails with ClassCastException.
            return this.mergeFrom(((H5ToNativeResetCreatorWebviewMessage)other));
        }

        @Override
        public H5ToNativeResetCreatorWebviewMessage buildPartial() {
            // The null marker picks the forwarding constructor; each call returns a new instance,
            // never the shared default.
            return new H5ToNativeResetCreatorWebviewMessage(this, null);
        }

        @Override
        public H5ToNativeResetCreatorWebviewMessage build() {
            H5ToNativeResetCreatorWebviewMessage message = this.buildPartial();
            // Cannot throw for this message, because its isInitialized always returns true.
            if(!message.isInitialized()) {
                throw AbstractMessageLite.Builder.newUninitializedMessageException(message);
            }

            return message;
        }

        // Rethrows any throwable, checked or not, without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

}
