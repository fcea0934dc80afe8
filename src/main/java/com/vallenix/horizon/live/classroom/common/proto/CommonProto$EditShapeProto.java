/*
 * Holds one edit as an immutable protobuf-lite message: a nested ShapeProto in field 1 and a
 * 64-bit id in field 2, with bitField0_ bits 0x1 and 0x2 recording which of them are present.
 * Instances come either from PARSER, whose parsePartialFrom runs the stream constructor, or from
 * EditShapeBuilder, whose buildPartial fills a fresh instance through the static assign methods.
 * writeTo and getSerializedSize emit only fields whose bit is set, and both the size and the
 * isInitialized answer are memoized per instance. A message is initialized only when both fields
 * are present and the shape is itself initialized, and build throws otherwise.
 */
package com.vallenix.horizon.live.classroom.common.proto;

import app.proto.BoundsOrBuilder;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

public final class CommonProto$EditShapeProto extends GeneratedMessageLite
  implements BoundsOrBuilder
{
    /** Only sets the forwarding constructors apart; never created. */
    static final class EditShapeMarker {
    }

  /**
   * Backs every static parseFrom and parseDelimitedFrom overload below; parsePartialFrom skips the
   * required-field check, which the AbstractParser parseFrom entry points then apply to the
   * result.
   */
  public static Parser<CommonProto$EditShapeProto> PARSER = new AbstractParser()
  {
    @Override
    public CommonProto$EditShapeProto parsePartialFrom(CodedInputStream paramAnonymousCodedInputStream, ExtensionRegistryLite paramAnonymousExtensionRegistryLite) throws InvalidProtocolBufferException
    {
      // The null marker only selects the public forwarding constructor.
      return new CommonProto$EditShapeProto(paramAnonymousCodedInputStream, paramAnonymousExtensionRegistryLite, null);
    }
  };
  /**
   * On the wire this is a varint field, so its tag is (2 << 3) | 0 = 16, the value the stream
   * constructor matches.
   */
  public static final int EDITSHAPEID_FIELD_NUMBER = 2;
  /**
   * As a length-delimited message field its tag is (1 << 3) | 2 = 10.
   */
  public static final int SHAPE_FIELD_NUMBER = 1;
  /**
   * Built with the empty boolean constructor, so its fields stay null and 0 until the static block
   * below runs initFields; with no bits set, both has methods report false.
   */
  private static final CommonProto$EditShapeProto defaultInstance = new CommonProto$EditShapeProto(true);
  private static final long serialVersionUID = 0L;
  /**
   * Bit 0x1 means shape_ was set, 0x2 means editShapeId_ was set; the values alone cannot show
   * presence because defaults also fill them.
   */
  private int bitField0_;
  private long editShapeId_;
  /**
   * -1 means not yet computed, 0 cached false, 1 cached true.
   */
  private byte memoizedIsInitialized = -1;
  /**
   * -1 until first computed; the cache stays valid because fields change only inside buildPartial,
   * before the instance is handed out.
   */
  private int memoizedSerializedSize = -1;
  private CommonProto$ShapeProto shape_;

  static
  {
    // Must run after defaultInstance is assigned, so getShape on the default returns ShapeProto's
    // default rather than null.
    defaultInstance.initFields();
  }

  /**
   * Reached from PARSER; the marker is always passed as null.
   */
  public CommonProto$EditShapeProto(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite, EditShapeMarker paramEditShapeMarker)
  {
    this(paramCodedInputStream, paramExtensionRegistryLite);
  }

  /**
   * Reached from EditShapeBuilder.buildPartial, which then sets every field through the assign
   * methods.
   */
  public CommonProto$EditShapeProto(GeneratedMessageLite.Builder paramBuilder, EditShapeMarker paramEditShapeMarker)
  {
    this(paramBuilder);
  }

  private CommonProto$EditShapeProto(GeneratedMessageLite.Builder paramBuilder)
  {
    super(paramBuilder);
  }

  private CommonProto$EditShapeProto(boolean paramBoolean)
  {
  }

  /**
   * Reads tags until tag 0 marks end of input or parseUnknownField declines a tag; on any failure
   * the partly filled message travels with the exception so EditShapeBuilder.mergeFrom can still
   * merge what was read.
   */
  private CommonProto$EditShapeProto(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
  {
    try
    {
      // Absent fields keep the default shape and 0 instead of null.
      initFields();
      int done = 0;
      while (done == 0)
      {
        try
        {
          try
          {
            if (false)
              throw (InvalidProtocolBufferException) null;
            int tag = paramCodedInputStream.readTag();
            if (tag != 0)
            {
              if (tag == 10)
              {
                // Merge into an already read shape instead of replacing it
                CommonProto$ShapeProto.ShapeProtoBuilder shapeBuilder;
                // A second field-1 record merges into the first instead of replacing it, so a
                // shape sent as two chunks ends up holding the fields of both.
                if ((0x1 & this.bitField0_) == 1)
                  shapeBuilder = this.shape_.toBuilder();
                else
                  shapeBuilder = null;
                // shape_ briefly holds only the new chunk; the snapshot builder taken above still
                // holds the earlier value for the merge.
                CommonProto$ShapeProto shape = this.shape_ = paramCodedInputStream.readMessage(CommonProto$ShapeProto.PARSER, paramExtensionRegistryLite);
                if (shapeBuilder != null)
                {
                  shapeBuilder.mergeShape(shape);
                  this.shape_ = shapeBuilder.buildPartial();
                }
                this.bitField0_ |= 1;
                continue;
              }
              if (tag == 16)
              {
                // The bit is set before the read; if readInt64 fails, the exception carries this
                // message with the bit already set.
                this.bitField0_ |= 2;
                // A repeated field-2 record overwrites the earlier id.
                this.editShapeId_ = paramCodedInputStream.readInt64();
                continue;
              }
              // Unknown tags are skipped so newer senders with extra fields still parse.
              if (parseUnknownField(paramCodedInputStream, paramExtensionRegistryLite, tag))
                continue;
            }
            done = 1;
          }
          catch (InvalidProtocolBufferException localInvalidProtocolBufferException)
          {
            throw localInvalidProtocolBufferException.setUnfinishedMessage(this);
          }
          catch (IOException localIOException)
          {
            // Plain I/O errors are rewrapped so callers only need to handle
            // InvalidProtocolBufferException, still with the partial message attached.
            throw new InvalidProtocolBufferException(localIOException.getMessage()).setUnfinishedMessage(this);
          }
        }
        catch (Throwable localThrowable)
        {
          // Runs on the failure path too, so the partial message attached to the exception is
          // finished the same way as a complete one.
          makeExtensionsImmutable();
          throw localThrowable;
        }
      }
      makeExtensionsImmutable();
    }
    catch (Throwable undeclared)
    {
      // rethrow lets checked exceptions leave a constructor that declares none.
      throw rethrow(undeclared);
    }
  }

  public static CommonProto$EditShapeProto getDefaultInstance()
  {
    return defaultInstance;
  }

  private void initFields()
  {
    this.shape_ = CommonProto$ShapeProto.getDefaultInstance();
    this.editShapeId_ = 0L;
  }

  public static EditShapeBuilder newBuilder()
  {
    return EditShapeBuilder.create();
  }

  public static EditShapeBuilder newBuilder(CommonProto$EditShapeProto paramEditShapeProto)
  {
    // Only fields present in the argument are copied, so presence bits carry over unchanged.
    return newBuilder().mergeProto(paramEditShapeProto);
  }

  public static CommonProto$EditShapeProto parseDelimitedFrom(InputStream paramInputStream)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseDelimitedFrom(paramInputStream);
  }

  public static CommonProto$EditShapeProto parseDelimitedFrom(InputStream paramInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseDelimitedFrom(paramInputStream, paramExtensionRegistryLite);
  }

  public static CommonProto$EditShapeProto parseFrom(ByteString paramByteString)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(paramByteString);
  }

  public static CommonProto$EditShapeProto parseFrom(ByteString paramByteString, ExtensionRegistryLite paramExtensionRegistryLite)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(paramByteString, paramExtensionRegistryLite);
  }

  public static CommonProto$EditShapeProto parseFrom(InputStream paramInputStream)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(paramInputStream);
  }

  public static CommonProto$EditShapeProto parseFrom(InputStream paramInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(paramInputStream, paramExtensionRegistryLite);
  }

  public static CommonProto$EditShapeProto parseFrom(CodedInputStream paramCodedInputStream)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(paramCodedInputStream);
  }

  public static CommonProto$EditShapeProto parseFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(paramCodedInputStream, paramExtensionRegistryLite);
  }

  public static CommonProto$EditShapeProto parseFrom(byte[] paramArrayOfByte)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(paramArrayOfByte);
  }

  public static CommonProto$EditShapeProto parseFrom(byte[] paramArrayOfByte, ExtensionRegistryLite paramExtensionRegistryLite)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(paramArrayOfByte, paramExtensionRegistryLite);
  }

  // Field setters used by the builder
  public static void assignBitField(CommonProto$EditShapeProto paramEditShapeProto, int paramInt)
  {
    // Replaces the whole presence mask; buildPartial calls it last, after the field values are
    // assigned.
    paramEditShapeProto.bitField0_ = paramInt;
  }

  public static void assignEditShapeId(CommonProto$EditShapeProto paramEditShapeProto, long paramLong)
  {
    paramEditShapeProto.editShapeId_ = paramLong;
  }

  public static void assignShape(CommonProto$EditShapeProto paramEditShapeProto, CommonProto$ShapeProto paramShapeProto)
  {
    paramEditShapeProto.shape_ = paramShapeProto;
  }

  @Override
  public CommonProto$EditShapeProto getDefaultInstanceForType()
  {
    return defaultInstance;
  }

  public long getEditShapeId()
  {
    return this.editShapeId_;
  }

  @Override
  public Parser<CommonProto$EditShapeProto> getParserForType()
  {
    return PARSER;
  }

  @Override
  public int getSerializedSize()
  {
    int i = this.memoizedSerializedSize;
    if (i != -1)
      return i;
    int j = 0;
    // Example: with only id 5 set, computeInt64Size(2, 5) gives 1 tag byte plus 1 varint byte, so
    // the size is 2; a negative id takes 10 varint bytes, making 11.
    if ((0x1 & this.bitField0_) == 1)
      j = 0 + CodedOutputStream.computeMessageSize(1, this.shape_);
    if ((0x2 & this.bitField0_) == 2)
      j += CodedOutputStream.computeInt64Size(2, this.editShapeId_);
    this.memoizedSerializedSize = j;
    return j;
  }

  public CommonProto$ShapeProto getShape()
  {
    return this.shape_;
  }

  public boolean hasEditShapeId()
  {
    return (0x2 & this.bitField0_) == 2;
  }

  public boolean hasShape()
  {
    return (0x1 & this.bitField0_) == 1;
  }

  @Override
  public final boolean isInitialized()
  {
    // Shape initialization is checked once and cached, since the instance does not change after it
    // is built.
    byte b = this.memoizedIsInitialized;
    if (b != -1)
      return b == 1;
    // The checks go from cheapest to most costly, and a nested shape counts only when both
    // presence bits are set.
    if (!hasShape())
    {
      this.memoizedIsInitialized = 0;
      return false;
    }
    if (!hasEditShapeId())
    {
      this.memoizedIsInitialized = 0;
      return false;
    }
    if (!getShape().isInitialized())
    {
      this.memoizedIsInitialized = 0;
      return false;
    }
    this.memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public EditShapeBuilder newBuilderForType()
  {
    return newBuilder();
  }

  @Override
  public EditShapeBuilder toBuilder()
  {
    return newBuilder(this);
  }

  @Override
  public Object writeReplace()
    throws ObjectStreamException
  {
    return super.writeReplace();
  }

  @Override
  public void writeTo(CodedOutputStream paramCodedOutputStream)
    throws IOException
  {
    // Fills the memoized size before writing, so repeated writes reuse the cached size.
    getSerializedSize();
    if ((0x1 & this.bitField0_) == 1)
      paramCodedOutputStream.writeMessage(1, this.shape_);
    if ((0x2 & this.bitField0_) == 2)
      paramCodedOutputStream.writeInt64(2, this.editShapeId_);
  }

  // Throws a checked exception without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable paramThrowable) throws T
  {
    // The cast is unchecked because of erasure, so the original Throwable is thrown as it is; the
    // RuntimeException return type only lets callers write throw rethrow(...).
    throw (T) paramThrowable;
  }

  /**
   * Mirrors the message with public mutable fields; bitField0 uses the same 0x1 and 0x2 presence
   * bits as bitField0_.
   */
  public static final class EditShapeBuilder extends GeneratedMessageLite.Builder
    implements BoundsOrBuilder
  {
    public int bitField0;
    public long editShapeId;
    /**
     * Starts at the default shape so mergeShape and getShape2 never see null.
     */
    public CommonProto$ShapeProto shape = CommonProto$ShapeProto.getDefaultInstance();

    @Override
    public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite paramGeneratedMessageLite)
    {
      // A message of any other type fails the cast with ClassCastException.
      return mergeProto((CommonProto$EditShapeProto)paramGeneratedMessageLite);
    }

    public EditShapeBuilder()
    {
      maybeForceBuilderInitialization();
    }

    public final void maybeForceBuilderInitialization()
    {
    }

    public static EditShapeBuilder create()
    {
      return newInstance();
    }

    public static EditShapeBuilder newInstance()
    {
      return new EditShapeBuilder();
    }

    @Override
    public CommonProto$EditShapeProto build()
    {
      CommonProto$EditShapeProto localEditShapeProto = buildPartial();
      if (!localEditShapeProto.isInitialized())
        throw AbstractMessageLite.Builder.newUninitializedMessageException(localEditShapeProto);
      return localEditShapeProto;
    }

    @Override
    public CommonProto$EditShapeProto buildPartial()
    {
      // Values are copied whatever the bits say; the presence mask alone decides what counts as
      // set. Example: bitField0 = 2 gives to = 0, then result = 0 | 2 = 2, so only the id is
      // marked present.
      CommonProto$EditShapeProto localEditShapeProto = new CommonProto$EditShapeProto(this, null);
      int from = this.bitField0;
      int to = 1;
      if ((from & 1) != 1)
        to = 0;
      CommonProto$EditShapeProto.assignShape(localEditShapeProto, this.shape);
      int result = (from & 2) == 2 ? to | 2 : to;
      CommonProto$EditShapeProto.assignEditShapeId(localEditShapeProto, this.editShapeId);
      CommonProto$EditShapeProto.assignBitField(localEditShapeProto, result);
      return localEditShapeProto;
    }

    @Override
    public EditShapeBuilder clear()
    {
      super.clear();
      this.shape = CommonProto$ShapeProto.getDefaultInstance();
      // 0xFFFFFFFE clears bit 0x1 and 0xFFFFFFFD clears bit 0x2, leaving any other bits untouched.
      this.bitField0 = (0xFFFFFFFE & this.bitField0);
      this.editShapeId = 0L;
      this.bitField0 = (0xFFFFFFFD & this.bitField0);
      return this;
    }

    @Override
    public EditShapeBuilder clone()
    {
      // Goes through an unchecked snapshot so a builder that is missing required fields can still
      // be cloned, with its presence bits intact.
      return newInstance().mergeProto(buildPartial());
    }

    @Override
    public CommonProto$EditShapeProto getDefaultInstanceForType()
    {
      return CommonProto$EditShapeProto.getDefaultInstance();
    }

    public CommonProto$ShapeProto getShape2()
    {
      return this.shape;
    }

    public boolean hasEditShapeId2()
    {
      return (0x2 & this.bitField0) == 2;
    }

    public boolean hasShape2()
    {
      return (0x1 & this.bitField0) == 1;
    }

    @Override
    public final boolean isInitialized()
    {
      // Same rules as the message version, but not memoized because the builder's fields keep
      // changing.
      if (!hasShape2())
        return false;
      if (!hasEditShapeId2())
        return false;
      if (!getShape2().isInitialized())
        return false;
      return true;
    }

    @Override
    public EditShapeBuilder mergeFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite) throws IOException
    {
      try
      {
        CommonProto$EditShapeProto localEditShapeProto = null;
        CommonProto$EditShapeProto localEditShapeProto2;
        try
        {
          try
          {
            if (false)
              throw (InvalidProtocolBufferException) null;
            // parsePartialFrom leaves required-field checks to a later build call.
            localEditShapeProto2 = CommonProto$EditShapeProto.PARSER.parsePartialFrom(paramCodedInputStream, paramExtensionRegistryLite);
          }
          catch (InvalidProtocolBufferException localInvalidProtocolBufferException)
          {
            // Recovers the partly parsed message so the fields read before the error are merged
            // before the exception goes on.
            localEditShapeProto = (CommonProto$EditShapeProto)localInvalidProtocolBufferException.getUnfinishedMessage();
            throw localInvalidProtocolBufferException;
          }
        }
        catch (Throwable localThrowable)
        {
          if (localEditShapeProto != null)
            mergeProto(localEditShapeProto);
          throw localThrowable;
        }
        if (localEditShapeProto2 != null)
          mergeProto(localEditShapeProto2);
        return this;
      }
      catch (Throwable undeclared)
      {
        throw rethrow(undeclared);
      }
    }

    public EditShapeBuilder mergeProto(CommonProto$EditShapeProto paramEditShapeProto)
    {
      // An identity check: merging the shared default adds nothing.
      if (paramEditShapeProto == CommonProto$EditShapeProto.getDefaultInstance())
        return this;
      // The shape is merged field by field while the id is overwritten, matching how the stream
      // constructor treats repeated records.
      if (paramEditShapeProto.hasShape())
        mergeShape(paramEditShapeProto.getShape());
      if (paramEditShapeProto.hasEditShapeId())
        setEditShapeId(paramEditShapeProto.getEditShapeId());
      return this;
    }

    public EditShapeBuilder mergeShape(CommonProto$ShapeProto paramShapeProto)
    {
      // Merges field by field only when a non-default shape is already present; otherwise the
      // argument is taken by reference as it is.
      if (((0x1 & this.bitField0) == 1) && (this.shape != CommonProto$ShapeProto.getDefaultInstance()))
        this.shape = CommonProto$ShapeProto.newBuilder(this.shape).mergeShape(paramShapeProto).buildPartial();
      else
        this.shape = paramShapeProto;
      this.bitField0 |= 1;
      return this;
    }

    public EditShapeBuilder setEditShapeId(long paramLong)
    {
      // Setting the bit makes even an id of 0 count as present and get serialized.
      this.bitField0 |= 2;
      this.editShapeId = paramLong;
      return this;
    }

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable paramThrowable) throws T
    {
      throw (T) paramThrowable;
    }
  }
}
