/*
 * Holds a two-field protocol buffer message, an optional enum type (field 1) and an optional byte
 * payload (field 2), and converts it to and from the wire format. Bytes enter through the static
 * parseFrom and parseDelimitedFrom methods, which all go through PARSER to the private stream
 * constructor, and the tag loop there fills the fields. Messages are built by the nested Builder:
 * buildPartial copies its fields and presence bits into a new instance through the static set
 * methods. A shared bit mask records which fields were set. Size and write methods consult this
 * mask so that unset fields are omitted from the output.
 */
package proto.horizon.bridge.h5;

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


public final class HorizonH5ToNativeMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /** Only sets the forwarding constructors apart; never created. */
    static final class ConstructorMarker {
    }

    public static final int PAYLOAD_FIELD_NUMBER = 2;
    public static final int TYPE_FIELD_NUMBER = 1;
    private static final long serialVersionUID = 0;
    /**
     * Each parse call builds a fresh message through the stream constructor; the static parse
     * helpers below all delegate here, so changes to decoding belong in that constructor.
     */
    public static Parser<HorizonH5ToNativeMessage> PARSER = new AbstractParser() {
        @Override
        public HorizonH5ToNativeMessage parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return new HorizonH5ToNativeMessage(codedInputStream, extensionRegistryLite, (ConstructorMarker) null);
        }
    };
    /**
     * Shared empty instance built with the no-op boolean constructor; its fields stay null until
     * the static block below runs initFields, and its presence mask stays zero.
     */
    private static final HorizonH5ToNativeMessage defaultInstance = new HorizonH5ToNativeMessage(true);
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    /**
     * Presence mask: bit 1 means type was set, bit 2 means payload was set; getters return
     * defaults either way, so hasType and hasPayload are the only way to tell an explicit UNKNOWN
     * or empty payload from an absent one.
     */
    private int bitField0_;
    private ByteString payload_;
    private HorizonH5ToNativeMessageType type_;

    static {
        // Gives the default instance UNKNOWN and an empty payload so getters on it never return
        // null.
        defaultInstance.initFields();
    }

    public static Builder newBuilder() {
        return Builder.create();
    }

    public static HorizonH5ToNativeMessage parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(inputStream);
    }

    public static HorizonH5ToNativeMessage parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString);
    }

    @Override
    public HorizonH5ToNativeMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    public static Builder newBuilder(HorizonH5ToNativeMessage horizonH5ToNativeMessage) {
        // Seeds a new builder with only the fields the given message marks as present.
        return newBuilder().mergeMessage(horizonH5ToNativeMessage);
    }

    public static HorizonH5ToNativeMessage parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(inputStream, extensionRegistryLite);
    }

    public static HorizonH5ToNativeMessage parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString, extensionRegistryLite);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public Builder toBuilder() {
        return newBuilder(this);
    }

    private HorizonH5ToNativeMessage(boolean z) {
    }

    public static HorizonH5ToNativeMessage parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bArr);
    }

    public HorizonH5ToNativeMessage(GeneratedMessageLite.Builder builder, ConstructorMarker marker) {
        this(builder);
    }

    public HorizonH5ToNativeMessage(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite, ConstructorMarker marker) throws InvalidProtocolBufferException {
        this(codedInputStream, extensionRegistryLite);
    }

    public static HorizonH5ToNativeMessage parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bArr, extensionRegistryLite);
    }

    /**
     * Reads tags until end of input, storing known fields and handing all others to
     * parseUnknownField; a field repeated in the stream overwrites the earlier value.
     */
    private HorizonH5ToNativeMessage(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        try {
            // Defaults come first so any field absent from the bytes reads as UNKNOWN or empty
            // rather than null.
            initFields();
            boolean z = false;
            while (!z) {
                try {
                    try {
                        int iReadTag = codedInputStream.readTag();
                        // A tag of 0 means end of input, and it ends the loop through z = true.
                        if (iReadTag != 0) {
                            // Tag 8 is field 1 with varint wire type (1 << 3 | 0).
                            if (iReadTag == 8) {
                                HorizonH5ToNativeMessageType horizonH5ToNativeMessageTypeValueOf = HorizonH5ToNativeMessageType.valueOf(codedInputStream.readEnum());
                                // A number outside 0..19 maps to null, so that value is consumed
                                // and dropped, and hasType stays false unless an earlier valid
                                // value set it.
                                if (horizonH5ToNativeMessageTypeValueOf != null) {
                                    this.bitField0_ |= 1;
                                    this.type_ = horizonH5ToNativeMessageTypeValueOf;
                                }
                                continue;
                            }
                            // Tag 18 is field 2 with length-delimited wire type (2 << 3 | 2).
                            if (iReadTag == 18) {
                                this.bitField0_ |= 2;
                                this.payload_ = codedInputStream.readBytes();
                                continue;
                            }
                            // A false return also ends the loop, the same as reaching end of
                            // input.
                            if (parseUnknownField(codedInputStream, extensionRegistryLite, iReadTag)) {
                                continue;
                            }
                        }
                        z = true;
                    } catch (InvalidProtocolBufferException e) {
                        // Attaching this partly filled message lets Builder.mergeFrom keep the
                        // fields read before the failure.
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    // Runs on both the failure path and the normal path, so the message is
                    // finalized however parsing ends.
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            makeExtensionsImmutable();
        } catch (Throwable th) {
            // The catch of Throwable would force a broad throws clause; rethrowing this way keeps
            // the original exception type.
            throw sneakyRethrow(th);
        }
    }

    public static HorizonH5ToNativeMessage parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(inputStream);
    }

    public static HorizonH5ToNativeMessage parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(inputStream, extensionRegistryLite);
    }

    public static HorizonH5ToNativeMessage parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(codedInputStream);
    }

    public static HorizonH5ToNativeMessage parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(codedInputStream, extensionRegistryLite);
    }

    private HorizonH5ToNativeMessage(GeneratedMessageLite.Builder builder) {
        super(builder);
    }

    /**
     * These static setters let Builder.buildPartial write the private fields of a freshly created
     * message; they do not reset the memoized size.
     */
    public static void setBitField0(HorizonH5ToNativeMessage horizonH5ToNativeMessage, int value) {
        horizonH5ToNativeMessage.bitField0_ = value;
    }

    public static void setPayloadValue(HorizonH5ToNativeMessage horizonH5ToNativeMessage, ByteString byteString) {
        horizonH5ToNativeMessage.payload_ = byteString;
    }

    public static void setTypeValue(HorizonH5ToNativeMessage horizonH5ToNativeMessage, HorizonH5ToNativeMessageType horizonH5ToNativeMessageType) {
        horizonH5ToNativeMessage.type_ = horizonH5ToNativeMessageType;
    }

    public static HorizonH5ToNativeMessage getDefaultInstance() {
        return defaultInstance;
    }

    private void initFields() {
        this.type_ = HorizonH5ToNativeMessageType.UNKNOWN;
        this.payload_ = ByteString.EMPTY;
    }

    @Override
    public Parser<HorizonH5ToNativeMessage> getParserForType() {
        return PARSER;
    }

    public ByteString getPayload() {
        return this.payload_;
    }

    @Override
    public int getSerializedSize() {
        // The size is computed once and cached; -1 marks it as not yet computed.
        int memoizedSize = this.memoizedSerializedSize;
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        // Each present field costs its tag plus its encoded value. For example, type
        // LOAD_SUCCESS_MESSAGE (2) takes 1 tag byte plus 1 varint byte, 2 in all, and a 3-byte
        // payload takes 1 tag, 1 length and 3 data bytes, 5 in all, so the total is 7.
        int iComputeEnumSize = (this.bitField0_ & 1) == 1 ? CodedOutputStream.computeEnumSize(1, this.type_.getNumber()) : 0;
        if ((this.bitField0_ & 2) == 2) {
            iComputeEnumSize += CodedOutputStream.computeBytesSize(2, this.payload_);
        }
        this.memoizedSerializedSize = iComputeEnumSize;
        return iComputeEnumSize;
    }

    public HorizonH5ToNativeMessageType getType() {
        return this.type_;
    }

    public boolean hasPayload() {
        return (this.bitField0_ & 2) == 2;
    }

    public boolean hasType() {
        return (this.bitField0_ & 1) == 1;
    }

    @Override
    public final boolean isInitialized() {
        // No field is required, so after the first call the cached value is always 1 and this
        // returns true.
        byte b = this.memoizedIsInitialized;
        if (b != -1) {
            return b == 1;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Called first so the size is cached before writing; fields are then written in
        // field-number order, and absent ones are skipped.
        getSerializedSize();
        if ((this.bitField0_ & 1) == 1) {
            codedOutputStream.writeEnum(1, this.type_.getNumber());
        }
        if ((this.bitField0_ & 2) == 2) {
            codedOutputStream.writeBytes(2, this.payload_);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable th) throws T {
        throw (T) th;
    }

    public static final class Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
        /**
         * Same bit layout as the message's presence mask: 1 for type, 2 for payload.
         */
        public int bitField0;
        public HorizonH5ToNativeMessageType type = HorizonH5ToNativeMessageType.UNKNOWN;
        public ByteString payload = ByteString.EMPTY;

        @Override
        public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite generatedMessageLite) {
            return mergeMessage((HorizonH5ToNativeMessage) generatedMessageLite);
        }

        public Builder() {
            maybeForceBuilderInitialization();
        }

        public static Builder create() {
            return newInstance();
        }

        public static Builder newInstance() {
            return new Builder();
        }

        private void maybeForceBuilderInitialization() {
        }

        @Override
        public HorizonH5ToNativeMessage build() {
            // isInitialized on the built message always returns true, so this returns the
            // buildPartial result and never reaches the throw.
            HorizonH5ToNativeMessage horizonH5ToNativeMessageBuildPartial = buildPartial();
            if (horizonH5ToNativeMessageBuildPartial.isInitialized()) {
                return horizonH5ToNativeMessageBuildPartial;
            }
            throw AbstractMessageLite.Builder.newUninitializedMessageException(horizonH5ToNativeMessageBuildPartial);
        }

        @Override
        public HorizonH5ToNativeMessage buildPartial() {
            HorizonH5ToNativeMessage horizonH5ToNativeMessage = new HorizonH5ToNativeMessage(this, (ConstructorMarker) null);
            // Both values are copied even when unset, but only set bits carry over. For example,
            // with bitField0 = 2, i2 is 0 and toBitField0 is 2, so the message has a payload while
            // hasType is false and getType returns the builder's UNKNOWN.
            int i2 = (this.bitField0 & 1) != 1 ? 0 : 1;
            HorizonH5ToNativeMessage.setTypeValue(horizonH5ToNativeMessage, this.type);
            int toBitField0 = (this.bitField0 & 2) == 2 ? i2 | 2 : i2;
            HorizonH5ToNativeMessage.setPayloadValue(horizonH5ToNativeMessage, this.payload);
            HorizonH5ToNativeMessage.setBitField0(horizonH5ToNativeMessage, toBitField0);
            return horizonH5ToNativeMessage;
        }

        @Override
        public Builder clear() {
            super.clear();
            this.type = HorizonH5ToNativeMessageType.UNKNOWN;
            // -2 is ~1 and -3 is ~2, so these clear exactly the type bit and the payload bit.
            this.bitField0 &= -2;
            this.payload = ByteString.EMPTY;
            this.bitField0 &= -3;
            return this;
        }

        @Override
        public Builder clone() {
            // The copy carries only the fields marked present, through mergeMessage.
            return newInstance().mergeMessage(buildPartial());
        }

        @Override
        public HorizonH5ToNativeMessage getDefaultInstanceForType() {
            return HorizonH5ToNativeMessage.getDefaultInstance();
        }

        @Override
        public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            try {
                HorizonH5ToNativeMessage horizonH5ToNativeMessagePartialFrom = null;
                try {
                    try {
                        HorizonH5ToNativeMessage horizonH5ToNativeMessagePartialFrom2 = HorizonH5ToNativeMessage.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                        if (horizonH5ToNativeMessagePartialFrom2 != null) {
                            mergeMessage(horizonH5ToNativeMessagePartialFrom2);
                        }
                        return this;
                    } catch (InvalidProtocolBufferException e) {
                        // Keeps whatever the stream constructor read before failing, so the outer
                        // handler can merge those fields before rethrowing.
                        horizonH5ToNativeMessagePartialFrom = (HorizonH5ToNativeMessage) e.getUnfinishedMessage();
                        throw e;
                    }
                } catch (Throwable th) {
                    if (horizonH5ToNativeMessagePartialFrom != null) {
                        mergeMessage(horizonH5ToNativeMessagePartialFrom);
                    }
                    throw th;
                }
            } catch (Throwable th) {
                throw sneakyRethrow(th);
            }
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        public Builder mergeMessage(HorizonH5ToNativeMessage horizonH5ToNativeMessage) {
            // The default instance has no presence bits, so merging it would change nothing; later
            // merges overwrite only fields present in the source.
            if (horizonH5ToNativeMessage == HorizonH5ToNativeMessage.getDefaultInstance()) {
                return this;
            }
            if (horizonH5ToNativeMessage.hasType()) {
                setType(horizonH5ToNativeMessage.getType());
            }
            if (horizonH5ToNativeMessage.hasPayload()) {
                setPayload(horizonH5ToNativeMessage.getPayload());
            }
            return this;
        }

        public Builder setPayload(ByteString byteString) {
            // Null is rejected so that getters on built messages never return null.
            if (byteString == null) {
                throw new NullPointerException();
            }
            this.bitField0 |= 2;
            this.payload = byteString;
            return this;
        }

        public Builder setType(HorizonH5ToNativeMessageType horizonH5ToNativeMessageType) {
            if (horizonH5ToNativeMessageType == null) {
                throw new NullPointerException();
            }
            this.bitField0 |= 1;
            this.type = horizonH5ToNativeMessageType;
            return this;
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable th) throws T {
            throw (T) th;
        }
    }
}
