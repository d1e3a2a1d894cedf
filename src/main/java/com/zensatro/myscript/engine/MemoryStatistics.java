/*
 * Holds an immutable snapshot of four allocation counters, current and peak bytes plus live and
 * total allocation counts, stored once by the package-private constructor. The getters only return
 * fields; equals and hashCode both use all four, so two snapshots with the same counters compare
 * equal and hash alike, and toString prints them in field order.
 */
package com.zensatro.myscript.engine;

/**
 * Global information on memory allocation.
 */
public final class MemoryStatistics {
	private final long currentMemoryUsage;
	private final long maximumMemoryUsage;
	private final long currentAllocationCount;
	private final long totalAllocationCount;

	/**
	 * Returns current memory usage in bytes.
	 * 
	 * @return Number of bytes allocated.
	 */
	public final long getCurrentMemoryUsage() {
		return currentMemoryUsage;
	}

	/**
	 * Returns maximum memory usage in bytes.
	 * 
	 * @return Number of bytes allocated.
	 */
	public final long getMaximumMemoryUsage() {
		return maximumMemoryUsage;
	}

	/**
	 * Returns current allocation count.
	 * 
	 * @return Number of allocations.
	 */
	public final long getCurrentAllocationCount() {
		return currentAllocationCount;
	}

	/**
	 * Returns total allocation count.
	 * 
	 * @return Number of allocations.
	 */
	public final long getTotalAllocationCount() {
		return totalAllocationCount;
	}

	@Override
	public final String toString() {
		// Prints the four counters after a MemoryStatistics( prefix, comma separated, in the same
		// order as the fields.
		final StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append("MemoryStatistics(");
		stringBuffer.append(currentMemoryUsage);
		stringBuffer.append(',');
		stringBuffer.append(maximumMemoryUsage);
		stringBuffer.append(',');
		stringBuffer.append(currentAllocationCount);
		stringBuffer.append(',');
		stringBuffer.append(totalAllocationCount);
		return stringBuffer.toString();
	}

	@Override
	public final boolean equals(final Object obj) {
		if (obj == this) return true;
		// The class is final, so instanceof cannot admit a subclass whose fields differ in
		// meaning.
		if (obj == null || !(obj instanceof MemoryStatistics)) return false;

		final MemoryStatistics memoryStatistics = (MemoryStatistics) obj;
		return currentMemoryUsage == memoryStatistics.currentMemoryUsage && maximumMemoryUsage == memoryStatistics.maximumMemoryUsage && currentAllocationCount == memoryStatistics.currentAllocationCount && totalAllocationCount == memoryStatistics.totalAllocationCount;
	}

	@Override
	public final int hashCode() {
		int hash = 17;
		// Each long is reduced to an int by XORing its upper half onto its lower half, e.g.
		// 0x100000002 becomes 2 ^ 1 = 3, then mixed in with factor 37.
		hash = 37 * hash + (int) (currentMemoryUsage ^ (currentMemoryUsage >>> 32));
		hash = 37 * hash + (int) (maximumMemoryUsage ^ (maximumMemoryUsage >>> 32));
		hash = 37 * hash + (int) (currentAllocationCount ^ (currentAllocationCount >>> 32));
		hash = 37 * hash + (int) (totalAllocationCount ^ (totalAllocationCount >>> 32));
		return hash;
	}

	/**
	 * Values are stored exactly as given, with no range or consistency checks between them.
	 */
	MemoryStatistics(final long currentMemoryUsage, final long maximumMemoryUsage, final long currentAllocationCount, final long totalAllocationCount) {
		this.currentMemoryUsage = currentMemoryUsage;
		this.maximumMemoryUsage = maximumMemoryUsage;
		this.currentAllocationCount = currentAllocationCount;
		this.totalAllocationCount = totalAllocationCount;
	}
}
