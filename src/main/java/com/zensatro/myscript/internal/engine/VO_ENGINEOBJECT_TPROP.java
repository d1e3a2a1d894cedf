/*
 * Type-safe enumeration of engine object type properties, with VO_USER_OBJ_LIMIT fixed at 0 and
 * VO_USER_OBJ_COUNT valued by the base class constructor.
 */
package com.zensatro.myscript.internal.engine;

public final class VO_ENGINEOBJECT_TPROP extends TypeSafeEnum {
	private static final long serialVersionUID = 1L;

	public final static VO_ENGINEOBJECT_TPROP VO_USER_OBJ_LIMIT = new VO_ENGINEOBJECT_TPROP(0);
	public final static VO_ENGINEOBJECT_TPROP VO_USER_OBJ_COUNT = new VO_ENGINEOBJECT_TPROP();
	
	private VO_ENGINEOBJECT_TPROP() {
		super();
	}
	
	private VO_ENGINEOBJECT_TPROP(int value) {
		super(value);
	}
}
