/*
 * Declares the int-coordinate form of unstructured input: int resolution and guide setters, plus
 * strokes as an IIntStroke or int arrays, with no group or character variants.
 */
package com.zensatro.myscript.engine;

public interface IIntUnstructuredInput extends IUnstructuredInput {
	void setCoordinateResolution(int resolution) throws IllegalArgumentException, IllegalStateException;

	void setGuideBox(int box_x, int box_y, int box_w, int box_h) throws IllegalArgumentException, IllegalStateException;

	void setGuideLines(int b);

	void setGuideLines(int b, int c) throws IllegalArgumentException, IllegalStateException;

	void setGuideLines(int b, int c, int d, int e) throws IllegalArgumentException, IllegalStateException;

	/**
	 * The count nb comes first, then two, three or five more ints.
	 */
	void setMultipleGuideLines(int nb, int b, int d) throws IllegalArgumentException, IllegalStateException;

	void setMultipleGuideLines(int nb, int b, int d, int e) throws IllegalArgumentException, IllegalStateException;

	void setMultipleGuideLines(int nb, int b, int d, int e, int f, int g) throws IllegalArgumentException,
			IllegalStateException;

	void addStroke(IIntStroke stroke) throws NullPointerException, IllegalStateException;

	/**
	 * Array strokes take whole arrays, offset and count per axis, or offset and stride per axis
	 * with nbPoints.
	 */
	void addStroke(int[] xs, int[] ys) throws NullPointerException, IllegalArgumentException, IllegalStateException;

	void addStroke(int[] xs, int xOffset, int[] ys, int yOffset, int count) throws NullPointerException, IllegalArgumentException, IllegalStateException;

	void addStroke(int[] xs, int xOffset, int xStride, int[] ys, int yOffset, int yStride, int nbPoints)
			throws NullPointerException, IllegalArgumentException, IllegalStateException;
}
