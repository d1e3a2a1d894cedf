/*
 * Wraps a native float structured input object, which holds text across lines and paragraphs with
 * floating-point coordinates. create asks the native library to allocate the object and wraps the
 * returned reference. Every other method passes this instance and its own arguments unchanged to
 * one static invoker, so coordinate resolution, guide box, guide lines, strokes and characters all
 * reach the engine through that invoker. The class adds no fields of its own; the parent engine
 * and native reference live in the EngineObject base reached through StructuredInput.
 */
package com.zensatro.myscript.engine;

import com.zensatro.myscript.internal.engine.IFloatStructuredInputInvoker;
import com.zensatro.myscript.internal.engine.Library;
import com.zensatro.myscript.internal.engine.VO_ENGINE_T;

/**
 * The class FloatStructuredInput represents a structured input.
 * <p>
 * A structured input is intended to hold text in multiple lines and paragraphs.
 * All coordinates are provided as floating point values.
 * </p>
 */
public final class FloatStructuredInput extends StructuredInput implements IFloatStructuredInput {

	/** Creates a new float structured input. */
	public static final FloatStructuredInput create(Engine engine)
			throws NullPointerException, IllegalStateException,
			com.zensatro.myscript.engine.LimitExceededException, OutOfMemoryException {
		// The null check comes before engine.getNativeReference() so that a null engine fails with
		// this message instead of an unexplained NullPointerException from that call.
		if (engine == null) {
			throw new NullPointerException("invalid parent engine: null is not allowed");
		}

		// Library.createObject allocates a native object of the VO_FloatStructuredInput type under
		// the engine and returns its reference, which the constructor stores through the
		// superclass chain.
		return new FloatStructuredInput(engine, Library.createObject(engine.getNativeReference(),
				VO_ENGINE_T.VO_FloatStructuredInput.getValue()));
	}

	/** @see FloatUnstructuredInput#setCoordinateResolution(float) */
	public final void setCoordinateResolution(float spacing)
			throws IllegalStateException, IllegalArgumentException {
		// The resolution value is forwarded as given; any range check is left to the invoker.
		iFloatStructuredInputInvoker.setCoordinateResolution(this, spacing);
	}

	// IUnstructuredInput Methods

	/** @see FloatUnstructuredInput#setGuideBox(float,float,float,float) */
	public final void setGuideBox(float x1, float y1, float x2, float y2)
			throws IllegalStateException, IllegalArgumentException {
		// The four coordinates go to the invoker in the order received: x1, y1, x2, y2.
		iFloatStructuredInputInvoker.setGuideBox(this, x1, y1, x2, y2);
	}

	/** @see FloatUnstructuredInput#setGuideLines(float) */
	public final void setGuideLines(float spacing)
			throws IllegalStateException, IllegalArgumentException {
		iFloatStructuredInputInvoker.setGuideLines(this, spacing);
	}

	/** @see FloatUnstructuredInput#setGuideLines(float,float) */
	public final void setGuideLines(float dx, float dy)
			throws IllegalStateException, IllegalArgumentException {
		iFloatStructuredInputInvoker.setGuideLines(this, dx, dy);
	}

	/** @see FloatUnstructuredInput#setGuideLines(float,float,float,float) */
	public final void setGuideLines(float x, float y, float dx, float dy)
			throws IllegalStateException, IllegalArgumentException {
		iFloatStructuredInputInvoker.setGuideLines(this, x, y, dx, dy);
	}

	/** @see FloatUnstructuredInput#setMultipleGuideLines(int,float,float) */
	public final void setMultipleGuideLines(int count, float spacing, float period)
			throws IllegalStateException, IllegalArgumentException {
		// The guide count is passed first, then the spacing and the period, matching the order of
		// this method's parameters.
		iFloatStructuredInputInvoker.setMultipleGuideLines(this, count, spacing, period);
	}

	/** @see FloatUnstructuredInput#setMultipleGuideLines(int,float,float,float) */
	public final void setMultipleGuideLines(int count, float dx, float dy, float dperiod)
			throws IllegalStateException, IllegalArgumentException {
		iFloatStructuredInputInvoker.setMultipleGuideLines(this, count, dx, dy, dperiod);
	}

	/** @see FloatUnstructuredInput#setMultipleGuideLines(int,float,float,float,float,float) */
	public final void setMultipleGuideLines(int count, float x, float y, float dx, float dy, float dperiod)
			throws IllegalStateException, IllegalArgumentException {
		// Position, spacing and period values are forwarded in parameter order after the count.
		iFloatStructuredInputInvoker.setMultipleGuideLines(this, count, x, y, dx, dy, dperiod);
	}

	/** @see FloatUnstructuredInput#addStroke(IFloatStroke) */
	public final void addStroke(IFloatStroke stroke)
			throws IllegalStateException,
			NullPointerException {
		iFloatStructuredInputInvoker.addStroke(this, stroke);
	}

	/** @see FloatUnstructuredInput#addStroke(float[],float[]) */
	public final void addStroke(float[] pointsX, float[] pointsY)
			throws IllegalStateException,
			NullPointerException, IllegalArgumentException {
		// The two arrays are passed separately as the x and y coordinates of the points; length
		// checks are done by the invoker.
		iFloatStructuredInputInvoker.addStroke(this, pointsX, pointsY);
	}

	/** @see FloatUnstructuredInput#addStroke(float[],int,float[],int,int) */
	public final void addStroke(float[] pointsX, int offsetX, float[] pointsY, int offsetY, int count)
			throws IllegalStateException,
			NullPointerException, IllegalArgumentException {
		// The offsets and count are passed through unchanged, so the same arrays can supply
		// several strokes from different ranges.
		iFloatStructuredInputInvoker.addStroke(this, pointsX, offsetX, pointsY, offsetY, count);
	}

	/** @see FloatUnstructuredInput#addStroke(float[],int,int,float[],int,int,int) */
	public final void addStroke(float[] pointsX, int offsetX, int strideX, float[] pointsY,
			int offsetY, int strideY, int count)
			throws IllegalStateException,
			NullPointerException, IllegalArgumentException {
		// The stride arguments let x and y values be read from arrays where the coordinates are
		// interleaved or spaced apart; they are forwarded without checks here.
		iFloatStructuredInputInvoker.addStroke(this, pointsX, offsetX, strideX, pointsY, offsetY, strideY, count);
	}

	/** Adds a stroke with the given number of corners. */
	public final void addStroke(IFloatStroke stroke, int numberOfCorners)
			throws IllegalStateException,
			NullPointerException, IllegalArgumentException {
		// The corner count is appended after the stroke data; the overloads taking corners below
		// follow the same pattern.
		iFloatStructuredInputInvoker.addStroke(this, stroke, numberOfCorners);
	}

	/** Adds a stroke with the given number of corners. */
	public final void addStroke(float[] pointsX, float[] pointsY, int numberOfCorners)
			throws IllegalStateException,
			NullPointerException, IllegalArgumentException {
		iFloatStructuredInputInvoker.addStroke(this, pointsX, pointsY, numberOfCorners);
	}

	/** Adds a stroke with the given number of corners. */
	public final void addStroke(float[] pointsX, int offsetX, float[] pointsY,
			int offsetY, int count, int numberOfCorners)
			throws IllegalStateException,
			NullPointerException, IllegalArgumentException {
		iFloatStructuredInputInvoker.addStroke(this, pointsX, offsetX, pointsY, offsetY, count, numberOfCorners);
	}

	/** Adds a stroke with the given number of corners. */
	public final void addStroke(float[] pointsX, int offsetX, int strideX, float[] pointsY,
			int offsetY, int strideY, int count, int numberOfCorners)
			throws IllegalStateException,
			NullPointerException, IllegalArgumentException {
		iFloatStructuredInputInvoker.addStroke(this, pointsX, offsetX, strideX, pointsY,
				offsetY, strideY, count, numberOfCorners);
	}

	/** Adds a hand written character to the input. */
	public final void addCharacter(InputCharacter character)
			throws NullPointerException, InvalidObjectException, IllegalStateException {
		// All four writing-box values are passed as 0.0F, so addCharacter(c) forwards exactly what
		// addCharacter(c, 0.0F, 0.0F, 0.0F, 0.0F) would.
		iFloatStructuredInputInvoker.addCharacter(this, character, 0.0F, 0.0F, 0.0F, 0.0F);
	}

	/** Adds a hand written character to the input. */
	public final void addCharacter(
			InputCharacter character,
			float xWritingBoxMin, float xWritingBoxMax, float yWritingLine,
			float yGuidelineAscender)
			throws NullPointerException,
			InvalidObjectException,
			IllegalArgumentException,
			IllegalStateException {
		iFloatStructuredInputInvoker.addCharacter(this, character, xWritingBoxMin, xWritingBoxMax,
				yWritingLine, yGuidelineAscender);
	}

	/**
	 * Package-private, so outside code obtains instances through create rather than by wrapping an
	 * arbitrary reference.
	 */
	FloatStructuredInput(Engine engine, long reference)
			throws NullPointerException, IllegalArgumentException {
		// The EngineObject constructor at the end of this chain rejects a null engine and a zero
		// reference.
		super(engine, reference);
	}

	/**
	 * One invoker is created at class initialization and shared by every instance; it receives the
	 * target object on each call.
	 */
	private final static IFloatStructuredInputInvoker iFloatStructuredInputInvoker = new IFloatStructuredInputInvoker();
}
