/*
 * Declares the int-coordinate counterpart of the float structured input. Resolution, guide box and
 * guide lines are set with ints. Strokes come as IIntStroke objects or int arrays, each with an
 * optional group. InputCharacter objects can be added with or without an int box. String and
 * input-unit calls come from IStructuredInput.
 */
package com.zensatro.myscript.engine;

public interface IIntStructuredInput extends IStructuredInput {
	void setCoordinateResolution(int resolution) throws IllegalArgumentException, IllegalStateException;

	void setGuideBox(int box_x, int box_y, int box_w, int box_h) throws IllegalArgumentException, IllegalStateException;

	void setGuideLines(int b);

	void setGuideLines(int b, int c) throws IllegalArgumentException, IllegalStateException;

	void setGuideLines(int b, int c, int d, int e) throws IllegalArgumentException, IllegalStateException;

	/**
	 * setMultipleGuideLines takes the count nb first, followed by two, three or five more ints.
	 */
	void setMultipleGuideLines(int nb, int b, int d) throws IllegalArgumentException, IllegalStateException;

	void setMultipleGuideLines(int nb, int b, int d, int e) throws IllegalArgumentException, IllegalStateException;

	void setMultipleGuideLines(int nb, int b, int d, int e, int f, int g) throws IllegalArgumentException,
			IllegalStateException;

	/**
	 * Stroke forms are an IIntStroke or x and y int arrays, the arrays given whole, by offset and
	 * count, or by offset and stride with nbPoints.
	 */
	void addStroke(IIntStroke stroke) throws NullPointerException, IllegalStateException;

	void addStroke(int[] xs, int[] ys) throws NullPointerException, IllegalArgumentException, IllegalStateException;

	void addStroke(int[] xs, int xOffset, int[] ys, int yOffset, int count) throws NullPointerException, IllegalArgumentException, IllegalStateException;

	void addStroke(int[] xs, int xOffset, int xStride, int[] ys, int yOffset, int yStride, int nbPoints)
			throws NullPointerException, IllegalArgumentException, IllegalStateException;

	/**
	 * Each grouped overload repeats a plain stroke form with a trailing int group.
	 */
	void addStroke(IIntStroke stroke, int group) throws NullPointerException, IllegalStateException, IllegalArgumentException;

	void addStroke(int[] xs, int[] ys, int group) throws NullPointerException, IllegalStateException, IllegalArgumentException;

	void addStroke(int[] xs, int xOffset, int[] ys, int yOffset, int count, int group) throws NullPointerException, IllegalStateException, IllegalArgumentException;

	void addStroke(int[] xs, int xOffset, int xStride, int[] ys, int yOffset, int yStride, int nbPoints, int group)
			throws NullPointerException, IllegalStateException, IllegalArgumentException;

	/**
	 * The boxed addCharacter form takes x, y, width and height as ints and also declares
	 * IllegalArgumentException.
	 */
	void addCharacter(InputCharacter inputCharacter) throws NullPointerException, InvalidObjectException, IllegalStateException;

	void addCharacter(InputCharacter inputCharacter, int x, int y, int width, int height) throws NullPointerException, InvalidObjectException, IllegalArgumentException,
			IllegalStateException;
}
