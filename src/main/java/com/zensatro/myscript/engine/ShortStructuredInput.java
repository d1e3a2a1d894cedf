package com.zensatro.myscript.engine;

import com.zensatro.myscript.internal.engine.IShortStructuredInputInvoker;
import com.zensatro.myscript.internal.engine.Library;
import com.zensatro.myscript.internal.engine.VO_ENGINE_T;

/**
 * <code>ShortStructuredInput</code> defines a structured input unit that
 * stores strokes of ink and characters with <code>short</code> coordinates.
 * <p>
 * An instance <code>structuredInput</code> of
 * <code>ShortStructuredInput</code> can be created from the engine like this:
 * 
 * <pre>
 * // create a structured input (internal XY coordinates type: short)
 * final ShortStructuredInput structuredInput = ShortStructuredInput.create(engine);
 * </pre>
 */
public final class ShortStructuredInput extends StructuredInput implements IShortStructuredInput {
	/**
	 * One stateless invoker is shared by all instances; each call passes the target input.
	 */
	private static final IShortStructuredInputInvoker iShortStructuredInputInvoker = new IShortStructuredInputInvoker();

	/**
	 * Creates a structured input unit.
	 * 
	 * @param engine
	 *            The parent engine.
	 * @return The created structured input unit.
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
	public static ShortStructuredInput create(final Engine engine) throws NullPointerException, IllegalStateException, LimitExceededException, OutOfMemoryException {
		// Check parameters
		if (engine == null) throw new NullPointerException("invalid parent engine: null is not allowed");

		// Invoke native API
		return new ShortStructuredInput(engine, Library.createObject(engine.getNativeReference(), VO_ENGINE_T.VO_ShortStructuredInput.getValue()));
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
		// The resolution is a short here, matching the short coordinate type; its validity is
		// checked by the native layer.
		iShortStructuredInputInvoker.setCoordinateResolution(this, resolution);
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
		// Coordinates are shorts, so values outside -32768..32767 must be scaled before they are
		// passed.
		iShortStructuredInputInvoker.setGuideBox(this, xOrigin, yOrigin, xSize, ySize);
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
		// Overwrites any earlier guide box or guide lines on this input.
		iShortStructuredInputInvoker.setGuideLines(this, ySize);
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
		iShortStructuredInputInvoker.setGuideLines(this, ySize, offset);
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
		// A zero xSize is rejected; xOrigin and xSize bound the line horizontally.
		iShortStructuredInputInvoker.setGuideLines(this, ySize, offset, xOrigin, xSize);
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
		// num stays an int while geometry is short; num must be at least 1.
		iShortStructuredInputInvoker.setMultipleGuideLines(this, num, ySize, offset);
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
		// Same checks as the three-argument form, plus a horizontal size for all lines.
		iShortStructuredInputInvoker.setMultipleGuideLines(this, num, ySize, offset, xSize);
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
		// Line k starts at xOrigin + k * gap; for example, gap 50 with xOrigin 0 gives origins 0,
		// 50, 100.
		iShortStructuredInputInvoker.setMultipleGuideLines(this, num, ySize, offset, xOrigin, xSize, gap);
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
		// The stroke's points are taken during the call, so the caller may reuse the stroke
		// afterwards.
		iShortStructuredInputInvoker.addStroke(this, stroke);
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
		// The arrays must be non-null, non-empty and equal in length; point i pairs
		// xCoordinates[i] with yCoordinates[i].
		iShortStructuredInputInvoker.addStroke(this, xCoordinates, yCoordinates);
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
		// Each array is read from its own first index; first index 1 with nbPoints 2 reads indexes
		// 1 and 2.
		iShortStructuredInputInvoker.addStroke(this, xCoordinates, firstXCoordinateIndex, yCoordinates, firstYCoordinateIndex, nbPoints);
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
		// Point k reads index first + k * increment in each array; an increment of 2 reads every
		// other entry.
		iShortStructuredInputInvoker.addStroke(this, xCoordinates, firstXCoordinateIndex, xCoordinatesIncrement, yCoordinates, firstYCoordinateIndex, yCoordinatesIncrement, nbPoints);
	}

	/**
	 * Adds a stroke with an additional integer value.
	 * 
	 * @param stroke
	 *            Stroke to be added.
	 * @param tag
	 *            The additional value passed along with the stroke.
	 * @throws IllegalStateException
	 *             If the engine has been deleted (only provided for languages
	 *             that implement explicit deletion).
	 * @throws NullPointerException
	 *             If <code>null</code> is passed for <code>stroke</code>.
	 * @throws IllegalArgumentException
	 *             If an argument is invalid.
	 */
	public void addStroke(final IShortStroke stroke, final int tag) throws IllegalStateException, NullPointerException, IllegalArgumentException {
		// The tag travels with the stroke and is not interpreted by this class.
		iShortStructuredInputInvoker.addStroke(this, stroke, tag);
	}

	/**
	 * Adds a stroke with an additional integer value.
	 * 
	 * @param xCoordinates
	 *            X coordinates of the points for a stroke.
	 * @param yCoordinates
	 *            Y coordinates of the points for a stroke.
	 * @param tag
	 *            The additional value passed along with the stroke.
	 * @throws IllegalStateException
	 *             If the engine has been deleted (only provided for languages
	 *             that implement explicit deletion).
	 * @throws NullPointerException
	 *             If <code>null</code> is passed for <code>xCoordinates</code>
	 *             or <code>yCoordinates</code>.
	 * @throws IllegalArgumentException
	 *             If an argument is invalid.
	 */
	public void addStroke(final short[] xCoordinates, final short[] yCoordinates, final int tag) throws IllegalStateException, NullPointerException, IllegalArgumentException {
		// Same array rules as the untagged form; tag is an extra int stored alongside the stroke.
		iShortStructuredInputInvoker.addStroke(this, xCoordinates, yCoordinates, tag);
	}

	/**
	 * Adds a stroke with an additional integer value.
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
	 * @param tag
	 *            The additional value passed along with the stroke.
	 * @throws IllegalStateException
	 *             If the engine has been deleted (only provided for languages
	 *             that implement explicit deletion).
	 * @throws NullPointerException
	 *             If <code>null</code> is passed for <code>xCoordinates</code>
	 *             or <code>yCoordinates</code>.
	 * @throws IllegalArgumentException
	 *             If an argument is invalid.
	 */
	public void addStroke(final short[] xCoordinates, final int firstXCoordinateIndex, final short[] yCoordinates, final int firstYCoordinateIndex, final int nbPoints, final int tag) throws IllegalStateException, NullPointerException, IllegalArgumentException {
		// Windowed read as in the untagged form, with the tag attached to the resulting stroke.
		iShortStructuredInputInvoker.addStroke(this, xCoordinates, firstXCoordinateIndex, yCoordinates, firstYCoordinateIndex, nbPoints, tag);
	}

	/**
	 * Adds a stroke with an additional integer value.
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
	 * @param tag
	 *            The additional value passed along with the stroke.
	 * @throws IllegalStateException
	 *             If the engine has been deleted (only provided for languages
	 *             that implement explicit deletion).
	 * @throws NullPointerException
	 *             If <code>null</code> is passed for <code>xCoordinates</code>
	 *             or <code>yCoordinates</code>.
	 * @throws IllegalArgumentException
	 *             If an argument is invalid.
	 */
	public void addStroke(final short[] xCoordinates, final int firstXCoordinateIndex, final int xCoordinatesIncrement, final short[] yCoordinates, final int firstYCoordinateIndex, final int yCoordinatesIncrement, final int nbPoints, final int tag) throws IllegalStateException, NullPointerException, IllegalArgumentException {
		// Strided read as in the untagged form, with the tag attached to the resulting stroke.
		iShortStructuredInputInvoker.addStroke(this, xCoordinates, firstXCoordinateIndex, xCoordinatesIncrement, yCoordinates, firstYCoordinateIndex, yCoordinatesIncrement, nbPoints, tag);
	}

	/**
	 * Adds a qualified character to the input object, with an empty box.
	 * 
	 * @param inputCharacter
	 *            The qualified character instance to be added to the input.
	 * @throws NullPointerException
	 *             If <code>null</code> is passed for <code>inputCharacter</code>
	 * @throws InvalidObjectException
	 *             If <code>inputCharacter</code> is not a valid object.
	 * @throws IllegalStateException
	 *             If the engine has been deleted (only provided for languages
	 *             that implement explicit deletion).
	 */
	public void addCharacter(final InputCharacter inputCharacter) throws NullPointerException, InvalidObjectException, IllegalStateException {
		// All four box values are zero, which means no box; the boxed overload rejects a zero
		// width or height, so callers must use this form for a character without a box.
		iShortStructuredInputInvoker.addCharacter(this, inputCharacter, (short) 0, (short) 0, (short) 0, (short) 0);
	}

	/**
	 * Adds a qualified character to the input object.
	 * 
	 * @param inputCharacter
	 *            The qualified character instance to be added to the input.
	 * @param xMin
	 *            The x component of the box's origin.
	 * @param yMin
	 *            The y component of the box's origin.
	 * @param width
	 *            The x component of the box's size.
	 * @param height
	 *            The y component of the box's size.
	 * @throws NullPointerException
	 *             If <code>null</code> is passed for <code>inputCharacter</code>
	 * @throws InvalidObjectException
	 *             If <code>inputCharacter</code> is not a valid object.
	 * @throws IllegalArgumentException
	 *             If <code>width</code> is <code>0</code> or if
	 *             <code>height</code> is <code>0</code>.
	 * @throws IllegalStateException
	 *             If the engine has been deleted (only provided for languages
	 *             that implement explicit deletion).
	 */
	public void addCharacter(final InputCharacter inputCharacter, final short xMin, final short yMin, final short width, final short height) throws NullPointerException, InvalidObjectException, IllegalArgumentException, IllegalStateException {
		// width and height must both be non-zero; xMin and yMin give the box origin.
		iShortStructuredInputInvoker.addCharacter(this, inputCharacter, xMin, yMin, width, height);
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
	ShortStructuredInput(final Engine engine, final long nativeReference) throws NullPointerException, IllegalArgumentException {
		// The base constructor rejects a null engine or a zero native reference.
		super(engine, nativeReference);
	}
}
