/*
 * Holds an immutable protobuf-lite message with a single optional field, a nested
 * AIAssistantRoomInfoProto roomInfo under field number 1, together with its Builder and PARSER.
 * Incoming bytes pass from the static parse methods to PARSER, which runs the private stream
 * constructor. Messages made in code go through Builder.mergeRoomInfo and buildPartial. Bit 0x1 of
 * bitField0_, in both message and builder, records whether roomInfo is present, and only then is
 * it sized and written. An unset roomInfo reads as the nested default instance rather than null.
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
 * Protobuf type {@code AIAssistantStudentEnterResultProto}
 */
public final class AIAssistantStudentEnterResultProto extends
        GeneratedMessageLite implements
        MessageLiteOrBuilder {
    // Use AIAssistantStudentEnterResultProto.newBuilder() to construct.
    private AIAssistantStudentEnterResultProto(GeneratedMessageLite.Builder builder) {
        // Reached only from Builder.buildPartial, which fills in roomInfo_ and the presence bit on
        // the new object afterwards.
        super(builder);
    }
    /**
     * Leaves fields untouched so the static block can build the default instance and call
     * initFields on it.
     */
    private AIAssistantStudentEnterResultProto(boolean noInit) {}

    /**
     * Shared empty message whose roomInfo is the nested default and whose presence bit is clear.
     */
    private static final AIAssistantStudentEnterResultProto defaultInstance;
    public static AIAssistantStudentEnterResultProto getDefaultInstance() {
        return defaultInstance;
    }

    public AIAssistantStudentEnterResultProto getDefaultInstanceForType() {
        return defaultInstance;
    }

    /**
     * Starts from defaults via initFields and reads tags until end of input returns tag 0 or
     * parseUnknownField reports an end-group tag by returning false.
     */
    private AIAssistantStudentEnterResultProto(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        initFields();
        try {
            boolean done = false;
            while (!done) {
                // Tag 10 is field 1 with wire type 2, length-delimited (1<<3|2); anything else
                // goes to the default branch.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // Unknown field numbers, or field 1 sent with another wire type, are
                        // passed to the base class instead of aborting the parse.
                        if (!parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 10: {
                        AIAssistantRoomInfoProto.Builder subBuilder = null;
                        // A second roomInfo in the same input is merged into the first through a
                        // builder rather than overwriting it.
                        if (((bitField0_ & 0x00000001) == 0x00000001)) {
                            subBuilder = roomInfo_.toBuilder();
                        }
                        roomInfo_ = input.readMessage(AIAssistantRoomInfoProto.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(roomInfo_);
                            roomInfo_ = subBuilder.buildPartial();
                        }
                        bitField0_ |= 0x00000001;
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The exception carries the fields parsed before the failure, which Builder.mergeFrom
            // merges before rethrowing.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Wraps other I/O errors so callers only see InvalidProtocolBufferException with the
            // partial message attached.
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            makeExtensionsImmutable();
        }
    }

    /**
     * Bit 0x1 is set when roomInfo was parsed or merged; getRoomInfo alone cannot reveal this,
     * because unset reads as the default.
     */
    private int bitField0_;
    public static final int ROOMINFO_FIELD_NUMBER = 1;
    private AIAssistantRoomInfoProto roomInfo_;
    /**
     * <code>optional AIAssistantRoomInfoProto roomInfo = 1;</code>
     */
    public boolean hasRoomInfo() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional AIAssistantRoomInfoProto roomInfo = 1;</code>
     */
    public AIAssistantRoomInfoProto getRoomInfo() {
        // Never set means the nested default instance assigned by initFields or the builder's
        // field initializer.
        return roomInfo_;
    }

    /**
     * Runs before parsing and for the default instance, so an absent roomInfo is an empty message
     * rather than null.
     */
    private void initFields() {
        roomInfo_ = AIAssistantRoomInfoProto.getDefaultInstance();
    }
    private byte memoizedIsInitialized = -1;
    /**
     * No required fields exist to check, so 1 is cached on the first call and the result is always
     * true.
     */
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        // Caches the sizes of this message and of roomInfo before writing, so the nested length
        // prefix comes from a cached value.
        getSerializedSize();
        // Writes roomInfo whenever its bit is set, even if it is empty; an unset field produces no
        // bytes at all.
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeMessage(1, roomInfo_);
        }
    }

    private int memoizedSerializedSize = -1;
    /**
     * Computed once and cached, with -1 meaning not yet computed. Example: a 3-byte roomInfo costs
     * 5 bytes (tag 10, one length byte, body), and a present but empty one costs 2 (tag and length
     * 0).
     */
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
                    .computeMessageSize(1, roomInfo_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    public Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * All parseFrom overloads delegate to PARSER, whose isInitialized check always passes for this
     * type.
     */
    public static AIAssistantStudentEnterResultProto parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static AIAssistantStudentEnterResultProto parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static AIAssistantStudentEnterResultProto parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static AIAssistantStudentEnterResultProto parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static AIAssistantStudentEnterResultProto parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }
    public static AIAssistantStudentEnterResultProto parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }
    public static AIAssistantStudentEnterResultProto parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        // Expects a varint length before the message body, so consecutive messages on one stream
        // can be separated.
        return PARSER.parseDelimitedFrom(input);
    }
    public static AIAssistantStudentEnterResultProto parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static AIAssistantStudentEnterResultProto parseFrom(CodedInputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }
    public static AIAssistantStudentEnterResultProto parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(AIAssistantStudentEnterResultProto prototype) {
        // Merges only the fields present in prototype; the default instance leaves the builder
        // empty.
        return newBuilder().mergeFromProto(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code AIAssistantStudentEnterResultProto}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    AIAssistantStudentEnterResultProto, Builder>
            implements
            MessageLiteOrBuilder {
        // Construct using AIAssistantStudentEnterResultProto.newBuilder()
        public Builder() {
            maybeForceBuilderInitialization();
        }

        /**
         * Empty hook, because no nested field builders are kept.
         */
        private void maybeForceBuilderInitialization() {
        }
        public static Builder create() {
            return new Builder();
        }

        public Builder clear() {
            // Puts roomInfo back to the nested default and clears its bit, so a cleared builder
            // builds a message with the same content as the default.
            super.clear();
            roomInfo_ = AIAssistantRoomInfoProto.getDefaultInstance();
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        public Builder clone() {
            // Builds a partial snapshot and merges it into a new builder; the roomInfo instance is
            // shared, because mergeRoomInfo on an empty builder assigns it directly.
            return create().mergeFromProto(buildPartial());
        }

        public AIAssistantStudentEnterResultProto getDefaultInstanceForType() {
            return AIAssistantStudentEnterResultProto.getDefaultInstance();
        }

        public AIAssistantStudentEnterResultProto build() {
            AIAssistantStudentEnterResultProto result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        public AIAssistantStudentEnterResultProto buildPartial() {
            // Copies roomInfo_ regardless of presence and moves only the bit to the result, so an
            // unset field stays absent on the built message.
            AIAssistantStudentEnterResultProto result = new AIAssistantStudentEnterResultProto(this);
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                to_bitField0_ |= 0x00000001;
            }
            result.roomInfo_ = roomInfo_;
            result.bitField0_ = to_bitField0_;
            return result;
        }

        @Override
        public Builder mergeFrom(AIAssistantStudentEnterResultProto other) {
            return mergeFromProto(other);
        }

        public Builder mergeFromProto(AIAssistantStudentEnterResultProto other) {
            // Returns early on the default instance by identity, since it has nothing present to
            // merge.
            if (other == AIAssistantStudentEnterResultProto.getDefaultInstance()) return this;
            if (other.hasRoomInfo()) {
                mergeRoomInfo(other.getRoomInfo());
            }
            return this;
        }

        public final boolean isInitialized() {
            return true;
        }

        /**
         * Parses a complete message and merges it in; if parsing fails, whatever was read is
         * merged in the finally block before the exception leaves.
         */
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            AIAssistantStudentEnterResultProto parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (AIAssistantStudentEnterResultProto) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeFromProto(parsedMessage);
                }
            }
            return this;
        }
        /**
         * Uses the same single presence bit as the message and is copied across in buildPartial.
         */
        public int bitField0_;

        public AIAssistantRoomInfoProto roomInfo_ = AIAssistantRoomInfoProto.getDefaultInstance();
        /**
         * <code>optional AIAssistantRoomInfoProto roomInfo = 1;</code>
         */
        public Builder mergeRoomInfo(AIAssistantRoomInfoProto value) {
            // Combines the two rooms through the nested builder only when a non-default room is
            // already present; otherwise value replaces the current one, keeping its reference.
            if (((bitField0_ & 0x00000001) == 0x00000001) &&
                    roomInfo_ != AIAssistantRoomInfoProto.getDefaultInstance()) {
                roomInfo_ =
                        AIAssistantRoomInfoProto.newBuilder(roomInfo_).mergeFrom(value).buildPartial();
            } else {
                roomInfo_ = value;
            }

            bitField0_ |= 0x00000001;
            return this;
        }
    }

    static {
        // Builds the single default instance that getDefaultInstance returns and mergeFromProto
        // compares by identity, using the noInit constructor and then initFields.
        defaultInstance = new AIAssistantStudentEnterResultProto(true);
        defaultInstance.initFields();
    }

    public static Parser<AIAssistantStudentEnterResultProto> PARSER =
            new AbstractParser<AIAssistantStudentEnterResultProto>() {
                // Each parse path constructs the message here directly from the stream; partial
                // data on failure rides on the thrown exception.
                public AIAssistantStudentEnterResultProto parsePartialFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new AIAssistantStudentEnterResultProto(input, extensionRegistry);
                }
            };

    @Override
    public Parser<AIAssistantStudentEnterResultProto> getParserForType() {
        return PARSER;
    }

}
