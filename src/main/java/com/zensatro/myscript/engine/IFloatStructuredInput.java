/*
 * Declares the float-coordinate form of structured input. A coordinate resolution and guides are
 * set first: a guide box, single guide lines, or a run of several guide lines. Ink then arrives as
 * strokes, each optionally tagged with an int group, or as whole InputCharacter objects. The
 * string and input-unit calls come from IStructuredInput. Every method here declares
 * IllegalStateException, and most also declare IllegalArgumentException or NullPointerException
 * for their arguments.
 */
package com.zensatro.myscript.engine;

public interface IFloatStructuredInput extends IStructuredInput {
	void setCoordinateResolution(float resolution) throws IllegalStateException, IllegalArgumentException;

	void setGuideBox(float x, float y, float width, float height) throws IllegalStateException, IllegalArgumentException;

	/**
	 * setGuideLines comes in three sizes: lineSpacing alone, then baseLineOffset added, then
	 * midLineOffset and normalizedDescenderDepth added as well.
	 */
	void setGuideLines(float lineSpacing) throws IllegalStateException, IllegalArgumentException;

	void setGuideLines(float lineSpacing, float baseLineOffset) throws IllegalStateException, IllegalArgumentException;

	void setGuideLines(float lineSpacing, float baseLineOffset, float midLineOffset, float normalizedDescenderDepth)
			throws IllegalStateException, IllegalArgumentException;

	/**
	 * For several guide lines, the line count is an int while all geometry stays float; the widest
	 * form adds firstLine and lastLine after normalizedDescenderDepth.
	 */
	void setMultipleGuideLines(int lineCount, float firstLineOffset, float lineSpacing) throws IllegalStateException,
			IllegalArgumentException;

	void setMultipleGuideLines(int lineCount, float firstLineOffset, float lineSpacing, float normalizedDescenderDepth)
			throws IllegalStateException, IllegalArgumentException;

	void setMultipleGuideLines(int lineCount, float firstLineOffset, float lineSpacing, float normalizedDescenderDepth,
			float firstLine, float lastLine) throws IllegalStateException, IllegalArgumentException;

	/**
	 * A stroke is given either as an IFloatStroke or as separate x and y float arrays. The array
	 * forms take whole arrays, an offset and count per axis, or an offset and stride per axis with
	 * nbPoints. This lets the two axes use different arrays and layouts.
	 */
	void addStroke(IFloatStroke stroke) throws IllegalStateException, NullPointerException;

	void addStroke(float[] xs, float[] ys) throws NullPointerException, IllegalArgumentException, IllegalStateException;

	void addStroke(float[] xs, int xOffset, float[] ys, int yOffset, int count) throws NullPointerException,
			IllegalArgumentException, IllegalStateException;

	void addStroke(float[] xs, int xOffset, int xStride, float[] ys, int yOffset, int yStride, int nbPoints)
			throws NullPointerException, IllegalArgumentException, IllegalStateException;

	/**
	 * The grouped overloads mirror the four stroke forms above with a trailing int group, and each
	 * of them also declares IllegalArgumentException.
	 */
	void addStroke(IFloatStroke stroke, int group) throws IllegalStateException, NullPointerException,
			IllegalArgumentException;

	void addStroke(float[] xs, float[] ys, int group) throws NullPointerException, IllegalArgumentException,
			IllegalStateException;

	void addStroke(float[] xs, int xOffset, float[] ys, int yOffset, int count, int group) throws NullPointerException,
			IllegalArgumentException, IllegalStateException;

	void addStroke(float[] xs, int xOffset, int xStride, float[] ys, int yOffset, int yStride, int nbPoints, int group)
			throws NullPointerException, InvalidObjectException, IllegalArgumentException, IllegalStateException;

	/**
	 * A character is added either bare or with a float box given as x, y, width and height; both
	 * forms declare InvalidObjectException besides the null and state exceptions.
	 */
	void addCharacter(InputCharacter inputCharacter) throws NullPointerException, InvalidObjectException,
			IllegalStateException;

	void addCharacter(InputCharacter inputCharacter, float x, float y, float width, float height)
			throws NullPointerException, InvalidObjectException, IllegalArgumentException, IllegalStateException;
}
