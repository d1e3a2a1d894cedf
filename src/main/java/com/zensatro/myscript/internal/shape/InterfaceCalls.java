package com.zensatro.myscript.internal.shape;

import com.zensatro.myscript.engine.Engine;
import com.zensatro.myscript.engine.EngineObject;
import com.zensatro.myscript.internal.engine.EngineObjectFactory;
import com.zensatro.myscript.internal.engine.Library;
import com.zensatro.myscript.internal.engine.ParameterList;
import com.zensatro.myscript.internal.engine.Structure;

/**
 * The call patterns shared by the shape invokers: each looks the interface up on the target, passes
 * the engine and target references (plus one argument) and turns a failure value into the engine's
 * error through Library.getError.
 */
final class InterfaceCalls {

    /**
     * Calls a boolean function passing {@code data}, which the native side reads or fills.
     */
    static void data(EngineObject target, int iface, int function, Structure data) throws NullPointerException, IllegalStateException {
        final DataParameters parameters = new DataParameters();
        // prepare rejects a null target before target.getNativeReference is called below.
        final long engine = prepare(target, parameters.engine, parameters.target);
        parameters.data.set(data);
        // The interface is looked up on every call; a false result goes to Library.getError.
        if (!Library.invokeBooleanInterfaceFunction(engine, Library.getInterface(engine, target.getNativeReference(), iface), function, parameters))
            Library.getError(engine);
    }

    /**
     * Calls an int function; -1 signals a failure.
     */
    static int count(EngineObject target, int iface, int function) throws NullPointerException, IllegalStateException {
        final Parameters parameters = new Parameters();
        final long engine = prepare(target, parameters.engine, parameters.target);
        final int result = Library.invokeIntInterfaceFunction(engine, Library.getInterface(engine, target.getNativeReference(), iface), function, parameters);
        // -1 is the failure value, so a function using this pattern cannot return -1 as a valid
        // result.
        if (result == -1)
            Library.getError(engine);
        return result;
    }

    /**
     * Calls a float function; NaN signals a failure, and so does a negative value when
     * {@code positive} (scores lie between 0 and 1).
     */
    static float value(EngineObject target, int iface, int function, boolean positive) throws NullPointerException, IllegalStateException {
        final Parameters parameters = new Parameters();
        final long engine = prepare(target, parameters.engine, parameters.target);
        final float result = Library.invokeFloatInterfaceFunction(engine, Library.getInterface(engine, target.getNativeReference(), iface), function, parameters);
        // With positive set, a result like -0.5 goes to Library.getError. Without it, only NaN
        // does.
        if (Float.isNaN(result) || (positive && result < 0))
            Library.getError(engine);
        return result;
    }

    /**
     * Calls a function returning a new object reference, at {@code index} unless it is negative;
     * 0 signals a failure. The object is wrapped in the class registered for its native type.
     */
    static EngineObject object(EngineObject target, int iface, int function, int index) throws NullPointerException, IllegalStateException, IndexOutOfBoundsException {
        final ParameterList parameters;
        final long engine;
        // A negative index selects a parameter list without an index slot, so the native function
        // receives only the engine and the target.
        if (index < 0) {
            final Parameters p = new Parameters();
            engine = prepare(target, p.engine, p.target);
            parameters = p;
        } else {
            final IndexParameters p = new IndexParameters();
            engine = prepare(target, p.engine, p.target);
            p.index.set(index);
            parameters = p;
        }
        final long object = Library.invokeLongInterfaceFunction(engine, Library.getInterface(engine, target.getNativeReference(), iface), function, parameters);
        // A zero reference goes to Library.getError.
        if (object == 0L)
            Library.getError(engine);
        final Engine parent = target.getEngine();
        // The new object gets the target's engine as parent. Its Java class follows the native
        // type of the returned reference, so callers may cast to the expected type.
        return EngineObjectFactory.create(parent, Library.getType(engine, object), object);
    }

    /**
     * Checks the target, fills the engine and target slots and returns the engine reference.
     */
    static long prepare(EngineObject target, ParameterList.OpaquePointer engineSlot, ParameterList.OpaquePointer targetSlot) throws NullPointerException, IllegalStateException {
        if (target == null)
            throw new NullPointerException("invalid target: null is not allowed");
        // Reached only for a non-null target. The engine reference comes from the target, so both
        // slots describe the same engine.
        final long engine = target.getEngine().getNativeReference();
        engineSlot.set(engine);
        targetSlot.set(target.getNativeReference());
        return engine;
    }

    /**
     * Engine and target only, for functions that take no further argument.
     */
    static final class Parameters extends ParameterList {
        final OpaquePointer engine = new OpaquePointer();
        final OpaquePointer target = new OpaquePointer();
    }

    private static final class DataParameters extends ParameterList {
        final OpaquePointer engine = new OpaquePointer();
        final OpaquePointer target = new OpaquePointer();
        final Pointer data = new Pointer();
    }

    /**
     * Engine and target, followed by a 32-bit index.
     */
    private static final class IndexParameters extends ParameterList {
        final OpaquePointer engine = new OpaquePointer();
        final OpaquePointer target = new OpaquePointer();
        final Int32 index = new Int32();
    }

    /**
     * Holds only static helpers; never instantiated.
     */
    private InterfaceCalls() {
    }
}
