/*
 * A protocol buffer lite message with an optional string text as field 1 and an optional int32
 * durationMs as field 2, which its field comments describe in milliseconds. Presence is tracked in
 * bitField0_, with 0x1 for text and 0x2 for durationMs. PARSER reaches the private stream
 * constructor, which sets each bit as its field is read. NoiseSignalMessageBuilder keeps public
 * copies of the bits and values, and buildPartial moves them into a new message through the static
 * setters. Serialization writes only fields whose bit is set, and getSerializedSize caches its
 * first result. text_ holds either a String or a ByteString, and the accessors convert between the
 * two and cache the result.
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
import java.io.InputStream;
import java.io.ObjectStreamException;


/**
 * <p>Protobuf type {@code H5ToNativeNoiseSignalMessage}
 */
public final class H5ToNativeNoiseSignalMessage extends
        GeneratedMessageLite implements
        MessageLiteOrBuilder {
    /** Only sets the forwarding constructors apart; never created. */
    static final class NoiseSignalConstructorMarker {
    }

    // Use H5ToNativeNoiseSignalMessage.newBuilder() to construct.
    private H5ToNativeNoiseSignalMessage(GeneratedMessageLite.Builder builder) {
        // buildPartial uses this. The builder's values are copied into the result afterward
        // through the static setters.
        super(builder);

    }

    /**
     * Used only by the static block. It leaves the fields unset, so initFields runs afterward.
     */
    private H5ToNativeNoiseSignalMessage(boolean noInit) {
    }

    // The marker argument is unused; these constructors only forward to the private ones.
    public H5ToNativeNoiseSignalMessage(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry,
            NoiseSignalConstructorMarker marker)
            throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    public H5ToNativeNoiseSignalMessage(GeneratedMessageLite.Builder builder, NoiseSignalConstructorMarker marker) {
        // buildPartial passes a null marker to reach the private builder constructor.
        this(builder);
    }

    /**
     * Assigned once in the static block. mergeMessage skips merging when given this exact
     * instance.
     */
    private static final H5ToNativeNoiseSignalMessage defaultInstance;

    public static H5ToNativeNoiseSignalMessage getDefaultInstance() {
        return defaultInstance;
    }

    public H5ToNativeNoiseSignalMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    private H5ToNativeNoiseSignalMessage(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Starts text_ at "" and durationMs_ at 0, so fields absent from the input read as those
        // defaults.
        initFields();
        try {
            boolean done = false;
            while (!done) {
                // A 0 tag means end of input and ends the loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2 = 10.
                    case 10: {
                        bitField0_ |= 0x00000001;
                        // Stored as a raw ByteString; getText converts it to a String on first
                        // read.
                        text_ = input.readBytes();
                        break;
                    }
                    // Tag 16 is field 2 with wire type 0 (varint): (2 << 3) | 0 = 16. If the field
                    // appears twice, the later value overwrites the earlier one.
                    case 16: {
                        bitField0_ |= 0x00000002;
                        durationMs_ = input.readInt32();
                        break;
                    }
                    default: {
                        // Tags other than 10 and 16 are handed to parseUnknownField. A false
                        // result ends the loop.
                        if (!parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaching the partly read message lets the builder's mergeFrom recover the fields
            // read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O failures are rewrapped with the same partial message attached.
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            makeExtensionsImmutable();
        }
    }


    /**
     * Presence bits: 0x1 for text and 0x2 for durationMs. They are set while parsing or by
     * buildPartial, and read by the has methods, getSerializedSize and writeTo.
     */
    private int bitField0_;
    // optional string text = 1;
    public static final int TEXT_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString. getText and getTextBytes each replace it with the
     * form they return, except that invalid UTF-8 stays a ByteString.
     */
    private Object text_;

    /**
     * optional string text = 1;
     */
    public boolean hasText() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    /**
     * optional string text = 1;
     */
    public String getText() {
        Object ref = text_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            // The String is cached only for valid UTF-8. Malformed bytes stay unchanged for
            // getTextBytes, while getText returns a decoded copy.
            if (bs.isValidUtf8()) {
                text_ = s;
            }
            return s;
        }
    }

    /**
     * optional string text = 1;
     */
    public ByteString getTextBytes() {
        Object ref = text_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            // Caching the encoded bytes lets later getTextBytes calls, getSerializedSize and
            // writeTo reuse them without encoding again.
            text_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    // optional int32 durationMs = 2;
    public static final int DURATIONMS_FIELD_NUMBER = 2;
    /**
     * Value of field 2; 0 when unset. hasDurationMs tells an explicit 0 apart from absence.
     */
    private int durationMs_;

    /**
     * <pre>
     *单位毫秒
     * </pre>
     * <p>
     * optional int32 durationMs = 2;
     */
    public boolean hasDurationMs() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    /**
     * <pre>
     *单位毫秒
     * </pre>
     * <p>
     * optional int32 durationMs = 2;
     */
    public int getDurationMs() {
        return durationMs_;
    }

    // Static accessors used by the builder.
    public static Object getText2(H5ToNativeNoiseSignalMessage message) {
        // Returns text_ in whatever form it holds, so mergeMessage can copy it without converting.
        return message.text_;
    }

    public static void setBitField0_(H5ToNativeNoiseSignalMessage message, int bitField0_) {
        // Overwrites all presence bits at once. buildPartial calls it last, with the bits it
        // gathered.
        message.bitField0_ = bitField0_;
    }

    public static void setDurationMs(H5ToNativeNoiseSignalMessage message, int durationMs_) {
        message.durationMs_ = durationMs_;
    }

    public static void setText(H5ToNativeNoiseSignalMessage message, Object text_) {
        message.text_ = text_;
    }

    private void initFields() {
        text_ = "";
        durationMs_ = 0;
    }

    /**
     * Protobuf type {@code H5ToNativeNoiseSignalMessage}
     */
    public static final class NoiseSignalMessageBuilder extends
            GeneratedMessageLite.Builder
            implements
    MessageLiteOrBuilder {
        // Construct using H5ToNativeNoiseSignalMessage.newBuilder()
        public NoiseSignalMessageBuilder() {
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
        }

        public static NoiseSignalMessageBuilder newInstance() {
            return create();
        }

        public static NoiseSignalMessageBuilder create() {
            return new NoiseSignalMessageBuilder();
        }

        @Override
        public NoiseSignalMessageBuilder clear() {
            // Example: bits 0b11 become 0b10 after the first mask and 0 after the second.
            super.clear();
            text_ = "";
            bitField0_ = (bitField0_ & ~0x00000001);
            durationMs_ = 0;
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }

        @Override
        public NoiseSignalMessageBuilder clone() {
            // Copies by building a partial message and merging it into a fresh builder, so only
            // fields whose bits are set carry over.
            return create().mergeMessage(buildPartial());
        }

        @Override
        public H5ToNativeNoiseSignalMessage getDefaultInstanceForType() {
            return H5ToNativeNoiseSignalMessage.getDefaultInstance();
        }

        @Override
        public H5ToNativeNoiseSignalMessage build() {
            H5ToNativeNoiseSignalMessage result = buildPartial();
            if (!result.isInitialized()) {
                // Not reached: the message's isInitialized always returns true, because neither
                // field is required.
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        public H5ToNativeNoiseSignalMessage buildPartial() {
            // Both values are copied unconditionally; only the presence bits decide whether they
            // count as set.
            H5ToNativeNoiseSignalMessage result = new H5ToNativeNoiseSignalMessage(this, null);
            // Each known bit is carried over separately into to_bitField0_. Any builder bit other
            // than 0x1 and 0x2 is dropped.
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                to_bitField0_ |= 0x00000001;
            }
            H5ToNativeNoiseSignalMessage.setText(result, text_);
            if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                to_bitField0_ |= 0x00000002;
            }
            H5ToNativeNoiseSignalMessage.setDurationMs(result, durationMs_);
            H5ToNativeNoiseSignalMessage.setBitField0_(result, to_bitField0_);
            return result;
        }

        @Override
        public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
            // The cast throws ClassCastException if other is a different message type.
            return mergeMessage((H5ToNativeNoiseSignalMessage) other);
        }

        public NoiseSignalMessageBuilder mergeMessage(H5ToNativeNoiseSignalMessage other) {
            // Merging the default instance would change nothing, so it returns at once.
            if (other == H5ToNativeNoiseSignalMessage.getDefaultInstance()) return this;
            // Only fields present in other overwrite this builder; absent ones keep their values.
            // Example: a builder holding durationMs 500, merged with a message that has only text,
            // still holds 500.
            if (other.hasText()) {
                bitField0_ |= 0x00000001;
                text_ = H5ToNativeNoiseSignalMessage.getText2(other);

            }
            if (other.hasDurationMs()) {
                // setDurationMs sets bit 0x2 as well as the value.
                setDurationMs(other.getDurationMs());
            }
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        public NoiseSignalMessageBuilder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            H5ToNativeNoiseSignalMessage parsedMessage = null;
            try {
                // parsePartialFrom skips the initialization check.
                parsedMessage = H5ToNativeNoiseSignalMessage.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // Keeps the partly read message so the finally block merges it, then rethrows.
                parsedMessage = (H5ToNativeNoiseSignalMessage) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeMessage(parsedMessage);
                }
            }
            return this;
        }

        /**
         * These public fields follow the message's layout: bit 0x1 covers text_ and 0x2 covers
         * durationMs_. clear and buildPartial read and reset them.
         */
        public int bitField0_;

        // optional string text = 1;
        public Object text_ = "";

        // optional int32 durationMs = 2;
        public int durationMs_;

        /**
         * <pre>
         *单位毫秒
         * </pre>
         * <p>
         * optional int32 durationMs = 2;
         */
        public NoiseSignalMessageBuilder setDurationMs(int value) {
            // Marks the field present even for 0, so an explicit 0 is still serialized.
            bitField0_ |= 0x00000002;
            durationMs_ = value;

            return this;
        }
    }

    public static H5ToNativeNoiseSignalMessage parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        // Every parse overload delegates to PARSER.
        return PARSER.parseFrom(data);
    }

    public static H5ToNativeNoiseSignalMessage parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static H5ToNativeNoiseSignalMessage parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static H5ToNativeNoiseSignalMessage parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static H5ToNativeNoiseSignalMessage parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static H5ToNativeNoiseSignalMessage parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static H5ToNativeNoiseSignalMessage parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        // Reads a varint length prefix, then treats that many bytes as the message.
        return PARSER.parseDelimitedFrom(input);
    }

    public static H5ToNativeNoiseSignalMessage parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static H5ToNativeNoiseSignalMessage parseFrom(CodedInputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static H5ToNativeNoiseSignalMessage parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static NoiseSignalMessageBuilder newBuilder() {
        return NoiseSignalMessageBuilder.newInstance();
    }

    public NoiseSignalMessageBuilder newBuilderForType() {
        return newBuilder();
    }

    public static NoiseSignalMessageBuilder newBuilder(H5ToNativeNoiseSignalMessage prototype) {
        // Copies only the fields set in prototype into a new builder.
        return newBuilder().mergeMessage(prototype);
    }

    public NoiseSignalMessageBuilder toBuilder() {
        return newBuilder(this);
    }

    /**
     * -1 means not yet computed. The first getSerializedSize call stores the result for later
     * calls.
     */
    private int memoizedSerializedSize = -1;

    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        // Only present fields count. Example: text "hi" costs 1 tag byte + 1 length byte + 2 data
        // bytes = 4.
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
                    .computeBytesSize(1, getTextBytes());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            // Example: durationMs 300 costs 1 tag byte + 2 varint bytes = 3, making 7 together
            // with the text above. A negative value takes 10 varint bytes.
            size += CodedOutputStream
                    .computeInt32Size(2, durationMs_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Public, static and not final. getParserForType and every parse method share this instance.
     */
    public static Parser<H5ToNativeNoiseSignalMessage> PARSER =
            new AbstractParser<H5ToNativeNoiseSignalMessage>() {
                public H5ToNativeNoiseSignalMessage parsePartialFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    // The null marker picks the public constructor, which forwards to the private
                    // parsing constructor.
                    return new H5ToNativeNoiseSignalMessage(input, extensionRegistry, null);
                }
            };

    @Override
    public Parser<H5ToNativeNoiseSignalMessage> getParserForType() {
        return PARSER;
    }

    /**
     * -1 means unchecked and 1 means initialized; no other value is ever stored.
     */
    private byte memoizedIsInitialized = -1;

    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;

        memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fills the size cache before writing; the returned value is not used here.
        getSerializedSize();
        // Fields are written in field-number order, each only when its bit is set, matching
        // getSerializedSize.
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeBytes(1, getTextBytes());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeInt32(2, durationMs_);
        }
    }

    private static final long serialVersionUID = 0L;

    @Override
    public Object writeReplace() throws ObjectStreamException {
        // Java serialization goes through the superclass's replacement object.
        return super.writeReplace();
    }

    static {
        // Runs once when the class loads. initFields sets text_ to "" and durationMs_ to 0, and no
        // presence bits are set.
        defaultInstance = new H5ToNativeNoiseSignalMessage(true);
        defaultInstance.initFields();
    }
}
