/*
 * Holds a two-float vector message with optional x and y, carried in the protocol buffer wire
 * format as fields 1 and 2. Parsing goes through PARSER, which calls the stream constructor; that
 * constructor reads tags until the input ends and records in bitField0_ which fields appeared. The
 * Builder collects values and presence bits, and buildPartial copies them into a new message.
 * writeTo and getSerializedSize emit or measure only the fields whose presence bits are set. A
 * shared default instance with both fields absent and zero stands for an empty vector, and merging
 * it changes nothing.
 */
package proto.horizon.bridge.common;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;

public final class VectorProto extends GeneratedMessageLite
		implements MessageLiteOrBuilder
{
	/**
	 * Shared empty message, built with the no-init constructor; the static block below then zeroes
	 * its fields. mergeVector compares against it by identity.
	 */
	private static final VectorProto defaultInstance = new VectorProto(true);
	/**
	 * Parses by delegating to the stream constructor; every static parseFrom and
	 * parseDelimitedFrom helper below routes through this object.
	 */
	public static Parser<VectorProto> PARSER = new AbstractParser<VectorProto>()
	{
		@Override
		public VectorProto parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException
		{
			return new VectorProto(input, extensionRegistry);
		}
	};
	private static final long serialVersionUID = 0L;
	public static final int X_FIELD_NUMBER = 1;
	public static final int Y_FIELD_NUMBER = 2;
	/**
	 * Presence bits: 0x1 is set when x was read or set, and 0x2 when y was. A value stays 0 while
	 * its bit is clear, so hasX and hasY, not a zero value, tell whether a field is absent.
	 */
	private int bitField0_;
	private float x_;
	private float y_;
	/**
	 * -1 means not yet computed; isInitialized stores 1 here because the message has no required
	 * fields.
	 */
	private byte memoizedIsInitialized = -1;
	/**
	 * -1 means not yet computed; getSerializedSize fills it on the first call and returns the
	 * cached value after that.
	 */
	private int memoizedSerializedSize = -1;
	
	static
	{
		defaultInstance.initFields();
	}
	
	private VectorProto(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException
	{
		// Starts both fields at 0 so that any field missing from the input reads as zero.
		initFields();
		boolean done = false;
		try
		{
			while (!done)
			{
				// readTag returns 0 at the end of input, which ends the loop. A tag packs the
				// field number and wire type as number*8+type.
				int tag = input.readTag();
				switch (tag)
				{
					case 0:
					{
						done = true;
						break;
					}
					default:
					{
						// Fields not handled here go to the base class; a false return, which
						// means an end-group tag, stops parsing.
						if (!parseUnknownField(input, extensionRegistry, tag))
						{
							done = true;
						}
						break;
					}
					// 13 = 1*8+5: field 1 with the fixed 32-bit wire type, so x is read as a
					// 4-byte float.
					case 13:
					{
						bitField0_ |= 0x00000001;
						x_ = input.readFloat();
						break;
					}
					// 21 = 2*8+5: field 2, y, also a fixed 32-bit float.
					case 21:
					{
						bitField0_ |= 0x00000002;
						y_ = input.readFloat();
						break;
					}
				}
			}
		}
		catch (InvalidProtocolBufferException e)
		{
			// Attaching the partly filled message lets Builder.mergeFrom keep the fields read
			// before the error.
			throw e.setUnfinishedMessage(this);
		}
		catch (java.io.IOException e)
		{
			// Other I/O failures are rewrapped as protocol errors that also carry the partial
			// message.
			throw new InvalidProtocolBufferException(e.getMessage())
					.setUnfinishedMessage(this);
		}
		finally
		{
			makeExtensionsImmutable();
		}
	}
	
	private VectorProto(GeneratedMessageLite.Builder builder)
	{
		super(builder);
	}
	
	private VectorProto(boolean noInit)
	{
	}
	
	public static VectorProto getDefaultInstance()
	{
		return defaultInstance;
	}
	
	@Override
	public VectorProto getDefaultInstanceForType()
	{
		return defaultInstance;
	}
	
	/**
	 * Mutable collector for x and y whose bitField0_ uses the same bit layout as the message. Its
	 * fields are public, but only setX, setY and the merge methods set the presence bits.
	 */
	public static final class Builder extends GeneratedMessageLite.Builder
			implements MessageLiteOrBuilder
	{
		public int bitField0_;
		public float x;
		public float y;
		
		public Builder()
		{
			maybeForceBuilderInitialization();
		}
		
		public static Builder create()
		{
			return new Builder();
		}
		
		@Override
		public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other)
		{
			return mergeVector((VectorProto) other);
		}
		
		@Override
		public Builder clear()
		{
			super.clear();
			x = 0F;
			// Resets each value to 0 and clears its presence bit, so a later build writes neither
			// field.
			bitField0_ = (bitField0_ & ~0x00000001);
			y = 0F;
			bitField0_ = (bitField0_ & ~0x00000002);
			return this;
		}
		
		@Override
		public Builder clone()
		{
			// Copies through a built snapshot, so only fields whose presence bits are set carry
			// over to the new builder.
			return create().mergeVector(buildPartial());
		}
		
		@Override
		public VectorProto getDefaultInstanceForType()
		{
			return VectorProto.getDefaultInstance();
		}
		
		@Override
		public VectorProto build()
		{
			VectorProto result = buildPartial();
			// The message's isInitialized only ever yields true, since there are no required
			// fields, so this check passes for every vector.
			if (!result.isInitialized())
			{
				throw newUninitializedMessageException(result);
			}
			return result;
		}
		
		@Override
		public VectorProto buildPartial()
		{
			// Values are copied whatever the bits say, but only set presence bits move over. For
			// example, a builder with x=3 and only bit 0x1 set yields hasX true, hasY false and
			// getY 0.
			VectorProto result = new VectorProto(this);
			int from_bitField0_ = bitField0_;
			int to_bitField0_ = 0;
			if ((from_bitField0_ & 0x00000001) == 0x00000001)
			{
				to_bitField0_ |= 0x00000001;
			}
			result.x_ = x;
			if ((from_bitField0_ & 0x00000002) == 0x00000002)
			{
				to_bitField0_ |= 0x00000002;
			}
			result.y_ = y;
			result.bitField0_ = to_bitField0_;
			return result;
		}
		
		public Builder mergeVector(VectorProto other)
		{
			// An identity check against the shared empty message skips the work. Otherwise only
			// present fields overwrite this builder: a builder with x=1, merged with a message
			// holding only y=2, ends with x=1 and y=2.
			if (other == VectorProto.getDefaultInstance())
			{
				return this;
			}
			if (other.hasX())
			{
				setX(other.getX());
			}
			if (other.hasY())
			{
				setY(other.getY());
			}
			return this;
		}
		
		@Override
		public final boolean isInitialized()
		{
			return true;
		}
		
		@Override
		public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException
		{
			VectorProto parsedMessage = null;
			try
			{
				// Parses a whole message first, then the finally block merges it into this
				// builder.
				parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
			}
			catch (InvalidProtocolBufferException e)
			{
				// On a parse error, the partial message from the exception is still merged by the
				// finally block before the error propagates.
				parsedMessage = (VectorProto) e.getUnfinishedMessage();
				throw e;
			}
			finally
			{
				if (parsedMessage != null)
				{
					mergeVector(parsedMessage);
				}
			}
			return this;
		}
		
		private void maybeForceBuilderInitialization()
		{
		}
		
		/**
		 * <code>optional float x = 1;</code>
		 */
		public Builder setX(float value)
		{
			bitField0_ |= 0x00000001;
			x = value;
			return this;
		}
		
		/**
		 * <code>optional float y = 2;</code>
		 */
		public Builder setY(float value)
		{
			bitField0_ |= 0x00000002;
			y = value;
			return this;
		}
	}
	
	/**
	 * <code>optional float x = 1;</code>
	 */
	public float getX()
	{
		return x_;
	}
	
	/**
	 * <code>optional float y = 2;</code>
	 */
	public float getY()
	{
		return y_;
	}
	
	/**
	 * newBuilder(other) starts empty and merges other's present fields; toBuilder uses it to give
	 * an editable copy of this message.
	 */
	public static Builder newBuilder()
	{
		return Builder.create();
	}
	
	public static Builder newBuilder(VectorProto other)
	{
		return newBuilder().mergeVector(other);
	}
	
	@Override
	public Builder newBuilderForType()
	{
		return newBuilder();
	}
	
	@Override
	public Builder toBuilder()
	{
		return newBuilder(this);
	}
	
	private void initFields()
	{
		x_ = 0F;
		y_ = 0F;
	}
	
	/**
	 * <code>optional float x = 1;</code>
	 */
	public boolean hasX()
	{
		return ((bitField0_ & 0x00000001) == 0x00000001);
	}
	
	/**
	 * <code>optional float y = 2;</code>
	 */
	public boolean hasY()
	{
		return ((bitField0_ & 0x00000002) == 0x00000002);
	}
	
	@Override
	public final boolean isInitialized()
	{
		byte isInitialized = memoizedIsInitialized;
		if (isInitialized != -1)
		{
			return isInitialized == 1;
		}
		memoizedIsInitialized = 1;
		return true;
	}
	
	@Override
	public Object writeReplace() throws java.io.ObjectStreamException
	{
		return super.writeReplace();
	}
	
	@Override
	public void writeTo(CodedOutputStream output) throws java.io.IOException
	{
		// Fills the size cache before writing; the returned value is not used here.
		getSerializedSize();
		if (((bitField0_ & 0x00000001) == 0x00000001))
		{
			output.writeFloat(1, x_);
		}
		if (((bitField0_ & 0x00000002) == 0x00000002))
		{
			output.writeFloat(2, y_);
		}
	}
	
	@Override
	public Parser<VectorProto> getParserForType()
	{
		return PARSER;
	}
	
	@Override
	public int getSerializedSize()
	{
		int size = memoizedSerializedSize;
		// Cached after the first call. Fields and bits are set only during construction or
		// buildPartial, so the stored size stays valid.
		if (size != -1)
		{
			return size;
		}
		
		size = 0;
		if (((bitField0_ & 0x00000001) == 0x00000001))
		{
			// Each present float costs a 1-byte tag plus 4 bytes. A vector with both fields
			// measures 10 bytes, and one with only y measures 5.
			size
					+= CodedOutputStream.computeFloatSize(1, x_);
		}
		if (((bitField0_ & 0x00000002) == 0x00000002))
		{
			size
					+= CodedOutputStream.computeFloatSize(2, y_);
		}
		memoizedSerializedSize = size;
		return size;
	}
	
	public static VectorProto parseFrom(ByteString data)
			throws InvalidProtocolBufferException
	{
		return PARSER.parseFrom(data);
	}
	
	public static VectorProto parseFrom(ByteString data,
			ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
	{
		return PARSER.parseFrom(data, extensionRegistry);
	}
	
	public static VectorProto parseFrom(byte[] data)
			throws InvalidProtocolBufferException
	{
		return PARSER.parseFrom(data);
	}
	
	public static VectorProto parseFrom(byte[] data,
			ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
	{
		return PARSER.parseFrom(data, extensionRegistry);
	}
	
	public static VectorProto parseFrom(InputStream input) throws InvalidProtocolBufferException
	{
		return PARSER.parseFrom(input);
	}
	
	public static VectorProto parseFrom(InputStream input,
			ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
	{
		return PARSER.parseFrom(input, extensionRegistry);
	}
	
	public static VectorProto parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException
	{
		return PARSER.parseDelimitedFrom(input);
	}
	
	public static VectorProto parseDelimitedFrom(InputStream input,
			ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
	{
		return PARSER.parseDelimitedFrom(input, extensionRegistry);
	}
	
	public static VectorProto parseFrom(CodedInputStream input) throws InvalidProtocolBufferException
	{
		return PARSER.parseFrom(input);
	}
	
	public static VectorProto parseFrom(CodedInputStream input,
			ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
	{
		return PARSER.parseFrom(input, extensionRegistry);
	}
}
