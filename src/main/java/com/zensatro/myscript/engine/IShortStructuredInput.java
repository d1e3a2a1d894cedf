/*
 * Declares the short-coordinate form of structured input. Resolution, guide box, guide values and
 * point data are shorts, while counts, offsets, strides and groups stay ints. Strokes come as an
 * IShortStroke or short arrays, each with an optional group. InputCharacter objects can be added
 * with or without a short box.
 */
package com.zensatro.myscript.engine;

public interface IShortStructuredInput extends IStructuredInput {
	void setCoordinateResolution(short resolution) throws IllegalArgumentException, IllegalStateException;

	void setGuideBox(short box_x, short box_y, short box_w, short box_h) throws IllegalArgumentException, IllegalStateException;

	/**
	 * Unlike the other setters here, the one-value setGuideLines declares only
	 * IllegalStateException.
	 */
	void setGuideLines(short b) throws IllegalStateException;

	void setGuideLines(short b, short c) throws IllegalArgumentException, IllegalStateException;

	void setGuideLines(short b, short c, short d, short e) throws IllegalArgumentException, IllegalStateException;

	/**
	 * Only the line count nb is an int; every other value in these overloads is a short.
	 */
	void setMultipleGuideLines(int nb, short b, short d) throws IllegalArgumentException, IllegalStateException;

	void setMultipleGuideLines(int nb, short b, short d, short e) throws IllegalArgumentException, IllegalStateException;

	void setMultipleGuideLines(int nb, short b, short d, short e, short f, short g) throws IllegalArgumentException,
			IllegalStateException;

	void addStroke(IShortStroke stroke) throws NullPointerException, IllegalStateException;

	/**
	 * Point coordinates are short arrays, but offsets, strides and nbPoints are ints, so indexing
	 * works the same as in the int and float forms.
	 */
	void addStroke(short[] xs, short[] ys) throws NullPointerException, IllegalStateException, IllegalArgumentException;

	void addStroke(short[] xs, int xOffset, short[] ys, int yOffset, int count) throws NullPointerException, IllegalStateException, IllegalArgumentException;

	void addStroke(short[] xs, int xOffset, int xStride, short[] ys, int yOffset, int yStride, int nbPoints)
			throws NullPointerException, IllegalStateException, IllegalArgumentException;

	/**
	 * The grouped forms add a trailing int group to each plain stroke form.
	 */
	void addStroke(IShortStroke stroke, int group) throws NullPointerException, IllegalStateException, IllegalArgumentException;

	void addStroke(short[] xs, short[] ys, int group) throws NullPointerException, IllegalStateException, IllegalArgumentException;

	void addStroke(short[] xs, int xOffset, short[] ys, int yOffset, int count, int group) throws NullPointerException, IllegalStateException, IllegalArgumentException;

	void addStroke(short[] xs, int xOffset, int xStride, short[] ys, int yOffset, int yStride, int nbPoints, int group)
			throws NullPointerException, IllegalStateException, IllegalArgumentException;

	/**
	 * The boxed form places the character with a short x, y, width and height.
	 */
	void addCharacter(InputCharacter character) throws NullPointerException, InvalidObjectException, IllegalStateException;

	void addCharacter(InputCharacter character, short x, short y, short width, short height) throws NullPointerException, InvalidObjectException, IllegalArgumentException,
			IllegalStateException;
}
