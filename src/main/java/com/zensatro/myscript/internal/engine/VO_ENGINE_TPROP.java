package com.zensatro.myscript.internal.engine;

/**
 * Enumerated type for engine properties.
 */
public final class VO_ENGINE_TPROP extends TypeSafeEnum
{
 	/**
 	 * Property numbering starts at 0. Later constants take their values from declaration order, so
 	 * new properties belong at the end.
 	 */
 	private static final long serialVersionUID = 1L;

	/** Engine limit property. */
	public final static VO_ENGINE_TPROP VO_ENGINE_LIMIT = new VO_ENGINE_TPROP(0);
	/** Engine count statistics property. */
	public final static VO_ENGINE_TPROP VO_ENGINE_COUNT = new VO_ENGINE_TPROP();
	/** Specification version property. */
	public final static VO_ENGINE_TPROP VO_SPEC_VERSION = new VO_ENGINE_TPROP();
	/** Implementation version property. */
	public final static VO_ENGINE_TPROP VO_IMPL_VERSION = new VO_ENGINE_TPROP();
	/** Memory statistics property. */
	public final static VO_ENGINE_TPROP VO_MEM_STATS = new VO_ENGINE_TPROP();
	/** Default {@link VO_Charset}. */
	public final static VO_ENGINE_TPROP VO_DEFAULT_CHARSET = new VO_ENGINE_TPROP();

	private VO_ENGINE_TPROP()
	{
		super();
	}

	private VO_ENGINE_TPROP(final int value)
	{
		super(value);
	}
}
