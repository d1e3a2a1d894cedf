/*
 * Forwards handwriting input to a native recognition engine through a single native interface
 * selected by IFACE: coordinate resolution, a guide box, guide lines, single or repeated guide
 * lines, strokes of integer points, and characters placed in a zone. Every public method follows
 * the same sequence: it validates its arguments in Java, reads the engine and target native
 * references, looks up the interface with Library.getInterface, fills a private ParameterList
 * subclass, and calls Library.invokeBooleanInterfaceFunction with a per-function index constant. A
 * false result from that call is passed to Library.getError with the engine reference. The stroke
 * overloads copy coordinates into one interleaved Int32 buffer and describe it to the native side
 * as two strided pointers.
 */
package com.zensatro.myscript.internal.engine;

import com.zensatro.myscript.engine.EngineObject;
import com.zensatro.myscript.engine.IIntStroke;
import com.zensatro.myscript.engine.InvalidOperationException;

/**
 * Invoker for the interface {@link VO_ENGINE_I#VO_ILongStructuredInput}.
 */
public final class IIntStructuredInputInvoker extends IStructuredInputInvoker
{
  /**
   * Interface id passed to every Library.getInterface call in this class, so all functions below
   * resolve against the same native interface for a given target.
   */
  private static final int IFACE = VO_ENGINE_I.VO_ILongStructuredInput.getValue();
  /**
   * Function index within that interface for the resolution setter. Each private int constant in
   * this class pairs one native function with one parameter class, and a wrong index would send a
   * parameter layout to the wrong function.
   */
  private static final int SET_COORDINATE_RESOLUTION = 5;
  /**
   * Rejects a null target and any resolution of zero or below, so 1 is the smallest value that
   * reaches the engine.
   */
  public final void setCoordinateResolution (EngineObject target, int resolution) throws NullPointerException, IllegalStateException, InvalidOperationException, IllegalArgumentException
  {
    if (target == null)
    {
      throw new NullPointerException("invalid target: null is not allowed");
    }
    else if (resolution <= 0)
    {
      throw new IllegalArgumentException("invalid resolution: must be > 0");
    }

    // The engine reference comes from the target's own engine, so the call always goes to the
    // engine that owns the target.
    final long engineRef = target.getEngine().getNativeReference();
    final long targetRef = target.getNativeReference();
    final long iface = Library.getInterface(engineRef, targetRef, IFACE);

    final SetCoordinateResolutionParameters params = new SetCoordinateResolutionParameters();
    params.engine.set(engineRef);
    params.target.set(targetRef);
    params.resolution.set(resolution);

    // Any failure is reported only through the boolean; Library.getError(engineRef) is what acts
    // on it, and this method returns nothing in either case.
    if (!Library.invokeBooleanInterfaceFunction(engineRef, iface, SET_COORDINATE_RESOLUTION, params))
    {
      Library.getError(engineRef);
    }
  }


  private static final int SET_GUIDE_BOX = 6;
  /**
   * Only width and height are checked to be positive; x and y pass through unchecked and may be
   * zero or negative.
   */
  public final void setGuideBox (EngineObject target, int x, int y, int width, int height) throws NullPointerException, IllegalStateException, InvalidOperationException, IllegalArgumentException
  {
    if (target == null)
    {
      throw new NullPointerException("invalid target: null is not allowed");
    }
    else if (width <= 0)
    {
      throw new IllegalArgumentException("invalid width: must be > 0");
    }
    else if (height <= 0)
    {
      throw new IllegalArgumentException("invalid height: must be > 0");
    }

    final long engineRef = target.getEngine().getNativeReference();
    final long targetRef = target.getNativeReference();
    final long iface = Library.getInterface(engineRef, targetRef, IFACE);

    final SetGuideBoxParameters params = new SetGuideBoxParameters();
    params.engine.set(engineRef);
    params.target.set(targetRef);
    params.x.set(x);
    params.y.set(y);
    params.width.set(width);
    params.height.set(height);

    if (!Library.invokeBooleanInterfaceFunction(engineRef, iface, SET_GUIDE_BOX, params))
    {
      Library.getError(engineRef);
    }
  }


  private static final int SET_GUIDE_LINES_1 = 7;
  /**
   * The baseline is not range-checked, so any int, including a negative one, goes straight to the
   * engine.
   */
  public final void setGuideLines (EngineObject target, int baseline) throws NullPointerException, IllegalStateException
  {
    if (target == null)
    {
      throw new NullPointerException("invalid target: null is not allowed");
    }

    final long engineRef = target.getEngine().getNativeReference();
    final long objectRef = target.getNativeReference();
    final long iface = Library.getInterface(engineRef, objectRef, IFACE);

    final SetGuideLines1Parameters params = new SetGuideLines1Parameters();
    params.engine.set(engineRef);
    params.target.set(objectRef);
    params.baseline.set(baseline);

    if (!Library.invokeBooleanInterfaceFunction(engineRef, iface, SET_GUIDE_LINES_1, params))
    {
      Library.getError(engineRef);
    }
  }


  private static final int SET_GUIDE_LINES_2 = 8;
  /**
   * Adds a positive midline distance to the baseline form; toMidline of 0 or below is rejected
   * before any native reference is read.
   */
  public final void setGuideLines (EngineObject target, int baseline, int toMidline) throws NullPointerException, IllegalStateException
  {
    if (target == null)
    {
      throw new NullPointerException("invalid target: null is not allowed");
    }
    else if (toMidline <= 0)
    {
      throw new IllegalArgumentException("invalid toMidline: must be > 0");
    }

    final long engineRef = target.getEngine().getNativeReference();
    final long objectRef = target.getNativeReference();
    final long iface = Library.getInterface(engineRef, objectRef, IFACE);

    final SetGuideLines2Parameters params = new SetGuideLines2Parameters();
    params.engine.set(engineRef);
    params.target.set(objectRef);
    params.baseline.set(baseline);
    params.toMidline.set(toMidline);

    if (!Library.invokeBooleanInterfaceFunction(engineRef, iface, SET_GUIDE_LINES_2, params))
    {
      Library.getError(engineRef);
    }
  }


  private static final int SET_GUIDE_LINES_3 = 9;
  /**
   * Requires 0 < toMidline < toAscender and toDescender > 0. For example, midline 20, ascender 35
   * and descender 10 pass, while ascender 20 with midline 20 fails the "must be > toMidline"
   * check.
   */
  public final void setGuideLines (EngineObject target, int baseline, int toMidline, int toAscender, int toDescender) throws NullPointerException, IllegalStateException, IllegalArgumentException
  {
    // Checks run in order and the first failing one throws, so a call with several bad values
    // reports only the earliest in this chain.
    if (toMidline <= 0)
    {
      throw new IllegalArgumentException("invalid toMidline: must be > 0");
    }
    else if (toAscender <= 0)
    {
      throw new IllegalArgumentException("invalid toAscender: must be > 0");
    }
    else if (toAscender <= toMidline)
    {
      throw new IllegalArgumentException("invalid toAscender: must be > toMidline");
    }
    else if (toDescender <= 0)
    {
      throw new IllegalArgumentException("invalid toDescender: must be > 0");
    }

    final long engineRef = target.getEngine().getNativeReference();
    final long objectRef = target.getNativeReference();
    final long iface = Library.getInterface(engineRef, objectRef, IFACE);

    final SetGuideLines3Parameters params = new SetGuideLines3Parameters();
    params.engine.set(engineRef);
    params.target.set(objectRef);
    params.baseline.set(baseline);
    params.toMidline.set(toMidline);
    params.toAscender.set(toAscender);
    params.toDescender.set(toDescender);

    if (!Library.invokeBooleanInterfaceFunction(engineRef, iface, SET_GUIDE_LINES_3, params))
    {
      Library.getError(engineRef);
    }
  }


  private static final int SET_MULTIPLE_GUIDE_LINES_1 = 10;
  /**
   * Describes count repeated guide lines starting at firstBaseline and spaced by gap; count must
   * be at least 2 and gap positive, while firstBaseline is unchecked.
   */
  public final void setMultipleGuideLines (EngineObject target, int count, int firstBaseline, int gap) throws IllegalStateException, IllegalArgumentException
  {
    if (target == null)
    {
      throw new NullPointerException("invalid target: null is not allowed");
    }
    else if (count <= 1)
    {
      throw new IllegalArgumentException("invalid count: must be > 1");
    }
    else if (gap <= 0)
    {
      throw new IllegalArgumentException("invalid gap: must be > 0");
    }

    final long engineRef = target.getEngine().getNativeReference();
    final long objectRef = target.getNativeReference();
    final long iface = Library.getInterface(engineRef, objectRef, IFACE);

    final SetMultipleGuideLines1Parameters params = new SetMultipleGuideLines1Parameters();
    params.engine.set(engineRef);
    params.target.set(objectRef);
    params.count.set(count);
    params.firstBaseline.set(firstBaseline);
    params.gap.set(gap);

    if (!Library.invokeBooleanInterfaceFunction(engineRef, iface, SET_MULTIPLE_GUIDE_LINES_1, params))
    {
      Library.getError(engineRef);
    }
  }


  private static final int SET_MULTIPLE_GUIDE_LINES_2 = 11;
  /**
   * Adds toMidline, which must fit strictly inside one gap. With gap 50, toMidline may range from
   * 1 to 49, and 50 is rejected by the "must be < gap" check.
   */
  public final void setMultipleGuideLines (EngineObject target, int count, int firstBaseline, int gap, int toMidline) throws NullPointerException, IllegalStateException, IllegalArgumentException
  {
    if (target == null)
    {
      throw new NullPointerException("invalid target: null is not allowed");
    }
    else if (count <= 1)
    {
      throw new IllegalArgumentException("invalid count: must be > 1");
    }
    else if (gap <= 0)
    {
      throw new IllegalArgumentException("invalid gap: must be > 0");
    }
    else if (toMidline <= 0)
    {
      throw new IllegalArgumentException("invalid toMidline: must be > 0");
    }
    else if (toMidline >= gap)
    {
      throw new IllegalArgumentException("invalid toMidline: must be < gap");
    }

    final long engineRef = target.getEngine().getNativeReference();
    final long objectRef = target.getNativeReference();
    final long iface = Library.getInterface(engineRef, objectRef, IFACE);

    final SetMultipleGuideLines2Parameters params = new SetMultipleGuideLines2Parameters();
    params.engine.set(engineRef);
    params.target.set(objectRef);
    params.count.set(count);
    params.firstBaseline.set(firstBaseline);
    params.gap.set(gap);
    params.toMidline.set(toMidline);

    if (!Library.invokeBooleanInterfaceFunction(engineRef, iface, SET_MULTIPLE_GUIDE_LINES_2, params))
    {
      Library.getError(engineRef);
    }
  }


  private static final int SET_MULTIPLE_GUIDE_LINES_3 = 12;
  /**
   * Applies every check from the two shorter overloads and adds the ascender and descender limits,
   * so an accepted call satisfies 0 < toMidline < gap, toAscender > toMidline and 0 < toDescender
   * < gap - toAscender.
   */
  public final void setMultipleGuideLines (EngineObject target, int count, int firstBaseline, int gap, int toMidline, int toAscender, int toDescender) throws IllegalStateException, IllegalArgumentException
  {
    if (target == null)
    {
      throw new NullPointerException("invalid target: null is not allowed");
    }
    else if (count <= 1)
    {
      throw new IllegalArgumentException("invalid count: must be > 1");
    }
    else if (gap <= 0)
    {
      throw new IllegalArgumentException("invalid gap: must be > 0");
    }
    else if (toMidline <= 0)
    {
      throw new IllegalArgumentException("invalid toMidline: must be > 0");
    }
    else if (toMidline >= gap)
    {
      throw new IllegalArgumentException("invalid toMidline: must be < gap");
    }
    else if (toAscender <= 0)
    {
      throw new IllegalArgumentException("invalid toAscender: must be > 0");
    }
    else if (toAscender <= toMidline)
    {
      throw new IllegalArgumentException("invalid toAscender: must be > toMidline");
    }
    else if (toDescender <= 0)
    {
      throw new IllegalArgumentException("invalid toDescender: must be > 0");
    }
    else if (toDescender >= gap - toAscender)
    {
      throw new IllegalArgumentException("invalid gap/toAscender/toDescender combination: gap - toAscender must be > toDescender");
    }

    final long engineRef = target.getEngine().getNativeReference();
    final long objectRef = target.getNativeReference();
    final long iface = Library.getInterface(engineRef, objectRef, IFACE);

    final SetMultipleGuideLines3Parameters params = new SetMultipleGuideLines3Parameters();
    params.engine.set(engineRef);
    params.target.set(objectRef);
    params.count.set(count);
    params.firstBaseline.set(firstBaseline);
    params.gap.set(gap);
    params.toMidline.set(toMidline);
    params.toAscender.set(toAscender);
    params.toDescender.set(toDescender);

    if (!Library.invokeBooleanInterfaceFunction(engineRef, iface, SET_MULTIPLE_GUIDE_LINES_3, params))
    {
      Library.getError(engineRef);
    }
  }


  private static final int ADD_STROKE = 13;
  /**
   * Reads the points from an IIntStroke and sends them with the ADD_STROKE function; the three
   * array overloads below build the same buffer layout and use the same function index.
   */
  public void addStroke (EngineObject target, IIntStroke stroke) throws IllegalStateException, InvalidOperationException, NullPointerException
  {
    if (target == null)
    {
      throw new NullPointerException("invalid target: null is not allowed");
    }
    else if (stroke == null)
    {
      throw new NullPointerException("invalid stroke: null is not allowed");
    }

    final long engineRef = target.getEngine().getNativeReference();
    final long targetRef = target.getNativeReference();

    // The count is taken from the stroke once and used both to size the buffer and as the
    // pointCount sent to the engine, so the getX and getY indices run from 0 to pointCount - 1.
    final int pointCount = stroke.getPointCount();

    final long iface = Library.getInterface(engineRef, targetRef, IFACE);

    final AddStrokeParameters params = new AddStrokeParameters();

    // Builds one buffer holding 2 * pointCount values with x and y interleaved. For points (10,20)
    // and (11,21), the buffer holds 10, 20, 11, 21.
    final Int32[] points = Int32.newArray(2 * pointCount);
    int ptIndex = 0;
    for (int i = 0; i < pointCount; i++)
    {
      points[ptIndex++].set(stroke.getX(i));
      points[ptIndex++].set(stroke.getY(i));
    }

    params.engine.set(engineRef);
    params.target.set(targetRef);
    // The x pointer starts at element 0 and the y pointer at element 1. A byte stride of 8 steps
    // over one x/y pair of two 32-bit values, so each pointer visits only its own coordinate.
    params.x.set(points[0]);
    params.xByteStride.set(8);
    params.y.set(points[1]);
    params.yByteStride.set(8);
    params.pointCount.set(pointCount);

    if (!Library.invokeBooleanInterfaceFunction(engineRef, iface, ADD_STROKE, params))
    {
      Library.getError(engineRef);
    }
  }

  /**
   * Takes parallel coordinate arrays, where the x.length == y.length check makes x.length the
   * point count. Point i is then (x[i], y[i]).
   */
  public void addStroke (EngineObject target, int[] x, int[] y) throws IllegalStateException, InvalidOperationException, NullPointerException, IllegalArgumentException
  {
    if (target == null)
    {
      throw new NullPointerException("invalid target: null is not allowed");
    }
    else if (x == null)
    {
      throw new NullPointerException("invalid x coordinate array: null is not allowed");
    }
    else if (y == null)
    {
      throw new NullPointerException("invalid y coordinate array: null is not allowed");
    }
    else if (x.length != y.length)
    {
      throw new IllegalArgumentException("invalid x and y coordinate arrays: must have the same length");
    }

    final long engineRef = target.getEngine().getNativeReference();
    final long targetRef = target.getNativeReference();
    final long iface = Library.getInterface(engineRef, targetRef, IFACE);

    final AddStrokeParameters params = new AddStrokeParameters();

    final int pointCount = x.length;

    final Int32[] points = Int32.newArray(2 * pointCount);
    int ptIndex = 0;
    for (int i = 0; i < pointCount; i++)
    {
      points[ptIndex++].set(x[i]);
      points[ptIndex++].set(y[i]);
    }

    params.engine.set(engineRef);
    params.target.set(targetRef);
    params.x.set(points[0]);
    params.xByteStride.set(8);
    params.y.set(points[1]);
    params.yByteStride.set(8);
    params.pointCount.set(pointCount);

    if (!Library.invokeBooleanInterfaceFunction(engineRef, iface, ADD_STROKE, params))
    {
      Library.getError(engineRef);
    }
  }

  /**
   * Copies pointCount consecutive points starting at x[xi] and y[yi]; the two offsets are
   * independent, so x and y may come from different positions or from the same array.
   */
  public void addStroke (EngineObject target, int[] x, int xi, int[] y, int yi, int pointCount) throws IllegalStateException, InvalidOperationException, NullPointerException, IllegalArgumentException
  {
    if (target == null)
    {
      throw new NullPointerException("invalid target: null is not allowed");
    }
    else if (x == null)
    {
      throw new NullPointerException("invalid x coordinate array: null is not allowed");
    }
    else if (y == null)
    {
      throw new NullPointerException("invalid y coordinate array: null is not allowed");
    }
    else if (pointCount <= 0)
    {
      // A count of zero or below is rejected here, so the loop below always copies at least one
      // point.
      throw new IllegalArgumentException("invalid count: must be >= 0");
    }
    else if (x.length < pointCount)
    {
      throw new IllegalArgumentException("invalid x: not enough elements");
    }
    else if (y.length < pointCount)
    {
      throw new IllegalArgumentException("invalid y: not enough elements");
    }
    else if (xi < 0 || xi >= x.length)
    {
      throw new IllegalArgumentException("invalid xOffset: out of range");
    }
    else if (yi < 0 || yi >= y.length)
    {
      throw new IllegalArgumentException("invalid yOffset: out of range");
    }
    else if (xi + pointCount > x.length || yi + pointCount > y.length)
    {
      throw new IllegalArgumentException("invalid count: out of range");
    }

    final long engineRef = target.getEngine().getNativeReference();
    final long targetRef = target.getNativeReference();
    final long iface = Library.getInterface(engineRef, targetRef, IFACE);

    final AddStrokeParameters params = new AddStrokeParameters();


    final Int32[] points = Int32.newArray(2 * pointCount);
    int ptIndex = 0;
    for (int i = 0; i < pointCount; i++)
    {
      points[ptIndex++].set(x[i + xi]);
      points[ptIndex++].set(y[i + yi]);
    }

    params.engine.set(engineRef);
    params.target.set(targetRef);
    params.x.set(points[0]);
    params.xByteStride.set(8);
    params.y.set(points[1]);
    params.yByteStride.set(8);
    params.pointCount.set(pointCount);

    if (!Library.invokeBooleanInterfaceFunction(engineRef, iface, ADD_STROKE, params))
    {
      Library.getError(engineRef);
    }
  }

  /**
   * Reads every xs-th element from x starting at xi and every ys-th element from y starting at yi,
   * then packs them into the same interleaved layout as the other overloads.
   */
  public void addStroke (EngineObject target, int[] x, int xi, int xs, int[] y, int yi, int ys, int pointCount) throws IllegalStateException, InvalidOperationException, NullPointerException, IllegalArgumentException
  {
    if (target == null)
    {
      throw new NullPointerException("invalid target: null is not allowed");
    }
    else if (x == null)
    {
      throw new NullPointerException("invalid x coordinate array: null is not allowed");
    }
    else if (y == null)
    {
      throw new NullPointerException("invalid y coordinate array: null is not allowed");
    }
    else if (pointCount <= 0)
    {
      throw new IllegalArgumentException("invalid count: must be >= 0");
    }
    else if (x.length < pointCount)
    {
      throw new IllegalArgumentException("invalid x: not enough elements");
    }
    else if (y.length < pointCount)
    {
      throw new IllegalArgumentException("invalid y: not enough elements");
    }
    else if (xi < 0 || xi >= x.length)
    {
      throw new IllegalArgumentException("invalid xOffset: out of range");
    }
    else if (xs < 1)
    {
      throw new IllegalArgumentException("invalid xStride: out of range");
    }
    else if (xi + (pointCount-1) * xs >= x.length)
    {
      throw new IllegalArgumentException("invalid xOffset, xStride and count combination: out of range");
    }
    else if (yi < 0 || yi >= y.length)
    {
      throw new IllegalArgumentException("invalid yOffset: out of range");
    }
    else if (ys < 1)
    {
      throw new IllegalArgumentException("invalid yStride: out of range");
    }
    else if (yi + (pointCount-1) * ys >= y.length)
    {
      throw new IllegalArgumentException("invalid yOffset, yStride and count combination: out of range");
    }

    final long engineRef = target.getEngine().getNativeReference();
    final long targetRef = target.getNativeReference();
    final long iface = Library.getInterface(engineRef, targetRef, IFACE);

    final AddStrokeParameters params = new AddStrokeParameters();

    final Int32[] points = Int32.newArray(2 * pointCount);
    int ptIndex = 0;
    // xti and yti advance by their own strides after each point, so x and y can be sampled at
    // different rates from differently laid-out arrays.
    int xti = xi;
    int yti = yi;
    for (int i = 0; i < pointCount; i++)
    {
      points[ptIndex++].set(x[xti]);
      points[ptIndex++].set(y[yti]);
      xti += xs;
      yti += ys;
    }

    params.engine.set(engineRef);
    params.target.set(targetRef);
    // The caller's strides affect only which elements are copied; the buffer sent to the engine
    // always uses the fixed 8-byte stride, so the native side never sees xs or ys.
    params.x.set(points[0]);
    params.xByteStride.set(8);
    params.y.set(points[1]);
    params.yByteStride.set(8);
    params.pointCount.set(pointCount);

    if (!Library.invokeBooleanInterfaceFunction(engineRef, iface, ADD_STROKE, params))
    {
      Library.getError(engineRef);
    }
  }

  /**
   * Parameter block for ADD_STROKE: two opaque references, a pointer and a byte stride for each
   * coordinate, and an unsigned point count.
   */
  private static final class AddStrokeParameters extends ParameterList
  {
    public AddStrokeParameters()
    {
    }

    final OpaquePointer engine = new OpaquePointer();
    final OpaquePointer target = new OpaquePointer();
    /**
     * Set from the first x element of the interleaved buffer rather than from a Java array, so the
     * buffer built in each addStroke must exist when the native call runs.
     */
    final Pointer x = new Pointer();
    final UInt32 xByteStride =  new UInt32();
    final Pointer y = new Pointer();
    final UInt32 yByteStride =  new UInt32();
    final UInt32 pointCount = new UInt32();
  }


  private static final int ADD_STROKE_2 = 14;
  /**
   * Same as the stroke-object overload but sends ADD_STROKE_2 with an extra strokeOrder value.
   * Zero is accepted and only negative orders are rejected.
   */
  public void addStroke (EngineObject target, IIntStroke stroke, int strokeOrder) throws IllegalStateException, InvalidOperationException, NullPointerException
  {
    if (target == null)
    {
      throw new NullPointerException("invalid target: null is not allowed");
    }
    else if (stroke == null)
    {
      throw new NullPointerException("invalid stroke: null is not allowed");
    }
    else if (strokeOrder < 0)
    {
      throw new IllegalArgumentException("invalid stroke order: must be positive");
    }

    final long engineRef = target.getEngine().getNativeReference();
    final long targetRef = target.getNativeReference();

    final long iface = Library.getInterface(engineRef, targetRef, IFACE);

    final AddStroke2Parameters params = new AddStroke2Parameters();

    // As in the ordered overloads below, the point count sizes the buffer and is also sent as
    // pointCount.
    final int pointCount = stroke.getPointCount();

    final Int32[] points = Int32.newArray(2 * pointCount);
    int ptIndex = 0;
    for (int i = 0; i < pointCount; i++)
    {
      points[ptIndex++].set(stroke.getX(i));
      points[ptIndex++].set(stroke.getY(i));
    }

    params.engine.set(engineRef);
    params.target.set(targetRef);
    params.x.set(points[0]);
    params.xByteStride.set(8);
    params.y.set(points[1]);
    params.yByteStride.set(8);
    params.pointCount.set(pointCount);
    params.strokeOrder.set(strokeOrder);

    if (!Library.invokeBooleanInterfaceFunction(engineRef, iface, ADD_STROKE_2, params))
    {
      Library.getError(engineRef);
    }
  }

  /**
   * Parallel-array form with a stroke order. The order is validated after the arrays, so a length
   * mismatch is reported before a negative order.
   */
  public void addStroke (EngineObject target, int[] x, int[] y, int strokeOrder) throws IllegalStateException, InvalidOperationException, NullPointerException, IllegalArgumentException
  {
    if (target == null)
    {
      throw new NullPointerException("invalid target: null is not allowed");
    }
    else if (x == null)
    {
      throw new NullPointerException("invalid x coordinate array: null is not allowed");
    }
    else if (y == null)
    {
      throw new NullPointerException("invalid y coordinate array: null is not allowed");
    }
    else if (x.length != y.length)
    {
      throw new IllegalArgumentException("invalid x and y coordinate arrays: must have the same length");
    }
    else if (strokeOrder < 0)
    {
      throw new IllegalArgumentException("invalid stroke order: must be positive");
    }

    final long engineRef = target.getEngine().getNativeReference();
    final long targetRef = target.getNativeReference();
    final long iface = Library.getInterface(engineRef, targetRef, IFACE);

    final AddStroke2Parameters params = new AddStroke2Parameters();

    final int pointCount = x.length;

    final Int32[] points = Int32.newArray(2 * pointCount);
    int ptIndex = 0;
    for (int i = 0; i < pointCount; i++)
    {
      points[ptIndex++].set(x[i]);
      points[ptIndex++].set(y[i]);
    }

    params.engine.set(engineRef);
    params.target.set(targetRef);
    params.x.set(points[0]);
    params.xByteStride.set(8);
    params.y.set(points[1]);
    params.yByteStride.set(8);
    params.pointCount.set(pointCount);
    params.strokeOrder.set(strokeOrder);

    if (!Library.invokeBooleanInterfaceFunction(engineRef, iface, ADD_STROKE_2, params))
    {
      Library.getError(engineRef);
    }
  }

  /**
   * Offset form with a stroke order, using the same offset and count checks as its unordered
   * counterpart. The order check comes last, so any range error is reported first.
   */
  public void addStroke (EngineObject target, int[] x, int xi, int[] y, int yi, int pointCount, int strokeOrder) throws IllegalStateException, InvalidOperationException, NullPointerException, IllegalArgumentException
  {
    if (target == null)
    {
      throw new NullPointerException("invalid target: null is not allowed");
    }
    else if (x == null)
    {
      throw new NullPointerException("invalid x coordinate array: null is not allowed");
    }
    else if (y == null)
    {
      throw new NullPointerException("invalid y coordinate array: null is not allowed");
    }
    else if (pointCount <= 0)
    {
      throw new IllegalArgumentException("invalid count: must be >= 0");
    }
    else if (x.length < pointCount)
    {
      throw new IllegalArgumentException("invalid x: not enough elements");
    }
    else if (y.length < pointCount)
    {
      throw new IllegalArgumentException("invalid y: not enough elements");
    }
    else if (xi < 0 || xi >= x.length)
    {
      throw new IllegalArgumentException("invalid xOffset: out of range");
    }
    else if (yi < 0 || yi >= y.length)
    {
      throw new IllegalArgumentException("invalid yOffset: out of range");
    }
    else if (xi + pointCount > x.length || yi + pointCount > y.length)
    {
      throw new IllegalArgumentException("invalid count: out of range");
    }
    else if (strokeOrder < 0)
    {
      throw new IllegalArgumentException("invalid stroke order: must be positive");
    }

    final long engineRef = target.getEngine().getNativeReference();
    final long targetRef = target.getNativeReference();
    final long iface = Library.getInterface(engineRef, targetRef, IFACE);

    final AddStroke2Parameters params = new AddStroke2Parameters();

    final Int32[] points = Int32.newArray(2 * pointCount);
    int ptIndex = 0;
    for (int i = 0; i < pointCount; i++)
    {
      points[ptIndex++].set(x[i + xi]);
      points[ptIndex++].set(y[i + yi]);
    }

    params.engine.set(engineRef);
    params.target.set(targetRef);
    params.x.set(points[0]);
    params.xByteStride.set(8);
    params.y.set(points[1]);
    params.yByteStride.set(8);
    params.pointCount.set(pointCount);
    params.strokeOrder.set(strokeOrder);

    if (!Library.invokeBooleanInterfaceFunction(engineRef, iface, ADD_STROKE_2, params))
    {
      Library.getError(engineRef);
    }
  }

  /**
   * Strided form with a stroke order. Except for the final strokeOrder check, validation and
   * packing match the unordered strided overload, and the result goes to ADD_STROKE_2.
   */
  public void addStroke (EngineObject target, int[] x, int xi, int xs, int[]  y, int yi, int ys, int pointCount, int strokeOrder) throws IllegalStateException, InvalidOperationException, NullPointerException, IllegalArgumentException
  {
    if (target == null)
    {
      throw new NullPointerException("invalid target: null is not allowed");
    }
    else if (x == null)
    {
      throw new NullPointerException("invalid x coordinate array: null is not allowed");
    }
    else if (y == null)
    {
      throw new NullPointerException("invalid y coordinate array: null is not allowed");
    }
    else if (pointCount <= 0)
    {
      throw new IllegalArgumentException("invalid count: must be >= 0");
    }
    else if (x.length < pointCount)
    {
      throw new IllegalArgumentException("invalid x: not enough elements");
    }
    else if (y.length < pointCount)
    {
      throw new IllegalArgumentException("invalid y: not enough elements");
    }
    else if (xi < 0 || xi >= x.length)
    {
      throw new IllegalArgumentException("invalid xOffset: out of range");
    }
    else if (xs < 1)
    {
      throw new IllegalArgumentException("invalid xStride: out of range");
    }
    else if (xi + (pointCount-1) * xs >= x.length)
    {
      throw new IllegalArgumentException("invalid xOffset, xStride and count combination: out of range");
    }
    else if (yi < 0 || yi >= y.length)
    {
      throw new IllegalArgumentException("invalid yOffset: out of range");
    }
    else if (ys < 1)
    {
      throw new IllegalArgumentException("invalid yStride: out of range");
    }
    else if (yi + (pointCount-1) * ys >= y.length)
    {
      throw new IllegalArgumentException("invalid yOffset, yStride and count combination: out of range");
    }
    else if (strokeOrder < 0)
    {
      throw new IllegalArgumentException("invalid stroke order: must be positive");
    }

    final long engineRef = target.getEngine().getNativeReference();
    final long targetRef = target.getNativeReference();
    final long iface = Library.getInterface(engineRef, targetRef, IFACE);

    final AddStroke2Parameters params = new AddStroke2Parameters();

    final Int32[] points = Int32.newArray(2 * pointCount);
    int ptIndex = 0;
    int xti = xi;
    int yti = yi;
    for (int i = 0; i < pointCount; i++)
    {
      points[ptIndex++].set(x[xti]);
      points[ptIndex++].set(y[yti]);
      xti += xs;
      yti += ys;
    }

    params.engine.set(engineRef);
    params.target.set(targetRef);
    params.x.set(points[0]);
    params.xByteStride.set(8);
    params.y.set(points[1]);
    params.yByteStride.set(8);
    params.pointCount.set(pointCount);
    params.strokeOrder.set(strokeOrder);

    if (!Library.invokeBooleanInterfaceFunction(engineRef, iface, ADD_STROKE_2, params))
    {
      Library.getError(engineRef);
    }
  }

  /**
   * Matches AddStrokeParameters field for field, plus a signed strokeOrder at the end, which is
   * the only difference between the two stroke functions' inputs.
   */
  private static final class AddStroke2Parameters extends ParameterList
  {
    public AddStroke2Parameters()
    {
    }

    final OpaquePointer engine = new OpaquePointer();
    final OpaquePointer target = new OpaquePointer();
    final Pointer x = new Pointer();
    final UInt32 xByteStride =  new UInt32();
    final Pointer y = new Pointer();
    final UInt32 yByteStride =  new UInt32();
    final UInt32 pointCount = new UInt32();
    final Int32 strokeOrder = new Int32();
  }


  private static final int ADD_CHARACTER = 15;
  /**
   * Places an existing character object in a zone of the target. An all-zero zone skips the size
   * checks, while any other zone needs a positive width and height.
   */
  public final void addCharacter (EngineObject target, EngineObject character, int zone_x, int zone_y, int zone_width, int zone_height) throws NullPointerException, IllegalStateException, InvalidOperationException, IllegalArgumentException
  {
    if (target == null)
    {
      throw new NullPointerException("invalid target: null is not allowed");
    }
    else if (character == null)
    {
      throw new NullPointerException("invalid character: null is not allowed");
    }
    else if (!(zone_x == 0 && zone_y == 0 && zone_width == 0 && zone_height == 0) && zone_width <= 0)
    {
      throw new IllegalArgumentException("invalid width: must be > 0");
    }
    else if (!(zone_x == 0 && zone_y == 0 && zone_width == 0 && zone_height == 0) && zone_height <= 0)
    {
      throw new IllegalArgumentException("invalid height: must be > 0");
    }

    // Runs on both objects after argument validation and before any native reference is read, so
    // the character's reference is taken only once this call returns normally.
    Library.checkEngine(target, character);

    final long engineRef = target.getEngine().getNativeReference();
    final long targetRef = target.getNativeReference();
    // The character goes to the engine only as its native reference in an opaque pointer field,
    // alongside the target's.
    final long characterRef = character.getNativeReference();
    final long iface = Library.getInterface(engineRef, targetRef, IFACE);

    final AddCharacterParameters params = new AddCharacterParameters();
    params.engine.set(engineRef);
    params.target.set(targetRef);
    params.character.set(characterRef);
    params.x.set(zone_x);
    params.y.set(zone_y);
    params.width.set(zone_width);
    params.height.set(zone_height);

    if (!Library.invokeBooleanInterfaceFunction(engineRef, iface, ADD_CHARACTER, params))
    {
      Library.getError(engineRef);
    }
  }


  /**
   * Parameter block for SET_COORDINATE_RESOLUTION; resolution is signed even though only positive
   * values reach it.
   */
  private static final class SetCoordinateResolutionParameters extends ParameterList
  {
    public SetCoordinateResolutionParameters()
    {
    }

    final OpaquePointer engine = new OpaquePointer();
    final OpaquePointer target = new OpaquePointer();
    final Int32 resolution = new Int32();
  }

  /**
   * Parameter block for SET_GUIDE_BOX, holding the box origin and its size as signed 32-bit
   * values.
   */
  private static final class SetGuideBoxParameters extends ParameterList
  {
    public SetGuideBoxParameters()
    {
    }

    final OpaquePointer engine = new OpaquePointer();
    final OpaquePointer target = new OpaquePointer();
    final Int32 x = new Int32();
    final Int32 y = new Int32();
    final Int32 width = new Int32();
    final Int32 height = new Int32();
  }

  /**
   * Parameter block for SET_GUIDE_LINES_1, carrying only the baseline besides the two references.
   */
  private static final class SetGuideLines1Parameters extends ParameterList
  {
    public SetGuideLines1Parameters()
    {
    }

    final OpaquePointer engine = new OpaquePointer();
    final OpaquePointer target = new OpaquePointer();
    final Int32 baseline = new Int32();
  }

  /**
   * Parameter block for SET_GUIDE_LINES_2, adding the midline distance.
   */
  private static final class SetGuideLines2Parameters extends ParameterList
  {
    public SetGuideLines2Parameters()
    {
    }

    final OpaquePointer engine = new OpaquePointer();
    final OpaquePointer target = new OpaquePointer();
    final Int32 baseline = new Int32();
    final Int32 toMidline = new Int32();
  }

  /**
   * Parameter block for SET_GUIDE_LINES_3, carrying the baseline and three distances.
   */
  private static final class SetGuideLines3Parameters extends ParameterList
  {
    public SetGuideLines3Parameters()
    {
    }

    final OpaquePointer engine = new OpaquePointer();
    final OpaquePointer target = new OpaquePointer();
    final Int32 baseline = new Int32();
    final Int32 toMidline = new Int32();
    final Int32 toAscender = new Int32();
    final Int32 toDescender = new Int32();
  }

  /**
   * Parameter block for SET_MULTIPLE_GUIDE_LINES_1. Count is the only unsigned field, which the
   * Java check keeps at 2 or more.
   */
  private static final class SetMultipleGuideLines1Parameters extends ParameterList
  {
    public SetMultipleGuideLines1Parameters()
    {
    }

    final OpaquePointer engine = new OpaquePointer();
    final OpaquePointer target = new OpaquePointer();
    final UInt32 count = new UInt32();
    final Int32 firstBaseline = new Int32();
    final Int32 gap = new Int32();
  }

  /**
   * Parameter block for SET_MULTIPLE_GUIDE_LINES_2, extending the previous layout with toMidline.
   */
  private static final class SetMultipleGuideLines2Parameters extends ParameterList
  {
    public SetMultipleGuideLines2Parameters()
    {
    }

    final OpaquePointer engine = new OpaquePointer();
    final OpaquePointer target = new OpaquePointer();
    final UInt32 count = new UInt32();
    final Int32 firstBaseline = new Int32();
    final Int32 gap = new Int32();
    final Int32 toMidline = new Int32();
  }

  /**
   * Parameter block for SET_MULTIPLE_GUIDE_LINES_3, extending the previous layout with the
   * ascender and descender distances.
   */
  private static final class SetMultipleGuideLines3Parameters extends ParameterList
  {
    public SetMultipleGuideLines3Parameters()
    {
    }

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
   * Parameter block for ADD_CHARACTER, with three opaque references followed by the zone
   * rectangle, which may be all zero.
   */
  private static final class AddCharacterParameters extends ParameterList
  {
    public AddCharacterParameters()
    {
    }

    final OpaquePointer engine = new OpaquePointer();
    final OpaquePointer target = new OpaquePointer();
    final OpaquePointer character = new OpaquePointer();
    final Int32 x = new Int32();
    final Int32 y = new Int32();
    final Int32 width = new Int32();
    final Int32 height = new Int32();
  }
}
