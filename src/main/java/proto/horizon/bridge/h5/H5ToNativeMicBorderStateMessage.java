/*
 * Holds one optional H5ToNativeMicBorderState value, field number 1, and converts it to and from
 * the protobuf lite wire format. Incoming bytes pass through PARSER into the private stream
 * constructor, which maps the varint to an enum constant and drops numbers it does not know.
 * MicBorderStateMessageBuilder collects the value and a presence bit, then buildPartial copies
 * both into a new message. Bit 0x1 of bitField0_ is the shared presence flag, tested by
 * hasMicBorderState, writeTo, getSerializedSize and mergeFrom. The shared empty instance comes
 * from the static block at the end.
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

public final class H5ToNativeMicBorderStateMessage extends
        GeneratedMessageLite implements
        MessageLiteOrBuilder {
    // Use H5ToNativeMicBorderStateMessage.newBuilder() to construct.
    private H5ToNativeMicBorderStateMessage(GeneratedMessageLite.Builder<H5ToNativeMicBorderStateMessage, MicBorderStateMessageBuilder> builder) {
        // buildPartial assigns the fields after this constructor returns.
        super(builder);

    }
    /**
     * Only the static block uses this constructor, and it calls initFields right after.
     */
    private H5ToNativeMicBorderStateMessage(boolean noInit) {}

    /**
     * mergeFrom skips any message that is this exact instance.
     */
    private static final H5ToNativeMicBorderStateMessage defaultInstance;
    public static H5ToNativeMicBorderStateMessage getDefaultInstance() {
        return defaultInstance;
    }

    public H5ToNativeMicBorderStateMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    /**
     * Bit 0x1 marks micBorderState_ as explicitly present.
     */
    private int bitField0_;
    public static final int MIC_BORDER_STATE_FIELD_NUMBER = 1;
    private H5ToNativeMicBorderState micBorderState_;

    public boolean hasMicBorderState() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    /**
     * Returns MIC_BORDER_STATE_HIDDEN when the field is absent, so hasMicBorderState is needed to
     * tell an explicit HIDDEN from no value.
     */
    public H5ToNativeMicBorderState getMicBorderState() {
        return micBorderState_;
    }

    private void initFields() {
        micBorderState_ = H5ToNativeMicBorderState.MIC_BORDER_STATE_HIDDEN;
    }
    /**
     * No required fields, so once checked this is stored as 1 and always returns true.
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
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            // Writes tag 8 and then the number as a varint; MIC_BORDER_STATE_VISIBLE_WAIT becomes
            // the bytes 0x08 0x02. An explicitly set HIDDEN is still written, as 0x08 0x00.
            output.writeEnum(1, micBorderState_.getNumber());
        }
    }

    /**
     * -1 means not yet computed; the first call stores the result.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            // For the numbers 0 to 2 this adds 2 bytes: one for the tag and one for the value.
            size += CodedOutputStream
                    .computeEnumSize(1, micBorderState_.getNumber());
        }
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;
    @java.lang.Override
    public java.lang.Object writeReplace()
            throws java.io.ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * Mutable accumulator whose public fields mirror the message's fields.
     */
    public static final class MicBorderStateMessageBuilder extends
            GeneratedMessageLite.Builder<H5ToNativeMicBorderStateMessage,
                    MicBorderStateMessageBuilder> implements MessageLiteOrBuilder {
        // Construct using H5ToNativeMicBorderStateMessage.newBuilder()
        public MicBorderStateMessageBuilder() {
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
        }

        public static MicBorderStateMessageBuilder create() {
            return new MicBorderStateMessageBuilder();
        }

        /**
         * Restores HIDDEN and clears the presence bit, so an explicit HIDDEN and an unset field
         * are told apart only by the bit.
         */
        public MicBorderStateMessageBuilder clear() {
            super.clear();
            micBorderState_ = H5ToNativeMicBorderState.MIC_BORDER_STATE_HIDDEN;
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        /**
         * Copies the current state through buildPartial into a fresh builder.
         */
        public MicBorderStateMessageBuilder clone() {
            return create().mergeFrom(buildPartial());
        }

        public H5ToNativeMicBorderStateMessage getDefaultInstanceForType() {
            return H5ToNativeMicBorderStateMessage.getDefaultInstance();
        }

        /**
         * The result's isInitialized always returns true, so the exception branch is not taken for
         * this type.
         */
        public H5ToNativeMicBorderStateMessage build() {
            H5ToNativeMicBorderStateMessage result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Only bit 0x1 is copied, along with the enum reference.
         */
        public H5ToNativeMicBorderStateMessage buildPartial() {
            H5ToNativeMicBorderStateMessage result = new H5ToNativeMicBorderStateMessage(this);
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                to_bitField0_ |= 0x00000001;
            }
            result.micBorderState_ = micBorderState_;
            result.bitField0_ = to_bitField0_;
            return result;
        }

        public MicBorderStateMessageBuilder mergeFrom(H5ToNativeMicBorderStateMessage other) {
            if (other == H5ToNativeMicBorderStateMessage.getDefaultInstance()) return this;
            if (other.hasMicBorderState()) {
                // Enum values replace rather than merge, so the last present value wins.
                setMicBorderState(other.getMicBorderState());
            }

            return this;
        }

        public final boolean isInitialized() {
            return true;
        }

        /**
         * On a parse failure, fields read before the error are merged into this builder before the
         * exception is rethrown.
         */
        public MicBorderStateMessageBuilder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            H5ToNativeMicBorderStateMessage parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (H5ToNativeMicBorderStateMessage) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        public int bitField0_;

        public H5ToNativeMicBorderState micBorderState_ = H5ToNativeMicBorderState.MIC_BORDER_STATE_HIDDEN;

        public MicBorderStateMessageBuilder setMicBorderState(H5ToNativeMicBorderState value) {
            // Null is rejected; clear is the way to unset the field.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            micBorderState_ = value;

            return this;
        }
    }

    /**
     * Creates a new message through the private stream constructor on each call.
     */
    public static Parser<H5ToNativeMicBorderStateMessage> PARSER =
            new AbstractParser<H5ToNativeMicBorderStateMessage>() {
                public H5ToNativeMicBorderStateMessage parsePartialFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new H5ToNativeMicBorderStateMessage(input, extensionRegistry);
                }
            };

    @java.lang.Override
    public Parser<H5ToNativeMicBorderStateMessage> getParserForType() {
        return PARSER;
    }

    private H5ToNativeMicBorderStateMessage(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        initFields();
        try {
            boolean done = false;
            while (!done) {
                // 0 means end of input; tag 8 is field 1 with varint wire type.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // Other fields are skipped; a false result stops the loop.
                        if (!parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // field 1, varint enum; unknown numbers are skipped
                    case 8: {
                        int rawValue = input.readEnum();
                        // When field 1 appears more than once, the last known value wins. A number
                        // such as 5 maps to null and leaves both the value and the presence bit as
                        // they were.
                        H5ToNativeMicBorderState value = H5ToNativeMicBorderState.valueOf(rawValue);
                        if (value != null) {
                            bitField0_ |= 0x00000001;
                            micBorderState_ = value;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partial message so callers can recover the fields already read.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Wraps other I/O errors as protocol errors, keeping the partial message.
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs whether parsing succeeded or failed.
            makeExtensionsImmutable();
        }
    }

    /**
     * Each overload hands the input to PARSER; the delimited forms read a varint length prefix
     * first.
     */
    public static H5ToNativeMicBorderStateMessage parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static H5ToNativeMicBorderStateMessage parseFrom(ByteString data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static H5ToNativeMicBorderStateMessage parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static H5ToNativeMicBorderStateMessage parseFrom(byte[] data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static H5ToNativeMicBorderStateMessage parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }
    public static H5ToNativeMicBorderStateMessage parseFrom(InputStream input,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }
    public static H5ToNativeMicBorderStateMessage parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input);
    }
    public static H5ToNativeMicBorderStateMessage parseDelimitedFrom(InputStream input,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static H5ToNativeMicBorderStateMessage parseFrom(CodedInputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }
    public static H5ToNativeMicBorderStateMessage parseFrom(CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static MicBorderStateMessageBuilder newBuilder() { return MicBorderStateMessageBuilder.create(); }
    public MicBorderStateMessageBuilder newBuilderForType() { return newBuilder(); }
    /**
     * Copies the prototype's presence bit and value into a fresh builder through mergeFrom.
     */
    public static MicBorderStateMessageBuilder newBuilder(H5ToNativeMicBorderStateMessage prototype) {
        return newBuilder().mergeFrom(prototype);
    }
    public MicBorderStateMessageBuilder toBuilder() { return newBuilder(this); }

    static {
        // Creates the shared empty instance and sets its field to HIDDEN, with the presence bit
        // left clear.
        defaultInstance = new H5ToNativeMicBorderStateMessage(true);
        defaultInstance.initFields();
    }
}
