package com.zensatro.myscript.internal.engine;

/**
 * <p>
 * Memory statistics filled by the engine; each field is a native size_t, pointer sized, hence
 * OpaquePointer members.
 * </p>
 */
public final class voMemoryStatistics extends Structure
{
	/**
	 * Creates an empty structure for the engine to fill. Read the four members only after the
	 * native call that fills them returns.
	 */
	public voMemoryStatistics()
	{
		super();
	}

	/** The memory currently allocated, in bytes. */
	public final OpaquePointer currentMemoryUsage = new OpaquePointer();

	/** The highest memory allocated so far, in bytes. */
	public final OpaquePointer maximumMemoryUsage = new OpaquePointer();

	/** The number of allocations currently alive. */
	public final OpaquePointer currentAllocationCount = new OpaquePointer();

	/** The number of allocations made so far. */
	public final OpaquePointer totalAllocationCount = new OpaquePointer();
}
