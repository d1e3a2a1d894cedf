package com.zensatro.myscript.internal.engine;

/**
 * Input unit hierarchy types.
 */
public final class VO_INPUT_UNIT_TYPE extends TypeSafeEnum
{
 	/**
 	 * Group is 0x01000000 and character 0x02000000. Word and the text types get their values from
 	 * declaration order after VO_CHAR.
 	 */
 	private static final long serialVersionUID = 1L;

	/** Group type. */
	public final static VO_INPUT_UNIT_TYPE VO_GROUP = new VO_INPUT_UNIT_TYPE(0x01 << 24);
	/** Character type. */
	public final static VO_INPUT_UNIT_TYPE VO_CHAR = new VO_INPUT_UNIT_TYPE(0x02 << 24);
	/** Word type. */
	public final static VO_INPUT_UNIT_TYPE VO_WORD = new VO_INPUT_UNIT_TYPE();
	/** Single line text type. */
	public final static VO_INPUT_UNIT_TYPE VO_SINGLE_LINE_TEXT = new VO_INPUT_UNIT_TYPE();
	/** Multi-line text type. */
	public final static VO_INPUT_UNIT_TYPE VO_MULTI_LINE_TEXT = new VO_INPUT_UNIT_TYPE();

	private VO_INPUT_UNIT_TYPE()
	{
		super();
	}

	private VO_INPUT_UNIT_TYPE(final int value)
	{
		super(value);
	}
}
