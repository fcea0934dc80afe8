/*
 * Defines an immutable protobuf-lite message with seven string fields, two int32 fields, a
 * repeated string field (commands) and a repeated nested HorizonResourceParam field (params).
 * Bytes enter through PARSER, which runs the private stream constructor to fill fields and set
 * presence bits; values built in code go through Builder, whose buildPartial copies them into a
 * new message via the static set*Field accessors. getSerializedSize and writeTo encode the fields
 * back in field-number order, and both test the same presence bits. String fields hold either a
 * String or a ByteString, and the getters swap between the two lazily. Builder and message use
 * different bit layouts for protocolVersion and for list ownership, and buildPartial translates
 * between them.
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
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnmodifiableLazyStringList;

import support.HorizonResourceParamOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import proto.horizon.bridge.common.HorizonResourceParam;

/**
 * Apart from the lazy String/ByteString swap in the string getters and the memoized size and init
 * caches, an instance does not change after the parse constructor or buildPartial has filled it.
 */
public final class NativeToCreatorLoadMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /** Only sets the forwarding constructors apart; never created. */
    static final class ConstructorMarker {
    }

    /**
     * Wire field numbers. A tag on the wire is the field number shifted left by three and ORed
     * with the wire type, which is how the parser's case labels are formed.
     */
    public static final int APP_VERSION_FIELD_NUMBER = 6;
    public static final int COCOS_ID_FIELD_NUMBER = 1;
    /**
     * Every parseFrom and parseDelimitedFrom overload and Builder.mergeFrom(CodedInputStream, ...)
     * go through this parser; parsePartialFrom itself runs no initialization check.
     */
    public static Parser<NativeToCreatorLoadMessage> PARSER = new AbstractParser() {
        @Override
        public NativeToCreatorLoadMessage parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            // The null marker only picks the forwarding constructor overload.
            return new NativeToCreatorLoadMessage(codedInputStream, extensionRegistryLite, (ConstructorMarker) null);
        }
    };
    public static final int PROTOCOL_VERSION_FIELD_NUMBER = 11;
    public static final int RESOURCE_DIR_FIELD_NUMBER = 3;
    public static final int RES_PROTOCOL_FIELD_NUMBER = 2;
    public static final int PUBLIC_DIR_FIELD_NUMBER = 4;
    public static final int CONTAINER_TYPE_FIELD_NUMBER = 5;
    public static final int PLATFORM_FIELD_NUMBER = 7;
    public static final int COMPONENT_ID_FIELD_NUMBER = 8;
    public static final int COMMANDS_FIELD_NUMBER = 9;
    public static final int PARAMS_FIELD_NUMBER = 10;
    /**
     * Shared empty message returned by getDefaultInstance and getDefaultInstanceForType;
     * Builder.mergeFrom compares against it by identity to skip the merge.
     */
    private static final NativeToCreatorLoadMessage defaultInstance;
    private static final long serialVersionUID = 0;
    /**
     * Each string field holds a String or a ByteString, never null once initFields has run;
     * getters convert it on demand and store the converted form back here.
     */
    private Object appVersion_;
    /**
     * Presence mask: 1, 2, 4, 8, 16, 32, 64 and 128 mark fields 1 to 8 in order, and 256 marks
     * protocolVersion. commands and params have no bit; they count as present when non-empty.
     */
    private int bitField0_;
    private Object cocosId_;
    private LazyStringList commands_;
    private Object componentId_;
    private int containerType_;
    /**
     * -1 means not yet computed. getSerializedSize stores the result once, which holds only
     * because the encoded size of the message never changes after construction.
     */
    private int memoizedSerializedSize = -1;
    /**
     * -1 means unknown and 1 means initialized; isInitialized only ever stores 1.
     */
    private byte memoizedIsInitialized = -1;
    private List<HorizonResourceParam> params_;
    private Object platform_;
    private int protocolVersion_;
    private Object publicDir_;
    private Object resProtocol_;
    private Object resourceDir_;

    /**
     * Forwarding constructor reached from PARSER; the marker argument is ignored.
     */
    public NativeToCreatorLoadMessage(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite, ConstructorMarker constructorMarker) throws InvalidProtocolBufferException {
        this(codedInputStream, extensionRegistryLite);
    }

    /**
     * Forwarding constructor reached from Builder.buildPartial, which then fills every field
     * through the static setters.
     */
    public NativeToCreatorLoadMessage(GeneratedMessageLite.Builder builder, ConstructorMarker constructorMarker) {
        this(builder);
    }

    private NativeToCreatorLoadMessage(GeneratedMessageLite.Builder builder) {
        super(builder);
    }

    /**
     * Reads tags until the input ends (tag 0) or parseUnknownField returns false, assigning each
     * known field and setting its presence bit. Repeated fields are collected into fresh lists on
     * their first occurrence, and mutableBitField0 tracks which lists were created (256 commands,
     * 512 params), apart from the presence bits.
     */
    private NativeToCreatorLoadMessage(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        // Defaults must be in place first, because the loop never touches fields that are absent
        // from the input.
        initFields();
        boolean done = false;
        int mutableBitField0 = 0;
        try {
            while (!done) {
                // Each tag is (field number << 3) | wire type.
                int readTag = codedInputStream.readTag();
                switch (readTag) {
                    case 0:
                        done = true;
                        break;
                    // 10 = (1 << 3) | 2: field 1, length-delimited. The raw ByteString is stored
                    // and decoded only when a getter asks for a String.
                    case 10:
                        this.bitField0_ |= 1;
                        this.cocosId_ = codedInputStream.readBytes();
                        break;
                    case 18:
                        this.bitField0_ |= 2;
                        this.resProtocol_ = codedInputStream.readBytes();
                        break;
                    case 26:
                        this.bitField0_ |= 4;
                        this.resourceDir_ = codedInputStream.readBytes();
                        break;
                    case 34:
                        this.bitField0_ |= 8;
                        this.publicDir_ = codedInputStream.readBytes();
                        break;
                    // 40 = (5 << 3) | 0: field 5 read as a varint int32.
                    case 40:
                        this.bitField0_ |= 16;
                        this.containerType_ = codedInputStream.readInt32();
                        break;
                    case 50:
                        this.bitField0_ |= 32;
                        this.appVersion_ = codedInputStream.readBytes();
                        break;
                    case 58:
                        this.bitField0_ |= 64;
                        this.platform_ = codedInputStream.readBytes();
                        break;
                    case 66:
                        this.bitField0_ |= 128;
                        this.componentId_ = codedInputStream.readBytes();
                        break;
                    // Field 9 may occur many times and each occurrence appends. The list is
                    // created once, replacing the shared empty default, which must not be mutated.
                    case 74:
                        if ((mutableBitField0 & 256) != 256) {
                            this.commands_ = new LazyStringArrayList();
                            mutableBitField0 |= 256;
                        }
                        this.commands_.add(codedInputStream.readBytes());
                        break;
                    // 82 = (10 << 3) | 2: each occurrence is one length-delimited nested message,
                    // parsed by HorizonResourceParam's own parser.
                    case 82:
                        if ((mutableBitField0 & 512) != 512) {
                            this.params_ = new ArrayList<>();
                            mutableBitField0 |= 512;
                        }
                        this.params_.add(codedInputStream.readMessage(HorizonResourceParam.PARSER, extensionRegistryLite));
                        break;
                    // 88 = (11 << 3) | 0. Its presence bit here is 256, while Builder tracks the
                    // same field with 1024.
                    case 88:
                        this.bitField0_ |= 256;
                        this.protocolVersion_ = codedInputStream.readInt32();
                        break;
                    default:
                        // Tags this class does not know are handed to the superclass; a false
                        // result ends the loop.
                        if (!parseUnknownField(codedInputStream, extensionRegistryLite, readTag)) {
                            done = true;
                        }
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message so Builder.mergeFrom can still merge whatever was
            // read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Any other IO failure is rewrapped as a protobuf exception that carries the partial
            // message as well.
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // This block runs on success and on failure, so the lists this message exposes are
            // read-only even in an unfinished message.
            if ((mutableBitField0 & 256) == 256) {
                this.commands_ = new UnmodifiableLazyStringList(this.commands_);
            }
            if ((mutableBitField0 & 512) == 512) {
                this.params_ = Collections.unmodifiableList(this.params_);
            }
            makeExtensionsImmutable();
        }
    }

    public static Builder newBuilder() {
        return Builder.newInstance();
    }

    /**
     * Starts a builder holding the given message's set fields. Its lists are shared with that
     * message until the builder first changes them.
     */
    public static Builder newBuilder(NativeToCreatorLoadMessage nativeToCreatorLoadMessage) {
        return newBuilder().mergeFrom(nativeToCreatorLoadMessage);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can
     * follow one another in one stream.
     */
    public static NativeToCreatorLoadMessage parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(inputStream);
    }

    public static NativeToCreatorLoadMessage parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(inputStream, extensionRegistryLite);
    }

    /**
     * All these overloads delegate to PARSER. The library's parseFrom also checks isInitialized,
     * which always passes for this message.
     */
    public static NativeToCreatorLoadMessage parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString);
    }

    public static NativeToCreatorLoadMessage parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString, extensionRegistryLite);
    }

    public static NativeToCreatorLoadMessage parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(codedInputStream);
    }

    public static NativeToCreatorLoadMessage parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(codedInputStream, extensionRegistryLite);
    }

    public static NativeToCreatorLoadMessage parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(inputStream);
    }

    public static NativeToCreatorLoadMessage parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(inputStream, extensionRegistryLite);
    }

    public static NativeToCreatorLoadMessage parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bArr);
    }

    public static NativeToCreatorLoadMessage parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bArr, extensionRegistryLite);
    }

    /**
     * Raw accessors Builder uses to move values in and out without String/ByteString conversion;
     * the Object returned may be either type.
     */
    public static Object getAppVersionField(NativeToCreatorLoadMessage nativeToCreatorLoadMessage) {
        return nativeToCreatorLoadMessage.appVersion_;
    }

    public static Object getCocosIdField(NativeToCreatorLoadMessage nativeToCreatorLoadMessage) {
        return nativeToCreatorLoadMessage.cocosId_;
    }

    /**
     * Returns the raw list: a read-only view after parsing or building, or the shared empty list.
     */
    public static LazyStringList getCommandsField(NativeToCreatorLoadMessage nativeToCreatorLoadMessage) {
        return nativeToCreatorLoadMessage.commands_;
    }

    public static Object getComponentIdField(NativeToCreatorLoadMessage nativeToCreatorLoadMessage) {
        return nativeToCreatorLoadMessage.componentId_;
    }

    public static List getParamsField(NativeToCreatorLoadMessage nativeToCreatorLoadMessage) {
        return nativeToCreatorLoadMessage.params_;
    }

    public static Object getPlatformField(NativeToCreatorLoadMessage nativeToCreatorLoadMessage) {
        return nativeToCreatorLoadMessage.platform_;
    }

    public static Object getPublicDirField(NativeToCreatorLoadMessage nativeToCreatorLoadMessage) {
        return nativeToCreatorLoadMessage.publicDir_;
    }

    public static Object getResProtocolField(NativeToCreatorLoadMessage nativeToCreatorLoadMessage) {
        return nativeToCreatorLoadMessage.resProtocol_;
    }

    public static Object getResourceDirField(NativeToCreatorLoadMessage nativeToCreatorLoadMessage) {
        return nativeToCreatorLoadMessage.resourceDir_;
    }

    /**
     * These setters write directly into a message and leave presence bits alone; buildPartial
     * pairs them with one setBitField call at the end.
     */
    public static void setAppVersionField(NativeToCreatorLoadMessage nativeToCreatorLoadMessage, Object obj) {
        nativeToCreatorLoadMessage.appVersion_ = obj;
    }

    /**
     * Replaces the whole presence mask at once, using the message layout (256 for
     * protocolVersion), not the Builder layout.
     */
    public static void setBitField(NativeToCreatorLoadMessage nativeToCreatorLoadMessage, int value) {
        nativeToCreatorLoadMessage.bitField0_ = value;
    }

    public static void setCocosIdField(NativeToCreatorLoadMessage nativeToCreatorLoadMessage, Object obj) {
        nativeToCreatorLoadMessage.cocosId_ = obj;
    }

    public static void setCommandsField(NativeToCreatorLoadMessage nativeToCreatorLoadMessage, LazyStringList lazyStringList) {
        nativeToCreatorLoadMessage.commands_ = lazyStringList;
    }

    public static void setComponentIdField(NativeToCreatorLoadMessage nativeToCreatorLoadMessage, Object obj) {
        nativeToCreatorLoadMessage.componentId_ = obj;
    }

    public static void setContainerTypeField(NativeToCreatorLoadMessage nativeToCreatorLoadMessage, int value) {
        nativeToCreatorLoadMessage.containerType_ = value;
    }

    public static void setParamsField(NativeToCreatorLoadMessage nativeToCreatorLoadMessage, List list) {
        nativeToCreatorLoadMessage.params_ = list;
    }

    public static void setPlatformField(NativeToCreatorLoadMessage nativeToCreatorLoadMessage, Object obj) {
        nativeToCreatorLoadMessage.platform_ = obj;
    }

    public static void setProtocolVersionField(NativeToCreatorLoadMessage nativeToCreatorLoadMessage, int value) {
        nativeToCreatorLoadMessage.protocolVersion_ = value;
    }

    public static void setPublicDirField(NativeToCreatorLoadMessage nativeToCreatorLoadMessage, Object obj) {
        nativeToCreatorLoadMessage.publicDir_ = obj;
    }

    public static void setResProtocolField(NativeToCreatorLoadMessage nativeToCreatorLoadMessage, Object obj) {
        nativeToCreatorLoadMessage.resProtocol_ = obj;
    }

    public static void setResourceDirField(NativeToCreatorLoadMessage nativeToCreatorLoadMessage, Object obj) {
        nativeToCreatorLoadMessage.resourceDir_ = obj;
    }

    public static NativeToCreatorLoadMessage getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Sets every field to its proto default, so absent strings read back as "" and ints as 0, and
     * both lists start as shared immutable empties.
     */
    private void initFields() {
        this.cocosId_ = "";
        this.resProtocol_ = "";
        this.resourceDir_ = "";
        this.publicDir_ = "";
        this.containerType_ = 0;
        this.appVersion_ = "";
        this.platform_ = "";
        this.componentId_ = "";
        this.commands_ = LazyStringArrayList.EMPTY;
        this.params_ = Collections.emptyList();
        this.protocolVersion_ = 0;
    }

    /**
     * A cached String is returned directly. Otherwise the bytes are decoded, and the String is
     * cached only if they are valid UTF-8, so malformed bytes stay as bytes and writeTo emits them
     * unchanged.
     */
    public String getAppVersion() {
        Object obj = this.appVersion_;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString byteString = (ByteString) obj;
        String stringUtf8 = byteString.toStringUtf8();
        if (byteString.isValidUtf8()) {
            this.appVersion_ = stringUtf8;
        }
        return stringUtf8;
    }

    /**
     * The reverse direction: a String is encoded once and replaced by its bytes, so later
     * serialization does not encode it again.
     */
    public ByteString getAppVersionBytes() {
        Object obj = this.appVersion_;
        if (obj instanceof String) {
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.appVersion_ = copyFromUtf8;
            return copyFromUtf8;
        }
        return (ByteString) obj;
    }

    /**
     * Same lazy decode and caching rule as getAppVersion.
     */
    public String getCocosId() {
        Object obj = this.cocosId_;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString byteString = (ByteString) obj;
        String stringUtf8 = byteString.toStringUtf8();
        if (byteString.isValidUtf8()) {
            this.cocosId_ = stringUtf8;
        }
        return stringUtf8;
    }

    /**
     * Same encode-once caching as getAppVersionBytes.
     */
    public ByteString getCocosIdBytes() {
        Object obj = this.cocosId_;
        if (obj instanceof String) {
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.cocosId_ = copyFromUtf8;
            return copyFromUtf8;
        }
        return (ByteString) obj;
    }

    public String getCommands(int index) {
        // Throws IndexOutOfBoundsException for a bad index; the LazyStringList decodes elements on
        // access.
        return this.commands_.get(index);
    }

    public ByteString getCommandsBytes(int index) {
        return this.commands_.getByteString(index);
    }

    public int getCommandsCount() {
        return this.commands_.size();
    }

    public List<String> getCommandsList() {
        // Returns the internal list itself, which is read-only once the message is parsed or
        // built.
        return this.commands_;
    }

    /**
     * Same lazy decode and caching rule as getAppVersion.
     */
    public String getComponentId() {
        Object obj = this.componentId_;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString byteString = (ByteString) obj;
        String stringUtf8 = byteString.toStringUtf8();
        if (byteString.isValidUtf8()) {
            this.componentId_ = stringUtf8;
        }
        return stringUtf8;
    }

    public ByteString getComponentIdBytes() {
        Object obj = this.componentId_;
        if (obj instanceof String) {
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.componentId_ = copyFromUtf8;
            return copyFromUtf8;
        }
        return (ByteString) obj;
    }

    /**
     * Returns 0 when the field is unset; hasContainerType tells unset apart from an explicit 0.
     */
    public int getContainerType() {
        return this.containerType_;
    }

    @Override
    public NativeToCreatorLoadMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    /**
     * Throws IndexOutOfBoundsException for a bad index.
     */
    public HorizonResourceParam getParams(int index) {
        return this.params_.get(index);
    }

    public int getParamsCount() {
        return this.params_.size();
    }

    public List<HorizonResourceParam> getParamsList() {
        return this.params_;
    }

    /**
     * Returns the stored message typed as its OrBuilder view; this lite message keeps no nested
     * builders.
     */
    public HorizonResourceParamOrBuilder getParamsOrBuilder(int index) {
        return this.params_.get(index);
    }

    public List<? extends HorizonResourceParamOrBuilder> getParamsOrBuilderList() {
        return this.params_;
    }

    @Override
    public Parser<NativeToCreatorLoadMessage> getParserForType() {
        return PARSER;
    }

    /**
     * Same lazy decode and caching rule as getAppVersion.
     */
    public String getPlatform() {
        Object obj = this.platform_;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString byteString = (ByteString) obj;
        String stringUtf8 = byteString.toStringUtf8();
        if (byteString.isValidUtf8()) {
            this.platform_ = stringUtf8;
        }
        return stringUtf8;
    }

    public ByteString getPlatformBytes() {
        Object obj = this.platform_;
        if (obj instanceof String) {
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.platform_ = copyFromUtf8;
            return copyFromUtf8;
        }
        return (ByteString) obj;
    }

    /**
     * Returns 0 when the field is unset; hasProtocolVersion distinguishes the two.
     */
    public int getProtocolVersion() {
        return this.protocolVersion_;
    }

    /**
     * Same lazy decode and caching rule as getAppVersion.
     */
    public String getPublicDir() {
        Object obj = this.publicDir_;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString byteString = (ByteString) obj;
        String stringUtf8 = byteString.toStringUtf8();
        if (byteString.isValidUtf8()) {
            this.publicDir_ = stringUtf8;
        }
        return stringUtf8;
    }

    public ByteString getPublicDirBytes() {
        Object obj = this.publicDir_;
        if (obj instanceof String) {
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.publicDir_ = copyFromUtf8;
            return copyFromUtf8;
        }
        return (ByteString) obj;
    }

    /**
     * Same lazy decode and caching rule as getAppVersion.
     */
    public String getResProtocol() {
        Object obj = this.resProtocol_;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString byteString = (ByteString) obj;
        String stringUtf8 = byteString.toStringUtf8();
        if (byteString.isValidUtf8()) {
            this.resProtocol_ = stringUtf8;
        }
        return stringUtf8;
    }

    public ByteString getResProtocolBytes() {
        Object obj = this.resProtocol_;
        if (obj instanceof String) {
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.resProtocol_ = copyFromUtf8;
            return copyFromUtf8;
        }
        return (ByteString) obj;
    }

    /**
     * Same lazy decode and caching rule as getAppVersion.
     */
    public String getResourceDir() {
        Object obj = this.resourceDir_;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString byteString = (ByteString) obj;
        String stringUtf8 = byteString.toStringUtf8();
        if (byteString.isValidUtf8()) {
            this.resourceDir_ = stringUtf8;
        }
        return stringUtf8;
    }

    public ByteString getResourceDirBytes() {
        Object obj = this.resourceDir_;
        if (obj instanceof String) {
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.resourceDir_ = copyFromUtf8;
            return copyFromUtf8;
        }
        return (ByteString) obj;
    }

    @Override
    public int getSerializedSize() {
        int computeBytesSize;
        int memoizedSize = this.memoizedSerializedSize;
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        // Only fields with a presence bit count. A field explicitly set to "" still costs its tag
        // and a zero length byte, so cocosId = "" adds 2 bytes.
        if ((this.bitField0_ & 1) == 1) {
            computeBytesSize = CodedOutputStream.computeBytesSize(1, getCocosIdBytes()) + 0;
        } else {
            computeBytesSize = 0;
        }
        if ((this.bitField0_ & 2) == 2) {
            computeBytesSize += CodedOutputStream.computeBytesSize(2, getResProtocolBytes());
        }
        if ((this.bitField0_ & 4) == 4) {
            computeBytesSize += CodedOutputStream.computeBytesSize(3, getResourceDirBytes());
        }
        if ((this.bitField0_ & 8) == 8) {
            computeBytesSize += CodedOutputStream.computeBytesSize(4, getPublicDirBytes());
        }
        if ((this.bitField0_ & 16) == 16) {
            computeBytesSize += CodedOutputStream.computeInt32Size(5, this.containerType_);
        }
        if ((this.bitField0_ & 32) == 32) {
            computeBytesSize += CodedOutputStream.computeBytesSize(6, getAppVersionBytes());
        }
        if ((this.bitField0_ & 64) == 64) {
            computeBytesSize += CodedOutputStream.computeBytesSize(7, getPlatformBytes());
        }
        if ((this.bitField0_ & 128) == 128) {
            computeBytesSize += CodedOutputStream.computeBytesSize(8, getComponentIdBytes());
        }
        // This loop sums only the payloads (length prefix plus bytes). One tag byte per element is
        // added next, because tag 74 fits in a single varint byte. Example: commands ["ab", "c"]
        // gives (1+2) + (1+1) = 5, plus 2 tag bytes = 7.
        int i5 = 0;
        for (int i6 = 0; i6 < this.commands_.size(); i6++) {
            i5 += CodedOutputStream.computeBytesSizeNoTag(this.commands_.getByteString(i6));
        }
        int size = computeBytesSize + i5 + (getCommandsList().size() * 1);
        // Each param costs its tag, its length prefix and its own size, which the nested message
        // memoizes as well.
        for (int i7 = 0; i7 < this.params_.size(); i7++) {
            size += CodedOutputStream.computeMessageSize(10, this.params_.get(i7));
        }
        if ((this.bitField0_ & 256) == 256) {
            size += CodedOutputStream.computeInt32Size(11, this.protocolVersion_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public boolean hasAppVersion() {
        // The has* methods read only the presence bits, so a field set to its default value still
        // reports true.
        return (this.bitField0_ & 32) == 32;
    }

    public boolean hasCocosId() {
        return (this.bitField0_ & 1) == 1;
    }

    public boolean hasComponentId() {
        return (this.bitField0_ & 128) == 128;
    }

    public boolean hasContainerType() {
        return (this.bitField0_ & 16) == 16;
    }

    public boolean hasPlatform() {
        return (this.bitField0_ & 64) == 64;
    }

    public boolean hasProtocolVersion() {
        return (this.bitField0_ & 256) == 256;
    }

    public boolean hasPublicDir() {
        return (this.bitField0_ & 8) == 8;
    }

    public boolean hasResProtocol() {
        return (this.bitField0_ & 2) == 2;
    }

    public boolean hasResourceDir() {
        return (this.bitField0_ & 4) == 4;
    }

    @Override
    public final boolean isInitialized() {
        byte b4 = this.memoizedIsInitialized;
        if (b4 != -1) {
            return b4 == 1;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public Builder toBuilder() {
        // The builder shares this message's lists until it first edits one, and then it copies the
        // list.
        return newBuilder(this);
    }

    @Override
    public Object writeReplace() throws ObjectStreamException {
        // Java serialization goes through the superclass, which replaces this object with a form
        // holding its encoded bytes.
        return super.writeReplace();
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Fills the size cache for this message, and through computeMessageSize for every param,
        // before any nested length prefix is written.
        getSerializedSize();
        if ((this.bitField0_ & 1) == 1) {
            codedOutputStream.writeBytes(1, getCocosIdBytes());
        }
        if ((this.bitField0_ & 2) == 2) {
            codedOutputStream.writeBytes(2, getResProtocolBytes());
        }
        if ((this.bitField0_ & 4) == 4) {
            codedOutputStream.writeBytes(3, getResourceDirBytes());
        }
        if ((this.bitField0_ & 8) == 8) {
            codedOutputStream.writeBytes(4, getPublicDirBytes());
        }
        if ((this.bitField0_ & 16) == 16) {
            codedOutputStream.writeInt32(5, this.containerType_);
        }
        if ((this.bitField0_ & 32) == 32) {
            codedOutputStream.writeBytes(6, getAppVersionBytes());
        }
        if ((this.bitField0_ & 64) == 64) {
            codedOutputStream.writeBytes(7, getPlatformBytes());
        }
        if ((this.bitField0_ & 128) == 128) {
            codedOutputStream.writeBytes(8, getComponentIdBytes());
        }
        // Every element is written, empty strings included; an empty list writes nothing and needs
        // no presence bit.
        for (int i4 = 0; i4 < this.commands_.size(); i4++) {
            codedOutputStream.writeBytes(9, this.commands_.getByteString(i4));
        }
        for (int i5 = 0; i5 < this.params_.size(); i5++) {
            codedOutputStream.writeMessage(10, this.params_.get(i5));
        }
        if ((this.bitField0_ & 256) == 256) {
            codedOutputStream.writeInt32(11, this.protocolVersion_);
        }
    }

    static {
        // Created with the argument-taking private constructor and then given defaults by
        // initFields, so the default instance has no presence bits and empty lists.
        NativeToCreatorLoadMessage nativeToCreatorLoadMessage = new NativeToCreatorLoadMessage(true);
        defaultInstance = nativeToCreatorLoadMessage;
        nativeToCreatorLoadMessage.initFields();
    }

    /**
     * Used only for the default instance; it leaves the fields for initFields to fill.
     */
    private NativeToCreatorLoadMessage(boolean z3) {
    }

    /**
     * Mutable counterpart of the message. Bits 1 to 128 of its bitField0_ mean the same as in the
     * message, but 256 and 512 mean the builder owns private mutable copies of commands and
     * params, and 1024 marks protocolVersion.
     */
    public static final class Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
        public Object appVersion_ = "";
        public int bitField0_;
        public Object cocosId_ = "";
        /**
         * Starts as the shared empty list; ensureCommandsIsMutable must run before any in-place
         * change.
         */
        public LazyStringList commands_ = LazyStringArrayList.EMPTY;
        public Object componentId_ = "";
        public int containerType_;
        /**
         * Starts as the shared empty list; ensureParamsIsMutable must run before any in-place
         * change.
         */
        public List<HorizonResourceParam> params_ = Collections.emptyList();
        public Object platform_ = "";
        public int protocolVersion_;
        public Object publicDir_ = "";
        public Object resProtocol_ = "";
        public Object resourceDir_ = "";

        public static Builder newInstance() {
            return create();
        }

        public static Builder create() {
            return new Builder();
        }

        /**
         * Copies the list on first write, so a list shared with a built message, or the shared
         * empty list, is never altered; bit 256 then marks the copy as owned.
         */
        public final void ensureCommandsIsMutable() {
            if ((this.bitField0_ & 256) != 256) {
                this.commands_ = new LazyStringArrayList(this.commands_);
                this.bitField0_ |= 256;
            }
        }

        public final void ensureParamsIsMutable() {
            // Same copy-on-first-write rule as ensureCommandsIsMutable, tracked with bit 512.
            if ((this.bitField0_ & 512) != 512) {
                this.params_ = new ArrayList(this.params_);
                this.bitField0_ |= 512;
            }
        }

        /**
         * Appends after securing an owned copy, so messages built earlier keep their old list.
         */
        public Builder addAllCommands(Iterable<String> iterable) {
            ensureCommandsIsMutable();
            AbstractMessageLite.Builder.addAll(iterable, this.commands_);
            return this;
        }

        public Builder addAllParams(Iterable<? extends HorizonResourceParam> iterable) {
            ensureParamsIsMutable();
            AbstractMessageLite.Builder.addAll(iterable, this.params_);
            return this;
        }

        @Override
        public NativeToCreatorLoadMessage build() {
            NativeToCreatorLoadMessage buildPartial = buildPartial();
            if (buildPartial.isInitialized()) {
                return buildPartial;
            }
            throw AbstractMessageLite.Builder.newUninitializedMessageException(buildPartial);
        }

        @Override
        public NativeToCreatorLoadMessage buildPartial() {
            NativeToCreatorLoadMessage nativeToCreatorLoadMessage = new NativeToCreatorLoadMessage(this, (ConstructorMarker) null);
            int fromBitField0 = this.bitField0_;
            // The translated mask starts with the cocosId bit only.
            int toBitField0 = (fromBitField0 & 1) != 1 ? 0 : 1;
            NativeToCreatorLoadMessage.setCocosIdField(nativeToCreatorLoadMessage, this.cocosId_);
            if ((fromBitField0 & 2) == 2) {
                toBitField0 |= 2;
            }
            NativeToCreatorLoadMessage.setResProtocolField(nativeToCreatorLoadMessage, this.resProtocol_);
            if ((fromBitField0 & 4) == 4) {
                toBitField0 |= 4;
            }
            NativeToCreatorLoadMessage.setResourceDirField(nativeToCreatorLoadMessage, this.resourceDir_);
            if ((fromBitField0 & 8) == 8) {
                toBitField0 |= 8;
            }
            NativeToCreatorLoadMessage.setPublicDirField(nativeToCreatorLoadMessage, this.publicDir_);
            if ((fromBitField0 & 16) == 16) {
                toBitField0 |= 16;
            }
            NativeToCreatorLoadMessage.setContainerTypeField(nativeToCreatorLoadMessage, this.containerType_);
            if ((fromBitField0 & 32) == 32) {
                toBitField0 |= 32;
            }
            NativeToCreatorLoadMessage.setAppVersionField(nativeToCreatorLoadMessage, this.appVersion_);
            if ((fromBitField0 & 64) == 64) {
                toBitField0 |= 64;
            }
            NativeToCreatorLoadMessage.setPlatformField(nativeToCreatorLoadMessage, this.platform_);
            if ((fromBitField0 & 128) == 128) {
                toBitField0 |= 128;
            }
            NativeToCreatorLoadMessage.setComponentIdField(nativeToCreatorLoadMessage, this.componentId_);
            // Freezes the owned list and gives up ownership. The builder and the new message then
            // share one read-only list, and the builder's next edit copies it first.
            if ((this.bitField0_ & 256) == 256) {
                this.commands_ = new UnmodifiableLazyStringList(this.commands_);
                this.bitField0_ &= -257;
            }
            NativeToCreatorLoadMessage.setCommandsField(nativeToCreatorLoadMessage, this.commands_);
            // Same freeze and hand-over for params, using ownership bit 512.
            if ((this.bitField0_ & 512) == 512) {
                this.params_ = Collections.unmodifiableList(this.params_);
                this.bitField0_ &= -513;
            }
            NativeToCreatorLoadMessage.setParamsField(nativeToCreatorLoadMessage, this.params_);
            // Builder bit 1024 maps to message bit 256, since 256 in the builder already means
            // commands ownership.
            if ((fromBitField0 & 1024) == 1024) {
                toBitField0 |= 256;
            }
            NativeToCreatorLoadMessage.setProtocolVersionField(nativeToCreatorLoadMessage, this.protocolVersion_);
            // The presence mask is stored last, after all values are in place.
            NativeToCreatorLoadMessage.setBitField(nativeToCreatorLoadMessage, toBitField0);
            return nativeToCreatorLoadMessage;
        }

        @Override
        public Builder clear() {
            // Resets each field to its default and clears its bit. -2, -3, -5 and so on are the
            // complements of 1, 2, 4 and so on, and -257 and -513 also drop list ownership, so the
            // shared empty lists are not mutated later.
            super.clear();
            this.cocosId_ = "";
            this.bitField0_ &= -2;
            this.resProtocol_ = "";
            this.bitField0_ &= -3;
            this.resourceDir_ = "";
            this.bitField0_ &= -5;
            this.publicDir_ = "";
            this.bitField0_ &= -9;
            this.containerType_ = 0;
            this.bitField0_ &= -17;
            this.appVersion_ = "";
            this.bitField0_ &= -33;
            this.platform_ = "";
            this.bitField0_ &= -65;
            this.componentId_ = "";
            this.bitField0_ &= -129;
            this.commands_ = LazyStringArrayList.EMPTY;
            this.bitField0_ &= -257;
            this.params_ = Collections.emptyList();
            this.bitField0_ &= -513;
            this.protocolVersion_ = 0;
            this.bitField0_ &= -1025;
            return this;
        }

        @Override
        public Builder clone() {
            // Clones through a built snapshot. buildPartial also freezes this builder's lists, so
            // both builders copy before their next list edit.
            return create().mergeFrom(buildPartial());
        }

        @Override
        public NativeToCreatorLoadMessage getDefaultInstanceForType() {
            return NativeToCreatorLoadMessage.getDefaultInstance();
        }

        @Override
        public final boolean isInitialized() {
            // No field is required, so a builder is always ready to build.
            return true;
        }

        @Override
        public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite generatedMessageLite) {
            // Generic entry point; a message of any other type fails the cast with
            // ClassCastException.
            return mergeFrom((NativeToCreatorLoadMessage) generatedMessageLite);
        }

        /**
         * Set singular fields of the source overwrite the ones here and unset ones leave them
         * alone; repeated fields are appended. Merging the default instance changes nothing.
         */
        public Builder mergeFrom(NativeToCreatorLoadMessage nativeToCreatorLoadMessage) {
            if (nativeToCreatorLoadMessage == NativeToCreatorLoadMessage.getDefaultInstance()) {
                return this;
            }
            if (nativeToCreatorLoadMessage.hasCocosId()) {
                this.bitField0_ |= 1;
                this.cocosId_ = NativeToCreatorLoadMessage.getCocosIdField(nativeToCreatorLoadMessage);
            }
            if (nativeToCreatorLoadMessage.hasResProtocol()) {
                this.bitField0_ |= 2;
                this.resProtocol_ = NativeToCreatorLoadMessage.getResProtocolField(nativeToCreatorLoadMessage);
            }
            if (nativeToCreatorLoadMessage.hasResourceDir()) {
                this.bitField0_ |= 4;
                this.resourceDir_ = NativeToCreatorLoadMessage.getResourceDirField(nativeToCreatorLoadMessage);
            }
            if (nativeToCreatorLoadMessage.hasPublicDir()) {
                this.bitField0_ |= 8;
                this.publicDir_ = NativeToCreatorLoadMessage.getPublicDirField(nativeToCreatorLoadMessage);
            }
            if (nativeToCreatorLoadMessage.hasContainerType()) {
                // Goes through setContainerType, which sets bit 16 just as the direct assignments
                // around it do.
                setContainerType(nativeToCreatorLoadMessage.getContainerType());
            }
            if (nativeToCreatorLoadMessage.hasAppVersion()) {
                this.bitField0_ |= 32;
                this.appVersion_ = NativeToCreatorLoadMessage.getAppVersionField(nativeToCreatorLoadMessage);
            }
            if (nativeToCreatorLoadMessage.hasPlatform()) {
                this.bitField0_ |= 64;
                this.platform_ = NativeToCreatorLoadMessage.getPlatformField(nativeToCreatorLoadMessage);
            }
            if (nativeToCreatorLoadMessage.hasComponentId()) {
                this.bitField0_ |= 128;
                this.componentId_ = NativeToCreatorLoadMessage.getComponentIdField(nativeToCreatorLoadMessage);
            }
            // An empty builder list adopts the source's read-only list without copying and clears
            // ownership, so a later add copies it. Otherwise the list is copied if needed and the
            // source appended. Example: [a] merged with [b, c] gives [a, b, c].
            if (!NativeToCreatorLoadMessage.getCommandsField(nativeToCreatorLoadMessage).isEmpty()) {
                if (this.commands_.isEmpty()) {
                    this.commands_ = NativeToCreatorLoadMessage.getCommandsField(nativeToCreatorLoadMessage);
                    this.bitField0_ &= -257;
                } else {
                    ensureCommandsIsMutable();
                    this.commands_.addAll(NativeToCreatorLoadMessage.getCommandsField(nativeToCreatorLoadMessage));
                }
            }
            if (!NativeToCreatorLoadMessage.getParamsField(nativeToCreatorLoadMessage).isEmpty()) {
                if (this.params_.isEmpty()) {
                    this.params_ = NativeToCreatorLoadMessage.getParamsField(nativeToCreatorLoadMessage);
                    this.bitField0_ &= -513;
                } else {
                    ensureParamsIsMutable();
                    this.params_.addAll(NativeToCreatorLoadMessage.getParamsField(nativeToCreatorLoadMessage));
                }
            }
            if (nativeToCreatorLoadMessage.hasProtocolVersion()) {
                // Uses setProtocolVersion so the builder's own bit 1024 is set rather than the
                // message's 256.
                setProtocolVersion(nativeToCreatorLoadMessage.getProtocolVersion());
            }
            return this;
        }

        @Override
        public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            NativeToCreatorLoadMessage parsedMessage = null;
            try {
                parsedMessage = NativeToCreatorLoadMessage.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException e) {
                // Keep whatever was read before the failure.
                parsedMessage = (NativeToCreatorLoadMessage) e.getUnfinishedMessage();
                throw e;
            } finally {
                // Runs on both paths; parsedMessage is still null only when the exception carried
                // no partial message.
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Rejects null with NullPointerException before changing any state. The String is stored
         * as given and encoded to bytes only when the built message is serialized.
         */
        public Builder setAppVersion(String str) {
            if (str != null) {
                this.bitField0_ |= 32;
                this.appVersion_ = str;
                return this;
            }
            throw new NullPointerException();
        }

        /**
         * Same null check and storage rule as setAppVersion.
         */
        public Builder setCocosId(String str) {
            if (str != null) {
                this.bitField0_ |= 1;
                this.cocosId_ = str;
                return this;
            }
            throw new NullPointerException();
        }

        /**
         * Same null check and storage rule as setAppVersion.
         */
        public Builder setComponentId(String str) {
            if (str != null) {
                this.bitField0_ |= 128;
                this.componentId_ = str;
                return this;
            }
            throw new NullPointerException();
        }

        /**
         * No null check is needed for an int. Setting 0 still marks the field present, so it is
         * written.
         */
        public Builder setContainerType(int value) {
            this.bitField0_ |= 16;
            this.containerType_ = value;
            return this;
        }

        /**
         * Same null check and storage rule as setAppVersion.
         */
        public Builder setPlatform(String str) {
            if (str != null) {
                this.bitField0_ |= 64;
                this.platform_ = str;
                return this;
            }
            throw new NullPointerException();
        }

        public Builder setProtocolVersion(int value) {
            // Bit 1024 rather than 256, because 256 marks commands ownership in the builder.
            this.bitField0_ |= 1024;
            this.protocolVersion_ = value;
            return this;
        }

        /**
         * Same null check and storage rule as setAppVersion.
         */
        public Builder setPublicDir(String str) {
            if (str != null) {
                this.bitField0_ |= 8;
                this.publicDir_ = str;
                return this;
            }
            throw new NullPointerException();
        }

        /**
         * Same null check and storage rule as setAppVersion.
         */
        public Builder setResProtocol(String str) {
            if (str != null) {
                this.bitField0_ |= 2;
                this.resProtocol_ = str;
                return this;
            }
            throw new NullPointerException();
        }

        /**
         * Same null check and storage rule as setAppVersion.
         */
        public Builder setResourceDir(String str) {
            if (str != null) {
                this.bitField0_ |= 4;
                this.resourceDir_ = str;
                return this;
            }
            throw new NullPointerException();
        }

        /**
         * A new builder starts with every field at its default and no bits set.
         */
        public Builder() {
            maybeForceBuilderInitialization();
        }

        /**
         * Empty body, so construction does nothing beyond the field initializers.
         */
        private void maybeForceBuilderInitialization() {
        }
    }
}
