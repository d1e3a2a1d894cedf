/*
 * Adds structure on top of IInput: handwriting recommendations, input units opened and closed in
 * pairs by type, and text given as a String or as bytes with a Charset. The typed structured
 * interfaces build on it.
 */
package com.zensatro.myscript.engine;

public interface IStructuredInput extends IInput {
	void setHandwritingRecommendations(HandwritingRecommendations recommendations) throws NullPointerException, IllegalStateException;

	void startInputUnit(InputUnit type) throws NullPointerException, IllegalStateException;

	/**
	 * endInputUnit takes the unit type again and declares UnmatchedInputUnitException.
	 */
	void endInputUnit(InputUnit type) throws NullPointerException, UnmatchedInputUnitException, IllegalStateException;

	void addString(String data) throws NullPointerException, IllegalArgumentException, IllegalStateException;

	/**
	 * Byte text needs both a Charset and the data, and this form also declares
	 * InvalidObjectException.
	 */
	void addString(Charset charset, byte[] data) throws NullPointerException, InvalidObjectException, IllegalArgumentException, IllegalStateException;
}
