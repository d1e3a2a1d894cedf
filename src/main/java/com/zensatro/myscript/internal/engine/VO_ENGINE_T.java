package com.zensatro.myscript.internal.engine;

/**
 * Enumerated type for engine object hierarchy types identifier.
 */
public final class VO_ENGINE_T extends TypeSafeEnum
{
 	/**
 	 * Explicit ids are 0, 4, 8 and 100. The constants after VO_CodedCharacterSet follow it in
 	 * declaration order, so reordering changes their values.
 	 */
 	private static final long serialVersionUID = 1L;

	/** Base engine type. */
	public final static VO_ENGINE_T VO_Engine = new VO_ENGINE_T(0);
	/** VO_EngineObject type. */
	public final static VO_ENGINE_T VO_EngineObject = new VO_ENGINE_T(4);
	/** Iterator type. */
	public final static VO_ENGINE_T VO_Iterator = new VO_ENGINE_T(8);
	/** Coded character set type. */
	public final static VO_ENGINE_T VO_CodedCharacterSet = new VO_ENGINE_T(100);
	/** Charset type. */
	public final static VO_ENGINE_T VO_Charset = new VO_ENGINE_T();
	/** Input type. */
	public final static VO_ENGINE_T VO_Input = new VO_ENGINE_T();
	/** Unstructured Input type. */
	public final static VO_ENGINE_T VO_UnstructuredInput = new VO_ENGINE_T();
	/** Float Unstructured Input type. */
	public final static VO_ENGINE_T VO_FloatUnstructuredInput = new VO_ENGINE_T();
	/** Long Unstructured Input type. */
	public final static VO_ENGINE_T VO_LongUnstructuredInput = new VO_ENGINE_T();
	/** Short Unstructured Input type. */
	public final static VO_ENGINE_T VO_ShortUnstructuredInput = new VO_ENGINE_T();
	/** Structured Input type. */
	public final static VO_ENGINE_T VO_StructuredInput = new VO_ENGINE_T();
	/** Float Structured Input type. */
	public final static VO_ENGINE_T VO_FloatStructuredInput = new VO_ENGINE_T();
	/** Long Structured Input type. */
	public final static VO_ENGINE_T VO_LongStructuredInput = new VO_ENGINE_T();
	/** Short Structured Input type. */
	public final static VO_ENGINE_T VO_ShortStructuredInput = new VO_ENGINE_T();
	/** Input character type. */
	public final static VO_ENGINE_T VO_InputCharacter = new VO_ENGINE_T();

	private VO_ENGINE_T()
	{
		super();
	}

	private VO_ENGINE_T(final int value)
	{
		super(value);
	}
}
