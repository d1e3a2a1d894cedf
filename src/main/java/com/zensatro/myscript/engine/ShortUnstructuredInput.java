package com.zensatro.myscript.engine;

import com.zensatro.myscript.internal.engine.IShortUnstructuredInputInvoker;
import com.zensatro.myscript.internal.engine.Library;
import com.zensatro.myscript.internal.engine.VO_ENGINE_T;

/**
 * <code>ShortUnstructuredInput</code> defines an unstructured input unit that
 * stores strokes of ink with <code>short</code> coordinates.
 * <p>
 * An instance <code>unstructuredInput</code> of
 * <code>ShortUnstructuredInput</code> can be created from the engine like this:
 * 
 * <pre>
 * // create a unstructured input (internal XY coordinates type: short)
 * final ShortUnstructuredInput unstructuredInput = ShortUnstructuredInput.create(engine);
 * </pre>
 * <p>
 * Strokes can then be added all at once:
 * 
 * <pre>
 * final short[] xCoordinates = {1, 2};
 * final short[] yCoordinates = {1, 2};
 * unstructuredInput.addStroke(xCoordinates, yCoordinates);
 * </pre>
 */
public final class ShortUnstructuredInput extends UnstructuredInput implements IShortUnstructuredInput {
	/**
	 * One stateless invoker is shared by every instance.
	 */
	private static final IShortUnstructuredInputInvoker iShortUnstructuredInputInvoker = new IShortUnstructuredInputInvoker();

	/**
	 * Creates a unstructured input unit.
	 * 
	 * @param engine
	 *            The parent engine.
	 * @return The created unstructured input unit.
	 * @throws NullPointerException
	 *             If <code>null</code> is passed for <code>engine</code>.
	 * @throws IllegalStateException
	 *             If the engine has been deleted (only provided for languages
	 *             that implement explicit deletion).
	 * @throws LimitExceededException
	 *             If the number of allowed input units has been exceeded.
	 * @throws OutOfMemoryException
	 *             If no more memory can be allocated.
	 */
	public static ShortUnstructuredInput create(final Engine engine) throws NullPointerException, IllegalStateException, LimitExceededException, OutOfMemoryException {
		// Check parameters
		if (engine == null) throw new NullPointerException("invalid parent engine: null is not allowed");

		// Invoke native API
		return new ShortUnstructuredInput(engine, Library.createObject(engine.getNativeReference(), VO_ENGINE_T.VO_ShortUnstructuredInput.getValue()));
	}

	/**
	 * Sets the number of internal units per coordinate unit.
	 * 
	 * @param resolution
	 *            The coordinate resolution.
	 * @throws IllegalStateException
	 *             If the engine has been deleted (only provided for languages
	 *             that implement explicit deletion).
	 * @throws IllegalArgumentException
	 *             If <code>resolution</code> is invalid.
	 */
	public void setCoordinateResolution(final short resolution) throws IllegalStateException, IllegalArgumentException {
		// The short resolution matches the short coordinate type; the range check happens
		// natively.
		iShortUnstructuredInputInvoker.setCoordinateResolution(this, resolution);
	}

	/**
	 * Sets the guide box.
	 * <p>
	 * The newly defined guide box overwrites the previous definition of guide
	 * boxes or guide lines.
	 * 
	 * @param xOrigin
	 *            The x component of the box's origin.
	 * @param yOrigin
	 *            The y component of the box's origin.
	 * @param xSize
	 *            The x component of the box's size.
	 * @param ySize
	 *            The y component of the box's size.
	 * @throws IllegalStateException
	 *             If the engine was deleted or the input was closed (only
	 *             provided for languages that implement explicit deletion).
	 * @throws IllegalArgumentException
	 *             If <code>xSize</code> is <code>0</code> or
	 *             <code>ySize</code> is <code>0</code>.
	 */
	public void setGuideBox(final short xOrigin, final short yOrigin, final short xSize, final short ySize) throws IllegalStateException, IllegalArgumentException {
		// A zero xSize or ySize is rejected; values must fit in a short.
		iShortUnstructuredInputInvoker.setGuideBox(this, xOrigin, yOrigin, xSize, ySize);
	}

	/**
	 * Sets a unique guide line.
	 * <p>
	 * The newly defined guide line overwrites the previous definition of guide
	 * boxes or guide lines.
	 * 
	 * @param ySize
	 *            The y component of the line space in ink units.
	 * @throws IllegalStateException
	 *             If the engine was deleted or the input was closed (only
	 *             provided for languages that implement explicit deletion).
	 */
	public void setGuideLines(final short ySize) throws IllegalStateException {
		// Replaces any guide box or guide lines set earlier.
		iShortUnstructuredInputInvoker.setGuideLines(this, ySize);
	}

	/**
	 * Sets a unique guide line.
	 * <p>
	 * The newly defined guide line overwrites the previous definition of guide
	 * boxes or guide lines.
	 * 
	 * @param ySize
	 *            The y component of the line space in ink units.
	 * @param offset
	 *            The offset of the first guide line.
	 * @throws IllegalStateException
	 *             If the engine was deleted or the input was closed (only
	 *             provided for languages that implement explicit deletion).
	 * @throws IllegalArgumentException
	 *             If <code>offset</code> is negative.
	 */
	public void setGuideLines(final short ySize, final short offset) throws IllegalStateException, IllegalArgumentException {
		// A negative offset is rejected past this call.
		iShortUnstructuredInputInvoker.setGuideLines(this, ySize, offset);
	}

	/**
	 * Sets a unique guide line.
	 * <p>
	 * The newly defined guide line overwrites the previous definition of guide
	 * boxes or guide lines.
	 * 
	 * @param ySize
	 *            The y component of the line space in ink units.
	 * @param offset
	 *            The offset of the first guide line.
	 * @param xOrigin
	 *            The x component of the guide line's origin.
	 * @param xSize
	 *            The x component of the guide line's size.
	 * @throws IllegalStateException
	 *             If the engine was deleted or the input was closed (only
	 *             provided for languages that implement explicit deletion).
	 * @throws IllegalArgumentException
	 *             If <code>xSize</code> is <code>0</code>.
	 */
	public void setGuideLines(final short ySize, final short offset, final short xOrigin, final short xSize) throws IllegalStateException, IllegalArgumentException {
		// A zero xSize is rejected past this call.
		iShortUnstructuredInputInvoker.setGuideLines(this, ySize, offset, xOrigin, xSize);
	}

	/**
	 * Sets multiple guide lines.
	 * <p>
	 * The newly defined guide lines overwrite the previous definition of guide
	 * boxes or guide lines.
	 * 
	 * @param num
	 *            The number of guide lines to create.
	 * @param ySize
	 *            The line space (in ink units).
	 * @param offset
	 *            The offset of the first guide line.
	 * @throws IllegalStateException
	 *             If the engine was deleted or the input was closed (only
	 *             provided for languages that implement explicit deletion).
	 * @throws IllegalArgumentException
	 *             If <code>num</code> is negative or <code>0</code> or if
	 *             <code>offset</code> is negative.
	 */
	public void setMultipleGuideLines(final int num, final short ySize, final short offset) throws IllegalStateException, IllegalArgumentException {
		// num must be at least 1 and offset must not be negative.
		iShortUnstructuredInputInvoker.setMultipleGuideLines(this, num, ySize, offset);
	}

	/**
	 * Sets multiple guide lines.
	 * <p>
	 * The newly defined guide lines overwrite the previous definition of guide
	 * boxes or guide lines.
	 * 
	 * @param num
	 *            The number of guide lines to create.
	 * @param ySize
	 *            The line space (in ink units).
	 * @param offset
	 *            The offset of the first guide line.
	 * @param xSize
	 *            The x component of the guide line's size.
	 * @throws IllegalStateException
	 *             If the engine was deleted or the input was closed (only
	 *             provided for languages that implement explicit deletion).
	 * @throws IllegalArgumentException
	 *             If <code>num</code> is negative or <code>0</code> or if
	 *             <code>offset</code> is negative.
	 */
	public void setMultipleGuideLines(final int num, final short ySize, final short offset, final short xSize) throws IllegalStateException, IllegalArgumentException {
		// The xSize value bounds every created line horizontally.
		iShortUnstructuredInputInvoker.setMultipleGuideLines(this, num, ySize, offset, xSize);
	}

	/**
	 * Sets multiple guide lines.
	 * <p>
	 * The newly defined guide lines overwrite the previous definition of guide
	 * boxes or guide lines.
	 * 
	 * @param num
	 *            The number of guide lines to create.
	 * @param ySize
	 *            The line space (in ink units).
	 * @param offset
	 *            The offset of the first guide line.
	 * @param xOrigin
	 *            The x component of the guide line's origin.
	 * @param xSize
	 *            The x component of the guide line's size.
	 * @param gap
	 *            The space between the origin of two guide lines
	 * @throws IllegalStateException
	 *             If the engine was deleted or the input was closed (only
	 *             provided for languages that implement explicit deletion).
	 * @throws IllegalArgumentException
	 *             If <code>num</code> is negative or <code>0</code> or if
	 *             <code>offset</code> is negative.
	 */
	public void setMultipleGuideLines(final int num, final short ySize, final short offset, final short xOrigin, final short xSize, final short gap) throws IllegalStateException, IllegalArgumentException {
		// Line k starts at xOrigin + k * gap.
		iShortUnstructuredInputInvoker.setMultipleGuideLines(this, num, ySize, offset, xOrigin, xSize, gap);
	}

	/**
	 * Adds a stroke.
	 * <p>
	 * This method adds a stroke to the input object. Note that the stroke
	 * instance can be modified or freed after the call.
	 * 
	 * @param stroke
	 *            Stroke to be added.
	 * @throws IllegalStateException
	 *             If the engine has been deleted (only provided for languages
	 *             that implement explicit deletion).
	 * @throws NullPointerException
	 *             If <code>null</code> is passed for <code>stroke</code>.
	 */
	public void addStroke(final IShortStroke stroke) throws IllegalStateException, NullPointerException {
		// The stroke data is taken during the call; the caller keeps ownership of the stroke
		// object.
		iShortUnstructuredInputInvoker.addStroke(this, stroke);
	}

	/**
	 * Adds a stroke.
	 * <p>
	 * This function adds a new stroke object to the input object.
	 * 
	 * @param xCoordinates
	 *            X coordinates of the points for a stroke.
	 * @param yCoordinates
	 *            Y coordinates of the points for a stroke.
	 * @throws IllegalStateException
	 *             If the engine has been deleted (only provided for languages
	 *             that implement explicit deletion).
	 * @throws NullPointerException
	 *             If <code>null</code> is passed for <code>xCoordinates</code>
	 *             or <code>yCoordinates</code>.
	 * @throws IllegalArgumentException
	 *             If <code>xCoordinates</code> and <code>yCoordinates</code>
	 *             differ in size or if their size is <code>0</code>.
	 */
	public void addStroke(final short[] xCoordinates, final short[] yCoordinates) throws IllegalStateException, NullPointerException, IllegalArgumentException {
		// Both arrays must be non-empty and of equal length.
		iShortUnstructuredInputInvoker.addStroke(this, xCoordinates, yCoordinates);
	}

	/**
	 * Adds a stroke.
	 * <p>
	 * This function adds a new stroke object to the input object.
	 * 
	 * @param xCoordinates
	 *            The X coordinates of the points for a stroke.
	 * @param firstXCoordinateIndex
	 *            The index of the first X coordinate to add in
	 *            <code>xCoordinates</code>.
	 * @param yCoordinates
	 *            The Y coordinates of the points for a stroke.
	 * @param firstYCoordinateIndex
	 *            The index of the first Y coordinate to add in
	 *            <code>yCoordinates</code>.
	 * @param nbPoints
	 *            The number of points to add.
	 * @throws IllegalStateException
	 *             If the engine has been deleted (only provided for languages
	 *             that implement explicit deletion).
	 * @throws NullPointerException
	 *             If <code>null</code> is passed for <code>xCoordinates</code>
	 *             or <code>yCoordinates</code>.
	 * @throws IllegalArgumentException
	 *             If <code>firstXCoordinateIndex</code> plus
	 *             <code>nbPoints</code> or <code>firstYCoordinateIndex</code>
	 *             plus <code>nbPoints</code> is greater than
	 *             <code>xCoordinates.length</code> or
	 *             <code>yCoordinates.length</code>, respectively, or if
	 *             <code>nbPoints</code> is <code>0</code>.
	 */
	public void addStroke(final short[] xCoordinates, final int firstXCoordinateIndex, final short[] yCoordinates, final int firstYCoordinateIndex, final int nbPoints) throws IllegalStateException, NullPointerException, IllegalArgumentException {
		// Reads nbPoints entries from each array starting at its own first index; each range must
		// fit inside its array.
		iShortUnstructuredInputInvoker.addStroke(this, xCoordinates, firstXCoordinateIndex, yCoordinates, firstYCoordinateIndex, nbPoints);
	}

	/**
	 * Adds a stroke.
	 * <p>
	 * This function adds a new stroke object to the input object.
	 * 
	 * @param xCoordinates
	 *            The X coordinates of the points for a stroke.
	 * @param firstXCoordinateIndex
	 *            The index of the first X coordinate to add in
	 *            <code>xCoordinates</code>.
	 * @param xCoordinatesIncrement
	 *            The difference between the indexes of two consecutive X
	 *            coordinates to add in <code>xCoordinates</code>.
	 * @param yCoordinates
	 *            The Y coordinates of the points for a stroke.
	 * @param firstYCoordinateIndex
	 *            The index of the first Y coordinate to add in
	 *            <code>yCoordinates</code>.
	 * @param yCoordinatesIncrement
	 *            The difference between the indexes of two consecutive Y
	 *            coordinates to add in <code>yCoordinates</code>.
	 * @param nbPoints
	 *            The number of points to add.
	 * @throws IllegalStateException
	 *             If the engine has been deleted (only provided for languages
	 *             that implement explicit deletion).
	 * @throws NullPointerException
	 *             If <code>null</code> is passed for <code>xCoordinates</code>
	 *             or <code>yCoordinates</code>.
	 * @throws IllegalArgumentException
	 *             If <code>firstXCoordinateIndex</code> plus
	 *             <code>nbPoints</code> multiplied by
	 *             <code>xCoordinatesIncrement</code> is greater than
	 *             <code>xCoordinates.length</code> or
	 *             <code>firstYCoordinateIndex</code> plus
	 *             <code>nbPoints</code> multiplied by
	 *             <code>yCoordinatesIncrement</code> is greater than
	 *             <code>yCoordinates.length</code> or if <code>nbPoints</code>
	 *             is <code>0</code>.
	 */
	public void addStroke(final short[] xCoordinates, final int firstXCoordinateIndex, final int xCoordinatesIncrement, final short[] yCoordinates, final int firstYCoordinateIndex, final int yCoordinatesIncrement, final int nbPoints) throws IllegalStateException, NullPointerException, IllegalArgumentException {
		// Point k reads index first + k * increment from each array independently.
		iShortUnstructuredInputInvoker.addStroke(this, xCoordinates, firstXCoordinateIndex, xCoordinatesIncrement, yCoordinates, firstYCoordinateIndex, yCoordinatesIncrement, nbPoints);
	}

	/**
	 * Defines the object instance.
	 * 
	 * @param engine
	 *            The parent engine.
	 * @param nativeReference
	 *            The native pointer.
	 * @throws NullPointerException
	 *             If <code>null</code> is passed for <code>engine</code>.
	 * @throws IllegalArgumentException
	 *             If <code>nativeReference</code> is <code>0</code>.
	 */
	ShortUnstructuredInput(final Engine engine, final long nativeReference) throws NullPointerException, IllegalArgumentException {
		// A null engine or a zero native reference is rejected by the base class.
		super(engine, nativeReference);
	}
}
