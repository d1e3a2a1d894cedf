/*
 * Drives the native ink transmitter interface of an engine object. emit passes a receiver input
 * object to the target, and the other methods read stroke and point counts and the X or Y values
 * of a run of points. Every method does null checks, gets the handles, fetches the interface by
 * IFACE and invokes one function by index. A -1 or false result goes to Library.getError. The X
 * and Y getters differ only in the function index they hand to the shared getValuesAsFloat.
 */
package com.zensatro.myscript.internal.engine;

import com.zensatro.myscript.engine.EngineObject;
import com.zensatro.myscript.engine.IInput;

public final class IInkTransmitterInvoker {

  private final static int IFACE = VO_ENGINE_I.VO_IInkTransmitter.getValue();

  /**
   * Function indices within the ink transmitter interface; the X and Y indices reach the native
   * call only through getValuesAsFloat.
   */
  private final static int EMIT = 0;
  private final static int GET_STROKE_COUNT = 1;
  private final static int GET_POINT_COUNT = 2;
  private final static int GET_X_VALUES_AS_FLOAT = 3;
  private final static int GET_Y_VALUES_AS_FLOAT = 4;

  /**
   * @see com.zensatro.myscript.engine.IInkTransmitter#emit(IInput)
   */
  public final void emit(EngineObject target, IInput receiver) {
    // Check parameters
    if (target == null) {
      throw new NullPointerException("invalid target: null is not allowed");
    }

    // The receiver must be non-null, and it is given to Library.checkEngine together with the
    // target before its handle is read.
    if (receiver == null) {
      throw new NullPointerException("invalid receiver: null is not allowed");
    }

    // Check engine
    Library.checkEngine(target, receiver);

    // Get handles
    final long engineReference = target.getEngine().getNativeReference();
    final long targetReference = target.getNativeReference();
    // The receiver reaches native code only as its handle, in the receiver field of
    // EmitParameters.
    final long receiverReference = receiver.getNativeReference();

    // Get interface
    final long iface = Library.getInterface(engineReference, targetReference, IFACE);

    // Prepare parameters
    final EmitParameters parameters = new EmitParameters();

    parameters.engine.set(engineReference);
    parameters.target.set(targetReference);
    parameters.receiver.set(receiverReference);

    // Call interface
    if (!Library.invokeBooleanInterfaceFunction(engineReference, iface, EMIT, parameters)) {
      Library.getError(engineReference);
    }

    // Return result: Nothing
  }

  /**
   * @see com.zensatro.myscript.engine.IInkTransmitter#getStrokeCount()
   */
  public final int getStrokeCount(EngineObject target) {
    // Check parameters
    if (target == null) {
      throw new NullPointerException("invalid target: null is not allowed");
    }

    // Get handles
    final long engineReference = target.getEngine().getNativeReference();
    final long targetReference = target.getNativeReference();

    // Get interface
    final long iface = Library.getInterface(engineReference, targetReference, IFACE);

    // Prepare parameters
    final GetStrokeCountParameters parameters = new GetStrokeCountParameters();

    parameters.engine.set(engineReference);
    parameters.target.set(targetReference);

    // Call interface
    final int result = Library.invokeIntInterfaceFunction(engineReference, iface, GET_STROKE_COUNT,
        parameters);

    // Return result
    if (result == -1) {
      // -1 is the failure marker; any other value is returned as the stroke count.
      Library.getError(engineReference);
    }

    return result;
  }

  /**
   * @see com.zensatro.myscript.engine.IInkTransmitter#getPointCount(int)
   */
  public final int getPointCount(EngineObject target, int strokeIndex) {
    // Check parameters
    if (target == null) {
      throw new NullPointerException("invalid target: null is not allowed");
    }

    // Get handles
    final long engineReference = target.getEngine().getNativeReference();
    final long targetReference = target.getNativeReference();

    // Get interface
    final long iface = Library.getInterface(engineReference, targetReference, IFACE);

    // Prepare parameters
    final GetPointCountParameters parameters = new GetPointCountParameters();

    parameters.engine.set(engineReference);
    parameters.target.set(targetReference);
    // strokeIndex is passed through without a bounds check on the Java side.
    parameters.strokeIndex.set(strokeIndex);

    // Call interface
    final int result = Library.invokeIntInterfaceFunction(engineReference, iface, GET_POINT_COUNT,
        parameters);

    // Return result
    if (result == -1) {
      Library.getError(engineReference);
    }

    return result;
  }

  /**
   * Shared reader for X and Y values. function picks the coordinate, and firstPoint and pointCount
   * select a run of points within the stroke.
   */
  private final float[] getValuesAsFloat(int function, EngineObject target, int strokeIndex,
      int firstPoint, int pointCount) {
    // Check parameters
    if (target == null) {
      throw new NullPointerException("invalid target: null is not allowed");
    }

    // Get handles
    final long engineReference = target.getEngine().getNativeReference();
    final long targetReference = target.getNativeReference();

    // Get interface
    final long iface = Library.getInterface(engineReference, targetReference, IFACE);

    // Prepare parameters
    final GetValuesParameters parameters = new GetValuesParameters();

    parameters.engine.set(engineReference);
    parameters.target.set(targetReference);
    parameters.strokeIndex.set(strokeIndex);
    parameters.valueOffset.set(firstPoint);
    parameters.valueCount.set(pointCount);

    // A zero count returns an empty array before any native call, although the parameter list has
    // already been filled.
    if (pointCount == 0) {
      return new float[0];
    }
    // One Float32 slot per requested point. Stroke 2 with firstPoint 5 and pointCount 3 allocates
    // three slots, which are read back after the call as the values of points 5, 6 and 7.
    final Float32[] values = Float32.newArray(pointCount);
    // Native code receives only the address of the first element, so the array allocated above
    // must hold pointCount elements.
    parameters.values.set(values[0]);

    // Call interface
    if (!Library.invokeBooleanInterfaceFunction(engineReference, iface, function, parameters)) {
      Library.getError(engineReference);
    }

    // Return result
    return Float32.toFloatArray(values);
  }

  /**
   * @see com.zensatro.myscript.engine.IInkTransmitter#getXValuesAsFloat(int, int, int)
   */
  public final float[] getXValuesAsFloat(EngineObject target, int strokeIndex, int valueOffset,
      int valueCount) {
    // valueOffset and valueCount become the helper's firstPoint and pointCount.
    return getValuesAsFloat(GET_X_VALUES_AS_FLOAT, target, strokeIndex, valueOffset, valueCount);
  }

  /**
   * @see com.zensatro.myscript.engine.IInkTransmitter#getYValuesAsFloat(int, int, int)
   */
  public final float[] getYValuesAsFloat(EngineObject target, int strokeIndex, int valueOffset,
      int valueCount) {
    return getValuesAsFloat(GET_Y_VALUES_AS_FLOAT, target, strokeIndex, valueOffset, valueCount);
  }

  /*
   * Parameter Lists
   */

  private final static class EmitParameters extends ParameterList {

    public final OpaquePointer engine = new OpaquePointer();
    public final OpaquePointer target = new OpaquePointer();
    public final OpaquePointer receiver = new OpaquePointer();
  }

  private final static class GetStrokeCountParameters extends ParameterList {

    public final OpaquePointer engine = new OpaquePointer();
    public final OpaquePointer target = new OpaquePointer();
  }

  private final static class GetPointCountParameters extends ParameterList {

    public final OpaquePointer engine = new OpaquePointer();
    public final OpaquePointer target = new OpaquePointer();
    public final Int32 strokeIndex = new Int32();
  }

  /**
   * valueOffset and valueCount carry the helper's firstPoint and pointCount, and values points at
   * the first element of the output array.
   */
  private final static class GetValuesParameters extends ParameterList {

    public final OpaquePointer engine = new OpaquePointer();
    public final OpaquePointer target = new OpaquePointer();
    public final Int32 strokeIndex = new Int32();
    public final Int32 valueOffset = new Int32();
    public final Int32 valueCount = new Int32();
    public final Pointer values = new Pointer();
  }
}
