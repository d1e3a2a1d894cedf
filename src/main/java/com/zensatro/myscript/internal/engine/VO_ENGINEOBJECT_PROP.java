/*
 * Type-safe enumeration of engine object properties whose first value is derived from the engine
 * object type identifier.
 */
package com.zensatro.myscript.internal.engine;

public final class VO_ENGINEOBJECT_PROP extends TypeSafeEnum {
	private static final long serialVersionUID = 1L;

	/**
	 * Shifts the VO_EngineObject type value, built with 4 in VO_ENGINE_T, into bits 16 and up, for
	 * example 4 << 16 = 0x40000. The two constants after it take their values from TypeSafeEnum's
	 * no-argument constructor.
	 */
	public final static VO_ENGINEOBJECT_PROP VO_USER_REFERENCE_COUNT = new VO_ENGINEOBJECT_PROP(VO_ENGINE_T.VO_EngineObject.getValue() << 16);
	public final static VO_ENGINEOBJECT_PROP VO_ATTACH_REFERENCE_COUNT = new VO_ENGINEOBJECT_PROP();
	public final static VO_ENGINEOBJECT_PROP VO_MEMORY_USAGE = new VO_ENGINEOBJECT_PROP();
	
	private VO_ENGINEOBJECT_PROP() {
		super();
	}
	
	private VO_ENGINEOBJECT_PROP(int value) {
		super(value);
	}
}
