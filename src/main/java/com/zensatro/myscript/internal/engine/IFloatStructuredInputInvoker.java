/*
 * Forwards float-coordinate structured input calls from Java objects to a native engine interface.
 * Each public method first validates its arguments in Java, then reads the engine handle and the
 * target handle and resolves the interface handle for IFACE. It copies the arguments into a
 * freshly built parameter list and invokes the native function chosen by its slot index. The
 * stroke methods first flatten coordinates into one interleaved Float32 buffer; the sources are an
 * IFloatStroke, whole arrays, offset ranges or strided ranges. When the native call returns false,
 * control passes to Library.getError with the engine handle. No instance state exists, so calls
 * share nothing but the static constants.
 */
package com.zensatro.myscript.internal.engine;

import com.zensatro.myscript.engine.EngineObject;
import com.zensatro.myscript.engine.IFloatStroke;
import com.zensatro.myscript.engine.InvalidObjectException;
import com.zensatro.myscript.engine.InvalidOperationException;

/**
 * Supplies float-coordinate versions of the guide, stroke and character calls on top of
 * IStructuredInputInvoker. The class holds no instance fields, so one instance can serve any
 * number of targets.
 */
public final class IFloatStructuredInputInvoker extends IStructuredInputInvoker
{
  public IFloatStructuredInputInvoker()
  {
  }

  /**
   * The interface identifier passed to Library.getInterface on every call. It is read from
   * VO_ENGINE_I once, when the class loads, while the interface handle itself is looked up again
   * on each call.
   */
  private static final int IFACE = VO_ENGINE_I.VO_IFloatStructuredInput.getValue();

// ------------------------------------------------------------------------------------------------

  /*
   * FUNCTIONS
   */

  // ----------------------------------------------------------------------------------------------

  /*
   * Indices of the IStructuredInput functions that need to be overriden.
   */

  private static final int SET_COORDINATE_RESOLUTION               = 5;
  /**
   * Each index is the previous one plus one, so the chain runs from SET_COORDINATE_RESOLUTION 5
   * through SET_GUIDE_BOX 6, SET_GUIDE_LINES_1 7, 2 at 8, 3 at 9, the three
   * SET_MULTIPLE_GUIDE_LINES at 10 to 12, ADD_STROKE 13, ADD_STROKE_2 14 and ADD_CHARACTER 15.
   * Inserting or reordering a line here shifts every later value and sends calls to a different
   * native slot.
   */
  private static final int SET_GUIDE_BOX                           = SET_COORDINATE_RESOLUTION + 1;
  private static final int SET_GUIDE_LINES_1                       = SET_GUIDE_BOX + 1;
  private static final int SET_GUIDE_LINES_2                       = SET_GUIDE_LINES_1 + 1;
  private static final int SET_GUIDE_LINES_3                       = SET_GUIDE_LINES_2 + 1;
  private static final int SET_MULTIPLE_GUIDE_LINES_1              = SET_GUIDE_LINES_3 + 1;
  private static final int SET_MULTIPLE_GUIDE_LINES_2              = SET_MULTIPLE_GUIDE_LINES_1 + 1;
  private static final int SET_MULTIPLE_GUIDE_LINES_3              = SET_MULTIPLE_GUIDE_LINES_2 + 1;
  /**
   * ADD_STROKE (13) is used by the four addStroke overloads that take no stroke order.
   * ADD_STROKE_2 (14) is used by the four that also pass hintStrokeOrder. Both receive the same
   * interleaved point layout.
   */
  private static final int ADD_STROKE                              = SET_MULTIPLE_GUIDE_LINES_3 + 1;
  private static final int ADD_STROKE_2                            = ADD_STROKE + 1;
  private static final int ADD_CHARACTER                           = ADD_STROKE_2 + 1;

  // ----------------------------------------------------------------------------------------------
  
  /*
   * Parameter lists used to access the IFloatStructuredInput native functions.
   */

  private static final class SetCoordinateResolutionParameters extends ParameterList
  {
    /**
     * Every parameter list begins with the engine handle and then the target handle, followed by
     * the call's own arguments. Each method sets every field before invoking the native function.
     */
    final OpaquePointer engine = new OpaquePointer();
    final OpaquePointer target = new OpaquePointer();
    /**
     * Receives a resolution already checked to be finite and strictly greater than zero.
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
     * x and y only have to be finite, while width and height reach this list only when strictly
     * positive.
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
    /**
     * The single baseline may be any finite value, negative or zero included.
     */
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
    final Float32 baseline = new Float32();
    /**
     * toMidline reaches this list only when strictly positive.
     */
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
    /**
     * By the time these are set, toAscender is greater than toMidline, and toDescender is
     * positive.
     */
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
     * The Java int is copied into this unsigned field only after it has been checked to be greater
     * than one, so a negative count never reaches it.
     */
    final UInt32 count = new UInt32();
    /**
     * firstBaseline is any finite value, and gap is strictly positive.
     */
    final Float32 firstBaseline = new Float32();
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
    /**
     * toMidline arrives here strictly between zero and gap.
     */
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
    /**
     * toDescender arrives here smaller than gap minus toAscender.
     */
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
     * x and y point at the first and second elements of one interleaved Float32 buffer. Each byte
     * stride gives the distance from one x (or y) value to the next, and pointCount is the number
     * of coordinate pairs.
     */
    final Pointer x = new Pointer();
    final UInt32 xByteStride = new UInt32();
    final Pointer y = new Pointer();
    final UInt32 yByteStride = new UInt32();
    final UInt32 pointCount = new UInt32();
        
    public AddStrokeParameters()
    {
    }
  }

  // ----------------------------------------------------------------------------------------------
  
  private static final class AddStroke2Parameters extends ParameterList
  {
    final OpaquePointer engine = new OpaquePointer();
    final OpaquePointer target = new OpaquePointer();
    final Pointer x = new Pointer();
    final UInt32 xByteStride = new UInt32();
    final Pointer y = new Pointer();
    final UInt32 yByteStride = new UInt32();
    final UInt32 pointCount = new UInt32();
    /**
     * strokeOrder carries hintStrokeOrder, which callers have already checked is zero or greater.
     */
    final Int32 strokeOrder = new Int32();
        
    public AddStroke2Parameters()
    {
    }
  }

  // ----------------------------------------------------------------------------------------------
  
  private static final class AddCharacterParameters extends ParameterList
  {
    final OpaquePointer engine = new OpaquePointer();
    final OpaquePointer target = new OpaquePointer();
    /**
     * character holds the native reference of the character object, and the four floats give its
     * box.
     */
    final OpaquePointer character = new OpaquePointer();
    final Float32 x = new Float32();
    final Float32 y = new Float32();
    final Float32 width = new Float32();
    final Float32 height = new Float32();
        
    public AddCharacterParameters()
    {
    }
  }

  // ----------------------------------------------------------------------------------------------
  
  /*
   * VO_IFloatStructuredInput Interface Overridden Functions
   */

  public final void setCoordinateResolution(EngineObject target, float resolution) throws NullPointerException, IllegalStateException, InvalidOperationException, IllegalArgumentException
  {
    // Every check in this method runs before any native handle is read, so a rejected argument
    // never reaches the engine.
    if (target == null)
      throw new NullPointerException("invalid target: null is not allowed");

    // NaN needs its own test because NaN <= 0.0f is false, so the range check below would let it
    // through.
    if (Float.isNaN(resolution))
      throw new IllegalArgumentException("invalid resolution: NaN is not allowed");

    // Positive infinity is greater than zero and would pass the range check, so it is rejected
    // here.
    if (Float.isInfinite(resolution))
      throw new IllegalArgumentException("invalid resolution: infinitely large magnitude is not allowed");

    // Zero and negative resolutions are rejected, for example 0.0f or -1.5f.
    if (resolution <= 0.0f)
      throw new IllegalArgumentException("invalid resolution: must be > 0");

    // The engine handle comes from the target's own engine, so the native call always runs against
    // the engine that target reports.
    final long engine = target.getEngine().getNativeReference();
    final long targetReference = target.getNativeReference();
    // The interface handle is resolved again on each call rather than cached. It depends on both
    // the engine and the target, as well as IFACE.
    final long interface_ = Library.getInterface(engine, targetReference, IFACE);

    // A new parameter list is built for every call, so concurrent calls never write into the same
    // argument block.
    final SetCoordinateResolutionParameters parameterList = new SetCoordinateResolutionParameters();
    parameterList.engine.set(engine);
    parameterList.target.set(targetReference);
    parameterList.resolution.set(resolution);

    // Invokes native slot 5 with the filled list. A true result ends the method normally, with
    // nothing returned.
    if (!Library.invokeBooleanInterfaceFunction(engine, interface_, SET_COORDINATE_RESOLUTION, parameterList))
    {
      // The result of getError is not used here; what the caller sees on failure depends on that
      // method.
      Library.getError(engine);
    }
  }

  // ----------------------------------------------------------------------------------------------
  
  public final void setGuideBox(EngineObject target, float x, float y, float width, float height) throws NullPointerException, IllegalStateException, InvalidOperationException, IllegalArgumentException
  {
    // Validation order decides which message a caller sees when several arguments are bad: target
    // first, then x, y, width and height.
    if (target == null)
      throw new NullPointerException("invalid target: null is not allowed");

    // x and y only need to be finite; unlike width and height, they may be zero or negative.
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

    // A zero-width box is rejected here. For example, width 0.0f with height 10.0f fails before
    // height is examined.
    if (width <= 0.0f)
      throw new IllegalArgumentException("invalid width: must be > 0");

    if (Float.isNaN(height))
      throw new IllegalArgumentException("invalid height: NaN is not allowed");

    if (Float.isInfinite(height))
      throw new IllegalArgumentException("invalid height: infinitely large magnitude is not allowed");

    // Height follows the same rule as width: finite and strictly positive.
    if (height <= 0.0f)
      throw new IllegalArgumentException("invalid height: must be > 0");

    // The handles are read only after every argument has passed, in the same order as in the other
    // methods.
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

    // Slot 6 receives the box exactly as given, with no rounding or reordering of the corners.
    if (!Library.invokeBooleanInterfaceFunction(engine, interface_, SET_GUIDE_BOX, parameterList))
    {
      Library.getError(engine);
    }
  }

  // ----------------------------------------------------------------------------------------------
  
  public final void setGuideLines(EngineObject target, float baseline) throws NullPointerException, IllegalStateException, IllegalArgumentException
  {
    // This is the one-line form; it needs nothing but a finite baseline.
    if (target == null)
      throw new NullPointerException("invalid target: null is not allowed");

    // The NaN test comes before the infinity test, though the order does not matter because each
    // rejects a distinct value.
    if (Float.isNaN(baseline))
      throw new IllegalArgumentException("invalid baseline: NaN is not allowed");

    // Any finite baseline is accepted, including negative values.
    if (Float.isInfinite(baseline))
      throw new IllegalArgumentException("invalid baseline: infinitely large magnitude is not allowed");

    final long engine = target.getEngine().getNativeReference();
    final long targetReference = target.getNativeReference();
    final long interface_ = Library.getInterface(engine, targetReference, IFACE);

    final SetGuideLines1Parameters parameterList = new SetGuideLines1Parameters();
    parameterList.engine.set(engine);
    parameterList.target.set(targetReference);
    parameterList.baseline.set(baseline);

    // Invokes slot 7 with only the engine, the target and the baseline.
    if (!Library.invokeBooleanInterfaceFunction(engine, interface_, SET_GUIDE_LINES_1, parameterList))
    {
      Library.getError(engine);
    }
  }

  // ----------------------------------------------------------------------------------------------
  
  public final void setGuideLines(EngineObject target, float baseline, float toMidline) throws NullPointerException, IllegalStateException, IllegalArgumentException
  {
    // This form adds a midline offset to the single baseline.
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

    // toMidline must be strictly positive; 0.0f is rejected even though it is finite.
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

    // Invokes slot 8 with the baseline and the midline offset.
    if (!Library.invokeBooleanInterfaceFunction(engine, interface_, SET_GUIDE_LINES_2, parameterList))
    {
      Library.getError(engine);
    }
  }

  // ----------------------------------------------------------------------------------------------
  
  public final void setGuideLines(EngineObject target, float baseline, float toMidline, float toAscender, float toDescender) throws NullPointerException, IllegalStateException, IllegalArgumentException
  {
    // This form adds ascender and descender offsets, checked after the baseline and the midline
    // offset.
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

    // toAscender must be positive in its own right before it is compared with toMidline.
    if (toAscender <= 0.0f)
      throw new IllegalArgumentException("invalid toAscender: must be > 0");

    // The ascender must lie strictly beyond the midline. For example, toMidline 20 with toAscender
    // 20 is rejected, while toAscender 25 passes.
    if (toAscender <= toMidline)
      throw new IllegalArgumentException("invalid toAscender: must be > toMidline");

    if (Float.isNaN(toDescender))
      throw new IllegalArgumentException("invalid toDescender: NaN is not allowed");

    if (Float.isInfinite(toDescender))
      throw new IllegalArgumentException("invalid toDescender: infinitely large magnitude is not allowed");

    // toDescender only has to be positive here. Unlike the multiple-line form, its size is not
    // compared with the other offsets.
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

    // Invokes slot 9 with all four guide values.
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

    // A count of one or less is rejected, so at least two lines are requested. Zero and negative
    // values never reach the unsigned count field.
    if (count <= 1)
      throw new IllegalArgumentException("invalid count: must be > 1");

    if (Float.isNaN(firstBaseline))
      throw new IllegalArgumentException("invalid firstBaseline: NaN is not allowed");

    // firstBaseline may be any finite value, including negative ones.
    if (Float.isInfinite(firstBaseline))
      throw new IllegalArgumentException("invalid firstBaseline: infinitely large magnitude is not allowed");

    if (Float.isNaN(gap))
      throw new IllegalArgumentException("invalid gap: NaN is not allowed");

    if (Float.isInfinite(gap))
      throw new IllegalArgumentException("invalid gap: infinitely large magnitude is not allowed");
    
    // gap must be strictly positive; a zero gap is rejected.
    if (gap <= 0.0f)
      throw new IllegalArgumentException("invalid gap: must be > 0");

    final long engine = target.getEngine().getNativeReference();
    final long targetReference = target.getNativeReference();
    final long interface_ = Library.getInterface(engine, targetReference, IFACE);

    final SetMultipleGuideLines1Parameters parameterList = new SetMultipleGuideLines1Parameters();
    parameterList.engine.set(engine);
    parameterList.target.set(targetReference);
    // count is stored only after the range check, so the conversion to UInt32 never sees a value
    // below two.
    parameterList.count.set(count);
    parameterList.firstBaseline.set(firstBaseline);
    parameterList.gap.set(gap);

    // Invokes slot 10 with the count, the first baseline and the gap.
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

    // Like the one-offset form, this form needs at least two lines.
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

    // toMidline must be positive before it is compared with gap.
    if (toMidline <= 0.0f)
      throw new IllegalArgumentException("invalid toMidline: must be > 0");

    // The midline offset must be strictly smaller than the gap between baselines. For example, gap
    // 50 with toMidline 50 is rejected, while 49 passes.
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

    // Invokes slot 11, which adds the midline offset to the count, first baseline and gap.
    if (!Library.invokeBooleanInterfaceFunction(engine, interface_, SET_MULTIPLE_GUIDE_LINES_2, parameterList))
    {
      Library.getError(engine);
    }
  }

  // ----------------------------------------------------------------------------------------------
  
  public final void setMultipleGuideLines(EngineObject target, int count, float firstBaseline, float gap, float toMidline, float toAscender, float toDescender) throws NullPointerException, IllegalStateException, IllegalArgumentException
  {
    // This is the fullest multiple-line form. Its checks build on one another: the gap is checked
    // first, then toMidline against gap, toAscender against toMidline, and finally the sum of the
    // ascender and descender against gap.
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

    // As in the two-offset form, toMidline must be below gap.
    if (toMidline >= gap)
      throw new IllegalArgumentException("invalid toMidline: must be < gap");

    if (Float.isNaN(toAscender))
      throw new IllegalArgumentException("invalid toAscender: NaN is not allowed");

    if (Float.isInfinite(toAscender))
      throw new IllegalArgumentException("invalid toAscender: infinitely large magnitude is not allowed");

    if (toAscender <= 0.0f)
      throw new IllegalArgumentException("invalid toAscender: must be > 0");

    // The ascender must exceed the midline. With toMidline 30, a toAscender of 30 is rejected and
    // 31 passes.
    if (toAscender <= toMidline)
      throw new IllegalArgumentException("invalid toAscender: must be > toMidline");

    if (Float.isNaN(toDescender))
      throw new IllegalArgumentException("invalid toDescender: NaN is not allowed");

    if (Float.isInfinite(toDescender))
      throw new IllegalArgumentException("invalid toDescender: infinitely large magnitude is not allowed");

    if (toDescender <= 0.0f)
      throw new IllegalArgumentException("invalid toDescender: must be > 0");

    // The ascender and descender together must fit strictly inside one gap. With gap 100 and
    // toAscender 60, toDescender must be below 40, so 39 passes and 40 is rejected.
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

    // Invokes slot 12 with all six guide values.
    if (!Library.invokeBooleanInterfaceFunction(engine, interface_, SET_MULTIPLE_GUIDE_LINES_3, parameterList))
    {
      Library.getError(engine);
    }
  }

  // ----------------------------------------------------------------------------------------------
  
  public void addStroke(EngineObject target, IFloatStroke stroke) throws IllegalStateException, InvalidOperationException, NullPointerException
  {
    // Both target and stroke are required; the stroke's points are read in Java before the native
    // call.
    if (target == null)
      throw new NullPointerException("invalid target: null is not allowed");

    if (stroke == null)
      throw new NullPointerException("invalid stroke: null is not allowed");

    final long engine = target.getEngine().getNativeReference();
    final long targetReference = target.getNativeReference();
    final long interface_ = Library.getInterface(engine, targetReference, IFACE);

    final AddStrokeParameters parameterList = new AddStrokeParameters();
    
    // The point count is read once, and getX and getY are then called for each index from 0 to
    // that count minus one.
    int strokePointCount = stroke.getPointCount();
    // x and y coordinates are interleaved, hence the byte stride of two floats
    Float32[] coordinates = Float32.newArray(2 * strokePointCount);
    // j moves two elements per point, so point i lands at elements 2i and 2i+1. For example,
    // points (1,2) and (3,4) give the buffer [1,2,3,4].
    int j = 0;
    for(int i = 0; i < strokePointCount; i++)
    {
      coordinates[j++].set(stroke.getX(i));
      coordinates[j++].set(stroke.getY(i));
    }
    
    parameterList.engine.set(engine);
    parameterList.target.set(targetReference);
    // The x pointer starts at element 0 and the y pointer at element 1. With an 8-byte stride, x
    // reads 1 then 3 and y reads 2 then 4 from the same buffer.
    parameterList.x.set(coordinates[0]);
    parameterList.xByteStride.set(8);
    parameterList.y.set(coordinates[1]);
    parameterList.yByteStride.set(8);
    // pointCount is the number of pairs, which is half the buffer length.
    parameterList.pointCount.set(strokePointCount);
    
    // Invokes slot 13; the stroke object itself is not passed, only the copied coordinates.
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

    // One pair is built per index, so the arrays must have equal lengths. An x array of 3 with a y
    // array of 4 is rejected.
    if (x.length != y.length)
      throw new IllegalArgumentException("invalid x and y coordinate arrays: must have the same length");

    final long engine = target.getEngine().getNativeReference();
    final long targetReference = target.getNativeReference();
    final long interface_ = Library.getInterface(engine, targetReference, IFACE);

    final AddStrokeParameters parameterList = new AddStrokeParameters();
    
    // Every element of both arrays is copied, starting at index 0.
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
    // The buffer layout matches the IFloatStroke form, so the native side sees the same
    // interleaved pairs.
    parameterList.x.set(coordinates[0]);
    parameterList.xByteStride.set(8);
    parameterList.y.set(coordinates[1]);
    parameterList.yByteStride.set(8);
    parameterList.pointCount.set(strokePointCount);        
    
    if (!Library.invokeBooleanInterfaceFunction(engine, interface_, ADD_STROKE, parameterList))
    {
      // A failed slot 13 call is handled the same way as in every other method of this class.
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

    // Zero and negative counts are rejected here, so at least one point is always copied.
    if (count <= 0)
      throw new IllegalArgumentException("invalid count: must be >= 0");

    // This is a quick length test; the exact range is enforced by the offset-plus-count check
    // below.
    if (x.length < count)
      throw new IllegalArgumentException("invalid x: not enough elements");

    if (y.length < count)
      throw new IllegalArgumentException("invalid y: not enough elements");

    // Each offset must index an existing element of its own array.
    if (xOffset < 0 || xOffset >= x.length)
      throw new IllegalArgumentException("invalid xOffset: out of range");

    if (yOffset < 0 || yOffset >= y.length)
      throw new IllegalArgumentException("invalid yOffset: out of range");
    
    // The copied range must end inside each array. For example, with length 10 and offset 7, a
    // count of 3 reads indices 7 to 9, while a count of 4 would need index 10 and is rejected.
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
      // Point i reads x[xOffset + i] and y[yOffset + i], so the two ranges may start at different
      // places.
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
    
    // Invokes slot 13 with the packed copy; the source arrays are not handed to the native side.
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

    if (count <= 0)
      throw new IllegalArgumentException("invalid count: must be >= 0");

    if (x.length < count)
      throw new IllegalArgumentException("invalid x: not enough elements");

    if (y.length < count)
      throw new IllegalArgumentException("invalid y: not enough elements");

    if (xOffset < 0 || xOffset >= x.length)
      throw new IllegalArgumentException("invalid xOffset: out of range");

    // Strides below one are rejected, so each point reads a later element than the one before.
    if (xStride < 1)
      throw new IllegalArgumentException("invalid xStride: out of range");

    // The last x index read is xOffset + (count - 1) * xStride, and it must be below x.length.
    // With offset 1, stride 2 and count 3, indices 1, 3 and 5 are read, so the length must be at
    // least 6.
    if ((count - 1) * xStride + xOffset >= x.length)
      throw new IllegalArgumentException("invalid xOffset, xStride and count combination: out of range");
    
    if (yOffset < 0 || yOffset >= y.length)
      throw new IllegalArgumentException("invalid yOffset: out of range");
    
    if (yStride < 1)
      throw new IllegalArgumentException("invalid yStride: out of range");
    
    // The same bound is applied to y with its own offset and stride.
    if ((count - 1) * yStride + yOffset >= y.length)
      throw new IllegalArgumentException("invalid yOffset, yStride and count combination: out of range");
    
    final long engine = target.getEngine().getNativeReference();
    final long targetReference = target.getNativeReference();
    final long interface_ = Library.getInterface(engine, targetReference, IFACE);

    final AddStrokeParameters parameterList = new AddStrokeParameters();
    
    Float32[] coordinates = Float32.newArray(2 * count);
    // k and l walk the source arrays by their strides, while j walks the packed buffer two
    // elements at a time.
    int j = 0, k = xOffset, l = yOffset;
    for(int i = 0; i < count; i++)
    {
      coordinates[j++].set(x[k]);
      coordinates[j++].set(y[l]);
      k += xStride;
      l += yStride;
    }
    parameterList.engine.set(engine);
    parameterList.target.set(targetReference);
    // Whatever the source strides are, the buffer is always packed in pairs, so the native byte
    // strides stay at 8.
    parameterList.x.set(coordinates[0]);
    parameterList.xByteStride.set(8);
    parameterList.y.set(coordinates[1]);
    parameterList.yByteStride.set(8);
    // pointCount is count, the number of points read, not the number of source elements spanned.
    parameterList.pointCount.set(count);        
    
    if (!Library.invokeBooleanInterfaceFunction(engine, interface_, ADD_STROKE, parameterList))
    {
      Library.getError(engine);
    }
  }

  // ----------------------------------------------------------------------------------------------
  
  public final void addStroke(EngineObject target, IFloatStroke stroke, int hintStrokeOrder) throws IllegalStateException, InvalidOperationException, NullPointerException, IllegalArgumentException
  {
    if (target == null)
      throw new NullPointerException("invalid target: null is not allowed");

    if (stroke == null)
      throw new NullPointerException("invalid stroke: null is not allowed");

    // Zero is accepted as a stroke order; only negative values are rejected.
    if (hintStrokeOrder < 0)
      throw new IllegalArgumentException("invalid stroke order: must be positive");

    final long engine = target.getEngine().getNativeReference();
    final long targetReference = target.getNativeReference();
    final long interface_ = Library.getInterface(engine, targetReference, IFACE);

    // This form uses the parameter list with a strokeOrder field, which selects the ADD_STROKE_2
    // path.
    final AddStroke2Parameters parameterList = new AddStroke2Parameters();
    
    int strokePointCount = stroke.getPointCount();
    Float32[] coordinates = Float32.newArray(2 * strokePointCount);
    int j = 0;
    for(int i = 0; i < strokePointCount; i++)
    {
      coordinates[j++].set(stroke.getX(i));
      coordinates[j++].set(stroke.getY(i));
    }
    parameterList.engine.set(engine);
    parameterList.target.set(targetReference);
    parameterList.x.set(coordinates[0]);
    parameterList.xByteStride.set(8);
    parameterList.y.set(coordinates[1]);
    parameterList.yByteStride.set(8);
    parameterList.pointCount.set(strokePointCount);        
    // The order hint is the only value that differs from the plain IFloatStroke form.
    parameterList.strokeOrder.set(hintStrokeOrder);
    
    // Invokes slot 14 rather than 13.
    if (!Library.invokeBooleanInterfaceFunction(engine, interface_, ADD_STROKE_2, parameterList))
    {
      Library.getError(engine);
    }
  }

  // ----------------------------------------------------------------------------------------------
  
  public final void addStroke(EngineObject target, float[] x, float[] y, int hintStrokeOrder) throws IllegalStateException, InvalidOperationException, NullPointerException, IllegalArgumentException
  {
    if (target == null)
      throw new NullPointerException("invalid target: null is not allowed");

    if (x == null)
      throw new NullPointerException("invalid x coordinate array: null is not allowed");

    if (y == null)
      throw new NullPointerException("invalid y coordinate array: null is not allowed");

    // The equal-length rule is the same as in the form without an order hint.
    if (x.length != y.length)
      throw new IllegalArgumentException("invalid x and y coordinate arrays: must have the same length");

    if (hintStrokeOrder < 0)
      throw new IllegalArgumentException("invalid stroke order: must be positive");

    final long engine = target.getEngine().getNativeReference();
    final long targetReference = target.getNativeReference();
    final long interface_ = Library.getInterface(engine, targetReference, IFACE);

    final AddStroke2Parameters parameterList = new AddStroke2Parameters();
    
    // This restates the length check made above; it only runs when assertions are enabled.
    assert x.length == y.length;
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
    // The hint is stored after the points, matching the field order of AddStroke2Parameters.
    parameterList.strokeOrder.set(hintStrokeOrder);
    
    if (!Library.invokeBooleanInterfaceFunction(engine, interface_, ADD_STROKE_2, parameterList))
    {
      Library.getError(engine);
    }
  }

  // ----------------------------------------------------------------------------------------------
  
  public final void addStroke(EngineObject target, float[] x, int xOffset, float[] y, int yOffset, int count, int hintStrokeOrder) throws IllegalStateException, InvalidOperationException, NullPointerException, IllegalArgumentException
  {
    if (target == null)
      throw new NullPointerException("invalid target: null is not allowed");

    if (x == null)
      throw new NullPointerException("invalid x coordinate array: null is not allowed");

    if (y == null)
      throw new NullPointerException("invalid y coordinate array: null is not allowed");

    // Same bounds as the offset form without a hint: count at least 1, and both offsets and ranges
    // inside their arrays.
    if (count <= 0)
      throw new IllegalArgumentException("invalid count: must be >= 0");

    if (x.length < count)
      throw new IllegalArgumentException("invalid x: not enough elements");

    if (y.length < count)
      throw new IllegalArgumentException("invalid y: not enough elements");

    if (xOffset < 0 || xOffset >= x.length)
      throw new IllegalArgumentException("invalid xOffset: out of range");

    if (yOffset < 0 || yOffset >= y.length)
      throw new IllegalArgumentException("invalid yOffset: out of range");
    
    // For example, with y.length 5, yOffset 2 and count 3, indices 2 to 4 are read and the call
    // passes. A count of 4 would reach index 5 and is rejected.
    if (xOffset + count > x.length || yOffset + count > y.length)
      throw new IllegalArgumentException("invalid count: out of range");
    
    // The hint is checked last, after all range checks.
    if (hintStrokeOrder < 0)
      throw new IllegalArgumentException("invalid stroke order: must be positive");

    final long engine = target.getEngine().getNativeReference();
    final long targetReference = target.getNativeReference();
    final long interface_ = Library.getInterface(engine, targetReference, IFACE);

    final AddStroke2Parameters parameterList = new AddStroke2Parameters();
    
    int strokePointCount = count;
    Float32[] coordinates = Float32.newArray(2 * strokePointCount);
    int j = 0;
    for(int i = 0; i < strokePointCount; i++)
    {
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
    parameterList.strokeOrder.set(hintStrokeOrder);
    
    // Invokes slot 14 with the offset-selected points and the hint.
    if (!Library.invokeBooleanInterfaceFunction(engine, interface_, ADD_STROKE_2, parameterList))
    {
      Library.getError(engine);
    }
  }

  // ----------------------------------------------------------------------------------------------
  
  public final void addStroke(EngineObject target, float[] x, int xOffset, int xStride, float[] y, int yOffset, int yStride, int count, int hintStrokeOrder) throws IllegalStateException, InvalidOperationException, NullPointerException, IllegalArgumentException
  {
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

    if (xOffset < 0 || xOffset >= x.length)
      throw new IllegalArgumentException("invalid xOffset: out of range");

    if (xStride < 1)
      throw new IllegalArgumentException("invalid xStride: out of range");

    // Bounds the last strided x index exactly as the strided form without a hint does.
    if ((count - 1) * xStride + xOffset >= x.length)
      throw new IllegalArgumentException("invalid xOffset, xStride and count combination: out of range");
    
    if (yOffset < 0 || yOffset >= y.length)
      throw new IllegalArgumentException("invalid yOffset: out of range");
    
    if (yStride < 1)
      throw new IllegalArgumentException("invalid yStride: out of range");
    
    // Bounds the last strided y index the same way.
    if ((count - 1) * yStride + yOffset >= y.length)
      throw new IllegalArgumentException("invalid yOffset, yStride and count combination: out of range");
    
    // The hint rule is the same as in the other order-aware overloads: negative values are
    // rejected.
    if (hintStrokeOrder < 0)
      throw new IllegalArgumentException("invalid stroke order: must be positive");

    final long engine = target.getEngine().getNativeReference();
    final long targetReference = target.getNativeReference();
    final long interface_ = Library.getInterface(engine, targetReference, IFACE);

    final AddStroke2Parameters parameterList = new AddStroke2Parameters();
    
    int strokePointCount = count;
	// The packed buffer holds 2 * count floats, whatever the span of the source arrays.
	Float32[] coordinates = Float32.newArray(2 * strokePointCount);
    // k and l start at the offsets and advance by their strides once per point.
    int j = 0, k = xOffset, l = yOffset;
    for(int i = 0; i < strokePointCount; i++)
    {
      coordinates[j++].set(x[k]);
      coordinates[j++].set(y[l]);
      k += xStride;
      l += yStride;
    }
    parameterList.engine.set(engine);
    parameterList.target.set(targetReference);
    parameterList.x.set(coordinates[0]);
    parameterList.xByteStride.set(8);
    parameterList.y.set(coordinates[1]);
    parameterList.yByteStride.set(8);
    parameterList.pointCount.set(strokePointCount);        
    parameterList.strokeOrder.set(hintStrokeOrder);
    
    // Invokes slot 14 with the strided points and the hint.
    if (!Library.invokeBooleanInterfaceFunction(engine, interface_, ADD_STROKE_2, parameterList))
    {
      Library.getError(engine);
    }
  }

  // ----------------------------------------------------------------------------------------------
  
  public final void addCharacter(EngineObject target, EngineObject character, float x, float y, float width, float height) throws NullPointerException, InvalidObjectException, IllegalStateException, InvalidOperationException, IllegalArgumentException
  {
    // Both target and character must be non-null; their engines are checked later, after all
    // numeric checks.
    if (target == null)
      throw new NullPointerException("invalid target: null is not allowed");

    if (character == null)
      throw new NullPointerException("invalid character: null is not allowed");

    // x and y only need to be finite, as in setGuideBox.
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

    // an all-zero box is accepted as is
    if (!((x == 0.0f && y == 0.0f && width == 0.0f && height == 0.0f) || width > 0.0f))
      throw new IllegalArgumentException("invalid width: must be > 0");

    // A NaN height makes the all-zero test false, so with a positive width it gets past the width
    // check and is rejected here.
    if (Float.isNaN(height))
      throw new IllegalArgumentException("invalid height: NaN is not allowed");

    if (Float.isInfinite(height))
      throw new IllegalArgumentException("invalid height: infinitely large magnitude is not allowed");

    // With x 5 and height 0, the call is rejected; a box of four zeros passes both this check and
    // the width check.
    if (!((x == 0.0f && y == 0.0f && width == 0.0f && height == 0.0f) || height > 0.0f))
      throw new IllegalArgumentException("invalid height: must be > 0");

    // Library.checkEngine is given both objects after all numeric checks and before any native
    // reference is read.
    Library.checkEngine(target, character);

    final long engine = target.getEngine().getNativeReference();
    final long targetReference = target.getNativeReference();
    // The character's native reference is read directly from the object, with no interface lookup
    // of its own.
    final long characterReference = character.getNativeReference();
    final long interface_ = Library.getInterface(engine, targetReference, IFACE);

    final AddCharacterParameters parameterList = new AddCharacterParameters();
    parameterList.engine.set(engine);
    parameterList.target.set(targetReference);
    parameterList.character.set(characterReference);
    parameterList.x.set(x);
    parameterList.y.set(y);
    parameterList.width.set(width);
    parameterList.height.set(height);

    // Invokes slot 15 with the character reference and the box as given.
    if (!Library.invokeBooleanInterfaceFunction(engine, interface_, ADD_CHARACTER, parameterList))
    {
      Library.getError(engine);
    }
  }
  
//------------------------------------------------------------------------------------------------
}

//------------------------------------------------------------------------------------------------
