/*
 * Type-safe enumeration of character encoding schemes. VO_CES_CHAR8 is fixed at 0, and the later
 * constants are built with TypeSafeEnum's no-argument constructor, so their values are whatever
 * that base class assigns.
 */
package com.zensatro.myscript.internal.engine;

public final class VO_CHARACTER_ENCODING_SCHEME extends TypeSafeEnum {
	private static final long serialVersionUID = 1L;

	public final static VO_CHARACTER_ENCODING_SCHEME VO_CES_CHAR8 = new VO_CHARACTER_ENCODING_SCHEME(0);
	public final static VO_CHARACTER_ENCODING_SCHEME VO_CES_CHAR16 = new VO_CHARACTER_ENCODING_SCHEME();
	public final static VO_CHARACTER_ENCODING_SCHEME VO_CES_CHAR32 = new VO_CHARACTER_ENCODING_SCHEME();
	public final static VO_CHARACTER_ENCODING_SCHEME VO_CES_UTF_8 = new VO_CHARACTER_ENCODING_SCHEME();
	
	private VO_CHARACTER_ENCODING_SCHEME() {
		super();
	}
	
	private VO_CHARACTER_ENCODING_SCHEME(int value) {
		super(value);
	}
}
