package com.zensatro.myscript.internal.engine;

import com.zensatro.myscript.engine.EngineObject;
import com.zensatro.myscript.engine.IShortStroke;
import com.zensatro.myscript.engine.InvalidOperationException;

/**
 * <p>
 * The {@link IShortUnstructuredInputInvoker} class invokes {@link VO_ENGINE_I#VO_IShortUnstructuredInput} interface functions
 * </p>
 */
public final class IShortUnstructuredInputInvoker extends IUnstructuredInputInvoker {

  /**
   * This is the numeric id of the short unstructured-input interface, resolved once per class and
   * used for every lookup.
   */
  private static final int IFACE = VO_ENGINE_I.VO_IShortUnstructuredInput.getValue();

  /**
   * These are the function indices within IFACE passed to invokeBooleanInterfaceFunction. Each
   * method pairs one index with its own parameter-list class.
   */
  private static final int SET_COORDINATE_RESOLUTION = 1;
  private static final int SET_GUIDE_BOX = 2;
  private static final int SET_GUIDE_LINES_1 = 3;
  private static final int SET_GUIDE_LINES_2 = 4;
  private static final int SET_GUIDE_LINES_3 = 5;
  /**
   * The three multiple-guide-line forms are separate indices because each passes a different
   * parameter list, with 5, 6 or 8 fields.
   */
  private static final int SET_MULTIPLE_GUIDE_LINES_1 = 6;
  private static final int SET_MULTIPLE_GUIDE_LINES_2 = 7;
  private static final int SET_MULTIPLE_GUIDE_LINES_3 = 8;
  private static final int ADD_STROKE = 9;

  /**
   * Sets the coordinates resolution in points per millimeter.
   * 
   * @param target
   *            target {@link EngineObject} (for example an {@link IShortStroke}).
   * @param resolution
   *            a positive resolution in points per millimeter.
   * @throws NullPointerException
   *             if target is null.
   * @throws IllegalArgumentException
   *             if resolution <= 0.
   * @throws IllegalStateException
   *             if either the object or the engine has been disposed.
   * @throws InvalidOperationException
   *             if the operation failed. Call {@link Engine#getLastError()} for more information.
   * @category library-defined
   */
  public final void setCoordinateResolution(final EngineObject target, final int resolution) throws NullPointerException, IllegalStateException,
      InvalidOperationException, IllegalArgumentException {
    if (target == null) {
      throw new NullPointerException("invalid target: null is not allowed");
    }
    if (resolution <= 0) {
      throw new IllegalArgumentException("invalid resolution: must be > 0");
    }

    // The native engine handle and object handle are read on every call, so the lookup below
    // always uses the target's current engine.
    final long nRuntime = target.getEngine().getNativeReference();
    final long nObject = target.getNativeReference();
    // The interface is resolved per call from the object, and this class keeps no cached handle.
    // The same target can therefore be used with any engine object that exposes IFACE.
    final long iface = Library.getInterface(nRuntime, nObject, IFACE);

    final SetCoordinateResolutionParameters p = new SetCoordinateResolutionParameters();
    p.engine.set(nRuntime);
    p.target.set(nObject);
    p.resolution.set(resolution);

    // A false return means the native function failed. The failure is handed to Library.getError
    // together with the runtime handle, and no value is returned to the caller.
    if (!Library.invokeBooleanInterfaceFunction(nRuntime, iface, SET_COORDINATE_RESOLUTION, p)) {
      Library.getError(nRuntime);
    }
  }

  /**
   * Sets the baseline and midline guide box where handwritten words entered with this object are drawn. Positions are expressed in millimeters with the
   * bottom-left corner of the target object being the origin of the coordinate system.
   * 
   * @param target
   *            target {@link EngineObject} (for example an {@link IShortStroke}).
   * @param leftTopX
   *            abscissa of the left top corner of the baseline/midline box (in millimeters).
   * @param leftTopY
   *            ordinate of the left top corner of the baseline/midline box (in millimeters).
   * @param width
   *            a positive width value (in millimeters).
   * @param height
   *            a positive height value (in millimeters).
   * @throws NullPointerException
   *             if target is null.
   * @throws IllegalArgumentException
   *             if width <= 0 or height <= 0.
   * @throws IllegalStateException
   *             if either the object or the engine has been disposed.
   * @throws InvalidOperationException
   *             if the operation failed. Call {@link Engine#getLastError()} for more information.
   * @category library-defined
   */
  public final void setGuideBox(final EngineObject target, final int leftTopX, final int leftTopY, final int width, final int height)
      throws NullPointerException, IllegalStateException, InvalidOperationException, IllegalArgumentException {
    // target is checked first, so a null target is reported even when width or height are also
    // invalid.
    if (target == null) {
      throw new NullPointerException("invalid target: null is not allowed");
    }
    // The box size must be positive, while the corner coordinates may be any value, including
    // negative ones.
    if (width <= 0) {
      throw new IllegalArgumentException("invalid width: must be > 0");
    }
    if (height <= 0) {
      throw new IllegalArgumentException("invalid height: must be > 0");
    }
    final long nRuntime = target.getEngine().getNativeReference();
    final long nObject = target.getNativeReference();
    final long iface = Library.getInterface(nRuntime, nObject, IFACE);

    final SetGuideBoxParameters p = new SetGuideBoxParameters();
    p.engine.set(nRuntime);
    p.target.set(nObject);
    // leftTopX and leftTopY are stored as 16-bit x and y fields, next to the width and height.
    p.x.set(leftTopX);
    p.y.set(leftTopY);
    p.width.set(width);
    p.height.set(height);

    if (!Library.invokeBooleanInterfaceFunction(nRuntime, iface, SET_GUIDE_BOX, p)) {
      Library.getError(nRuntime);
    }
  }

  /**
   * Sets the baseline top coordinate when lines of handwritten data are entered with this object. Positions are expressed in millimeters with the bottom-left
   * corner of the target object being the origin of the coordinate system.
   * 
   * <p>
   * The following schema shows how guide lines should be positioned to fit the alphabet standard shape when the coordinate system origin is located at
   * (0,0).
   * 
   * <pre>
   *               Baseline top                      * * * * *
   *                                                  * * *    * * *
   *                                                 *   *      *   *
   * Midline top (optional)                         *   * *    *   *
   *                                               *   *  *   *   *
   * Baseline                                      *       *   *   *
   *                                               * * * *    * * *
   * Origin (0,0)  ---------------------------(0,0)               *
   * </pre>
   * 
   * This method sets the top coordinate of the baseline only.
   * 
   * @param target
   *            target {@link EngineObject} (for example an {@link IShortStroke}).
   * @param leftTopY
   *            ordinate of the baseline box left top corner (in millimeters).
   * @throws NullPointerException
   *             if target is null.
   * @throws IllegalStateException
   *             if either the object or the engine has been disposed.
   * @throws InvalidOperationException
   *             if the operation failed. Call {@link Engine#getLastError()} for more information.
   * @category library-defined
   */
  public final void setGuideLines(final EngineObject target, final int leftTopY) throws NullPointerException, IllegalStateException {
    if (target == null) {
      throw new NullPointerException("invalid target: null is not allowed");
    }

    final long nRuntime = target.getEngine().getNativeReference();
    final long nObject = target.getNativeReference();
    final long iface = Library.getInterface(nRuntime, nObject, IFACE);

    final SetGuideLines1Parameters p = new SetGuideLines1Parameters();
    p.engine.set(nRuntime);
    p.target.set(nObject);
    // Only the baseline top is sent, and no other distances are given. No range check applies to
    // leftTopY.
    p.baseline.set(leftTopY);

    if (!Library.invokeBooleanInterfaceFunction(nRuntime, iface, SET_GUIDE_LINES_1, p)) {
      Library.getError(nRuntime);
    }
  }

  /**
   * Sets the baseline top coordinate and baseline/midline distance when lines of handwritten data are entered with this object. Positions are expressed in
   * millimeters with the bottom-left corner of the target object being the origin of the coordinate system.
   * 
   * <p>
   * The following schema shows how guide lines should be positioned to fit the alphabet standard shape when the coordinate system origin is located at
   * (0,0).
   * 
   * <pre>
   *               Baseline top                      * * * * *
   *                                                  * * *    * * *
   *                                                 *   *      *   *
   * Midline top (optional)                         *   * *    *   *
   *                                               *   *  *   *   *
   * Baseline                                      *       *   *   *
   *                                               * * * *    * * *
   * Origin (0,0)  ---------------------------(0,0)               *
   * </pre>
   * 
   * This method sets the top coordinate of the baseline, and the baseline/midline distance.
   * 
   * @param target
   *            target {@link EngineObject} (for example an {@link IShortStroke}).
   * @param leftTopY
   *            ordinate of the baseline box left top corner (in millimeters).
   * @param toMidline
   *            a positive baseline-to-midline distance expressed in millimeters.
   * @throws NullPointerException
   *             if target is null.
   * @throws IllegalArgumentException
   *             if toMidline <= 0.
   * @throws IllegalStateException
   *             if either the object or the engine has been disposed.
   * @throws InvalidOperationException
   *             if the operation failed. Call {@link Engine#getLastError()} for more information.
   * @category library-defined
   */
  public final void setGuideLines(final EngineObject target, final int leftTopY, final int toMidline) throws NullPointerException, IllegalStateException {
    if (target == null) {
      throw new NullPointerException("invalid target: null is not allowed");
    }
    // Only toMidline is checked here, with no upper bound relative to any gap, because this form
    // describes a single line.
    if (toMidline <= 0) {
      throw new IllegalArgumentException("invalid toMidline: must be > 0");
    }

    final long nRuntime = target.getEngine().getNativeReference();
    final long nObject = target.getNativeReference();
    final long iface = Library.getInterface(nRuntime, nObject, IFACE);

    final SetGuideLines2Parameters p = new SetGuideLines2Parameters();
    p.engine.set(nRuntime);
    p.target.set(nObject);
    p.baseline.set(leftTopY);
    p.toMidline.set(toMidline);

    if (!Library.invokeBooleanInterfaceFunction(nRuntime, iface, SET_GUIDE_LINES_2, p)) {
      Library.getError(nRuntime);
    }
  }

  /**
   * Sets the baseline top coordinate, baseline/midline distance, baseline/ascender distance and baseline/descender distance when lines of handwritten data
   * are entered with this object. Positions are expressed in millimeters with the bottom-left corner of the target object being the origin of the
   * coordinate system.
   * 
   * <p>
   * The following schema shows how guide lines should be positioned to fit the alphabet standard shape when the coordinate system origin is located at
   * (0,0).
   * 
   * <pre>
   *               Baseline top                      * * * * *
   *                                                  * * *    * * *
   *                                                 *   *      *   *
   * Midline top (optional)                         *   * *    *   *
   *                                               *   *  *   *   *
   * Baseline                                      *       *   *   *
   *                                               * * * *    * * *
   * Origin (0,0)  ---------------------------(0,0)               *
   * </pre>
   * 
   * @param target
   *            target {@link EngineObject} (for example an {@link IShortStroke}).
   * @param leftTopY
   *            ordinate of the baseline box left top corner (in millimeters).
   * @param toMidline
   *            a positive baseline-to-midline distance expressed in millimeters.
   * @param toAscender
   *            a positive baseline-to-ascender distance expressed in millimeters. The given baseline-to-ascender distance must be strictly greater than the
   *            baseline-to-midline distance.
   * @param toDescender
   *            a positive baseline-to-descender distance expressed in millimeters.
   * @throws NullPointerException
   *             if target is null.
   * @throws IllegalArgumentException
   *             if toMidline <= 0, or toAscender <= 0 or toAscender <= toMidline or toDescender <= 0.
   * @throws IllegalStateException
   *             if either the object or the engine has been disposed.
   * @throws InvalidOperationException
   *             if the operation failed. Call {@link Engine#getLastError()} for more information.
   * @category library-defined
   */
  public final void setGuideLines(final EngineObject target, final int leftTopY, final int toMidline, final int toAscender, final int toDescender)
      throws NullPointerException, IllegalStateException, IllegalArgumentException {
    // This overload runs its argument checks without first testing target. A null target only
    // fails at target.getEngine() below, after the checks.
    if (toMidline <= 0) {
      throw new IllegalArgumentException("invalid toMidline: must be > 0");
    }
    if (toAscender <= 0) {
      throw new IllegalArgumentException("invalid toAscender: must be > 0");
    }
    // The ascender must be strictly above the midline. For example, toMidline 5 needs a toAscender
    // of 6 or more.
    if (toAscender <= toMidline) {
      throw new IllegalArgumentException("invalid toAscender: must be > toMidline");
    }
    if (toDescender <= 0) {
      throw new IllegalArgumentException("invalid toDescender: must be > 0");
    }

    final long nRuntime = target.getEngine().getNativeReference();
    final long nObject = target.getNativeReference();
    final long iface = Library.getInterface(nRuntime, nObject, IFACE);

    final SetGuideLines3Parameters p = new SetGuideLines3Parameters();
    p.engine.set(nRuntime);
    p.target.set(nObject);
    p.baseline.set(leftTopY);
    p.toMidline.set(toMidline);
    p.toAscender.set(toAscender);
    p.toDescender.set(toDescender);

    if (!Library.invokeBooleanInterfaceFunction(nRuntime, iface, SET_GUIDE_LINES_3, p)) {
      Library.getError(nRuntime);
    }
  }

  /**
   * Sets the baseline top coordinate and baseline-to-baseline distance of successive lines.
   * 
   * @param target
   *            target {@link EngineObject} (for example an {@link IShortStroke}).
   * @param lineCount
   *            the number of recognition lines. Must be strictly greater than 1.
   * @param firstLeftTopY
   *            top coordinate of the first baseline (in millimeters).
   * @param baselineGap
   *            a positive baseline-to-baseline distance (in millimeters).
   * @throws NullPointerException
   *             if target is null.
   * @throws IllegalArgumentException
   *             if lineCount <= 1 or baselineGap <= 0
   * @throws IllegalStateException
   *             if either the object or the engine has been disposed.
   * @throws InvalidOperationException
   *             if the operation failed. Call {@link Engine#getLastError()} for more information.
   * @category library-defined
   */
  public final void setMultipleGuideLines(final EngineObject target, final int lineCount, final int firstLeftTopY, final int baselineGap)
      throws IllegalStateException, IllegalArgumentException {
    if (target == null) {
      throw new NullPointerException("invalid target: null is not allowed");
    }
    // Multiple guide lines need at least two lines. A single line goes through setGuideLines
    // instead.
    if (lineCount <= 1) {
      throw new IllegalArgumentException("invalid count: must be > 1");
    }
    if (baselineGap <= 0) {
      throw new IllegalArgumentException("invalid gap: must be > 0");
    }
    final long nRuntime = target.getEngine().getNativeReference();
    final long nObject = target.getNativeReference();
    final long iface = Library.getInterface(nRuntime, nObject, IFACE);

    final SetMultipleGuideLines1Parameters p = new SetMultipleGuideLines1Parameters();
    p.engine.set(nRuntime);
    p.target.set(nObject);
    // lineCount goes into an unsigned field. It is already known to be greater than 1 here, so it
    // is never negative.
    p.count.set(lineCount);
    p.firstBaseline.set(firstLeftTopY);
    p.gap.set(baselineGap);

    if (!Library.invokeBooleanInterfaceFunction(nRuntime, iface, SET_MULTIPLE_GUIDE_LINES_1, p)) {
      Library.getError(nRuntime);
    }
  }

  /**
   * Sets the baseline top coordinate, baseline-to-baseline distance and baseline-to-midline distance of successive lines.
   * 
   * @param target
   *            target {@link EngineObject} (for example an {@link IShortStroke}).
   * @param lineCount
   *            the number of recognition lines. Must be strictly greater than 1.
   * @param firstLeftTopY
   *            top coordinate of the first baseline (in millimeters).
   * @param baselineGap
   *            a positive baseline-to-baseline distance (in millimeters).
   * @param toMidline
   *            a positive baseline-to-midline distance expressed in millimeters.
   * @throws NullPointerException
   *             if target is null.
   * @throws IllegalArgumentException
   *             if lineCount <= 1, baselineGap <= 0, toMidline <= 0 or toMidline >= baselineGap
   * @throws IllegalStateException
   *             if either the object or the engine has been disposed.
   * @throws InvalidOperationException
   *             if the operation failed. Call {@link Engine#getLastError()} for more information.
   * @category library-defined
   */
  public final void setMultipleGuideLines(final EngineObject target, final int lineCount, final int firstLeftTopY, final int baselineGap, final int toMidline)
      throws NullPointerException, IllegalStateException, IllegalArgumentException {
    if (target == null) {
      throw new NullPointerException("invalid target: null is not allowed");
    }
    if (lineCount <= 1) {
      throw new IllegalArgumentException("invalid count: must be > 1");
    }
    if (baselineGap <= 0) {
      throw new IllegalArgumentException("invalid gap: must be > 0");
    }
    if (toMidline <= 0) {
      throw new IllegalArgumentException("invalid toMidline: must be > 0");
    }
    // The midline must sit strictly inside one baseline gap. For example, gap 10 allows a
    // toMidline from 1 to 9.
    if (toMidline >= baselineGap) {
      throw new IllegalArgumentException("invalid toMidline: must be < gap");
    }

    final long nRuntime = target.getEngine().getNativeReference();
    final long nObject = target.getNativeReference();
    final long iface = Library.getInterface(nRuntime, nObject, IFACE);

    final SetMultipleGuideLines2Parameters p = new SetMultipleGuideLines2Parameters();
    p.engine.set(nRuntime);
    p.target.set(nObject);
    // This is the same count, first baseline and gap as the 3-argument form, with toMidline added.
    p.count.set(lineCount);
    p.firstBaseline.set(firstLeftTopY);
    p.gap.set(baselineGap);
    p.toMidline.set(toMidline);

    if (!Library.invokeBooleanInterfaceFunction(nRuntime, iface, SET_MULTIPLE_GUIDE_LINES_2, p)) {
      Library.getError(nRuntime);
    }
  }

  /**
   * Sets the baseline top coordinate, baseline-to-baseline distance, baseline-to-midline distance, baseline-to-ascender distance and
   * baseline-to-descender distance of successive lines.
   * 
   * @param target
   *            target {@link EngineObject} (for example an {@link IShortStroke}).
   * @param lineCount
   *            the number of recognition lines. Must be strictly greater than 1.
   * @param firstLeftTopY
   *            top coordinate of the first baseline (in millimeters).
   * @param baselineGap
   *            a positive baseline-to-baseline distance (in millimeters).
   * @param toMidline
   *            a positive baseline-to-midline distance expressed in millimeters.
   * @param toAscender
   *            a positive baseline-to-ascender distance expressed in millimeters. The given baseline-to-ascender distance must be strictly greater than the
   *            baseline-to-midline distance.
   * @param toDescender
   *            a positive baseline-to-descender distance expressed in millimeters.
   * @throws NullPointerException
   *             if target is null.
   * @throws IllegalArgumentException
   *             if lineCount <= 1, baselineGap <= 0, toMidline <= 0, toMidline >= baselineGap, toAscender <= 0, toAscender <= toMidline, toDescender <= 0 or
   *             toDescender >= baselineGap - toAscender
   * @throws IllegalStateException
   *             if either the object or the engine has been disposed.
   * @throws InvalidOperationException
   *             if the operation failed. Call Engine.getLastError() for more information.
   * @category library-defined
   */
  public final void setMultipleGuideLines(final EngineObject target, final int lineCount, final int firstLeftTopY, final int baselineGap, final int toMidline,
      final int toAscender, final int toDescender) throws IllegalStateException, IllegalArgumentException {
    if (target == null) {
      throw new NullPointerException("invalid target: null is not allowed");
    }
    if (lineCount <= 1) {
      throw new IllegalArgumentException("invalid count: must be > 1");
    }
    if (baselineGap <= 0) {
      throw new IllegalArgumentException("invalid gap: must be > 0");
    }
    if (toMidline <= 0) {
      throw new IllegalArgumentException("invalid toMidline: must be > 0");
    }
    if (toMidline >= baselineGap) {
      throw new IllegalArgumentException("invalid toMidline: must be < gap");
    }
    if (toAscender <= 0) {
      throw new IllegalArgumentException("invalid toAscender: must be > 0");
    }
    // This is the same ordering as in the single-line form. The gap checks come earlier, so a
    // toMidline at or above the gap is reported before the ascender ordering.
    if (toAscender <= toMidline) {
      throw new IllegalArgumentException("invalid toAscender: must be > toMidline");
    }
    if (toDescender <= 0) {
      throw new IllegalArgumentException("invalid toDescender: must be > 0");
    }
    // The descender of one line must stay above the ascender space of the next line: toAscender +
    // toDescender < baselineGap. For example, gap 20 and toAscender 12 allow a toDescender of at
    // most 7.
    if (toDescender >= (baselineGap - toAscender)) {
      throw new IllegalArgumentException("invalid gap/toAscender/toDescender combination: gap - toAscender must be > toDescender");
    }

    final long nRuntime = target.getEngine().getNativeReference();
    final long nObject = target.getNativeReference();
    final long iface = Library.getInterface(nRuntime, nObject, IFACE);

    final SetMultipleGuideLines3Parameters p = new SetMultipleGuideLines3Parameters();
    p.engine.set(nRuntime);
    p.target.set(nObject);
    // All six values are written after the checks above pass, so the native call never receives a
    // combination those checks reject.
    p.count.set(lineCount);
    p.firstBaseline.set(firstLeftTopY);
    p.gap.set(baselineGap);
    p.toMidline.set(toMidline);
    p.toAscender.set(toAscender);
    p.toDescender.set(toDescender);

    if (!Library.invokeBooleanInterfaceFunction(nRuntime, iface, SET_MULTIPLE_GUIDE_LINES_3, p)) {
      Library.getError(nRuntime);
    }
  }

  /**
   * Adds a stroke to the undefined layer of this entity.
   * 
   * @param target
   *            target {@link EngineObject} (for example an unstructured input object).
   * @param stroke
   *            source stroke.
   * @throws NullPointerException
   *             if target is null.
   * @throws NullPointerException
   *             if stroke is null.
   * @throws IllegalStateException
   *             if either the object or the engine has been disposed.
   * @throws InvalidOperationException
   *             if the operation failed. Call {@link Engine#getLastError()} for more information.
   * @category library-defined
   */
  public final void addStroke(final EngineObject target, final IShortStroke stroke) throws IllegalStateException, InvalidOperationException,
      NullPointerException {
    // target is checked before stroke, so when both are null the message names target.
    if (target == null) {
      throw new NullPointerException("invalid target: null is not allowed");
    }
    if (stroke == null) {
      throw new NullPointerException("invalid stroke: null is not allowed");
    }

    final long nRuntime = target.getEngine().getNativeReference();
    final long nObject = target.getNativeReference();
    final long iface = Library.getInterface(nRuntime, nObject, IFACE);

    final AddStrokeParameters p = new AddStrokeParameters();
    // getPointCount sets how many points are copied. getX and getY are then read for indices 0 to
    // pointCount - 1.
    final int pointCount = stroke.getPointCount();
    // Builds one native array holding both coordinates interleaved, so it needs twice as many
    // 16-bit cells as there are points. For 3 points it holds 6 cells in the order x0, y0, x1, y1,
    // x2, y2.
    final com.zensatro.myscript.internal.engine.Int16[] ar = com.zensatro.myscript.internal.engine.Int16.newArray(pointCount * 2);
    int ii = 0;
    // Each pass writes two cells, x then y, so ii ends at 2 * pointCount.
    for (int i = 0; i < pointCount; i++) {
      ar[ii++].set(stroke.getX(i));
      ar[ii++].set(stroke.getY(i));
    }

    // x and y are interleaved, so each byte stride spans one x and one y 16-bit value
    p.engine.set(nRuntime);
    p.target.set(nObject);
    p.x.set(ar[0]);
    // A stride of 4 bytes covers one x and one y, two 16-bit values each. Starting at ar[0], x
    // reads cells 0, 2, 4 and so on. If the array layout changes, this value and the start cells
    // must change with it.
    p.xByteStride.set(4);
    // y starts one cell after x, at ar[1], and uses the same 4-byte stride, so it reads the odd
    // cells 1, 3, 5 and so on.
    p.y.set(ar[1]);
    p.yByteStride.set(4);
    p.pointCount.set(pointCount);

    // Failure handling is the same for every addStroke overload.
    if (!Library.invokeBooleanInterfaceFunction(nRuntime, iface, ADD_STROKE, p)) {
      Library.getError(nRuntime);
    }
  }

  /**
   * Adds a stroke to the undefined layer of this entity.
   * 
   * @param target
   *            target {@link EngineObject} (for example an unstructured input object).
   * @param x
   *            array of x-coordinates.
   * @param y
   *            array of y-coordinates.
   * @throws NullPointerException
   *             if target is null.
   * @throws NullPointerException
   *             if x is null.
   * @throws NullPointerException
   *             if y is null.
   * @throws IllegalArgumentException
   *             if x.length != y.length.
   * @throws IllegalStateException
   *             if either the object or the engine has been disposed.
   * @throws InvalidOperationException
   *             if the operation failed. Call {@link Engine#getLastError()} for more information.
   * @category library-defined
   */
  public final void addStroke(final EngineObject target, final short[] x, final short[] y) throws IllegalStateException, InvalidOperationException,
      NullPointerException, IllegalArgumentException {
    // target is checked first, then x, then y, then the length match.
    if (target == null) {
      throw new NullPointerException("invalid target: null is not allowed");
    }
    if (x == null) {
      throw new NullPointerException("invalid x coordinate array: null is not allowed");
    }
    if (y == null) {
      throw new NullPointerException("invalid y coordinate array: null is not allowed");
    }
    // Both arrays must describe the same number of points, because each point takes one x and one
    // y.
    if (x.length != y.length) {
      throw new IllegalArgumentException("invalid x and y coordinate arrays: must have the same length");
    }

    final long nRuntime = target.getEngine().getNativeReference();
    final long nObject = target.getNativeReference();
    final long iface = Library.getInterface(nRuntime, nObject, IFACE);

    final AddStrokeParameters p = new AddStrokeParameters();
    // An empty pair of arrays gives count 0 and a zero-length native array. The pointCount passed
    // is then 0.
    final int count = x.length;
    final com.zensatro.myscript.internal.engine.Int16[] ar = com.zensatro.myscript.internal.engine.Int16.newArray(count * 2);
    int ii = 0;
    for (int i = 0; i < count; i++) {
      ar[ii++].set(x[i]);
      ar[ii++].set(y[i]);
    }

    p.engine.set(nRuntime);
    p.target.set(nObject);
    // This is the same interleaved layout as the IShortStroke overload. x[i] goes to cell 2*i and
    // y[i] to cell 2*i+1, so each coordinate array is read at a stride of 4 bytes.
    p.x.set(ar[0]);
    p.xByteStride.set(4);
    p.y.set(ar[1]);
    p.yByteStride.set(4);
    p.pointCount.set(count);

    if (!Library.invokeBooleanInterfaceFunction(nRuntime, iface, ADD_STROKE, p)) {
      Library.getError(nRuntime);
    }
  }

  /**
   * Adds a stroke to the undefined layer of this entity.
   * 
   * @param target
   *            target {@link EngineObject} (for example an unstructured input object).
   * @param x
   *            array of x-coordinates.
   * @param xOffset
   *            offset of the first x-coordinate in the array.
   * @param y
   *            array of y-coordinates.
   * @param yOffset
   *            offset of the first y-coordinate in the array.
   * @param count
   *            number of coordinates to read.
   * @throws NullPointerException
   *             if target is null.
   * @throws NullPointerException
   *             if x is null.
   * @throws NullPointerException
   *             if y is null.
   * @throws IllegalArgumentException
   *             if count is less than or equal to 0 ; or if count is greater than x array length ; or if count is greater than y array length.
   * @throws IllegalArgumentException
   *             if xOffset is < 0 or xOffset is out of x array bounds ; or if yOffset is < 0 or if yOffset is out of y array bounds.
   * @throws IllegalArgumentException
   *             if add(xOffset, count) is higher than x array length ; or if add(yOffset, count) is higher than y array length.
   * @throws IllegalStateException
   *             if either the object or the engine has been disposed.
   * @throws InvalidOperationException
   *             if the operation failed. Call {@link Engine#getLastError()} for more information.
   * @category library-defined
   */
  public final void addStroke(final EngineObject target, final short[] x, final int xOffset, final short[] y, final int yOffset, final int count)
      throws IllegalStateException, InvalidOperationException, NullPointerException, IllegalArgumentException {
    if (target == null) {
      throw new NullPointerException("invalid target: null is not allowed");
    }
    if (x == null) {
      throw new NullPointerException("invalid x coordinate array: null is not allowed");
    }
    if (y == null) {
      throw new NullPointerException("invalid y coordinate array: null is not allowed");
    }
    // Zero points are rejected here and in the strided overload. The array-only overloads accept
    // an empty stroke.
    if (count <= 0) {
      throw new IllegalArgumentException("invalid count: must be >= 0");
    }
    // These length checks run before the offset checks. An array shorter than count is therefore
    // rejected as "not enough elements" even when the offset is also out of range.
    if (x.length < count) {
      throw new IllegalArgumentException("invalid x: not enough elements");
    }
    if (y.length < count) {
      throw new IllegalArgumentException("invalid y: not enough elements");
    }
    // An offset equal to the array length is rejected even though it would give an empty window.
    // count is already known to be at least 1 here.
    if (xOffset < 0 || xOffset >= x.length) {
      throw new IllegalArgumentException("invalid xOffset: out of range");
    }
    if (yOffset < 0 || yOffset >= y.length) {
      throw new IllegalArgumentException("invalid yOffset: out of range");
    }
    // The window [offset, offset + count) must fit inside each array. For example, xOffset 2 and
    // count 5 need x.length of at least 7.
    if (xOffset + count > x.length || yOffset + count > y.length) {
      throw new IllegalArgumentException("invalid count: out of range");
    }

    final long nRuntime = target.getEngine().getNativeReference();
    final long nObject = target.getNativeReference();
    final long iface = Library.getInterface(nRuntime, nObject, IFACE);

    final AddStrokeParameters p = new AddStrokeParameters();
    final com.zensatro.myscript.internal.engine.Int16[] ar = com.zensatro.myscript.internal.engine.Int16.newArray(count * 2);
    int ii = 0;
    for (int i = 0; i < count; i++) {
      ar[ii++].set(x[i + xOffset]);
      ar[ii++].set(y[i + yOffset]);
    }

    p.engine.set(nRuntime);
    p.target.set(nObject);
    // The offsets are applied while copying, so the native side always sees a packed array that
    // starts at cell 0. It never sees xOffset or yOffset.
    p.x.set(ar[0]);
    p.xByteStride.set(4);
    p.y.set(ar[1]);
    p.yByteStride.set(4);
    p.pointCount.set(count);

    if (!Library.invokeBooleanInterfaceFunction(nRuntime, iface, ADD_STROKE, p)) {
      Library.getError(nRuntime);
    }
  }

  /**
   * Adds a stroke to the undefined layer of this entity.
   * 
   * @param target
   *            target {@link EngineObject} (for example an unstructured input object).
   * @param x
   *            array of x-coordinates.
   * @param xOffset
   *            offset of the first x-coordinate in the array.
   * @param xStride
   *            number of elements to skip between two successive x-coordinates.
   * @param y
   *            array of y-coordinates.
   * @param yOffset
   *            offset of the first y-coordinate in the array.
   * @param yStride
   *            number of elements to skip between two successive y-coordinates.
   * @param count
   *            number of coordinates to read.
   * @throws NullPointerException
   *             if target is null.
   * @throws NullPointerException
   *             if x is null.
   * @throws NullPointerException
   *             if y is null.
   * @throws IllegalArgumentException
   *             if x.length < count ; or if y.length < count.
   * @throws IllegalArgumentException
   *             if xOffset is < 0 or xOffset is out of x array bounds ; or if yOffset is < 0 or if yOffset is out of y array bounds.
   * @throws IllegalArgumentException
   *             if xStride < 1 ; or if add(xOffset, multiply(count - 1, xStride)) is higher than x array length ; or if yStride < 1 ; or if add(yOffset,
   *             multiply(count - 1, yStride)) is higher than y array length.
   * @throws IllegalStateException
   *             if either the object or the engine has been disposed.
   * @throws InvalidOperationException
   *             if the operation failed. Call {@link Engine#getLastError()} for more information.
   * @category library-defined
   */
  public final void addStroke(final EngineObject target, final short[] x, final int xOffset, final int xStride, final short[] y, final int yOffset,
      final int yStride, final int count) throws IllegalStateException, InvalidOperationException, NullPointerException, IllegalArgumentException {
    if (target == null) {
      throw new NullPointerException("invalid target: null is not allowed");
    }
    if (x == null) {
      throw new NullPointerException("invalid x coordinate array: null is not allowed");
    }
    if (y == null) {
      throw new NullPointerException("invalid y coordinate array: null is not allowed");
    }
    if (count <= 0) {
      throw new IllegalArgumentException("invalid count: must be >= 0");
    }
    if (x.length < count) {
      throw new IllegalArgumentException("invalid x: not enough elements");
    }
    if (y.length < count) {
      throw new IllegalArgumentException("invalid y: not enough elements");
    }
    if (xOffset < 0 || xOffset >= x.length) {
      throw new IllegalArgumentException("invalid xOffset: out of range");
    }
    // A stride of at least 1 means each point reads a new element. With a stride of 0 the loop
    // would read the same element for every point.
    if (xStride < 1) {
      throw new IllegalArgumentException("invalid xStride: out of range");
    }
    // The last x index read is xOffset + (count - 1) * xStride, and it must be below x.length. For
    // example, offset 1, stride 3 and count 4 read indices 1, 4, 7 and 10, so x needs at least 11
    // elements.
    if (xOffset + (count - 1) * xStride >= x.length) {
      throw new IllegalArgumentException("invalid xOffset, xStride and count combination: out of range");
    }
    if (yOffset < 0 || yOffset >= y.length) {
      throw new IllegalArgumentException("invalid yOffset: out of range");
    }
    if (yStride < 1) {
      throw new IllegalArgumentException("invalid yStride: out of range");
    }
    // This is the same bound for y. The last index read is yOffset + (count - 1) * yStride, and it
    // must be below y.length.
    if (yOffset + (count - 1) * yStride >= y.length) {
      throw new IllegalArgumentException("invalid yOffset, yStride and count combination: out of range");
    }

    final long nRuntime = target.getEngine().getNativeReference();
    final long nObject = target.getNativeReference();
    final long iface = Library.getInterface(nRuntime, nObject, IFACE);

    final AddStrokeParameters p = new AddStrokeParameters();
    final com.zensatro.myscript.internal.engine.Int16[] ar = com.zensatro.myscript.internal.engine.Int16.newArray(count * 2);
    int ii = 0;
    int xi = xOffset;
    int yi = yOffset;
    // xi and yi advance independently. This lets x and y come from the same array with different
    // offsets, or from separate arrays with different spacings.
    for (int i = 0; i < count; i++) {
      ar[ii++].set(x[xi]);
      ar[ii++].set(y[yi]);
      // The indices move forward after the current point is copied, so the first point read is
      // exactly at xOffset and yOffset.
      xi += xStride;
      yi += yStride;
    }

    p.engine.set(nRuntime);
    p.target.set(nObject);
    // The caller's element strides are applied while copying. The native byte strides therefore
    // stay fixed at 4 whatever xStride and yStride are.
    p.x.set(ar[0]);
    p.xByteStride.set(4);
    p.y.set(ar[1]);
    p.yByteStride.set(4);
    p.pointCount.set(count);

    if (!Library.invokeBooleanInterfaceFunction(nRuntime, iface, ADD_STROKE, p)) {
      Library.getError(nRuntime);
    }
  }

  /**
   * The parameter lists start with the engine and target handles. The method-specific values
   * follow, filled in that order by the matching method.
   */
  private final static class SetCoordinateResolutionParameters extends ParameterList {
    public SetCoordinateResolutionParameters() {
    }

    final ParameterList.OpaquePointer engine = new OpaquePointer();
    final OpaquePointer target = new OpaquePointer();
    /**
     * The resolution is accepted as an int but stored in a 16-bit field.
     */
    final Int16 resolution = new Int16();
  }

  private final static class SetGuideBoxParameters extends ParameterList {
    public SetGuideBoxParameters() {
    }

    final ParameterList.OpaquePointer engine = new OpaquePointer();
    final OpaquePointer target = new OpaquePointer();
    final Int16 x = new Int16();
    final Int16 y = new Int16();
    final Int16 width = new Int16();
    final Int16 height = new Int16();
  }

  private final static class SetGuideLines1Parameters extends ParameterList {
    public SetGuideLines1Parameters() {
    }

    final ParameterList.OpaquePointer engine = new OpaquePointer();
    final OpaquePointer target = new OpaquePointer();
    final Int16 baseline = new Int16();
  }

  private final static class SetGuideLines2Parameters extends ParameterList {
    public SetGuideLines2Parameters() {
    }

    final ParameterList.OpaquePointer engine = new OpaquePointer();
    final OpaquePointer target = new OpaquePointer();
    final Int16 baseline = new Int16();
    final Int16 toMidline = new Int16();
  }

  private final static class SetGuideLines3Parameters extends ParameterList {
    public SetGuideLines3Parameters() {
    }

    final ParameterList.OpaquePointer engine = new OpaquePointer();
    final OpaquePointer target = new OpaquePointer();
    final Int16 baseline = new Int16();
    final Int16 toMidline = new Int16();
    final Int16 toAscender = new Int16();
    final Int16 toDescender = new Int16();
  }

  /**
   * Like the other guide forms, this list carries firstBaseline and gap as 16-bit fields. count
   * is unsigned 32-bit, and lineCount is already known to be greater than 1.
   */
  private final static class SetMultipleGuideLines1Parameters extends ParameterList {
    public SetMultipleGuideLines1Parameters() {
    }

    final ParameterList.OpaquePointer engine = new OpaquePointer();
    final OpaquePointer target = new OpaquePointer();
    final UInt32 count = new UInt32();
    final Int16 firstBaseline = new Int16();
    final Int16 gap = new Int16();
  }

  private final static class SetMultipleGuideLines2Parameters extends ParameterList {
    public SetMultipleGuideLines2Parameters() {
    }

    final ParameterList.OpaquePointer engine = new OpaquePointer();
    final OpaquePointer target = new OpaquePointer();
    final UInt32 count = new UInt32();
    /**
     * In this list firstBaseline and gap are 16-bit, as in the form with no midline.
     */
    final Int16 firstBaseline = new Int16();
    final Int16 gap = new Int16();
    final Int16 toMidline = new Int16();
  }

  private final static class SetMultipleGuideLines3Parameters extends ParameterList {
    public SetMultipleGuideLines3Parameters() {
    }

    final ParameterList.OpaquePointer engine = new OpaquePointer();
    final OpaquePointer target = new OpaquePointer();
    final UInt32 count = new UInt32();
    final Int16 firstBaseline = new Int16();
    final Int16 gap = new Int16();
    final Int16 toMidline = new Int16();
    final Int16 toAscender = new Int16();
    final Int16 toDescender = new Int16();
  }

  /**
   * x and y are pointers into the interleaved array, with byte strides. This lets the native side
   * read the points without a separate x buffer and y buffer.
   */
  private final static class AddStrokeParameters extends ParameterList {
    public AddStrokeParameters() {
    }

    final ParameterList.OpaquePointer engine = new OpaquePointer();
    final OpaquePointer target = new OpaquePointer();
    final ParameterList.Pointer x = new Pointer();
    final UInt32 xByteStride = new UInt32();
    final Pointer y = new Pointer();
    final UInt32 yByteStride = new UInt32();
    /**
     * pointCount is the number of (x, y) pairs, which is half the number of cells in the array.
     */
    final UInt32 pointCount = new UInt32();
  }
}
