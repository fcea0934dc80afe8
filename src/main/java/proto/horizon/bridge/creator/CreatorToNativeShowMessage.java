/*
 * Wraps one string field, number 1, in an immutable protobuf-lite message with a matching builder
 * and a parser. Bytes enter through PARSER, whose override runs the stream constructor; it keeps
 * field 1 as raw bytes and passes other tags to the superclass's unknown-field handling. The
 * builder copies its value and a presence bit into a new message through the static setters in
 * buildPartial. The stored field switches between String and ByteString as the getters are called,
 * and the encoded size and initialization result are cached after first use.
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

public final class CreatorToNativeShowMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /** Only sets the forwarding constructors apart; never created. */
    static final class InternalCtorMarkerShow {
    }

    /**
     * Every static parseFrom and parseDelimitedFrom below delegates here; AbstractParser turns
     * each input kind into a CodedInputStream call on this override.
     */
    public static Parser<CreatorToNativeShowMessage> PARSER = new AbstractParser() {
    
        @Override
        public CreatorToNativeShowMessage parsePartialFrom(CodedInputStream stream, ExtensionRegistryLite lite) throws InvalidProtocolBufferException {
            return new CreatorToNativeShowMessage(stream, lite, null);
        }
    };
    /**
     * Ties together the tag 10 test in the parse loop and the field number used when sizing and
     * writing.
     */
    public static final int COCOS_ID_FIELD_NUMBER = 1;
    /**
     * Only bit 0 is used: it is set when cocosId was read or built in, and it alone decides
     * whether hasCocosId is true and whether the field is written.
     */
    private int bitField0_;
    /**
     * The shared empty message; its bits stay 0 and the static block gives it an empty cocosId.
     */
    private static final CreatorToNativeShowMessage defaultInstance = new CreatorToNativeShowMessage(true);
    /**
     * Either a String or a ByteString at any moment; whichever getter runs last decides which.
     */
    private Object cocosId_;
    private byte memoizedIsInitialized = -1;
    /**
     * Holds -1 until the first getSerializedSize call, after which the cached size is returned
     * even if the field changes.
     */
    private int memoizedSerializedSize = -1;
    private static final long serialVersionUID = 0L;

    static {
        defaultInstance.initFields();
    }

    /**
     * The marker only distinguishes this public constructor from the private one it forwards to.
     */
    public CreatorToNativeShowMessage(GeneratedMessageLite.Builder builder, InternalCtorMarkerShow marker) {
        this(builder);
    }

    /**
     * Called by the builder right after construction; writing it later would not update a size
     * already cached.
     */
    public static void setBitField0(CreatorToNativeShowMessage message, int bitField0) {
        message.bitField0_ = bitField0;
    }

    /**
     * No conversion happens here; buildPartial passes the builder's object straight through.
     */
    public static void setRawCocosId(CreatorToNativeShowMessage message, Object cocosId) {
        message.cocosId_ = cocosId;
    }

    /**
     * Gives mergeFrom the stored object without forcing a String or ByteString conversion.
     */
    public static Object getRawCocosId(CreatorToNativeShowMessage message) {
        return message.cocosId_;
    }

    public CreatorToNativeShowMessage(CodedInputStream stream, ExtensionRegistryLite lite, InternalCtorMarkerShow marker) throws InvalidProtocolBufferException {
        this(stream, lite);
    }

    public static CreatorToNativeShowBuilder newBuilder() {
        return CreatorToNativeShowBuilder.newInstance();
    }

    /**
     * Expects a varint length before the message bytes, the form written by a delimited writer.
     */
    public static CreatorToNativeShowMessage parseDelimitedFrom(InputStream stream) throws InvalidProtocolBufferException {
        return CreatorToNativeShowMessage.PARSER.parseDelimitedFrom(stream);
    }

    public static CreatorToNativeShowMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return CreatorToNativeShowMessage.PARSER.parseFrom(data);
    }

    @Override
    public CreatorToNativeShowMessage getDefaultInstanceForType() {
        return CreatorToNativeShowMessage.defaultInstance;
    }

    public static CreatorToNativeShowMessage getDefaultInstance() {
        return CreatorToNativeShowMessage.defaultInstance;
    }

    /**
     * Equivalent to a fresh builder followed by mergeFrom(message).
     */
    public static CreatorToNativeShowBuilder newBuilder(CreatorToNativeShowMessage message) {
        return CreatorToNativeShowMessage.newBuilder().mergeFrom(message);
    }

    public static CreatorToNativeShowMessage parseDelimitedFrom(InputStream stream, ExtensionRegistryLite lite) throws InvalidProtocolBufferException {
        return CreatorToNativeShowMessage.PARSER.parseDelimitedFrom(stream, lite);
    }

    public static CreatorToNativeShowMessage parseFrom(ByteString data, ExtensionRegistryLite lite) throws InvalidProtocolBufferException {
        return CreatorToNativeShowMessage.PARSER.parseFrom(data, lite);
    }

    @Override
    public CreatorToNativeShowBuilder newBuilderForType() {
        return CreatorToNativeShowMessage.newBuilder();
    }

    @Override
    public CreatorToNativeShowBuilder toBuilder() {
        return CreatorToNativeShowMessage.newBuilder(this);
    }

    private CreatorToNativeShowMessage(GeneratedMessageLite.Builder builder) {
        super(builder);
    }

    public static CreatorToNativeShowMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return CreatorToNativeShowMessage.PARSER.parseFrom(data);
    }

    /**
     * Skips initFields so the static block can initialize the default instance after its field has
     * been assigned.
     */
    private CreatorToNativeShowMessage(boolean noInit) {
        super();
    }

    public static CreatorToNativeShowMessage parseFrom(byte[] data, ExtensionRegistryLite lite) throws InvalidProtocolBufferException {
        return CreatorToNativeShowMessage.PARSER.parseFrom(data, lite);
    }

    /**
     * Loops over tags until end of input or a tag that closes the message; any error carries the
     * partly read message with it.
     */
    private CreatorToNativeShowMessage(CodedInputStream stream, ExtensionRegistryLite lite) throws InvalidProtocolBufferException {
        try {
            // Without this, a message whose bytes lack field 1 would hold null and getCocosId
            // would fail its ByteString cast.
            this.initFields();
            int done = 0;
            while (done == 0) {
                try {
                    try {
                        int tag = stream.readTag();
                        if (tag != 0) {
                            // Tag 10 decodes as field 1 with wire type 2: (1 << 3) | 2. A field 1
                            // sent with a different wire type is kept as an unknown field instead.
                            if (tag == 10) {
                                this.bitField0_ |= 1;
                                // A repeated field 1 simply overwrites the earlier bytes; the
                                // presence bit is already set.
                                this.cocosId_ = stream.readBytes();
                                continue;
                            }
                            // A false return comes from a tag that closes the message and stops
                            // the loop like tag 0.
                            if (this.parseUnknownField(stream, lite, tag)) {
                                continue;
                            }
                        }
                        done = 1;
                    } catch (InvalidProtocolBufferException e) {
                        // setUnfinishedMessage lets the builder merge the fields read so far
                        // before the error propagates.
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
                    }
                } catch (Throwable e) {
                    // Run before rethrowing, so a partial message handed out through the exception
                    // is in its final state.
                    this.makeExtensionsImmutable();
                    throw e;
                }
            }
            this.makeExtensionsImmutable();
        } catch (Throwable thrown) {
            // Hands on the Throwable caught above without the constructor having to declare it.
            throw sneakyThrow(thrown);
        }
    }

    public static CreatorToNativeShowMessage parseFrom(InputStream stream) throws InvalidProtocolBufferException {
        return CreatorToNativeShowMessage.PARSER.parseFrom(stream);
    }

    public static CreatorToNativeShowMessage parseFrom(InputStream stream, ExtensionRegistryLite lite) throws InvalidProtocolBufferException {
        return CreatorToNativeShowMessage.PARSER.parseFrom(stream, lite);
    }

    public static CreatorToNativeShowMessage parseFrom(CodedInputStream stream) throws InvalidProtocolBufferException {
        return CreatorToNativeShowMessage.PARSER.parseFrom(stream);
    }

    public static CreatorToNativeShowMessage parseFrom(CodedInputStream stream, ExtensionRegistryLite lite) throws InvalidProtocolBufferException {
        return CreatorToNativeShowMessage.PARSER.parseFrom(stream, lite);
    }

    private void initFields() {
        this.cocosId_ = "";
    }

    /**
     * A ByteString is decoded on first call; when its bytes are valid UTF-8 the String replaces
     * it, otherwise it stays and each call decodes again.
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
     * The reverse of getCocosId: a String is encoded to UTF-8 once and the ByteString kept in its
     * place.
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
    public Parser<CreatorToNativeShowMessage> getParserForType() {
        return CreatorToNativeShowMessage.PARSER;
    }

    /**
     * Example: a two-byte cocosId costs tag 1 + length 1 + data 2 = 4 bytes; with the bit clear
     * the size is 0.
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

        this.memoizedSerializedSize = size;
        return size;
    }

    public boolean hasCocosId() {
        return (this.bitField0_ & 1) == 1;
    }

    /**
     * Nothing here can be missing, so after the first call this returns the cached 1.
     */
    @Override
    public final boolean isInitialized() {
        byte cached = this.memoizedIsInitialized;
        if(cached != -1) {
            return cached == 1;
        }

        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * Emits nothing when the bit is clear, so an empty message writes zero bytes.
     */
    @Override
    public void writeTo(CodedOutputStream stream) throws IOException {
        // Fills the size cache and converts cocosId to bytes before writing.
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
     * Holds the pending cocosId and presence bit; buildPartial can be called repeatedly and each
     * call gives an independent message.
     */
    public static final class CreatorToNativeShowBuilder extends GeneratedMessageLite.Builder implements
    MessageLiteOrBuilder {
        /**
         * Only bit 0 is meaningful; mergeFrom sets it and clear resets it.
         */
        public int bitField;
        public Object cocosId;

        @Override
        public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite message) {
            // Any message other than this type fails the cast with ClassCastException.
            return this.mergeFrom(((CreatorToNativeShowMessage)message));
        }

        public CreatorToNativeShowBuilder() {
            super();
            this.cocosId = "";
            this.maybeForceBuilderInitialization();
        }

        public static CreatorToNativeShowBuilder newInstance() {
            return CreatorToNativeShowBuilder.create();
        }

        public static CreatorToNativeShowBuilder create() {
            return new CreatorToNativeShowBuilder();
        }

        private void maybeForceBuilderInitialization() {
        }

        @Override
        public CreatorToNativeShowMessage build() {
            // The message's isInitialized always returns true, so this returns the built message.
            CreatorToNativeShowMessage message = this.buildPartial();
            if(message.isInitialized()) {
                return message;
            }

            throw AbstractMessageLite.Builder.newUninitializedMessageException(message);
        }

        @Override
        public CreatorToNativeShowMessage buildPartial() {
            // Creates the message empty; both fields are written by the setters below before it is
            // returned.
            CreatorToNativeShowMessage message = new CreatorToNativeShowMessage(this, null);
            int bits = 1;
            // Any builder bits other than bit 0 are dropped, leaving the message with 0 or 1.
            if((this.bitField & 1) != 1) {
                bits = 0;
            }

            // The object is shared rather than copied; String and ByteString cannot be changed, so
            // later builder edits do not reach the message.
            CreatorToNativeShowMessage.setRawCocosId(message, this.cocosId);
            CreatorToNativeShowMessage.setBitField0(message, bits);
            return message;
        }

        @Override
        public CreatorToNativeShowBuilder clear() {
            super.clear();
            this.cocosId = "";
            // ANDing with -2 zeroes bit 0 and leaves the rest alone.
            this.bitField &= -2;
            return this;
        }

        @Override
        public CreatorToNativeShowBuilder clone() {
            // The copy receives cocosId only when bit 0 was set, because mergeFrom skips an unset
            // field.
            return CreatorToNativeShowBuilder.create().mergeFrom(this.buildPartial());
        }

        @Override
        public CreatorToNativeShowMessage getDefaultInstanceForType() {
            return CreatorToNativeShowMessage.getDefaultInstance();
        }

        @Override
        public CreatorToNativeShowBuilder mergeFrom(CodedInputStream stream, ExtensionRegistryLite lite) throws IOException {
            try {
                CreatorToNativeShowMessage unfinished = null;
                CreatorToNativeShowMessage parsed;
                try {
                    try {
                        // A normal return is merged below; a failure is handled in the catch
                        // blocks.
                        parsed = CreatorToNativeShowMessage.PARSER.parsePartialFrom(stream, lite);
                    } catch (InvalidProtocolBufferException e) {
                        // The partial message comes from the parse constructor's catch, so fields
                        // read before the error are merged before the exception is rethrown.
                        unfinished = (CreatorToNativeShowMessage) e.getUnfinishedMessage();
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
         * Returns early for the default instance; otherwise a set cocosId replaces this builder's
         * value and sets its bit.
         */
        public CreatorToNativeShowBuilder mergeFrom(CreatorToNativeShowMessage message) {
            if(message == CreatorToNativeShowMessage.getDefaultInstance()) {
                return this;
            }

            if(message.hasCocosId()) {
                this.bitField |= 1;
                this.cocosId = CreatorToNativeShowMessage.getRawCocosId(message);
            }

            return this;
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

}
