package com.zensatro.myscript.engine;

import com.zensatro.myscript.internal.engine.IIntUnstructuredInputInvoker;
import com.zensatro.myscript.internal.engine.Library;
import com.zensatro.myscript.internal.engine.VO_ENGINE_T;

/**
 * <code>IntUnstructuredInput</code> defines an unstructured input unit that
 * stores strokes of ink with <code>int</code> coordinates.
 * <p>
 * An instance <code>unstructuredInput</code> of
 * <code>IntUnstructuredInput</code> can be created from the engine like this:
 * 
 * <pre>
 * // create a unstructured input (internal XY coordinates type: int)
 * final IntUnstructuredInput unstructuredInput = IntUnstructuredInput.create(engine);
 * </pre>
 * <p>
 * Strokes can then be added all at once:
 * 
 * <pre>
 * final int[] xCoordinates = {1, 2};
 * final int[] yCoordinates = {1, 2};
 * unstructuredInput.addStroke(xCoordinates, yCoordinates);
 * </pre>
 */
public final class IntUnstructuredInput extends UnstructuredInput implements IIntUnstructuredInput {
	/**
	 * One stateless invoker is shared by every instance; each call passes the target input as its
	 * first argument, so no per-instance invoker state exists.
	 */
	private static final IIntUnstructuredInputInvoker iIntUnstructuredInputInvoker = new IIntUnstructuredInputInvoker();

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
	public static IntUnstructuredInput create(final Engine engine) throws NullPointerException, IllegalStateException, LimitExceededException, OutOfMemoryException {
		// Check parameters
		if (engine == null) throw new NullPointerException("invalid parent engine: null is not allowed");

		// Invoke native API (int coordinates map to the native long unstructured input type)
		return new IntUnstructuredInput(engine, Library.createObject(engine.getNativeReference(), VO_ENGINE_T.VO_LongUnstructuredInput.getValue()));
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
	public void setCoordinateResolution(final int resolution) throws IllegalStateException, IllegalArgumentException {
		// Forwards to the native layer; the range check on resolution is done there, not in Java.
		iIntUnstructuredInputInvoker.setCoordinateResolution(this, resolution);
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
	public void setGuideBox(final int xOrigin, final int yOrigin, final int xSize, final int ySize) throws IllegalStateException, IllegalArgumentException {
		// A zero xSize or ySize is rejected by the invoker; negative sizes are passed through
		// unchecked by this class.
		iIntUnstructuredInputInvoker.setGuideBox(this, xOrigin, yOrigin, xSize, ySize);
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
	public void setGuideLines(final int ySize) throws IllegalStateException {
		// Replaces any guide box or guide lines set earlier; only the line spacing is given, so
		// the offset and horizontal extent are left to the engine.
		iIntUnstructuredInputInvoker.setGuideLines(this, ySize);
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
	public void setGuideLines(final int ySize, final int offset) throws IllegalStateException, IllegalArgumentException {
		// A negative offset is rejected by the invoker; ySize is not validated here.
		iIntUnstructuredInputInvoker.setGuideLines(this, ySize, offset);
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
	public void setGuideLines(final int ySize, final int offset, final int xOrigin, final int xSize) throws IllegalStateException, IllegalArgumentException {
		// A zero xSize is rejected; xOrigin and xSize bound the lines horizontally, while ySize
		// and offset place them vertically.
		iIntUnstructuredInputInvoker.setGuideLines(this, ySize, offset, xOrigin, xSize);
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
	public void setMultipleGuideLines(final int num, final int ySize, final int offset) throws IllegalStateException, IllegalArgumentException {
		// num must be at least 1 and offset must not be negative; both checks happen past this
		// call.
		iIntUnstructuredInputInvoker.setMultipleGuideLines(this, num, ySize, offset);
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
	public void setMultipleGuideLines(final int num, final int ySize, final int offset, final int xSize) throws IllegalStateException, IllegalArgumentException {
		// Same checks as the three-argument form; xSize also limits the horizontal extent of every
		// line.
		iIntUnstructuredInputInvoker.setMultipleGuideLines(this, num, ySize, offset, xSize);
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
	public void setMultipleGuideLines(final int num, final int ySize, final int offset, final int xOrigin, final int xSize, final int gap) throws IllegalStateException, IllegalArgumentException {
		// gap is the distance between the origins of two consecutive lines, so line k starts at
		// xOrigin + k * gap; for example, gap 100 with xOrigin 10 gives origins 10, 110, 210.
		iIntUnstructuredInputInvoker.setMultipleGuideLines(this, num, ySize, offset, xOrigin, xSize, gap);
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
	public void addStroke(final IIntStroke stroke) throws IllegalStateException, NullPointerException {
		// The stroke's points are taken during the call, so the caller may reuse or change the
		// stroke object afterwards.
		iIntUnstructuredInputInvoker.addStroke(this, stroke);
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
	public void addStroke(final int[] xCoordinates, final int[] yCoordinates) throws IllegalStateException, NullPointerException, IllegalArgumentException {
		// Both arrays must be non-null, non-empty and of equal length; point i is
		// (xCoordinates[i], yCoordinates[i]).
		iIntUnstructuredInputInvoker.addStroke(this, xCoordinates, yCoordinates);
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
	public void addStroke(final int[] xCoordinates, final int firstXCoordinateIndex, final int[] yCoordinates, final int firstYCoordinateIndex, final int nbPoints) throws IllegalStateException, NullPointerException, IllegalArgumentException {
		// Reads nbPoints entries from each array starting at its own first index; for example,
		// first index 2 with nbPoints 3 reads indexes 2, 3 and 4, so the array needs a length of
		// at least 5.
		iIntUnstructuredInputInvoker.addStroke(this, xCoordinates, firstXCoordinateIndex, yCoordinates, firstYCoordinateIndex, nbPoints);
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
	public void addStroke(final int[] xCoordinates, final int firstXCoordinateIndex, final int xCoordinatesIncrement, final int[] yCoordinates, final int firstYCoordinateIndex, final int yCoordinatesIncrement, final int nbPoints) throws IllegalStateException, NullPointerException, IllegalArgumentException {
		// Strided read: point k takes xCoordinates[firstXCoordinateIndex + k *
		// xCoordinatesIncrement]. For example, interleaved x,y data uses first indexes 0 and 1
		// with increment 2 for both arrays.
		iIntUnstructuredInputInvoker.addStroke(this, xCoordinates, firstXCoordinateIndex, xCoordinatesIncrement, yCoordinates, firstYCoordinateIndex, yCoordinatesIncrement, nbPoints);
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
	IntUnstructuredInput(final Engine engine, final long nativeReference) throws NullPointerException, IllegalArgumentException {
		// The base constructor rejects a null engine or a zero native reference, so a failed
		// native creation cannot produce a usable object.
		super(engine, nativeReference);
	}
}
