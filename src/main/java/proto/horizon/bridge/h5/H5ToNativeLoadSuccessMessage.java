/*
 * Holds one optional boolean, fullScreen, as a protobuf-lite message and converts it to and from
 * the wire format. A message is made in one of two ways. The nested Builder records set-bits and a
 * value, which buildPartial copies into a new instance. Otherwise the private stream constructor
 * reads it, called through the static PARSER by every parseFrom overload. One bit in bitField0_
 * records whether the field was set, and writeTo and getSerializedSize emit the field only when
 * that bit is on.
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
import java.io.InputStream;
import java.io.ObjectStreamException;

/**
 * Fields are written only by the constructors, buildPartial and the static block, so a returned
 * instance does not change afterwards and its cached size stays valid.
 */
public final class H5ToNativeLoadSuccessMessage extends
        GeneratedMessageLite implements
        MessageLiteOrBuilder {
    private H5ToNativeLoadSuccessMessage(
            GeneratedMessageLite.Builder builder) {
        super(builder);
    }

    private H5ToNativeLoadSuccessMessage(boolean noInit) {
    }

    /**
     * Shared empty message with the has-bit clear and fullScreen false; Builder.mergeFrom
     * recognises it by identity and returns at once.
     */
    private static final H5ToNativeLoadSuccessMessage defaultInstance;

    public static H5ToNativeLoadSuccessMessage getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public H5ToNativeLoadSuccessMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    /**
     * Sets the value getFullScreen reports when the field is absent; used by the parsing
     * constructor and the default instance, while builder-made messages take the value from the
     * builder.
     */
    private void initFields() {
        fullScreen_ = false;
    }

    private static final long serialVersionUID = 0L;

    public static final int FULL_SCREEN_FIELD_NUMBER = 1;
    /**
     * Bit 0x1 marks field 1 as present; an absent field is neither written nor counted in the
     * size.
     */
    private int bitField0_;

    private boolean fullScreen_;

    public boolean hasFullScreen() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    /**
     * Returns false both for an explicit false and for a field never set, so callers must ask
     * hasFullScreen to tell them apart.
     */
    public boolean getFullScreen() {
        return fullScreen_;
    }

    /**
     * -1 means not yet computed, 1 means true and 0 means false.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        // No field is required, so the first call stores 1 and every later call returns true from
        // the cache.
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
        // Computes and caches the size before any bytes are written, the order the protobuf
        // library expects around writeTo.
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            // Writes tag 8 (field 1, varint wire type) followed by one byte holding 0 or 1.
            output.writeBool(1, fullScreen_);
        }
    }

    /**
     * Stays -1 until the first getSerializedSize call; keeping it is valid because the fields
     * never change after construction.
     */
    private int memoizedSerializedSize = -1;

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            // computeBoolSize(1, v) is one tag byte plus one value byte, so a set field gives a
            // size of 2 and an unset one gives 0.
            size += CodedOutputStream.computeBoolSize(1, fullScreen_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * Each parseFrom overload hands the input to PARSER, which builds the message with the stream
     * constructor and throws InvalidProtocolBufferException on malformed input.
     */
    public static H5ToNativeLoadSuccessMessage parseFrom(
            ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static H5ToNativeLoadSuccessMessage parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static H5ToNativeLoadSuccessMessage parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static H5ToNativeLoadSuccessMessage parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static H5ToNativeLoadSuccessMessage parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static H5ToNativeLoadSuccessMessage parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then only that many bytes, so several messages can be
     * read one after another from the same stream.
     */
    public static H5ToNativeLoadSuccessMessage parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static H5ToNativeLoadSuccessMessage parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static H5ToNativeLoadSuccessMessage parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static H5ToNativeLoadSuccessMessage parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    @Override
    public Parser<H5ToNativeLoadSuccessMessage> getParserForType() {
        return PARSER;
    }

    public static Builder newBuilder() {
        return Builder.create();
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Starts from an empty builder and copies only the fields the prototype has marked as set.
     */
    public static Builder newBuilder(H5ToNativeLoadSuccessMessage prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        return newBuilder(this);
    }

    /**
     * Mutable counterpart used to assemble a message; bitField tracks which setters were called
     * and buildPartial copies it into the message's bitField0_.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder implements
            MessageLiteOrBuilder {
        /**
         * Assigning fullScreen directly without also setting bit 0x1 here leaves the field absent
         * in the built message, so it is not serialized.
         */
        public int bitField;

        public boolean fullScreen;

        public Builder() {
            super();
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
        }

        public static Builder create() {
            return new Builder();
        }

        @Override
        public Builder clear() {
            super.clear();
            fullScreen = false;
            // The bit is cleared along with the value, so a message built after clear reports
            // hasFullScreen as false.
            bitField = (bitField & ~0x00000001);
            return this;
        }

        @Override
        public Builder clone() {
            // Copies through a built message, so only fields whose bit is set reach the new
            // builder.
            return Builder.create().mergeFrom(buildPartial());
        }

        @Override
        public H5ToNativeLoadSuccessMessage getDefaultInstanceForType() {
            return getDefaultInstance();
        }

        @Override
        public H5ToNativeLoadSuccessMessage build() {
            // The message's isInitialized returns true in every case, so build never throws here
            // and behaves like buildPartial.
            H5ToNativeLoadSuccessMessage result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public H5ToNativeLoadSuccessMessage buildPartial() {
            H5ToNativeLoadSuccessMessage result = new H5ToNativeLoadSuccessMessage(
                    this);
            int from_bitField = bitField;
            int to_bitField = 0;
            // The value is copied even when its bit is clear, but writeTo and hasFullScreen then
            // ignore it.
            if (((from_bitField & 0x00000001) == 0x00000001)) {
                to_bitField |= 0x00000001;
            }
            result.fullScreen_ = fullScreen;
            result.bitField0_ = to_bitField;
            return result;
        }

        @Override
        public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
            return mergeFrom((H5ToNativeLoadSuccessMessage) other);
        }

        public Builder mergeFrom(H5ToNativeLoadSuccessMessage other) {
            // Identity shortcut only; the default instance has no bits set, so merging it would
            // change nothing anyway.
            if (other == getDefaultInstance()) {
                return this;
            }
            // Only a set field overwrites; merging a message with fullScreen absent keeps this
            // builder's value and bit.
            if (other.hasFullScreen()) {
                setFullScreen(other.getFullScreen());
            }
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            H5ToNativeLoadSuccessMessage parsedMessage = null;
            try {
                // The stream constructor runs here; on failure the exception carries whatever
                // message had been read so far.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (H5ToNativeLoadSuccessMessage) e
                        .getUnfinishedMessage();
                throw e;
            } finally {
                // Runs on success and on failure, so fields read before a parse error are merged
                // into this builder before the exception propagates.
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        public Builder setFullScreen(boolean value) {
            // Presence is marked even for false, so an explicit false is still written on the
            // wire.
            bitField |= 0x00000001;
            fullScreen = value;

            return this;
        }
    }

    static {
        // Uses the constructor that skips field setup, then sets defaults; this runs before PARSER
        // is assigned.
        defaultInstance = new H5ToNativeLoadSuccessMessage(
                true);
        defaultInstance.initFields();
    }

    /**
     * Shared by every parseFrom overload and by Builder.mergeFrom; each parsePartialFrom call
     * constructs a fresh message from the stream.
     */
    public static Parser<H5ToNativeLoadSuccessMessage> PARSER = new AbstractParser<H5ToNativeLoadSuccessMessage>() {
        @Override
        public H5ToNativeLoadSuccessMessage parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new H5ToNativeLoadSuccessMessage(
                    input,
                    extensionRegistry);
        }
    };

    private H5ToNativeLoadSuccessMessage(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Defaults are set before reading, so a field missing from the input keeps false with its
        // bit clear.
        initFields();
        boolean done = false;
        try {
            while (!done) {
                // readTag returns 0 at end of input, which case 0 turns into the end of the loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        done = true;
                        break;
                    }
                    default: {
                        // parseUnknownField skips fields this message does not know and returns
                        // false on an end-group tag, which stops the loop.
                        if (parseUnknownField(input, extensionRegistry, tag)) {
                            break;
                        }

                        done = true;
                        break;
                    }

                    // Tag 8 is field 1 with varint wire type (1 << 3 | 0); if the field appears
                    // more than once, the last value wins.
                    case 8: {
                        bitField0_ |= 0x00000001;
                        fullScreen_ = input.readBool();
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message so Builder.mergeFrom can still merge what was
            // read.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O failures are rewrapped so callers only see InvalidProtocolBufferException,
            // again carrying the partial message.
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs in every outcome, after any exception has been given the partial message.
            makeExtensionsImmutable();
        }
    }
}
