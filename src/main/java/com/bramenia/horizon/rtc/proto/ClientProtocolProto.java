/*
 * Carries two optional int32 values as a protobuf lite message, with presence tracked in bitField0
 * bits 0x1 and 0x2, so only set fields are serialized and sized. Instances come from the stream
 * constructor through PARSER and the parseFrom overloads, or from Builder, whose buildPartial
 * copies its bits and values into a fresh instance. The static block creates the shared default
 * instance at class load. The serialized size is computed once and cached; writeTo calls it first,
 * so the cache is filled before any bytes go out.
 */
package com.bramenia.horizon.rtc.proto;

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

/**
 * Client side of the AI agent auth extension: optional int32 client_type (field 1) and
 * protocol_version (field 2).
 */
public final class ClientProtocolProto extends
        GeneratedMessageLite implements
        MessageLiteOrBuilder {
    // Use ClientProtocolProto.newBuilder() to construct.
    private ClientProtocolProto(GeneratedMessageLite.Builder<ClientProtocolProto, ?> builder) {
        // Hands the builder to the base class; buildPartial then copies the fields itself.
        super(builder);
    }

    /**
     * Only the static block uses this to create the default instance; the argument is not read.
     */
    private ClientProtocolProto(boolean noInit) {
    }

    private static final ClientProtocolProto defaultInstance;

    public static ClientProtocolProto getDefaultInstance() {
        return defaultInstance;
    }

    public ClientProtocolProto getDefaultInstanceForType() {
        return defaultInstance;
    }

    private ClientProtocolProto(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Zeros both fields first, so a field absent from the input reads back as 0 and its
        // has-method returns false.
        initFields();
        boolean done = false;
        try {
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Tag 8 is field 1 as a varint (1<<3|0), and tag 16 is field 2 (2<<3|0); each
                    // sets its presence bit.
                    case 8: {
                        bitField0 |= 0x00000001;
                        clientType_ = input.readInt32();
                        break;
                    }
                    case 16: {
                        bitField0 |= 0x00000002;
                        protocolVersion_ = input.readInt32();
                        break;
                    }
                    default: {
                        // Any other field goes to the base class, and a false return ends the
                        // loop.
                        if (!parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partially read message, so Builder.mergeFrom can keep its fields before
            // rethrowing.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Wraps other I/O errors into the same exception type, with the same partial message.
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            makeExtensionsImmutable();
        }
    }

    public static Parser<ClientProtocolProto> PARSER =
            new AbstractParser<ClientProtocolProto>() {
                @Override
                public ClientProtocolProto parsePartialFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new ClientProtocolProto(input, extensionRegistry);
                }
            };

    @Override
    public Parser<ClientProtocolProto> getParserForType() {
        return PARSER;
    }

    private int bitField0;
    public static final int CLIENT_TYPE_FIELD_NUMBER = 1;
    private int clientType_;

    public boolean hasClientType() {
        return ((bitField0 & 0x00000001) == 0x00000001);
    }

    public int getClientType() {
        return clientType_;
    }

    public static final int PROTOCOL_VERSION_FIELD_NUMBER = 2;
    private int protocolVersion_;

    public boolean hasProtocolVersion() {
        return ((bitField0 & 0x00000002) == 0x00000002);
    }

    public int getProtocolVersion() {
        return protocolVersion_;
    }

    private void initFields() {
        clientType_ = 0;
        protocolVersion_ = 0;
    }

    /**
     * -1 means not yet checked and 1 means initialized; there are no required fields, so the first
     * call stores 1 and every call returns true.
     */
    private byte memoizedIsInitialized = -1;

    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;

        memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Called only to fill memoizedSerializedSize before any bytes are written.
        getSerializedSize();
        if (((bitField0 & 0x00000001) == 0x00000001)) {
            output.writeInt32(1, clientType_);
        }
        if (((bitField0 & 0x00000002) == 0x00000002)) {
            output.writeInt32(2, protocolVersion_);
        }
    }

    private int memoizedSerializedSize = -1;

    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0 & 0x00000001) == 0x00000001)) {
            // For clientType 3 and protocolVersion 2, each field takes 1 tag byte and 1 varint
            // byte, so 4 in all; a negative int32 is sign-extended to a 10-byte varint, which
            // makes 11 bytes with its tag.
            size += CodedOutputStream
                    .computeInt32Size(1, clientType_);
        }
        if (((bitField0 & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
                    .computeInt32Size(2, protocolVersion_);
        }
        // The size is never recomputed, which holds because the built message has no setters.
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    public Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * Each overload reads one whole message through PARSER; malformed input raises
     * InvalidProtocolBufferException.
     */
    public static ClientProtocolProto parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static ClientProtocolProto parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static ClientProtocolProto parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies only the prototype's set fields, so the new builder carries the same presence bits.
     */
    public static Builder newBuilder(ClientProtocolProto prototype) {
        return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ClientProtocolProto, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
        }

        private static Builder create() {
            return new Builder();
        }

        public Builder clear() {
            super.clear();
            clientType_ = 0;
            // Each value is zeroed and its presence bit cleared, so a later build reports both
            // fields absent.
            bitField0 = (bitField0 & ~0x00000001);
            protocolVersion_ = 0;
            bitField0 = (bitField0 & ~0x00000002);
            return this;
        }

        public Builder clone() {
            // Copies through buildPartial and mergeFrom, so only fields whose bits are set reach
            // the new builder.
            return create().mergeFrom(buildPartial());
        }

        public ClientProtocolProto getDefaultInstanceForType() {
            return ClientProtocolProto.getDefaultInstance();
        }

        public ClientProtocolProto build() {
            ClientProtocolProto result = buildPartial();
            // This check never throws, since isInitialized always returns true.
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        public ClientProtocolProto buildPartial() {
            ClientProtocolProto result = new ClientProtocolProto(this);
            // The builder keeps its state; later setters do not reach result, because the ints are
            // copied by value.
            result.bitField0 = bitField0;
            result.clientType_ = clientType_;
            result.protocolVersion_ = protocolVersion_;
            return result;
        }

        public Builder mergeFrom(ClientProtocolProto other) {
            // Merging the default instance returns at once. Otherwise each set field overwrites
            // the builder's value: merging only protocolVersion 3 into a builder holding
            // clientType 1 and protocolVersion 2 gives 1 and 3.
            if (other == ClientProtocolProto.getDefaultInstance()) return this;
            if (other.hasClientType()) {
                bitField0 |= 0x00000001;
                clientType_ = other.clientType_;
            }
            if (other.hasProtocolVersion()) {
                bitField0 |= 0x00000002;
                protocolVersion_ = other.protocolVersion_;
            }
            return this;
        }

        public final boolean isInitialized() {
            return true;
        }

        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            ClientProtocolProto parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On a parse error, the fields read so far are merged in the finally block before
                // the exception propagates.
                parsedMessage = (ClientProtocolProto) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Uses the message's bit layout: 0x1 for clientType_ and 0x2 for protocolVersion_.
         */
        private int bitField0;

        private int clientType_;

        public Builder setClientType(int value) {
            bitField0 |= 0x00000001;
            clientType_ = value;
            return this;
        }

        private int protocolVersion_;

        public Builder setProtocolVersion(int value) {
            bitField0 |= 0x00000002;
            protocolVersion_ = value;
            return this;
        }
    }

    static {
        // Built at class load with both fields and bitField0 at 0, so neither has-method reports a
        // value.
        defaultInstance = new ClientProtocolProto(true);
        defaultInstance.initFields();
    }
}
