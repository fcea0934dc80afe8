/*
 * Holds an ordered list of EditShapeProto entries as an immutable protobuf-lite message with one
 * repeated field, number 1. PARSER runs the stream constructor, which gathers each field-1 record
 * into an ArrayList and then wraps it unmodifiable; EditShapesBuilder.buildPartial hands its list
 * to a new instance through assignShapes. Builder and messages share lists copy-on-write: bit 0x1
 * of the builder's bitField0 means its list is a private ArrayList, and while the bit is clear the
 * list may belong to a built message, so ensureShapesMutable copies it before any change. The
 * message is initialized when every entry is, so an empty list counts as initialized.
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
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CommonProto$EditShapesProto extends GeneratedMessageLite
  implements MessageLiteOrBuilder
{
    /** Only sets the forwarding constructors apart; never created. */
    static final class EditShapesMarker {
    }

  /**
   * The null marker only selects the public forwarding constructor.
   */
  public static Parser<CommonProto$EditShapesProto> PARSER = new AbstractParser()
  {
    @Override
    public CommonProto$EditShapesProto parsePartialFrom(CodedInputStream paramAnonymousCodedInputStream, ExtensionRegistryLite paramAnonymousExtensionRegistryLite) throws InvalidProtocolBufferException
    {
      return new CommonProto$EditShapesProto(paramAnonymousCodedInputStream, paramAnonymousExtensionRegistryLite, null);
    }
  };
  /**
   * Each entry is written as a length-delimited record, giving tag (1 << 3) | 2 = 10.
   */
  public static final int SHAPES_FIELD_NUMBER = 1;
  /**
   * The boolean constructor leaves shapes_ null until the static block runs initFields.
   */
  private static final CommonProto$EditShapesProto defaultInstance = new CommonProto$EditShapesProto(true);
  private static final long serialVersionUID = 0L;
  private byte memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;
  /**
   * Never null once constructed: an empty list by default, otherwise an unmodifiable list from
   * parsing or the builder's list from buildPartial.
   */
  private List<CommonProto$EditShapeProto> shapes_;

  static
  {
    defaultInstance.initFields();
  }

  public CommonProto$EditShapesProto(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite, EditShapesMarker paramEditShapesMarker)
  {
    this(paramCodedInputStream, paramExtensionRegistryLite);
  }

  public CommonProto$EditShapesProto(GeneratedMessageLite.Builder paramBuilder, EditShapesMarker paramEditShapesMarker)
  {
    this(paramBuilder);
  }

  private CommonProto$EditShapesProto(GeneratedMessageLite.Builder paramBuilder)
  {
    super(paramBuilder);
  }

  private CommonProto$EditShapesProto(boolean paramBoolean)
  {
  }

  private CommonProto$EditShapesProto(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
  {
    try
    {
      initFields();
      int done = 0;
      // Bit 0x1 records that shapes_ was replaced by this parse's own ArrayList; the empty list
      // from initFields cannot be added to.
      int mutableBits = 0;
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
                // The first field-1 record allocates the list; three records produce one list of
                // three entries in wire order.
                if ((mutableBits & 1) != 1)
                {
                  this.shapes_ = new ArrayList<>();
                  mutableBits |= 1;
                }
                // Each entry is parsed by EditShapeProto's PARSER without its required-field
                // check.
                this.shapes_.add(paramCodedInputStream.readMessage(CommonProto$EditShapeProto.PARSER, paramExtensionRegistryLite));
                continue;
              }
              // Unknown tags are skipped; a false return ends the loop like tag 0.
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
            throw new InvalidProtocolBufferException(localIOException.getMessage()).setUnfinishedMessage(this);
          }
        }
        catch (Throwable localThrowable)
        {
          // Wraps the list even on failure, so the partial message carried by the exception cannot
          // be changed through its list.
          if ((mutableBits & 1) == 1)
            this.shapes_ = Collections.unmodifiableList(this.shapes_);
          makeExtensionsImmutable();
          throw localThrowable;
        }
      }
      if ((mutableBits & 1) == 1)
        this.shapes_ = Collections.unmodifiableList(this.shapes_);
      // Runs on the success path, matching the call on the failure path above.
      makeExtensionsImmutable();
    }
    catch (Throwable undeclared)
    {
      // Lets checked exceptions leave a constructor that declares none.
      throw rethrow(undeclared);
    }
  }

  public static CommonProto$EditShapesProto getDefaultInstance()
  {
    return defaultInstance;
  }

  private void initFields()
  {
    // A shared empty list; the first parsed entry or the builder replaces it.
    this.shapes_ = Collections.emptyList();
  }

  public static EditShapesBuilder newBuilder()
  {
    return EditShapesBuilder.create();
  }

  public static EditShapesBuilder newBuilder(CommonProto$EditShapesProto paramEditShapesProto)
  {
    // Entries are copied by mergeProto, which may share this message's list until the builder next
    // changes it.
    return newBuilder().mergeProto(paramEditShapesProto);
  }

  public static CommonProto$EditShapesProto parseDelimitedFrom(InputStream paramInputStream)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseDelimitedFrom(paramInputStream);
  }

  public static CommonProto$EditShapesProto parseDelimitedFrom(InputStream paramInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseDelimitedFrom(paramInputStream, paramExtensionRegistryLite);
  }

  public static CommonProto$EditShapesProto parseFrom(ByteString paramByteString)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(paramByteString);
  }

  public static CommonProto$EditShapesProto parseFrom(ByteString paramByteString, ExtensionRegistryLite paramExtensionRegistryLite)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(paramByteString, paramExtensionRegistryLite);
  }

  public static CommonProto$EditShapesProto parseFrom(InputStream paramInputStream)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(paramInputStream);
  }

  public static CommonProto$EditShapesProto parseFrom(InputStream paramInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(paramInputStream, paramExtensionRegistryLite);
  }

  public static CommonProto$EditShapesProto parseFrom(CodedInputStream paramCodedInputStream)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(paramCodedInputStream);
  }

  public static CommonProto$EditShapesProto parseFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(paramCodedInputStream, paramExtensionRegistryLite);
  }

  public static CommonProto$EditShapesProto parseFrom(byte[] paramArrayOfByte)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(paramArrayOfByte);
  }

  public static CommonProto$EditShapesProto parseFrom(byte[] paramArrayOfByte, ExtensionRegistryLite paramExtensionRegistryLite)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(paramArrayOfByte, paramExtensionRegistryLite);
  }

  // Field access used by the builder
  public static List accessShapes(CommonProto$EditShapesProto paramEditShapesProto)
  {
    // Hands back the live list rather than a copy; EditShapesBuilder.mergeProto relies on this to
    // share the list.
    return paramEditShapesProto.shapes_;
  }

  public static void assignShapes(CommonProto$EditShapesProto paramEditShapesProto, List paramList)
  {
    paramEditShapesProto.shapes_ = paramList;
  }

  @Override
  public CommonProto$EditShapesProto getDefaultInstanceForType()
  {
    return defaultInstance;
  }

  @Override
  public Parser<CommonProto$EditShapesProto> getParserForType()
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
    // Each entry costs a tag byte, a length varint and its body; a 12-byte entry adds 1 + 1 + 12 =
    // 14.
    for (int k = 0; k < this.shapes_.size(); k++)
      j += CodedOutputStream.computeMessageSize(1, this.shapes_.get(k));
    this.memoizedSerializedSize = j;
    return j;
  }

  public CommonProto$EditShapeProto getShapes(int paramInt)
  {
    // An index outside 0..getShapesCount()-1 throws IndexOutOfBoundsException from the list.
    return this.shapes_.get(paramInt);
  }

  public int getShapesCount()
  {
    return this.shapes_.size();
  }

  public List<CommonProto$EditShapeProto> getShapesList()
  {
    // Returns the message's own list, not a copy.
    return this.shapes_;
  }

  public BoundsOrBuilder getShapesOrBuilder(int paramInt)
  {
    // Returns the entry itself, typed by the interface EditShapeProto implements.
    return this.shapes_.get(paramInt);
  }

  public List<? extends BoundsOrBuilder> getShapesOrBuilderList()
  {
    return this.shapes_;
  }

  @Override
  public final boolean isInitialized()
  {
    byte b = this.memoizedIsInitialized;
    if (b != -1)
      return b == 1;
    // Stops at the first uninitialized entry and caches the answer.
    for (int i = 0; i < getShapesCount(); i++)
    {
      if (!getShapes(i).isInitialized())
      {
        this.memoizedIsInitialized = 0;
        return false;
      }
    }
    this.memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public EditShapesBuilder newBuilderForType()
  {
    return newBuilder();
  }

  @Override
  public EditShapesBuilder toBuilder()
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
    // Fills the memoized size before the entries are written.
    getSerializedSize();
    for (int i = 0; i < this.shapes_.size(); i++)
      paramCodedOutputStream.writeMessage(1, this.shapes_.get(i));
  }

  // Throws a checked exception without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable paramThrowable) throws T
  {
    // The unchecked cast lets the original Throwable pass through as it is.
    throw (T) paramThrowable;
  }

  /**
   * Builds EditShapesProto values; the list in shapes follows the copy-on-write rule kept by
   * bitField0 bit 0x1.
   */
  public static final class EditShapesBuilder extends GeneratedMessageLite.Builder
    implements MessageLiteOrBuilder
  {
    public int bitField0;
    /**
     * A raw List because it may hold the shared empty list, a built message's list, or a private
     * ArrayList.
     */
    public List shapes = Collections.emptyList();

    @Override
    public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite paramGeneratedMessageLite)
    {
      // A message of any other type fails the cast with ClassCastException.
      return mergeProto((CommonProto$EditShapesProto)paramGeneratedMessageLite);
    }

    public EditShapesBuilder()
    {
      maybeForceBuilderInitialization();
    }

    public final void ensureShapesMutable()
    {
      // A clear bit means the list may be shared or unmodifiable, so it is copied once before the
      // first change; later calls find the bit set and do nothing.
      if ((0x1 & this.bitField0) != 1)
      {
        this.shapes = new ArrayList<>(this.shapes);
        this.bitField0 |= 1;
      }
    }

    private void maybeForceBuilderInitialization()
    {
    }

    public static EditShapesBuilder create()
    {
      return newInstance();
    }

    public static EditShapesBuilder newInstance()
    {
      return new EditShapesBuilder();
    }

    @Override
    public CommonProto$EditShapesProto build()
    {
      // Throws if any entry is missing required fields.
      CommonProto$EditShapesProto localEditShapesProto = buildPartial();
      if (!localEditShapesProto.isInitialized())
        throw AbstractMessageLite.Builder.newUninitializedMessageException(localEditShapesProto);
      return localEditShapesProto;
    }

    @Override
    public CommonProto$EditShapesProto buildPartial()
    {
      CommonProto$EditShapesProto localEditShapesProto = new CommonProto$EditShapesProto(this, null);
      // Seals the list and clears the bit, so the built message owns a list the builder will copy
      // before changing again.
      if ((0x1 & this.bitField0) == 1)
      {
        this.shapes = Collections.unmodifiableList(this.shapes);
        this.bitField0 &= -2;
      }
      CommonProto$EditShapesProto.assignShapes(localEditShapesProto, this.shapes);
      return localEditShapesProto;
    }

    @Override
    public EditShapesBuilder clear()
    {
      super.clear();
      // Drops the reference rather than emptying it, leaving any message that shares the old list
      // untouched.
      this.shapes = Collections.emptyList();
      this.bitField0 = (0xFFFFFFFE & this.bitField0);
      return this;
    }

    @Override
    public EditShapesBuilder clone()
    {
      // Takes a snapshot and merges it into a fresh builder; the new builder shares the sealed
      // list until it next changes it.
      return newInstance().mergeProto(buildPartial());
    }

    @Override
    public CommonProto$EditShapesProto getDefaultInstanceForType()
    {
      return CommonProto$EditShapesProto.getDefaultInstance();
    }

    public CommonProto$EditShapeProto getShapes2(int paramInt)
    {
      // Cast needed because shapes is a raw List.
      return (CommonProto$EditShapeProto)this.shapes.get(paramInt);
    }

    public int getShapesCount2()
    {
      return this.shapes.size();
    }

    @Override
    public final boolean isInitialized()
    {
      // Not memoized, since entries can still be added.
      for (int i = 0; i < getShapesCount2(); i++)
      {
        if (!getShapes2(i).isInitialized())
          return false;
      }
      return true;
    }

    @Override
    public EditShapesBuilder mergeFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite) throws IOException
    {
      try
      {
        CommonProto$EditShapesProto localEditShapesProto = null;
        CommonProto$EditShapesProto localEditShapesProto2;
        try
        {
          try
          {
            if (false)
              throw (InvalidProtocolBufferException) null;
            // Parses without the required-field check; build checks later.
            localEditShapesProto2 = CommonProto$EditShapesProto.PARSER.parsePartialFrom(paramCodedInputStream, paramExtensionRegistryLite);
          }
          catch (InvalidProtocolBufferException localInvalidProtocolBufferException)
          {
            // Recovers the partly parsed message so entries read before the error still reach the
            // builder.
            localEditShapesProto = (CommonProto$EditShapesProto)localInvalidProtocolBufferException.getUnfinishedMessage();
            throw localInvalidProtocolBufferException;
          }
        }
        catch (Throwable localThrowable)
        {
          if (localEditShapesProto != null)
            mergeProto(localEditShapesProto);
          throw localThrowable;
        }
        if (localEditShapesProto2 != null)
          mergeProto(localEditShapesProto2);
        return this;
      }
      catch (Throwable undeclared)
      {
        throw rethrow(undeclared);
      }
    }

    public EditShapesBuilder mergeProto(CommonProto$EditShapesProto paramEditShapesProto)
    {
      // Identity check against the shared default, which has no entries.
      if (paramEditShapesProto == CommonProto$EditShapesProto.getDefaultInstance())
        return this;
      // An empty incoming list leaves the builder unchanged.
      if (!CommonProto$EditShapesProto.accessShapes(paramEditShapesProto).isEmpty())
      {
        if (this.shapes.isEmpty())
        {
          // Shares the incoming list by reference and clears the bit, so the next change copies it
          // instead of altering the other message.
          this.shapes = CommonProto$EditShapesProto.accessShapes(paramEditShapesProto);
          this.bitField0 &= -2;
        }
        else
        {
          ensureShapesMutable();
          // Appends after the existing entries, so merging 3 into a builder holding 2 gives 5 in
          // order.
          this.shapes.addAll(CommonProto$EditShapesProto.accessShapes(paramEditShapesProto));
        }
      }
      return this;
    }

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable paramThrowable) throws T
    {
      throw (T) paramThrowable;
    }
  }
}
