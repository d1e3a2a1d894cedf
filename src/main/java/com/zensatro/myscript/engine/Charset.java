package com.zensatro.myscript.engine;

import com.zensatro.myscript.internal.engine.ICharsetInvoker;
import com.zensatro.myscript.internal.engine.Int8;
import com.zensatro.myscript.internal.engine.Library;
import com.zensatro.myscript.internal.engine.Pointer;
import com.zensatro.myscript.internal.engine.VO_ENGINE_T;
import com.zensatro.myscript.internal.engine.voCharsetInitializer;

import java.io.UnsupportedEncodingException;

/**
 * <p>A Charset represents a character set and a specific encoding scheme.</p>
 * <p>Charset objects are identified using a pair
 * ({@linkplain CodedCharacterSet} identifier, {@linkplain CharacterEncodingScheme} identifier).</p>
 */
public final class Charset extends EngineObject
{	
	/**
	 * One stateless invoker is shared by every Charset; all property access goes through it with
	 * the instance passed explicitly.
	 */
	private static final ICharsetInvoker iCharsetInvoker = new ICharsetInvoker();
	
	/**
	 * <p>Constructs and returns a new Charset object initialized with a default configuration.</p>
	 * @param engine a required parent {@linkplain Engine}
	 * @throws NullPointerException if the parent engine is null
	 * @throws IllegalStateException if the engine has been disposed of
	 * @throws LimitExceededException if the engine limit has been exceeded
	 * @throws OutOfMemoryException if there is not enough memory available
	 */
	public static final Charset create(final Engine engine) 
		throws NullPointerException, IllegalStateException, LimitExceededException, OutOfMemoryException
	{
		// Checked here because the native reference is read from the engine before any object
		// exists.
		if(engine == null)
		{
			//the parent engine is null
			throw new NullPointerException("invalid parent engine: null is not allowed");
		}
 		return new Charset
 			(
 				engine,
 				Library.createObject
 					(
 						engine.getNativeReference(), 
 						VO_ENGINE_T.VO_Charset.getValue()
 					)
 			);
	}
	
	/**
	 * <p>Constructs and returns a new Charset object identified using a pair
	 * ({@linkplain CodedCharacterSet} identifier, {@linkplain CharacterEncodingScheme} identifier).</p>
	 * The character value used to identify invalid sequences to skip during the decoding process is characterized by the provided
	 * default character.
	 * @param engine a required parent {@linkplain Engine}
	 * @param codedCharacterSet an optional coded character set, may be null
	 * @param characterEncodingScheme a required character encoding scheme
	 * @param defaultCharacter a 16-bit value representing the character to set as default
	 * @throws NullPointerException if the parent engine or the character encoding scheme is null
	 * @throws IllegalArgumentException if specified parameters are not compatible in the current implementation
	 * @throws InvalidObjectException if the specified parent engine and the coded character set parent engine are different
	 * @throws IllegalStateException if the engine has been disposed of
	 * @throws LimitExceededException if the engine limit has been exceeded
	 * @throws OutOfMemoryException if there is not enough memory available
	 */
	public static final Charset create
		(
			final Engine engine, 
			final CodedCharacterSet codedCharacterSet, 
			final CharacterEncodingScheme characterEncodingScheme,
			final char defaultCharacter
		) 
		throws NullPointerException, IllegalStateException, InvalidObjectException, IllegalArgumentException, LimitExceededException, OutOfMemoryException
	{
		return create(engine, codedCharacterSet, characterEncodingScheme, defaultCharacter & 0xFFFF);
	}

	/**
	 * <p>Constructs and returns a new Charset object identified using a pair
	 * ({@linkplain CodedCharacterSet} identifier, {@linkplain CharacterEncodingScheme} identifier).</p>
	 * @param engine a required parent {@linkplain Engine}
	 * @param codedCharacterSet an optional coded character set, may be null
	 * @param characterEncodingScheme a required character encoding scheme
	 * @param defaultCharacter an integral code point to use as default value
	 * @throws NullPointerException if the parent engine or the character encoding scheme is null
	 * @throws IllegalArgumentException if specified parameters are not compatible in the current implementation
	 * @throws InvalidObjectException if the specified parent engine and the coded character set parent engine are different
	 * @throws IllegalStateException if the engine has been disposed of
	 * @throws LimitExceededException if the engine limit has been exceeded
	 * @throws OutOfMemoryException if there is not enough memory available
	 */
	public static final Charset create
		(
			final Engine engine, 
			final CodedCharacterSet codedCharacterSet, 
			final CharacterEncodingScheme characterEncodingScheme,
			final int defaultCharacter
		) 
		throws NullPointerException, IllegalStateException, InvalidObjectException, IllegalArgumentException, LimitExceededException, OutOfMemoryException
	{
		// Both checks run before any native structure is filled, so a null argument never reaches
		// the native side.
		if(engine == null)
		{
			//the parent engine is null
			throw new NullPointerException("invalid parent engine: null is not allowed");
		}
		
		if(characterEncodingScheme == null)
		{
			//the character encoding scheme is null
			throw new NullPointerException("invalid character encoding scheme: null is not allowed");
		}
		
		final voCharsetInitializer initializerReference = new voCharsetInitializer();
		// A null coded character set leaves the ccs field unset in the initializer, which the
		// native side treats as unspecified.
		if(codedCharacterSet != null)
		{
			// Identity comparison: objects from two different engines cannot be mixed even if they
			// look alike, because native references are only valid inside their own engine.
			if(engine != codedCharacterSet.getEngine())
			{
				//a different parent engine was specified
				throw new InvalidObjectException("invalid coded character set: parent engine mismatch");
			}
			initializerReference.ccs.set(codedCharacterSet.getNativeReference());
		}
		initializerReference.ces.set(characterEncodingScheme.getValue());
		// The value is passed as given; rejection of illegal code points is left to the native
		// side.
		initializerReference.defaultChar.set(defaultCharacter);
		
 		return new Charset
 			(
 				engine, 
 				Library.createObject
 					(
 						engine.getNativeReference(), 
 						VO_ENGINE_T.VO_Charset.getValue(),
 						new Pointer(initializerReference)
 					)
 			);
	}

	/**
	 * <p>Constructs and returns a new Charset object identified using an alias name.</p>
	 * @param engine a required parent {@linkplain Engine}
	 * @param name the name of the charset to use as alias
	 * @throws NullPointerException if the parent engine is null, if the specified name is null
	 * @throws IllegalArgumentException if the specified name is an empty string
	 * @throws IllegalStateException if the engine has been disposed of
	 * @throws LimitExceededException if the engine limit has been exceeded
	 * @throws OutOfMemoryException if there is not enough memory available
	 */
	public static final Charset create(final Engine engine, final String name)
		throws NullPointerException, IllegalStateException, IllegalArgumentException, LimitExceededException, OutOfMemoryException
	{
		if(engine == null)
		{
			//the parent engine is null
			throw new NullPointerException("invalid parent engine: null is not allowed");
		}
		
		if(name == null)
		{
			//the name is null
			throw new NullPointerException("invalid name: null is not allowed");
		}
		
		// An empty name would produce a lone terminator byte, so it is rejected before reaching
		// native code.
		if(name.length() == 0)
		{
			//the name is an empty string
			throw new IllegalArgumentException("invalid name: empty string is not allowed");
		}
		
		// The name is sent as a null-terminated ASCII byte string; characters outside ASCII are
		// replaced by the encoder rather than rejected here. For example "UTF-8" becomes six
		// bytes, the last being 0.
		try
		{
			//completing the string name with a null-terminated character
			final byte[] data = new StringBuffer().append(name).append('\0').toString().getBytes("ASCII");
			// The pointer to the first byte is passed with a size of one pointer, meaning the
			// native call receives the address of the string, not the string bytes themselves.
			return new Charset
				(
					engine, 
					Library.createObject
					(
						engine.getNativeReference(), 
						VO_ENGINE_T.VO_Charset.getValue(),
						new Pointer(Int8.newArray(data)[0]),
						Library.SIZE_OF_POINTER
					)
				);
		}
		catch(final UnsupportedEncodingException exception)
		{
			//the ASCII encoding is always available
			throw new AssertionError("i hate Java checked exceptions !");
		}
	}
	
	/**
	 * <p>Gets the {@linkplain CodedCharacterSet} of this charset.</p>
	 * @throws IllegalStateException if the charset has been disposed of
	 * @throws LimitExceededException if the engine limit has been exceeded
	 */
	public final CodedCharacterSet getCodedCharacterSet() throws IllegalStateException, LimitExceededException
	{
		return iCharsetInvoker.getCodedCharacterSet(this);
	}
	
	/**
	 * <p>Gets the {@linkplain CharacterEncodingScheme} of this charset.</p>
	 * @throws IllegalStateException if the charset has been disposed of
	 */
	public final CharacterEncodingScheme getCharacterEncodingScheme() throws IllegalStateException
	{
		return iCharsetInvoker.getCharacterEncodingScheme(this);
	}

	/** 
	 * <p>Sets the {@linkplain CharacterEncodingScheme} of this charset.</p>
	 * @throws NullPointerException if the specified character encoding scheme is null
	 * @throws ModificationAccessDeniedException if this charset may not be modified
	 * @throws IllegalStateException if the charset has been disposed of
	 */
	public final void setCharacterEncodingScheme(final CharacterEncodingScheme characterEncodingScheme) throws IllegalStateException, NullPointerException, ModificationAccessDeniedException
	{
		iCharsetInvoker.setCharacterEncodingScheme(this, characterEncodingScheme);
	}

	/** 
	 * <p>Gets the default character of this charset used to identify invalid sequences to skip during the decoding process.</p>
	 * @throws IllegalStateException if the charset has been disposed of
	 */
	public final int getDefaultCharacter() throws IllegalStateException
	{
		return iCharsetInvoker.getDefaultCharacter(this);
	}
	
	/** 
	 * <p>Sets the default character of this charset used to identify invalid sequences to skip during the decoding process.</p>
	 * @param defaultCharacter the 16-bit value which identifies the character to use as invalid character
	 * @throws IllegalArgumentException if the specified character is not legal
	 * @throws ModificationAccessDeniedException if this charset may not be modified
	 * @throws IllegalStateException if the charset has been disposed of
	 */
	public final void setDefaultCharacter(final char defaultCharacter) 
		throws IllegalStateException, IllegalArgumentException, ModificationAccessDeniedException
	{
		// Same unsigned widening as in create, so chars above 0x7FFF keep their positive value.
		setDefaultCharacter(defaultCharacter & 0xFFFF);
	}
	
	/** 
	 * <p>Sets the default character of this charset used to identify invalid sequences to skip during the decoding process.</p>
	 * @param defaultCharacter an integral code point to use as default value
	 * @throws IllegalArgumentException if the specified code point is not legal
	 * @throws ModificationAccessDeniedException if this charset may not be modified
	 * @throws IllegalStateException if the charset has been disposed of
	 */
	public final void setDefaultCharacter(final int defaultCharacter) 
		throws IllegalStateException, IllegalArgumentException, ModificationAccessDeniedException
	{
		iCharsetInvoker.setDefaultCharacter(this, defaultCharacter);
	}
	
	/**
	 * <p>Adds a character code mapping for this charset.</p>
	 * @param from the source character code
	 * @param to the destination character code
	 * @throws ModificationAccessDeniedException if this charset may not be modified
	 * @throws IllegalStateException if the charset has been disposed of
	 * @throws IllegalArgumentException if the from character is not legal
	 */
	public final void addMapping(final char from, final int to) throws IllegalStateException, IllegalArgumentException, ModificationAccessDeniedException
	{
		// The source char is widened without sign extension before delegating; the destination is
		// already an int code point.
		addMapping(from & 0xFFFF, to);
	}
	
	/**
	 * <p>Add a character code mapping for this charset.</p>
	 * @param from the specified source code point
	 * @param to the specified destination code point
	 * @throws ModificationAccessDeniedException if this charset may not be modified
	 * @throws IllegalStateException if the charset has been disposed of
	 * @throws IllegalArgumentException if the from code point is not legal
	 */
	public final void addMapping(final int from, final int to) throws IllegalStateException, IllegalArgumentException, ModificationAccessDeniedException
	{
		iCharsetInvoker.addMapping(this, from, to);
	}
	
	/** 
	 * <p>Converts the specified input bytes sequence from the source charset - this one - 
	 * to the specified charset.</p>
	 * @param destination the destination charset
	 * @param input the input bytes sequence to convert from this instance charset.
	 * @return an array of bytes containing the converted string
	 * @throws NullPointerException if the specified destination charset or input byte array is null
	 * @throws InvalidObjectException if the specified destination charset is not valid
	 * @throws IllegalStateException if the charset has been disposed of
	 */
	public final byte[] convert(final Charset destination, final byte[] input) 
		throws IllegalStateException, NullPointerException, InvalidObjectException
	{
		// The result is a new byte array produced by the native conversion from this charset's
		// encoding to the destination's.
		return iCharsetInvoker.convert(this, destination, input);
	}
	
	/**
	 * Package-private: instances come only from the create methods or from engine internals that
	 * already hold a native reference.
	 */
	Charset(final Engine parent, final long reference) throws NullPointerException, IllegalArgumentException
	{
		super(parent, reference);
	}
}
