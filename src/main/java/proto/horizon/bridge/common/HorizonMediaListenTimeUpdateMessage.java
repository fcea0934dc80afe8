/*
 * Holds one protocol-buffers-lite message with three optional fields: an enum type (field 1), a
 * media id string (field 2) and an int32 call frequency (field 3), with each field's presence
 * recorded as one bit of bitField0_. Bytes enter through the static parse methods, which all go to
 * PARSER and then to the stream-reading constructor; that constructor starts from defaults and
 * fills fields tag by tag. Values also arrive through Builder, whose setters and mergeFrom mark
 * bits in its own mask; buildPartial copies every value and that mask into a new instance using
 * the static setters at the end of the file. The media id is stored as either a String or a
 * ByteString, and its getters switch between the two on demand. The serialized size is computed
 * once and cached for writeTo.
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
import java.io.ObjectStreamException;
import java.io.InputStream;

public final class HorizonMediaListenTimeUpdateMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /** Only sets the forwarding constructors apart; never created. */
    static final class LogEntry {
    }

    /**
     * Wire field numbers. Each tag the parser matches is the field number shifted left three bits
     * plus the wire type; for example, field 2 with length-delimited type 2 gives 2<<3|2 = 18.
     */
    public static final int CALL_FREQUENCY_FIELD_NUMBER = 3;
    public static final int MEDIA_ID_FIELD_NUMBER = 2;
    public static final int TYPE_FIELD_NUMBER = 1;
    private static final long serialVersionUID = 0;
    /**
     * parsePartialFrom runs the stream-reading constructor through its forwarding overload; every
     * static parseFrom and parseDelimitedFrom below delegates here.
     */
    public static Parser<HorizonMediaListenTimeUpdateMessage> PARSER = new AbstractParser<HorizonMediaListenTimeUpdateMessage>() {
        public HorizonMediaListenTimeUpdateMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new HorizonMediaListenTimeUpdateMessage(input, extensionRegistry, null);
        }
    };
    /**
     * Shared empty instance built without field setup. The static block below fills its defaults,
     * and its mask stays 0, so every has method on it returns false.
     */
    private static final HorizonMediaListenTimeUpdateMessage defaultInstance = new HorizonMediaListenTimeUpdateMessage(true);
    /**
     * Presence mask: bit 1 is type, bit 2 is media id, bit 4 is call frequency. Getters return the
     * stored defaults when a bit is clear.
     */
    private int bitField0_;
    private int callFrequency_;
    /**
     * Holds either a String or a ByteString; getMediaId and getMediaIdBytes convert between the
     * two and keep the converted form.
     */
    private Object mediaId_;
    /**
     * -1 means not yet computed, and 1 means initialized.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Stays -1 until getSerializedSize first runs; after that, the call returns this stored byte
     * count.
     */
    private int memoizedSerializedSize = -1;
    private HorizonMediaType type_;

    static {
        // Must run after defaultInstance exists, because the noInit constructor leaves type_ and
        // mediaId_ null.
        defaultInstance.initFields();
    }

    // The last argument is unused; it only selects this overload.
    public HorizonMediaListenTimeUpdateMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry, LogEntry unused) throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    // The last argument is unused; it only selects this overload.
    public HorizonMediaListenTimeUpdateMessage(GeneratedMessageLite.Builder builder, LogEntry unused) {
        this(builder);
    }

    private HorizonMediaListenTimeUpdateMessage(GeneratedMessageLite.Builder builder) {
        super(builder);
    }

    /**
     * Used only for the default instance; it leaves fields unset so the static block can fill
     * them.
     */
    private HorizonMediaListenTimeUpdateMessage(boolean noInit) {
    }

    public static HorizonMediaListenTimeUpdateMessage getDefaultInstance() {
        return defaultInstance;
    }

    public HorizonMediaListenTimeUpdateMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    public static Builder newBuilder() {
        return Builder.create();
    }

    public static Builder newBuilder(HorizonMediaListenTimeUpdateMessage prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public Builder newBuilderForType() {
        return newBuilder();
    }

    public Builder toBuilder() {
        return newBuilder(this);
    }

    /**
     * Applied before parsing, so fields absent from the input read as AUDIO, an empty string and
     * 0.
     */
    private void initFields() {
        this.type_ = HorizonMediaType.AUDIO;
        this.mediaId_ = "";
        this.callFrequency_ = 0;
    }

    private HorizonMediaListenTimeUpdateMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        try {
            initFields();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        // readTag returns 0 at end of input, which ends the loop.
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            // Tag 8 is field 1 as a varint. If valueOf yields null for the number
                            // read, the field keeps its default and its bit stays clear.
                            HorizonMediaType value = HorizonMediaType.valueOf(input.readEnum());
                            if (value != null) {
                                this.bitField0_ |= 1;
                                this.type_ = value;
                            }
                        } else if (tag == 18) {
                            // Tag 18 is field 2, length-delimited. The raw bytes are kept and
                            // decoded to a String only when getMediaId is called.
                            this.bitField0_ |= 2;
                            this.mediaId_ = input.readBytes();
                        } else if (tag == 24) {
                            // Tag 24 is field 3 as a varint.
                            this.bitField0_ |= 4;
                            this.callFrequency_ = input.readInt32();
                        } else if (!parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaching this partial message lets Builder.mergeFrom(CodedInputStream,
                        // ...) keep the fields read so far.
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        // Plain I/O failures are wrapped, so callers see a single exception type
                        // that also carries the partial message.
                        throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    // Extensions are frozen on the failure path as well, before the exception
                    // leaves.
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            makeExtensionsImmutable();
        } catch (Throwable th2) {
            // rethrow$ passes the throwable on unchanged without a throws clause for it.
            throw rethrow$(th2);
        }
    }

    public boolean hasType() {
        return (this.bitField0_ & 1) == 1;
    }

    public HorizonMediaType getType() {
        return this.type_;
    }

    public boolean hasMediaId() {
        return (this.bitField0_ & 2) == 2;
    }

    /**
     * Decodes stored bytes as UTF-8. The String replaces the bytes only if they were valid UTF-8,
     * so invalid input is decoded again on each call, and getMediaIdBytes still returns the
     * original bytes.
     */
    public String getMediaId() {
        Object ref = this.mediaId_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.mediaId_ = s;
        }
        return s;
    }

    /**
     * Encodes a stored String as UTF-8 once and keeps the ByteString, so later calls, including
     * those from writeTo and getSerializedSize, reuse it.
     */
    public ByteString getMediaIdBytes() {
        Object ref = this.mediaId_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.mediaId_ = b;
        return b;
    }

    public boolean hasCallFrequency() {
        return (this.bitField0_ & 4) == 4;
    }

    public int getCallFrequency() {
        return this.callFrequency_;
    }

    /**
     * No field is required, so the first call records 1 and every call returns true.
     */
    public final boolean isInitialized() {
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b != -1) {
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        // Called only to fill memoizedSerializedSize; its return value is not used here.
        getSerializedSize();
        // Only fields whose bit is set are written, in field-number order.
        if ((this.bitField0_ & 1) == 1) {
            output.writeEnum(1, this.type_.getNumber());
        }
        if ((this.bitField0_ & 2) == 2) {
            output.writeBytes(2, getMediaIdBytes());
        }
        if ((this.bitField0_ & 4) == 4) {
            output.writeInt32(3, this.callFrequency_);
        }
    }

    /**
     * Sums the encoded size of each present field. For example, callFrequency 5 alone costs 1 tag
     * byte plus 1 varint byte, which is 2 bytes. mediaId "abc" costs 1 tag byte, 1 length byte and
     * 3 data bytes, which is 5 bytes. A negative int32 is sign-extended to 10 varint bytes.
     */
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if ((this.bitField0_ & 1) == 1) {
            size2 = 0 + CodedOutputStream.computeEnumSize(1, this.type_.getNumber());
        }
        if ((this.bitField0_ & 2) == 2) {
            size2 += CodedOutputStream.computeBytesSize(2, getMediaIdBytes());
        }
        if ((this.bitField0_ & 4) == 4) {
            size2 += CodedOutputStream.computeInt32Size(3, this.callFrequency_);
        }
        this.memoizedSerializedSize = size2;
        return size2;
    }

    public static HorizonMediaListenTimeUpdateMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static HorizonMediaListenTimeUpdateMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static HorizonMediaListenTimeUpdateMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static HorizonMediaListenTimeUpdateMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static HorizonMediaListenTimeUpdateMessage parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static HorizonMediaListenTimeUpdateMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first, then parses exactly that many following bytes as one
     * message.
     */
    public static HorizonMediaListenTimeUpdateMessage parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static HorizonMediaListenTimeUpdateMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static HorizonMediaListenTimeUpdateMessage parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static HorizonMediaListenTimeUpdateMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public Parser<HorizonMediaListenTimeUpdateMessage> getParserForType() {
        return PARSER;
    }

    /**
     * Hands Java serialization to the inherited replacement object.
     */
    public Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * Mutable collector whose mask bitField uses the same bit values as the message's bitField0_.
     * Its fields are public, so they can also be written directly.
     */
    public static final class Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
        public int bitField;
        public int callFrequency;
        /**
         * Takes the same String-or-ByteString form as mediaId_; mergeFrom may store a ByteString
         * here.
         */
        public Object mediaId = "";
        public HorizonMediaType type = HorizonMediaType.AUDIO;

        public Builder() {
            maybeForceBuilderInitialization();
        }

        public static Builder create() {
            return createInstance();
        }

        public static Builder createInstance() {
            return new Builder();
        }

        private void maybeForceBuilderInitialization() {
        }

        /**
         * Casts its argument, so passing any other message type throws ClassCastException.
         */
        public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
            return mergeFrom((HorizonMediaListenTimeUpdateMessage) other);
        }

        public Builder clear() {
            super.clear();
            this.type = HorizonMediaType.AUDIO;
            // -2, -3 and -5 are masks with only bit 1, 2 or 4 cleared (for example, -3 is
            // ...11111101), so each of these lines drops one presence bit.
            this.bitField &= -2;
            this.mediaId = "";
            this.bitField &= -3;
            this.callFrequency = 0;
            this.bitField &= -5;
            return this;
        }

        public Builder clone() {
            // Copies through a built message, so only fields whose bits are set reach the new
            // builder.
            return createInstance().mergeFrom(buildPartial());
        }

        public HorizonMediaListenTimeUpdateMessage getDefaultInstanceForType() {
            return HorizonMediaListenTimeUpdateMessage.getDefaultInstance();
        }

        /**
         * result.isInitialized() is always true here, so the exception branch is not reached.
         */
        public HorizonMediaListenTimeUpdateMessage build() {
            HorizonMediaListenTimeUpdateMessage result = buildPartial();
            if (result.isInitialized()) {
                return result;
            }
            throw newUninitializedMessageException(result);
        }

        public HorizonMediaListenTimeUpdateMessage buildPartial() {
            // The null LogEntry only picks the forwarding constructor.
            HorizonMediaListenTimeUpdateMessage result = new HorizonMediaListenTimeUpdateMessage(this, null);
            int from_bitField0_ = this.bitField;
            int to_bitField0_ = 0;
            if ((from_bitField0_ & 1) == 1) {
                to_bitField0_ = 0 | 1;
            }
            // All three values are copied whatever the bits say; only the mask decides which ones
            // read as present, so an unset field carries the builder's current value.
            HorizonMediaListenTimeUpdateMessage.setType(result, this.type);
            if ((from_bitField0_ & 2) == 2) {
                to_bitField0_ |= 2;
            }
            HorizonMediaListenTimeUpdateMessage.setMediaIdRaw(result, this.mediaId);
            if ((from_bitField0_ & 4) == 4) {
                to_bitField0_ |= 4;
            }
            HorizonMediaListenTimeUpdateMessage.setCallFrequency(result, this.callFrequency);
            // The mask is written last and holds only the bits the builder had set.
            HorizonMediaListenTimeUpdateMessage.setBitField(result, to_bitField0_);
            return result;
        }

        public Builder mergeFrom(HorizonMediaListenTimeUpdateMessage other) {
            // Identity check: the default instance has no bits set, so merging it would change
            // nothing.
            if (other == HorizonMediaListenTimeUpdateMessage.getDefaultInstance()) {
                return this;
            }
            if (other.hasType()) {
                setType(other.getType());
            }
            if (other.hasMediaId()) {
                // Copies the stored String or ByteString as is, without decoding.
                this.bitField |= 2;
                this.mediaId = HorizonMediaListenTimeUpdateMessage.getMediaIdRaw(other);
            }
            if (other.hasCallFrequency()) {
                setCallFrequency(other.getCallFrequency());
            }
            return this;
        }

        public final boolean isInitialized() {
            return true;
        }

        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            try {
                HorizonMediaListenTimeUpdateMessage parsedMessage = null;
                try {
                    // parsePartialFrom does not check isInitialized; whatever it reads is merged
                    // over this builder's values in the finally block.
                    parsedMessage = (HorizonMediaListenTimeUpdateMessage) HorizonMediaListenTimeUpdateMessage.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // Keep whatever was parsed before the failure.
                    parsedMessage = (HorizonMediaListenTimeUpdateMessage) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    // Runs on both success and failure, so fields are merged before any exception
                    // continues outward.
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            } catch (Throwable th) {
                throw rethrow$(th);
            }
        }

        public Builder setType(HorizonMediaType value) {
            // A null value is rejected with NullPointerException, and the builder's state stays
            // unchanged.
            if (value != null) {
                this.bitField |= 1;
                this.type = value;
                return this;
            }
            throw new NullPointerException();
        }

        public Builder setCallFrequency(int value) {
            this.bitField |= 4;
            this.callFrequency = value;
            return this;
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * These static writers let Builder.buildPartial fill the private fields of a new instance;
     * setBitField replaces the whole mask.
     */
    public static void setBitField(HorizonMediaListenTimeUpdateMessage instance, int value) {
        instance.bitField0_ = value;
    }

    public static void setCallFrequency(HorizonMediaListenTimeUpdateMessage instance, int value) {
        instance.callFrequency_ = value;
    }

    public static void setMediaIdRaw(HorizonMediaListenTimeUpdateMessage instance, Object value) {
        instance.mediaId_ = value;
    }

    public static void setType(HorizonMediaListenTimeUpdateMessage instance, HorizonMediaType value) {
        instance.type_ = value;
    }

    /**
     * Returns the stored form without conversion, for Builder.mergeFrom.
     */
    public static Object getMediaIdRaw(HorizonMediaListenTimeUpdateMessage instance) {
        return instance.mediaId_;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
