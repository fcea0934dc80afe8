/*
 * Holds a two-field protobuf lite message, a media type enum (field 1) and a media id string
 * (field 2), with presence tracked in bitField0_ (bit 1 for type, bit 2 for id). Incoming bytes go
 * through PARSER into the stream constructor, which reads tags until end of input. Outgoing bytes
 * come from writeTo, which writes only the fields whose bit is set. The nested Builder keeps its
 * own copies of the fields and bits, and buildPartial moves them into a new message through the
 * static setters. A shared default instance, made once in the static block, stands for the empty
 * message and is skipped when merging.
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
import java.io.ObjectStreamException;
import java.io.InputStream;

public final class HorizonMediaStopMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /** Only sets the forwarding constructors apart; never created. */
    static final class ConstructorMarker2 {
    }

    public static final int MEDIA_ID_FIELD_NUMBER = 2;
    public static final int TYPE_FIELD_NUMBER = 1;
    private static final long serialVersionUID = 0;
    /**
     * Each parse creates a fresh message through the stream constructor; the null marker only
     * selects the public forwarding overload.
     */
    public static Parser<HorizonMediaStopMessage> PARSER = new AbstractParser<HorizonMediaStopMessage>() {
        @Override
        public HorizonMediaStopMessage parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return new HorizonMediaStopMessage(codedInputStream, extensionRegistryLite, null);
        }
    };
    /**
     * Set in the static block at the end of the class; none of its presence bits is set, so
     * hasType and hasMediaId are false on it.
     */
    private static final HorizonMediaStopMessage defaultInstance;
    /**
     * -1 means not yet checked and 1 means initialized; isInitialized never stores any other
     * value.
     */
    private byte memoizedIsInitialized;
    /**
     * -1 means not yet computed; getSerializedSize fills it on the first call and returns the
     * cached value afterwards.
     */
    private int memoizedSerializedSize;
    private int bitField0_;
    /**
     * Holds either a String or a ByteString; the two getters convert between them on demand and
     * cache the result here.
     */
    private Object mediaId_;
    private HorizonMediaType type_;

    private HorizonMediaStopMessage(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        try {
            // Defaults are set before reading so that fields absent from the input read as AUDIO
            // and the empty string.
            initFields();
            boolean z = false;
            while (!z) {
                try {
                    try {
                        int readTag = codedInputStream.readTag();
                        // A tag of 0 means the input is exhausted, which ends the loop.
                        if (readTag != 0) {
                            // Tag 8 is field 1 with varint wire type (1 << 3 | 0). An enum number
                            // with no matching constant, such as 5, makes valueOf return null, so
                            // the value is dropped and the presence bit stays clear.
                            if (readTag == 8) {
                                HorizonMediaType valueOf = HorizonMediaType.valueOf(codedInputStream.readEnum());
                                if (valueOf != null) {
                                    this.bitField0_ |= 1;
                                    this.type_ = valueOf;
                                }
                                continue;
                            }
                            // Tag 18 is field 2 with length-delimited wire type (2 << 3 | 2); the
                            // raw bytes are kept and only decoded to text when getMediaId is
                            // called.
                            if (readTag == 18) {
                                this.bitField0_ |= 2;
                                this.mediaId_ = codedInputStream.readBytes();
                                continue;
                            }
                            // Any other field is skipped; a false return, as for an end-group tag,
                            // stops parsing.
                            if (parseUnknownField(codedInputStream, extensionRegistryLite, readTag)) {
                                continue;
                            }
                        }
                        z = true;
                    } catch (InvalidProtocolBufferException e) {
                        // The partly filled message is attached to the exception so
                        // Builder.mergeFrom can still merge what was read.
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            makeExtensionsImmutable();
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    public HorizonMediaStopMessage(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite, ConstructorMarker2 constructorMarker2) throws InvalidProtocolBufferException {
        this(codedInputStream, extensionRegistryLite);
    }

    private HorizonMediaStopMessage(GeneratedMessageLite.Builder builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }

    public HorizonMediaStopMessage(GeneratedMessageLite.Builder builder, ConstructorMarker2 constructorMarker2) {
        this(builder);
    }

    /**
     * Used only to make the default instance, which skips parsing and gets its field values from
     * initFields in the static block.
     */
    private HorizonMediaStopMessage(boolean z) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }

    /**
     * These static accessors let the Builder read and write the private fields directly;
     * setMediaIdValue stores the raw String or ByteString as given.
     */
    public static Object getMediaIdValue(HorizonMediaStopMessage horizonMediaStopMessage) {
        return horizonMediaStopMessage.mediaId_;
    }

    public static void setMediaIdValue(HorizonMediaStopMessage horizonMediaStopMessage, Object obj) {
        horizonMediaStopMessage.mediaId_ = obj;
    }

    public static void setBitField(HorizonMediaStopMessage horizonMediaStopMessage, int value) {
        horizonMediaStopMessage.bitField0_ = value;
    }

    public static void setTypeValue(HorizonMediaStopMessage horizonMediaStopMessage, HorizonMediaType horizonMediaType) {
        horizonMediaStopMessage.type_ = horizonMediaType;
    }

    public static HorizonMediaStopMessage getDefaultInstance() {
        return defaultInstance;
    }

    private void initFields() {
        this.type_ = HorizonMediaType.AUDIO;
        this.mediaId_ = "";
    }

    public static Builder newBuilder() {
        return Builder.createBuilder();
    }

    public static Builder newBuilder(HorizonMediaStopMessage horizonMediaStopMessage) {
        return newBuilder().mergeMessage(horizonMediaStopMessage);
    }

    public static HorizonMediaStopMessage parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(inputStream);
    }

    public static HorizonMediaStopMessage parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(inputStream, extensionRegistryLite);
    }

    public static HorizonMediaStopMessage parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString);
    }

    public static HorizonMediaStopMessage parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString, extensionRegistryLite);
    }

    public static HorizonMediaStopMessage parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(codedInputStream);
    }

    public static HorizonMediaStopMessage parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(codedInputStream, extensionRegistryLite);
    }

    public static HorizonMediaStopMessage parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(inputStream);
    }

    public static HorizonMediaStopMessage parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(inputStream, extensionRegistryLite);
    }

    public static HorizonMediaStopMessage parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bArr);
    }

    public static HorizonMediaStopMessage parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bArr, extensionRegistryLite);
    }

    @Override
    public HorizonMediaStopMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    /**
     * A ByteString is decoded as UTF-8 and cached back as a String only if it is valid; invalid
     * bytes are decoded again on each call, so the stored bytes are never replaced by a lossy
     * string.
     */
    public String getMediaId() {
        Object obj = this.mediaId_;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString byteString = (ByteString) obj;
        String stringUtf8 = byteString.toStringUtf8();
        if (byteString.isValidUtf8()) {
            this.mediaId_ = stringUtf8;
        }
        return stringUtf8;
    }

    /**
     * A String is encoded to UTF-8 once and the resulting ByteString replaces it, so later size
     * and write calls reuse the same bytes.
     */
    public ByteString getMediaIdBytes() {
        Object obj = this.mediaId_;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
        this.mediaId_ = copyFromUtf8;
        return copyFromUtf8;
    }

    @Override
    public Parser<HorizonMediaStopMessage> getParserForType() {
        return PARSER;
    }

    @Override
    public int getSerializedSize() {
        int memoizedSize = this.memoizedSerializedSize;
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        int size = 0;
        // Only fields with their presence bit set count; for example, type VIDEO alone gives 2
        // bytes, one for tag 8 and one for the value 1.
        if ((this.bitField0_ & 1) == 1) {
            size = 0 + CodedOutputStream.computeEnumSize(1, this.type_.getNumber());
        }
        if ((this.bitField0_ & 2) == 2) {
            size += CodedOutputStream.computeBytesSize(2, getMediaIdBytes());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Returns AUDIO when the field was never set; use hasType to tell that apart from an explicit
     * AUDIO.
     */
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
        byte b = this.memoizedIsInitialized;
        // The message has no required fields, so the first check always succeeds and caches 1.
        if (b == -1) {
            this.memoizedIsInitialized = 1;
            return true;
        } else if (b != 1) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public Builder toBuilder() {
        return newBuilder(this);
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Fills the memoized size before writing; the bytes written do not depend on the result.
        getSerializedSize();
        if ((this.bitField0_ & 1) == 1) {
            codedOutputStream.writeEnum(1, this.type_.getNumber());
        }
        if ((this.bitField0_ & 2) == 2) {
            codedOutputStream.writeBytes(2, getMediaIdBytes());
        }
    }

    @Override
    public Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * A mutable staging area whose bitField0 uses the same bit layout as the message; its public
     * fields may be set directly, but setType is the only setter here that also marks presence.
     */
    public static final class Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
        public int bitField0;
        public Object mediaId = "";
        public HorizonMediaType type = HorizonMediaType.AUDIO;

        public Builder() {
            maybeForceBuilderInitialization();
        }

        public static Builder createBuilder() {
            return create();
        }

        public static Builder create() {
            return new Builder();
        }

        private void maybeForceBuilderInitialization() {
        }

        @Override
        public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite generatedMessageLite) {
            return mergeMessage((HorizonMediaStopMessage) generatedMessageLite);
        }

        @Override
        public Builder clone() {
            // Copies by building a partial message and merging it into a new Builder, so only
            // fields with presence bits set carry over.
            return create().mergeMessage(buildPartial());
        }

        @Override
        public HorizonMediaStopMessage build() {
            // isInitialized always returns true for this message, so the exception path is not
            // reached with the current fields.
            HorizonMediaStopMessage buildPartial = buildPartial();
            if (buildPartial.isInitialized()) {
                return buildPartial;
            }
            throw AbstractMessageLite.Builder.newUninitializedMessageException(buildPartial);
        }

        @Override
        public HorizonMediaStopMessage buildPartial() {
            HorizonMediaStopMessage horizonMediaStopMessage = new HorizonMediaStopMessage(this, (ConstructorMarker2) null);
            int fromBitField0 = this.bitField0;
            // Presence bits are copied one by one, while the type and id values are copied whether
            // or not their bit is set.
            int toBitField0 = (fromBitField0 & 1) != 1 ? 0 : 1;
            HorizonMediaStopMessage.setTypeValue(horizonMediaStopMessage, this.type);
            if ((fromBitField0 & 2) == 2) {
                toBitField0 |= 2;
            }
            HorizonMediaStopMessage.setMediaIdValue(horizonMediaStopMessage, this.mediaId);
            HorizonMediaStopMessage.setBitField(horizonMediaStopMessage, toBitField0);
            return horizonMediaStopMessage;
        }

        @Override
        public Builder clear() {
            super.clear();
            this.type = HorizonMediaType.AUDIO;
            // -2 is ~1 and clears the type bit; -3 is ~2 and clears the id bit.
            this.bitField0 &= -2;
            this.mediaId = "";
            this.bitField0 &= -3;
            return this;
        }

        @Override
        public HorizonMediaStopMessage getDefaultInstanceForType() {
            return HorizonMediaStopMessage.getDefaultInstance();
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            try {
                HorizonMediaStopMessage horizonMediaStopMessage = null;
                HorizonMediaStopMessage parsePartialFrom;
                try {
                    try {
                        parsePartialFrom = HorizonMediaStopMessage.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    } catch (InvalidProtocolBufferException e) {
                        // Keeps the partial message from the exception so the fields read before
                        // the failure are merged before rethrowing.
                        horizonMediaStopMessage = (HorizonMediaStopMessage) e.getUnfinishedMessage();
                        throw e;
                    }
                } catch (Throwable th) {
                    if (horizonMediaStopMessage != null) {
                        mergeMessage(horizonMediaStopMessage);
                    }
                    throw th;
                }
                if (parsePartialFrom != null) {
                    mergeMessage(parsePartialFrom);
                }
                return this;
            } catch (Throwable undeclared) {
                throw rethrowUnchecked(undeclared);
            }
        }

        public Builder mergeMessage(HorizonMediaStopMessage horizonMediaStopMessage) {
            // Merging the shared default instance is a no-op, since none of its presence bits is
            // set.
            if (horizonMediaStopMessage == HorizonMediaStopMessage.getDefaultInstance()) {
                return this;
            }
            if (horizonMediaStopMessage.hasType()) {
                setType(horizonMediaStopMessage.getType());
            }
            if (horizonMediaStopMessage.hasMediaId()) {
                this.bitField0 |= 2;
                // Copies the raw stored value, String or ByteString, without decoding it.
                this.mediaId = HorizonMediaStopMessage.getMediaIdValue(horizonMediaStopMessage);
            }
            return this;
        }

        public Builder setType(HorizonMediaType horizonMediaType) {
            if (horizonMediaType != null) {
                this.bitField0 |= 1;
                this.type = horizonMediaType;
                return this;
            }
            // A null type is rejected so the type bit is never set while the value is missing.
            throw new NullPointerException();
        }

        // Throws a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    static {
        // Created with the flag constructor, then given defaults; bitField0_ stays 0.
        HorizonMediaStopMessage horizonMediaStopMessage = new HorizonMediaStopMessage(true);
        defaultInstance = horizonMediaStopMessage;
        horizonMediaStopMessage.initFields();
    }
}
