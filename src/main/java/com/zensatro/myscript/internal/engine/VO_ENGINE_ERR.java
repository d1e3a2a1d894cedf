/*
 * Type-safe enumeration of engine error codes laid out in bit fields. A category occupies the top
 * byte (bits 24 to 31), and a code within a category sets bits below it. Constants built with an
 * explicit value anchor a category or a sub-range. The constants that follow them use
 * TypeSafeEnum's no-argument constructor, so their values come from that base class.
 */
package com.zensatro.myscript.internal.engine;

public final class VO_ENGINE_ERR extends TypeSafeEnum
{
	private static final long	serialVersionUID = 1L;

	public final static VO_ENGINE_ERR VO_NO_ERROR = new VO_ENGINE_ERR(0);

	/**
	 * The category codes sit in the top byte, for example 0x01 << 24 = 0x01000000. VO_NO_ERROR is
	 * the only code with that byte at zero.
	 */
	public final static VO_ENGINE_ERR VO_INVALID_ARGUMENT = new VO_ENGINE_ERR(0x01 << 24);

	public final static VO_ENGINE_ERR VO_INVALID_OPERATION = new VO_ENGINE_ERR(0x02 << 24);
	public final static VO_ENGINE_ERR VO_INVALID_STATE = new VO_ENGINE_ERR(0x03 << 24);

	public final static VO_ENGINE_ERR VO_RUNTIME_ERROR = new VO_ENGINE_ERR(0x04 << 24);

	/**
	 * Combines the argument category with a sub-code in bits 16 to 23: 0x01000000 | 0x00010000 =
	 * 0x01010000. VO_INVALID_VERSION, VO_INVALID_USER_BUFFER and VO_NO_SUCH_TYPE follow the same
	 * pattern with sub-codes 2, 3 and 4.
	 */
	public final static VO_ENGINE_ERR VO_NO_SUCH_REFERENCE = new VO_ENGINE_ERR(VO_INVALID_ARGUMENT.getValue() | (0x01 << 16));
	public final static VO_ENGINE_ERR VO_NO_SUCH_ENGINE = new VO_ENGINE_ERR();
	public final static VO_ENGINE_ERR VO_NO_SUCH_OBJECT = new VO_ENGINE_ERR();
	public final static VO_ENGINE_ERR VO_INVALID_VERSION = new VO_ENGINE_ERR(VO_INVALID_ARGUMENT.getValue() | (0x02 << 16));

	public final static VO_ENGINE_ERR VO_INVALID_CERTIFICATE = new VO_ENGINE_ERR();
	public final static VO_ENGINE_ERR VO_INDEX_OUT_OF_BOUNDS = new VO_ENGINE_ERR();
	public final static VO_ENGINE_ERR VO_INVALID_OBJECT = new VO_ENGINE_ERR();
	public final static VO_ENGINE_ERR VO_INVALID_OPTION = new VO_ENGINE_ERR();
	public final static VO_ENGINE_ERR VO_INVALID_SIZE = new VO_ENGINE_ERR();

	public final static VO_ENGINE_ERR VO_NO_SUCH_ELEMENT = new VO_ENGINE_ERR();
	public final static VO_ENGINE_ERR VO_INVALID_USER_BUFFER = new VO_ENGINE_ERR(VO_INVALID_ARGUMENT.getValue() | (0x03 << 16));
	public final static VO_ENGINE_ERR VO_INVALID_CALLBACK = new VO_ENGINE_ERR();
	public final static VO_ENGINE_ERR VO_NO_SUCH_TYPE = new VO_ENGINE_ERR(VO_INVALID_ARGUMENT.getValue() | (0x04 << 16));
	public final static VO_ENGINE_ERR VO_TYPE_NOT_CONCRETE = new VO_ENGINE_ERR();

	public final static VO_ENGINE_ERR VO_NO_SUCH_CONSTRUCTOR = new VO_ENGINE_ERR();
	public final static VO_ENGINE_ERR VO_NO_SUCH_INTERFACE = new VO_ENGINE_ERR();
	public final static VO_ENGINE_ERR VO_NO_SUCH_PROPERTY = new VO_ENGINE_ERR();
	public final static VO_ENGINE_ERR VO_READ_ONLY_PROPERTY = new VO_ENGINE_ERR();
	public final static VO_ENGINE_ERR VO_UNSUPPORTED_SERIALIZATION = new VO_ENGINE_ERR();

	/**
	 * Puts the state category 0x03000000 together with sub-code 1 in bits 16 to 23, giving
	 * 0x03010000.
	 */
	public final static VO_ENGINE_ERR VO_LIMIT_EXCEEDED = new VO_ENGINE_ERR(VO_INVALID_STATE.getValue() | (0x01 << 16));
	public final static VO_ENGINE_ERR VO_NOT_COMPILED = new VO_ENGINE_ERR();
	public final static VO_ENGINE_ERR VO_MODIFICATION_ACCESS_DENIED = new VO_ENGINE_ERR();
	public final static VO_ENGINE_ERR VO_UNMATCHED_INPUT_UNIT = new VO_ENGINE_ERR();

	/**
	 * Runtime errors use the lowest bits instead of bits 16 to 23: 0x04000000 | 0x01 = 0x04000001.
	 */
	public final static VO_ENGINE_ERR VO_OUT_OF_MEMORY = new VO_ENGINE_ERR(VO_RUNTIME_ERROR.getValue() | (0x01 << 0));
	public final static VO_ENGINE_ERR VO_IO_FAILURE = new VO_ENGINE_ERR();
	public final static VO_ENGINE_ERR VO_PREMATURE_END_OF_DATA = new VO_ENGINE_ERR();
	public final static VO_ENGINE_ERR VO_INTERNAL_ERROR = new VO_ENGINE_ERR();
	public final static VO_ENGINE_ERR VO_CANCELED = new VO_ENGINE_ERR();

	private VO_ENGINE_ERR()
	{
		super();
	}

	private VO_ENGINE_ERR(final int value)
	{
		super(value);
	}
}
