package com.zensatro.myscript.engine;

import com.zensatro.myscript.internal.engine.TypeSafeEnum;
import com.zensatro.myscript.internal.engine.VO_STORING_OPTION_FLAG;

/**
 * <code>StoringOptions</code> select the byte order used when storing data:
 * <ul>
 * <li><b>Big endian</b>: The most significant byte of the data is stored
 * first.</li>
 * <li><b>Little endian</b>: The least significant byte of the data is stored
 * first.</li>
 * </ul>
 */
public final class StoringOptions extends TypeSafeEnum {
	/**
	 * Default storing options.
	 */
	public static final StoringOptions DEFAULT = new StoringOptions();
	/**
	 * Indicates big endian data.
	 */
	public static final StoringOptions BIG_ENDIAN = new StoringOptions(VO_STORING_OPTION_FLAG.VO_BIG_ENDIAN);
	/**
	 * Indicates little endian data.
	 */
	public static final StoringOptions LITTLE_ENDIAN = new StoringOptions(VO_STORING_OPTION_FLAG.VO_LITTLE_ENDIAN);

	/**
	 * The constants are singletons built by private constructors; no other instances can be
	 * created.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * DEFAULT carries no flag of its own and leaves the byte order choice to the engine.
	 */
	private StoringOptions() {
	}

	/**
	 * Wraps a native flag so that BIG_ENDIAN and LITTLE_ENDIAN carry the engine's values.
	 */
	private StoringOptions(final TypeSafeEnum typeSafeEnum) {
		super(typeSafeEnum);
	}
}
