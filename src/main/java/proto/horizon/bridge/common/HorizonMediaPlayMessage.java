/*
 * Holds one immutable record of three optional fields (a media type, a media id string and an int
 * start time) and converts it to and from the protobuf lite wire format. A presence bit mask
 * records which fields were set, and serialization, size computation and the has-methods all
 * consult it. Parsing goes through the static PARSER into a private stream-reading constructor,
 * while construction by hand goes through the nested builder, whose buildPartial copies its values
 * and bits into a new instance via the static setters at the end of the class. Serialized size and
 * initialization status are computed once and cached.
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

public final class HorizonMediaPlayMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private HorizonMediaPlayMessage(GeneratedMessageLite.Builder builder) {
        super(builder);
    }

    private HorizonMediaPlayMessage(boolean noInit) {}

    /**
     * Presence bits: 0x1 for type, 0x2 for media id, 0x4 for start time; a clear bit means the
     * field is absent even if its value field holds a default.
     */
    private int bitField0_;
    public static final int TYPE_FIELD_NUMBER = 1;
    private proto.horizon.bridge.common.HorizonMediaType type_;
    public static final int MEDIA_ID_FIELD_NUMBER = 2;
    /**
     * Holds either a String or a ByteString; the two getters convert between them lazily and cache
     * the converted form here.
     */
    private java.lang.Object mediaId_;
    public static final int START_TIME_FIELD_NUMBER = 3;
    private int startTime_;
    /**
     * Defaults used when a field is absent: AUDIO, empty string and zero; no presence bits are
     * touched.
     */
    private void initFields() {
        type_ = proto.horizon.bridge.common.HorizonMediaType.AUDIO;
        mediaId_ = "";
        startTime_ = 0;
    }

    /**
     * Tri-state cache: -1 not yet computed, 0 false, 1 true.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Every parseFrom and parseDelimitedFrom overload below delegates here, and the parser builds
     * instances through the private stream constructor.
     */
    public static Parser<HorizonMediaPlayMessage> PARSER = new AbstractParser<HorizonMediaPlayMessage>() {
        @java.lang.Override
        public HorizonMediaPlayMessage parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new HorizonMediaPlayMessage(input, extensionRegistry);
        }
    };

    @java.lang.Override
    public Parser<HorizonMediaPlayMessage> getParserForType() {
        return PARSER;
    }

    @java.lang.Override
    public final boolean isInitialized() {
        // The message has no required fields, so the first call caches true and every later call
        // returns it.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    @java.lang.Override
    public void writeTo(CodedOutputStream output)
            throws java.io.IOException {
        // Computing the size first fills memoizedSerializedSize, which also caches the ByteString
        // form of the media id that the writes below reuse.
        getSerializedSize();
        // Only fields whose presence bit is set are written, so a default-valued but unset field
        // produces no bytes.
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeEnum(1, type_.getNumber());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeBytes(2, getMediaIdBytes());
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            output.writeInt32(3, startTime_);
        }
    }

    /**
     * Cached once and never reset, so the static setters below should only be applied before the
     * first size or write call.
     */
    private int memoizedSerializedSize = -1;
    @java.lang.Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        // Example: with only start time set to 5, the size is one tag byte plus one varint byte,
        // giving 2.
        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
                    .computeEnumSize(1, type_.getNumber());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
                    .computeBytesSize(2, getMediaIdBytes());
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            size += CodedOutputStream
                    .computeInt32Size(3, startTime_);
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

    public static HorizonMediaPlayMessage parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static HorizonMediaPlayMessage parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static HorizonMediaPlayMessage parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static HorizonMediaPlayMessage parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static HorizonMediaPlayMessage parseFrom(java.io.InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }
    public static HorizonMediaPlayMessage parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }
    public static HorizonMediaPlayMessage parseDelimitedFrom(java.io.InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input);
    }
    public static HorizonMediaPlayMessage parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static HorizonMediaPlayMessage parseFrom(CodedInputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }
    public static HorizonMediaPlayMessage parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public boolean hasType() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    public proto.horizon.bridge.common.HorizonMediaType getType() {
        return type_;
    }

    public boolean hasMediaId() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    /**
     * If the stored ByteString is not valid UTF-8 the decoded text is returned but not cached, so
     * each call decodes again.
     */
    public java.lang.String getMediaId() {
        java.lang.Object ref = mediaId_;
        if (ref instanceof java.lang.String) {
            return (java.lang.String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            java.lang.String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                mediaId_ = s;
            }
            return s;
        }
    }

    /**
     * Converts a String to UTF-8 bytes once and replaces the stored String, so later serialization
     * reuses the bytes.
     */
    public ByteString getMediaIdBytes() {
        java.lang.Object ref = mediaId_;
        if (ref instanceof java.lang.String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (java.lang.String) ref);
            mediaId_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public boolean hasStartTime() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }

    public int getStartTime() {
        return startTime_;
    }

    public static HorizonMediaPlayMessageBuilder newBuilder() {
        return HorizonMediaPlayMessageBuilder.createBuilder();
    }

    @java.lang.Override
    public HorizonMediaPlayMessageBuilder newBuilderForType() {
        return newBuilder();
    }

    @java.lang.Override
    public HorizonMediaPlayMessageBuilder toBuilder() {
        return newBuilder(this);
    }

    /**
     * Starts an empty builder and merges only the prototype's fields whose presence bits are set.
     */
    public static HorizonMediaPlayMessageBuilder newBuilder(HorizonMediaPlayMessage prototype) {
        return newBuilder().mergeFromMessage(prototype);
    }

    public static HorizonMediaPlayMessage getDefaultInstance() {
        return defaultInstance;
    }

    private static final HorizonMediaPlayMessage defaultInstance;
    static {
        // Created through the no-init constructor, so bitField0_ stays zero and every has-method
        // on the default instance returns false.
        defaultInstance = new HorizonMediaPlayMessage(true);
        defaultInstance.initFields();
    }

    @java.lang.Override
    public HorizonMediaPlayMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    private HorizonMediaPlayMessage(CodedInputStream input,ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Defaults are set first so that fields absent from the input keep default values.
        initFields();
        boolean done = false;
        try {
            // A field that appears more than once is overwritten, so the last occurrence wins.
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 means end of input.
                    case 0:
                        done = true;
                        break;
                    default: {
                        // Unknown tags are skipped; a false result from parseUnknownField stops
                        // the loop as well.
                        if (!parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // Tag 8 is field 1 with varint wire type (1 shifted left by 3, plus 0).
                    case 8: {
                        int rawValue = input.readEnum();
                        proto.horizon.bridge.common.HorizonMediaType value = proto.horizon.bridge.common.HorizonMediaType.valueOf(rawValue);
                        // unknown enum values are skipped
                        if (value != null) {
                            bitField0_ |= 0x00000001;
                            type_ = value;
                        }
                        break;
                    }
                    // Tag 18 is field 2 with length-delimited wire type (2 shifted left by 3, plus
                    // 2); the bytes are stored raw and decoded only when getMediaId is called.
                    case 18: {
                        bitField0_ |= 0x00000002;
                        mediaId_ = input.readBytes();
                        break;
                    }
                    // Tag 24 is field 3 with varint wire type (3 shifted left by 3, plus 0).
                    case 24: {
                        bitField0_ |= 0x00000004;
                        startTime_ = input.readInt32();
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message so callers can recover the fields read before the
            // failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O failures are rewrapped as protocol errors that still carry the partial
            // message.
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            makeExtensionsImmutable();
        }
    }
    /**
     * Mutable counterpart of the message: its public fields and presence bits accumulate values
     * until buildPartial copies them into a new instance.
     */
    public static final class HorizonMediaPlayMessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder{
        public int bitField0_;
        public proto.horizon.bridge.common.HorizonMediaType type_ = proto.horizon.bridge.common.HorizonMediaType.AUDIO;
        public java.lang.Object mediaId_ = "";
        public int startTime_;
        @java.lang.Override
        public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
            return mergeFromMessage((HorizonMediaPlayMessage) other);
        }
        public static HorizonMediaPlayMessageBuilder createBuilder(){
            return create();
        }
        public static HorizonMediaPlayMessageBuilder create(){
            return new HorizonMediaPlayMessageBuilder();
        }
        @java.lang.Override
        public HorizonMediaPlayMessageBuilder clear() {
            super.clear();
            type_ = proto.horizon.bridge.common.HorizonMediaType.AUDIO;
            bitField0_ = (bitField0_ & ~0x00000001);
            mediaId_ = "";
            bitField0_ = (bitField0_ & ~0x00000002);
            startTime_ = 0;
            bitField0_ = (bitField0_ & ~0x00000004);
            return this;
        }
        @java.lang.Override
        public HorizonMediaPlayMessageBuilder clone() {
            // Because the copy goes through mergeFromMessage, only fields with presence bits set
            // are carried into the clone.
            return create().mergeFromMessage(buildPartial());
        }
        @java.lang.Override
        public HorizonMediaPlayMessage getDefaultInstanceForType() {
            return HorizonMediaPlayMessage.getDefaultInstance();
        }
        @java.lang.Override
        public HorizonMediaPlayMessage build() {
            // With no required fields, isInitialized is always true here, so build never throws in
            // practice and behaves like buildPartial.
            HorizonMediaPlayMessage result = buildPartial();
            if (!result.isInitialized()) {
                throw AbstractMessageLite.Builder.newUninitializedMessageException(result);
            }
            return result;
        }
        @java.lang.Override
        public HorizonMediaPlayMessage buildPartial() {
            // All three values are copied whether set or not, but only the bits that are set are
            // copied; for example, with only start time set, the result has bits 0x4, type AUDIO
            // and hasType false.
            HorizonMediaPlayMessage result=new HorizonMediaPlayMessage(this);
            int countBitField0_=bitField0_;
            int toBitField0_=0;
            if(((countBitField0_&0x00000001)==0x00000001)){
                toBitField0_|=0x00000001;
            }
            HorizonMediaPlayMessage.setType(result, type_);
            if(((countBitField0_&0x00000002)==0x00000002)){
                toBitField0_|=0x00000002;
            }
            HorizonMediaPlayMessage.setMediaId(result, mediaId_);
            if(((countBitField0_&0x00000004)==0x00000004)){
                toBitField0_|=0x00000004;
            }
            HorizonMediaPlayMessage.setStartTime(result, startTime_);
            HorizonMediaPlayMessage.setBitField0(result, toBitField0_);
            return result;
        }
        @java.lang.Override
        public HorizonMediaPlayMessageBuilder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            // On a parse error the partial message is still merged in the finally block before the
            // exception propagates, so the builder keeps whatever was read.
            HorizonMediaPlayMessage parsedMessage = null;
            try {
                parsedMessage = HorizonMediaPlayMessage.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (HorizonMediaPlayMessage) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeFromMessage(parsedMessage);
                }
            }
            return this;
        }
        @java.lang.Override
        public final boolean isInitialized() {
            return true;
        }
        public HorizonMediaPlayMessageBuilder mergeFromMessage(HorizonMediaPlayMessage other) {
            // Merging the default instance is a no-op because none of its presence bits are set.
            if (other == HorizonMediaPlayMessage.getDefaultInstance()) return this;
            if (other.hasType()) {
                setType(other.getType());
            }
            if (other.hasMediaId()) {
                // The media id is copied in its stored form, String or ByteString, without any
                // conversion, because the builder has no setter for it.
                bitField0_ |= 0x00000002;
                mediaId_ = HorizonMediaPlayMessage.getRawMediaId(other);
            }
            if (other.hasStartTime()) {
                setStartTime(other.getStartTime());
            }
            return this;
        }
        public HorizonMediaPlayMessageBuilder setType(proto.horizon.bridge.common.HorizonMediaType value) {
            // Null is rejected so type_ can never hold null once its presence bit is set.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            type_ = value;
            return this;
        }
        public HorizonMediaPlayMessageBuilder setStartTime(int value) {
            bitField0_ |= 0x00000004;
            startTime_ = value;
            return this;
        }
        private void maybeForceBuilderInitialization() {}

        public HorizonMediaPlayMessageBuilder(){
            maybeForceBuilderInitialization();
        }
    }

    /**
     * Exposes the stored form without conversion, so the caller may get either a String or a
     * ByteString.
     */
    public static Object getRawMediaId(HorizonMediaPlayMessage prototype) {
        return prototype.mediaId_;
    }

    /**
     * This setter and the ones below write fields directly without touching presence bits;
     * buildPartial sets the bits afterwards through setBitField0.
     */
    public static void setStartTime(HorizonMediaPlayMessage instance, int value) {
        instance.startTime_ = value;
    }

    public static void setType(HorizonMediaPlayMessage instance, HorizonMediaType value) {
        instance.type_ = value;
    }

    public static void setBitField0(HorizonMediaPlayMessage instance, int value) {
        instance.bitField0_ = value;
    }

    public static void setMediaId(HorizonMediaPlayMessage instance, Object value) {
        instance.mediaId_ = value;
    }
}
