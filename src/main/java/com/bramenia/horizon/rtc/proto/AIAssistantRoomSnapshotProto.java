/*
 * Holds an immutable protobuf-lite message with two optional fields, a bool reset under field
 * number 1 and a nested AIAssistantRoomInfoProto roomInfo under field number 2, together with its
 * Builder and PARSER. Incoming bytes pass from the static parseFrom and parseDelimitedFrom methods
 * to PARSER, which runs the private stream constructor. Messages made in code go through
 * Builder.setReset, Builder.mergeRoomInfo and buildPartial. In both the message and the builder,
 * bitField0_ records presence (bit 0x1 for reset, 0x2 for roomInfo), and only present fields are
 * sized and written. The shared default instance stands in for an unset roomInfo and lets merging
 * skip empty input by an identity check.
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
 * Protobuf type {@code AIAssistantRoomSnapshotProto}
 */
public final class AIAssistantRoomSnapshotProto extends
        GeneratedMessageLite implements
        MessageLiteOrBuilder {
    // Use AIAssistantRoomSnapshotProto.newBuilder() to construct.
    private AIAssistantRoomSnapshotProto(GeneratedMessageLite.Builder builder) {
        // Used only by Builder.buildPartial, which then assigns the field values and presence bits
        // directly on the new object.
        super(builder);
    }
    /**
     * Skips initFields so the static initializer can create the default instance and fill in its
     * defaults itself.
     */
    private AIAssistantRoomSnapshotProto(boolean noInit) {}

    /**
     * Shared empty message with no presence bits set, reset false and roomInfo at the nested
     * default; assigned once in the static block.
     */
    private static final AIAssistantRoomSnapshotProto defaultInstance;
    public static AIAssistantRoomSnapshotProto getDefaultInstance() {
        return defaultInstance;
    }

    public AIAssistantRoomSnapshotProto getDefaultInstanceForType() {
        return defaultInstance;
    }

    /**
     * Parses one message: initFields first gives every field its default, then tags are read until
     * end of input (tag 0) or until parseUnknownField returns false on an end-group tag.
     */
    private AIAssistantRoomSnapshotProto(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        initFields();
        try {
            boolean done = false;
            while (!done) {
                // A tag is the field number shifted left three bits plus the wire type, so 8 is
                // field 1 as a varint (1<<3|0) and 18 is field 2 as a length-delimited message
                // (2<<3|2).
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // Any other field number, or a known number with an unexpected wire type,
                        // is handed to the base class instead of failing the parse.
                        if (!parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 8: {
                        bitField0_ |= 0x00000001;
                        reset_ = input.readBool();
                        break;
                    }
                    case 18: {
                        AIAssistantRoomInfoProto.Builder subBuilder = null;
                        // If roomInfo already appeared earlier in the same input, the new
                        // occurrence is merged into the earlier one instead of replacing it,
                        // following protobuf's rule for a singular message field seen twice.
                        if (((bitField0_ & 0x00000002) == 0x00000002)) {
                            subBuilder = roomInfo_.toBuilder();
                        }
                        roomInfo_ = input.readMessage(AIAssistantRoomInfoProto.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(roomInfo_);
                            roomInfo_ = subBuilder.buildPartial();
                        }
                        bitField0_ |= 0x00000002;
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the fields read so far to the exception, so Builder.mergeFrom can still
            // merge them before rethrowing.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Plain I/O failures are rewrapped so callers only ever see
            // InvalidProtocolBufferException, which again carries the partial message.
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            makeExtensionsImmutable();
        }
    }

    /**
     * Presence bits; the getters alone cannot tell an explicit false or an empty room from a field
     * that was never set.
     */
    private int bitField0_;
    public static final int RESET_FIELD_NUMBER = 1;
    private boolean reset_;
    /**
     * <code>optional bool reset = 1;</code>
     */
    public boolean hasReset() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional bool reset = 1;</code>
     */
    public boolean getReset() {
        return reset_;
    }

    public static final int ROOMINFO_FIELD_NUMBER = 2;
    private AIAssistantRoomInfoProto roomInfo_;
    /**
     * <code>optional AIAssistantRoomInfoProto roomInfo = 2;</code>
     */
    public boolean hasRoomInfo() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional AIAssistantRoomInfoProto roomInfo = 2;</code>
     */
    public AIAssistantRoomInfoProto getRoomInfo() {
        // Returns the nested default instance when the field was never set, because initFields
        // assigns it before parsing.
        return roomInfo_;
    }

    private void initFields() {
        reset_ = false;
        roomInfo_ = AIAssistantRoomInfoProto.getDefaultInstance();
    }
    private byte memoizedIsInitialized = -1;
    /**
     * No required fields are checked, so the first call caches 1 and every later call returns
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
        // Computes and caches this message's size first, and computeMessageSize also caches
        // roomInfo's size, which the length prefix written by writeMessage needs.
        getSerializedSize();
        // Only fields whose presence bit is set are written, so a reset explicitly set to false is
        // still sent while an unset one is omitted.
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeBool(1, reset_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeMessage(2, roomInfo_);
        }
    }

    private int memoizedSerializedSize = -1;
    /**
     * The value -1 means not yet computed. Example: reset present costs 2 bytes (tag and value),
     * and a 5-byte roomInfo costs 7 (tag, one length byte, body), so the total is 9.
     */
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
                    .computeBoolSize(1, reset_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
                    .computeMessageSize(2, roomInfo_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    public Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public static AIAssistantRoomSnapshotProto parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        // Each parseFrom overload delegates to PARSER; AbstractParser calls parsePartialFrom and
        // then checks isInitialized, which always passes here.
        return PARSER.parseFrom(data);
    }
    public static AIAssistantRoomSnapshotProto parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static AIAssistantRoomSnapshotProto parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static AIAssistantRoomSnapshotProto parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static AIAssistantRoomSnapshotProto parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }
    public static AIAssistantRoomSnapshotProto parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }
    public static AIAssistantRoomSnapshotProto parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        // Reads a varint length prefix before the body, so several messages can be read one after
        // another from one stream.
        return PARSER.parseDelimitedFrom(input);
    }
    public static AIAssistantRoomSnapshotProto parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static AIAssistantRoomSnapshotProto parseFrom(CodedInputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }
    public static AIAssistantRoomSnapshotProto parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(AIAssistantRoomSnapshotProto prototype) {
        // Copies only the fields present in prototype; passing the default instance returns an
        // empty builder.
        return newBuilder().mergeFromProto(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code AIAssistantRoomSnapshotProto}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    AIAssistantRoomSnapshotProto, Builder>
            implements
            MessageLiteOrBuilder {
        // Construct using AIAssistantRoomSnapshotProto.newBuilder()
        public Builder() {
            maybeForceBuilderInitialization();
        }

        /**
         * Empty hook, because no nested field builders need setting up.
         */
        private void maybeForceBuilderInitialization() {
        }
        public static Builder create() {
            return new Builder();
        }

        public Builder clear() {
            // Restores both fields to their defaults and drops both presence bits, so a cleared
            // builder builds a message with the same content as the default.
            super.clear();
            reset_ = false;
            bitField0_ = (bitField0_ & ~0x00000001);
            roomInfo_ = AIAssistantRoomInfoProto.getDefaultInstance();
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }

        public Builder clone() {
            // Snapshots the current state with buildPartial and merges it into a fresh builder;
            // the roomInfo object is shared by reference, because mergeRoomInfo on an empty
            // builder just assigns it.
            return create().mergeFromProto(buildPartial());
        }

        public AIAssistantRoomSnapshotProto getDefaultInstanceForType() {
            return AIAssistantRoomSnapshotProto.getDefaultInstance();
        }

        public AIAssistantRoomSnapshotProto build() {
            AIAssistantRoomSnapshotProto result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Skips the initialization check, copying values and moving the builder's bits into the
         * result's own bitField0_; reset_ is copied even when unset, but hasReset on the result
         * then stays false.
         */
        public AIAssistantRoomSnapshotProto buildPartial() {
            AIAssistantRoomSnapshotProto result = new AIAssistantRoomSnapshotProto(this);
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                to_bitField0_ |= 0x00000001;
            }
            result.reset_ = reset_;
            if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                to_bitField0_ |= 0x00000002;
            }
            result.roomInfo_ = roomInfo_;
            result.bitField0_ = to_bitField0_;
            return result;
        }

        @Override
        public Builder mergeFrom(AIAssistantRoomSnapshotProto other) {
            return mergeFromProto(other);
        }

        public Builder mergeFromProto(AIAssistantRoomSnapshotProto other) {
            // The default instance has no bits set, so merging it would change nothing.
            if (other == AIAssistantRoomSnapshotProto.getDefaultInstance()) return this;
            // A present reset in other overwrites this builder's value, while a present roomInfo
            // is combined through mergeRoomInfo.
            if (other.hasReset()) {
                setReset(other.getReset());
            }
            if (other.hasRoomInfo()) {
                mergeRoomInfo(other.getRoomInfo());
            }
            return this;
        }

        public final boolean isInitialized() {
            return true;
        }

        /**
         * Parses a whole message, then merges it into this builder; on a parse error the fields
         * read before the failure are still merged in the finally block, and the exception is
         * rethrown.
         */
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            AIAssistantRoomSnapshotProto parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (AIAssistantRoomSnapshotProto) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeFromProto(parsedMessage);
                }
            }
            return this;
        }
        /**
         * Same bit layout as the message's bitField0_, copied across in buildPartial.
         */
        public int bitField0_;

        public boolean reset_ ;
        /**
         * <code>optional bool reset = 1;</code>
         */
        public Builder setReset(boolean value) {
            // Marks reset present so it survives buildPartial and is serialized even when value is
            // false.
            bitField0_ |= 0x00000001;
            reset_ = value;

            return this;
        }

        public AIAssistantRoomInfoProto roomInfo_ = AIAssistantRoomInfoProto.getDefaultInstance();
        /**
         * <code>optional AIAssistantRoomInfoProto roomInfo = 2;</code>
         */
        public Builder mergeRoomInfo(AIAssistantRoomInfoProto value) {
            // Merges field by field only when a non-default roomInfo is already present; otherwise
            // value replaces it outright, so the first merge into an empty builder keeps value's
            // reference.
            if (((bitField0_ & 0x00000002) == 0x00000002) &&
                    roomInfo_ != AIAssistantRoomInfoProto.getDefaultInstance()) {
                roomInfo_ =
                        AIAssistantRoomInfoProto.newBuilder(roomInfo_).mergeFrom(value).buildPartial();
            } else {
                roomInfo_ = value;
            }

            bitField0_ |= 0x00000002;
            return this;
        }
    }

    static {
        // Creates the single default instance returned by getDefaultInstance and compared by
        // identity in mergeFromProto, using the noInit constructor followed by initFields.
        defaultInstance = new AIAssistantRoomSnapshotProto(true);
        defaultInstance.initFields();
    }

    public static Parser<AIAssistantRoomSnapshotProto> PARSER =
            new AbstractParser<AIAssistantRoomSnapshotProto>() {
                // Each parse path ends here, constructing a message straight from the stream; on
                // failure the partial message travels on the exception.
                public AIAssistantRoomSnapshotProto parsePartialFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new AIAssistantRoomSnapshotProto(input, extensionRegistry);
                }
            };

    @Override
    public Parser<AIAssistantRoomSnapshotProto> getParserForType() {
        return PARSER;
    }

}
