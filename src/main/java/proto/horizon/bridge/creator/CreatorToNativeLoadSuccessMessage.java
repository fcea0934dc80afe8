/*
 * Holds one string field, number 1, as an immutable protobuf-lite message, with a builder that
 * fills it and a parser that reads it from the wire. Parsing goes through PARSER into the stream
 * constructor, which loops over tags, keeps field 1 and hands every other tag to the superclass's
 * unknown-field handling. Building goes through the builder's buildPartial, which copies its value
 * and presence bit into a fresh message through the static setters. The field is stored as either
 * a String or a ByteString, and each getter converts it and writes the converted form back.
 * Serialized size and initialization state are computed once and cached.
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
import java.io.InputStream;
import java.io.ObjectStreamException;

/**
 * parseUnknownField, makeExtensionsImmutable and writeReplace, used below, all come from the
 * GeneratedMessageLite superclass.
 */
public final class CreatorToNativeLoadSuccessMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /** Only sets the forwarding constructors apart; never created. */
    static final class InternalCtorMarkerLoad {
    }

    /**
     * AbstractParser supplies the byte-array, ByteString, stream and delimited entry points and
     * routes each one through this single override.
     */
    public static Parser<CreatorToNativeLoadSuccessMessage> PARSER = new AbstractParser() {
    
        @Override
        public CreatorToNativeLoadSuccessMessage parsePartialFrom(CodedInputStream stream, ExtensionRegistryLite lite) throws InvalidProtocolBufferException {
            // Null for the marker only selects the forwarding constructor; the value is never
            // read.
            return new CreatorToNativeLoadSuccessMessage(stream, lite, null);
        }
    };
    /**
     * Must agree with the tag 10 test in the parse loop and the field number passed to
     * computeBytesSize and writeBytes.
     */
    public static final int COCOS_ID_FIELD_NUMBER = 1;
    /**
     * Bit 0 records whether cocosId was set, on the wire or in the builder; hasCocosId,
     * getSerializedSize and writeTo all test it, so a value stored while the bit is clear is
     * neither reported nor written.
     */
    private int bitField0_;
    /**
     * Built with the no-init constructor and filled in by the static block; its bit field stays 0,
     * so it reports no cocosId and serializes to zero bytes.
     */
    private static final CreatorToNativeLoadSuccessMessage defaultInstance = new CreatorToNativeLoadSuccessMessage(true);
    /**
     * Holds either a String or a ByteString; each getter converts to its own form and stores that
     * form back here.
     */
    private Object cocosId_;
    /**
     * -1 means not yet computed; isInitialized sets it to 1 on first call.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * -1 means not yet computed; the first getSerializedSize call stores the size here, so the
     * field and its bit must not change after that call.
     */
    private int memoizedSerializedSize = -1;
    private static final long serialVersionUID = 0L;

    static {
        // Runs after the defaultInstance initializer, giving the shared default an empty-string
        // cocosId rather than null.
        defaultInstance.initFields();
    }

    /**
     * Lets the nested builder create a message; the marker argument is ignored.
     */
    public CreatorToNativeLoadSuccessMessage(GeneratedMessageLite.Builder builder, InternalCtorMarkerLoad marker) {
        this(builder);
    }

    /**
     * Used by buildPartial to copy the builder's presence bit into a fresh message before anything
     * reads it.
     */
    public static void setBitField0(CreatorToNativeLoadSuccessMessage message, int bitField0) {
        message.bitField0_ = bitField0;
    }

    /**
     * Stores the value as given, String or ByteString, with no conversion or UTF-8 check.
     */
    public static void setRawCocosId(CreatorToNativeLoadSuccessMessage message, Object cocosId) {
        message.cocosId_ = cocosId;
    }

    /**
     * Returns the stored form unchanged, so merging keeps whichever representation the source
     * held.
     */
    public static Object getRawCocosId(CreatorToNativeLoadSuccessMessage message) {
        return message.cocosId_;
    }

    public CreatorToNativeLoadSuccessMessage(CodedInputStream stream, ExtensionRegistryLite lite, InternalCtorMarkerLoad marker) throws InvalidProtocolBufferException {
        this(stream, lite);
    }

    /**
     * Each call returns a new builder with cocosId "" and its presence bit clear.
     */
    public static CreatorToNativeLoadSuccessBuilder newBuilder() {
        return CreatorToNativeLoadSuccessBuilder.newInstance();
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes as one message, so several
     * messages can be read one after another from one stream.
     */
    public static CreatorToNativeLoadSuccessMessage parseDelimitedFrom(InputStream stream) throws InvalidProtocolBufferException {
        return CreatorToNativeLoadSuccessMessage.PARSER.parseDelimitedFrom(stream);
    }

    public static CreatorToNativeLoadSuccessMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return CreatorToNativeLoadSuccessMessage.PARSER.parseFrom(data);
    }

    @Override
    public CreatorToNativeLoadSuccessMessage getDefaultInstanceForType() {
        return CreatorToNativeLoadSuccessMessage.defaultInstance;
    }

    public static CreatorToNativeLoadSuccessMessage getDefaultInstance() {
        return CreatorToNativeLoadSuccessMessage.defaultInstance;
    }

    /**
     * Seeds a new builder from an existing message; if that message is the default instance, the
     * builder stays empty.
     */
    public static CreatorToNativeLoadSuccessBuilder newBuilder(CreatorToNativeLoadSuccessMessage message) {
        return CreatorToNativeLoadSuccessMessage.newBuilder().mergeFrom(message);
    }

    public static CreatorToNativeLoadSuccessMessage parseDelimitedFrom(InputStream stream, ExtensionRegistryLite lite) throws InvalidProtocolBufferException {
        return CreatorToNativeLoadSuccessMessage.PARSER.parseDelimitedFrom(stream, lite);
    }

    public static CreatorToNativeLoadSuccessMessage parseFrom(ByteString data, ExtensionRegistryLite lite) throws InvalidProtocolBufferException {
        return CreatorToNativeLoadSuccessMessage.PARSER.parseFrom(data, lite);
    }

    @Override
    public CreatorToNativeLoadSuccessBuilder newBuilderForType() {
        return CreatorToNativeLoadSuccessMessage.newBuilder();
    }

    @Override
    public CreatorToNativeLoadSuccessBuilder toBuilder() {
        return CreatorToNativeLoadSuccessMessage.newBuilder(this);
    }

    /**
     * Reached only through the marker constructor; the fields are set afterwards by buildPartial's
     * static setters.
     */
    private CreatorToNativeLoadSuccessMessage(GeneratedMessageLite.Builder builder) {
        super(builder);
    }

    public static CreatorToNativeLoadSuccessMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return CreatorToNativeLoadSuccessMessage.PARSER.parseFrom(data);
    }

    /**
     * The flag is ignored; it only gives the default instance a constructor that skips initFields,
     * which the static block then calls.
     */
    private CreatorToNativeLoadSuccessMessage(boolean noInit) {
        super();
    }

    public static CreatorToNativeLoadSuccessMessage parseFrom(byte[] data, ExtensionRegistryLite lite) throws InvalidProtocolBufferException {
        return CreatorToNativeLoadSuccessMessage.PARSER.parseFrom(data, lite);
    }

    /**
     * Each pass reads one tag. Tag 0 means end of input, and a tag the unknown-field handler
     * refuses, such as an end-group tag, also ends the loop.
     */
    private CreatorToNativeLoadSuccessMessage(CodedInputStream stream, ExtensionRegistryLite lite) throws InvalidProtocolBufferException {
        try {
            // Sets cocosId to "" first, so a message whose bytes lack field 1 still returns an
            // empty string rather than null.
            this.initFields();
            int done = 0;
            while (done == 0) {
                try {
                    try {
                        int tag = stream.readTag();
                        if (tag != 0) {
                            // 10 is field number 1 shifted left three bits, combined with wire
                            // type 2 (length-delimited): (1 << 3) | 2 = 10. Field 1 arriving with
                            // any other wire type takes the unknown-field path instead.
                            if (tag == 10) {
                                this.bitField0_ |= 1;
                                // Keeps the raw bytes without UTF-8 validation; the getters
                                // convert them later. If field 1 appears twice, the later value
                                // replaces the earlier one.
                                this.cocosId_ = stream.readBytes();
                                continue;
                            }
                            // Stores fields with other tags so they stay with the message; a false
                            // return means the tag ends the message, which falls through to done.
                            if (this.parseUnknownField(stream, lite, tag)) {
                                continue;
                            }
                        }
                        done = 1;
                    } catch (InvalidProtocolBufferException e) {
                        // Attaches the partly read message so the builder's stream mergeFrom can
                        // keep the fields read before the error.
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        // Wraps plain I/O failures in the protobuf exception type, again carrying
                        // the partial message.
                        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
                    }
                } catch (Throwable e) {
                    // Also runs on the failure path, so the partial message attached to the
                    // exception ends in the same state as a fully parsed one.
                    this.makeExtensionsImmutable();
                    throw e;
                }
            }
            this.makeExtensionsImmutable();
        } catch (Throwable thrown) {
            // The inner catch rethrows a variable typed Throwable, which this constructor's throws
            // clause cannot declare; it passes through unchanged.
            throw sneakyThrow(thrown);
        }
    }

    public static CreatorToNativeLoadSuccessMessage parseFrom(InputStream stream) throws InvalidProtocolBufferException {
        return CreatorToNativeLoadSuccessMessage.PARSER.parseFrom(stream);
    }

    public static CreatorToNativeLoadSuccessMessage parseFrom(InputStream stream, ExtensionRegistryLite lite) throws InvalidProtocolBufferException {
        return CreatorToNativeLoadSuccessMessage.PARSER.parseFrom(stream, lite);
    }

    public static CreatorToNativeLoadSuccessMessage parseFrom(CodedInputStream stream) throws InvalidProtocolBufferException {
        return CreatorToNativeLoadSuccessMessage.PARSER.parseFrom(stream);
    }

    public static CreatorToNativeLoadSuccessMessage parseFrom(CodedInputStream stream, ExtensionRegistryLite lite) throws InvalidProtocolBufferException {
        return CreatorToNativeLoadSuccessMessage.PARSER.parseFrom(stream, lite);
    }

    private void initFields() {
        this.cocosId_ = "";
    }

    /**
     * For a ByteString holding valid UTF-8, the decoded String replaces it, so later calls skip
     * decoding. Invalid bytes are decoded with replacement characters on every call, and the bytes
     * stay stored, so re-serializing writes the original bytes.
     */
    public String getCocosId() {
        Object value = this.cocosId_;
        if((value instanceof String)) {
            return (String) value;
        }

        ByteString bytes = (ByteString) value;
        String text = bytes.toStringUtf8();
        if(bytes.isValidUtf8()) {
            this.cocosId_ = text;
        }

        return text;
    }

    /**
     * Encodes a String once and stores the ByteString, so repeated size and write calls reuse the
     * same bytes.
     */
    public ByteString getCocosIdBytes() {
        Object value = this.cocosId_;
        if((value instanceof String)) {
            ByteString bytes = ByteString.copyFromUtf8((String) value);
            this.cocosId_ = bytes;
            return bytes;
        }

        return (ByteString) value;
    }

    @Override
    public Parser<CreatorToNativeLoadSuccessMessage> getParserForType() {
        return CreatorToNativeLoadSuccessMessage.PARSER;
    }

    /**
     * Field 1 costs one tag byte, a varint length and the bytes themselves; a three-byte cocosId
     * gives 1 + 1 + 3 = 5. An unset field costs 0.
     */
    @Override
    public int getSerializedSize() {
        int size;
        int cached = this.memoizedSerializedSize;
        if(cached != -1) {
            return cached;
        }

        if((this.bitField0_ & 1) == 1) {
            size = CodedOutputStream.computeBytesSize(1, this.getCocosIdBytes()) + 0;
        }
        else {
            size = 0;
        }

        // Later calls return this value without reading the field again.
        this.memoizedSerializedSize = size;
        return size;
    }

    public boolean hasCocosId() {
        return (this.bitField0_ & 1) == 1;
    }

    @Override
    public final boolean isInitialized() {
        byte cached = this.memoizedIsInitialized;
        if(cached != -1) {
            return cached == 1;
        }

        // There are no required fields, so the answer is always true and is cached as 1.
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * Writes field 1 only when its bit is set; a set but empty cocosId still writes a tag and a
     * zero length, 2 bytes in all.
     */
    @Override
    public void writeTo(CodedOutputStream stream) throws IOException {
        // Computing the size first fills the size cache and turns a String cocosId into its
        // ByteString form before it is written.
        this.getSerializedSize();
        if((this.bitField0_ & 1) == 1) {
            stream.writeBytes(1, this.getCocosIdBytes());
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Mutable counterpart of the message; its public fields mirror bitField0_ and cocosId_, and
     * buildPartial copies them without resetting the builder.
     */
    public static final class CreatorToNativeLoadSuccessBuilder extends
    GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
        /**
         * Bit 0 is set by mergeFrom when the source has cocosId and cleared by clear.
         */
        public int bitField;
        public Object cocosId;

        /**
         * Casts to this message type, so any other message class throws ClassCastException.
         */
        @Override
        public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite message) {
            return this.mergeFrom(((CreatorToNativeLoadSuccessMessage)message));
        }

        /**
         * Starts with cocosId "" so a message built without the field still returns an empty
         * string.
         */
        public CreatorToNativeLoadSuccessBuilder() {
            super();
            this.cocosId = "";
            this.maybeForceBuilderInitialization();
        }

        public static CreatorToNativeLoadSuccessBuilder newInstance() {
            return CreatorToNativeLoadSuccessBuilder.create();
        }

        public static CreatorToNativeLoadSuccessBuilder create() {
            return new CreatorToNativeLoadSuccessBuilder();
        }

        private void maybeForceBuilderInitialization() {
        }

        @Override
        public CreatorToNativeLoadSuccessMessage build() {
            CreatorToNativeLoadSuccessMessage message = this.buildPartial();
            if(message.isInitialized()) {
                return message;
            }

            throw AbstractMessageLite.Builder.newUninitializedMessageException(message);
        }

        @Override
        public CreatorToNativeLoadSuccessMessage buildPartial() {
            // The message and this builder end up sharing one cocosId object; both possible types,
            // String and ByteString, are immutable.
            CreatorToNativeLoadSuccessMessage message = new CreatorToNativeLoadSuccessMessage(this, null);
            // Reduces the builder's bits to bit 0 alone, so the message's bit field is either 1 or
            // 0.
            int bits = 1;
            if((this.bitField & 1) != 1) {
                bits = 0;
            }

            // Both setters run before the message is returned, so no size has been cached yet.
            CreatorToNativeLoadSuccessMessage.setRawCocosId(message, this.cocosId);
            CreatorToNativeLoadSuccessMessage.setBitField0(message, bits);
            return message;
        }

        @Override
        public CreatorToNativeLoadSuccessBuilder clear() {
            super.clear();
            this.cocosId = "";
            // -2 is all ones except bit 0, so this clears only the cocosId presence bit.
            this.bitField &= -2;
            return this;
        }

        @Override
        public CreatorToNativeLoadSuccessBuilder clone() {
            // Round-trips through a built message, so the copy gets cocosId only if its bit is
            // set.
            return CreatorToNativeLoadSuccessBuilder.create().mergeFrom(this.buildPartial());
        }

        @Override
        public CreatorToNativeLoadSuccessMessage getDefaultInstanceForType() {
            return CreatorToNativeLoadSuccessMessage.getDefaultInstance();
        }

        @Override
        public CreatorToNativeLoadSuccessBuilder mergeFrom(CodedInputStream stream, ExtensionRegistryLite lite) throws IOException {
            try {
                CreatorToNativeLoadSuccessMessage unfinished = null;
                CreatorToNativeLoadSuccessMessage parsed;
                try {
                    try {
                        parsed = CreatorToNativeLoadSuccessMessage.PARSER.parsePartialFrom(stream, lite);
                    } catch (InvalidProtocolBufferException e) {
                        // Captures the fields read before the failure; they are merged into this
                        // builder before the exception is rethrown, so the builder keeps partial
                        // data.
                        unfinished = (CreatorToNativeLoadSuccessMessage) e.getUnfinishedMessage();
                        throw e;
                    }
                } catch (Throwable e) {
                    if(unfinished != null) {
                        this.mergeFrom(unfinished);
                    }

                    throw e;
                }

                if(parsed != null) {
                    this.mergeFrom(parsed);
                }

                return this;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        /**
         * A set cocosId in the source overwrites this builder's value; an unset one leaves it as
         * it was.
         */
        public CreatorToNativeLoadSuccessBuilder mergeFrom(CreatorToNativeLoadSuccessMessage message) {
            // Identity check: the default instance has no set fields, so merging it would change
            // nothing.
            if(message == CreatorToNativeLoadSuccessMessage.getDefaultInstance()) {
                return this;
            }

            if(message.hasCocosId()) {
                this.bitField |= 1;
                this.cocosId = CreatorToNativeLoadSuccessMessage.getRawCocosId(message);
            }

            return this;
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

}
