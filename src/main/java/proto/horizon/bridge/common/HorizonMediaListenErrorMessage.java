/*
 * A protobuf-lite message with two optional fields, an enum type as field 1 and a media id string
 * as field 2, whose presence is tracked in bitField0_ (bit 1 for type, bit 2 for media id).
 * Incoming bytes go through PARSER into the private stream constructor, which fills fields tag by
 * tag. Outgoing messages are assembled by the nested builder, whose buildPartial copies its values
 * and presence bits in through the static setters. The media id is held as either a String or a
 * ByteString and converted on demand, with the converted form cached. Serialized size and the
 * initialization check are each memoized per instance.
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

public final class HorizonMediaListenErrorMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /** Only sets the forwarding constructors apart; never created. */
    static final class HLogConfig {
    }


    /**
     * Public entry that PARSER uses, passing null for the config; it forwards straight to the
     * private stream-reading constructor.
     */
    public HorizonMediaListenErrorMessage(CodedInputStream stream, ExtensionRegistryLite registry, HLogConfig config) throws InvalidProtocolBufferException {
        this(stream, registry);
    }

    public static HorizonMediaListenErrorMessageBuilder newBuilder() {
        return HorizonMediaListenErrorMessageBuilder.create();
    }

    public static HorizonMediaListenErrorMessage parseDelimitedFrom(InputStream stream) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(stream);
    }

    public static HorizonMediaListenErrorMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    @Override
    public HorizonMediaListenErrorMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    /**
     * Used by buildPartial with a null config; the new message's fields stay unset until the
     * builder fills them through the static setters.
     */
    public HorizonMediaListenErrorMessage(GeneratedMessageLite.Builder builder, HLogConfig config) {
        this(builder);
    }

    public static HorizonMediaListenErrorMessageBuilder newBuilder(HorizonMediaListenErrorMessage message) {
        // Starts from a builder holding defaults and copies only the fields the given message
        // marks as present.
        return newBuilder().mergeMessage(message);
    }

    public static HorizonMediaListenErrorMessage parseDelimitedFrom(InputStream stream, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(stream, registry);
    }

    public static HorizonMediaListenErrorMessage parseFrom(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, registry);
    }

    @Override
    public HorizonMediaListenErrorMessageBuilder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public HorizonMediaListenErrorMessageBuilder toBuilder() {
        return newBuilder(this);
    }

    private HorizonMediaListenErrorMessage(GeneratedMessageLite.Builder builder) {
        super(builder);
    }

    public static HorizonMediaListenErrorMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    /**
     * Leaves every field null and is used only for defaultInstance, whose fields the static block
     * fills afterwards through initFields.
     */
    private HorizonMediaListenErrorMessage(boolean noInit) {
    }

    public static HorizonMediaListenErrorMessage parseFrom(byte[] data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, registry);
    }

    /**
     * Defaults are set first, so a field absent from the input keeps its default with its presence
     * bit clear.
     */
    private HorizonMediaListenErrorMessage(CodedInputStream stream, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        this.initFields();
        boolean done = false;

        try {
            while (!done) {
                // A tag combines field number and wire type: 8 is (1 << 3) | 0, field 1 as a
                // varint, and 18 is (2 << 3) | 2, field 2 as length-delimited bytes; 0 means the
                // input is exhausted.
                int tag = stream.readTag();
                if (tag != 0) {
                    if (tag != 8) {
                        if (tag == 18) {
                            this.bitField0_ |= 2;
                            this.mediaId_ = stream.readBytes();
                        } else {
                            // Other tags are skipped; a false return, as for an end-group tag,
                            // ends the loop instead.
                            if (this.parseUnknownField(stream, registry, tag)) {
                                continue;
                            }

                            done = true;
                        }
                    } else {
                        // Unknown enum numbers are skipped
                        HorizonMediaType type = HorizonMediaType.valueOf(stream.readEnum());
                        // On a null lookup neither bit 1 nor type_ changes, so hasType stays false
                        // and getType returns the default.
                        if (type != null) {
                            this.bitField0_ |= 1;
                            this.type_ = type;
                        }
                    }
                } else {
                    done = true;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaching the partly filled message lets the builder's mergeFrom keep the fields
            // read before the error.
            throw sneakyThrow(e.setUnfinishedMessage(this));
        } catch (IOException e) {
            // Other I/O failures are rewrapped as protocol errors so callers only deal with one
            // exception type.
            throw sneakyThrow(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
        } finally {
            // Runs on success and on failure alike, so a partly parsed message is finished the
            // same way.
            this.makeExtensionsImmutable();
        }
    }

    public static HorizonMediaListenErrorMessage parseFrom(InputStream stream) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(stream);
    }

    public static HorizonMediaListenErrorMessage parseFrom(InputStream stream, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(stream, registry);
    }

    public static HorizonMediaListenErrorMessage parseFrom(CodedInputStream stream) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(stream);
    }

    public static HorizonMediaListenErrorMessage parseFrom(CodedInputStream stream, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(stream, registry);
    }

    /**
     * These static accessors let the builder read and write the private fields; setBitField
     * replaces all presence bits at once rather than OR-ing.
     */
    public static Object getRawMediaId(HorizonMediaListenErrorMessage message) {
        return message.mediaId_;
    }

    public static void setBitField(HorizonMediaListenErrorMessage message, int bitField) {
        message.bitField0_ = bitField;
    }

    /**
     * The value must be a String or a ByteString, since getMediaId and getMediaIdBytes cast it to
     * one of those.
     */
    public static void setRawMediaId(HorizonMediaListenErrorMessage message, Object mediaId) {
        message.mediaId_ = mediaId;
    }

    public static void setTypeValue(HorizonMediaListenErrorMessage message, HorizonMediaType type) {
        message.type_ = type;
    }

    public static HorizonMediaListenErrorMessage getDefaultInstance() {
        return defaultInstance;
    }

    private void initFields() {
        this.type_ = HorizonMediaType.AUDIO;
        this.mediaId_ = "";
    }

    /**
     * Bytes are decoded every time, but the String is cached only when they are valid UTF-8;
     * otherwise the original bytes stay in place so they serialize unchanged.
     */
    public String getMediaId() {
        Object rawMediaId = this.mediaId_;
        if (rawMediaId instanceof String) {
            return (String)rawMediaId;
        }

        ByteString bytes = (ByteString)rawMediaId;
        String decoded = bytes.toStringUtf8();
        if (bytes.isValidUtf8()) {
            this.mediaId_ = decoded;
        }

        return decoded;
    }

    /**
     * Encodes a cached String once and swaps the ByteString in, so later writes and size checks
     * reuse it.
     */
    public ByteString getMediaIdBytes() {
        Object rawMediaId = this.mediaId_;
        if (rawMediaId instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String)rawMediaId);
            this.mediaId_ = bytes;
            return bytes;
        }

        return (ByteString)rawMediaId;
    }

    @Override
    public Parser<HorizonMediaListenErrorMessage> getParserForType() {
        return PARSER;
    }

    @Override
    public int getSerializedSize() {
        // -1 marks a size not yet computed; the cache assumes fields do not change after the first
        // call.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
                size = CodedOutputStream.computeEnumSize(1, this.type_.getNumber());
            }

            int totalSize = size;
            if ((this.bitField0_ & 2) == 2) {
                // For example, media id "abc" alone gives 1 tag byte plus 1 length byte plus 3
                // data bytes, so 5.
                totalSize = size + CodedOutputStream.computeBytesSize(2, this.getMediaIdBytes());
            }

            this.memoizedSerializedSize = totalSize;
            return totalSize;
        }
    }

    public HorizonMediaType getType() {
        return this.type_;
    }

    public boolean hasMediaId() {
        return (this.bitField0_ & 2) == 2;
    }

    public boolean hasType() {
        return (this.bitField0_ & 1) == 1;
    }

    @Override
    public final boolean isInitialized() {
        // -1 means unchecked; with no required fields the first call stores 1 and every call
        // returns true.
        byte initialized = this.memoizedIsInitialized;
        boolean result = true;
        if (initialized != -1) {
            if (initialized != 1) {
                result = false;
            }

            return result;
        } else {
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    @Override
    public Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fills the size cache before writing; the returned value is not needed here.
        this.getSerializedSize();
        // Only fields whose presence bit is set are written, in field-number order.
        if ((this.bitField0_ & 1) == 1) {
            output.writeEnum(1, this.type_.getNumber());
        }

        if ((this.bitField0_ & 2) == 2) {
            output.writeBytes(2, this.getMediaIdBytes());
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast makes the compiler treat the throwable as unchecked, so it is
        // rethrown unwrapped; the return type lets callers write throw.
        throw (T)thrown;
    }

    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    private static final long serialVersionUID = 0L;
    private int bitField0_;
    /**
     * parsePartialFrom does not run the initialization check itself.
     */
    public static Parser<HorizonMediaListenErrorMessage> PARSER = new AbstractParser<HorizonMediaListenErrorMessage>() {
        @Override
        public HorizonMediaListenErrorMessage parsePartialFrom(CodedInputStream stream, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
            return new HorizonMediaListenErrorMessage(stream, registry, null);
        }
    };
    private static final HorizonMediaListenErrorMessage defaultInstance = new HorizonMediaListenErrorMessage(true);
    public static final int MEDIA_ID_FIELD_NUMBER = 2;
    public static final int TYPE_FIELD_NUMBER = 1;
    private Object mediaId_;
    private HorizonMediaType type_;

    static {
        // Runs after defaultInstance is assigned, so the shared default ends up with AUDIO and an
        // empty media id.
        defaultInstance.initFields();
    }

    public static final class HorizonMediaListenErrorMessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {

        @Override
        public HorizonMediaListenErrorMessageBuilder mergeFrom(GeneratedMessageLite message) {
            return this.mergeMessage((HorizonMediaListenErrorMessage)message);
        }

        /**
         * Starts with the same defaults as initFields and with all presence bits clear.
         */
        public HorizonMediaListenErrorMessageBuilder() {
            this.type = HorizonMediaType.AUDIO;
            this.mediaId = "";
            this.maybeForceBuilderInitialization();
        }

        public static HorizonMediaListenErrorMessageBuilder create() {
            return newInstance();
        }

        public static HorizonMediaListenErrorMessageBuilder newInstance() {
            return new HorizonMediaListenErrorMessageBuilder();
        }

        private void maybeForceBuilderInitialization() {
        }

        @Override
        public HorizonMediaListenErrorMessage build() {
            // Builds the message first, then checks it, so a failing check can report the message
            // it produced.
            HorizonMediaListenErrorMessage message = this.buildPartial();
            if (message.isInitialized()) {
                return message;
            } else {
                throw newUninitializedMessageException(message);
            }
        }

        @Override
        public HorizonMediaListenErrorMessage buildPartial() {
            // Values are copied whatever the bits say, and only presence is filtered: builder bits
            // 3 give message bits 3, bits 2 give 2, and bits 0 give 0 with the default values
            // still copied.
            HorizonMediaListenErrorMessage message = new HorizonMediaListenErrorMessage(this, null);
            int builderBits = this.bitField0;
            int messageBits = 1;
            if ((builderBits & 1) != 1) {
                messageBits = 0;
            }

            HorizonMediaListenErrorMessage.setTypeValue(message, this.type);
            int resultBits = messageBits;
            if ((builderBits & 2) == 2) {
                resultBits = messageBits | 2;
            }

            // The raw object is passed on as it is, so the message starts with whichever form the
            // builder held.
            HorizonMediaListenErrorMessage.setRawMediaId(message, this.mediaId);
            HorizonMediaListenErrorMessage.setBitField(message, resultBits);
            return message;
        }

        @Override
        public HorizonMediaListenErrorMessageBuilder clear() {
            super.clear();
            this.type = HorizonMediaType.AUDIO;
            // -2 is ~1, which clears the type bit; the -3 below is ~2, which clears the media id
            // bit.
            this.bitField0 &= -2;
            this.mediaId = "";
            this.bitField0 &= -3;
            return this;
        }

        @Override
        public HorizonMediaListenErrorMessageBuilder clone() {
            // Goes through a built message, so only values whose presence bits are set carry over
            // to the copy.
            return newInstance().mergeMessage(this.buildPartial());
        }

        @Override
        public HorizonMediaListenErrorMessage getDefaultInstanceForType() {
            return HorizonMediaListenErrorMessage.getDefaultInstance();
        }

        @Override
        public HorizonMediaListenErrorMessageBuilder mergeFrom(CodedInputStream stream, ExtensionRegistryLite registry) throws IOException {
            HorizonMediaListenErrorMessage parsedMessage = null;

            try {
                // Fields parsed before a failure are still merged in the finally block, and then
                // the error is rethrown.
                parsedMessage = HorizonMediaListenErrorMessage.PARSER.parsePartialFrom(stream, registry);
            } catch (InvalidProtocolBufferException e) {
                // Keep whatever was read before the failure
                parsedMessage = (HorizonMediaListenErrorMessage)e.getUnfinishedMessage();
                throw sneakyThrow(e);
            } finally {
                if (parsedMessage != null) {
                    this.mergeMessage(parsedMessage);
                }

            }

            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        public HorizonMediaListenErrorMessageBuilder mergeMessage(HorizonMediaListenErrorMessage message) {
            // Compares by identity; an equal but separate empty message takes the normal path and
            // merges nothing, since none of its bits are set.
            if (message == HorizonMediaListenErrorMessage.getDefaultInstance()) {
                return this;
            } else {
                if (message.hasType()) {
                    this.setType(message.getType());
                }

                if (message.hasMediaId()) {
                    this.bitField0 |= 2;
                    // The raw String or ByteString is taken over without conversion, and the
                    // presence bit is set directly.
                    this.mediaId = HorizonMediaListenErrorMessage.getRawMediaId(message);
                }

                return this;
            }
        }

        public HorizonMediaListenErrorMessageBuilder setType(HorizonMediaType type) {
            // A null type is rejected, so a set bit 1 always comes with a non-null value.
            if (type != null) {
                this.bitField0 |= 1;
                this.type = type;
                return this;
            } else {
                throw new NullPointerException();
            }
        }

        // Rethrows a checked exception without declaring it
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T)thrown;
        }

        /**
         * These are public and can be written directly, bypassing the presence bits that setType
         * and mergeMessage keep in step with the values.
         */
        public Object mediaId;
        public int bitField0;
        public HorizonMediaType type;

    }

}
