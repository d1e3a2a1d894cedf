package com.zensatro.myscript.internal.engine;

/**
 * Flags specifying storing options.
 */
public final class VO_STORING_OPTION_FLAG extends TypeSafeEnum
{
 	/**
 	 * Each flag is a distinct single bit (1, 2, 4), so flags can be combined with bitwise OR.
 	 * Every constant must pass an explicit value because there is no no-argument constructor.
 	 */
 	private static final long serialVersionUID = 1L;

	/** Use big endian for multi-byte data types. */
	public final static VO_STORING_OPTION_FLAG VO_BIG_ENDIAN = new VO_STORING_OPTION_FLAG(0x01 << 0);
	/** Use little endian for multi-byte data types. */
	public final static VO_STORING_OPTION_FLAG VO_LITTLE_ENDIAN = new VO_STORING_OPTION_FLAG(0x01 << 1);
	/** Raw storing. */
	final static VO_STORING_OPTION_FLAG VO_RAW = new VO_STORING_OPTION_FLAG(0x01 << 2);

	private VO_STORING_OPTION_FLAG(final int value)
	{
		super(value);
	}
}
