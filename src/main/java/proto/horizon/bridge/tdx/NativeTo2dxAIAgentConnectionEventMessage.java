/*
 * Holds one optional connection-event enum as a protobuf-lite message, with a Builder to assemble
 * it and PARSER to read it from the wire. Bit 0 of bitField0_ records whether event_type was set.
 * That bit, not the stored value, decides what hasEventType reports and whether the field is
 * written. PARSER drives the private stream constructor, while Builder.buildPartial copies the
 * builder's value and presence bit into a fresh message through assignEventType and
 * assignBitField0. Serialized size and the initialized check are cached in the message after first
 * use.
 */
package proto.horizon.bridge.tdx;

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


public final class NativeTo2dxAIAgentConnectionEventMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /** Only sets the forwarding constructors apart; never created. */
    static final class SyntheticAccessTag {
    }

    /**
     * Field 1 combined with varint wire type 0 gives the tag value 8 that the stream constructor
     * matches.
     */
    public static final int EVENT_TYPE_FIELD_NUMBER = 1;
    private static final long serialVersionUID = 0;
    /**
     * Every static parseFrom and parseDelimitedFrom call goes through this parser. It builds the
     * message with the stream constructor; the null tag only selects the forwarding constructor.
     */
    public static Parser<NativeTo2dxAIAgentConnectionEventMessage> PARSER = new AbstractParser<NativeTo2dxAIAgentConnectionEventMessage>() {
        @Override
        public NativeTo2dxAIAgentConnectionEventMessage parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return new NativeTo2dxAIAgentConnectionEventMessage(codedInputStream, extensionRegistryLite, null);
        }
    };
    /**
     * The default instance keeps event_type at UNKNOWN with its presence bit clear, so it
     * serializes to zero bytes.
     */
    private static final NativeTo2dxAIAgentConnectionEventMessage defaultInstance = new NativeTo2dxAIAgentConnectionEventMessage(true);
    /**
     * Only bit 0 is read or set, and it marks event_type as present.
     */
    private int bitField0_;
    private NativeTo2dxAIAgentConnectionEventType eventType_;
    /**
     * A value of -1 means not yet computed; after that it holds 1 for true or 0 for false.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * A value of -1 means not yet computed; once set, the cached size is returned as is.
     */
    private int memoizedSerializedSize = -1;

    /**
     * Mutable counterpart with its own presence bit. buildPartial copies this state into a new
     * message, so later builder changes don't reach messages already built.
     */
    public static final class Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
        public int bitField0_;
        /**
         * Starts at UNKNOWN to match the message default, so a fresh builder with the bit clear
         * builds a message with the same content as the default instance.
         */
        public NativeTo2dxAIAgentConnectionEventType eventType_ = NativeTo2dxAIAgentConnectionEventType.AI_AGENT_CONNECTION_EVENT_UNKNOWN;

        public static Builder newInstance() {
            return create();
        }

        public Builder() {
            maybeForceBuilderInitialization();
        }

        public static Builder create() {
            return new Builder();
        }

        @Override
        public Builder clear() {
            super.clear();
            this.eventType_ = NativeTo2dxAIAgentConnectionEventType.AI_AGENT_CONNECTION_EVENT_UNKNOWN;
            // -2 is all ones except the lowest bit, so this clears only the event_type presence
            // flag after the value is reset.
            this.bitField0_ &= -2;
            return this;
        }

        @Override
        public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite generatedMessageLite) {
            // Passing any other message type fails here with a ClassCastException.
            return mergeFrom((NativeTo2dxAIAgentConnectionEventMessage) generatedMessageLite);
        }

        @Override
        public Builder clone() {
            // Takes a snapshot through buildPartial and merges it into a new builder. An unset
            // event type stays unset, because mergeFrom copies the field only when hasEventType is
            // true.
            return create().mergeFrom(buildPartial());
        }

        @Override
        public NativeTo2dxAIAgentConnectionEventMessage getDefaultInstanceForType() {
            return NativeTo2dxAIAgentConnectionEventMessage.getDefaultInstance();
        }

        @Override
        public NativeTo2dxAIAgentConnectionEventMessage build() {
            NativeTo2dxAIAgentConnectionEventMessage buildPartial = buildPartial();
            // The isInitialized shown below always returns true, so this check always passes.
            if (buildPartial.isInitialized()) {
                return buildPartial;
            }
            throw AbstractMessageLite.Builder.newUninitializedMessageException(buildPartial);
        }

        @Override
        public NativeTo2dxAIAgentConnectionEventMessage buildPartial() {
            NativeTo2dxAIAgentConnectionEventMessage nativeTo2dxAIAgentConnectionEventMessage = new NativeTo2dxAIAgentConnectionEventMessage(this, null);
            int fromBitField0 = this.bitField0_;
            // Only the presence bit of event_type is carried over
            int toBitField0 = (fromBitField0 & 1) != 1 ? 0 : 1;
            // The value is copied even when its bit is clear, so an unset field still reads as
            // whatever the builder holds, normally UNKNOWN.
            NativeTo2dxAIAgentConnectionEventMessage.assignEventType(nativeTo2dxAIAgentConnectionEventMessage, this.eventType_);
            NativeTo2dxAIAgentConnectionEventMessage.assignBitField0(nativeTo2dxAIAgentConnectionEventMessage, toBitField0);
            return nativeTo2dxAIAgentConnectionEventMessage;
        }

        @Override
        public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            NativeTo2dxAIAgentConnectionEventMessage nativeTo2dxAIAgentConnectionEventMessage = null;
            try {
                // The whole message is parsed before merging. On success the local variable stays
                // null, so the finally block does not merge a second time.
                NativeTo2dxAIAgentConnectionEventMessage parsePartialFrom = NativeTo2dxAIAgentConnectionEventMessage.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                if (parsePartialFrom != null) {
                    mergeFrom(parsePartialFrom);
                }
                return this;
            } catch (InvalidProtocolBufferException e) {
                // The stream constructor attaches the partly filled message through
                // setUnfinishedMessage; it is picked up here so the finally block can merge it
                // before rethrowing.
                nativeTo2dxAIAgentConnectionEventMessage = (NativeTo2dxAIAgentConnectionEventMessage) e.getUnfinishedMessage();
                throw e;
            } finally {
                // Keep whatever was parsed before the failure
                if (nativeTo2dxAIAgentConnectionEventMessage != null) {
                    mergeFrom(nativeTo2dxAIAgentConnectionEventMessage);
                }
            }
        }

        public Builder mergeFrom(NativeTo2dxAIAgentConnectionEventMessage nativeTo2dxAIAgentConnectionEventMessage) {
            // Merging the default instance would change nothing, so it returns early. Another
            // message with no field set also leaves the builder unchanged, through the check
            // below.
            if (nativeTo2dxAIAgentConnectionEventMessage == NativeTo2dxAIAgentConnectionEventMessage.getDefaultInstance()) {
                return this;
            }
            // Only a present field overrides the builder's value. A message whose event_type is
            // unset leaves both the builder's value and its bit alone.
            if (nativeTo2dxAIAgentConnectionEventMessage.hasEventType()) {
                setEventType(nativeTo2dxAIAgentConnectionEventMessage.getEventType());
            }
            return this;
        }

        private void maybeForceBuilderInitialization() {
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        public Builder setEventType(NativeTo2dxAIAgentConnectionEventType nativeTo2dxAIAgentConnectionEventType) {
            // Null is rejected with NullPointerException. Any non-null value sets bit 0, even
            // UNKNOWN, so an explicitly set UNKNOWN is still serialized.
            if (nativeTo2dxAIAgentConnectionEventType != null) {
                this.bitField0_ |= 1;
                this.eventType_ = nativeTo2dxAIAgentConnectionEventType;
                return this;
            }
            throw new NullPointerException();
        }
    }

    static {
        // Runs after the field initializers have created defaultInstance. It sets the value to
        // UNKNOWN without setting the presence bit.
        defaultInstance.initFields();
    }

    public NativeTo2dxAIAgentConnectionEventMessage(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite, SyntheticAccessTag tag) throws InvalidProtocolBufferException {
        this(codedInputStream, extensionRegistryLite);
    }

    public NativeTo2dxAIAgentConnectionEventMessage(GeneratedMessageLite.Builder builder, SyntheticAccessTag tag) {
        this(builder);
    }

    private NativeTo2dxAIAgentConnectionEventMessage(GeneratedMessageLite.Builder builder) {
        super(builder);
    }

    /**
     * Leaves eventType_ null until the static block calls initFields on this instance.
     */
    private NativeTo2dxAIAgentConnectionEventMessage(boolean z) {
    }

    @Override
    public NativeTo2dxAIAgentConnectionEventMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    public static NativeTo2dxAIAgentConnectionEventMessage getDefaultInstance() {
        return defaultInstance;
    }

    private void initFields() {
        this.eventType_ = NativeTo2dxAIAgentConnectionEventType.AI_AGENT_CONNECTION_EVENT_UNKNOWN;
    }

    @Override
    public final boolean isInitialized() {
        byte b = this.memoizedIsInitialized;
        if (b != -1) {
            return b == 1;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Fills the size cache before any field is written.
        getSerializedSize();
        // Writes nothing when the bit is clear. For example, CONNECTED writes the two bytes 0x08
        // and 0x02.
        if ((this.bitField0_ & 1) == 1) {
            codedOutputStream.writeEnum(1, this.eventType_.getNumber());
        }
    }

    @Override
    public int getSerializedSize() {
        int memoizedSize = this.memoizedSerializedSize;
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        int size = 0;
        if ((this.bitField0_ & 1) == 1) {
            // This is one tag byte plus the varint of the number. Numbers 0 to 3 each fit in one
            // byte, so the size is 2 when the field is set and 0 otherwise.
            size = 0 + CodedOutputStream.computeEnumSize(1, this.eventType_.getNumber());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public static NativeTo2dxAIAgentConnectionEventMessage parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        // Reads a varint length prefix first, then exactly that many message bytes.
        return PARSER.parseDelimitedFrom(inputStream);
    }

    public static NativeTo2dxAIAgentConnectionEventMessage parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(inputStream, extensionRegistryLite);
    }

    public static NativeTo2dxAIAgentConnectionEventMessage parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString);
    }

    public static NativeTo2dxAIAgentConnectionEventMessage parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString, extensionRegistryLite);
    }

    public static NativeTo2dxAIAgentConnectionEventMessage parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bArr);
    }

    public static NativeTo2dxAIAgentConnectionEventMessage parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bArr, extensionRegistryLite);
    }

    public static NativeTo2dxAIAgentConnectionEventMessage parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(inputStream);
    }

    public static NativeTo2dxAIAgentConnectionEventMessage parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(inputStream, extensionRegistryLite);
    }

    public static NativeTo2dxAIAgentConnectionEventMessage parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(codedInputStream);
    }

    public static NativeTo2dxAIAgentConnectionEventMessage parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(codedInputStream, extensionRegistryLite);
    }

    public static Builder newBuilder() {
        return Builder.newInstance();
    }

    public static Builder newBuilder(NativeTo2dxAIAgentConnectionEventMessage nativeTo2dxAIAgentConnectionEventMessage) {
        // Only fields present in the given message reach the new builder.
        return newBuilder().mergeFrom(nativeTo2dxAIAgentConnectionEventMessage);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public Builder toBuilder() {
        return newBuilder(this);
    }

    public boolean hasEventType() {
        // Reports presence rather than the value, so an explicitly set UNKNOWN returns true while
        // a default UNKNOWN returns false.
        return (this.bitField0_ & 1) == 1;
    }

    public NativeTo2dxAIAgentConnectionEventType getEventType() {
        // Returns UNKNOWN when the field is unset, because both initFields and the builder start
        // from that value.
        return this.eventType_;
    }

    private NativeTo2dxAIAgentConnectionEventMessage(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        // Runs before the loop so that an absent or skipped field reads as UNKNOWN rather than
        // null.
        initFields();
        boolean z2 = false;
        while (!z2) {
            try {
                try {
                    int readTag = codedInputStream.readTag();
                    // A tag of 0 means the end of input, which falls through and ends the loop.
                    if (readTag != 0) {
                        // Tag 8: field 1 (event_type) as varint; unknown enum numbers are skipped
                        if (readTag == 8) {
                            int readEnum = codedInputStream.readEnum();
                            NativeTo2dxAIAgentConnectionEventType valueOf = NativeTo2dxAIAgentConnectionEventType.valueOf(readEnum);
                            if (valueOf != null) {
                                // A later tag 8 with a known number overwrites an earlier one, so
                                // the last valid value wins.
                                this.bitField0_ |= 1;
                                this.eventType_ = valueOf;
                            }
                            continue;
                        }
                        // Other tags are skipped by parseUnknownField. A false result, such as an
                        // end-group tag, ends the loop.
                        if (parseUnknownField(codedInputStream, extensionRegistryLite, readTag)) {
                            continue;
                        }
                    }
                    z2 = true;
                } catch (InvalidProtocolBufferException e) {
                    // Attaches this partly filled message so that Builder.mergeFrom can keep what
                    // was read before the failure.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e2) {
                    // Other I/O failures are wrapped so that callers see a single exception type
                    // that carries the partial message.
                    throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
                }
            } catch (Throwable th) {
                // Called on the failure path as well as after the loop, so the message is finished
                // the same way either way.
                makeExtensionsImmutable();
                throw th;
            }
        }
        makeExtensionsImmutable();
    }

    public static void assignBitField0(NativeTo2dxAIAgentConnectionEventMessage nativeTo2dxAIAgentConnectionEventMessage, int value) {
        // Replaces the whole bit field. buildPartial passes only 0 or 1 here.
        nativeTo2dxAIAgentConnectionEventMessage.bitField0_ = value;
    }

    public static void assignEventType(NativeTo2dxAIAgentConnectionEventMessage nativeTo2dxAIAgentConnectionEventMessage, NativeTo2dxAIAgentConnectionEventType nativeTo2dxAIAgentConnectionEventType) {
        nativeTo2dxAIAgentConnectionEventMessage.eventType_ = nativeTo2dxAIAgentConnectionEventType;
    }

    @Override
    public Parser<NativeTo2dxAIAgentConnectionEventMessage> getParserForType() {
        return PARSER;
    }
}
