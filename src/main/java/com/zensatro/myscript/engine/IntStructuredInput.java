/*
 * Concrete int-coordinate structured input. create builds the engine object, and each
 * IIntStructuredInput method forwards its arguments, with this in front, to one static
 * IIntStructuredInputInvoker. The only field is that shared invoker, so the instance carries
 * nothing beyond what StructuredInput and EngineObject keep from the constructor. The class is
 * final and its constructor package-private, so code outside the package gets instances only
 * through create.
 */
package com.zensatro.myscript.engine;

import com.zensatro.myscript.internal.engine.IIntStructuredInputInvoker;
import com.zensatro.myscript.internal.engine.Library;
import com.zensatro.myscript.internal.engine.VO_ENGINE_T;

public final class IntStructuredInput extends StructuredInput implements IIntStructuredInput {
	/**
	 * Shared by all instances; each call names its target by passing this.
	 */
	private final static IIntStructuredInputInvoker intStructuredInputInvoker = new IIntStructuredInputInvoker();

	public final static IntStructuredInput create(Engine engine) throws NullPointerException, IllegalStateException, LimitExceededException, OutOfMemoryException {
		// Tested before engine.getNativeReference() runs, so a null engine reports this message
		// instead of failing inside the call.
		if (engine == null) {
			throw new NullPointerException("invalid parent engine: null is not allowed");
		}
		// The object kind requested is VO_ENGINE_T.VO_LongStructuredInput; the long reference
		// returned by Library.createObject is wrapped by the package-private constructor.
		return new IntStructuredInput(engine, Library.createObject(engine.getNativeReference(), VO_ENGINE_T.VO_LongStructuredInput.getValue()));
	}

	/**
	 * No argument is checked in this class; any IllegalArgumentException or IllegalStateException
	 * comes from the invoker call.
	 */
	@Override
	public final void setCoordinateResolution(int resolution) throws IllegalStateException, IllegalArgumentException {
		intStructuredInputInvoker.setCoordinateResolution(this, resolution);
	}

	@Override
	public final void setGuideBox(int box_x, int box_y, int box_w, int box_h) throws IllegalStateException, IllegalArgumentException {
		intStructuredInputInvoker.setGuideBox(this, box_x, box_y, box_w, box_h);
	}

	/**
	 * The guide-line setters keep the interface's single-letter parameter names and pass them on
	 * in the same order.
	 */
	@Override
	public final void setGuideLines(int b) throws IllegalStateException {
		intStructuredInputInvoker.setGuideLines(this, b);
	}

	@Override
	public final void setGuideLines(int b, int c) throws IllegalStateException, IllegalArgumentException {
		intStructuredInputInvoker.setGuideLines(this, b, c);
	}

	@Override
	public final void setGuideLines(int b, int c, int d, int e) throws IllegalStateException, IllegalArgumentException {
		intStructuredInputInvoker.setGuideLines(this, b, c, d, e);
	}

	/**
	 * nb goes first, then the remaining ints exactly as received.
	 */
	@Override
	public final void setMultipleGuideLines(int nb, int b, int d) throws IllegalStateException, IllegalArgumentException {
		intStructuredInputInvoker.setMultipleGuideLines(this, nb, b, d);
	}

	@Override
	public final void setMultipleGuideLines(int nb, int b, int d, int e) throws IllegalStateException, IllegalArgumentException {
		intStructuredInputInvoker.setMultipleGuideLines(this, nb, b, d, e);
	}

	@Override
	public final void setMultipleGuideLines(int nb, int b, int d, int e, int f, int g) throws IllegalStateException, IllegalArgumentException {
		intStructuredInputInvoker.setMultipleGuideLines(this, nb, b, d, e, f, g);
	}

	/**
	 * The stroke overloads match the interface one to one and pass arrays, offsets, strides and
	 * counts in their original order.
	 */
	@Override
	public final void addStroke(IIntStroke stroke) throws IllegalStateException, NullPointerException {
		intStructuredInputInvoker.addStroke(this, stroke);
	}

	@Override
	public final void addStroke(int[] data_x, int[] data_y) throws IllegalStateException, NullPointerException, IllegalArgumentException {
		intStructuredInputInvoker.addStroke(this, data_x, data_y);
	}

	@Override
	public final void addStroke(int[] data_x, int x_offset, int[] data_y, int y_offset, int nb_points) throws IllegalStateException, NullPointerException, IllegalArgumentException {
		intStructuredInputInvoker.addStroke(this, data_x, x_offset, data_y, y_offset, nb_points);
	}

	@Override
	public final void addStroke(int[] data_x, int x_offset, int x_stride, int[] data_y, int y_offset, int y_stride, int nb_points) throws IllegalStateException, NullPointerException,
			IllegalArgumentException {
		intStructuredInputInvoker.addStroke(this, data_x, x_offset, x_stride, data_y, y_offset, y_stride, nb_points);
	}

	/**
	 * The grouped variants pass group as the last invoker argument, after all point data.
	 */
	@Override
	public final void addStroke(IIntStroke stroke, int group) throws IllegalStateException, NullPointerException, IllegalArgumentException {
		intStructuredInputInvoker.addStroke(this, stroke, group);
	}

	@Override
	public final void addStroke(int[] data_x, int[] data_y, int group) throws IllegalStateException, NullPointerException, IllegalArgumentException {
		intStructuredInputInvoker.addStroke(this, data_x, data_y, group);
	}

	@Override
	public final void addStroke(int[] data_x, int x_offset, int[] data_y, int y_offset, int nb_points, int group) throws IllegalStateException, NullPointerException, IllegalArgumentException {
		intStructuredInputInvoker.addStroke(this, data_x, x_offset, data_y, y_offset, nb_points, group);
	}

	/**
	 * This is the widest form, with separate offset and stride per axis, nb_points and then group.
	 */
	public final void addStroke(int[] data_x, int x_offset, int x_stride, int[] data_y, int y_offset, int y_stride, int nb_points, int group)
			throws IllegalStateException, NullPointerException, IllegalArgumentException {
		intStructuredInputInvoker.addStroke(this, data_x, x_offset, x_stride, data_y, y_offset, y_stride, nb_points, group);
	}

	@Override
	public void addCharacter(InputCharacter inputCharacter) throws NullPointerException, InvalidObjectException, IllegalStateException {
		// The box-less form reuses the boxed invoker call with x, y, width and height all 0. For
		// example, addCharacter(c) makes the same invoker call as addCharacter(c, 0, 0, 0, 0).
		intStructuredInputInvoker.addCharacter(this, inputCharacter, 0, 0, 0, 0);
	}

	@Override
	public void addCharacter(InputCharacter inputCharacter, int x, int y, int width, int height) throws NullPointerException, InvalidObjectException, IllegalArgumentException,
			IllegalStateException {
		// Box values are forwarded unchanged, and InvalidObjectException and the other declared
		// exceptions come from the invoker.
		intStructuredInputInvoker.addCharacter(this, inputCharacter, x, y, width, height);
	}

	/**
	 * Called by create with the reference from Library.createObject; parent and reference are
	 * passed to StructuredInput without checks here.
	 */
	IntStructuredInput(Engine parent, long reference) throws NullPointerException, IllegalArgumentException {
		super(parent, reference);
	}
}
