/*
 * Carries an error report with two optional fields, an enum type (field 1) and a text message
 * (field 2), and reads and writes them in protobuf wire format. The stream constructor fills both
 * fields and sets one presence bit for each in bitField0_. getSerializedSize and writeTo emit a
 * field only when its bit is set, in field-number order. message_ holds a String or a ByteString
 * and switches form on demand. The Builder gathers values through setType or mergeFrom, and
 * buildPartial copies them together with their presence bits.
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

public final class CreatorToNativeErrorMessage extends GeneratedMessageLite
        implements MessageLiteOrBuilder {
    /**
     * Every static parse overload delegates here. parsePartialFrom hands the stream to the private
     * constructor.
     */
    public static Parser<CreatorToNativeErrorMessage> PARSER = new AbstractParser<CreatorToNativeErrorMessage>() {
        public CreatorToNativeErrorMessage parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new CreatorToNativeErrorMessage(input, extensionRegistry);
        }
    };
    public static final int MESSAGE_FIELD_NUMBER = 2;
    public static final int TYPE_FIELD_NUMBER = 1;
    /**
     * Empty instance with type ERROR_UNKNOWN, an empty message and no presence bits.
     * Builder.mergeFrom recognizes it by identity.
     */
    private static final CreatorToNativeErrorMessage defaultInstance;
    private static final long serialVersionUID = 0L;

    static {
        // The no-init constructor leaves type_ and message_ null, so initFields must fill the
        // defaults.
        defaultInstance = new CreatorToNativeErrorMessage(true);
        defaultInstance.initFields();
    }

    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    /**
     * Bit 0 means type is present; bit 1 means message is present.
     */
    private int bitField0_;
    /**
     * Holds a String or a ByteString, converted lazily by getMessage and getMessageBytes.
     */
    private Object message_;
    private CreatorToNativeErrorType type_;

    private CreatorToNativeErrorMessage(CodedInputStream input,
                                        ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // The defaults let a stream that lacks either field still report ERROR_UNKNOWN and an
        // empty string.
        initFields();
        boolean done = false;
        try {
            while (!done) {
                int tag = input.readTag();
                // Tag 0 marks the end of input. Unmatched tags go to parseUnknownField, and a
                // false result stops the loop.
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default:
                        if (parseUnknownField(input, extensionRegistry, tag)) {
                            break;
                        }
                        done = true;
                        break;
                    // Tag 8 is field 1 encoded as a varint: (1 << 3) | 0.
                    case 8:
                        int rawValue = input.readEnum();
                        // valueOf returns null for numbers other than 0 and 1, and such a value is
                        // dropped. For example, a raw value of 7 is read and then discarded,
                        // leaving type_ at ERROR_UNKNOWN and hasType false.
                        CreatorToNativeErrorType value = CreatorToNativeErrorType.valueOf(rawValue);
                        if (value != null) {
                            this.bitField0_ |= 1;
                            this.type_ = value;
                        }
                        break;
                    // Tag 18 is field 2, length-delimited: (2 << 3) | 2. The bytes stay undecoded
                    // until getMessage. As the last case, it falls out of the switch.
                    case 18:
                        this.bitField0_ |= 2;
                        this.message_ = input.readBytes();
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly parsed instance, so Builder.mergeFrom can keep fields read
            // before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Wraps any other I/O error in the same exception type and attaches the partial
            // message the same way.
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            makeExtensionsImmutable();
        }
    }

    /**
     * Used only by buildPartial, which assigns all fields afterwards.
     */
    private CreatorToNativeErrorMessage(GeneratedMessageLite.Builder builder) {
        super(builder);
    }

    private CreatorToNativeErrorMessage(boolean noInit) {
    }

    public static CreatorToNativeErrorMessage getDefaultInstance() {
        return defaultInstance;
    }

    public static Builder newBuilder() {
        return Builder.create();
    }

    /**
     * Seeds a new builder with the fields that prototype marks as present.
     */
    public static Builder newBuilder(CreatorToNativeErrorMessage prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    /**
     * Expects a varint length prefix before the message bytes.
     */
    public static CreatorToNativeErrorMessage parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static CreatorToNativeErrorMessage parseDelimitedFrom(InputStream input,
                                                                 ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static CreatorToNativeErrorMessage parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static CreatorToNativeErrorMessage parseFrom(ByteString data,
                                                        ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static CreatorToNativeErrorMessage parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static CreatorToNativeErrorMessage parseFrom(byte[] data,
                                                        ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static CreatorToNativeErrorMessage parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static CreatorToNativeErrorMessage parseFrom(InputStream input,
                                                        ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static CreatorToNativeErrorMessage parseFrom(CodedInputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static CreatorToNativeErrorMessage parseFrom(CodedInputStream input,
                                                        ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    private void initFields() {
        this.type_ = CreatorToNativeErrorType.ERROR_UNKNOWN;
        this.message_ = "";
    }

    public CreatorToNativeErrorMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    /**
     * A cached String is returned directly. Otherwise the bytes are decoded, and the String is
     * kept only if they were valid UTF-8, so malformed bytes stay available unchanged to
     * getMessageBytes.
     */
    public String getMessage() {
        Object ref = this.message_;
        if ((ref instanceof String)) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8())
            this.message_ = s;
        return s;
    }

    /**
     * Replaces a held String with its UTF-8 ByteString, so the next getMessage decodes it again.
     */
    public ByteString getMessageBytes() {
        Object ref = this.message_;
        if ((ref instanceof String)) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.message_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    public Parser<CreatorToNativeErrorMessage> getParserForType() {
        return PARSER;
    }

    /**
     * For example, type RESOURCE_LOAD_FAILED with message "oops" gives (1 tag + 1 varint) + (1 tag
     * + 1 length + 4) = 8 bytes. The total is cached after the first call, on the premise that the
     * fields no longer change.
     */
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField0_ & 0x1) == 1) {
            // Sizes the enum by its wire number from getNumber.
            size += CodedOutputStream.computeEnumSize(1, this.type_.getNumber());
        }

        if ((this.bitField0_ & 0x2) == 2) {
            size += CodedOutputStream.computeBytesSize(2, getMessageBytes());
        }


        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Returns ERROR_UNKNOWN when the field is absent. Use hasType to tell absence apart from an
     * explicit ERROR_UNKNOWN.
     */
    public CreatorToNativeErrorType getType() {
        return this.type_;
    }

    public boolean hasMessage() {
        return (this.bitField0_ & 0x2) == 2;
    }

    public boolean hasType() {
        return (this.bitField0_ & 0x1) == 1;
    }

    /**
     * There are no required fields, so this always succeeds and memoizes 1.
     */
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }

        this.memoizedIsInitialized = 1;
        return true;
    }

    public Builder newBuilderForType() {
        return newBuilder();
    }

    public Builder toBuilder() {
        return newBuilder(this);
    }

    public Object writeReplace()
            throws ObjectStreamException {
        return super.writeReplace();
    }

    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fills the size cache before writing, so later size queries reuse it.
        getSerializedSize();
        // Field 1 is written before field 2, matching field-number order.
        if ((this.bitField0_ & 0x1) == 1)
            output.writeEnum(1, this.type_.getNumber());
        if ((this.bitField0_ & 0x2) == 2) {
            output.writeBytes(2, getMessageBytes());
        }

    }

    /**
     * Holds type, message and their presence bits until buildPartial copies them into a new
     * message. It stays usable after building.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<CreatorToNativeErrorMessage, Builder>
            implements MessageLiteOrBuilder {
        /**
         * Bit 0 marks type as set and bit 1 marks message as set, mirroring bitField0_ on the
         * message.
         */
        public int bitField;
        public Object message = "";
        public CreatorToNativeErrorType type = CreatorToNativeErrorType.ERROR_UNKNOWN;

        public Builder() {
            maybeForceBuilderInitialization();
        }

        public static Builder create() {
            return new Builder();
        }

        public Builder clear() {
            super.clear();
            this.type = CreatorToNativeErrorType.ERROR_UNKNOWN;
            // -2 clears bit 0 (type) and -3 clears bit 1 (message); all other bits are kept.
            this.bitField &= -2;
            this.message = "";
            this.bitField &= -3;
            return this;
        }

        public Builder clone() {
            return create().mergeFrom(buildPartial());
        }

        public CreatorToNativeErrorMessage getDefaultInstanceForType() {
            return CreatorToNativeErrorMessage.getDefaultInstance();
        }

        public final boolean isInitialized() {
            return true;
        }

        /**
         * Merges the parsed message. On a parse error, the unfinished message from the exception
         * is merged in the finally block before the exception is rethrown, so partial data
         * survives.
         */
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            CreatorToNativeErrorMessage parsedMessage = null;
            try {
                parsedMessage = (CreatorToNativeErrorMessage) CreatorToNativeErrorMessage.PARSER
                        .parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (CreatorToNativeErrorMessage) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null)
                    mergeFrom(parsedMessage);
            }
            return this;
        }

        public Builder mergeFrom(CreatorToNativeErrorMessage other) {
            // Merging the empty default instance would change nothing, so identity short-circuits
            // it.
            if (other == CreatorToNativeErrorMessage.getDefaultInstance())
                return this;
            // Goes through setType, which also sets bit 0. message is copied raw, in whichever
            // form other holds it.
            if (other.hasType()) {
                setType(other.getType());
            }
            if (other.hasMessage()) {
                this.bitField |= 2;
                this.message = other.message_;
            }


            return this;
        }

        /**
         * Rejects null with a NullPointerException, so type is never null and serialization can
         * always call getNumber on it.
         */
        public Builder setType(CreatorToNativeErrorType value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField |= 1;
            this.type = value;

            return this;
        }

        private void maybeForceBuilderInitialization() {
        }

        /**
         * isInitialized always returns true, so build never throws for missing fields.
         */
        public CreatorToNativeErrorMessage build() {
            CreatorToNativeErrorMessage result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Both values are copied whether or not they are set. Only the bits decide what hasType,
         * hasMessage and serialization see on the result.
         */
        public CreatorToNativeErrorMessage buildPartial() {
            CreatorToNativeErrorMessage result = new CreatorToNativeErrorMessage(this);
            int from_bitField = this.bitField;
            int to_bitField = 0;
            if ((from_bitField & 0x1) == 1) {
                to_bitField |= 1;
            }
            result.type_ = this.type;
            if ((from_bitField & 0x2) == 2) {
                to_bitField |= 2;
            }
            result.message_ = this.message;
            result.bitField0_ = to_bitField;
            return result;
        }
    }
}
