/*
 * Carries one optional string field, params, as field 1 of a protocol buffer message, together
 * with its builder and parsing entry points. The stream constructor stores the raw bytes of params
 * in params_. getParams and getParamsBytes convert lazily between the ByteString and String forms
 * and cache the converted form back into params_. The Builder also keeps params as an Object, and
 * buildPartial hands that object to the new message unchanged, along with its presence bit.
 * Serialization writes params only when its presence bit is set, using the byte form from
 * getParamsBytes.
 */
package proto.horizon.bridge.creator;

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

public final class CreatorToNativeLogMessage extends GeneratedMessageLite
		implements MessageLiteOrBuilder
{
	/**
	 * Shared empty message. The static block sets its params_ to "", because the no-init
	 * constructor leaves it null and getParams would then fail when it decodes.
	 */
	private static final CreatorToNativeLogMessage defaultInstance = new CreatorToNativeLogMessage(true);
	public static Parser<CreatorToNativeLogMessage> PARSER = new AbstractParser<CreatorToNativeLogMessage>()
	{
		@Override
		public CreatorToNativeLogMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException
		{
			return new CreatorToNativeLogMessage(input, extensionRegistry);
		}
	};
	private static final long serialVersionUID = 0L;
	public static final int PARAMS_FIELD_NUMBER = 1;
	/**
	 * Bit 0x1 marks params as present; an empty string with the bit set is still written.
	 */
	private int bitField0_;
	/**
	 * Holds either a String or a ByteString; getParams and getParamsBytes replace it with
	 * whichever form they produce.
	 */
	private Object params_;
	private byte memoizedIsInitialized = -1;
	private int memoizedSerializedSize = -1;
	
	static
	{
		defaultInstance.initFields();
	}
	
	private CreatorToNativeLogMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException
	{
		initFields();
		boolean done = false;
		try
		{
			while (!done)
			{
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
						// means an end-group tag, ends the loop.
						if (!parseUnknownField(input, extensionRegistry, tag))
						{
							done = true;
						}
						break;
					}
					// 10 = 1*8+2: field 1 with the length-delimited wire type. The bytes are kept
					// undecoded, and UTF-8 decoding waits until getParams.
					case 10:
					{
						bitField0_ |= 0x00000001;
						params_ = input.readBytes();
						break;
					}
				}
			}
		}
		catch (InvalidProtocolBufferException e)
		{
			// The partial message travels with the error so that Builder.mergeFrom can still merge
			// what was read.
			throw e.setUnfinishedMessage(this);
		}
		catch (java.io.IOException e)
		{
			throw new InvalidProtocolBufferException(e.getMessage())
					.setUnfinishedMessage(this);
		}
		finally
		{
			makeExtensionsImmutable();
		}
	}
	
	private CreatorToNativeLogMessage(GeneratedMessageLite.Builder builder)
	{
		super(builder);
	}
	
	private CreatorToNativeLogMessage(boolean noInit)
	{
	}
	
	public static CreatorToNativeLogMessage getDefaultInstance()
	{
		return defaultInstance;
	}
	
	@Override
	public CreatorToNativeLogMessage getDefaultInstanceForType()
	{
		return defaultInstance;
	}
	
	public static final class Builder extends GeneratedMessageLite.Builder
			implements MessageLiteOrBuilder
	{
		public int bitField0_;
		// optional string params = 1;
		public Object params = "";
		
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
			return mergeMessage((CreatorToNativeLogMessage) other);
		}
		
		@Override
		public Builder clear()
		{
			super.clear();
			params = "";
			// Restores the empty string and clears the presence bit, so a later build omits params
			// on the wire.
			bitField0_ = (bitField0_ & ~0x00000001);
			return this;
		}
		
		@Override
		public Builder clone()
		{
			// Round-trips through buildPartial, so params carries over only if its presence bit is
			// set.
			return create().mergeMessage(buildPartial());
		}
		
		@Override
		public CreatorToNativeLogMessage getDefaultInstanceForType()
		{
			return CreatorToNativeLogMessage.getDefaultInstance();
		}
		
		@Override
		public CreatorToNativeLogMessage build()
		{
			CreatorToNativeLogMessage result = buildPartial();
			if (!result.isInitialized())
			{
				throw newUninitializedMessageException(result);
			}
			return result;
		}
		
		@Override
		public CreatorToNativeLogMessage buildPartial()
		{
			CreatorToNativeLogMessage result = new CreatorToNativeLogMessage(this);
			int from_bitField0_ = bitField0_;
			int to_bitField0_ = 0;
			if ((from_bitField0_ & 0x00000001) == 0x00000001)
			{
				to_bitField0_ |= 0x00000001;
			}
			// The object is passed through unconverted, so a ByteString from parsing stays a
			// ByteString in the new message.
			result.params_ = params;
			result.bitField0_ = to_bitField0_;
			return result;
		}
		
		public Builder mergeMessage(CreatorToNativeLogMessage other)
		{
			// Skips the shared empty message by identity. Otherwise a present params replaces this
			// builder's value and marks it present; an absent one leaves the builder unchanged.
			if (other == CreatorToNativeLogMessage.getDefaultInstance())
			{
				return this;
			}
			if (other.hasParams())
			{
				bitField0_ |= 0x00000001;
				params = other.params_;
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
			CreatorToNativeLogMessage parsedMessage = null;
			try
			{
				parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
			}
			catch (InvalidProtocolBufferException e)
			{
				// Keeps the partial message so the finally block merges it before the exception is
				// rethrown.
				parsedMessage = (CreatorToNativeLogMessage) e.getUnfinishedMessage();
				throw e;
			}
			finally
			{
				if (parsedMessage != null)
				{
					mergeMessage(parsedMessage);
				}
			}
			return this;
		}
		
		private void maybeForceBuilderInitialization()
		{
		}
	}
	
	public static Builder newBuilder()
	{
		return Builder.create();
	}
	
	public static Builder newBuilder(CreatorToNativeLogMessage other)
	{
		return newBuilder().mergeMessage(other);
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
		params_ = "";
	}
	
	// optional string params = 1;
	public boolean hasParams()
	{
		return ((bitField0_ & 0x00000001) == 0x00000001);
	}
	
	public String getParams()
	{
		Object ref = params_;
		if (ref instanceof String)
		{
			return (String) ref;
		}
		else
		{
			// Non-String content is the ByteString from parsing. The decoded text is cached only
			// if the bytes are valid UTF-8, so invalid input is decoded again on each call and
			// getParamsBytes still returns the original bytes.
			ByteString bs = (ByteString) ref;
			String s = bs.toStringUtf8();
			if (bs.isValidUtf8())
			{
				params_ = s;
			}
			return s;
		}
	}
	
	// optional string params = 1;
	public ByteString getParamsBytes()
	{
		Object ref = params_;
		if (ref instanceof String)
		{
			// Encodes to UTF-8 and caches the bytes for writeTo and getSerializedSize; a later
			// getParams decodes them again and swaps a String back in.
			ByteString b =
					ByteString.copyFromUtf8((String) ref);
			params_ = b;
			return b;
		}
		else
		{
			return (ByteString) ref;
		}
	}
	
	@Override
	public final boolean isInitialized()
	{
		byte isInitialized = memoizedIsInitialized;
		if (isInitialized != -1)
			return isInitialized == 1;
		
		// There are no required fields, so the cached answer is always 1.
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
		// Fills the size cache before writing; the returned value is not used.
		getSerializedSize();
		if (((bitField0_ & 0x00000001) == 0x00000001))
		{
			output.writeBytes(1, getParamsBytes());
		}
	}
	
	@Override
	public Parser<CreatorToNativeLogMessage> getParserForType()
	{
		return PARSER;
	}
	
	@Override
	public int getSerializedSize()
	{
		// Returned from the cache after the first computation.
		int size = memoizedSerializedSize;
		if (size != -1)
			return size;
		
		size = 0;
		if (((bitField0_ & 0x00000001) == 0x00000001))
		{
			// The cost is one tag byte, a varint length and the payload, so params "abc" gives
			// 1+1+3 = 5 bytes.
			size
					+= CodedOutputStream.computeBytesSize(1, getParamsBytes());
		}
		memoizedSerializedSize = size;
		return size;
	}
	
	public static CreatorToNativeLogMessage parseFrom(ByteString data)
			throws InvalidProtocolBufferException
	{
		return PARSER.parseFrom(data);
	}
	
	public static CreatorToNativeLogMessage parseFrom(ByteString data,
			ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
	{
		return PARSER.parseFrom(data, extensionRegistry);
	}
	
	public static CreatorToNativeLogMessage parseFrom(byte[] data)
			throws InvalidProtocolBufferException
	{
		return PARSER.parseFrom(data);
	}
	
	public static CreatorToNativeLogMessage parseFrom(byte[] data,
			ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
	{
		return PARSER.parseFrom(data, extensionRegistry);
	}
	
	public static CreatorToNativeLogMessage parseFrom(InputStream input) throws InvalidProtocolBufferException
	{
		return PARSER.parseFrom(input);
	}
	
	public static CreatorToNativeLogMessage parseFrom(InputStream input,
			ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
	{
		return PARSER.parseFrom(input, extensionRegistry);
	}
	
	public static CreatorToNativeLogMessage parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException
	{
		return PARSER.parseDelimitedFrom(input);
	}
	
	public static CreatorToNativeLogMessage parseDelimitedFrom(InputStream input,
			ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
	{
		return PARSER.parseDelimitedFrom(input, extensionRegistry);
	}
	
	public static CreatorToNativeLogMessage parseFrom(CodedInputStream input) throws InvalidProtocolBufferException
	{
		return PARSER.parseFrom(input);
	}
	
	public static CreatorToNativeLogMessage parseFrom(CodedInputStream input,
			ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
	{
		return PARSER.parseFrom(input, extensionRegistry);
	}
}
