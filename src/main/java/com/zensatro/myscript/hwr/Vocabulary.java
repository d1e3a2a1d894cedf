/*
 * Gives typed Java access to six native vocabulary properties, each with a getter, a setter and a
 * reset. Every call hands Library the engine's native reference, this object's native reference, a
 * VO_VOCABULARY_PROP id and a Pointer to a value holder (Float32, UInt8 or UInt32). Setters check
 * their argument in Java before any native call, so bad values never reach the engine. The two
 * enum getters turn the stored integer back into a constant through TypeSafeEnum, loading the enum
 * class by name once and caching it in a static field.
 */
package com.zensatro.myscript.hwr;

import com.zensatro.myscript.engine.Engine;
import com.zensatro.myscript.engine.ModificationAccessDeniedException;
import com.zensatro.myscript.internal.engine.Float32;
import com.zensatro.myscript.internal.engine.Library;
import com.zensatro.myscript.internal.engine.Pointer;
import com.zensatro.myscript.internal.engine.TypeSafeEnum;
import com.zensatro.myscript.internal.engine.UInt32;
import com.zensatro.myscript.internal.engine.UInt8;
import com.zensatro.myscript.internal.hwr.VO_VOCABULARY_PROP;

/**
 * Abstract with a package-private constructor, so concrete vocabularies are subclasses in this
 * package; every accessor is final.
 */
public abstract class Vocabulary extends LinguisticKnowledge
{

	/**
	 * Hands the native side a Pointer to an empty Float32 holder, then returns whatever the holder
	 * contains after the call.
	 */
	public final float getFrequencyScale()
		throws IllegalStateException
	{
		final Float32 value = new Float32();

		Library.getProperty( getEngine().getNativeReference(), getNativeReference(), VO_VOCABULARY_PROP.VO_FREQUENCY_SCALE.getValue(), new Pointer( value ) );
		return value.get();
	}

	public final void setFrequencyScale( final float value )
		throws IllegalStateException, IllegalArgumentException, ModificationAccessDeniedException
	{
		// NaN and infinity are tested first because NaN fails every comparison and +Infinity would
		// pass the positive test below. Example: 0.5f passes, while 0.0f and -0.0f both satisfy
		// value <= 0 and are rejected.
		if (Float.isNaN( value ))
		{
			throw new IllegalArgumentException( "invalid frequency scale: NaN is not allowed" );
		}
		if (Float.isInfinite( value ))
		{
			throw new IllegalArgumentException( "invalid frequency scale: infinitely large magnitude is not allowed" );
		}
		if (value <= 0)
		{
			throw new IllegalArgumentException( "invalid frequency scale: must be a strictly positive float value" );
		}
		final Float32 temp = new Float32();

		temp.set( value );
		Library.setProperty( getEngine().getNativeReference(), getNativeReference(), VO_VOCABULARY_PROP.VO_FREQUENCY_SCALE.getValue(), new Pointer( temp ) );
	}

	/**
	 * Uses the same setProperty call as the setter but passes Pointer.NULL in place of a value
	 * holder, and does no Java-side checking.
	 */
	public final void resetFrequencyScale()
		throws IllegalStateException
	{
		Library.setProperty( getEngine().getNativeReference(), getNativeReference(), VO_VOCABULARY_PROP.VO_FREQUENCY_SCALE.getValue(), Pointer.NULL );
	}

	public final float getReservedRecognitionPaths()
		throws IllegalStateException
	{
		final Float32 value = new Float32();

		Library.getProperty( getEngine().getNativeReference(), getNativeReference(), VO_VOCABULARY_PROP.VO_RESERVED_RECOGNITION_PATHS.getValue(), new Pointer( value ) );
		return value.get();
	}

	public final void setReservedRecognitionPaths( final float value )
		throws IllegalStateException, IllegalArgumentException, ModificationAccessDeniedException
	{
		if (Float.isNaN( value ))
		{
			throw new IllegalArgumentException( "invalid frequency scale: NaN is not allowed" );
		}
		if (Float.isInfinite( value ))
		{
			throw new IllegalArgumentException( "invalid frequency scale: infinitely large magnitude is not allowed" );
		}
		// The range is inclusive at both ends: 0.0f and 1.0f are accepted, 1.0001f is rejected.
		// The NaN test must come first, since NaN < 0 and NaN > 1 are both false and would let NaN
		// through.
		if ((value < 0) || (value > 1))
		{
			throw new IllegalArgumentException( "invalid reserved recognition paths: must lie in the 0.0f ... 1.0f range" );
		}
		final Float32 temp = new Float32();

		temp.set( value );
		Library.setProperty( getEngine().getNativeReference(), getNativeReference(), VO_VOCABULARY_PROP.VO_RESERVED_RECOGNITION_PATHS.getValue(), new Pointer( temp ) );
	}

	public final void resetReservedRecognitionPaths()
		throws IllegalStateException
	{
		Library.setProperty( getEngine().getNativeReference(), getNativeReference(), VO_VOCABULARY_PROP.VO_RESERVED_RECOGNITION_PATHS.getValue(), Pointer.NULL );
	}

	/**
	 * Checks its argument in the same order and against the same 0 to 1 range as
	 * setReservedRecognitionPaths, but writes the VO_RECOGNITION_PATH_LIMIT property.
	 */
	public final void setRecognitionPathLimit( final float value )
		throws IllegalStateException, IllegalArgumentException, ModificationAccessDeniedException
	{
		if (Float.isNaN( value ))
		{
			throw new IllegalArgumentException( "invalid frequency scale: NaN is not allowed" );
		}
		if (Float.isInfinite( value ))
		{
			throw new IllegalArgumentException( "invalid frequency scale: infinitely large magnitude is not allowed" );
		}
		if ((value < 0) || (value > 1))
		{
			throw new IllegalArgumentException( "invalid reserved recognition paths: must lie in the 0.0f ... 1.0f range" );
		}
		final Float32 temp = new Float32();

		temp.set( value );
		Library.setProperty( getEngine().getNativeReference(), getNativeReference(), VO_VOCABULARY_PROP.VO_RECOGNITION_PATH_LIMIT.getValue(), new Pointer( temp ) );
	}

	public final float getRecognitionPathLimit()
		throws IllegalStateException
	{
		final Float32 value = new Float32();

		Library.getProperty( getEngine().getNativeReference(), getNativeReference(), VO_VOCABULARY_PROP.VO_RECOGNITION_PATH_LIMIT.getValue(), new Pointer( value ) );
		return value.get();
	}

	public final void resetRecognitionPathLimit()
		throws IllegalStateException
	{
		Library.setProperty( getEngine().getNativeReference(), getNativeReference(), VO_VOCABULARY_PROP.VO_RECOGNITION_PATH_LIMIT.getValue(), Pointer.NULL );
	}

	public final boolean getDisableCasingRules()
		throws IllegalStateException
	{
		final UInt8 value = new UInt8();

		Library.getProperty( getEngine().getNativeReference(), getNativeReference(), VO_VOCABULARY_PROP.VO_DISABLE_CASING_RULES.getValue(), new Pointer( value ) );
		// Only a stored byte of exactly 1 maps to true; 0, or any other byte such as 2, reads as
		// false.
		return (value.get() == 1);
	}

	public final void setDisableCasingRules( final boolean value )
		throws IllegalStateException, ModificationAccessDeniedException
	{
		final UInt8 temp = new UInt8();

		// true is written as 1 and false as 0, matching what the getter treats as true.
		temp.set( value ? 1 : 0 );
		Library.setProperty( getEngine().getNativeReference(), getNativeReference(), VO_VOCABULARY_PROP.VO_DISABLE_CASING_RULES.getValue(), new Pointer( temp ) );
	}

	public final void resetDisableCasingRules()
		throws IllegalStateException
	{
		Library.setProperty( getEngine().getNativeReference(), getNativeReference(), VO_VOCABULARY_PROP.VO_DISABLE_CASING_RULES.getValue(), Pointer.NULL );
	}

	public final CasingScheme getCasingScheme()
		throws IllegalStateException
	{
		final UInt32 value = new UInt32();
		
		Library.getProperty( getEngine().getNativeReference(), getNativeReference(), VO_VOCABULARY_PROP.VO_CASING_SCHEME.getValue(), new Pointer( value ) );
		// The CasingScheme class is resolved by name on first use and cached in casingSchemeClass.
		// TypeSafeEnum.valueOf returns an array, and its first element is taken as the constant
		// for the native integer.
		return (com.zensatro.myscript.hwr.CasingScheme)TypeSafeEnum.valueOf( casingSchemeClass == null ? casingSchemeClass = loadClass("com.zensatro.myscript.hwr.CasingScheme") : casingSchemeClass, (int)value.get() )[0];
	}
	
	public final void setCasingScheme( final CasingScheme value )
		throws IllegalStateException, NullPointerException, ModificationAccessDeniedException
	{
		// Null is rejected up front because value.getValue() supplies the integer written to the
		// native property.
		if (value == null)
		{
			throw new NullPointerException( "invalid casing scheme: null is not allowed" );
		}
		final UInt32 temp = new UInt32();

		temp.set( value.getValue() );
		Library.setProperty( getEngine().getNativeReference(), getNativeReference(), VO_VOCABULARY_PROP.VO_CASING_SCHEME.getValue(), new Pointer( temp ) );
	}

	/**
	 * Unlike the first four resets, this one also declares ModificationAccessDeniedException.
	 */
	public final void resetCasingScheme()
		throws IllegalStateException, ModificationAccessDeniedException
	{
		Library.setProperty( getEngine().getNativeReference(), getNativeReference(), VO_VOCABULARY_PROP.VO_CASING_SCHEME.getValue(), Pointer.NULL );
	}
	
	public final AccentuationScheme getAccentuationScheme()
		throws IllegalStateException
	{
		final UInt32 value = new UInt32();
		
		Library.getProperty( getEngine().getNativeReference(), getNativeReference(), VO_VOCABULARY_PROP.VO_ACCENTUATION_SCHEME.getValue(), new Pointer( value ) );
		// Uses the same lazy class lookup and first-element selection as getCasingScheme, with its
		// own cached field.
		return (com.zensatro.myscript.hwr.AccentuationScheme)TypeSafeEnum.valueOf( accentuationSchemeClass == null ? accentuationSchemeClass = loadClass("com.zensatro.myscript.hwr.AccentuationScheme") : accentuationSchemeClass, (int)value.get() )[0];
	}
	
	public final void setAccentuationScheme( final AccentuationScheme value )
		throws IllegalStateException, NullPointerException, ModificationAccessDeniedException
	{
		if (value == null)
		{
			throw new NullPointerException( "invalid accentuation scheme: null is not allowed" );
		}
		final UInt32 temp = new UInt32();

		temp.set( value.getValue() );
		Library.setProperty( getEngine().getNativeReference(), getNativeReference(), VO_VOCABULARY_PROP.VO_ACCENTUATION_SCHEME.getValue(), new Pointer( temp ) );
	}

	public final void resetAccentuationScheme()
		throws IllegalStateException, ModificationAccessDeniedException
	{
		Library.setProperty( getEngine().getNativeReference(), getNativeReference(), VO_VOCABULARY_PROP.VO_ACCENTUATION_SCHEME.getValue(), Pointer.NULL );
	}
	
	/**
	 * Only code in this package creates vocabularies; the owning engine and native reference go
	 * straight to LinguisticKnowledge.
	 */
	Vocabulary( final Engine engine, final long reference )
		throws NullPointerException, IllegalArgumentException
	{
		super( engine, reference );
	}

	/**
	 * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError that keeps
	 * the original as its cause, so the enum getters can resolve classes inline inside an
	 * expression.
	 */
	static Class loadClass( final String name )
	{
		try
		{
			return Class.forName( name );
		}
		catch (ClassNotFoundException exception)
		{
			throw (NoClassDefFoundError)new NoClassDefFoundError().initCause( exception );
		}
	}
	
	/**
	 * Enum class caches, null until the matching getter first runs. They are written without
	 * synchronization, so concurrent first calls may each perform the lookup.
	 */
	static Class casingSchemeClass;
	static Class accentuationSchemeClass;
	
}
