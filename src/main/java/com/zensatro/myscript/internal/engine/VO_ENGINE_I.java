package com.zensatro.myscript.internal.engine;

/**
 * Enumerated type describing the various engine interfaces.
 */
public final class VO_ENGINE_I extends TypeSafeEnum
{
 	/**
 	 * Interface ids start at 150. Later constants depend on declaration order, so new entries
 	 * belong at the end to keep existing values stable.
 	 */
 	private static final long serialVersionUID = 1L;

	/** Iterator engine interface. */
	public final static VO_ENGINE_I VO_IIterator = new VO_ENGINE_I(150);
	/** Charset engine interface. */
	public final static VO_ENGINE_I VO_ICharset = new VO_ENGINE_I();
	/** Attach target engine interface. */
	public final static VO_ENGINE_I VO_IAttachTarget = new VO_ENGINE_I();
	/** Compilable engine interface. */
	public final static VO_ENGINE_I VO_ICompilable = new VO_ENGINE_I();
	/** Input engine interface. */
	public final static VO_ENGINE_I VO_IInput = new VO_ENGINE_I();
	/** Unstructured input engine interface. */
	public final static VO_ENGINE_I VO_IUnstructuredInput = new VO_ENGINE_I();
	/** Float unstructured input engine interface. */
	public final static VO_ENGINE_I VO_IFloatUnstructuredInput = new VO_ENGINE_I();
	/** Long unstructured input engine interface. */
	public final static VO_ENGINE_I VO_ILongUnstructuredInput = new VO_ENGINE_I();
	/** Short unstructured input engine interface. */
	public final static VO_ENGINE_I VO_IShortUnstructuredInput = new VO_ENGINE_I();
	/** Structured input engine interface. */
	public final static VO_ENGINE_I VO_IStructuredInput = new VO_ENGINE_I();
	/** Float structured input engine interface. */
	public final static VO_ENGINE_I VO_IFloatStructuredInput = new VO_ENGINE_I();
	/** Long structured input engine interface. */
	public final static VO_ENGINE_I VO_ILongStructuredInput = new VO_ENGINE_I();
	/** Short structured input engine interface. */
	public final static VO_ENGINE_I VO_IShortStructuredInput = new VO_ENGINE_I();
	/** Input consumer engine interface. */
	public final static VO_ENGINE_I VO_IInputConsumer = new VO_ENGINE_I();
	/** Runnable engine interface. */
	public final static VO_ENGINE_I VO_IRunnable = new VO_ENGINE_I();
	/** Ink transmitter engine interface. */
	public final static VO_ENGINE_I VO_IInkTransmitter = new VO_ENGINE_I();
	/** Input character engine interface. */
	public final static VO_ENGINE_I VO_IInputCharacter = new VO_ENGINE_I();

	private VO_ENGINE_I()
	{
		super();
	}

	private VO_ENGINE_I(final int value)
	{
		super(value);
	}
}
