/*
 * Forwards calls on the float-coordinate unstructured input interface to the native engine. Each
 * public method checks its Java arguments first, throwing before any native work, then resolves
 * the engine and target references, looks up the interface by IFACE, fills a freshly built
 * parameter list and invokes the function at a fixed index, calling Library.getError when that
 * call returns false. The stroke methods first copy the points into one interleaved Float32
 * buffer, x then y per point, and pass pointers into it with an 8-byte stride. All fields are
 * static constants, so one instance can serve any number of targets.
 */
package com.zensatro.myscript.internal.engine;

import com.zensatro.myscript.engine.EngineObject;
import com.zensatro.myscript.engine.IFloatStroke;
import com.zensatro.myscript.engine.InvalidOperationException;

/**
 * Invokes the functions of the {@link VO_ENGINE_I#VO_IFloatUnstructuredInput} interface; slot 0
 * is the inherited IInput CLEAR.
 */
public final class IFloatUnstructuredInputInvoker extends IUnstructuredInputInvoker
{
  /**
   * Holds no state of its own; every method works only on its arguments and on locals, so calls on
   * one instance do not affect each other.
   */
  public IFloatUnstructuredInputInvoker()
  {
  }

  /**
   * Read once when the class is initialised and passed to Library.getInterface on every call, so
   * all methods address the same native interface whatever the target.
   */
  private static final int IFACE = VO_ENGINE_I.VO_IFloatUnstructuredInput.getValue();

// ------------------------------------------------------------------------------------------------

  /*
   * FUNCTIONS
   */

  // ----------------------------------------------------------------------------------------------

  /*
   * Indices of the IFloatUnstructuredInput functions.
   */

  private static final int SET_COORDINATE_RESOLUTION               = 1;
  /**
   * Each index is the previous one plus one, counting up from 1 because slot 0 is taken by the
   * inherited CLEAR function. This gives SET_GUIDE_BOX 2, the three SET_GUIDE_LINES 3 to 5, the
   * three SET_MULTIPLE_GUIDE_LINES 6 to 8 and ADD_STROKE 9, so inserting or reordering a line here
   * shifts every index after it.
   */
  private static final int SET_GUIDE_BOX                           = SET_COORDINATE_RESOLUTION + 1;
  private static final int SET_GUIDE_LINES_1                       = SET_GUIDE_BOX + 1;
  private static final int SET_GUIDE_LINES_2                       = SET_GUIDE_LINES_1 + 1;
  private static final int SET_GUIDE_LINES_3                       = SET_GUIDE_LINES_2 + 1;
  private static final int SET_MULTIPLE_GUIDE_LINES_1              = SET_GUIDE_LINES_3 + 1;
  private static final int SET_MULTIPLE_GUIDE_LINES_2              = SET_MULTIPLE_GUIDE_LINES_1 + 1;
  private static final int SET_MULTIPLE_GUIDE_LINES_3              = SET_MULTIPLE_GUIDE_LINES_2 + 1;
  /**
   * Shared by all four addStroke overloads, which differ only in how they gather the points before
   * the call.
   */
  private static final int ADD_STROKE                              = SET_MULTIPLE_GUIDE_LINES_3 + 1;

  // ----------------------------------------------------------------------------------------------
  
  /*
   * Parameter lists used to access the IFloatUnstructuredInput native functions.
   */

  private static final class SetCoordinateResolutionParameters extends ParameterList
  {
    /**
     * Every parameter list begins with the engine reference and then the target reference,
     * followed by the values in the order the public method takes them.
     */
    final OpaquePointer engine = new OpaquePointer();
    final OpaquePointer target = new OpaquePointer();
    /**
     * Set only after setCoordinateResolution has rejected NaN, infinite, zero and negative values,
     * so it always holds a finite positive number.
     */
    final Float32 resolution = new Float32();

    public SetCoordinateResolutionParameters()
    {
    }
  }

  // ----------------------------------------------------------------------------------------------
  
  private static final class SetGuideBoxParameters extends ParameterList
  {
    final OpaquePointer engine = new OpaquePointer();
    final OpaquePointer target = new OpaquePointer();
    /**
     * The x and y corner values may be any finite number, negative included, while width and
     * height must be positive.
     */
    final Float32 x = new Float32();
    final Float32 y = new Float32();
    final Float32 width = new Float32();
    final Float32 height = new Float32();

    public SetGuideBoxParameters()
    {
    }
  }

  // ----------------------------------------------------------------------------------------------
  
  private static final class SetGuideLines1Parameters extends ParameterList
  {
    final OpaquePointer engine = new OpaquePointer();
    final OpaquePointer target = new OpaquePointer();
    final Float32 baseline = new Float32();

    public SetGuideLines1Parameters()
    {
    }
  }

  // ----------------------------------------------------------------------------------------------
  
  private static final class SetGuideLines2Parameters extends ParameterList
  {
    final OpaquePointer engine = new OpaquePointer();
    final OpaquePointer target = new OpaquePointer();
    /**
     * Left unrestricted apart from being finite; toMidline is a positive offset measured from it.
     */
    final Float32 baseline = new Float32();
    final Float32 toMidline = new Float32();

    public SetGuideLines2Parameters()
    {
    }
  }

  // ----------------------------------------------------------------------------------------------
  
  private static final class SetGuideLines3Parameters extends ParameterList
  {
    final OpaquePointer engine = new OpaquePointer();
    final OpaquePointer target = new OpaquePointer();
    final Float32 baseline = new Float32();
    final Float32 toMidline = new Float32();
    final Float32 toAscender = new Float32();
    final Float32 toDescender = new Float32();

    public SetGuideLines3Parameters()
    {
    }
  }

  // ----------------------------------------------------------------------------------------------
  
  private static final class SetMultipleGuideLines1Parameters extends ParameterList
  {
    final OpaquePointer engine = new OpaquePointer();
    final OpaquePointer target = new OpaquePointer();
    /**
     * Filled from a Java int that has already been checked to be above 1, so the value passed on
     * is always positive.
     */
    final UInt32 count = new UInt32();
    final Float32 firstBaseline = new Float32();
    /**
     * The spacing between consecutive baselines; it must be positive, and the two- and
     * three-offset variants also bound the other offsets by it.
     */
    final Float32 gap = new Float32();

    public SetMultipleGuideLines1Parameters()
    {
    }
  }

  // ----------------------------------------------------------------------------------------------
  
  private static final class SetMultipleGuideLines2Parameters extends ParameterList
  {
    final OpaquePointer engine = new OpaquePointer();
    final OpaquePointer target = new OpaquePointer();
    final UInt32 count = new UInt32();
    final Float32 firstBaseline = new Float32();
    final Float32 gap = new Float32();
    final Float32 toMidline = new Float32();

    public SetMultipleGuideLines2Parameters()
    {
    }
  }

  // ----------------------------------------------------------------------------------------------
  
  private static final class SetMultipleGuideLines3Parameters extends ParameterList
  {
    final OpaquePointer engine = new OpaquePointer();
    final OpaquePointer target = new OpaquePointer();
    final UInt32 count = new UInt32();
    final Float32 firstBaseline = new Float32();
    final Float32 gap = new Float32();
    final Float32 toMidline = new Float32();
    final Float32 toAscender = new Float32();
    final Float32 toDescender = new Float32();

    public SetMultipleGuideLines3Parameters()
    {
    }
  }

  // ----------------------------------------------------------------------------------------------
  
  private static final class AddStrokeParameters extends ParameterList
  {
    final OpaquePointer engine = new OpaquePointer();
    final OpaquePointer target = new OpaquePointer();
    /**
     * Points at the x value of the first point inside the interleaved buffer built by addStroke,
     * not at a separate x array.
     */
    final Pointer x = new Pointer();
    /**
     * Eight bytes per point, the distance from one point's x to the next point's x across an
     * interleaved x,y pair.
     */
    final UInt32 xByteStride = new UInt32();
    /**
     * Points at element 1 of the same buffer, so x and y share one allocation and move forward by
     * the same stride.
     */
    final Pointer y = new Pointer();
    final UInt32 yByteStride = new UInt32();
    /**
     * The number of points, which is half the length of the interleaved buffer.
     */
    final UInt32 pointCount = new UInt32();
        
    public AddStrokeParameters()
    {
    }
  }

  // ----------------------------------------------------------------------------------------------
  
  /*
   * VO_IFloatUnstructuredInput Interface Functions
   */

  public final void setCoordinateResolution(EngineObject target, float resolution) throws NullPointerException, IllegalStateException, InvalidOperationException, IllegalArgumentException
  {
    // Checks target first, so a null target is reported before any argument and before getEngine
    // is called on it.
    if (target == null)
      throw new NullPointerException("invalid target: null is not allowed");

    // NaN is tested on its own because every comparison with NaN is false, so a NaN resolution
    // would otherwise slip through the check for values of zero or less.
    if (Float.isNaN(resolution))
      throw new IllegalArgumentException("invalid resolution: NaN is not allowed");

    // Positive infinity would pass the greater-than-zero test below, so it is rejected here first.
    if (Float.isInfinite(resolution))
      throw new IllegalArgumentException("invalid resolution: infinitely large magnitude is not allowed");

    // Zero and negative values are refused; for example 0.0f and -1.0f both throw, while 0.5f goes
    // on to the native call.
    if (resolution <= 0.0f)
      throw new IllegalArgumentException("invalid resolution: must be > 0");

    // The engine reference comes from the target's own engine, so the target and the native call
    // always use the same engine.
    final long engine = target.getEngine().getNativeReference();
    final long targetReference = target.getNativeReference();
    // The interface is looked up again on every call rather than cached, because each call may
    // pass a different target.
    final long interface_ = Library.getInterface(engine, targetReference, IFACE);

    // A fresh parameter list is built for each call, so concurrent calls on one invoker do not
    // share argument storage.
    final SetCoordinateResolutionParameters parameterList = new SetCoordinateResolutionParameters();
    parameterList.engine.set(engine);
    parameterList.target.set(targetReference);
    parameterList.resolution.set(resolution);

    // The function is called by its index in the interface; a false result means the native side
    // refused the values.
    if (!Library.invokeBooleanInterfaceFunction(engine, interface_, SET_COORDINATE_RESOLUTION, parameterList))
    {
      // Any result of getError is discarded; the method returns normally unless that call throws.
      Library.getError(engine);
    }
  }

  // ----------------------------------------------------------------------------------------------
  
  public final void setGuideBox(EngineObject target, float x, float y, float width, float height) throws NullPointerException, IllegalStateException, InvalidOperationException, IllegalArgumentException
  {
    if (target == null)
      throw new NullPointerException("invalid target: null is not allowed");

    // Each coordinate is checked for NaN before infinity, and the sizes are also checked for sign,
    // in the order x, y, width, height; the first failing value decides which message is thrown.
    if (Float.isNaN(x))
      throw new IllegalArgumentException("invalid x: NaN is not allowed");

    if (Float.isInfinite(x))
      throw new IllegalArgumentException("invalid x: infinitely large magnitude is not allowed");

    if (Float.isNaN(y))
      throw new IllegalArgumentException("invalid y: NaN is not allowed");

    if (Float.isInfinite(y))
      throw new IllegalArgumentException("invalid y: infinitely large magnitude is not allowed");

    if (Float.isNaN(width))
      throw new IllegalArgumentException("invalid width: NaN is not allowed");

    if (Float.isInfinite(width))
      throw new IllegalArgumentException("invalid width: infinitely large magnitude is not allowed");

    // A width of 0.0f is rejected as well as negatives, so the box always has some extent; the
    // same holds for height below.
    if (width <= 0.0f)
      throw new IllegalArgumentException("invalid width: must be > 0");

    if (Float.isNaN(height))
      throw new IllegalArgumentException("invalid height: NaN is not allowed");

    if (Float.isInfinite(height))
      throw new IllegalArgumentException("invalid height: infinitely large magnitude is not allowed");

    if (height <= 0.0f)
      throw new IllegalArgumentException("invalid height: must be > 0");

    final long engine = target.getEngine().getNativeReference();
    final long targetReference = target.getNativeReference();
    final long interface_ = Library.getInterface(engine, targetReference, IFACE);

    final SetGuideBoxParameters parameterList = new SetGuideBoxParameters();
    parameterList.engine.set(engine);
    parameterList.target.set(targetReference);
    parameterList.x.set(x);
    parameterList.y.set(y);
    parameterList.width.set(width);
    parameterList.height.set(height);

    // Uses the same boolean-result and getError pattern as setCoordinateResolution.
    if (!Library.invokeBooleanInterfaceFunction(engine, interface_, SET_GUIDE_BOX, parameterList))
    {
      Library.getError(engine);
    }
  }

  // ----------------------------------------------------------------------------------------------
  
  public final void setGuideLines(EngineObject target, float baseline) throws NullPointerException, IllegalStateException, IllegalArgumentException
  {
    if (target == null)
      throw new NullPointerException("invalid target: null is not allowed");

    // Only NaN and infinity are refused; a baseline of zero or below is accepted.
    if (Float.isNaN(baseline))
      throw new IllegalArgumentException("invalid baseline: NaN is not allowed");

    if (Float.isInfinite(baseline))
      throw new IllegalArgumentException("invalid baseline: infinitely large magnitude is not allowed");

    final long engine = target.getEngine().getNativeReference();
    final long targetReference = target.getNativeReference();
    final long interface_ = Library.getInterface(engine, targetReference, IFACE);

    final SetGuideLines1Parameters parameterList = new SetGuideLines1Parameters();
    parameterList.engine.set(engine);
    parameterList.target.set(targetReference);
    parameterList.baseline.set(baseline);

    // Index SET_GUIDE_LINES_1 selects the one-value variant; each overload of setGuideLines must
    // use the index that matches its own parameter list.
    if (!Library.invokeBooleanInterfaceFunction(engine, interface_, SET_GUIDE_LINES_1, parameterList))
    {
      Library.getError(engine);
    }
  }

  // ----------------------------------------------------------------------------------------------
  
  public final void setGuideLines(EngineObject target, float baseline, float toMidline) throws NullPointerException, IllegalStateException, IllegalArgumentException
  {
    if (target == null)
      throw new NullPointerException("invalid target: null is not allowed");

    if (Float.isNaN(baseline))
      throw new IllegalArgumentException("invalid baseline: NaN is not allowed");

    if (Float.isInfinite(baseline))
      throw new IllegalArgumentException("invalid baseline: infinitely large magnitude is not allowed");

    if (Float.isNaN(toMidline))
      throw new IllegalArgumentException("invalid toMidline: NaN is not allowed");

    if (Float.isInfinite(toMidline))
      throw new IllegalArgumentException("invalid toMidline: infinitely large magnitude is not allowed");

    // The midline offset must be positive, whereas the baseline it is measured from may take any
    // finite value.
    if (toMidline <= 0.0f)
      throw new IllegalArgumentException("invalid toMidline: must be > 0");

    final long engine = target.getEngine().getNativeReference();
    final long targetReference = target.getNativeReference();
    final long interface_ = Library.getInterface(engine, targetReference, IFACE);

    final SetGuideLines2Parameters parameterList = new SetGuideLines2Parameters();
    parameterList.engine.set(engine);
    parameterList.target.set(targetReference);
    parameterList.baseline.set(baseline);
    parameterList.toMidline.set(toMidline);

    if (!Library.invokeBooleanInterfaceFunction(engine, interface_, SET_GUIDE_LINES_2, parameterList))
    {
      Library.getError(engine);
    }
  }

  // ----------------------------------------------------------------------------------------------
  
  public final void setGuideLines(EngineObject target, float baseline, float toMidline, float toAscender, float toDescender) throws NullPointerException, IllegalStateException, IllegalArgumentException
  {
    if (target == null)
      throw new NullPointerException("invalid target: null is not allowed");

    if (Float.isNaN(baseline))
      throw new IllegalArgumentException("invalid baseline: NaN is not allowed");

    if (Float.isInfinite(baseline))
      throw new IllegalArgumentException("invalid baseline: infinitely large magnitude is not allowed");

    if (Float.isNaN(toMidline))
      throw new IllegalArgumentException("invalid toMidline: NaN is not allowed");

    if (Float.isInfinite(toMidline))
      throw new IllegalArgumentException("invalid toMidline: infinitely large magnitude is not allowed");

    if (toMidline <= 0.0f)
      throw new IllegalArgumentException("invalid toMidline: must be > 0");

    if (Float.isNaN(toAscender))
      throw new IllegalArgumentException("invalid toAscender: NaN is not allowed");

    if (Float.isInfinite(toAscender))
      throw new IllegalArgumentException("invalid toAscender: infinitely large magnitude is not allowed");

    if (toAscender <= 0.0f)
      throw new IllegalArgumentException("invalid toAscender: must be > 0");

    // The ascender offset must lie strictly beyond the midline offset; with toMidline 3.0f, a
    // toAscender of 3.0f throws and 4.0f passes.
    if (toAscender <= toMidline)
      throw new IllegalArgumentException("invalid toAscender: must be > toMidline");

    if (Float.isNaN(toDescender))
      throw new IllegalArgumentException("invalid toDescender: NaN is not allowed");

    if (Float.isInfinite(toDescender))
      throw new IllegalArgumentException("invalid toDescender: infinitely large magnitude is not allowed");

    // toDescender is checked only for sign here; unlike the multiple-lines variant, nothing ties
    // it to the other offsets.
    if (toDescender <= 0.0f)
      throw new IllegalArgumentException("invalid toDescender: must be > 0");

    final long engine = target.getEngine().getNativeReference();
    final long targetReference = target.getNativeReference();
    final long interface_ = Library.getInterface(engine, targetReference, IFACE);

    final SetGuideLines3Parameters parameterList = new SetGuideLines3Parameters();
    parameterList.engine.set(engine);
    parameterList.target.set(targetReference);
    parameterList.baseline.set(baseline);
    parameterList.toMidline.set(toMidline);
    parameterList.toAscender.set(toAscender);
    parameterList.toDescender.set(toDescender);

    if (!Library.invokeBooleanInterfaceFunction(engine, interface_, SET_GUIDE_LINES_3, parameterList))
    {
      Library.getError(engine);
    }
  }

  // ----------------------------------------------------------------------------------------------
  
  public final void setMultipleGuideLines(EngineObject target, int count, float firstBaseline, float gap) throws IllegalStateException, IllegalArgumentException
  {
    if (target == null)
      throw new NullPointerException("invalid target: null is not allowed");

    // At least two lines are required; a count of 1, 0 or any negative number throws, so the value
    // set below is never zero.
    if (count <= 1)
      throw new IllegalArgumentException("invalid count: must be > 1");

    if (Float.isNaN(firstBaseline))
      throw new IllegalArgumentException("invalid firstBaseline: NaN is not allowed");

    if (Float.isInfinite(firstBaseline))
      throw new IllegalArgumentException("invalid firstBaseline: infinitely large magnitude is not allowed");

    if (Float.isNaN(gap))
      throw new IllegalArgumentException("invalid gap: NaN is not allowed");

    if (Float.isInfinite(gap))
      throw new IllegalArgumentException("invalid gap: infinitely large magnitude is not allowed");
    
    // A gap of zero would place every baseline at the same position, so it is refused together
    // with negative gaps.
    if (gap <= 0.0f)
      throw new IllegalArgumentException("invalid gap: must be > 0");

    final long engine = target.getEngine().getNativeReference();
    final long targetReference = target.getNativeReference();
    final long interface_ = Library.getInterface(engine, targetReference, IFACE);

    final SetMultipleGuideLines1Parameters parameterList = new SetMultipleGuideLines1Parameters();
    parameterList.engine.set(engine);
    parameterList.target.set(targetReference);
    // The int is copied into the unsigned field only after the count check, so no negative value
    // reaches it.
    parameterList.count.set(count);
    parameterList.firstBaseline.set(firstBaseline);
    parameterList.gap.set(gap);

    if (!Library.invokeBooleanInterfaceFunction(engine, interface_, SET_MULTIPLE_GUIDE_LINES_1, parameterList))
    {
      Library.getError(engine);
    }
  }

  // ----------------------------------------------------------------------------------------------
  
  public final void setMultipleGuideLines(EngineObject target, int count, float firstBaseline, float gap, float toMidline) throws NullPointerException, IllegalStateException, IllegalArgumentException
  {
    if (target == null)
      throw new NullPointerException("invalid target: null is not allowed");

    if (count <= 1)
      throw new IllegalArgumentException("invalid count: must be > 1");

    if (Float.isNaN(firstBaseline))
      throw new IllegalArgumentException("invalid firstBaseline: NaN is not allowed");

    if (Float.isInfinite(firstBaseline))
      throw new IllegalArgumentException("invalid firstBaseline: infinitely large magnitude is not allowed");

    if (Float.isNaN(gap))
      throw new IllegalArgumentException("invalid gap: NaN is not allowed");

    if (Float.isInfinite(gap))
      throw new IllegalArgumentException("invalid gap: infinitely large magnitude is not allowed");
    
    if (gap <= 0.0f)
      throw new IllegalArgumentException("invalid gap: must be > 0");

    if (Float.isNaN(toMidline))
      throw new IllegalArgumentException("invalid toMidline: NaN is not allowed");

    if (Float.isInfinite(toMidline))
      throw new IllegalArgumentException("invalid toMidline: infinitely large magnitude is not allowed");

    if (toMidline <= 0.0f)
      throw new IllegalArgumentException("invalid toMidline: must be > 0");

    // The midline must fall inside one gap; with gap 10.0f, a toMidline of 10.0f throws and 9.5f
    // passes.
    if (toMidline >= gap)
      throw new IllegalArgumentException("invalid toMidline: must be < gap");

    final long engine = target.getEngine().getNativeReference();
    final long targetReference = target.getNativeReference();
    final long interface_ = Library.getInterface(engine, targetReference, IFACE);

    final SetMultipleGuideLines2Parameters parameterList = new SetMultipleGuideLines2Parameters();
    parameterList.engine.set(engine);
    parameterList.target.set(targetReference);
    parameterList.count.set(count);
    parameterList.firstBaseline.set(firstBaseline);
    parameterList.gap.set(gap);
    parameterList.toMidline.set(toMidline);

    if (!Library.invokeBooleanInterfaceFunction(engine, interface_, SET_MULTIPLE_GUIDE_LINES_2, parameterList))
    {
      Library.getError(engine);
    }
  }

  // ----------------------------------------------------------------------------------------------
  
  public final void setMultipleGuideLines(EngineObject target, int count, float firstBaseline, float gap, float toMidline, float toAscender, float toDescender) throws NullPointerException, IllegalStateException, IllegalArgumentException
  {
    if (target == null)
      throw new NullPointerException("invalid target: null is not allowed");

    if (count <= 1)
      throw new IllegalArgumentException("invalid count: must be > 1");

    if (Float.isNaN(firstBaseline))
      throw new IllegalArgumentException("invalid firstBaseline: NaN is not allowed");

    if (Float.isInfinite(firstBaseline))
      throw new IllegalArgumentException("invalid firstBaseline: infinitely large magnitude is not allowed");

    if (Float.isNaN(gap))
      throw new IllegalArgumentException("invalid gap: NaN is not allowed");

    if (Float.isInfinite(gap))
      throw new IllegalArgumentException("invalid gap: infinitely large magnitude is not allowed");
    
    if (gap <= 0.0f)
      throw new IllegalArgumentException("invalid gap: must be > 0");

    if (Float.isNaN(toMidline))
      throw new IllegalArgumentException("invalid toMidline: NaN is not allowed");

    if (Float.isInfinite(toMidline))
      throw new IllegalArgumentException("invalid toMidline: infinitely large magnitude is not allowed");

    if (toMidline <= 0.0f)
      throw new IllegalArgumentException("invalid toMidline: must be > 0");

    if (toMidline >= gap)
      throw new IllegalArgumentException("invalid toMidline: must be < gap");

    if (Float.isNaN(toAscender))
      throw new IllegalArgumentException("invalid toAscender: NaN is not allowed");

    if (Float.isInfinite(toAscender))
      throw new IllegalArgumentException("invalid toAscender: infinitely large magnitude is not allowed");

    if (toAscender <= 0.0f)
      throw new IllegalArgumentException("invalid toAscender: must be > 0");

    // Same rule as the single-line form: with toMidline 3.0f, toAscender must be above 3.0f.
    if (toAscender <= toMidline)
      throw new IllegalArgumentException("invalid toAscender: must be > toMidline");

    if (Float.isNaN(toDescender))
      throw new IllegalArgumentException("invalid toDescender: NaN is not allowed");

    if (Float.isInfinite(toDescender))
      throw new IllegalArgumentException("invalid toDescender: infinitely large magnitude is not allowed");

    if (toDescender <= 0.0f)
      throw new IllegalArgumentException("invalid toDescender: must be > 0");

    // The descender offset must be smaller than what the gap leaves after the ascender offset;
    // with gap 10.0f and toAscender 6.0f the limit is 4.0f, so toDescender 4.0f throws and 3.5f
    // passes.
    if (toDescender >= (gap - toAscender))
      throw new IllegalArgumentException("invalid gap/toAscender/toDescender combination: gap - toAscender must be > toDescender");

    final long engine = target.getEngine().getNativeReference();
    final long targetReference = target.getNativeReference();
    final long interface_ = Library.getInterface(engine, targetReference, IFACE);

    final SetMultipleGuideLines3Parameters parameterList = new SetMultipleGuideLines3Parameters();
    parameterList.engine.set(engine);
    parameterList.target.set(targetReference);
    parameterList.count.set(count);
    parameterList.firstBaseline.set(firstBaseline);
    parameterList.gap.set(gap);
    parameterList.toMidline.set(toMidline);
    parameterList.toAscender.set(toAscender);
    parameterList.toDescender.set(toDescender);

    // Unlike the single-line variant, this call receives the count and gap as well, in the order
    // declared in SetMultipleGuideLines3Parameters.
    if (!Library.invokeBooleanInterfaceFunction(engine, interface_, SET_MULTIPLE_GUIDE_LINES_3, parameterList))
    {
      Library.getError(engine);
    }
  }

  // ----------------------------------------------------------------------------------------------
  
  public void addStroke(EngineObject target, IFloatStroke stroke) throws IllegalStateException, InvalidOperationException, NullPointerException
  {
    if (target == null)
      throw new NullPointerException("invalid target: null is not allowed");

    // The stroke is checked only for null; its point count is read through getPointCount below and
    // is not validated here.
    if (stroke == null)
      throw new NullPointerException("invalid stroke: null is not allowed");

    final long engine = target.getEngine().getNativeReference();
    final long targetReference = target.getNativeReference();
    final long interface_ = Library.getInterface(engine, targetReference, IFACE);

    final AddStrokeParameters parameterList = new AddStrokeParameters();
    
    int strokePointCount = stroke.getPointCount();
    // One slot per coordinate: a stroke of 3 points gets 6 slots.
    Float32[] coordinates = Float32.newArray(2 * strokePointCount);
    int j = 0;
    // Interleaves the points so that slot 2i holds x and slot 2i+1 holds y; for points (1,2) and
    // (3,4) the buffer becomes 1,2,3,4.
    for(int i = 0; i < strokePointCount; i++)
    {
      coordinates[j++].set(stroke.getX(i));
      coordinates[j++].set(stroke.getY(i));
    }
    
    parameterList.engine.set(engine);
    parameterList.target.set(targetReference);
    // The x pointer starts at element 0 and the y pointer at element 1, so stepping 8 bytes per
    // point reaches x and y of the next pair.
    parameterList.x.set(coordinates[0]);
    parameterList.xByteStride.set(8);
    parameterList.y.set(coordinates[1]);
    parameterList.yByteStride.set(8);
    // The native side reads this many points from each pointer, stepping by the strides above.
    parameterList.pointCount.set(strokePointCount);
    
    if (!Library.invokeBooleanInterfaceFunction(engine, interface_, ADD_STROKE, parameterList))
    {
      Library.getError(engine);
    }
  }
  
  // ----------------------------------------------------------------------------------------------
  
  public final void addStroke(EngineObject target, float[] x, float[] y) throws IllegalStateException, InvalidOperationException, NullPointerException, IllegalArgumentException
  {
    if (target == null)
      throw new NullPointerException("invalid target: null is not allowed");

    if (x == null)
      throw new NullPointerException("invalid x coordinate array: null is not allowed");

    if (y == null)
      throw new NullPointerException("invalid y coordinate array: null is not allowed");

    // The two arrays are paired index by index, so unequal lengths are rejected rather than
    // truncated to the shorter one.
    if (x.length != y.length)
      throw new IllegalArgumentException("invalid x and y coordinate arrays: must have the same length");

    final long engine = target.getEngine().getNativeReference();
    final long targetReference = target.getNativeReference();
    final long interface_ = Library.getInterface(engine, targetReference, IFACE);

    final AddStrokeParameters parameterList = new AddStrokeParameters();
    
    // The whole of both arrays is used; the offset and stride overloads below cover partial
    // arrays.
    int strokePointCount = x.length;
    Float32[] coordinates = Float32.newArray(2 * strokePointCount);
    int j = 0;
    for(int i = 0; i < strokePointCount; i++)
    {
      coordinates[j++].set(x[i]);
      coordinates[j++].set(y[i]);
    }
    parameterList.engine.set(engine);
    parameterList.target.set(targetReference);
    parameterList.x.set(coordinates[0]);
    parameterList.xByteStride.set(8);
    parameterList.y.set(coordinates[1]);
    parameterList.yByteStride.set(8);
    parameterList.pointCount.set(strokePointCount);        
    
    if (!Library.invokeBooleanInterfaceFunction(engine, interface_, ADD_STROKE, parameterList))
    {
      Library.getError(engine);
    }
  }

  // ----------------------------------------------------------------------------------------------
  
  public final void addStroke(EngineObject target, float[] x, int xOffset, float[] y, int yOffset, int count) throws IllegalStateException, InvalidOperationException, NullPointerException, IllegalArgumentException
  {
    if (target == null)
      throw new NullPointerException("invalid target: null is not allowed");

    if (x == null)
      throw new NullPointerException("invalid x coordinate array: null is not allowed");

    if (y == null)
      throw new NullPointerException("invalid y coordinate array: null is not allowed");

    // Requires at least one point; a count of zero or below throws.
    if (count <= 0)
      throw new IllegalArgumentException("invalid count: must be >= 0");

    if (x.length < count)
      throw new IllegalArgumentException("invalid x: not enough elements");

    if (y.length < count)
      throw new IllegalArgumentException("invalid y: not enough elements");

    // The offset must index a real element; for example, with x.length 5, offsets 0 to 4 are
    // allowed.
    if (xOffset < 0 || xOffset >= x.length)
      throw new IllegalArgumentException("invalid xOffset: out of range");

    if (yOffset < 0 || yOffset >= y.length)
      throw new IllegalArgumentException("invalid yOffset: out of range");
    
    // The run from the offset must fit in the array; with x.length 5 and xOffset 2, count 3 reads
    // indices 2 to 4 and passes, while count 4 would need index 5 and throws.
    if (xOffset + count > x.length || yOffset + count > y.length)
      throw new IllegalArgumentException("invalid count: out of range");
    
    final long engine = target.getEngine().getNativeReference();
    final long targetReference = target.getNativeReference();
    final long interface_ = Library.getInterface(engine, targetReference, IFACE);

    final AddStrokeParameters parameterList = new AddStrokeParameters();
    
    int strokePointCount = count;
    Float32[] coordinates = Float32.newArray(2 * strokePointCount);
    int j = 0;
    for(int i = 0; i < strokePointCount; i++)
    {
      // The offsets shift the read position only; the interleaved buffer is still filled from slot
      // 0.
      coordinates[j++].set(x[i + xOffset]);
      coordinates[j++].set(y[i + yOffset]);
    }
    parameterList.engine.set(engine);
    parameterList.target.set(targetReference);
    parameterList.x.set(coordinates[0]);
    parameterList.xByteStride.set(8);
    parameterList.y.set(coordinates[1]);
    parameterList.yByteStride.set(8);
    parameterList.pointCount.set(strokePointCount);        
    
    if (!Library.invokeBooleanInterfaceFunction(engine, interface_, ADD_STROKE, parameterList))
    {
      Library.getError(engine);
    }
  }

  // ----------------------------------------------------------------------------------------------
  
  public final void addStroke(EngineObject target, float[] x, int xOffset, int xStride, float[] y, int yOffset, int yStride, int count) throws IllegalStateException, InvalidOperationException, NullPointerException, IllegalArgumentException
  {
    if (target == null)
      throw new NullPointerException("invalid target: null is not allowed");

    if (x == null)
      throw new NullPointerException("invalid x coordinate array: null is not allowed");

    if (y == null)
      throw new NullPointerException("invalid y coordinate array: null is not allowed");

    // Requires at least one point, as in the offset overload.
    if (count <= 0)
      throw new IllegalArgumentException("invalid count: must be >= 0");

    if (x.length < count)
      throw new IllegalArgumentException("invalid x: not enough elements");

    if (y.length < count)
      throw new IllegalArgumentException("invalid y: not enough elements");

    if (xOffset < 0 || xOffset >= x.length)
      throw new IllegalArgumentException("invalid xOffset: out of range");

    // A stride below 1 would read the same element again or move backwards, so it is refused.
    if (xStride < 1)
      throw new IllegalArgumentException("invalid xStride: out of range");

    // Checks that the last index read, xOffset plus (count - 1) times xStride, stays inside the
    // array; with x.length 10, xOffset 1 and xStride 3, count 3 ends at index 7 and passes, while
    // count 4 ends at index 10 and throws.
    if ((count - 1) * xStride + xOffset >= x.length)
      throw new IllegalArgumentException("invalid xOffset, xStride and count combination: out of range");
    
    if (yOffset < 0 || yOffset >= y.length)
      throw new IllegalArgumentException("invalid yOffset: out of range");
    
    if (yStride < 1)
      throw new IllegalArgumentException("invalid yStride: out of range");
    
    // Same bound for y, checked separately because y may have its own offset, stride and length.
    if ((count - 1) * yStride + yOffset >= y.length)
      throw new IllegalArgumentException("invalid yOffset, yStride and count combination: out of range");
    
    final long engine = target.getEngine().getNativeReference();
    final long targetReference = target.getNativeReference();
    final long interface_ = Library.getInterface(engine, targetReference, IFACE);

    final AddStrokeParameters parameterList = new AddStrokeParameters();
    
    Float32[] coordinates = Float32.newArray(2 * count);
    // j walks the interleaved buffer while k and l walk the source arrays by their own strides,
    // starting at the offsets.
    int j = 0, k = xOffset, l = yOffset;
    for(int i = 0; i < count; i++)
    {
      coordinates[j++].set(x[k]);
      coordinates[j++].set(y[l]);
      // The source strides count array elements, not bytes; the native byte stride stays 8 because
      // the buffer is always densely interleaved.
      k += xStride;
      l += yStride;
    }
    parameterList.engine.set(engine);
    parameterList.target.set(targetReference);
    parameterList.x.set(coordinates[0]);
    parameterList.xByteStride.set(8);
    parameterList.y.set(coordinates[1]);
    parameterList.yByteStride.set(8);
    // count is passed straight through, since every point it covers has already been proved to lie
    // inside both arrays.
    parameterList.pointCount.set(count);        
    
    if (!Library.invokeBooleanInterfaceFunction(engine, interface_, ADD_STROKE, parameterList))
    {
      Library.getError(engine);
    }
  }
}
