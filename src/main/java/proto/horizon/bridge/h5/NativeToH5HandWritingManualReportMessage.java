/*
 * Defines a protobuf-lite message that carries one optional string, the component id in field 1,
 * with a builder that sets or merges it. The builder keeps the value and a presence bit in
 * bitField0_, and buildPartial copies both into a new message. The message's hasComponentId,
 * getSerializedSize and writeTo all consult that bit, so an unset id is not written. PARSER reads
 * wire data through the stream constructor, which stores the id as raw bytes and sets the same
 * bit. The id field holds either a String or a ByteString, and the two getters convert lazily
 * between them and cache the converted form back into the field.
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

public final class NativeToH5HandWritingManualReportMessage extends GeneratedMessageLite
        implements MessageLiteOrBuilder {
    /**
     * Every static parseFrom and parseDelimitedFrom delegates here; each call builds a new message
     * through the stream constructor.
     */
    public static Parser<NativeToH5HandWritingManualReportMessage> PARSER = new AbstractParser<NativeToH5HandWritingManualReportMessage>() {
        public NativeToH5HandWritingManualReportMessage parsePartialFrom(CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new NativeToH5HandWritingManualReportMessage(input, extensionRegistry);
        }
    };
    private static final long serialVersionUID = 0L;
    private static final NativeToH5HandWritingManualReportMessage defaultInstance;

    /**
     * Same number as in the wire tag used while parsing: (1 << 3) | 2 for length-delimited data
     * gives the tag 10 checked in the stream constructor.
     */
    public static final int COMPONENT_ID_FIELD_NUMBER = 1;
    /**
     * Bit 0 records whether componentId_ was explicitly set or read; the empty string from
     * initFields alone leaves it clear.
     */
    private int bitField0_;
    /**
     * Holds either a String or a ByteString; both getters convert between the two forms and write
     * the converted value back.
     */
    private Object componentId_;
    private byte memoizedIsInitialized = -1;
    /**
     * A value of -1 means the size has not been computed; after that the cached size is returned
     * without looking at the field again.
     */
    private int memoizedSerializedSize = -1;

    private void initFields() {
        componentId_ = "";
    }

    private NativeToH5HandWritingManualReportMessage(GeneratedMessageLite.Builder builder) {
        super(builder);
    }

    private NativeToH5HandWritingManualReportMessage(boolean noInit) {
    }

    /**
     * Starts from initFields so an absent field reads back as the empty string; a tag of 0 marks
     * the end of input and stops the loop.
     */
    private NativeToH5HandWritingManualReportMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        initFields();
        boolean done = false;
        try {
            while (!done) {
                int tag = input.readTag();
                if (tag == 0) {
                    done = true;
                    continue;
                }

                // Field 1 (component id), length-delimited
                if (tag == 10) {
                    // Sets the presence bit before storing, so a field sent with zero length still
                    // counts as present and is written back on serialization.
                    bitField0_ |= 1;
                    // Stored as raw bytes; conversion to text waits until getComponentId is
                    // called.
                    componentId_ = input.readBytes();
                    continue;
                }

                // Any other tag goes to parseUnknownField; a false result ends parsing.
                if (!parseUnknownField(input, extensionRegistry, tag))
                    done = true;
            }
        } catch (InvalidProtocolBufferException e) {
            // The partly filled message travels with the exception, so the builder's mergeFrom can
            // keep any id already read.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike, so an unfinished message inside an exception
            // is finalized the same way as a normal result.
            makeExtensionsImmutable();
        }
    }

    public static NativeToH5HandWritingManualReportMessage getDefaultInstance() {
        return defaultInstance;
    }

    public NativeToH5HandWritingManualReportMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    public Parser<NativeToH5HandWritingManualReportMessage> getParserForType() {
        return PARSER;
    }

    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1)
            return size;

        size = 0;
        // Worked example: an id of "abc" adds one tag byte, one length byte and three data bytes,
        // giving 5; an unset id gives 0.
        if ((bitField0_ & 1) == 1)
            size += CodedOutputStream.computeBytesSize(1, getComponentIdBytes());

        memoizedSerializedSize = size;
        return size;
    }

    public boolean hasComponentId() {
        return (bitField0_ & 1) == 1;
    }

    public String getComponentId() {
        Object value = componentId_;
        if (value instanceof String)
            return (String) value;

        // Decodes the bytes on every call until a decode finds valid UTF-8; only then is the
        // String cached, so invalid input keeps its original bytes for serialization.
        ByteString bytes = (ByteString) value;
        String text = bytes.toStringUtf8();
        if (bytes.isValidUtf8())
            componentId_ = text;
        return text;
    }

    public ByteString getComponentIdBytes() {
        Object value = componentId_;
        if (value instanceof String) {
            // Encodes once and caches the ByteString, so later size and write calls reuse the same
            // bytes.
            ByteString bytes = ByteString.copyFromUtf8((String) value);
            componentId_ = bytes;
            return bytes;
        }
        return (ByteString) value;
    }

    public static HandWritingReportBuilder newBuilder() {
        return HandWritingReportBuilder.createBuilder();
    }

    @Override
    public HandWritingReportBuilder newBuilderForType() {
        return newBuilder();
    }

    public static HandWritingReportBuilder newBuilder(NativeToH5HandWritingManualReportMessage prototype) {
        HandWritingReportBuilder builder = newBuilder();
        return builder.mergeFromMessage(prototype);
    }

    @Override
    public HandWritingReportBuilder toBuilder() {
        return newBuilder(this);
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        getSerializedSize();
        // Writes field 1 only when its presence bit is set, which matches what getSerializedSize
        // counted.
        if ((bitField0_ & 1) == 1)
            output.writeBytes(1, getComponentIdBytes());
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

    public static NativeToH5HandWritingManualReportMessage parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static NativeToH5HandWritingManualReportMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static NativeToH5HandWritingManualReportMessage parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static NativeToH5HandWritingManualReportMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static NativeToH5HandWritingManualReportMessage parseFrom(CodedInputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static NativeToH5HandWritingManualReportMessage parseFrom(CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static NativeToH5HandWritingManualReportMessage parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static NativeToH5HandWritingManualReportMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static NativeToH5HandWritingManualReportMessage parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static NativeToH5HandWritingManualReportMessage parseDelimitedFrom(InputStream input,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    static {
        // initFields sets componentId_ to the empty string with the bit clear, so the default
        // instance reports no id and getComponentId returns "".
        defaultInstance = new NativeToH5HandWritingManualReportMessage(true);
        defaultInstance.initFields();
    }

    public static final class HandWritingReportBuilder extends GeneratedMessageLite.Builder
            implements MessageLiteOrBuilder {
        /**
         * Builder-side presence bit for the id; buildPartial copies it into the message.
         */
        public int bitField0_;
        public Object componentId_ = "";

        public static HandWritingReportBuilder createBuilder() {
            return allocateBuilder();
        }

        public static HandWritingReportBuilder allocateBuilder() {
            return new HandWritingReportBuilder();
        }

        public HandWritingReportBuilder() {
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
        }

        @Override
        public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
            return mergeFromMessage((NativeToH5HandWritingManualReportMessage) other);
        }

        @Override
        public HandWritingReportBuilder clear() {
            super.clear();
            componentId_ = "";
            // -2 has every bit set except bit 0, so this clears only the id's presence bit.
            bitField0_ &= -2;
            return this;
        }

        @Override
        public HandWritingReportBuilder clone() {
            return (HandWritingReportBuilder) allocateBuilder().mergeFromMessage(buildPartial());
        }

        @Override
        public NativeToH5HandWritingManualReportMessage getDefaultInstanceForType() {
            return NativeToH5HandWritingManualReportMessage.getDefaultInstance();
        }

        public NativeToH5HandWritingManualReportMessage build() {
            NativeToH5HandWritingManualReportMessage result = buildPartial();
            if (!result.isInitialized())
                throw AbstractMessageLite.Builder.newUninitializedMessageException(result);

            return result;
        }

        public NativeToH5HandWritingManualReportMessage buildPartial() {
            // The value is copied even when it is unset; only the bit decides whether the new
            // message reports and serializes it.
            NativeToH5HandWritingManualReportMessage result = new NativeToH5HandWritingManualReportMessage(this);
            int mask = bitField0_;
            int builtBitMask = 0;

            if ((mask & 1) == 1)
                builtBitMask |= 1;

            result.componentId_ = componentId_;
            result.bitField0_ = builtBitMask;
            return result;
        }

        public HandWritingReportBuilder mergeFromMessage(NativeToH5HandWritingManualReportMessage other) {
            // Merging the shared default instance is skipped by reference. Otherwise, a present id
            // in other replaces the builder's value, and an absent one leaves it unchanged.
            if (other == NativeToH5HandWritingManualReportMessage.getDefaultInstance())
                return this;

            if (other.hasComponentId()) {
                bitField0_ |= 1;
                // Copies the stored object as it is, String or ByteString, without conversion.
                componentId_ = other.componentId_;
            }
            return this;
        }

        /**
         * Rejects null so componentId_ always holds a value the getters can convert.
         */
        public HandWritingReportBuilder setComponentId(String value) {
            if (value == null)
                throw new NullPointerException();
            bitField0_ |= 1;
            componentId_ = value;
            return this;
        }

        public final boolean isInitialized() {
            return true;
        }

        /**
         * Parses one message from the stream and merges it. If parsing fails, the unfinished
         * message from the exception is merged in the finally block before the exception is
         * rethrown, so an id read before the error is kept.
         */
        @Override
        public HandWritingReportBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            NativeToH5HandWritingManualReportMessage parsedMessage = null;
            try {
                parsedMessage = NativeToH5HandWritingManualReportMessage.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (NativeToH5HandWritingManualReportMessage) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null)
                    mergeFromMessage(parsedMessage);
            }
            return this;
        }
    }
}
