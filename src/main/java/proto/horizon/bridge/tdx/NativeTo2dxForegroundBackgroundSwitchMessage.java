/*
 * Holds two optional fields as a protobuf-lite message: an enum event kind in field 1 and a 64-bit
 * timestamp in field 2. Each field has its own presence bit in bitField0_, 0x1 and 0x2. Messages
 * come from the parsing constructor, reached through PARSER and every static parse method, or from
 * ForegroundBackgroundSwitchBuilder, whose buildPartial copies both values and both bits into a
 * new instance. writeTo and getSerializedSize handle only fields whose bits are set, in
 * field-number order. The default instance has both bits clear, VISIBILITY_UNKNOWN and timestamp
 * 0.
 */
package proto.horizon.bridge.tdx;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.io.InputStream;

/**
 * Signals an app going background/foreground, together with its timestamp.
 */
public  final class NativeTo2dxForegroundBackgroundSwitchMessage extends
        GeneratedMessageLite implements
        MessageLiteOrBuilder {
    private static final long serialVersionUID = 0L;

    // Use NativeTo2dxForegroundBackgroundSwitchMessage.newBuilder() to construct.
    private NativeTo2dxForegroundBackgroundSwitchMessage(GeneratedMessageLite.Builder builder) {
        super(builder);

    }
    private NativeTo2dxForegroundBackgroundSwitchMessage(boolean noInit) {}

    /**
     * Loops over tags until tag 0 marks the end of input or parseUnknownField returns false. Tags
     * 8 and 16 are fields 1 and 2 with varint wire type ((number << 3) | 0); other tags go to
     * parseUnknownField. A repeated field overwrites the earlier value, so the last one wins.
     */
    private NativeTo2dxForegroundBackgroundSwitchMessage(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        initFields();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                // Case labels are matched by value, so the default placed first does not catch
                // tags 8 or 16.
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        if (!parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 8: {
                        // Unknown enum numbers are skipped
                        NativeTo2dxAppVisibilityEventType value = NativeTo2dxAppVisibilityEventType.valueOf(input.readEnum());
                        // readEnum has already consumed the varint, so later tags still line up.
                        // On null, the bit and eventType_ keep what they held: VISIBILITY_UNKNOWN
                        // from initFields, unless an earlier tag 8 stored a known value.
                        if (value != null) {
                            bitField0_ |= 0x00000001;
                            eventType_ = value;
                        }
                        break;
                    }
                    case 16: {
                        // Any long is accepted and the bit is set before the read, with no check
                        // on the value.
                        bitField0_ |= 0x00000002;
                        timestampMs_ = input.readInt64();
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Both catch paths attach this partly filled object, so the builder's stream mergeFrom
            // can keep fields read before the error. Plain IOExceptions are wrapped into the
            // protobuf type.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            makeExtensionsImmutable();
        }
    }

    /**
     * Has both bits clear. ForegroundBackgroundSwitchBuilder.mergeFrom compares against it by
     * identity and returns early.
     */
    private static final NativeTo2dxForegroundBackgroundSwitchMessage defaultInstance;
    public static NativeTo2dxForegroundBackgroundSwitchMessage getDefaultInstance() {
        return defaultInstance;
    }

    public NativeTo2dxForegroundBackgroundSwitchMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    /**
     * Bit 0x1 marks eventType_ as set and bit 0x2 marks timestampMs_. Each is independent of the
     * stored value.
     */
    private int bitField0_;
    public static final int EVENT_TYPE_FIELD_NUMBER = 1;
    private NativeTo2dxAppVisibilityEventType eventType_;
    public boolean hasEventType() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * Returns VISIBILITY_UNKNOWN when unset, because initFields and the builder both start from
     * it. hasEventType tells that apart from an explicitly set VISIBILITY_UNKNOWN.
     */
    public NativeTo2dxAppVisibilityEventType getEventType() {
        return eventType_;
    }

    public static final int TIMESTAMP_MS_FIELD_NUMBER = 2;
    private long timestampMs_;
    public boolean hasTimestampMs() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public long getTimestampMs() {
        return timestampMs_;
    }

    /**
     * Run by the parsing constructor and the static initializer. Messages from buildPartial take
     * their values from the builder instead.
     */
    private void initFields() {
        eventType_ = NativeTo2dxAppVisibilityEventType.VISIBILITY_UNKNOWN;
        timestampMs_ = 0L;
    }
    /**
     * -1 means not yet computed and 1 means initialized. No field is required, so only 1 is ever
     * stored and the method always returns true.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws java.io.IOException {
        // Called so that memoizedSerializedSize is filled before any bytes go out.
        getSerializedSize();
        // The enum is written as its number, so the receiver needs the same numbering to read it
        // back.
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeEnum(1, eventType_.getNumber());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeInt64(2, timestampMs_);
        }
    }

    /**
     * -1 means not yet computed. The cache holds because a built message's fields are not
     * reassigned after buildPartial returns.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        // Each set field costs one tag byte plus a varint. For example, timestamp 1000 is below
        // 16384, so it needs two varint bytes and field 2 takes 3 bytes in all. A negative
        // timestamp takes 10 varint bytes, so 11.
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeEnumSize(1, eventType_.getNumber());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt64Size(2, timestampMs_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    @java.lang.Override
    public java.lang.Object writeReplace()
            throws java.io.ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * Every parseFrom and parseDelimitedFrom overload delegates here. AbstractParser runs
     * parsePartialFrom, then checks isInitialized, which cannot fail for this type.
     */
    public static com.google.protobuf.Parser<NativeTo2dxForegroundBackgroundSwitchMessage> PARSER =
            new com.google.protobuf.AbstractParser<NativeTo2dxForegroundBackgroundSwitchMessage>() {
                public NativeTo2dxForegroundBackgroundSwitchMessage parsePartialFrom(
                        com.google.protobuf.CodedInputStream input,
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws com.google.protobuf.InvalidProtocolBufferException {
                    return new NativeTo2dxForegroundBackgroundSwitchMessage(input, extensionRegistry);
                }
            };

    @java.lang.Override
    public com.google.protobuf.Parser<NativeTo2dxForegroundBackgroundSwitchMessage> getParserForType() {
        return PARSER;
    }

    public static NativeTo2dxForegroundBackgroundSwitchMessage parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static NativeTo2dxForegroundBackgroundSwitchMessage parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static NativeTo2dxForegroundBackgroundSwitchMessage parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static NativeTo2dxForegroundBackgroundSwitchMessage parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static NativeTo2dxForegroundBackgroundSwitchMessage parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }
    public static NativeTo2dxForegroundBackgroundSwitchMessage parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and parses only that many bytes, so several messages can
     * follow one another on one stream.
     */
    public static NativeTo2dxForegroundBackgroundSwitchMessage parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input);
    }
    public static NativeTo2dxForegroundBackgroundSwitchMessage parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static NativeTo2dxForegroundBackgroundSwitchMessage parseFrom(CodedInputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }
    public static NativeTo2dxForegroundBackgroundSwitchMessage parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static ForegroundBackgroundSwitchBuilder newBuilder() { return ForegroundBackgroundSwitchBuilder.create(); }
    public ForegroundBackgroundSwitchBuilder newBuilderForType() { return newBuilder(); }
    public static ForegroundBackgroundSwitchBuilder newBuilder(NativeTo2dxForegroundBackgroundSwitchMessage prototype) {
        return newBuilder().mergeFrom(prototype);
    }
    public ForegroundBackgroundSwitchBuilder toBuilder() { return newBuilder(this); }

    /**
     * Builder for {@link NativeTo2dxForegroundBackgroundSwitchMessage}.
     */
    public static final class ForegroundBackgroundSwitchBuilder extends
            GeneratedMessageLite.Builder<
                            NativeTo2dxForegroundBackgroundSwitchMessage, ForegroundBackgroundSwitchBuilder>
            implements
            MessageLiteOrBuilder {
        // Construct using NativeTo2dxForegroundBackgroundSwitchMessage.newBuilder()
        public ForegroundBackgroundSwitchBuilder() {
            maybeForceBuilderInitialization();
        }


        private void maybeForceBuilderInitialization() {
        }
        public static ForegroundBackgroundSwitchBuilder create() {
            return new ForegroundBackgroundSwitchBuilder();
        }

        /**
         * Resets each value together with its bit; leaving a bit set would make has-methods on the
         * next build report a field that was cleared.
         */
        public ForegroundBackgroundSwitchBuilder clear() {
            super.clear();
            eventType_ = NativeTo2dxAppVisibilityEventType.VISIBILITY_UNKNOWN;
            bitField0 = (bitField0 & ~0x00000001);
            timestampMs_ = 0L;
            bitField0 = (bitField0 & ~0x00000002);
            return this;
        }

        /**
         * Goes through a built snapshot, so the clone and this builder change independently.
         */
        public ForegroundBackgroundSwitchBuilder clone() {
            return create().mergeFrom(buildPartial());
        }

        public NativeTo2dxForegroundBackgroundSwitchMessage getDefaultInstanceForType() {
            return NativeTo2dxForegroundBackgroundSwitchMessage.getDefaultInstance();
        }

        /**
         * isInitialized on the built message always returns true, so the exception branch is not
         * reached for this type.
         */
        public NativeTo2dxForegroundBackgroundSwitchMessage build() {
            NativeTo2dxForegroundBackgroundSwitchMessage result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Copies each bit only when it is set in the builder, and copies both values regardless.
         * For an unset field, writeTo skips the value and the has-method reports false.
         */
        public NativeTo2dxForegroundBackgroundSwitchMessage buildPartial() {
            NativeTo2dxForegroundBackgroundSwitchMessage result = new NativeTo2dxForegroundBackgroundSwitchMessage(this);
            int from_bitField0 = bitField0;
            int to_bitField0 = 0;
            if (((from_bitField0 & 0x00000001) == 0x00000001)) {
                to_bitField0 |= 0x00000001;
            }
            result.eventType_ = eventType_;
            if (((from_bitField0 & 0x00000002) == 0x00000002)) {
                to_bitField0 |= 0x00000002;
            }
            result.timestampMs_ = timestampMs_;
            result.bitField0_ = to_bitField0;
            return result;
        }

        /**
         * Only fields whose bits are set in other overwrite this builder. Example: a builder
         * holding timestamp 5 merged with a message that has only eventType set keeps 5 and takes
         * the new event type.
         */
        public ForegroundBackgroundSwitchBuilder mergeFrom(NativeTo2dxForegroundBackgroundSwitchMessage other) {
            if (other == NativeTo2dxForegroundBackgroundSwitchMessage.getDefaultInstance()) return this;
            if (other.hasEventType()) {
                setEventType(other.getEventType());
            }
            if (other.hasTimestampMs()) {
                setTimestampMs(other.getTimestampMs());
            }
            return this;
        }

        public final boolean isInitialized() {
            return true;
        }

        /**
         * The finally block merges whatever was parsed even when parsing throws, so fields read
         * before the error reach the builder while the exception still propagates.
         */
        public ForegroundBackgroundSwitchBuilder mergeFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            NativeTo2dxForegroundBackgroundSwitchMessage parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                parsedMessage = (NativeTo2dxForegroundBackgroundSwitchMessage) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }
        /**
         * Builder-side presence bits, with the same layout as the message's bitField0_.
         */
        public int bitField0;

        /**
         * Starts at VISIBILITY_UNKNOWN, matching initFields, so an unset field reads the same on
         * built and parsed messages.
         */
        public NativeTo2dxAppVisibilityEventType eventType_ = NativeTo2dxAppVisibilityEventType.VISIBILITY_UNKNOWN;
        public ForegroundBackgroundSwitchBuilder setEventType(NativeTo2dxAppVisibilityEventType value) {
            // writeTo and getSerializedSize call getNumber on the stored value, so a null would
            // fail there; rejecting it here reports the error at the call that made it.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0 |= 0x00000001;
            eventType_ = value;

            return this;
        }

        public long timestampMs_ ;
        /**
         * Stores any long with no range check; it is encoded as an int64 varint.
         */
        public ForegroundBackgroundSwitchBuilder setTimestampMs(long value) {
            bitField0 |= 0x00000002;
            timestampMs_ = value;

            return this;
        }
    }

    static {
        // Uses the constructor that skips setup, then initFields fills in VISIBILITY_UNKNOWN and
        // 0. bitField0_ stays 0, so both has-methods return false.
        defaultInstance = new NativeTo2dxForegroundBackgroundSwitchMessage(true);
        defaultInstance.initFields();
    }
}
