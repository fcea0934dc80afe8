/*
 * Encodes and decodes a protobuf-lite message with two optional fields: a HorizonMediaType enum at
 * field 1 and a media id string at field 2. PARSER routes every parse into the stream constructor,
 * which reads tags until end of input and marks each field it stores in a presence mask. Writing
 * and size calculation consult the same mask, so only fields that were parsed, set or merged reach
 * the output, and the size is cached after the first computation. The nested builder keeps
 * separate values and bits; buildPartial pushes them into a new message through static setters,
 * and mergeFromMessage pulls in only the source's set fields. The media id is kept as a String or
 * a ByteString and is converted on demand by whichever getter asks.
 */
package proto.horizon.bridge.common;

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

public final class HorizonMediaListenEndMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /** Only sets the forwarding constructors apart; never created. */
    static final class ListenEndMessageCtorMarker {
    }


    /**
     * All static parse methods delegate here; parsePartialFrom builds the message with the stream
     * constructor, and the AbstractParser parseFrom variants add the initialization check on top.
     */
    public static Parser<HorizonMediaListenEndMessage> PARSER = new AbstractParser<HorizonMediaListenEndMessage>() {
        public HorizonMediaListenEndMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            // Passing a null marker picks the public forwarding constructor, which calls the
            // private stream constructor.
            return new HorizonMediaListenEndMessage(input, extensionRegistry, null);
        }
    };
    /**
     * Field 2 is length-delimited, wire type 2, giving tag (2 << 3) | 2 = 18 as matched in the
     * parse loop.
     */
    public static final int MEDIA_ID_FIELD_NUMBER = 2;
    /**
     * Field 1 is a varint, wire type 0, giving tag (1 << 3) | 0 = 8.
     */
    public static final int TYPE_FIELD_NUMBER = 1;
    private static final HorizonMediaListenEndMessage defaultInstance;
    private static final long serialVersionUID = 0;
    /**
     * Presence mask: value 1 for type, value 2 for mediaId. Getters return values regardless, so
     * has-methods and serialization are what read it.
     */
    private int bitField0_;
    /**
     * Holds a String or a ByteString; the two mediaId getters swap in the form they return, so
     * every reader must accept both.
     */
    private Object mediaId_;
    /**
     * -1 means not yet computed; otherwise 1 means initialized.
     */
    private byte memoizedIsInitialized;
    /**
     * -1 until getSerializedSize first runs; the value stored then is returned on every later
     * call.
     */
    private int memoizedSerializedSize;
    private HorizonMediaType type_;

    /**
     * Only the static block uses this; the flag is ignored and the fields stay null until
     * initFields runs.
     */
    private HorizonMediaListenEndMessage(boolean noInit) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }

    /**
     * After this the builder fills fields and the mask through the static setters in buildPartial.
     */
    private HorizonMediaListenEndMessage(GeneratedMessageLite.Builder builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }

    public HorizonMediaListenEndMessage(GeneratedMessageLite.Builder builder, ListenEndMessageCtorMarker marker) {
        this(builder);
    }

    public HorizonMediaListenEndMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry, ListenEndMessageCtorMarker marker) throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    /**
     * Returns the stored object unchanged, letting the builder copy the id without a String or
     * ByteString conversion.
     */
    public static Object getRawMediaId(HorizonMediaListenEndMessage message) {
        return message.mediaId_;
    }

    /**
     * Replaces the whole mask, so every presence bit must be passed in one call.
     */
    public static void setBitField(HorizonMediaListenEndMessage message, int bitField0_) {
        message.bitField0_ = bitField0_;
    }

    public static void setRawMediaId(HorizonMediaListenEndMessage message, Object mediaId_) {
        message.mediaId_ = mediaId_;
    }

    public static void setTypeValue(HorizonMediaListenEndMessage message, HorizonMediaType type_) {
        message.type_ = type_;
    }

    static {
        // The shared default has a zero mask: has-methods report false, while getters return AUDIO
        // and an empty id.
        defaultInstance = new HorizonMediaListenEndMessage(true);
        defaultInstance.initFields();
    }

    public HorizonMediaListenEndMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    private HorizonMediaListenEndMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        // Defaults come first so that fields missing from the input read as AUDIO and "" with
        // their bits clear.
        initFields();
        try {
            boolean done = false;
            while (!done) {
                // A tag of 0 signals end of input and stops the loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 8:
                        // When valueOf returns null for the number read, the number is dropped and
                        // type remains unset.
                        HorizonMediaType value = HorizonMediaType.valueOf(input.readEnum());
                        if (value != null) {
                            this.bitField0_ |= 1;
                            this.type_ = value;
                        }
                        break;
                    case 18:
                        this.bitField0_ |= 2;
                        // Stored as undecoded bytes until getMediaId is called; a repeated field 2
                        // replaces the earlier value.
                        this.mediaId_ = input.readBytes();
                        break;
                    default:
                        // Fields other than 1 and 2 are skipped; parsing stops when this returns
                        // false, as for an end-group tag.
                        if (!parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partly filled message travels with the exception, so the builder's mergeFrom can
            // keep what was read before the failure.
            throw sneakyThrow(e.setUnfinishedMessage(this));
        } catch (IOException e) {
            // Other I/O failures become InvalidProtocolBufferException with the same partial
            // message attached.
            throw sneakyThrow(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
        } finally {
            // Runs whether parsing finished or failed, so the partial message carried by an
            // exception is finalized as well.
            makeExtensionsImmutable();
        }
    }

    public Parser<HorizonMediaListenEndMessage> getParserForType() {
        return PARSER;
    }

    private void initFields() {
        this.type_ = HorizonMediaType.AUDIO;
        this.mediaId_ = "";
    }

    public HorizonMediaType getType() {
        return this.type_;
    }

    public boolean hasType() {
        return (this.bitField0_ & 1) == 1;
    }

    public boolean hasMediaId() {
        return (this.bitField0_ & 2) == 2;
    }

    /**
     * When the bytes are valid UTF-8 the decoded String is stored in their place, so decoding
     * happens once; invalid bytes are decoded anew on each call and kept as they are for
     * getMediaIdBytes.
     */
    public String getMediaId() {
        Object ref = this.mediaId_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString byteString = (ByteString) ref;
        String stringUtf8 = byteString.toStringUtf8();
        if (!byteString.isValidUtf8()) {
            return stringUtf8;
        }
        this.mediaId_ = stringUtf8;
        return stringUtf8;
    }

    /**
     * A stored String is encoded to UTF-8 once and the ByteString cached, so repeated
     * serialization skips the encoding.
     */
    public ByteString getMediaIdBytes() {
        Object ref = this.mediaId_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) ref);
        this.mediaId_ = copyFromUtf8;
        return copyFromUtf8;
    }

    public Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * Expects a varint length before the message bytes, so messages can be read one after another
     * from a stream; parseFrom instead consumes the whole input as one message.
     */
    public static HorizonMediaListenEndMessage parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return (HorizonMediaListenEndMessage) PARSER.parseDelimitedFrom(input);
    }

    public static HorizonMediaListenEndMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (HorizonMediaListenEndMessage) PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static HorizonMediaListenEndMessage parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return (HorizonMediaListenEndMessage) PARSER.parseFrom(input);
    }

    public static HorizonMediaListenEndMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (HorizonMediaListenEndMessage) PARSER.parseFrom(input, extensionRegistry);
    }

    public static HorizonMediaListenEndMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (HorizonMediaListenEndMessage) PARSER.parseFrom(data);
    }

    public static HorizonMediaListenEndMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (HorizonMediaListenEndMessage) PARSER.parseFrom(data, extensionRegistry);
    }

    public static HorizonMediaListenEndMessage parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return (HorizonMediaListenEndMessage) PARSER.parseFrom(input);
    }

    public static HorizonMediaListenEndMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (HorizonMediaListenEndMessage) PARSER.parseFrom(input, extensionRegistry);
    }

    public static HorizonMediaListenEndMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (HorizonMediaListenEndMessage) PARSER.parseFrom(data);
    }

    public static HorizonMediaListenEndMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (HorizonMediaListenEndMessage) PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Only fields with their bit set count. Example: type set to an enum number below 128 adds 2
     * bytes (tag and one-byte varint), mediaId "abc" adds 1 + 1 + 3 = 5, so 7 is stored and
     * returned.
     */
    public int getSerializedSize() {
        int memoizedSize = this.memoizedSerializedSize;
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        int computeEnumSize;
        int mediaIdSize = 0;
        if ((this.bitField0_ & 1) == 1) {
            computeEnumSize = CodedOutputStream.computeEnumSize(1, this.type_.getNumber()) + 0;
        } else {
            computeEnumSize = 0;
        }
        if ((this.bitField0_ & 2) == 2) {
            mediaIdSize = CodedOutputStream.computeBytesSize(2, getMediaIdBytes());
        }
        computeEnumSize += mediaIdSize;
        this.memoizedSerializedSize = computeEnumSize;
        return computeEnumSize;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        // Fills the size cache before any bytes are written; the return value is not used.
        getSerializedSize();
        // Fields with a clear bit are skipped even when their value is not the default.
        if ((this.bitField0_ & 1) == 1) {
            output.writeEnum(1, this.type_.getNumber());
        }
        if ((this.bitField0_ & 2) == 2) {
            output.writeBytes(2, getMediaIdBytes());
        }
    }

    /**
     * No field is required, so this always caches 1 and returns true.
     */
    public final boolean isInitialized() {
        byte b = this.memoizedIsInitialized;
        if (b != -1) {
            return b == 1;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    public static HorizonMediaListenEndMessageBuilder newBuilder() {
        return HorizonMediaListenEndMessageBuilder.create();
    }

    public HorizonMediaListenEndMessageBuilder newBuilderForType() {
        return newBuilder();
    }

    /**
     * A fresh builder merged from the prototype receives only the prototype's set fields.
     */
    public static HorizonMediaListenEndMessageBuilder newBuilder(HorizonMediaListenEndMessage prototype) {
        return newBuilder().mergeFromMessage(prototype);
    }

    public HorizonMediaListenEndMessageBuilder toBuilder() {
        return newBuilder(this);
    }

    public static HorizonMediaListenEndMessage getDefaultInstance() {
        return defaultInstance;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because the declared return type is RuntimeException, callers can write throw
        // sneakyThrow(e) and the compiler treats the branch as ending.
        throw (T) thrown;
    }

    public static final class HorizonMediaListenEndMessageBuilder extends Builder implements MessageLiteOrBuilder {
        /**
         * Uses the message's bit layout: 1 for type, 2 for mediaId.
         */
        public int bitField;
        public Object mediaId = "";
        public HorizonMediaType type = HorizonMediaType.AUDIO;

        public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite message) {
            return mergeFromMessage((HorizonMediaListenEndMessage) message);
        }

        public HorizonMediaListenEndMessageBuilder() {
            maybeForceBuilderInitialization();
        }

        public static HorizonMediaListenEndMessageBuilder create() {
            return newInstance();
        }

        public static HorizonMediaListenEndMessageBuilder newInstance() {
            return new HorizonMediaListenEndMessageBuilder();
        }

        private void maybeForceBuilderInitialization() {
        }

        public HorizonMediaListenEndMessageBuilder clear() {
            super.clear();
            this.type = HorizonMediaType.AUDIO;
            // -2 is ~1 and -3 is ~2, so these lines clear the type bit and the mediaId bit in
            // turn.
            this.bitField &= -2;
            this.mediaId = "";
            this.bitField &= -3;
            return this;
        }

        public HorizonMediaListenEndMessageBuilder clone() {
            // Goes through a built message, so fields with a clear bit stay at the new builder's
            // defaults.
            return newInstance().mergeFromMessage(buildPartial());
        }

        public HorizonMediaListenEndMessage getDefaultInstanceForType() {
            return HorizonMediaListenEndMessage.getDefaultInstance();
        }

        public HorizonMediaListenEndMessage build() {
            HorizonMediaListenEndMessage result = buildPartial();
            // isInitialized always yields true here, so build returns what buildPartial made.
            if (result.isInitialized()) {
                return result;
            }
            throw AbstractMessageLite.Builder.newUninitializedMessageException(result);
        }

        /**
         * Values are copied regardless of their bits, but only set bits are copied over, so an
         * unset field carries the builder's current value while its has-method says false.
         */
        public HorizonMediaListenEndMessage buildPartial() {
            HorizonMediaListenEndMessage result = new HorizonMediaListenEndMessage(this, null);
            int from_bitField0_ = this.bitField;
            int to_bitField0_ = 0;
            if ((from_bitField0_ & 1) == 1) {
                to_bitField0_ = 0 | 1;
            }
            HorizonMediaListenEndMessage.setTypeValue(result, this.type);
            if ((from_bitField0_ & 2) == 2) {
                to_bitField0_ |= 2;
            }
            // The stored String or ByteString is passed on as-is, so the message begins in the
            // builder's form.
            HorizonMediaListenEndMessage.setRawMediaId(result, this.mediaId);
            HorizonMediaListenEndMessage.setBitField(result, to_bitField0_);
            return result;
        }

        public final boolean isInitialized() {
            return true;
        }

        /**
         * If parsing fails midway, the partial message is merged before the exception is rethrown,
         * so the builder retains the fields decoded so far.
         */
        public HorizonMediaListenEndMessageBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            HorizonMediaListenEndMessage parsedMessage;
            try {
                parsedMessage = HorizonMediaListenEndMessage.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (HorizonMediaListenEndMessage) e.getUnfinishedMessage();
                if (parsedMessage != null) {
                    mergeFromMessage(parsedMessage);
                }
                throw sneakyThrow(e);
            }
            if (parsedMessage != null) {
                mergeFromMessage(parsedMessage);
            }
            return this;
        }

        public HorizonMediaListenEndMessageBuilder mergeFromMessage(HorizonMediaListenEndMessage other) {
            // Identity check against the shared default, whose bits are all clear, so merging it
            // could change nothing.
            if (other == HorizonMediaListenEndMessage.getDefaultInstance()) {
                return this;
            }
            if (other.hasType()) {
                setType(other.getType());
            }
            // The raw form is copied, whether String or ByteString, with no conversion.
            if (other.hasMediaId()) {
                this.bitField |= 2;
                this.mediaId = HorizonMediaListenEndMessage.getRawMediaId(other);
            }
            return this;
        }

        public HorizonMediaListenEndMessageBuilder setType(HorizonMediaType value) {
            // The null check comes before any assignment, so a rejected call leaves the builder
            // unchanged.
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField |= 1;
            this.type = value;
            return this;
        }

        // Rethrows a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
