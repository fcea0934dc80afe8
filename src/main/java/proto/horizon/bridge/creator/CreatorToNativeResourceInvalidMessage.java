/*
 * Defines an immutable Protocol Buffers lite message with three optional string fields, cocosId,
 * resourceDir and publicDir, together with a mutable builder. Parsing runs through the static
 * PARSER, which calls the stream constructor; that constructor stores each field as raw bytes and
 * sets one presence bit per field. The getters turn stored values between String and ByteString on
 * demand. The builder keeps its own values and bits and copies them into a new message in
 * buildPartial through the static raw setters. writeTo and getSerializedSize emit only the fields
 * whose presence bit is set, in field-number order.
 */
package proto.horizon.bridge.creator;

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
import java.io.ObjectStreamException;
import java.io.InputStream;


public final class CreatorToNativeResourceInvalidMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /** Only sets the forwarding constructors apart; never created. */
    static final class ConstructorMarker {
    }


    /**
     * Assigned once in the static block at the end of the class. Every parseFrom overload and the
     * builder's stream mergeFrom read it.
     */
    public static Parser<CreatorToNativeResourceInvalidMessage> PARSER;

    /**
     * The wire tag for this field is (1 << 3) | 2 = 10, because wire type 2 marks a
     * length-delimited value.
     */
    public static final int COCOS_ID_FIELD_NUMBER = 1;

    /**
     * Holds either a String or a ByteString. Parsing stores bytes, the builder may pass either
     * type, and each getter swaps in the form it produces.
     */
    private Object cocosId_;

    /**
     * Decodes stored bytes as UTF-8. The String replaces the bytes only when they are valid UTF-8,
     * so invalid input keeps its original bytes for writeTo and is decoded again on each call.
     */
    public String getCocosId() {
        Object ref = cocosId_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if(bs.isValidUtf8()) {
                cocosId_ = s;
            }
            return s;
        }
    }

    /**
     * Encodes a stored String once and keeps the ByteString, so the field flips back to bytes and
     * a later getCocosId decodes it again.
     */
    public ByteString getCocosIdBytes() {
        Object ref = cocosId_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            cocosId_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }
    /**
     * Collects field values and presence bits before a message is built. Values taken from
     * messages keep whatever raw type they had.
     */
    public static final class CreatorToNativeResourceInvalidMessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
        /**
         * Bit 0x1 marks cocosId, 0x2 resourceDir and 0x4 publicDir, the same layout as the
         * message's bitField0_.
         */
        public int bitField0;
        public Object cocosId = "";
        public Object resourceDir = "";
        public Object publicDir = "";

        /**
         * Accepts only this message type. Any other GeneratedMessageLite fails the cast with
         * ClassCastException.
         */
        @Override
        public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite message) {
            return mergeFromMessage((CreatorToNativeResourceInvalidMessage) message);
        }

        public CreatorToNativeResourceInvalidMessageBuilder() {
            maybeForceBuilderInitialization();
        }

        public static CreatorToNativeResourceInvalidMessageBuilder newBuilderInstance() {
            return new CreatorToNativeResourceInvalidMessageBuilder();
        }

        public static CreatorToNativeResourceInvalidMessageBuilder createBuilder() {
            return newBuilderInstance();
        }

        private void maybeForceBuilderInitialization() {
        }

        @Override
        public CreatorToNativeResourceInvalidMessageBuilder clear() {
            super.clear();
            cocosId = "";
            bitField0 &= (~0x00000001);
            resourceDir = "";
            bitField0 &= (~0x00000002);
            publicDir = "";
            bitField0 &= (~0x00000004);
            return this;
        }

        @Override
        public CreatorToNativeResourceInvalidMessageBuilder clone() {
            CreatorToNativeResourceInvalidMessageBuilder result = newBuilderInstance();
            return result.mergeFromMessage(this.buildPartial());
        }

        @Override
        public CreatorToNativeResourceInvalidMessage getDefaultInstanceForType() {
            return CreatorToNativeResourceInvalidMessage.getDefaultInstance();
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public CreatorToNativeResourceInvalidMessage build() {
            CreatorToNativeResourceInvalidMessage result = buildPartial();
            if (!result.isInitialized()) {
                throw AbstractMessageLite.Builder.newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public CreatorToNativeResourceInvalidMessage buildPartial() {
            CreatorToNativeResourceInvalidMessage result = new CreatorToNativeResourceInvalidMessage(this, null);
            int from_bitField0 = bitField0;
            int to_bitField0 = 0;
            if (((from_bitField0 & 0x00000001) == 0x00000001)) {
                to_bitField0 |= 0x00000001;
            }
            CreatorToNativeResourceInvalidMessage.setRawCocosId(result, cocosId);
            if (((from_bitField0 & 0x00000002) == 0x00000002)) {
                to_bitField0 |= 0x00000002;
            }
            CreatorToNativeResourceInvalidMessage.setRawResourceDir(result, resourceDir);
            if (((from_bitField0 & 0x00000004) == 0x00000004)) {
                to_bitField0 |= 0x00000004;
            }
            CreatorToNativeResourceInvalidMessage.setRawPublicDir(result, publicDir);
            CreatorToNativeResourceInvalidMessage.setBitField0(result, to_bitField0);
            return result;
        }

        @Override
        public CreatorToNativeResourceInvalidMessageBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            try {
                CreatorToNativeResourceInvalidMessage message = null;
                try {
                    message = CreatorToNativeResourceInvalidMessage.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // The stream constructor attaches the partly filled message to the exception,
                    // so the fields read so far are not lost.
                    message = (CreatorToNativeResourceInvalidMessage) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (message != null) {
                        mergeFromMessage(message);
                    }
                }

                return this;
            } catch (Throwable undeclared) {
                throw sneakyThrow(undeclared);
            }
        }

        /**
         * Identity with the default instance skips all work. Otherwise each field whose bit is set
         * in other overwrites this builder's value and sets the same bit, so the last merge wins.
         * A null argument fails with NullPointerException at the first has-check.
         */
        public CreatorToNativeResourceInvalidMessageBuilder mergeFromMessage(CreatorToNativeResourceInvalidMessage other) {
            if (other == CreatorToNativeResourceInvalidMessage.getDefaultInstance()) {
                return this;
            }

            if (other.hasCocosId()) {
                bitField0 |= 0x00000001;
                // Copies the raw String or ByteString without converting it, so the builder may
                // end up holding bytes.
                cocosId = CreatorToNativeResourceInvalidMessage.rawCocosId(other);
            }

            if (other.hasResourceDir()) {
                bitField0 |= 0x00000002;
                resourceDir = CreatorToNativeResourceInvalidMessage.rawResourceDir(other);
            }

            if (other.hasPublicDir()) {
                bitField0 |= 0x00000004;
                publicDir = CreatorToNativeResourceInvalidMessage.rawPublicDir(other);
            }

            return this;
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Wire tag (2 << 3) | 2 = 18.
     */
    public static final int RESOURCE_DIR_FIELD_NUMBER = 2;

    private Object resourceDir_;

    public String getResourceDir() {
        Object ref = resourceDir_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if(bs.isValidUtf8()) {
                resourceDir_ = s;
            }
            return s;
        }
    }

    public ByteString getResourceDirBytes() {
        Object ref = resourceDir_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            resourceDir_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Wire tag (3 << 3) | 2 = 26.
     */
    public static final int PUBLIC_DIR_FIELD_NUMBER = 3;

    private Object publicDir_;

    public String getPublicDir() {
        Object ref = publicDir_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if(bs.isValidUtf8()) {
                publicDir_ = s;
            }
            return s;
        }
    }

    public ByteString getPublicDirBytes() {
        Object ref = publicDir_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            publicDir_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Presence bits for the three fields. Only parsing and setBitField0 change them.
     */
    private int bitField0_;
    /**
     * -1 means not yet checked and 1 means initialized. With no required fields the only result is
     * 1.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * -1 means not yet computed. getSerializedSize fills it on its first call and returns the
     * stored value after that.
     */
    private int memoizedSerializedSize = -1;

    /**
     * These public forwarding constructors let the anonymous PARSER and the builder reach the
     * private constructors. The marker argument is passed as null.
     */
    public CreatorToNativeResourceInvalidMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry, ConstructorMarker marker) throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    public CreatorToNativeResourceInvalidMessage(GeneratedMessageLite.Builder builder, ConstructorMarker marker) {
        this(builder);
    }

    private CreatorToNativeResourceInvalidMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        try {
            // Sets every field to "" first, so a field missing from the input reads as an empty
            // string.
            initFields();
            boolean done = false;
            try {
                // Stops on tag 0, which readTag returns at end of input, or when parseUnknownField
                // returns false for a tag that ends the message.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Tags that match no known field go to parseUnknownField instead
                                // of stopping the loop.
                                if (!parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                            }
                            case 10: {
                                // If a field appears more than once, the later value replaces the
                                // earlier one and the bit stays set.
                                bitField0_ |= 0x00000001;
                                // Keeps the raw bytes; turning them into a String waits until the
                                // getter is called.
                                cocosId_ = input.readBytes();
                                break;
                            }
                            case 18: {
                                bitField0_ |= 0x00000002;
                                resourceDir_ = input.readBytes();
                                break;
                            }
                            case 26: {
                                bitField0_ |= 0x00000004;
                                publicDir_ = input.readBytes();
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaches this partly filled message so the builder's mergeFrom can still
                        // merge what was read.
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        // Turns other I/O failures into InvalidProtocolBufferException, so callers
                        // see a single checked type.
                        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
                    }
                }
            } finally {
                // Runs even when parsing fails, so the message is finished in either case.
                makeExtensionsImmutable();
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * The raw getters and setters below move values between message and builder without any String
     * or ByteString conversion.
     */
    public static Object rawCocosId(CreatorToNativeResourceInvalidMessage message) {
        return message.cocosId_;
    }

    public static Object rawPublicDir(CreatorToNativeResourceInvalidMessage message) {
        return message.publicDir_;
    }

    public static Object rawResourceDir(CreatorToNativeResourceInvalidMessage message) {
        return message.resourceDir_;
    }

    /**
     * Replaces every presence bit at once instead of OR-ing into the old value.
     */
    public static void setBitField0(CreatorToNativeResourceInvalidMessage message, int bitField0) {
        message.bitField0_ = bitField0;
    }

    public static void setRawCocosId(CreatorToNativeResourceInvalidMessage message, Object cocosId) {
        message.cocosId_ = cocosId;
    }

    public static void setRawPublicDir(CreatorToNativeResourceInvalidMessage message, Object publicDir) {
        message.publicDir_ = publicDir;
    }

    public static void setRawResourceDir(CreatorToNativeResourceInvalidMessage message, Object resourceDir) {
        message.resourceDir_ = resourceDir;
    }

    private static final long serialVersionUID = 0L;

    private void initFields() {
        cocosId_ = "";
        resourceDir_ = "";
        publicDir_ = "";
    }

    private CreatorToNativeResourceInvalidMessage(GeneratedMessageLite.Builder builder) {
        super(builder);
    }

    /**
     * Skips builder setup. It is used only for the default instance, whose fields initFields sets
     * in the static block below.
     */
    private CreatorToNativeResourceInvalidMessage(boolean noInit) {
    }


    /**
     * Has all fields "" and no bits set. mergeFromMessage compares against it by identity.
     */
    private static final CreatorToNativeResourceInvalidMessage defaultInstance;
    static {
        defaultInstance = new CreatorToNativeResourceInvalidMessage(true);
        defaultInstance.initFields();
    }

    public static CreatorToNativeResourceInvalidMessage getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public CreatorToNativeResourceInvalidMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public Parser<CreatorToNativeResourceInvalidMessage> getParserForType() {
        return PARSER;
    }

    public boolean hasCocosId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    public boolean hasResourceDir() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    public boolean hasPublicDir() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Called first so the size cache is filled before writing, since sizes are not computed
        // again after that.
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            // The Bytes getter may replace a cached String with its ByteString encoding as a side
            // effect.
            output.writeBytes(1, getCocosIdBytes());
        }

        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeBytes(2, getResourceDirBytes());
        }

        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            output.writeBytes(3, getPublicDirBytes());
        }
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream.computeBytesSize(1, getCocosIdBytes());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream.computeBytesSize(2, getResourceDirBytes());
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            size += CodedOutputStream.computeBytesSize(3, getPublicDirBytes());
        }

        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Each parseFrom overload hands the input to PARSER, which also checks isInitialized; for this
     * type that check always passes.
     */
    public static CreatorToNativeResourceInvalidMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static CreatorToNativeResourceInvalidMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static CreatorToNativeResourceInvalidMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static CreatorToNativeResourceInvalidMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static CreatorToNativeResourceInvalidMessage parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }
    public static CreatorToNativeResourceInvalidMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then that many bytes. At a clean end of stream it returns
     * null instead of throwing.
     */
    public static CreatorToNativeResourceInvalidMessage parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input);
    }
    public static CreatorToNativeResourceInvalidMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static CreatorToNativeResourceInvalidMessage parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }
    public static CreatorToNativeResourceInvalidMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Returns a new builder with all fields "" and no bits set.
     */
    public static CreatorToNativeResourceInvalidMessageBuilder newBuilder() {
        return CreatorToNativeResourceInvalidMessageBuilder.createBuilder();
    }

    @Override
    public CreatorToNativeResourceInvalidMessageBuilder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Starts from the prototype's set fields only; its unset fields stay "" in the builder.
     */
    public static CreatorToNativeResourceInvalidMessageBuilder newBuilder(CreatorToNativeResourceInvalidMessage prototype) {
        return newBuilder().mergeFromMessage(prototype);
    }

    @Override
    public CreatorToNativeResourceInvalidMessageBuilder toBuilder() {
        return newBuilder(this);
    }

    static {
        // This static block comes after the one that creates defaultInstance, so both exist once
        // class initialization finishes.
        PARSER = new AbstractParser() {

            @Override
            public CreatorToNativeResourceInvalidMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                // The null marker selects the public forwarding constructor, which calls the
                // private parsing constructor.
                return new CreatorToNativeResourceInvalidMessage(input, extensionRegistry, null);
            }
        };
    }

    @Override
    public Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable, checked or not,
        // propagates unchanged. The RuntimeException return type lets callers write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }
}
