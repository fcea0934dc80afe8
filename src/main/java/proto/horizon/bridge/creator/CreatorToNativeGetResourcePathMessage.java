/*
 * Defines a protobuf-lite message with one optional string field, key (field 1), plus a builder
 * for it. Parsing stores the raw bytes. getKey turns them into a String on first use, and
 * getKeyBytes turns a String back into bytes, so key_ holds either form at any time. writeTo and
 * getSerializedSize go through getKeyBytes, and hasKey reads bit 0 of the bit field. The builder
 * copies key_ objects as they are, with no conversion, and buildPartial hands the builder's object
 * to the new message.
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

public final class CreatorToNativeGetResourcePathMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final long serialVersionUID = 0L;
    private int bitField0_;
    public static final int KEY_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString, and the getters swap it to whichever form was asked
     * for last, within the rules in getKey.
     */
    private Object key_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    /**
     * Each parse runs the stream constructor on a new instance, and the static parseFrom and
     * parseDelimitedFrom helpers all delegate here.
     */
    public static Parser<CreatorToNativeGetResourcePathMessage> PARSER = new AbstractParser<CreatorToNativeGetResourcePathMessage>() {
        @Override
        public CreatorToNativeGetResourcePathMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new CreatorToNativeGetResourcePathMessage(input, extensionRegistry);
        }
    };

    private CreatorToNativeGetResourcePathMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Sets key to the empty string, so input without field 1 gives an empty key with hasKey
        // false.
        initFields();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // A false return means an end-group tag, which ends this message; other
                        // unknown fields are consumed by the base class.
                        if (!parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // Tag 10 is field 1 with length-delimited wire type: (1 << 3) | 2.
                    case 10: {
                        this.bitField0_ |= 0x1;
                        // Keeps the raw bytes without checking UTF-8, so malformed text is
                        // accepted here and only decoded later in getKey.
                        this.key_ = input.readBytes();
                        break;
                    }
                }
            }
        }
        catch (InvalidProtocolBufferException e) {
            // Passing the partial message on lets the builder's mergeFrom merge the fields read
            // before the failure.
            throw e.setUnfinishedMessage(this);
        }
        catch (IOException e2) {
            throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
        }
        finally {
            this.makeExtensionsImmutable();
        }
    }

    private CreatorToNativeGetResourcePathMessage(final Builder builder) {
        super(builder);
    }

    /**
     * Leaves key_ null until the static block calls initFields once class setup reaches it.
     */
    private CreatorToNativeGetResourcePathMessage(final boolean noInit) {
    }

    private static final CreatorToNativeGetResourcePathMessage defaultInstance = new CreatorToNativeGetResourcePathMessage(true);

    public static CreatorToNativeGetResourcePathMessage getDefaultInstance() {
        return CreatorToNativeGetResourcePathMessage.defaultInstance;
    }

    @Override
    public CreatorToNativeGetResourcePathMessage getDefaultInstanceForType() {
        return CreatorToNativeGetResourcePathMessage.defaultInstance;
    }

    @Override
    public Parser<CreatorToNativeGetResourcePathMessage> getParserForType() {
        return CreatorToNativeGetResourcePathMessage.PARSER;
    }

    private void initFields() {
        // The empty key is the default for fresh parses and for the shared default instance.
        this.key_ = "";
    }

    //<editor-fold desc="key property">
    public boolean hasKey() {
        return (this.bitField0_ & 0x1) == 0x1;
    }

    public String getKey() {
        Object ref = this.key_;
        // A String here means an earlier decode or the default value, so it is returned directly.
        if (!(ref instanceof String)) {
            final ByteString bs = (ByteString)ref;
            final String s = bs.toStringUtf8();
            // The decoded String replaces the bytes only when they are valid UTF-8; invalid bytes
            // stay as bytes, so getKeyBytes still returns them unchanged and each getKey decodes
            // them again.
            if (bs.isValidUtf8()) {
                this.key_ = s;
            }
            return s;
        }
        return (String)ref;
    }

    public ByteString getKeyBytes() {
        Object ref = this.key_;
        if (ref instanceof String) {
            // Encodes and caches the bytes, replacing the String; a later getKey decodes them
            // again, and for valid text that gives back an equal String.
            final ByteString b = ByteString.copyFromUtf8((String)ref);
            this.key_ = b;
            return b;
        }
        return (ByteString)ref;
    }
    //</editor-fold>

    @Override
    public final boolean isInitialized() {
        final byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            if (isInitialized == 1) {
                return true;
            }
            else {
                return false;
            }
        }
        // Only 1 is ever stored, because no field is required, so the check ends up true on every
        // call.
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(final CodedOutputStream output) throws IOException {
        // Computing the size first fills the cache, and for a String key it also converts key_ to
        // bytes, which writeBytes then reuses.
        this.getSerializedSize();
        if ((this.bitField0_ & 0x1) == 0x1) {
            // A key with bit 0 clear is never written, even if key_ holds something other than the
            // empty default.
            output.writeBytes(1, this.getKeyBytes());
        }
    }

    @Override
    public int getSerializedSize() {
        // Reusing the cache relies on the message not changing after build or parse.
        final int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int memoizedSerializedSize = 0;
        if ((this.bitField0_ & 0x1) == 0x1) {
            // Counts the tag, the length varint and the bytes: for the key "abc" that is 1 + 1 + 3
            // = 5 bytes.
            memoizedSerializedSize += CodedOutputStream.computeBytesSize(1, this.getKeyBytes());
        }
        return this.memoizedSerializedSize = memoizedSerializedSize;
    }

    @Override
    public Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public static CreatorToNativeGetResourcePathMessage parseFrom(final ByteString data) throws InvalidProtocolBufferException {
        return CreatorToNativeGetResourcePathMessage.PARSER.parseFrom(data);
    }

    public static CreatorToNativeGetResourcePathMessage parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return CreatorToNativeGetResourcePathMessage.PARSER.parseFrom(data, extensionRegistry);
    }

    public static CreatorToNativeGetResourcePathMessage parseFrom(final byte[] data) throws InvalidProtocolBufferException {
        return CreatorToNativeGetResourcePathMessage.PARSER.parseFrom(data);
    }

    public static CreatorToNativeGetResourcePathMessage parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return CreatorToNativeGetResourcePathMessage.PARSER.parseFrom(data, extensionRegistry);
    }

    public static CreatorToNativeGetResourcePathMessage parseFrom(final InputStream input) throws InvalidProtocolBufferException {
        return CreatorToNativeGetResourcePathMessage.PARSER.parseFrom(input);
    }

    public static CreatorToNativeGetResourcePathMessage parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return CreatorToNativeGetResourcePathMessage.PARSER.parseFrom(input, extensionRegistry);
    }

    public static CreatorToNativeGetResourcePathMessage parseDelimitedFrom(final InputStream input) throws InvalidProtocolBufferException {
        return CreatorToNativeGetResourcePathMessage.PARSER.parseDelimitedFrom(input);
    }

    public static CreatorToNativeGetResourcePathMessage parseDelimitedFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return CreatorToNativeGetResourcePathMessage.PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static CreatorToNativeGetResourcePathMessage parseFrom(final CodedInputStream input) throws InvalidProtocolBufferException {
        return CreatorToNativeGetResourcePathMessage.PARSER.parseFrom(input);
    }

    public static CreatorToNativeGetResourcePathMessage parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return CreatorToNativeGetResourcePathMessage.PARSER.parseFrom(input, extensionRegistry);
    }

    public static ResourcePathMessageBuilder newBuilder() {
        return ResourcePathMessageBuilder.createBuilder();
    }

    @Override
    public ResourcePathMessageBuilder newBuilderForType() {
        return CreatorToNativeGetResourcePathMessage.newBuilder();
    }

    public static ResourcePathMessageBuilder newBuilder(final CreatorToNativeGetResourcePathMessage prototype) {
        // mergeMessage copies key only when the prototype has it set, so an unset key leaves the
        // builder at "" with bit 0 clear.
        return CreatorToNativeGetResourcePathMessage.newBuilder().mergeMessage(prototype);
    }

    @Override
    public ResourcePathMessageBuilder toBuilder() {
        return newBuilder(this);
    }

    static {
        // Runs after defaultInstance is created, giving the shared default an empty key and no set
        // bits.
        CreatorToNativeGetResourcePathMessage.defaultInstance.initFields();
    }

    public static final class ResourcePathMessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
        /**
         * Bit 0 marks the key as present, and buildPartial copies this bit into the message's
         * hasKey flag.
         */
        public int bitField0;
        /**
         * Like the message field, this holds either a String or a ByteString, and it is passed to
         * the built message as the same object.
         */
        public Object key = "";

        public ResourcePathMessageBuilder() {
            maybeForceBuilderInitialization();
        }

        public static ResourcePathMessageBuilder create() {
            return new ResourcePathMessageBuilder();
        }

        public static ResourcePathMessageBuilder createBuilder() {
            return ResourcePathMessageBuilder.create();
        }

        @Override
        public ResourcePathMessageBuilder clone() {
            // Copies the state through a built message, so an unset key stays unset in the clone.
            return ResourcePathMessageBuilder.create().mergeMessage(this.buildPartial());
        }

        @Override
        public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite message) {
            // The cast fails with a ClassCastException for any other message class.
            return this.mergeMessage((CreatorToNativeGetResourcePathMessage)message);
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public ResourcePathMessageBuilder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
            CreatorToNativeGetResourcePathMessage parsedMessage = null;
            try {
                parsedMessage = CreatorToNativeGetResourcePathMessage.PARSER.parsePartialFrom(input, extensionRegistry);
            }
            catch (InvalidProtocolBufferException e) {
                // The partly parsed message is kept so that the finally block merges its fields
                // before the exception reaches the caller.
                parsedMessage = (CreatorToNativeGetResourcePathMessage)e.getUnfinishedMessage();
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
        public ResourcePathMessageBuilder clear() {
            super.clear();
            this.key = "";
            // 0xFFFFFFFE clears only bit 0, the has-key flag, and leaves any other bits as they
            // were.
            this.bitField0 &= 0xFFFFFFFE;
            return this;
        }

        @Override
        public CreatorToNativeGetResourcePathMessage getDefaultInstanceForType() {
            return CreatorToNativeGetResourcePathMessage.getDefaultInstance();
        }

        @Override
        public CreatorToNativeGetResourcePathMessage build() {
            final CreatorToNativeGetResourcePathMessage result = this.buildPartial();
            // The message's isInitialized never stores or returns false, so this branch does not
            // throw for this type.
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public CreatorToNativeGetResourcePathMessage buildPartial() {
            int from_bitField0 = this.bitField0;
            int to_bitField0 = 0;
            final CreatorToNativeGetResourcePathMessage result = new CreatorToNativeGetResourcePathMessage(this);
            if ((from_bitField0 & 0x1) == 0x1) {
                to_bitField0 |= 0x1;
            }
            // The key object is shared rather than converted, and is copied whether or not bit 0
            // is set.
            result.key_ = this.key;
            result.bitField0_ = to_bitField0;
            return result;
        }

        public ResourcePathMessageBuilder mergeMessage(final CreatorToNativeGetResourcePathMessage other) {
            // An identity check skips the shared default, which has no fields set.
            if (other == CreatorToNativeGetResourcePathMessage.getDefaultInstance()) {
                return this;
            }
            if (other.hasKey()) {
                this.bitField0 |= 0x1;
                // Takes the other message's stored object directly, so a key still held as raw
                // bytes stays unconverted and unchecked for UTF-8.
                this.key = other.key_;
            }
            return this;
        }

        private void maybeForceBuilderInitialization() {
        }
    }
}
