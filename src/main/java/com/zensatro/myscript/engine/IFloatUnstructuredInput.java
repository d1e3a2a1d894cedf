/*
 * Declares the float-coordinate form of unstructured input. It has the same resolution, guide box
 * and guide-line setters as the structured float interface. Strokes are limited to the four plain
 * forms, with no group argument and no character input. Every method except the plain IFloatStroke
 * form also declares IllegalArgumentException.
 */
package com.zensatro.myscript.engine;

public interface IFloatUnstructuredInput extends IUnstructuredInput {
	void setCoordinateResolution(float resolution) throws IllegalStateException, IllegalArgumentException;

	void setGuideBox(float x, float y, float width, float height) throws IllegalStateException, IllegalArgumentException;

	void setGuideLines(float lineSpacing) throws IllegalStateException, IllegalArgumentException;

	void setGuideLines(float lineSpacing, float baseLineOffset) throws IllegalStateException, IllegalArgumentException;

	void setGuideLines(float lineSpacing, float baseLineOffset, float midLineOffset, float normalizedDescenderDepth)
			throws IllegalStateException, IllegalArgumentException;

	/**
	 * The int lineCount comes first, and the float offsets and spacing follow in the same order as
	 * in the structured float interface.
	 */
	void setMultipleGuideLines(int lineCount, float firstLineOffset, float lineSpacing) throws IllegalStateException,
			IllegalArgumentException;

	void setMultipleGuideLines(int lineCount, float firstLineOffset, float lineSpacing, float normalizedDescenderDepth)
			throws IllegalStateException, IllegalArgumentException;

	void setMultipleGuideLines(int lineCount, float firstLineOffset, float lineSpacing, float normalizedDescenderDepth,
			float firstLine, float lastLine) throws IllegalStateException, IllegalArgumentException;

	/**
	 * The array overloads describe x and y independently, by whole arrays, by offset and count, or
	 * by offset and stride with nbPoints.
	 */
	void addStroke(IFloatStroke stroke) throws IllegalStateException, NullPointerException;

	void addStroke(float[] xs, float[] ys) throws NullPointerException, IllegalArgumentException, IllegalStateException;

	void addStroke(float[] xs, int xOffset, float[] ys, int yOffset, int count) throws NullPointerException,
			IllegalArgumentException, IllegalStateException;

	void addStroke(float[] xs, int xOffset, int xStride, float[] ys, int yOffset, int yStride, int nbPoints)
			throws NullPointerException, IllegalArgumentException, IllegalStateException;
}
