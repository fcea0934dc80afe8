/*
 * Holds one optional boolean in field 1 as a protobuf-lite message, with a nested builder.
 * Instances come from the parsing constructor, which PARSER and every static parse method reach,
 * or from DebugViewBuilder, whose buildPartial copies its value and presence bit into a new
 * message. Presence is kept in a bit field apart from the value, so an explicit false is written
 * to the wire while an unset field is not. The shared default instance is made in the static
 * initializer.
 */
package proto.horizon.bridge.tdx;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.io.InputStream;

/**
 * Message from the native side telling whether the debug view is open.
 */
public  final class NativeTo2dxDebugViewMessage extends
        GeneratedMessageLite implements
        MessageLiteOrBuilder {
    private static final long serialVersionUID = 0L;

    // Use NativeTo2dxDebugViewMessage.newBuilder() to construct.
    private NativeTo2dxDebugViewMessage(GeneratedMessageLite.Builder builder) {
        super(builder);

    }
    private NativeTo2dxDebugViewMessage(boolean noInit) {}

    /**
     * Reads tags until tag 0 marks the end of input, or until parseUnknownField returns false. Tag
     * 8 is field 1 with varint wire type ((1 << 3) | 0); any other tag goes to parseUnknownField.
     * If field 1 appears twice, the later value wins.
     */
    private NativeTo2dxDebugViewMessage(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        initFields();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                // Java matches case labels by value, so the default placed before case 8 does not
                // catch tag 8.
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        if (!parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 8: {
                        bitField0_ |= 0x00000001;
                        open_ = input.readBool();
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Both catch paths attach this partly filled object, so DebugViewBuilder.mergeFrom can
            // keep what was read before the failure. Plain IOExceptions are wrapped so callers see
            // only the protobuf exception type.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            makeExtensionsImmutable();
        }
    }

    /**
     * Has open unset. It is the identity that DebugViewBuilder.mergeFrom checks before returning
     * early.
     */
    private static final NativeTo2dxDebugViewMessage defaultInstance;
    public static NativeTo2dxDebugViewMessage getDefaultInstance() {
        return defaultInstance;
    }

    public NativeTo2dxDebugViewMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    /**
     * Bit 0x1 records that field 1 was set by parsing or by the builder, whatever open_ holds.
     */
    private int bitField0_;
    public static final int OPEN_FIELD_NUMBER = 1;
    private boolean open_;
    public boolean hasOpen() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public boolean getOpen() {
        return open_;
    }

    private void initFields() {
        open_ = false;
    }
    /**
     * Tri-state cache: -1 means not yet computed and 1 means initialized. With no required fields,
     * only 1 is ever stored, so isInitialized always returns true.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws java.io.IOException {
        // Called so that memoizedSerializedSize is filled before the bytes are written.
        getSerializedSize();
        // With the bit set and open_ false, tag 8 and value 0 are still emitted; with the bit
        // clear, nothing is.
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeBool(1, open_);
        }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            // computeBoolSize(1, v) is one tag byte plus one value byte, so the size is 2 when
            // open is set and 0 otherwise. The -1 cache works because a built message's fields are
            // not reassigned after buildPartial returns.
            size += com.google.protobuf.CodedOutputStream
                    .computeBoolSize(1, open_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    @java.lang.Override
    public java.lang.Object writeReplace()
            throws java.io.ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * Every parseFrom and parseDelimitedFrom overload delegates here. AbstractParser calls
     * parsePartialFrom and then checks isInitialized, which cannot fail for this message.
     */
    public static com.google.protobuf.Parser<NativeTo2dxDebugViewMessage> PARSER =
            new com.google.protobuf.AbstractParser<NativeTo2dxDebugViewMessage>() {
                public NativeTo2dxDebugViewMessage parsePartialFrom(
                        com.google.protobuf.CodedInputStream input,
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws com.google.protobuf.InvalidProtocolBufferException {
                    return new NativeTo2dxDebugViewMessage(input, extensionRegistry);
                }
            };

    @java.lang.Override
    public com.google.protobuf.Parser<NativeTo2dxDebugViewMessage> getParserForType() {
        return PARSER;
    }

    public static NativeTo2dxDebugViewMessage parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static NativeTo2dxDebugViewMessage parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static NativeTo2dxDebugViewMessage parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static NativeTo2dxDebugViewMessage parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static NativeTo2dxDebugViewMessage parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }
    public static NativeTo2dxDebugViewMessage parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }
    public static NativeTo2dxDebugViewMessage parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input);
    }
    public static NativeTo2dxDebugViewMessage parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static NativeTo2dxDebugViewMessage parseFrom(CodedInputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }
    public static NativeTo2dxDebugViewMessage parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static DebugViewBuilder newBuilder() { return DebugViewBuilder.create(); }
    public DebugViewBuilder newBuilderForType() { return newBuilder(); }
    public static DebugViewBuilder newBuilder(NativeTo2dxDebugViewMessage prototype) {
        return newBuilder().mergeFrom(prototype);
    }
    public DebugViewBuilder toBuilder() { return newBuilder(this); }

    /**
     * Builder for {@link NativeTo2dxDebugViewMessage}.
     */
    public static final class DebugViewBuilder extends
            GeneratedMessageLite.Builder<
                            NativeTo2dxDebugViewMessage, DebugViewBuilder>
            implements
            MessageLiteOrBuilder {
        // Construct using NativeTo2dxDebugViewMessage.newBuilder()
        public DebugViewBuilder() {
            maybeForceBuilderInitialization();
        }


        private void maybeForceBuilderInitialization() {
        }
        public static DebugViewBuilder create() {
            return new DebugViewBuilder();
        }

        /**
         * Resets both the value and its bit; clearing only open_ would leave hasOpen true on the
         * next build.
         */
        public DebugViewBuilder clear() {
            super.clear();
            open_ = false;
            bitField0 = (bitField0 & ~0x00000001);
            return this;
        }

        /**
         * Goes through a built snapshot, so the clone and this builder change independently.
         */
        public DebugViewBuilder clone() {
            return create().mergeFrom(buildPartial());
        }

        public NativeTo2dxDebugViewMessage getDefaultInstanceForType() {
            return NativeTo2dxDebugViewMessage.getDefaultInstance();
        }

        public NativeTo2dxDebugViewMessage build() {
            NativeTo2dxDebugViewMessage result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Copies the bit and the value. The value is copied even when the bit is clear; writeTo
         * then skips it and hasOpen reports false.
         */
        public NativeTo2dxDebugViewMessage buildPartial() {
            NativeTo2dxDebugViewMessage result = new NativeTo2dxDebugViewMessage(this);
            int from_bitField0 = bitField0;
            int to_bitField0 = 0;
            if (((from_bitField0 & 0x00000001) == 0x00000001)) {
                to_bitField0 |= 0x00000001;
            }
            result.open_ = open_;
            result.bitField0_ = to_bitField0;
            return result;
        }

        /**
         * Returns at once for the shared default instance, compared by identity. Otherwise only
         * set fields overwrite: a builder holding open true keeps it when other lacks the bit.
         */
        public DebugViewBuilder mergeFrom(NativeTo2dxDebugViewMessage other) {
            if (other == NativeTo2dxDebugViewMessage.getDefaultInstance()) return this;
            if (other.hasOpen()) {
                setOpen(other.getOpen());
            }
            return this;
        }

        public final boolean isInitialized() {
            return true;
        }

        /**
         * The finally block merges whatever was parsed even when parsing throws, so the builder
         * keeps the fields read before the error while the exception still propagates.
         */
        public DebugViewBuilder mergeFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            NativeTo2dxDebugViewMessage parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                parsedMessage = (NativeTo2dxDebugViewMessage) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }
        public int bitField0;

        public boolean open_ ;
        public DebugViewBuilder setOpen(boolean value) {
            bitField0 |= 0x00000001;
            open_ = value;

            return this;
        }
    }

    static {
        // Uses the constructor that skips setup; initFields then sets open_ to false, and
        // bitField0_ stays 0 so hasOpen is false.
        defaultInstance = new NativeTo2dxDebugViewMessage(true);
        defaultInstance.initFields();
    }
}
