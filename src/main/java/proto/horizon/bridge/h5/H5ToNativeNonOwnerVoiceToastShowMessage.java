/*
 * Defines a protocol-buffers lite message with two optional string fields, text (field 1) and
 * buttonText (field 2), plus a builder for it. bitField0_ records which fields were set: bit 1 for
 * text, bit 2 for buttonText. The stream constructor stores each field's raw bytes as a
 * ByteString, and getText or getButtonText decode them to a String when read. The Builder keeps
 * its own values and bits; buildPartial copies them into a new message through the static setters,
 * and mergeMessage reads another message through the static readers. writeTo emits only the fields
 * whose bit is set, in field-number order.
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
import java.io.InputStream;
import java.io.ObjectStreamException;


public final class H5ToNativeNonOwnerVoiceToastShowMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /** Only sets the forwarding constructors apart; never created. */
    static final class NonOwnerVoiceToastShowTag {
    }

    /**
     * On the wire this field uses tag (2 << 3) | 2 = 18, the wire type 2 marking length-delimited
     * data.
     */
    public static final int BUTTONTEXT_FIELD_NUMBER = 2;
    private static final H5ToNativeNonOwnerVoiceToastShowMessage defaultInstance;
    public static Parser<H5ToNativeNonOwnerVoiceToastShowMessage> PARSER;
    /**
     * On the wire this field uses tag (1 << 3) | 2 = 10.
     */
    public static final int TEXT_FIELD_NUMBER = 1;
    private static final long serialVersionUID = 0;
    /**
     * Presence mask: 1 means text was set and 2 means buttonText was set; hasText, hasButtonText,
     * getSerializedSize and writeTo all test it.
     */
    private int bitField0_;
    /**
     * Holds either a String or a ByteString; each accessor converts it in place to the form it
     * needs.
     */
    private Object buttonText_;
    private byte memoizedIsInitialized;
    private int memoizedSerializedSize;
    private Object text_;

    static {
        PARSER = new AbstractParser<H5ToNativeNonOwnerVoiceToastShowMessage>() {
            @Override
            public H5ToNativeNonOwnerVoiceToastShowMessage parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new H5ToNativeNonOwnerVoiceToastShowMessage(codedInputStream, extensionRegistryLite, null);
            }
        };

        defaultInstance = new H5ToNativeNonOwnerVoiceToastShowMessage(true);

        defaultInstance.initFields();
    }

    private H5ToNativeNonOwnerVoiceToastShowMessage(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        try {
            initFields();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = codedInputStream.readTag();
                        if (tag != 0) {
                            // Tag 10 is field 1 as length-delimited bytes. A repeated occurrence
                            // overwrites the earlier value, so the last one wins.
                            if (tag == 10) {
                                this.bitField0_ |= 1;
                                // Keeps the raw bytes; UTF-8 decoding is left until getText is
                                // called.
                                this.text_ = codedInputStream.readBytes();
                                continue;
                            }
                            // Tag 18 is field 2 as length-delimited bytes, handled the same way as
                            // text.
                            if (tag == 18) {
                                this.bitField0_ |= 2;
                                this.buttonText_ = codedInputStream.readBytes();
                                continue;
                            }
                            // Any other tag is skipped by parseUnknownField; a false result ends
                            // parsing.
                            if (parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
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
            throw rethrow(undeclared);
        }
    }

    /**
     * Static readers and setters reach the private fields from Builder. setBitField replaces the
     * whole mask rather than OR-ing bits into it.
     */
    public static Object readButtonText(H5ToNativeNonOwnerVoiceToastShowMessage message) {
        return message.buttonText_;
    }

    public static Object readText(H5ToNativeNonOwnerVoiceToastShowMessage message) {
        return message.text_;
    }

    public static void setBitField(H5ToNativeNonOwnerVoiceToastShowMessage message, int bitField0_) {
        message.bitField0_ = bitField0_;
    }

    public static void setButtonText(H5ToNativeNonOwnerVoiceToastShowMessage message, Object buttonText_) {
        message.buttonText_ = buttonText_;
    }

    public static void setText(H5ToNativeNonOwnerVoiceToastShowMessage message, Object text_) {
        message.text_ = text_;
    }

    public static H5ToNativeNonOwnerVoiceToastShowMessage getDefaultInstance() {
        return defaultInstance;
    }

    private void initFields() {
        // Absent fields read as "" through getText and getButtonText; only the has methods tell an
        // empty value apart from a missing one.
        this.text_ = "";
        this.buttonText_ = "";
    }

    public static Builder newBuilder() {
        return Builder.create();
    }

    public static Builder newBuilder(H5ToNativeNonOwnerVoiceToastShowMessage h5ToNativeNonOwnerVoiceToastShowMessage) {
        return newBuilder().mergeMessage(h5ToNativeNonOwnerVoiceToastShowMessage);
    }

    public static H5ToNativeNonOwnerVoiceToastShowMessage parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(inputStream);
    }

    public static H5ToNativeNonOwnerVoiceToastShowMessage parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(inputStream, extensionRegistryLite);
    }

    public static H5ToNativeNonOwnerVoiceToastShowMessage parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString);
    }

    public static H5ToNativeNonOwnerVoiceToastShowMessage parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString, extensionRegistryLite);
    }

    public static H5ToNativeNonOwnerVoiceToastShowMessage parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(codedInputStream);
    }

    public static H5ToNativeNonOwnerVoiceToastShowMessage parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(codedInputStream, extensionRegistryLite);
    }

    public static H5ToNativeNonOwnerVoiceToastShowMessage parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(inputStream);
    }

    public static H5ToNativeNonOwnerVoiceToastShowMessage parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(inputStream, extensionRegistryLite);
    }

    public static H5ToNativeNonOwnerVoiceToastShowMessage parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bArr);
    }

    public static H5ToNativeNonOwnerVoiceToastShowMessage parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bArr, extensionRegistryLite);
    }

    public String getButtonText() {
        // A String is returned directly. A ByteString is decoded, and the decoded String replaces
        // it only if the bytes are valid UTF-8; otherwise the original bytes stay stored for
        // writeTo.
        Object obj = this.buttonText_;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString byteString = (ByteString) obj;
        String stringUtf8 = byteString.toStringUtf8();
        if (byteString.isValidUtf8()) {
            this.buttonText_ = stringUtf8;
        }
        return stringUtf8;
    }

    public ByteString getButtonTextBytes() {
        // A ByteString is returned as is. A String is encoded to UTF-8 and the bytes are cached,
        // so later serialization does not encode it again.
        Object obj = this.buttonText_;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
        this.buttonText_ = copyFromUtf8;
        return copyFromUtf8;
    }

    @Override
    public H5ToNativeNonOwnerVoiceToastShowMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public Parser<H5ToNativeNonOwnerVoiceToastShowMessage> getParserForType() {
        return PARSER;
    }

    @Override
    public int getSerializedSize() {
        int computeBytesSize;
        int memoizedSize = this.memoizedSerializedSize;
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        // Each set field costs one tag byte, its length varint and its bytes. For example, with
        // text "hi" set and buttonText unset, the size is 1 + 1 + 2 = 4. The static setters don't
        // reset this cache; buildPartial calls them on a new instance before any size is computed.
        if ((this.bitField0_ & 1) == 1) {
            computeBytesSize = CodedOutputStream.computeBytesSize(1, getTextBytes());
        } else {
            computeBytesSize = 0;
        }
        if ((this.bitField0_ & 2) == 2) {
            computeBytesSize += CodedOutputStream.computeBytesSize(2, getButtonTextBytes());
        }
        this.memoizedSerializedSize = computeBytesSize;
        return computeBytesSize;
    }

    public String getText() {
        Object obj = this.text_;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString byteString = (ByteString) obj;
        String stringUtf8 = byteString.toStringUtf8();
        if (byteString.isValidUtf8()) {
            this.text_ = stringUtf8;
        }
        return stringUtf8;
    }

    public ByteString getTextBytes() {
        Object obj = this.text_;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
        this.text_ = copyFromUtf8;
        return copyFromUtf8;
    }

    public boolean hasButtonText() {
        return (this.bitField0_ & 2) == 2;
    }

    public boolean hasText() {
        return (this.bitField0_ & 1) == 1;
    }

    /**
     * No field is required, so once computed this always yields true.
     */
    @Override
    public final boolean isInitialized() {
        byte b = this.memoizedIsInitialized;
        if (b != -1) {
            return b == (byte) 1;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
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
        // Computes and caches the size first. A field whose bit is set is written even if its
        // value is "", as a tag byte followed by a zero length.
        getSerializedSize();
        if ((this.bitField0_ & 1) == 1) {
            codedOutputStream.writeBytes(1, getTextBytes());
        }
        if ((this.bitField0_ & 2) == 2) {
            codedOutputStream.writeBytes(2, getButtonTextBytes());
        }
    }

    @Override
    public Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public H5ToNativeNonOwnerVoiceToastShowMessage(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite, NonOwnerVoiceToastShowTag tag) throws InvalidProtocolBufferException {
        // Public so that PARSER's anonymous subclass and Builder can reach the private
        // constructors; the tag argument is ignored.
        this(codedInputStream, extensionRegistryLite);
    }

    public H5ToNativeNonOwnerVoiceToastShowMessage(GeneratedMessageLite.Builder builder, NonOwnerVoiceToastShowTag tag) {
        this(builder);
    }

    private H5ToNativeNonOwnerVoiceToastShowMessage(GeneratedMessageLite.Builder builder) {
        super(builder);
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
    }

    /**
     * The boolean only selects this constructor for the default instance; the static block then
     * calls initFields to give its fields "" values.
     */
    private H5ToNativeNonOwnerVoiceToastShowMessage(boolean z) {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
        /**
         * The builder's own presence mask, with the same bit meanings as the message's mask.
         */
        public int bitField0_;
        public Object text_ = "";
        public Object buttonText_ = "";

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
        public Builder clear() {
            super.clear();
            this.text_ = "";
            int i = this.bitField0_;
            this.buttonText_ = "";
            // Clears bits 1 and 2 (mask 3) and leaves any higher bits as they were.
            this.bitField0_ = i & ~3;
            return this;
        }

        @Override
        public Builder clone() {
            // Builds an instance from the current state and merges it into a new builder; only the
            // fields whose bits are set are carried over.
            return newInstance().mergeMessage(buildPartial());
        }

        @Override
        public H5ToNativeNonOwnerVoiceToastShowMessage getDefaultInstanceForType() {
            return H5ToNativeNonOwnerVoiceToastShowMessage.getDefaultInstance();
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            try {
                H5ToNativeNonOwnerVoiceToastShowMessage h5ToNativeNonOwnerVoiceToastShowMessage = null;
                try {
                    try {
                        H5ToNativeNonOwnerVoiceToastShowMessage parsePartialFrom = H5ToNativeNonOwnerVoiceToastShowMessage.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                        if (parsePartialFrom != null) {
                            mergeMessage(parsePartialFrom);
                        }
                        return this;
                    } catch (InvalidProtocolBufferException th) {
                        h5ToNativeNonOwnerVoiceToastShowMessage = (H5ToNativeNonOwnerVoiceToastShowMessage) th.getUnfinishedMessage();
                        throw th;
                    }
                } catch (Throwable th) {
                    if (h5ToNativeNonOwnerVoiceToastShowMessage != null) {
                        mergeMessage(h5ToNativeNonOwnerVoiceToastShowMessage);
                    }
                    throw th;
                }
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        @Override
        public Builder mergeFrom(GeneratedMessageLite generatedMessageLite) {
            // The cast throws ClassCastException if the argument is another message type.
            return mergeMessage((H5ToNativeNonOwnerVoiceToastShowMessage) generatedMessageLite);
        }

        @Override
        public H5ToNativeNonOwnerVoiceToastShowMessage build() {
            H5ToNativeNonOwnerVoiceToastShowMessage buildPartial = buildPartial();
            if (buildPartial.isInitialized()) {
                return buildPartial;
            }
            throw AbstractMessageLite.Builder.newUninitializedMessageException(buildPartial);
        }

        @Override
        public H5ToNativeNonOwnerVoiceToastShowMessage buildPartial() {
            // Both values are always copied, but only the bits decide presence. For example, a
            // builder mask of 2 gives toBitField0 = 0 after the first test and 2 after the OR, so
            // text is copied yet reads as not set.
            H5ToNativeNonOwnerVoiceToastShowMessage h5ToNativeNonOwnerVoiceToastShowMessage = new H5ToNativeNonOwnerVoiceToastShowMessage(this, (NonOwnerVoiceToastShowTag) null);
            int fromBitField0 = this.bitField0_;
            int toBitField0 = 1;
            if ((fromBitField0 & 1) != 1) {
                toBitField0 = 0;
            }
            H5ToNativeNonOwnerVoiceToastShowMessage.setText(h5ToNativeNonOwnerVoiceToastShowMessage, this.text_);
            if ((fromBitField0 & 2) == 2) {
                toBitField0 |= 2;
            }
            H5ToNativeNonOwnerVoiceToastShowMessage.setButtonText(h5ToNativeNonOwnerVoiceToastShowMessage, this.buttonText_);
            H5ToNativeNonOwnerVoiceToastShowMessage.setBitField(h5ToNativeNonOwnerVoiceToastShowMessage, toBitField0);
            return h5ToNativeNonOwnerVoiceToastShowMessage;
        }

        public Builder mergeMessage(H5ToNativeNonOwnerVoiceToastShowMessage h5ToNativeNonOwnerVoiceToastShowMessage) {
            // The default instance is skipped by identity. Otherwise only fields present in the
            // argument overwrite this builder: a builder holding text "a" merged with a message
            // holding only buttonText "b" ends with text "a", buttonText "b" and mask 3.
            if (h5ToNativeNonOwnerVoiceToastShowMessage != H5ToNativeNonOwnerVoiceToastShowMessage.getDefaultInstance()) {
                if (h5ToNativeNonOwnerVoiceToastShowMessage.hasText()) {
                    this.bitField0_ |= 1;
                    this.text_ = H5ToNativeNonOwnerVoiceToastShowMessage.readText(h5ToNativeNonOwnerVoiceToastShowMessage);
                }
                if (h5ToNativeNonOwnerVoiceToastShowMessage.hasButtonText()) {
                    this.bitField0_ |= 2;
                    this.buttonText_ = H5ToNativeNonOwnerVoiceToastShowMessage.readButtonText(h5ToNativeNonOwnerVoiceToastShowMessage);
                }
            }
            return this;
        }

        // Rethrows a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // Lets a checked exception leave mergeFrom unchanged, without wrapping it.
            throw (T) thrown;
        }
    }
}
