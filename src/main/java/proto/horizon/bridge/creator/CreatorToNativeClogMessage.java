/*
 * Holds one optional text field, params, which is field number 1, and converts it to and from the
 * protobuf wire format. Parsing goes through PARSER into the stream constructor, which fills
 * params_ and sets a presence bit. getSerializedSize and writeTo emit the field only when that bit
 * is set. params_ stores either a String or a ByteString, and each getter swaps in the form it was
 * asked for. The nested Builder gathers a value and presence bit through mergeFrom, and
 * buildPartial copies them into a new instance.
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

public final class CreatorToNativeClogMessage extends GeneratedMessageLite
        implements MessageLiteOrBuilder {
    /**
     * Every static parse overload below delegates here. parsePartialFrom builds an instance
     * straight from the stream, and AbstractParser supplies the byte[], ByteString, InputStream
     * and delimited variants around it.
     */
    public static Parser<CreatorToNativeClogMessage> PARSER = new AbstractParser<CreatorToNativeClogMessage>() {
        public CreatorToNativeClogMessage parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new CreatorToNativeClogMessage(input, extensionRegistry);
        }
    };
    public static final int PARAMS_FIELD_NUMBER = 1;
    /**
     * Shared empty instance, with params empty and the presence bit clear. Builder.mergeFrom
     * recognizes it by identity and returns early.
     */
    private static final CreatorToNativeClogMessage defaultInstance;
    private static final long serialVersionUID = 0L;

    static {
        // The no-init constructor leaves params_ null, so initFields must run right after it to
        // give the default instance an empty string.
        defaultInstance = new CreatorToNativeClogMessage(true);
        defaultInstance.initFields();
    }

    /**
     * -1 means not yet computed; 1 is stored once isInitialized has run.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * -1 means not yet computed; otherwise it holds the byte count cached by getSerializedSize.
     */
    private int memoizedSerializedSize = -1;
    /**
     * Bit 0 set means params was read from the stream or carried over from a builder whose own bit
     * 0 was set. hasParams, getSerializedSize and writeTo all read it.
     */
    private int bitField0_;
    /**
     * Holds either a String or a ByteString. The getters convert between the two on demand and
     * keep the converted form.
     */
    private Object params_;

    private CreatorToNativeClogMessage(CodedInputStream input,
                                       ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Defaults params_ to the empty string, so a stream without field 1 still yields a
        // non-null value.
        initFields();
        boolean done = false;
        try {
            while (!done) {
                // A tag is the field number shifted left three bits, OR'd with the wire type.
                // readTag returns 0 at the end of input.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default:
                        // Skips fields whose tags are not handled here. A false result, as for an
                        // end-group tag, ends the loop.
                        if (parseUnknownField(input, extensionRegistry, tag)) {
                            break;
                        }
                        done = true;
                        break;
                    // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2. The raw
                    // bytes are kept, and UTF-8 decoding waits for getParams. A repeated field 1
                    // overwrites the earlier value. Being the last case, it needs no break.
                    case 10:
                        bitField0_ |= 1;
                        this.params_ = input.readBytes();
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled instance, so Builder.mergeFrom can keep whatever was read
            // before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O failures are rewrapped the same way, so callers only ever see
            // InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            makeExtensionsImmutable();
        }
    }

    /**
     * Used by buildPartial, which assigns params_ and bitField0_ directly afterwards.
     */
    private CreatorToNativeClogMessage(GeneratedMessageLite.Builder builder) {
        super(builder);
    }

    /**
     * Leaves every field at its Java default. Only the static initializer calls it, followed by
     * initFields.
     */
    private CreatorToNativeClogMessage(boolean noInit) {
    }

    public static CreatorToNativeClogMessage getDefaultInstance() {
        return defaultInstance;
    }

    public static Builder newBuilder() {
        return Builder.create();
    }

    /**
     * Starts a builder from the fields that prototype marks as present.
     */
    public static Builder newBuilder(CreatorToNativeClogMessage prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    /**
     * Reads a varint length prefix and then that many bytes, so several messages can follow one
     * another on one stream.
     */
    public static CreatorToNativeClogMessage parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static CreatorToNativeClogMessage parseDelimitedFrom(InputStream input,
                                                                ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static CreatorToNativeClogMessage parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static CreatorToNativeClogMessage parseFrom(ByteString data,
                                                       ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static CreatorToNativeClogMessage parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static CreatorToNativeClogMessage parseFrom(byte[] data,
                                                       ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static CreatorToNativeClogMessage parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static CreatorToNativeClogMessage parseFrom(InputStream input,
                                                       ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static CreatorToNativeClogMessage parseFrom(CodedInputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static CreatorToNativeClogMessage parseFrom(CodedInputStream input,
                                                       ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    private void initFields() {
        this.params_ = "";
    }

    public CreatorToNativeClogMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    /**
     * A cached String is returned as is. Otherwise the bytes are decoded as UTF-8, and the String
     * replaces them only when they are valid UTF-8. Malformed bytes therefore stay intact for
     * getParamsBytes, and they are decoded again on each call.
     */
    public String getParams() {
        Object ref = this.params_;
        if ((ref instanceof String)) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8())
            this.params_ = s;
        return s;
    }

    /**
     * Encodes a held String as UTF-8 and stores the ByteString in its place, so repeated
     * serialization doesn't encode it again.
     */
    public ByteString getParamsBytes() {
        Object ref = this.params_;
        if ((ref instanceof String)) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.params_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    public Parser<CreatorToNativeClogMessage> getParserForType() {
        return PARSER;
    }

    /**
     * The size is computed once and cached; the cache relies on the fields not changing after the
     * first call.
     */
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField0_ & 0x1) == 1) {
            // Counts a tag byte, a length varint and then the bytes. For params "abc" that is 1 +
            // 1 + 3 = 5.
            size += CodedOutputStream.computeBytesSize(1, getParamsBytes());
        }


        this.memoizedSerializedSize = size;
        return size;
    }

    public boolean hasParams() {
        return (this.bitField0_ & 0x1) == 1;
    }

    /**
     * There are no required fields, so the check always succeeds and memoizes 1.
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
        // Fills the size cache before writing, so later getSerializedSize calls return the stored
        // value.
        getSerializedSize();
        // An absent field writes nothing, so a message without params serializes to zero bytes.
        if ((this.bitField0_ & 0x1) == 1)
            output.writeBytes(1, getParamsBytes());
    }

    /**
     * Holds params and its presence bit until buildPartial copies them into a new message. The
     * builder keeps its state afterwards and can build again.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<CreatorToNativeClogMessage, Builder>
            implements MessageLiteOrBuilder {
        /**
         * Bit 0 mirrors the message's presence bit for params.
         */
        public int bitField;
        public Object params = "";

        public Builder() {
            maybeForceBuilderInitialization();
        }

        public static Builder create() {
            return new Builder();
        }

        public Builder clear() {
            super.clear();
            this.params = "";
            // -2 has every bit set except bit 0, so this clears only the params presence bit.
            this.bitField &= -2;
            return this;
        }

        public Builder clone() {
            // Snapshots the current state into a message and merges it into a fresh builder.
            // Presence carries over because buildPartial copies the bit.
            return create().mergeFrom(buildPartial());
        }

        public CreatorToNativeClogMessage getDefaultInstanceForType() {
            return CreatorToNativeClogMessage.getDefaultInstance();
        }

        public final boolean isInitialized() {
            return true;
        }

        /**
         * Parses the stream into a message and merges it in. On a parse error, the partial message
         * taken from the exception is merged in the finally block before the exception propagates,
         * so fields read before the failure are kept.
         */
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            CreatorToNativeClogMessage parsedMessage = null;
            try {
                parsedMessage = (CreatorToNativeClogMessage) CreatorToNativeClogMessage.PARSER
                        .parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (CreatorToNativeClogMessage) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null)
                    mergeFrom(parsedMessage);
            }
            return this;
        }

        public Builder mergeFrom(CreatorToNativeClogMessage other) {
            // Merging the empty default instance changes nothing, so it is skipped by identity.
            if (other == CreatorToNativeClogMessage.getDefaultInstance())
                return this;
            // Only a present field overwrites, so an absent params leaves the builder's value
            // alone. The raw String or ByteString is shared, and both types are immutable.
            if (other.hasParams()) {
                this.bitField |= 1;
                this.params = other.params_;
            }


            return this;
        }

        private void maybeForceBuilderInitialization() {
        }

        /**
         * isInitialized always returns true, so build never throws for missing fields.
         */
        public CreatorToNativeClogMessage build() {
            CreatorToNativeClogMessage result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Copies params regardless of the bit, while the presence bit travels only if it is set.
         * hasParams on the result therefore matches the builder's bit.
         */
        public CreatorToNativeClogMessage buildPartial() {
            CreatorToNativeClogMessage result = new CreatorToNativeClogMessage(this);
            int from_bitField = this.bitField;
            int to_bitField = 0;
            if ((from_bitField & 0x1) == 1) {
                to_bitField |= 1;
            }
            result.params_ = this.params;
            result.bitField0_ = to_bitField;
            return result;
        }
    }
}
