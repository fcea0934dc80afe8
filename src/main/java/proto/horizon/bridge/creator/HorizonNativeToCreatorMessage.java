/*
 * Defines an immutable protocol buffer lite message with two optional fields, an enum type as
 * field 1 and a raw byte payload as field 2, plus its mutable Builder. Bits 0 and 1 of a presence
 * mask record which fields were set, and the parsing constructor, buildPartial, the has methods,
 * getSerializedSize and writeTo all read them the same way. Messages come from the static PARSER,
 * which runs the private stream constructor, or from a Builder whose buildPartial copies its
 * fields into a new instance through the static assign helpers. The serialized size is computed
 * once and cached, which assumes fields do not change after construction.
 */
package proto.horizon.bridge.creator;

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

public final class HorizonNativeToCreatorMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /** Only sets the forwarding constructors apart; never created. */
    static final class SyntheticConstructorTag {
    }

    public static final int PAYLOAD_FIELD_NUMBER = 2;
    public static final int TYPE_FIELD_NUMBER = 1;
    private static final long serialVersionUID = 0;
    /**
     * Every parseFrom and parseDelimitedFrom entry point funnels through this parser, whose
     * parsePartialFrom runs the stream constructor; the null tag only selects the forwarding
     * overload.
     */
    public static Parser<HorizonNativeToCreatorMessage> PARSER = new AbstractParser<HorizonNativeToCreatorMessage>() {
        @Override
        public HorizonNativeToCreatorMessage parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
                throws InvalidProtocolBufferException {
            return new HorizonNativeToCreatorMessage(codedInputStream, extensionRegistryLite, null);
        }
    };
    /**
     * Shared empty instance built with the no-op constructor so it bypasses the builder; its
     * fields are filled by initFields in the static block below, and Builder.mergeFrom recognises
     * it by identity.
     */
    private static final HorizonNativeToCreatorMessage defaultInstance = new HorizonNativeToCreatorMessage(true);
    /**
     * Bit 0 set means type was present and bit 1 means payload was present; when a bit is clear
     * the getters return the defaults from initFields.
     */
    private int bitField0_;
    private ByteString payload_;
    private HorizonNativeToCreatorMessageType type_;
    /**
     * -1 means not yet computed and 1 means initialized; with no required fields, isInitialized
     * only ever stores 1.
     */
    private byte memoizedIsInitialized = (byte) -1;
    /**
     * -1 until getSerializedSize first runs, then holds the cached byte count.
     */
    private int memoizedSerializedSize = -1;

    static {
        defaultInstance.initFields();
    }

    // Used by the parser; the tag argument is ignored.
    public HorizonNativeToCreatorMessage(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite, SyntheticConstructorTag tag)
            throws InvalidProtocolBufferException {
        this(codedInputStream, extensionRegistryLite);
    }

    // Used by the builder; the tag argument is ignored.
    public HorizonNativeToCreatorMessage(GeneratedMessageLite.Builder builder, SyntheticConstructorTag tag) {
        this(builder);
    }

    public static HorizonNativeToCreatorMessage getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public HorizonNativeToCreatorMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    public boolean hasType() {
        return (this.bitField0_ & 1) == 1;
    }

    public HorizonNativeToCreatorMessageType getType() {
        return this.type_;
    }

    public boolean hasPayload() {
        return (this.bitField0_ & 2) == 2;
    }

    public ByteString getPayload() {
        return this.payload_;
    }

    private void initFields() {
        // Defaults returned by getType and getPayload for a field that was never set: UNKNOWN and
        // an empty byte string.
        this.type_ = HorizonNativeToCreatorMessageType.UNKNOWN;
        this.payload_ = ByteString.EMPTY;
    }

    @Override
    public final boolean isInitialized() {
        byte memoized = this.memoizedIsInitialized;
        if (memoized != -1) {
            return memoized == 1;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Called so the size is cached before writing; the returned value is not needed here.
        getSerializedSize();
        // Fields are written only when their presence bit is set, so a field explicitly set to its
        // default value is still emitted.
        if ((this.bitField0_ & 1) == 1) {
            codedOutputStream.writeEnum(1, this.type_.getNumber());
        }
        if ((this.bitField0_ & 2) == 2) {
            codedOutputStream.writeBytes(2, this.payload_);
        }
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        // For type START_PHONEMES_MESSAGE (number 1) and a 3-byte payload: the enum costs 1 tag
        // byte plus 1 varint byte, giving 2; the bytes field costs 1 tag byte, 1 length byte and 3
        // data bytes, giving 5; so 7 is cached.
        int computeEnumSize = (this.bitField0_ & 1) == 1 ? CodedOutputStream.computeEnumSize(1, this.type_.getNumber()) + 0 : 0;
        if ((this.bitField0_ & 2) == 2) {
            computeEnumSize += CodedOutputStream.computeBytesSize(2, this.payload_);
        }
        this.memoizedSerializedSize = computeEnumSize;
        return computeEnumSize;
    }

    @Override
    public Parser<HorizonNativeToCreatorMessage> getParserForType() {
        return PARSER;
    }

    /**
     * parseDelimitedFrom below differs from these overloads by first reading a varint length
     * prefix before the message bytes.
     */
    public static HorizonNativeToCreatorMessage parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString);
    }

    public static HorizonNativeToCreatorMessage parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString, extensionRegistryLite);
    }

    public static HorizonNativeToCreatorMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static HorizonNativeToCreatorMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistryLite);
    }

    public static HorizonNativeToCreatorMessage parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(inputStream);
    }

    public static HorizonNativeToCreatorMessage parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(inputStream, extensionRegistryLite);
    }

    public static HorizonNativeToCreatorMessage parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(inputStream);
    }

    public static HorizonNativeToCreatorMessage parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(inputStream, extensionRegistryLite);
    }

    public static HorizonNativeToCreatorMessage parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(codedInputStream);
    }

    public static HorizonNativeToCreatorMessage parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(codedInputStream, extensionRegistryLite);
    }

    public static Builder newBuilder() {
        return Builder.create();
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder(HorizonNativeToCreatorMessage horizonNativeToCreatorMessage) {
        // Copies only the fields whose presence bits are set in the source, leaving the rest at
        // builder defaults.
        return newBuilder().mergeFrom(horizonNativeToCreatorMessage);
    }

    @Override
    public Builder toBuilder() {
        return newBuilder(this);
    }

    /**
     * Mutable staging area whose setters record presence in bitField0 with the same bit layout as
     * the message; buildPartial snapshots the current values into a new message.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<HorizonNativeToCreatorMessage, Builder> implements MessageLiteOrBuilder {
        public int bitField0;
        public HorizonNativeToCreatorMessageType type_ = HorizonNativeToCreatorMessageType.UNKNOWN;
        public ByteString payload_ = ByteString.EMPTY;

        public static Builder create() {
            return newInstance();
        }

        public static Builder newInstance() {
            return new Builder();
        }

        public Builder() {
            maybeForceBuilderInitialization();
        }

        @Override
        public Builder clear() {
            super.clear();
            this.type_ = HorizonNativeToCreatorMessageType.UNKNOWN;
            int i = this.bitField0;
            // Clears bit 0; the next mask is applied to the same saved value and clears bits 0 and
            // 1 together, so with i = 3 the result is 3 & -4 = 0 and both presence flags end up
            // off.
            this.bitField0 = i & (-2);
            this.payload_ = ByteString.EMPTY;
            this.bitField0 = i & (-4);
            return this;
        }

        @Override
        public Builder clone() {
            // Clones by snapshotting into a message and merging it into a fresh builder, so
            // presence bits and their values carry over.
            return newInstance().mergeFrom(buildPartial());
        }

        @Override
        public HorizonNativeToCreatorMessage getDefaultInstanceForType() {
            return HorizonNativeToCreatorMessage.getDefaultInstance();
        }

        @Override
        public HorizonNativeToCreatorMessage build() {
            HorizonNativeToCreatorMessage buildPartial = buildPartial();
            // The message's isInitialized returns true for every instance, so this branch always
            // returns.
            if (buildPartial.isInitialized()) {
                return buildPartial;
            }
            throw newUninitializedMessageException(buildPartial);
        }

        @Override
        public HorizonNativeToCreatorMessage buildPartial() {
            HorizonNativeToCreatorMessage horizonNativeToCreatorMessage = new HorizonNativeToCreatorMessage(this, (SyntheticConstructorTag) null);
            int fromBitField0 = this.bitField0;
            // Presence bits are copied one at a time: bit 0 makes toBitField0 1 or 0, and bit 1 is
            // OR-ed in; the values are copied unconditionally, so an unset field carries its
            // builder default.
            int toBitField0 = 1;
            if ((fromBitField0 & 1) != 1) {
                toBitField0 = 0;
            }
            HorizonNativeToCreatorMessage.assignType(horizonNativeToCreatorMessage, this.type_);
            if ((fromBitField0 & 2) == 2) {
                toBitField0 |= 2;
            }
            HorizonNativeToCreatorMessage.assignPayload(horizonNativeToCreatorMessage, this.payload_);
            HorizonNativeToCreatorMessage.assignBitField0(horizonNativeToCreatorMessage, toBitField0);
            return horizonNativeToCreatorMessage;
        }

        @Override
        public Builder mergeFrom(HorizonNativeToCreatorMessage horizonNativeToCreatorMessage) {
            // Identity check: merging the shared default instance changes nothing.
            if (horizonNativeToCreatorMessage == HorizonNativeToCreatorMessage.getDefaultInstance()) {
                return this;
            }
            if (horizonNativeToCreatorMessage.hasType()) {
                setType(horizonNativeToCreatorMessage.getType());
            }
            if (horizonNativeToCreatorMessage.hasPayload()) {
                setPayload(horizonNativeToCreatorMessage.getPayload());
            }
            return this;
        }

        @Override
        public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            HorizonNativeToCreatorMessage horizonNativeToCreatorMessage = null;
            try {
                try {
                    // A complete message is parsed first and then merged, so fields the input
                    // omits keep the values already in the builder.
                    HorizonNativeToCreatorMessage parsePartialFrom = HorizonNativeToCreatorMessage.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    if (parsePartialFrom != null) {
                        mergeFrom(parsePartialFrom);
                    }
                    return this;
                } catch (InvalidProtocolBufferException e) {
                    // A failed parse carries the fields read before the error; the outer handler
                    // merges them before rethrowing, so the builder keeps that partial data.
                    horizonNativeToCreatorMessage = (HorizonNativeToCreatorMessage) e.getUnfinishedMessage();
                    throw e;
                }
            } catch (Throwable error) {
                if (horizonNativeToCreatorMessage != null) {
                    mergeFrom(horizonNativeToCreatorMessage);
                }
                throw error;
            }
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        private void maybeForceBuilderInitialization() {
        }

        public Builder setType(HorizonNativeToCreatorMessageType horizonNativeToCreatorMessageType) {
            // getClass() throws NullPointerException on null, rejecting it before the presence bit
            // or value changes.
            horizonNativeToCreatorMessageType.getClass();
            this.bitField0 |= 1;
            this.type_ = horizonNativeToCreatorMessageType;
            return this;
        }

        public Builder setPayload(ByteString byteString) {
            byteString.getClass();
            this.bitField0 |= 2;
            this.payload_ = byteString;
            return this;
        }
    }

    /**
     * Static setters through which buildPartial writes the message's private fields from the
     * nested Builder class.
     */
    public static void assignBitField0(HorizonNativeToCreatorMessage horizonNativeToCreatorMessage, int value) {
        horizonNativeToCreatorMessage.bitField0_ = value;
    }

    public static void assignPayload(HorizonNativeToCreatorMessage horizonNativeToCreatorMessage, ByteString byteString) {
        horizonNativeToCreatorMessage.payload_ = byteString;
    }

    public static void assignType(HorizonNativeToCreatorMessage horizonNativeToCreatorMessage, HorizonNativeToCreatorMessageType horizonNativeToCreatorMessageType) {
        horizonNativeToCreatorMessage.type_ = horizonNativeToCreatorMessageType;
    }

    private HorizonNativeToCreatorMessage(GeneratedMessageLite.Builder builder) {
        super(builder);
    }

    /**
     * Used only for the default instance; fields stay null until initFields runs in the static
     * block.
     */
    private HorizonNativeToCreatorMessage(boolean z) {
    }

    private HorizonNativeToCreatorMessage(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        boolean done = false;
        // Defaults are set before reading so fields absent from the input read as UNKNOWN and
        // empty.
        initFields();
        try {
            while (!done) {
                try {
                    try {
                        int readTag = codedInputStream.readTag();
                        // A tag of 0 marks the end of the input.
                        if (readTag == 0) {
                            done = true;
                        } else if (readTag == 8) {
                            // Tag 8 is field 1 with varint wire type (1 << 3 | 0); a number with
                            // no matching constant makes valueOf return null, and the value is
                            // dropped with the presence bit left clear.
                            HorizonNativeToCreatorMessageType valueOf = HorizonNativeToCreatorMessageType.valueOf(codedInputStream.readEnum());
                            if (valueOf != null) {
                                this.bitField0_ |= 1;
                                this.type_ = valueOf;
                            }
                        } else if (readTag == 18) {
                            // Tag 18 is field 2 with length-delimited wire type (2 << 3 | 2); a
                            // repeated occurrence replaces the earlier payload.
                            this.bitField0_ |= 2;
                            this.payload_ = codedInputStream.readBytes();
                        } else if (!parseUnknownField(codedInputStream, extensionRegistryLite, readTag)) {
                            // parseUnknownField skips any other field and returns false at an
                            // end-group tag, which ends this message.
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaching this half-built message lets Builder.mergeFrom recover the
                        // fields read before the error.
                        throw e.setUnfinishedMessage(this);
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e;
                } catch (IOException e2) {
                    // Plain I/O errors are wrapped the same way, so callers see a single exception
                    // type carrying the partial message.
                    throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
                }
            }
        } finally {
            // Runs on success and on failure alike.
            makeExtensionsImmutable();
        }
    }

    @Override
    public Object writeReplace() throws ObjectStreamException {
        // Java serialization writes the object returned by the superclass instead of this
        // instance's own fields.
        return super.writeReplace();
    }
}
