/*
 * Holds a protobuf-lite message with an optional role string, an optional phonemes string and an
 * optional int32 start time, and converts it to and from the wire format. Parsing goes through
 * PARSER into the private stream constructor, which reads tags until end of input and sets a
 * presence bit for each field it meets. Building goes the other way: the Builder collects values
 * through mergeFromMessage or setStartTime, and buildPartial copies them into a new message.
 * Serialization writes only the fields whose presence bit is set, and the size is computed once
 * and cached. The static initializer creates the shared default instance, which has empty values
 * and no presence bits.
 */
package proto.horizon.bridge.common;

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

public final class HorizonStartPhonemesMessage extends
        GeneratedMessageLite implements
        MessageLiteOrBuilder {
    // Use HorizonStartPhonemesMessage.newBuilder() to construct.
    private HorizonStartPhonemesMessage(GeneratedMessageLite.Builder builder) {
        // Only Builder.buildPartial calls this, and it assigns every field and the presence bits
        // right after the call returns.
        super(builder);

    }

    /**
     * Leaves the fields null; only the static initializer uses this, and it calls initFields
     * straight away.
     */
    private HorizonStartPhonemesMessage(boolean noInit) {
    }

    private static final HorizonStartPhonemesMessage defaultInstance;

    public static HorizonStartPhonemesMessage getDefaultInstance() {
        return defaultInstance;
    }

    public HorizonStartPhonemesMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    /**
     * Presence bits: 0x1 is role, 0x2 is phonemes and 0x4 is startTime. The getters return the
     * stored value whether or not its bit is set, so has* is the only way to tell an explicit
     * empty string or zero from an absent field.
     */
    private int bitField0_;

    public static final int ROLE_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString; parsing stores the raw ByteString, and the getters
     * below switch between the two forms on demand.
     */
    private Object role_;

    /**
     * <code>optional string role = 1;</code>
     */
    public boolean hasRole() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    /**
     * <code>optional string role = 1;</code>
     */
    public String getRole() {
        // The bytes are decoded on every call until they prove to be valid UTF-8, and only then is
        // the String cached; invalid bytes stay as bytes, so getRoleBytes still returns exactly
        // what was read.
        Object ref = role_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                role_ = s;
            }
            return s;
        }
    }

    /**
     * <code>optional string role = 1;</code>
     */
    public ByteString getRoleBytes() {
        Object ref = role_;
        if (ref instanceof String) {
            // Encodes once and caches the ByteString so that repeated serialization does not
            // encode again; a later getRole decodes and swaps it back.
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            role_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int PHONEMES_FIELD_NUMBER = 2;
    private Object phonemes_;

    /**
     * <code>optional string phonemes = 2;</code>
     */
    public boolean hasPhonemes() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    /**
     * <code>optional string phonemes = 2;</code>
     */
    public String getPhonemes() {
        // Uses the same lazy String/ByteString swap as role_, with the same rule that only valid
        // UTF-8 gets cached as a String.
        Object ref = phonemes_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                phonemes_ = s;
            }
            return s;
        }
    }

    /**
     * <code>optional string phonemes = 2;</code>
     */
    public ByteString getPhonemesBytes() {
        Object ref = phonemes_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            phonemes_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int START_TIME_FIELD_NUMBER = 3;
    private int startTime_;

    /**
     * <code>optional int32 startTime = 3;</code>
     */
    public boolean hasStartTime() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }

    /**
     * <code>optional int32 startTime = 3;</code>
     */
    public int getStartTime() {
        return startTime_;
    }

    /**
     * These defaults match the Builder's field initializers; the parsing constructor and the
     * static initializer are the callers.
     */
    private void initFields() {
        role_ = "";
        phonemes_ = "";
        startTime_ = 0;
    }

    private byte memoizedIsInitialized = -1;

    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        // A value of -1 means the check has not run yet; with no required fields the answer is
        // always true, and it is stored as 1.
        if (isInitialized != -1) return isInitialized == 1;

        memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        // Fills the size cache before writing; the returned number is not used here.
        getSerializedSize();
        // Fields go out in field-number order, and only when their presence bit is set, so an
        // unset field costs no bytes.
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeBytes(1, getRoleBytes());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeBytes(2, getPhonemesBytes());
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            output.writeInt32(3, startTime_);
        }
    }

    private int memoizedSerializedSize = -1;

    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // The size is cached after the first call, because no shown method changes a finished
        // message's field values. For example, role "ab" with startTime 5 gives 1 tag + 1 length +
        // 2 bytes = 4, plus 1 tag + 1 varint byte = 2, for a total of 6; a negative startTime
        // takes a 10-byte varint.
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
                    .computeBytesSize(1, getRoleBytes());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
                    .computeBytesSize(2, getPhonemesBytes());
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            size += CodedOutputStream
                    .computeInt32Size(3, startTime_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;

    @Override
    public Object writeReplace()
            throws ObjectStreamException {
        return super.writeReplace();
    }

    public static HorizonStartPhonemesMessage parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        // All parse entry points delegate to PARSER, whose AbstractParser methods run the stream
        // constructor and reject a result whose isInitialized is false.
        return PARSER.parseFrom(data);
    }

    public static HorizonStartPhonemesMessage parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static HorizonStartPhonemesMessage parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static HorizonStartPhonemesMessage parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static HorizonStartPhonemesMessage parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static HorizonStartPhonemesMessage parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static HorizonStartPhonemesMessage parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        // Reads a varint length prefix and then exactly that many bytes as one message, which lets
        // several messages share one stream.
        return PARSER.parseDelimitedFrom(input);
    }

    public static HorizonStartPhonemesMessage parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static HorizonStartPhonemesMessage parseFrom(CodedInputStream input)
            throws IOException {
        return PARSER.parseFrom(input);
    }

    public static HorizonStartPhonemesMessage parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }


    public static Builder newBuilder() {
        return Builder.create();
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder(HorizonStartPhonemesMessage prototype) {
        // Only the fields whose presence bit is set in the prototype are copied.
        return newBuilder().mergeFromMessage(prototype);
    }

    @Override
    public Builder toBuilder() {
        return newBuilder(this);
    }


    public static final class Builder extends
            GeneratedMessageLite.Builder implements
            MessageLiteOrBuilder {

        // Construct using proto.horizon.bridge.common.HorizonStartPhonemesMessage.newBuilder()
        public Builder() {
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
        }

        public static Builder create() {
            return newInstance();
        }

        public static Builder newInstance() {
            return new Builder();
        }

        /**
         * Uses the same bit layout as the message's bitField0_; buildPartial translates it bit by
         * bit.
         */
        public int bitField0_;

        public Object role_ = "";

        public Object phonemes_ = "";

        public int startTime_;

        @Override
        public Builder clear() {
            super.clear();
            role_ = "";
            phonemes_ = "";
            startTime_ = 0;
            // Clears the three presence bits 0x1, 0x2 and 0x4 (mask 0x7) and leaves any higher
            // bits unchanged.
            bitField0_ = (bitField0_ & ~0x00000007);

            return this;
        }

        @Override
        public Builder clone() {
            // Takes a round trip through a message. Because buildPartial always creates a new
            // object, the default-instance shortcut in mergeFromMessage never applies here, and
            // only fields with a presence bit carry over.
            return create().mergeFromMessage(buildPartial());
        }

        @Override
        public HorizonStartPhonemesMessage getDefaultInstanceForType() {
            return HorizonStartPhonemesMessage.getDefaultInstance();
        }

        @Override
        public HorizonStartPhonemesMessage build() {
            HorizonStartPhonemesMessage result = buildPartial();
            // This cannot throw with the shown code, since the message's isInitialized always
            // returns true.
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public HorizonStartPhonemesMessage buildPartial() {
            HorizonStartPhonemesMessage result = new HorizonStartPhonemesMessage(this);
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            // Values are copied even when their bit is unset, so the message holds the builder's
            // defaults; only the copied bits decide has* and serialization.
            if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                to_bitField0_ |= 0x00000001;
            }
            result.role_ = role_;
            if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                to_bitField0_ |= 0x00000002;
            }
            result.phonemes_ = phonemes_;
            if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                to_bitField0_ |= 0x00000004;
            }
            result.startTime_ = startTime_;
            result.bitField0_ = to_bitField0_;
            return result;
        }

        @Override
        public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite message) {
            return mergeFromMessage((HorizonStartPhonemesMessage) message);
        }

        public Builder mergeFromMessage(HorizonStartPhonemesMessage other) {
            // A reference comparison: merging the shared default instance does nothing, which
            // matches the fact that it has no presence bits.
            if (other ==
                    HorizonStartPhonemesMessage.getDefaultInstance()) return this;
            if (other.hasRole()) {
                bitField0_ |= 0x00000001;
                // Copies the raw String or ByteString, so no UTF-8 conversion happens during a
                // merge.
                role_ = other.role_;

            }
            if (other.hasPhonemes()) {
                bitField0_ |= 0x00000002;
                phonemes_ = other.phonemes_;

            }
            if (other.hasStartTime()) {
                // Goes through the setter so that the startTime bit is set together with the
                // value.
                setStartTime(other.getStartTime());
            }
            return this;
        }

        public final boolean isInitialized() {
            return true;
        }

        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            HorizonStartPhonemesMessage parsedMessage = null;
            try {
                // If the stream is malformed, the finally block still merges the fields read
                // before the error, and then the exception propagates, leaving the builder partly
                // updated.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (HorizonStartPhonemesMessage) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeFromMessage(parsedMessage);
                }
            }
            return this;
        }

        /**
         * <code>optional int32 startTime = 3;</code>
         */
        public Builder setStartTime(int value) {
            bitField0_ |= 0x00000004;
            startTime_ = value;

            return this;
        }
    }

    static {
        // Created without field initialization and then given the defaults; no presence bit is
        // ever set on it, so every has* returns false.
        defaultInstance = new HorizonStartPhonemesMessage(true);
        defaultInstance.initFields();
    }

    public static Parser<HorizonStartPhonemesMessage> PARSER =
            new AbstractParser<HorizonStartPhonemesMessage>() {
                public HorizonStartPhonemesMessage parsePartialFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    // Each call creates a fresh message from the stream; the default instance is
                    // never reused for parsed data.
                    return new HorizonStartPhonemesMessage(input, extensionRegistry);
                }
            };

    @Override
    public Parser<HorizonStartPhonemesMessage> getParserForType() {
        return PARSER;
    }

    private HorizonStartPhonemesMessage(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Defaults are set first, so a field missing from the input reads as an empty string or
        // zero.
        initFields();
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 at the end of input. Each tag is the field number shifted left
                // by three, ORed with the wire type: 10 is field 1 length-delimited, 18 is field 2
                // length-delimited and 24 is field 3 varint. The default case comes first in the
                // switch, but that does not affect matching.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // Unknown tags are skipped; a false return, as for an end-group tag, stops
                        // the loop.
                        if (!parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 10: {
                        bitField0_ |= 0x00000001;
                        // If a field number appears again, the later value overwrites the earlier
                        // one, so the last occurrence wins; the bytes stay undecoded until getRole
                        // is called.
                        role_ = input.readBytes();
                        break;
                    }
                    case 18: {
                        bitField0_ |= 0x00000002;
                        phonemes_ = input.readBytes();
                        break;
                    }
                    case 24: {
                        bitField0_ |= 0x00000004;
                        startTime_ = input.readInt32();
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message so that Builder.mergeFrom can keep what was read.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Any other I/O error is wrapped in the protocol exception type that this constructor
            // declares, with the partial message attached.
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on both success and failure, so even a partially parsed message leaves this
            // constructor with its extensions made immutable.
            makeExtensionsImmutable();
        }
    }
}
