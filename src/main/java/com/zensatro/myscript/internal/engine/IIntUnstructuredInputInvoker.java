/*
 * Checks Java-side arguments and forwards them to native engine functions that set the coordinate
 * resolution, a guide box or guide lines on an input target, or that add strokes of integer points
 * to it. Every public method runs the same sequence. It checks its arguments, reads the native
 * references of the engine and the target, and looks up the interface handle with
 * Library.getInterface and IFACE. It then fills a fresh parameter holder and calls
 * Library.invokeBooleanInterfaceFunction with one of the numbered function selectors. A false
 * result is handed to Library.getError with the engine reference. No state is kept between calls
 * apart from the static constants.
 */
package com.zensatro.myscript.internal.engine;

import com.zensatro.myscript.engine.EngineObject;
import com.zensatro.myscript.engine.IIntStroke;
import com.zensatro.myscript.engine.InvalidOperationException;

/** The &lt;code&gt;IIntUnstructuredInput&lt;/code&gt; interface invoker. */
public final class IIntUnstructuredInputInvoker extends IUnstructuredInputInvoker {
	/**
	 * Interface identifier taken from the VO_ENGINE_I enum. Each call passes it, together with the
	 * engine and target references, to Library.getInterface to obtain the handle that the function
	 * selectors below are invoked on.
	 */
	static private final int IFACE = VO_ENGINE_I.VO_ILongUnstructuredInput.getValue();

	/**
	 * Function selectors within that interface. Each value picks one native function in
	 * Library.invokeBooleanInterfaceFunction, and each is paired with exactly one parameter holder
	 * class below.
	 */
	static private final int SET_COORDINATE_RESOLUTION = 1;
	static private final int SET_GUIDE_BOX = 2;
	static private final int SET_GUIDE_LINES_1 = 3;
	static private final int SET_GUIDE_LINES_2 = 4;
	static private final int SET_GUIDE_LINES_3 = 5;
	static private final int SET_MULTIPLE_GUIDE_LINES_1 = 6;
	static private final int SET_MULTIPLE_GUIDE_LINES_2 = 7;
	static private final int SET_MULTIPLE_GUIDE_LINES_3 = 8;
	static private final int ADD_STROKE = 9;

	/**
	 * Each holder begins with the engine and target references and continues with the arguments of
	 * one native function. Every method creates a new holder per call and sets all of its fields
	 * before invoking.
	 */
	static private final class SetCoordinateResolutionParameters extends ParameterList {
		final OpaquePointer engine = new OpaquePointer();
		final OpaquePointer target = new OpaquePointer();
		final Int32 resolution = new Int32();
	}

	static private final class SetGuideBoxParameters extends ParameterList {
		final OpaquePointer engine = new OpaquePointer();
		final OpaquePointer target = new OpaquePointer();
		final Int32 x = new Int32();
		final Int32 y = new Int32();
		final Int32 width = new Int32();
		final Int32 height = new Int32();
	}

	static private final class SetGuideLines1Parameters extends ParameterList {
		final OpaquePointer engine = new OpaquePointer();
		final OpaquePointer target = new OpaquePointer();
		final Int32 baseline = new Int32();
	}

	static private final class SetGuideLines2Parameters extends ParameterList {
		final OpaquePointer engine = new OpaquePointer();
		final OpaquePointer target = new OpaquePointer();
		final Int32 baseline = new Int32();
		final Int32 toMidline = new Int32();
	}

	static private final class SetGuideLines3Parameters extends ParameterList {
		final OpaquePointer engine = new OpaquePointer();
		final OpaquePointer target = new OpaquePointer();
		final Int32 baseline = new Int32();
		final Int32 toMidline = new Int32();
		final Int32 toAscender = new Int32();
		final Int32 toDescender = new Int32();
	}

	/**
	 * The multiple-line holders add a line count, a first baseline and a gap to the single-line
	 * layouts. The count is typed UInt32, but it is filled from a Java int that has already been
	 * checked to be greater than 1.
	 */
	static private final class SetMultipleGuideLines1Parameters extends ParameterList {
		final OpaquePointer engine = new OpaquePointer();
		final OpaquePointer target = new OpaquePointer();
		final UInt32 count = new UInt32();
		final Int32 firstBaseline = new Int32();
		final Int32 gap = new Int32();
	}

	static private final class SetMultipleGuideLines2Parameters extends ParameterList {
		final OpaquePointer engine = new OpaquePointer();
		final OpaquePointer target = new OpaquePointer();
		final UInt32 count = new UInt32();
		final Int32 firstBaseline = new Int32();
		final Int32 gap = new Int32();
		final Int32 toMidline = new Int32();
	}

	static private final class SetMultipleGuideLines3Parameters extends ParameterList {
		final OpaquePointer engine = new OpaquePointer();
		final OpaquePointer target = new OpaquePointer();
		final UInt32 count = new UInt32();
		final Int32 firstBaseline = new Int32();
		final Int32 gap = new Int32();
		final Int32 toMidline = new Int32();
		final Int32 toAscender = new Int32();
		final Int32 toDescender = new Int32();
	}

	/**
	 * The stroke holder carries two pointers and byte strides, one pair for x and one for y, plus
	 * a point count. This lets the native side walk both coordinate sequences through one shared
	 * buffer.
	 */
	static private final class AddStrokeParameters extends ParameterList {
		final OpaquePointer engine = new OpaquePointer();
		final OpaquePointer target = new OpaquePointer();
		final Pointer x = new Pointer();
		final UInt32 xByteStride = new UInt32();
		final Pointer y = new Pointer();
		final UInt32 yByteStride = new UInt32();
		final UInt32 pointCount = new UInt32();
	}

	/**
	 * Rejects a null target and a resolution of zero or below before any native lookup. Only then
	 * does it pass the value through the SET_COORDINATE_RESOLUTION selector.
	 */
	public final void setCoordinateResolution(final EngineObject target, final int resolution) throws NullPointerException, IllegalStateException, InvalidOperationException, IllegalArgumentException {
		if (target == null)
			throw new NullPointerException("invalid target: null is not allowed");

		if (resolution <= 0)
			throw new IllegalArgumentException("invalid resolution: must be > 0");

		final long engine = target.getEngine().getNativeReference();
		final long targetNR = target.getNativeReference();
		// The interface handle is looked up again on every call rather than cached, so each call
		// uses whichever engine the target reports at that moment.
		final long iinterface = Library.getInterface(engine, targetNR, IFACE);

		final SetCoordinateResolutionParameters parameters = new SetCoordinateResolutionParameters();
		parameters.engine.set(engine);
		parameters.target.set(targetNR);
		parameters.resolution.set(resolution);

		final boolean result = Library.invokeBooleanInterfaceFunction(engine,
			iinterface, SET_COORDINATE_RESOLUTION, parameters);

		// Only a false return from the native function leads to Library.getError. A true return
		// ends the method with nothing further to do.
		if (!result)
			Library.getError(engine);
	}

	/**
	 * x and y may be any int, including negative values. Only width and height must be strictly
	 * positive, so a box of 1 by 1 passes and a width of 0 is rejected.
	 */
	public final void setGuideBox(final EngineObject target, final int x, final int y,
		final int width, final int height) throws NullPointerException, IllegalStateException,
		InvalidOperationException, IllegalArgumentException {
		if (target == null)
			throw new NullPointerException("invalid target: null is not allowed");

		if (width <= 0)
			throw new IllegalArgumentException("invalid width: must be > 0");

		if (height <= 0)
			throw new IllegalArgumentException("invalid height: must be > 0");

		final long engine = target.getEngine().getNativeReference();
		final long targetNR = target.getNativeReference();
		final long iinterface = Library.getInterface(engine, targetNR, IFACE);

		final SetGuideBoxParameters parameters = new SetGuideBoxParameters();
		parameters.engine.set(engine);
		parameters.target.set(targetNR);
		parameters.x.set(x);
		parameters.y.set(y);
		parameters.width.set(width);
		parameters.height.set(height);

		final boolean result = Library.invokeBooleanInterfaceFunction(engine,
			iinterface, SET_GUIDE_BOX, parameters);

		if (!result)
			Library.getError(engine);
	}

	/**
	 * With a single baseline there is no range check on the value itself. The only precondition is
	 * a non-null target.
	 */
	public final void setGuideLines(final EngineObject target, final int baseline) throws NullPointerException, IllegalStateException {
		if (target == null)
			throw new NullPointerException("invalid target: null is not allowed");

		final long engine = target.getEngine().getNativeReference();
		final long targetNR = target.getNativeReference();
		final long iinterface = Library.getInterface(engine, targetNR, IFACE);

		final SetGuideLines1Parameters parameters = new SetGuideLines1Parameters();
		parameters.engine.set(engine);
		parameters.target.set(targetNR);
		parameters.baseline.set(baseline);

		final boolean result = Library.invokeBooleanInterfaceFunction(engine,
			iinterface, SET_GUIDE_LINES_1, parameters);

		if (!result)
			Library.getError(engine);
	}

	public final void setGuideLines(final EngineObject target, final int baseline,
		final int toMidline) throws NullPointerException, IllegalStateException {
		if (target == null)
			throw new NullPointerException("invalid target: null is not allowed");

		// The midline offset must be strictly positive. For example, toMidline 0 is rejected
		// before any native reference is read.
		if (toMidline <= 0)
			throw new IllegalArgumentException("invalid toMidline: must be > 0");

		final long engine = target.getEngine().getNativeReference();
		final long targetNR = target.getNativeReference();
		final long iinterface = Library.getInterface(engine, targetNR, IFACE);

		final SetGuideLines2Parameters parameters = new SetGuideLines2Parameters();
		parameters.engine.set(engine);
		parameters.target.set(targetNR);
		parameters.baseline.set(baseline);
		parameters.toMidline.set(toMidline);

		final boolean result = Library.invokeBooleanInterfaceFunction(engine,
			iinterface, SET_GUIDE_LINES_2, parameters);

		if (!result)
			Library.getError(engine);
	}

	/**
	 * Four checks run in order and the first failure wins. toMidline must be positive, toAscender
	 * must be positive and larger than toMidline, and toDescender must be positive. baseline is
	 * passed through unchecked.
	 */
	public final void setGuideLines(final EngineObject target, final int baseline,
		final int toMidline, final int toAscender, final int toDescender)
		throws NullPointerException, IllegalStateException, IllegalArgumentException {
		if (toMidline <= 0)
			throw new IllegalArgumentException("invalid toMidline: must be > 0");

		if (toAscender <= 0)
			throw new IllegalArgumentException("invalid toAscender: must be > 0");

		// Example: toMidline 20 with toAscender 20 fails here, while toAscender 21 passes.
		if (toAscender <= toMidline)
			throw new IllegalArgumentException("invalid toAscender: must be > toMidline");

		if (toDescender <= 0)
			throw new IllegalArgumentException("invalid toDescender: must be > 0");

		final long engine = target.getEngine().getNativeReference();
		final long targetNR = target.getNativeReference();
		final long iinterface = Library.getInterface(engine, targetNR, IFACE);

		final SetGuideLines3Parameters parameters = new SetGuideLines3Parameters();
		parameters.engine.set(engine);
		parameters.target.set(targetNR);
		parameters.baseline.set(baseline);
		parameters.toMidline.set(toMidline);
		parameters.toAscender.set(toAscender);
		parameters.toDescender.set(toDescender);

		final boolean result = Library.invokeBooleanInterfaceFunction(engine,
			iinterface, SET_GUIDE_LINES_3, parameters);

		if (!result)
			Library.getError(engine);
	}

	public final void setMultipleGuideLines(final EngineObject target, final int count,
		final int firstBaseline, final int gap) throws IllegalStateException,
		IllegalArgumentException {
		if (target == null)
			throw new NullPointerException("invalid target: null is not allowed");

		// At least two lines are required, so a count of 1 is rejected even though it is positive.
		// With count 3, firstBaseline 100 and gap 50, the native side receives those three values
		// unchanged.
		if (count <= 1)
			throw new IllegalArgumentException("invalid count: must be > 1");

		if (gap <= 0)
			throw new IllegalArgumentException("invalid gap: must be > 0");

		final long engine = target.getEngine().getNativeReference();
		final long targetNR = target.getNativeReference();
		final long iinterface = Library.getInterface(engine, targetNR, IFACE);

		final SetMultipleGuideLines1Parameters parameters = new SetMultipleGuideLines1Parameters();
		parameters.engine.set(engine);
		parameters.target.set(targetNR);
		parameters.count.set(count);
		parameters.firstBaseline.set(firstBaseline);
		parameters.gap.set(gap);

		final boolean result = Library.invokeBooleanInterfaceFunction(engine,
			iinterface, SET_MULTIPLE_GUIDE_LINES_1, parameters);

		if (!result)
			Library.getError(engine);
	}

	public final void setMultipleGuideLines(final EngineObject target, final int count,
		final int firstBaseline, final int gap, final int toMidline) throws NullPointerException,
		IllegalStateException, IllegalArgumentException {
		if (target == null)
			throw new NullPointerException("invalid target: null is not allowed");

		if (count <= 1)
			throw new IllegalArgumentException("invalid count: must be > 1");

		if (gap <= 0)
			throw new IllegalArgumentException("invalid gap: must be > 0");

		if (toMidline <= 0)
			throw new IllegalArgumentException("invalid toMidline: must be > 0");

		// The midline offset must fit strictly inside one gap. With gap 50, toMidline 49 passes
		// and toMidline 50 fails.
		if (toMidline >= gap)
			throw new IllegalArgumentException("invalid toMidline: must be < gap");

		final long engine = target.getEngine().getNativeReference();
		final long targetNR = target.getNativeReference();
		final long iinterface = Library.getInterface(engine, targetNR, IFACE);

		final SetMultipleGuideLines2Parameters parameters = new SetMultipleGuideLines2Parameters();
		parameters.engine.set(engine);
		parameters.target.set(targetNR);
		parameters.count.set(count);
		parameters.firstBaseline.set(firstBaseline);
		parameters.gap.set(gap);
		parameters.toMidline.set(toMidline);

		final boolean result = Library.invokeBooleanInterfaceFunction(engine,
			iinterface, SET_MULTIPLE_GUIDE_LINES_2, parameters);

		if (!result)
			Library.getError(engine);
	}

	public final void setMultipleGuideLines(final EngineObject target, final int count,
		final int firstBaseline, final int gap, final int toMidline, final int toAscender,
		final int toDescender) throws IllegalStateException, IllegalArgumentException {
		if (target == null)
			throw new NullPointerException("invalid target: null is not allowed");

		if (count <= 1)
			throw new IllegalArgumentException("invalid count: must be > 1");

		if (gap <= 0)
			throw new IllegalArgumentException("invalid gap: must be > 0");

		if (toMidline <= 0)
			throw new IllegalArgumentException("invalid toMidline: must be > 0");

		if (toMidline >= gap)
			throw new IllegalArgumentException("invalid toMidline: must be < gap");

		if (toAscender <= 0)
			throw new IllegalArgumentException("invalid toAscender: must be > 0");

		// Together with the checks above, this makes the offsets strictly increase: 0 < toMidline
		// < toAscender, and toMidline < gap.
		if (toAscender <= toMidline)
			throw new IllegalArgumentException("invalid toAscender: must be > toMidline");

		if (toDescender <= 0)
			throw new IllegalArgumentException("invalid toDescender: must be > 0");

		// The ascender and descender offsets must together stay strictly below the gap. Example:
		// with gap 100 and toAscender 50, toDescender 49 passes, while toDescender 50 fails
		// because 50 >= 100 - 50.
		if (toDescender >= (gap - toAscender))
			throw new IllegalArgumentException(
				"invalid gap/toAscender/toDescender combination: gap - toAscender must be > toDescender");

		final long engine = target.getEngine().getNativeReference();
		final long targetNR = target.getNativeReference();
		final long iinterface = Library.getInterface(engine, targetNR, IFACE);

		final SetMultipleGuideLines3Parameters parameters = new SetMultipleGuideLines3Parameters();
		parameters.engine.set(engine);
		parameters.target.set(targetNR);
		parameters.count.set(count);
		parameters.firstBaseline.set(firstBaseline);
		parameters.gap.set(gap);
		parameters.toMidline.set(toMidline);
		parameters.toAscender.set(toAscender);
		parameters.toDescender.set(toDescender);

		final boolean result = Library.invokeBooleanInterfaceFunction(engine,
			iinterface, SET_MULTIPLE_GUIDE_LINES_3, parameters);

		if (!result)
			Library.getError(engine);
	}

	/**
	 * Reads the point count and each coordinate from the stroke through its getters. It copies
	 * them into a new interleaved buffer, so later changes to the stroke do not affect what was
	 * handed over.
	 */
	public final void addStroke(final EngineObject target, final IIntStroke stroke)
		throws IllegalStateException, InvalidOperationException, NullPointerException {
		if (target == null)
			throw new NullPointerException("invalid target: null is not allowed");

		if (stroke == null)
			throw new NullPointerException("invalid stroke: null is not allowed");

		final long engine = target.getEngine().getNativeReference();
		final long targetNR = target.getNativeReference();
		final long iinterface = Library.getInterface(engine, targetNR, IFACE);

		final AddStrokeParameters parameters = new AddStrokeParameters();

		final int pointCount = stroke.getPointCount();
		final Int32[] interleaved = Int32.newArray(2 * pointCount);

		// ii advances twice per point, so point i lands at slots 2i and 2i+1. For example, points
		// (10,5) and (20,6) become [10, 5, 20, 6].
		int ii = 0;
		for (int i = 0; i < pointCount; i++) {
			interleaved[ii++].set(stroke.getX(i));
			interleaved[ii++].set(stroke.getY(i));
		}

		// x and y values are interleaved, so each stride spans two 32-bit values
		parameters.engine.set(engine);
		parameters.target.set(targetNR);
		// x points at slot 0 and y at slot 1 of the same buffer, each with an 8-byte stride. The
		// native side therefore reads x values from even slots and y values from odd slots, giving
		// pointCount pairs.
		parameters.x.set(interleaved[0]);
		parameters.xByteStride.set(8);
		parameters.y.set(interleaved[1]);
		parameters.yByteStride.set(8);
		parameters.pointCount.set(pointCount);

		final boolean result = Library.invokeBooleanInterfaceFunction(engine,
			iinterface, ADD_STROKE, parameters);

		if (!result)
			Library.getError(engine);
	}

	/**
	 * Both arrays must have the same length, and that length becomes the point count. For example,
	 * x = [10, 20, 30] and y = [5, 6, 7] yield the buffer [10, 5, 20, 6, 30, 7] with pointCount 3.
	 */
	public final void addStroke(final EngineObject target, final int[] x, final int[] y)
		throws IllegalStateException, InvalidOperationException, NullPointerException,
		IllegalArgumentException {
		if (target == null)
			throw new NullPointerException("invalid target: null is not allowed");

		if (x == null)
			throw new NullPointerException("invalid x coordinate array: null is not allowed");

		if (y == null)
			throw new NullPointerException("invalid y coordinate array: null is not allowed");

		if (x.length != y.length)
			throw new IllegalArgumentException(
				"invalid x and y coordinate arrays: must have the same length");

		final long engine = target.getEngine().getNativeReference();
		final long targetNR = target.getNativeReference();
		final long iinterface = Library.getInterface(engine, targetNR, IFACE);

		final AddStrokeParameters parameters = new AddStrokeParameters();

		// The length is taken from x only, which is sound because the check above has already made
		// both lengths equal.
		final int pointCount = x.length;
		final Int32[] interleaved = Int32.newArray(2 * pointCount);

		int ii = 0;
		for (int i = 0; i < pointCount; i++) {
			interleaved[ii++].set(x[i]);
			interleaved[ii++].set(y[i]);
		}

		// x and y values are interleaved, so each stride spans two 32-bit values
		parameters.engine.set(engine);
		parameters.target.set(targetNR);
		parameters.x.set(interleaved[0]);
		parameters.xByteStride.set(8);
		parameters.y.set(interleaved[1]);
		parameters.yByteStride.set(8);
		parameters.pointCount.set(pointCount);

		final boolean result = Library.invokeBooleanInterfaceFunction(engine,
			iinterface, ADD_STROKE, parameters);

		if (!result)
			Library.getError(engine);
	}

	/**
	 * Copies count consecutive values from each array, starting at its own offset, so x and y may
	 * be read from different positions or from larger shared arrays.
	 */
	public final void addStroke(final EngineObject target, final int[] x, final int x_offset,
		final int[] y, final int y_offset, final int count) throws IllegalStateException,
		InvalidOperationException, NullPointerException, IllegalArgumentException {
		if (target == null)
			throw new NullPointerException("invalid target: null is not allowed");

		if (x == null)
			throw new NullPointerException("invalid x coordinate array: null is not allowed");

		if (y == null)
			throw new NullPointerException("invalid y coordinate array: null is not allowed");

		if (count <= 0)
			throw new IllegalArgumentException("invalid count: must be >= 0");

		if (x.length < count)
			throw new IllegalArgumentException("invalid x: not enough elements");

		if (y.length < count)
			throw new IllegalArgumentException("invalid y: not enough elements");

		// Each offset must index an existing element. An offset equal to the array length is
		// rejected even though it would be an empty tail.
		if (x_offset < 0 || x_offset >= x.length)
			throw new IllegalArgumentException("invalid xOffset: out of range");

		if (y_offset < 0 || y_offset >= y.length)
			throw new IllegalArgumentException("invalid yOffset: out of range");

		// Checks that the last index read, offset + count - 1, stays inside each array. Example:
		// with x of length 3, x_offset 1 and count 2, the test is 1 + 2 = 3, which is not above 3,
		// so it passes and x[1] and x[2] are read. Count 3 would fail.
		if (x_offset + count > x.length || y_offset + count > y.length)
			throw new IllegalArgumentException("invalid count: out of range");

		final long engine = target.getEngine().getNativeReference();
		final long targetNR = target.getNativeReference();
		final long iinterface = Library.getInterface(engine, targetNR, IFACE);

		final AddStrokeParameters parameters = new AddStrokeParameters();

		final Int32[] interleaved = Int32.newArray(2 * count);

		int ii = 0;
		// Point i takes x[i + x_offset] and y[i + y_offset], and the two are interleaved exactly
		// as in the other overloads.
		for (int i = 0; i < count; i++) {
			interleaved[ii++].set(x[i + x_offset]);
			interleaved[ii++].set(y[i + y_offset]);
		}

		// x and y values are interleaved, so each stride spans two 32-bit values
		parameters.engine.set(engine);
		parameters.target.set(targetNR);
		parameters.x.set(interleaved[0]);
		parameters.xByteStride.set(8);
		parameters.y.set(interleaved[1]);
		parameters.yByteStride.set(8);
		parameters.pointCount.set(count);

		final boolean result = Library.invokeBooleanInterfaceFunction(engine,
			iinterface, ADD_STROKE, parameters);

		if (!result)
			Library.getError(engine);
	}

	/**
	 * Like the offset variant, but it steps through each array by its own stride, so every k-th
	 * element can be taken. Strides must be at least 1, and a stride of 1 behaves like the offset
	 * variant.
	 */
	public final void addStroke(final EngineObject target, final int[] x, final int x_offset,
		final int x_stride, final int[] y, final int y_offset, final int y_stride, final int count)
		throws IllegalStateException, InvalidOperationException, NullPointerException,
		IllegalArgumentException {
		if (target == null)
			throw new NullPointerException("invalid target: null is not allowed");

		if (x == null)
			throw new NullPointerException("invalid x coordinate array: null is not allowed");

		if (y == null)
			throw new NullPointerException("invalid y coordinate array: null is not allowed");

		if (count <= 0)
			throw new IllegalArgumentException("invalid count: must be >= 0");

		if (x.length < count)
			throw new IllegalArgumentException("invalid x: not enough elements");

		if (y.length < count)
			throw new IllegalArgumentException("invalid y: not enough elements");

		if (x_offset < 0 || x_offset >= x.length)
			throw new IllegalArgumentException("invalid xOffset: out of range");

		if (x_stride < 1)
			throw new IllegalArgumentException("invalid xStride: out of range");

		// The last x index read is x_offset + (count - 1) * x_stride, and it must be below
		// x.length. Example: with length 10, offset 1, stride 4 and count 3, the last index is 9,
		// which passes and reads x[1], x[5] and x[9]. Count 4 would reach 13 and is rejected.
		if (x_offset + (count - 1) * x_stride >= x.length)
			throw new IllegalArgumentException(
				"invalid xOffset, xStride and count combination: out of range");

		if (y_offset < 0 || y_offset >= y.length)
			throw new IllegalArgumentException("invalid yOffset: out of range");

		if (y_stride < 1)
			throw new IllegalArgumentException("invalid yStride: out of range");

		if (y_offset + (count - 1) * y_stride >= y.length)
			throw new IllegalArgumentException(
				"invalid yOffset, yStride and count combination: out of range");

		final long engine = target.getEngine().getNativeReference();
		final long targetNR = target.getNativeReference();
		final long iinterface = Library.getInterface(engine, targetNR, IFACE);

		final AddStrokeParameters parameters = new AddStrokeParameters();

		final Int32[] interleaved = Int32.newArray(2 * count);

		int ii = 0;
		// ix and iy start at their offsets and grow by their own strides after each point, so the
		// x and y sequences can advance at different rates while still producing one interleaved
		// pair per point.
		int ix = x_offset;
		int iy = y_offset;
		for (int i = 0; i < count; i++) {
			interleaved[ii++].set(x[ix]);
			interleaved[ii++].set(y[iy]);
			ix += x_stride;
			iy += y_stride;
		}

		// x and y values are interleaved, so each stride spans two 32-bit values
		parameters.engine.set(engine);
		parameters.target.set(targetNR);
		parameters.x.set(interleaved[0]);
		parameters.xByteStride.set(8);
		parameters.y.set(interleaved[1]);
		parameters.yByteStride.set(8);
		parameters.pointCount.set(count);

		final boolean result = Library.invokeBooleanInterfaceFunction(engine,
			iinterface, ADD_STROKE, parameters);

		// Failure handling matches every other method here: a false native result is passed to
		// Library.getError with the engine reference taken earlier.
		if (!result)
			Library.getError(engine);
	}
}
