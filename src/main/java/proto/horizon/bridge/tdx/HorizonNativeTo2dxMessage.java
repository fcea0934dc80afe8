/*
 * Holds one immutable message that carries an optional HorizonNativeTo2dxMessageType and optional
 * raw bytes. The message is built either from a Builder or from wire bytes. Every static parseFrom
 * and parseDelimitedFrom goes through PARSER, which runs the stream constructor: it loops over
 * tags, fills type_ and payload_, and sets a presence bit for each field it reads. writeTo and
 * getSerializedSize use those bits to emit only the present fields. The Builder keeps its own
 * values and bits, and buildPartial copies them into a new instance. defaultInstance, created once
 * in the static block, is the empty message, and mergeFrom compares against it by identity.
 */
package proto.horizon.bridge.tdx;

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
 * Immutable message with an optional enum "type" (field 1) and optional bytes "payload" (field 2).
 * Bit 0x1 of bitField0 marks type as present and bit 0x2 marks payload as present.
 */
public final class HorizonNativeTo2dxMessage extends
        GeneratedMessageLite implements
        MessageLiteOrBuilder {
    // Use HorizonNativeTo2dxMessage.newBuilder() to construct.
    private HorizonNativeTo2dxMessage(GeneratedMessageLite.Builder<HorizonNativeTo2dxMessage, ?> builder) {
        // Here type_ and payload_ stay null and bitField0 stays zero; buildPartial assigns all
        // three right after this call, so the instance is complete only once buildPartial returns.
        super(builder);
    }

    /**
     * Only the static block calls this, and the flag is never read; it just gives this constructor
     * a different signature from the others.
     */
    private HorizonNativeTo2dxMessage(boolean noInit) {
    }

    /**
     * hasType and hasPayload are false on this shared instance, and after initFields its getters
     * return UNKNOWN and empty bytes.
     */
    private static final HorizonNativeTo2dxMessage defaultInstance;

    public static HorizonNativeTo2dxMessage getDefaultInstance() {
        return defaultInstance;
    }

    public HorizonNativeTo2dxMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    private HorizonNativeTo2dxMessage(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Defaults come first, so fields missing from the input read as UNKNOWN and empty bytes
        // rather than null.
        initFields();
        boolean done = false;
        try {
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 means the input has ended.
                    case 0:
                        done = true;
                        break;
                    // Tag 8 is field 1 with varint wire type: (1 << 3) | 0 = 8.
                    case 8: {
                        // Enum numbers without a known constant are skipped
                        HorizonNativeTo2dxMessageType value = HorizonNativeTo2dxMessageType.valueOf(input.readEnum());
                        // An unknown number leaves hasType() false and type_ at UNKNOWN. A
                        // repeated field 1 keeps the last known value.
                        if (value != null) {
                            bitField0 |= 0x00000001;
                            type_ = value;
                        }
                        break;
                    }
                    // Tag 18 is field 2 with length-delimited wire type: (2 << 3) | 2 = 18. If the
                    // field repeats, the last occurrence wins.
                    case 18: {
                        bitField0 |= 0x00000002;
                        // The bit is set even when the length prefix is zero, so an explicitly
                        // empty payload reads back with hasPayload() true.
                        payload_ = input.readBytes();
                        break;
                    }
                    default: {
                        // A false return, such as on an end-group tag, stops parsing without
                        // error.
                        if (!parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaching the partly read message lets Builder.mergeFrom keep the fields read before
            // the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other stream errors keep only their message text, so callers always see
            // InvalidProtocolBufferException with the partial message attached.
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on both success and failure.
            makeExtensionsImmutable();
        }
    }

    /**
     * AbstractParser's parseFrom variants call parsePartialFrom and then check isInitialized,
     * which can never fail for this type.
     */
    public static Parser<HorizonNativeTo2dxMessage> PARSER =
            new AbstractParser<HorizonNativeTo2dxMessage>() {
                @Override
                public HorizonNativeTo2dxMessage parsePartialFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    // Each parse gets a fresh instance that the constructor fills directly,
                    // without a builder.
                    return new HorizonNativeTo2dxMessage(input, extensionRegistry);
                }
            };

    @Override
    public Parser<HorizonNativeTo2dxMessage> getParserForType() {
        return PARSER;
    }

    /**
     * Only the parsing constructor and buildPartial write this; zero means neither field is
     * present, as on the default instance.
     */
    private int bitField0;
    public static final int TYPE_FIELD_NUMBER = 1;
    private HorizonNativeTo2dxMessageType type_;

    public boolean hasType() {
        return ((bitField0 & 0x00000001) == 0x00000001);
    }

    /**
     * Returns UNKNOWN when the field is absent. Use hasType() to tell absence from an explicit
     * UNKNOWN.
     */
    public HorizonNativeTo2dxMessageType getType() {
        return type_;
    }

    public static final int PAYLOAD_FIELD_NUMBER = 2;
    private ByteString payload_;
    /**
     * <code>optional bytes payload = 2;</code>
     */
    public boolean hasPayload() {
        return ((bitField0 & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional bytes payload = 2;</code>
     */
    public ByteString getPayload() {
        // Never null, because both initFields and the Builder start at ByteString.EMPTY; use
        // hasPayload() to tell absence from an explicitly empty payload.
        return payload_;
    }

    /**
     * Also called on the default instance, whose no-init constructor leaves these fields null.
     */
    private void initFields() {
        type_ = HorizonNativeTo2dxMessageType.UNKNOWN;
        payload_ = ByteString.EMPTY;
    }
    /**
     * Holds -1 until the first isInitialized call and 1 afterwards.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * There are no required fields, so this is always true. The byte caches the answer.
     */
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // Nothing can make this message incomplete, so the first call stores 1 and later calls
        // return at the first check.
        memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(CodedOutputStream output)
            throws IOException {
        int size = getSerializedSize();
        // Only present fields are written. A type set explicitly to UNKNOWN is still written
        // because its presence bit is set.
        if (((bitField0 & 0x00000001) == 0x00000001)) {
            // The enum goes out as its wire number from getNumber, not as its ordinal or name.
            output.writeEnum(1, type_.getNumber());
        }
        if (((bitField0 & 0x00000002) == 0x00000002)) {
            output.writeBytes(2, payload_);
        }
    }

    /**
     * A real size is never negative, so -1 can mark that no size is cached yet.
     */
    private int memoizedSerializedSize = -1;
    /**
     * The result is cached because fields do not change after construction. Example: type 1 takes
     * 1 tag byte + 1 value byte = 2, and a 3-byte payload takes 1 tag + 1 length + 3 = 5, for a
     * total of 7.
     */
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0 & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
                    .computeEnumSize(1, type_.getNumber());
        }
        if (((bitField0 & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
                    .computeBytesSize(2, payload_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    public Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public static HorizonNativeTo2dxMessage parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static HorizonNativeTo2dxMessage parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static HorizonNativeTo2dxMessage parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static HorizonNativeTo2dxMessage parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static HorizonNativeTo2dxMessage parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }
    public static HorizonNativeTo2dxMessage parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }
    public static HorizonNativeTo2dxMessage parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        // Reads a varint length and then exactly that many bytes, so messages written one after
        // another with writeDelimitedTo can be read back in turn; it returns null if the stream is
        // already at its end.
        return PARSER.parseDelimitedFrom(input);
    }
    public static HorizonNativeTo2dxMessage parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static HorizonNativeTo2dxMessage parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }
    public static HorizonNativeTo2dxMessage parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(HorizonNativeTo2dxMessage prototype) {
        // Only the fields present in prototype are copied, so presence carries over and absent
        // fields keep the builder defaults.
        return newBuilder().mergeFrom(prototype);
    }
    /**
     * The returned builder is separate, so changing it never alters this message.
     */
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Setters store a value together with its presence bit, and build copies both into a new
     * message. The builder can be reused after build, and later changes don't reach messages
     * already built, because the enum and ByteString values they hold are immutable.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    HorizonNativeTo2dxMessage, Builder> implements
            MessageLiteOrBuilder {
        public Builder() {
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
        }
        private static Builder create() {
            return new Builder();
        }

        public Builder clear() {
            super.clear();
            type_ = HorizonNativeTo2dxMessageType.UNKNOWN;
            // Clears each value and its presence bit together, so hasX() matches the reset value.
            bitField0 = (bitField0 & ~0x00000001);
            payload_ = ByteString.EMPTY;
            bitField0 = (bitField0 & ~0x00000002);
            return this;
        }

        public Builder clone() {
            // Copies the current values through a built message into a new builder.
            return create().mergeFrom(buildPartial());
        }

        public HorizonNativeTo2dxMessage getDefaultInstanceForType() {
            return HorizonNativeTo2dxMessage.getDefaultInstance();
        }

        public HorizonNativeTo2dxMessage build() {
            // buildPartial never leaves required fields unset here, so build returns the same
            // result as buildPartial.
            HorizonNativeTo2dxMessage result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        public HorizonNativeTo2dxMessage buildPartial() {
            HorizonNativeTo2dxMessage result = new HorizonNativeTo2dxMessage(this);
            // Values are always copied, but presence bits only for fields the builder marked as
            // set.
            int from_bitField0 = bitField0;
            int to_bitField0 = 0;
            if (((from_bitField0 & 0x00000001) == 0x00000001)) {
                to_bitField0 |= 0x00000001;
            }
            result.type_ = type_;
            if (((from_bitField0 & 0x00000002) == 0x00000002)) {
                to_bitField0 |= 0x00000002;
            }
            result.payload_ = payload_;
            // The result's bits are assigned in one step. A value copied without its bit still
            // reads back through the getter, but hasX reports false and writeTo skips it.
            result.bitField0 = to_bitField0;
            return result;
        }

        public Builder mergeFrom(HorizonNativeTo2dxMessage other) {
            // The default instance has no presence bits, so merging it would change nothing.
            if (other == HorizonNativeTo2dxMessage.getDefaultInstance()) return this;
            // Only fields present in other overwrite this builder. Absent ones leave current
            // values untouched.
            if (other.hasType()) {
                // setType rather than a direct field write, so the presence bit is set as well.
                setType(other.getType());
            }
            if (other.hasPayload()) {
                setPayload(other.getPayload());
            }
            return this;
        }

        public final boolean isInitialized() {
            return true;
        }

        /**
         * Only the fields the stream contains overwrite builder values; any other field keeps what
         * the builder already had.
         */
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            HorizonNativeTo2dxMessage parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On a parse error, the partial message is still merged in the finally block
                // before the exception propagates.
                parsedMessage = (HorizonNativeTo2dxMessage) e.getUnfinishedMessage();
                throw e;
            } finally {
                // This stays null when the parser throws another exception type or attaches no
                // partial message; in that case nothing is merged and the builder is unchanged.
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }
        /**
         * Same masks as the message's bitField0; buildPartial copies these bits over.
         */
        public int bitField0;

        /**
         * An untouched builder therefore builds a message whose getType() is UNKNOWN and hasType()
         * is false.
         */
        public HorizonNativeTo2dxMessageType type_ = HorizonNativeTo2dxMessageType.UNKNOWN;

        public Builder setType(HorizonNativeTo2dxMessageType value) {
            // Rejecting null keeps type_ non-null, which writeTo and getSerializedSize
            // dereference.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0 |= 0x00000001;
            type_ = value;

            return this;
        }

        /**
         * Starts empty to match the message default; writeTo sends it only after setPayload has
         * set bit 0x2, even when the value set is empty.
         */
        public ByteString payload_ = ByteString.EMPTY;
        /**
         * <code>optional bytes payload = 2;</code>
         */
        public Builder setPayload(ByteString value) {
            // Rejecting null keeps payload_ non-null for serialization.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0 |= 0x00000002;
            // ByteString is immutable, so keeping the caller's reference without a copy lets no
            // later change leak in.
            payload_ = value;

            return this;
        }
    }

    static {
        // Built without a builder, then given default values. Every instance compares against it
        // by identity in mergeFrom.
        defaultInstance = new HorizonNativeTo2dxMessage(true);
        defaultInstance.initFields();
    }
}
