package com.zensatro.myscript.engine;

import com.zensatro.myscript.internal.engine.TypeSafeEnum;
import com.zensatro.myscript.internal.engine.VO_CHARACTER_ENCODING_SCHEME;

/**
 * <p>This class stands for Character Encoding Scheme identifier used by
 * {@linkplain Charset} objects.</p>
 * 
 * @category type-safe enum
 */
public final class CharacterEncodingScheme extends TypeSafeEnum 
{
	/**
	 * {@inheritDoc}
	 */
	private CharacterEncodingScheme(final int value)
	{
		// The wrapped integer is the native identifier; equality between constants relies on these
		// being the only instances, since the constructor is private.
		super(value);
	}
	
	/** 8-bit encoding unit identifier */
	public static final CharacterEncodingScheme CHAR8 = new CharacterEncodingScheme(VO_CHARACTER_ENCODING_SCHEME.VO_CES_CHAR8.getValue());
	/** 16-bit encoding unit identifier */
	public static final CharacterEncodingScheme CHAR16 = new CharacterEncodingScheme(VO_CHARACTER_ENCODING_SCHEME.VO_CES_CHAR16.getValue());
	/** 32-bit encoding unit identifier */
	public static final CharacterEncodingScheme CHAR32 = new CharacterEncodingScheme(VO_CHARACTER_ENCODING_SCHEME.VO_CES_CHAR32.getValue());
	/** UTF-8 standard implementation identifier */
	public static final CharacterEncodingScheme UTF_8 = new CharacterEncodingScheme(VO_CHARACTER_ENCODING_SCHEME.VO_CES_UTF_8.getValue());
	
	
	/**
	 * Constants are created once at class load from the native enumeration values, so the set of
	 * schemes is fixed and no caller can add one.
	 */
	private static final long serialVersionUID = 1L;
}
