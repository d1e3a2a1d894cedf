/*
 * Declares the short-coordinate form of unstructured input. It has short resolution and guide
 * setters and plain stroke input as an IShortStroke or short arrays. There is no group or
 * character input.
 */
package com.zensatro.myscript.engine;

public interface IShortUnstructuredInput extends IUnstructuredInput {
	void setCoordinateResolution(short resolution) throws IllegalArgumentException, IllegalStateException;

	void setGuideBox(short box_x, short box_y, short box_w, short box_h) throws IllegalArgumentException, IllegalStateException;

	void setGuideLines(short b);

	void setGuideLines(short b, short c) throws IllegalArgumentException, IllegalStateException;

	void setGuideLines(short b, short c, short d, short e) throws IllegalArgumentException, IllegalStateException;

	/**
	 * nb stays an int while the remaining guide values are shorts.
	 */
	void setMultipleGuideLines(int nb, short b, short d) throws IllegalArgumentException, IllegalStateException;

	void setMultipleGuideLines(int nb, short b, short d, short e) throws IllegalArgumentException, IllegalStateException;

	void setMultipleGuideLines(int nb, short b, short d, short e, short f, short g) throws IllegalArgumentException,
			IllegalStateException;

	void addStroke(IShortStroke stroke) throws NullPointerException, IllegalStateException;

	/**
	 * The array forms address each axis by whole array, by offset and count, or by offset and
	 * stride with an int nbPoints.
	 */
	void addStroke(short[] xs, short[] ys) throws NullPointerException, IllegalArgumentException, IllegalStateException;

	void addStroke(short[] xs, int xOffset, short[] ys, int yOffset, int count) throws NullPointerException, IllegalArgumentException, IllegalStateException;

	void addStroke(short[] xs, int xOffset, int xStride, short[] ys, int yOffset, int yStride, int nbPoints)
			throws NullPointerException, IllegalArgumentException, IllegalStateException;
}
