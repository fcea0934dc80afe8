/*
 * Holds one lite protobuf message with two string identifiers, a repeated list of command strings,
 * a repeated list of HorizonResourceParam messages and two optional rectangle messages, together
 * with its builder. Wire bytes become an immutable instance through PARSER and the private stream
 * constructor. Instances assembled in code go through CreatorBuilder, whose buildPartial copies
 * its fields into a new message with the static setters. Presence of the singular fields is
 * tracked in bitField0_, but the builder and the message number those bits differently, and
 * buildPartial translates between the two layouts.
 */
package proto.horizon.bridge.h5;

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
 * Immutable after construction, apart from lazy caching of string forms and the memoized size and
 * initialization flags.
 */
public final class H5ToNativeLoadCreatorMessage extends GeneratedMessageLite
  implements MessageLiteOrBuilder
{
    /** Only sets the forwarding constructors apart; never created. */
    static final class DefaultConstructorMarker {
    }

  /**
   * Presence bits: 1 cocosId, 2 componentId, 4 passthroughArea, 8 fullscreenPassthroughArea. The
   * repeated fields have no presence bit; an empty list means absent.
   */
  private int bitField0_;
  public static final int COCOS_ID_FIELD_NUMBER = 1;
  /**
   * Holds either a String or a ByteString. The getters swap one form for the other lazily, so
   * neither form can be assumed.
   */
  private Object cocosId_;
  public static final int COMPONENT_ID_FIELD_NUMBER = 2;
  private Object componentId_;
  public static final int COMMANDS_FIELD_NUMBER = 3;
  private LazyStringList commands_;
  public static final int PARAMS_FIELD_NUMBER = 4;
  private List<HorizonResourceParam> params_;
  public static final int PASSTHROUGH_AREA_FIELD_NUMBER = 5;
  private Rect passthroughArea_;
  public static final int FULLSCREEN_PASSTHROUGH_AREA_FIELD_NUMBER = 6;
  private FullRect fullscreenPassthroughArea_;
  /**
   * -1 means not yet computed, 1 means initialized, 0 means not initialized.
   */
  private byte memoizedIsInitialized;
  /**
   * Stays -1 until getSerializedSize first runs, then caches the byte count for writeTo and later
   * calls.
   */
  private int memoizedSerializedSize;
  private static final long serialVersionUID = 0L;

  /**
   * Each parse builds a fresh instance through the stream constructor. The trailing null selects
   * the public marker overload, which forwards to the private parsing constructor.
   */
  public static Parser<H5ToNativeLoadCreatorMessage> PARSER = new AbstractParser()
  {
    public H5ToNativeLoadCreatorMessage parsePartialFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramAnonymousExtensionRegistryLite)
      throws InvalidProtocolBufferException
    {
      return new H5ToNativeLoadCreatorMessage(paramCodedInputStream, paramAnonymousExtensionRegistryLite, null);
    }
  };
  /**
   * Shared empty instance, set up in the static block. mergeMessage compares against it by
   * identity to skip merging.
   */
  private static final H5ToNativeLoadCreatorMessage defaultInstance;

  // The marker parameter only tells these entry points apart from the private constructors.
  public H5ToNativeLoadCreatorMessage(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite, DefaultConstructorMarker paramMarker)
    throws InvalidProtocolBufferException
  {
    this(paramCodedInputStream, paramExtensionRegistryLite);
  }

  public H5ToNativeLoadCreatorMessage(GeneratedMessageLite.Builder paramBuilder, DefaultConstructorMarker paramMarker)
  {
    this(paramBuilder);
  }

  /**
   * Only the memo flags are set here. buildPartial fills every field and the presence bits right
   * after, through the static setters.
   */
  private H5ToNativeLoadCreatorMessage(GeneratedMessageLite.Builder paramBuilder)
  {
    super(paramBuilder);
    this.memoizedIsInitialized = -1;
    this.memoizedSerializedSize = -1;
  }

  /**
   * Used only to create defaultInstance. Fields stay null until the static block calls initFields.
   */
  private H5ToNativeLoadCreatorMessage(boolean paramBoolean)
  {
    this.memoizedIsInitialized = -1;
    this.memoizedSerializedSize = -1;
  }

  /**
   * Reads tags until end of input or an end-group tag. Each case fills one field and sets its
   * presence bit, so a field missing from the input keeps the default from initFields.
   */
  private H5ToNativeLoadCreatorMessage(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
    throws InvalidProtocolBufferException
  {
    this.memoizedIsInitialized = -1;
    this.memoizedSerializedSize = -1;
    // Must run before the loop so that absent fields read as empty values and default instances
    // rather than null.
    initFields();
    // Bits 4 and 8 mark the repeated fields that were made mutable while parsing.
    int mutableBits = 0;
    try {
      boolean done = false;
      while (!done) {
        // readTag returns 0 when the input is exhausted, which is what ends the loop in case 0.
        int tag = paramCodedInputStream.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          // A tag is the field number shifted left 3, ORed with wire type 2 for length-delimited
          // data. For example, 1<<3|2 = 10 and 6<<3|2 = 50.
          case 10:
            this.bitField0_ |= 1;
            // Keeps the raw bytes; decoding to a String is left to getCocosId.
            this.cocosId_ = paramCodedInputStream.readBytes();
            break;
          case 18:
            this.bitField0_ |= 2;
            this.componentId_ = paramCodedInputStream.readBytes();
            break;
          case 26:
            // The first command replaces the shared immutable EMPTY list with a fresh list. Later
            // commands append to that list without allocating again.
            if ((mutableBits & 0x4) != 4) {
              this.commands_ = new LazyStringArrayList();
              mutableBits |= 4;
            }
            this.commands_.add(paramCodedInputStream.readBytes());
            break;
          case 34:
            if ((mutableBits & 0x8) != 8) {
              this.params_ = new ArrayList<HorizonResourceParam>();
              mutableBits |= 8;
            }
            this.params_.add(paramCodedInputStream.readMessage(HorizonResourceParam.PARSER, paramExtensionRegistryLite));
            break;
          // If field 5 occurs more than once, the earlier value is turned into a builder and the
          // new one is merged into it instead of replacing it. The same happens for field 6 below.
          case 42: {
            Rect.RectBuilder rectBuilder = null;
            if ((this.bitField0_ & 0x4) == 4) {
              rectBuilder = this.passthroughArea_.toBuilder();
            }
            this.passthroughArea_ = paramCodedInputStream.readMessage(Rect.PARSER, paramExtensionRegistryLite);
            if (rectBuilder != null) {
              rectBuilder.mergeRect(this.passthroughArea_);
              this.passthroughArea_ = rectBuilder.buildPartial();
            }
            this.bitField0_ |= 4;
            break;
          }
          case 50: {
            FullRect.FullRectBuilder fullRectBuilder = null;
            if ((this.bitField0_ & 0x8) == 8) {
              fullRectBuilder = this.fullscreenPassthroughArea_.toBuilder();
            }
            this.fullscreenPassthroughArea_ = paramCodedInputStream.readMessage(FullRect.PARSER, paramExtensionRegistryLite);
            if (fullRectBuilder != null) {
              fullRectBuilder.mergeRect(this.fullscreenPassthroughArea_);
              this.fullscreenPassthroughArea_ = fullRectBuilder.buildPartial();
            }
            this.bitField0_ |= 8;
            break;
          }
          // parseUnknownField keeps unrecognised fields. It returns false on an end-group tag,
          // which also ends this message.
          default:
            if (!parseUnknownField(paramCodedInputStream, paramExtensionRegistryLite, tag)) {
              done = true;
            }
            break;
        }
      }
    } catch (InvalidProtocolBufferException localInvalidProtocolBufferException) {
      // Attaches the partly filled instance so a caller such as CreatorBuilder.mergeFrom can still
      // recover the fields read before the error.
      throw localInvalidProtocolBufferException.setUnfinishedMessage(this);
    } catch (IOException localIOException) {
      throw new InvalidProtocolBufferException(localIOException.getMessage()).setUnfinishedMessage(this);
    } finally {
      // Runs on failure as well, so even the unfinished message handed out with an exception holds
      // read-only lists.
      if ((mutableBits & 0x4) == 4) {
        this.commands_ = new UnmodifiableLazyStringList(this.commands_);
      }
      if ((mutableBits & 0x8) == 8) {
        this.params_ = Collections.unmodifiableList(this.params_);
      }
      makeExtensionsImmutable();
    }
  }

  public static H5ToNativeLoadCreatorMessage getDefaultInstance() {
    return defaultInstance;
  }

  public H5ToNativeLoadCreatorMessage getDefaultInstanceForType() {
    return defaultInstance;
  }

  // Raw field access for CreatorBuilder.
  public static Object getCocosIdField(H5ToNativeLoadCreatorMessage paramMessage) {
    return paramMessage.cocosId_;
  }

  public static LazyStringList getCommandsField(H5ToNativeLoadCreatorMessage paramMessage) {
    return paramMessage.commands_;
  }

  public static Object getComponentIdField(H5ToNativeLoadCreatorMessage paramMessage) {
    return paramMessage.componentId_;
  }

  public static List getParamsField(H5ToNativeLoadCreatorMessage paramMessage) {
    return paramMessage.params_;
  }

  /**
   * Overwrites the whole presence word. buildPartial passes bits already translated into this
   * class's layout.
   */
  public static void setBitField(H5ToNativeLoadCreatorMessage paramMessage, int paramBitField) {
    paramMessage.bitField0_ = paramBitField;
  }

  public static void setCocosIdField(H5ToNativeLoadCreatorMessage paramMessage, Object paramCocosId) {
    paramMessage.cocosId_ = paramCocosId;
  }

  public static void setCommandsField(H5ToNativeLoadCreatorMessage paramMessage, LazyStringList paramCommands) {
    paramMessage.commands_ = paramCommands;
  }

  public static void setComponentIdField(H5ToNativeLoadCreatorMessage paramMessage, Object paramComponentId) {
    paramMessage.componentId_ = paramComponentId;
  }

  public static void setFullscreenPassthroughAreaField(H5ToNativeLoadCreatorMessage paramMessage, FullRect paramFullRect) {
    paramMessage.fullscreenPassthroughArea_ = paramFullRect;
  }

  public static void setParamsField(H5ToNativeLoadCreatorMessage paramMessage, List paramParams) {
    paramMessage.params_ = paramParams;
  }

  public static void setPassthroughAreaField(H5ToNativeLoadCreatorMessage paramMessage, Rect paramRect) {
    paramMessage.passthroughArea_ = paramRect;
  }

  /**
   * Sets defaults for all six fields. Optional strings read as empty text and rectangles as their
   * default instances, never null.
   */
  private void initFields() {
    this.cocosId_ = "";
    this.componentId_ = "";
    this.commands_ = LazyStringArrayList.EMPTY;
    this.params_ = Collections.emptyList();
    this.passthroughArea_ = Rect.getDefaultInstance();
    this.fullscreenPassthroughArea_ = FullRect.getDefaultInstance();
  }

  /**
   * There are no required fields, so the first call caches 1 and every call returns true.
   */
  public final boolean isInitialized() {
    byte b = this.memoizedIsInitialized;
    if (b != -1) return b == 1;
    this.memoizedIsInitialized = 1;
    return true;
  }

  public void writeTo(CodedOutputStream paramCodedOutputStream) throws IOException {
    // Computes and memoizes the total size before writing, the same step generated protobuf code
    // takes before emitting nested messages.
    getSerializedSize();
    // Fields are written in field-number order, and each singular field only when its presence bit
    // is set.
    if ((this.bitField0_ & 0x1) == 1) paramCodedOutputStream.writeBytes(1, getCocosIdBytes());
    if ((this.bitField0_ & 0x2) == 2) paramCodedOutputStream.writeBytes(2, getComponentIdBytes());
    int i = 0;
    // Each command is written as its own field-3 entry, so an empty list writes nothing.
    while (i < this.commands_.size()) {
      paramCodedOutputStream.writeBytes(3, this.commands_.getByteString(i));
      i++;
    }
    i = 0;
    while (i < this.params_.size()) {
      paramCodedOutputStream.writeMessage(4, this.params_.get(i));
      i++;
    }
    if ((this.bitField0_ & 0x4) == 4) {
      paramCodedOutputStream.writeMessage(5, this.passthroughArea_);
    }
    if ((this.bitField0_ & 0x8) == 8) paramCodedOutputStream.writeMessage(6, this.fullscreenPassthroughArea_);
  }

  /**
   * Sums tag, length prefix and payload for each present field, then caches the total. The message
   * does not change after it is built, so the cached total stays correct.
   */
  public int getSerializedSize()
  {
    int i = this.memoizedSerializedSize;
    if (i != -1) return i;
    int j = 0;
    i = 0;
    if ((this.bitField0_ & 0x1) == 1) {
      i += CodedOutputStream.computeBytesSize(1, getCocosIdBytes());
    }
    if ((this.bitField0_ & 0x2) == 2) {
      i += CodedOutputStream.computeBytesSize(2, getComponentIdBytes());
    }
    int k = 0;
    while (k < this.commands_.size()) {
      ByteString m = this.commands_.getByteString(k);
      k++;
      // Counts the length prefix plus the bytes, without the tag. For commands ["ab"] this gives 1
      // + 2 = 3 bytes, and one tag byte brings the total to 4.
      j += CodedOutputStream.computeBytesSizeNoTag(m);
    }
    i += j;
    // One tag byte per command.
    i += getCommandsList().size();
    k = 0;
    while (k < this.params_.size()) {
      HorizonResourceParam param = this.params_.get(k);
      k++;
      i += CodedOutputStream.computeMessageSize(4, param);
    }
    if ((this.bitField0_ & 0x4) == 4) {
      i += CodedOutputStream.computeMessageSize(5, this.passthroughArea_);
    }
    if ((this.bitField0_ & 0x8) == 8) {
      i += CodedOutputStream.computeMessageSize(6, this.fullscreenPassthroughArea_);
    }
    this.memoizedSerializedSize = i;
    return i;
  }

  /**
   * Delegates to the protobuf base class, which substitutes a serialized form for Java
   * serialization.
   */
  public Object writeReplace() throws ObjectStreamException {
    return super.writeReplace();
  }

  public boolean hasCocosId() {
    return (this.bitField0_ & 0x1) == 1;
  }

  /**
   * When the field holds bytes, decodes them as UTF-8. The String is cached back into the field
   * only if the bytes were valid UTF-8, so invalid input keeps its exact original bytes for
   * getCocosIdBytes.
   */
  public String getCocosId() {
    Object localObject1 = this.cocosId_;
    if ((localObject1 instanceof String)) {
      return (String)localObject1;
    }
    ByteString localByteString = (ByteString)localObject1;
    localObject1 = localByteString.toStringUtf8();
    if (localByteString.isValidUtf8()) {
      this.cocosId_ = localObject1;
    }
    return (String)localObject1;
  }

  /**
   * Encodes a String to UTF-8 once and caches the ByteString in the field, so repeated
   * serialization reuses the bytes.
   */
  public ByteString getCocosIdBytes() {
    Object localObject = this.cocosId_;
    if ((localObject instanceof String)) {
      ByteString localByteString = ByteString.copyFromUtf8((String)localObject);
      this.cocosId_ = localByteString;
      return localByteString;
    }
    return (ByteString)localObject;
  }

  public boolean hasComponentId() {
    return (this.bitField0_ & 0x2) == 2;
  }

  public String getComponentId() {
    Object localObject1 = this.componentId_;
    if ((localObject1 instanceof String)) {
      return (String)localObject1;
    }
    ByteString localByteString = (ByteString)localObject1;
    localObject1 = localByteString.toStringUtf8();
    if (localByteString.isValidUtf8()) {
      this.componentId_ = localObject1;
    }
    return (String)localObject1;
  }

  public ByteString getComponentIdBytes() {
    Object localObject = this.componentId_;
    if ((localObject instanceof String)) {
      ByteString localByteString = ByteString.copyFromUtf8((String)localObject);
      this.componentId_ = localByteString;
      return localByteString;
    }
    return (ByteString)localObject;
  }

  /**
   * Returns the stored list itself. After parsing or building, this is an unmodifiable wrapper or
   * the shared EMPTY list.
   */
  public List<String> getCommandsList() {
    return this.commands_;
  }

  public int getCommandsCount() {
    return this.commands_.size();
  }

  public String getCommands(int paramInt) {
    return this.commands_.get(paramInt);
  }

  public ByteString getCommandsBytes(int paramInt) {
    return this.commands_.getByteString(paramInt);
  }

  public List<HorizonResourceParam> getParamsList() {
    return this.params_;
  }

  /**
   * Returns the same list as getParamsList, typed as the read-only view interface.
   */
  public List<? extends HorizonResourceParamOrBuilder> getParamsOrBuilderList() {
    return this.params_;
  }

  public int getParamsCount() {
    return this.params_.size();
  }

  public HorizonResourceParam getParams(int paramInt) {
    return this.params_.get(paramInt);
  }

  public HorizonResourceParamOrBuilder getParamsOrBuilder(int paramInt) {
    return this.params_.get(paramInt);
  }

  public boolean hasPassthroughArea() {
    return (this.bitField0_ & 0x4) == 4;
  }

  /**
   * Returns the default Rect, not null, when the field is absent; hasPassthroughArea tells the two
   * cases apart.
   */
  public Rect getPassthroughArea() {
    return this.passthroughArea_;
  }

  public boolean hasFullscreenPassthroughArea() {
    return (this.bitField0_ & 0x8) == 8;
  }

  public FullRect getFullscreenPassthroughArea() {
    return this.fullscreenPassthroughArea_;
  }

  public CreatorBuilder newBuilderForType() {
    return newBuilder();
  }

  /**
   * Produces a builder preloaded with this message's fields through mergeMessage.
   */
  public CreatorBuilder toBuilder() {
    return newBuilder(this);
  }

  /**
   * Each parseFrom overload delegates to PARSER and throws InvalidProtocolBufferException on
   * malformed input.
   */
  public static H5ToNativeLoadCreatorMessage parseFrom(ByteString paramByteString)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(paramByteString);
  }

  public static H5ToNativeLoadCreatorMessage parseFrom(ByteString paramByteString, ExtensionRegistryLite paramExtensionRegistryLite)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(paramByteString, paramExtensionRegistryLite);
  }

  public static H5ToNativeLoadCreatorMessage parseFrom(byte[] paramArrayOfByte) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(paramArrayOfByte);
  }

  public static H5ToNativeLoadCreatorMessage parseFrom(byte[] paramArrayOfByte, ExtensionRegistryLite paramExtensionRegistryLite)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(paramArrayOfByte, paramExtensionRegistryLite);
  }

  public static H5ToNativeLoadCreatorMessage parseFrom(InputStream paramInputStream)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(paramInputStream);
  }

  public static H5ToNativeLoadCreatorMessage parseFrom(InputStream paramInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(paramInputStream, paramExtensionRegistryLite);
  }

  public static H5ToNativeLoadCreatorMessage parseFrom(CodedInputStream paramCodedInputStream)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(paramCodedInputStream);
  }

  public static H5ToNativeLoadCreatorMessage parseFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(paramCodedInputStream, paramExtensionRegistryLite);
  }

  /**
   * Reads a varint length prefix first, then parses exactly that many bytes as one message.
   */
  public static H5ToNativeLoadCreatorMessage parseDelimitedFrom(InputStream paramInputStream) throws InvalidProtocolBufferException {
    return PARSER.parseDelimitedFrom(paramInputStream);
  }

  public static H5ToNativeLoadCreatorMessage parseDelimitedFrom(InputStream paramInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseDelimitedFrom(paramInputStream, paramExtensionRegistryLite);
  }

  public static CreatorBuilder newBuilder() {
    return CreatorBuilder.create();
  }

  public static CreatorBuilder newBuilder(H5ToNativeLoadCreatorMessage paramH5ToNativeLoadCreatorMessage) {
    // Creates a fresh builder and merges the given message into it. Passing the default instance
    // yields an empty builder.
    return newBuilder().mergeMessage(paramH5ToNativeLoadCreatorMessage);
  }

  public Parser<H5ToNativeLoadCreatorMessage> getParserForType() {
    return PARSER;
  }

  /**
   * Creates the default instance and fills its fields, so getDefaultInstance never sees null
   * fields once the class is loaded.
   */
  static
  {
    H5ToNativeLoadCreatorMessage localH5ToNativeLoadCreatorMessage = new H5ToNativeLoadCreatorMessage(true);
    defaultInstance = localH5ToNativeLoadCreatorMessage;
    localH5ToNativeLoadCreatorMessage.initFields();
  }

  /**
   * Builder bits: 1 cocosId, 2 componentId, 4 commands list is privately owned and mutable, 8
   * params list is privately owned and mutable, 16 passthroughArea set, 32
   * fullscreenPassthroughArea set.
   */
  public static final class CreatorBuilder extends GeneratedMessageLite.Builder
    implements MessageLiteOrBuilder
  {
    public int bitField0_;
    public Object cocosId_ = "";

    public Object componentId_ = "";
    public LazyStringList commands_ = LazyStringArrayList.EMPTY;
    public List<HorizonResourceParam> params_ = Collections.emptyList();

    public Rect passthroughArea_ = Rect.getDefaultInstance();

    public FullRect fullscreenPassthroughArea_ = FullRect.getDefaultInstance();

    /**
     * Casts to this message type, so passing any other message type throws ClassCastException.
     */
    public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite paramGeneratedMessageLite) {
      return mergeMessage((H5ToNativeLoadCreatorMessage)paramGeneratedMessageLite);
    }

    private void maybeForceBuilderInitialization()
    {
    }

    public static CreatorBuilder create() {
      return createBuilder();
    }

    public static CreatorBuilder createBuilder() {
      return new CreatorBuilder();
    }

    /**
     * Resets every field to its default and clears each matching bit. For example, -5 is ~4 and
     * drops the commands-mutable bit, so the next add copies the list again.
     */
    public CreatorBuilder clear() {
      super.clear();
      this.cocosId_ = "";
      this.bitField0_ &= -2;
      this.componentId_ = "";
      this.bitField0_ &= -3;
      this.commands_ = LazyStringArrayList.EMPTY;
      this.bitField0_ &= -5;
      this.params_ = Collections.emptyList();
      this.bitField0_ &= -9;
      this.passthroughArea_ = Rect.getDefaultInstance();
      this.bitField0_ &= -17;
      this.fullscreenPassthroughArea_ = FullRect.getDefaultInstance();
      this.bitField0_ &= -33;
      return this;
    }

    /**
     * Copies by building a partial message and merging it into a new builder. buildPartial freezes
     * this builder's lists, so both builders share them until either one adds and copies.
     */
    public CreatorBuilder clone() {
      return createBuilder().mergeMessage(buildPartial());
    }

    public H5ToNativeLoadCreatorMessage getDefaultInstanceForType() {
      return H5ToNativeLoadCreatorMessage.getDefaultInstance();
    }

    /**
     * isInitialized always returns true here, so build returns the same result as buildPartial and
     * never throws.
     */
    public H5ToNativeLoadCreatorMessage build() {
      H5ToNativeLoadCreatorMessage localH5ToNativeLoadCreatorMessage = buildPartial();
      if (localH5ToNativeLoadCreatorMessage.isInitialized()) return localH5ToNativeLoadCreatorMessage;
      throw newUninitializedMessageException(localH5ToNativeLoadCreatorMessage);
    }

    /**
     * Translates presence bits from the builder layout to the message layout and hands over the
     * current field values.
     */
    public H5ToNativeLoadCreatorMessage buildPartial() {
      H5ToNativeLoadCreatorMessage localH5ToNativeLoadCreatorMessage = new H5ToNativeLoadCreatorMessage(this, null);
      int fromBitField0 = this.bitField0_;
      int toBitField0 = 0;
      // Builder bits 1 and 2 map straight across. Builder bits 16 and 32 become message bits 4 and
      // 8, further down.
      if ((fromBitField0 & 0x1) == 1) toBitField0 = 1;
      H5ToNativeLoadCreatorMessage.setCocosIdField(localH5ToNativeLoadCreatorMessage, this.cocosId_);
      if ((fromBitField0 & 0x2) == 2) toBitField0 |= 2;
      H5ToNativeLoadCreatorMessage.setComponentIdField(localH5ToNativeLoadCreatorMessage, this.componentId_);
      // Wraps a privately owned list as unmodifiable and clears the ownership bit. Later edits on
      // this builder then copy first instead of changing the built message's list.
      if ((this.bitField0_ & 0x4) == 4) {
        this.commands_ = new UnmodifiableLazyStringList(this.commands_);
        this.bitField0_ &= -5;
      }
      H5ToNativeLoadCreatorMessage.setCommandsField(localH5ToNativeLoadCreatorMessage, this.commands_);
      if ((this.bitField0_ & 0x8) == 8) {
        this.params_ = Collections.unmodifiableList(this.params_);
        this.bitField0_ &= -9;
      }
      H5ToNativeLoadCreatorMessage.setParamsField(localH5ToNativeLoadCreatorMessage, this.params_);
      if ((fromBitField0 & 0x10) == 16) toBitField0 |= 4;
      H5ToNativeLoadCreatorMessage.setPassthroughAreaField(localH5ToNativeLoadCreatorMessage, this.passthroughArea_);
      if ((fromBitField0 & 0x20) == 32) toBitField0 |= 8;
      H5ToNativeLoadCreatorMessage.setFullscreenPassthroughAreaField(localH5ToNativeLoadCreatorMessage, this.fullscreenPassthroughArea_);
      H5ToNativeLoadCreatorMessage.setBitField(localH5ToNativeLoadCreatorMessage, toBitField0);
      return localH5ToNativeLoadCreatorMessage;
    }

    public final boolean isInitialized() {
      return true;
    }

    /**
     * Copy-on-write: the first mutation after sharing copies the list into a new modifiable
     * LazyStringArrayList and marks it as owned.
     */
    private void ensureCommandsIsMutable() {
      if ((this.bitField0_ & 0x4) != 4) {
        this.commands_ = new LazyStringArrayList(this.commands_);
        this.bitField0_ |= 4;
      }
    }

    private void ensureParamsIsMutable() {
      if ((this.bitField0_ & 0x8) != 8) {
        this.params_ = new ArrayList(this.params_);
        this.bitField0_ |= 8;
      }
    }

    /**
     * Parses a whole message from the stream and merges it into this builder.
     */
    public CreatorBuilder mergeFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
      throws IOException
    {
      H5ToNativeLoadCreatorMessage localObject = null;
      try {
        H5ToNativeLoadCreatorMessage localH5ToNativeLoadCreatorMessage = H5ToNativeLoadCreatorMessage.PARSER.parsePartialFrom(paramCodedInputStream, paramExtensionRegistryLite);
        if (localH5ToNativeLoadCreatorMessage != null) mergeMessage(localH5ToNativeLoadCreatorMessage);
        return this;
      } catch (InvalidProtocolBufferException localInvalidProtocolBufferException) {
        // Keep whatever was parsed before the failure.
        localObject = (H5ToNativeLoadCreatorMessage)localInvalidProtocolBufferException.getUnfinishedMessage();
        throw localInvalidProtocolBufferException;
      } finally {
        // Runs only on the failure path, because localObject stays null when parsing succeeds.
        if (localObject != null) mergeMessage(localObject);
      }
    }

    /**
     * Singular fields present in the other message overwrite this builder's values. Repeated
     * fields are appended, and rectangles are merged field by field.
     */
    public CreatorBuilder mergeMessage(H5ToNativeLoadCreatorMessage paramH5ToNativeLoadCreatorMessage)
    {
      // Identity check: the default instance carries no fields, so merging it changes nothing.
      if (paramH5ToNativeLoadCreatorMessage == H5ToNativeLoadCreatorMessage.getDefaultInstance()) return this;
      if (paramH5ToNativeLoadCreatorMessage.hasCocosId()) {
        this.bitField0_ |= 1;
        this.cocosId_ = H5ToNativeLoadCreatorMessage.getCocosIdField(paramH5ToNativeLoadCreatorMessage);
      }

      if (paramH5ToNativeLoadCreatorMessage.hasComponentId()) {
        this.bitField0_ |= 2;
        this.componentId_ = H5ToNativeLoadCreatorMessage.getComponentIdField(paramH5ToNativeLoadCreatorMessage);
      }

      if (!H5ToNativeLoadCreatorMessage.getCommandsField(paramH5ToNativeLoadCreatorMessage).isEmpty()) {
        // An empty builder list adopts the other message's list directly, without copying. The
        // ownership bit is cleared so a later add copies the list first. For example, builder
        // ["a"] merged with ["b","c"] gives ["a","b","c"].
        if (this.commands_.isEmpty()) {
          this.commands_ = H5ToNativeLoadCreatorMessage.getCommandsField(paramH5ToNativeLoadCreatorMessage);
          this.bitField0_ &= -5;
        } else {
          ensureCommandsIsMutable();
          this.commands_.addAll(H5ToNativeLoadCreatorMessage.getCommandsField(paramH5ToNativeLoadCreatorMessage));
        }
      }
      if (!H5ToNativeLoadCreatorMessage.getParamsField(paramH5ToNativeLoadCreatorMessage).isEmpty()) {
        if (this.params_.isEmpty()) {
          this.params_ = H5ToNativeLoadCreatorMessage.getParamsField(paramH5ToNativeLoadCreatorMessage);
          this.bitField0_ &= -9;
        } else {
          ensureParamsIsMutable();
          this.params_.addAll(H5ToNativeLoadCreatorMessage.getParamsField(paramH5ToNativeLoadCreatorMessage));
        }
      }
      if (paramH5ToNativeLoadCreatorMessage.hasPassthroughArea()) {
        mergePassthroughArea(paramH5ToNativeLoadCreatorMessage.getPassthroughArea());
      }
      if (paramH5ToNativeLoadCreatorMessage.hasFullscreenPassthroughArea()) {
        mergeFullscreenPassthroughArea(paramH5ToNativeLoadCreatorMessage.getFullscreenPassthroughArea());
      }
      return this;
    }

    public CreatorBuilder mergePassthroughArea(Rect paramRect)
    {
      // Merges through Rect's builder only when a non-default area is already set. Otherwise the
      // incoming Rect is stored as it is.
      if (((this.bitField0_ & 0x10) == 16) && (this.passthroughArea_ != Rect.getDefaultInstance())) {
        this.passthroughArea_ = Rect.newBuilder(this.passthroughArea_).mergeRect(paramRect).buildPartial();
      } else {
        this.passthroughArea_ = paramRect;
      }

      // Marks the area as set in builder layout; buildPartial turns bit 16 into message bit 4.
      this.bitField0_ |= 16;
      return this;
    }

    public CreatorBuilder mergeFullscreenPassthroughArea(FullRect paramFullRect)
    {
      // Mirrors mergePassthroughArea for the fullscreen rectangle, using builder bit 32, which
      // buildPartial turns into message bit 8.
      if (((this.bitField0_ & 0x20) == 32) && (this.fullscreenPassthroughArea_ != FullRect.getDefaultInstance())) {
        this.fullscreenPassthroughArea_ = FullRect.newBuilder(this.fullscreenPassthroughArea_).mergeRect(paramFullRect).buildPartial();
      } else {
        this.fullscreenPassthroughArea_ = paramFullRect;
      }

      this.bitField0_ |= 32;
      return this;
    }

    public CreatorBuilder() {
      maybeForceBuilderInitialization();
    }
  }
}
