/*
 * Type-safe enumeration of the units that IStructuredInput.startInputUnit and endInputUnit take.
 * Each of its five constants wraps one VO_INPUT_UNIT_TYPE value.
 */
package com.zensatro.myscript.engine;

import com.zensatro.myscript.internal.engine.TypeSafeEnum;
import com.zensatro.myscript.internal.engine.VO_INPUT_UNIT_TYPE;

public final class InputUnit extends TypeSafeEnum {
	private static final long serialVersionUID = 1L;
	/**
	 * Each constant hands its VO_INPUT_UNIT_TYPE value to the TypeSafeEnum constructor, and no
	 * other instances can be made.
	 */
	public final static InputUnit GROUP = new InputUnit(VO_INPUT_UNIT_TYPE.VO_GROUP);
	public final static InputUnit CHAR = new InputUnit(VO_INPUT_UNIT_TYPE.VO_CHAR);
	public final static InputUnit WORD = new InputUnit(VO_INPUT_UNIT_TYPE.VO_WORD);
	public final static InputUnit SINGLE_LINE_TEXT = new InputUnit(VO_INPUT_UNIT_TYPE.VO_SINGLE_LINE_TEXT);
	public final static InputUnit MULTI_LINE_TEXT = new InputUnit(VO_INPUT_UNIT_TYPE.VO_MULTI_LINE_TEXT);

	// private constructor: only the constants above exist
	private InputUnit(TypeSafeEnum value) {
		super(value);
	}
}
