/*
 * Defines a protobuf-lite message with one optional enum field, type (field 1), plus a builder for
 * it. Bytes go in through PARSER, which runs the parsing constructor, or through the static
 * parseFrom helpers that wrap PARSER. The builder collects a value and buildPartial copies it into
 * a new message. Each side tracks whether type was set in bit 0 of its own bit field, and hasType,
 * writeTo and getSerializedSize all read that bit. The message caches its serialized size and
 * initialization result, so it is not changed after it is built.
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

public final class CreatorToNativeExitMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final long serialVersionUID = 0L;
    /**
     * Bit 0 is set only when type was read from input or copied from a builder that had it set.
     */
    private int bitField0_;
    public static final int TYPE_FIELD_NUMBER = 1;
    private CreatorExitType type_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    /**
     * Each parse creates a fresh message through the stream constructor, and the library's
     * parseFrom and parseDelimitedFrom wrappers all end up here.
     */
    public static Parser<CreatorToNativeExitMessage> PARSER = new AbstractParser<CreatorToNativeExitMessage>() {
        @Override
        public CreatorToNativeExitMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new CreatorToNativeExitMessage(input, extensionRegistry);
        }
    };

    private CreatorToNativeExitMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Resets type to UNKNOWN_EXIT first, so a stream that never carries field 1 yields that
        // value with hasType false.
        initFields();
        try {
            boolean done = false;
            while (!done) {
                // A tag packs the field number and wire type as (number << 3) | wireType, and a
                // tag of 0 marks the end of input.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // Fields this message does not know are skipped or kept by the base class;
                        // a false return means an end-group tag, which ends this message.
                        if (!parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // Tag 8 is field 1 with varint wire type: (1 << 3) | 0.
                    case 8: {
                        int rawValue = input.readEnum();
                        CreatorExitType value = CreatorExitType.valueOf(rawValue);
                        // When valueOf gives null for a number, the value is dropped and bit 0
                        // stays clear, so the message reads as if type were absent.
                        if (value != null) {
                            this.bitField0_ |= 0x1;
                            this.type_ = value;
                        }
                        break;
                    }
                }
            }
        }
        catch (InvalidProtocolBufferException e) {
            // Attaching the partly filled message lets the builder's mergeFrom still merge the
            // fields read before the error.
            throw e.setUnfinishedMessage(this);
        }
        catch (IOException e2) {
            throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
        }
        finally {
            this.makeExtensionsImmutable();
        }
    }

    /**
     * Fields are not set here; buildPartial assigns type_ and bitField0_ right after this call.
     */
    private CreatorToNativeExitMessage(final Builder builder) {
        super(builder);
    }

    /**
     * Skips initFields, because this runs while the class is still loading; the static block at
     * the end fills in the default value.
     */
    private CreatorToNativeExitMessage(final boolean noInit) {
    }

    private static final CreatorToNativeExitMessage defaultInstance = new CreatorToNativeExitMessage(true);

    public static CreatorToNativeExitMessage getDefaultInstance() {
        return CreatorToNativeExitMessage.defaultInstance;
    }

    @Override
    public CreatorToNativeExitMessage getDefaultInstanceForType() {
        return CreatorToNativeExitMessage.defaultInstance;
    }

    @Override
    public Parser<CreatorToNativeExitMessage> getParserForType() {
        return CreatorToNativeExitMessage.PARSER;
    }

    private void initFields() {
        this.type_ = CreatorExitType.UNKNOWN_EXIT;
    }

    //<editor-fold desc="type property">
    public boolean hasType() {
        return (this.bitField0_ & 0x1) == 0x1;
    }

    public CreatorExitType getType() {
        return this.type_;
    }
    //</editor-fold>

    @Override
    public final boolean isInitialized() {
        // The cache is -1 until the first call, and only 1 is ever stored in it, because the
        // message has no required fields.
        final byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            if (isInitialized == 1) {
                return true;
            }
            else {
                return false;
            }
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(final CodedOutputStream output) throws IOException {
        // Fills the size cache before writing, so later size queries skip the computation.
        this.getSerializedSize();
        if ((this.bitField0_ & 0x1) == 0x1) {
            // An unset type writes nothing, even if type_ holds a non-default value.
            output.writeEnum(1, this.type_.getNumber());
        }
    }

    @Override
    public int getSerializedSize() {
        // The cached size is safe to reuse only because the message does not change after it is
        // built.
        final int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int memoizedSerializedSize = 0;
        if ((this.bitField0_ & 0x1) == 0x1) {
            // For an enum number below 128 this adds 2 bytes: one for tag 8 and one for the
            // varint.
            memoizedSerializedSize += CodedOutputStream.computeEnumSize(1, this.type_.getNumber());
        }
        return this.memoizedSerializedSize = memoizedSerializedSize;
    }

    @Override
    public Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public static CreatorToNativeExitMessage parseFrom(final ByteString data) throws InvalidProtocolBufferException {
        return CreatorToNativeExitMessage.PARSER.parseFrom(data);
    }

    public static CreatorToNativeExitMessage parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return CreatorToNativeExitMessage.PARSER.parseFrom(data, extensionRegistry);
    }

    public static CreatorToNativeExitMessage parseFrom(final byte[] data) throws InvalidProtocolBufferException {
        return CreatorToNativeExitMessage.PARSER.parseFrom(data);
    }

    public static CreatorToNativeExitMessage parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return CreatorToNativeExitMessage.PARSER.parseFrom(data, extensionRegistry);
    }

    public static CreatorToNativeExitMessage parseFrom(final InputStream input) throws InvalidProtocolBufferException {
        return CreatorToNativeExitMessage.PARSER.parseFrom(input);
    }

    public static CreatorToNativeExitMessage parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return CreatorToNativeExitMessage.PARSER.parseFrom(input, extensionRegistry);
    }

    public static CreatorToNativeExitMessage parseDelimitedFrom(final InputStream input) throws InvalidProtocolBufferException {
        return CreatorToNativeExitMessage.PARSER.parseDelimitedFrom(input);
    }

    public static CreatorToNativeExitMessage parseDelimitedFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return CreatorToNativeExitMessage.PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static CreatorToNativeExitMessage parseFrom(final CodedInputStream input) throws InvalidProtocolBufferException {
        return CreatorToNativeExitMessage.PARSER.parseFrom(input);
    }

    public static CreatorToNativeExitMessage parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return CreatorToNativeExitMessage.PARSER.parseFrom(input, extensionRegistry);
    }

    public static ExitMessageBuilder newBuilder() {
        return ExitMessageBuilder.createBuilder();
    }

    @Override
    public ExitMessageBuilder newBuilderForType() {
        return CreatorToNativeExitMessage.newBuilder();
    }

    public static ExitMessageBuilder newBuilder(final CreatorToNativeExitMessage prototype) {
        // Only fields that are set on the prototype are copied, so a prototype with no type gives
        // a builder holding UNKNOWN_EXIT with bit 0 clear.
        return CreatorToNativeExitMessage.newBuilder().mergeMessage(prototype);
    }

    @Override
    public ExitMessageBuilder toBuilder() {
        return newBuilder(this);
    }

    static {
        // Runs after defaultInstance is constructed, giving the shared default type UNKNOWN_EXIT
        // and an all-zero bit field.
        CreatorToNativeExitMessage.defaultInstance.initFields();
    }

    public static final class ExitMessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
        /**
         * Bit 0 records whether setType or mergeMessage supplied a type, and buildPartial copies
         * it into the message's hasType bit.
         */
        public int bitField0;
        public CreatorExitType type = CreatorExitType.UNKNOWN_EXIT;

        public ExitMessageBuilder() {
            maybeForceBuilderInitialization();
        }

        public static ExitMessageBuilder create() {
            return new ExitMessageBuilder();
        }

        public static ExitMessageBuilder createBuilder() {
            return ExitMessageBuilder.create();
        }

        @Override
        public ExitMessageBuilder clone() {
            // Copies the state through a built message, so an unset type stays unset in the clone.
            return ExitMessageBuilder.create().mergeMessage(this.buildPartial());
        }

        @Override
        public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite message) {
            // Any other message class fails this cast with a ClassCastException.
            return this.mergeMessage((CreatorToNativeExitMessage)message);
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public ExitMessageBuilder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
            CreatorToNativeExitMessage parsedMessage = null;
            try {
                parsedMessage = CreatorToNativeExitMessage.PARSER.parsePartialFrom(input, extensionRegistry);
            }
            catch (InvalidProtocolBufferException e) {
                // Keeps whatever was parsed before the failure so that the finally block still
                // merges it before the exception propagates.
                parsedMessage = (CreatorToNativeExitMessage)e.getUnfinishedMessage();
                throw e;
            }
            finally {
                if (parsedMessage != null) {
                    this.mergeMessage(parsedMessage);
                }
            }
            return this;
        }

        @Override
        public ExitMessageBuilder clear() {
            super.clear();
            this.type = CreatorExitType.UNKNOWN_EXIT;
            // The mask 0xFFFFFFFE clears only bit 0, which is the has-type flag.
            this.bitField0 &= 0xFFFFFFFE;
            return this;
        }

        @Override
        public CreatorToNativeExitMessage getDefaultInstanceForType() {
            return CreatorToNativeExitMessage.getDefaultInstance();
        }

        @Override
        public CreatorToNativeExitMessage build() {
            final CreatorToNativeExitMessage result = this.buildPartial();
            // isInitialized on the message stores and returns only true, so this check never
            // throws for this type.
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public CreatorToNativeExitMessage buildPartial() {
            int from_bitField0 = this.bitField0;
            int to_bitField0 = 0;
            final CreatorToNativeExitMessage result = new CreatorToNativeExitMessage(this);
            if ((from_bitField0 & 0x1) == 0x1) {
                to_bitField0 |= 0x1;
            }
            // type is copied whether or not its bit is set, but hasType on the result follows the
            // copied bit only.
            result.type_ = this.type;
            result.bitField0_ = to_bitField0;
            return result;
        }

        public ExitMessageBuilder mergeMessage(final CreatorToNativeExitMessage other) {
            // The shared default has nothing set, so merging it is skipped by an identity check.
            if (other == CreatorToNativeExitMessage.getDefaultInstance()) {
                return this;
            }
            if (other.hasType()) {
                this.setType(other.getType());
            }
            return this;
        }

        private void maybeForceBuilderInitialization() {
        }

        public ExitMessageBuilder setType(final CreatorExitType value) {
            // Null is rejected so that a set type bit always comes with a real value.
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0 |= 0x1;
            this.type = value;
            return this;
        }
    }
}
