/*
 * Carries one optional 32-bit integer connection type as a lite protocol-buffer message, with a
 * single presence bit. The nested builder records the value and its bit through setConnectType,
 * and buildPartial hands both to a new message through the static setters at the end of the class.
 * PARSER rebuilds a message from bytes through the streaming constructor, which reads tags until
 * the input ends. The initialization check and the serialized size are each worked out once and
 * memoized in the message.
 */
package proto.horizon.bridge.h5;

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


public final class NativeToH5AgentConnectedMessage extends GeneratedMessageLite
        implements MessageLiteOrBuilder {
    /** Only sets the forwarding constructors apart; never created. */
    static final class NativeToH5AgentConnectedMessageMarker {
    }

    // Use NativeToH5AgentConnectedMessage.newBuilder() to construct.
    private NativeToH5AgentConnectedMessage(GeneratedMessageLite.Builder<NativeToH5AgentConnectedMessage, ?> builder) {
        super(builder);

    }

    // The marker parameter only tells this constructor apart from the private one.
    public NativeToH5AgentConnectedMessage(GeneratedMessageLite.Builder builder,
            NativeToH5AgentConnectedMessageMarker marker) {
        // buildPartial passes a null marker here, which is never read.
        this(builder);
    }

    /**
     * Leaves connectType_ at 0 with its bit clear; used only for the default instance set up in
     * the static block.
     */
    private NativeToH5AgentConnectedMessage(boolean noInit) {
    }

    private static final NativeToH5AgentConnectedMessage defaultInstance;

    public static NativeToH5AgentConnectedMessage getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public NativeToH5AgentConnectedMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    static {
        defaultInstance = new NativeToH5AgentConnectedMessage(true);
        // The default instance reports hasConnectType false and getConnectType 0.
        defaultInstance.initFields();
    }

    /**
     * Bit 0x1 marks connectType as present: a present 0 is still written, while an absent value is
     * not.
     */
    private int bitField0_;
    public static final int CONNECT_TYPE_FIELD_NUMBER = 1;
    private int connectType_;

    public boolean hasConnectType() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    public int getConnectType() {
        // Returns 0 when unset, so only hasConnectType tells an explicit 0 from no value.
        return connectType_;
    }

    private void initFields() {
        connectType_ = 0;
    }

    /**
     * -1 means unknown and 1 means initialized; nothing is required, so the check always stores 1.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Computes and memoizes the size first; the value itself is not used here.
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            // Written as a varint; a negative int32 is sign-extended to ten bytes on the wire.
            output.writeInt32(1, connectType_);
        }
    }

    /**
     * -1 until first computed; afterwards returned unchanged without reading connectType_ again.
     */
    private int memoizedSerializedSize = -1;

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        // Examples: connectType 5 gives 1 tag byte plus 1 value byte, 2 in all; 300 gives 1 + 2 =
        // 3; -1 gives 1 + 10 = 11; unset gives 0.
        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
                    .computeInt32Size(1, connectType_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;

    @Override
    public Object writeReplace()
            throws ObjectStreamException {
        // Java serialization goes through the superclass's replacement object.
        return super.writeReplace();
    }

    /**
     * Every parseFrom overload forwards to PARSER, which throws InvalidProtocolBufferException on
     * malformed input.
     */
    public static NativeToH5AgentConnectedMessage parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static NativeToH5AgentConnectedMessage parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static NativeToH5AgentConnectedMessage parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static NativeToH5AgentConnectedMessage parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static NativeToH5AgentConnectedMessage parseFrom(java.io.InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static NativeToH5AgentConnectedMessage parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Expects a varint length prefix before the message bytes, and returns null if the stream is
     * already at its end.
     */
    public static NativeToH5AgentConnectedMessage parseDelimitedFrom(java.io.InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static NativeToH5AgentConnectedMessage parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static NativeToH5AgentConnectedMessage parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static NativeToH5AgentConnectedMessage parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static NativeToH5AgentConnectedMessageBuilder newBuilder() {
        return NativeToH5AgentConnectedMessageBuilder.newInstance();
    }

    @Override
    public NativeToH5AgentConnectedMessageBuilder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Copies connectType into a fresh builder only when the prototype has it set.
     */
    public static NativeToH5AgentConnectedMessageBuilder newBuilder(NativeToH5AgentConnectedMessage prototype) {
        return newBuilder().mergeMessage(prototype);
    }

    @Override
    public NativeToH5AgentConnectedMessageBuilder toBuilder() {
        return newBuilder(this);
    }

    public static final class NativeToH5AgentConnectedMessageBuilder extends
            GeneratedMessageLite.Builder
            implements MessageLiteOrBuilder {
        public int bitField0_;

        /**
         * Public, so it can be assigned without the presence bit; buildPartial copies such a
         * value, but writeTo skips it unless bit 0x1 is set.
         */
        public int connectType_;

        public static NativeToH5AgentConnectedMessageBuilder newInstance() {
            return create();
        }

        public static NativeToH5AgentConnectedMessageBuilder create() {
            return new NativeToH5AgentConnectedMessageBuilder();
        }

        public NativeToH5AgentConnectedMessageBuilder() {
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
        }

        @Override
        public NativeToH5AgentConnectedMessageBuilder clear() {
            // Zeroes the value and clears its bit, so the next build has nothing set.
            super.clear();
            connectType_ = 0;
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        @Override
        public NativeToH5AgentConnectedMessageBuilder clone() {
            // Copies through a built snapshot, so later changes to either builder do not affect
            // the other.
            return create().mergeMessage(buildPartial());
        }

        @Override
        public NativeToH5AgentConnectedMessage getDefaultInstanceForType() {
            return NativeToH5AgentConnectedMessage.getDefaultInstance();
        }

        @Override
        public NativeToH5AgentConnectedMessage build() {
            // isInitialized always returns true here, so build never throws.
            NativeToH5AgentConnectedMessage result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public NativeToH5AgentConnectedMessage buildPartial() {
            // The value is copied even when unset; only the presence bit decides whether it is
            // later serialized.
            NativeToH5AgentConnectedMessage result = new NativeToH5AgentConnectedMessage(this, null);
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                to_bitField0_ |= 0x00000001;
            }
            NativeToH5AgentConnectedMessage.setConnectTypeValue(result, connectType_);
            NativeToH5AgentConnectedMessage.setBitField(result, to_bitField0_);
            return result;
        }

        @Override
        public NativeToH5AgentConnectedMessageBuilder mergeFrom(
                GeneratedMessageLite other) {
            // Throws ClassCastException for any other message type.
            return mergeMessage((NativeToH5AgentConnectedMessage) other);
        }

        public NativeToH5AgentConnectedMessageBuilder mergeMessage(NativeToH5AgentConnectedMessage other) {
            // Merging the default instance is skipped by an identity check; it has no bit set
            // anyway.
            if (other == NativeToH5AgentConnectedMessage.getDefaultInstance()) return this;
            if (other.hasConnectType()) {
                // setConnectType sets the presence bit along with the value.
                setConnectType(other.getConnectType());
            }
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public NativeToH5AgentConnectedMessageBuilder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            NativeToH5AgentConnectedMessage parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // The partly parsed message from the exception is still merged in the finally
                // block before rethrowing, which keeps a value read before the error.
                parsedMessage = (NativeToH5AgentConnectedMessage) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeMessage(parsedMessage);
                }
            }
            return this;
        }

        public NativeToH5AgentConnectedMessageBuilder setConnectType(int value) {
            bitField0_ |= 0x00000001;
            connectType_ = value;

            return this;
        }

    }

    public static Parser<NativeToH5AgentConnectedMessage> PARSER =
            new AbstractParser<NativeToH5AgentConnectedMessage>() {
                @Override
                public NativeToH5AgentConnectedMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    // Builds through the streaming constructor; the null marker only selects that
                    // overload.
                    return new NativeToH5AgentConnectedMessage(input, extensionRegistry, null);
                }
            };

    @Override
    public Parser<NativeToH5AgentConnectedMessage> getParserForType() {
        return PARSER;
    }

    // The marker parameter only tells this constructor apart from the private one.
    public NativeToH5AgentConnectedMessage(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry,
            NativeToH5AgentConnectedMessageMarker marker)
            throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    private NativeToH5AgentConnectedMessage(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Starts with connectType at 0 and its bit clear.
        initFields();
        boolean done = false;
        try {
            while (!done) {
                // readTag returns 0 at end of input, which ends the loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Unknown tags are handed to parseUnknownField, and a false result (as for an
                    // end-group tag) stops reading.
                    default: {
                        if (!parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // 8 = (1 << 3) | 0, field 1 as a varint; field 1 sent with any other wire type
                    // falls to default instead.
                    case 8: {
                        bitField0_ |= 0x00000001;
                        // readInt32 keeps the low 32 bits of the varint, so the ten-byte form of a
                        // negative value comes back as that negative int.
                        connectType_ = input.readInt32();
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message, so the builder's mergeFrom can keep what was
            // read.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Any other I/O failure becomes an InvalidProtocolBufferException carrying the same
            // partial message.
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            makeExtensionsImmutable();
        }
    }

    // Raw field access used by the builder.
    public static void setBitField(NativeToH5AgentConnectedMessage message, int bitField) {
        // Replaces the whole presence mask; passing 0x1 marks connectType present.
        message.bitField0_ = bitField;
    }

    public static void setConnectTypeValue(NativeToH5AgentConnectedMessage message, int connectType) {
        message.connectType_ = connectType;
    }
}
