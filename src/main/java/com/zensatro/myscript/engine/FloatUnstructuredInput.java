package com.zensatro.myscript.engine;

import com.zensatro.myscript.internal.engine.IFloatUnstructuredInputInvoker;
import com.zensatro.myscript.internal.engine.Library;
import com.zensatro.myscript.internal.engine.VO_ENGINE_T;

/**
 * The <b>FloatUnstructuredInput</b> class represents an unstructured input
 * (all coordinates are provided as floating point values).
 * 
 * @remarks The unstructured input is intended to hold non-textual information
 *          such as drawings or diagrams.
 * @remarks Calling the create() factory method constructs an input. You can
 *          populate the input:
 *          <ul>
 *          <li>by adding your own IFloatStroke objects to the input,</li>
 *          <li>
 *          by providing x,y coordinates of stroke points to the engine.</li>
 *          </ul>
 */
public final class FloatUnstructuredInput extends UnstructuredInput implements IFloatUnstructuredInput {

	/** Creates a new float unstructured input. */
	public static final FloatUnstructuredInput create(Engine engine)
			throws NullPointerException, IllegalStateException,
			com.zensatro.myscript.engine.LimitExceededException, OutOfMemoryException {
		// The engine is checked before getNativeReference is called, so a null engine fails with a
		// clear message rather than an unexplained NullPointerException.
		if (engine == null)
			throw new NullPointerException("invalid parent engine: null is not allowed");
		// The native object type identifier picks the unstructured float variant; passing a
		// different type would wrap the wrong native object.
		return new FloatUnstructuredInput(engine, Library.createObject(engine.getNativeReference(), VO_ENGINE_T.VO_FloatUnstructuredInput.getValue()));
	}

	/**
	 * Sets the stylus point coordinate resolution unit in the writing plane. Stylus
	 * coordinate resolution is the number of distinguishable positions in the
	 * writing plane.
	 * 
	 * @param coordinateResolution
	 *            the number of distinguishable positions in the writing plane.
	 */
	public final void setCoordinateResolution(float coordinateResolution) throws IllegalStateException, IllegalArgumentException {
		iFloatUnstructuredInputInvoker.setCoordinateResolution(this, coordinateResolution);
	}

	// IUnstructuredInput Methods

	/** Sets the guide box for write areas. */
	public final void setGuideBox(float xMin, float yMin, float xMax, float yMax)
			throws IllegalStateException, IllegalArgumentException {
		iFloatUnstructuredInputInvoker.setGuideBox(this, xMin, yMin, xMax, yMax);
	}

	/** Sets guidelines with fixed spacing. */
	public final void setGuideLines(float spacing)
			throws IllegalStateException, IllegalArgumentException {
		iFloatUnstructuredInputInvoker.setGuideLines(this, spacing);
	}

	/** Sets guidelines. */
	public final void setGuideLines(float horizontalSpacing, float verticalSpacing)
			throws IllegalStateException, IllegalArgumentException {
		iFloatUnstructuredInputInvoker.setGuideLines(this, horizontalSpacing, verticalSpacing);
	}

	/** Sets guidelines. */
	public final void setGuideLines(float spacing, float leftRatio, float bottomRatio, float rightRatio)
			throws IllegalStateException, IllegalArgumentException {
		iFloatUnstructuredInputInvoker.setGuideLines(this, spacing, leftRatio, bottomRatio, rightRatio);
	}

	/** Sets multiple repeating guidelines. */
	public final void setMultipleGuideLines(int firstGuide, float spacing, float period)
			throws IllegalStateException, IllegalArgumentException {
		iFloatUnstructuredInputInvoker.setMultipleGuideLines(this, firstGuide, spacing, period);
	}

	/** Sets multiple repeating guidelines. */
	public final void setMultipleGuideLines(int firstGuide, float spacing, float horizontalPeriod,
			float verticalPeriod)
			throws IllegalStateException, IllegalArgumentException {
		iFloatUnstructuredInputInvoker.setMultipleGuideLines(this, firstGuide, spacing, horizontalPeriod, verticalPeriod);
	}

	/** Sets multiple repeating guidelines. */
	public final void setMultipleGuideLines(int firstGuide, float xMin, float yMin, float xMax,
			float yMax, float period) throws IllegalStateException, IllegalArgumentException {
		iFloatUnstructuredInputInvoker.setMultipleGuideLines(this, firstGuide, xMin, yMin, xMax, yMax, period);
	}

	/** Adds a stroke to the analyzed input. */
	public final void addStroke(IFloatStroke stroke) throws IllegalStateException, NullPointerException {
		// Validation of the stroke and of the coordinate arrays happens inside the invoker, not in
		// this class.
		iFloatUnstructuredInputInvoker.addStroke(this, stroke);
	}

	/** Adds a stroke to the analyzed input. */
	public final void addStroke(float[] xCoords, float[] yCoords) throws IllegalStateException, NullPointerException,
			IllegalArgumentException {
		iFloatUnstructuredInputInvoker.addStroke(this, xCoords, yCoords);
	}

	/** Adds a stroke to the analyzed input. */
	public final void addStroke(float[] xCoords, int xFirstCoordinate, float[] yCoords,
			int yFirstCoordinate, int nbPoints)
			throws IllegalStateException, NullPointerException, IllegalArgumentException {
		iFloatUnstructuredInputInvoker.addStroke(this, xCoords, xFirstCoordinate, yCoords, yFirstCoordinate,
				nbPoints);
	}

	/** Adds a stroke to the analyzed input. */
	public final void addStroke(float[] xCoords, int xFirstCoordinate, int xStride, float[] yCoords,
			int yFirstCoordinate, int yStride, int nbPoints)
			throws IllegalStateException, NullPointerException, IllegalArgumentException {
		iFloatUnstructuredInputInvoker.addStroke(this, xCoords, xFirstCoordinate, xStride, yCoords,
				yFirstCoordinate, yStride, nbPoints);
	}

	/**
	 * This constructor is package-private, so the create factory and the package's internal
	 * factory are the only ways to build instances.
	 */
	FloatUnstructuredInput(Engine engine, long reference) throws NullPointerException, IllegalArgumentException {
		super(engine, reference);
	}

	/**
	 * One stateless invoker is shared by all instances, and each call passes this object
	 * explicitly.
	 */
	private final static IFloatUnstructuredInputInvoker iFloatUnstructuredInputInvoker = new IFloatUnstructuredInputInvoker();
}
