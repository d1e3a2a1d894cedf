/*
 * Forwards attach, detach and attached-object queries for an engine object to a native interface.
 * Each call resolves the target's IAttachTarget interface through Library.getInterface using the
 * engine's and the target's native references. It fills a small ParameterList subclass with those
 * references and invokes the function at a fixed index in that interface's mapping table. A
 * failure result (false, -1 or a zero address) is passed to Library.getError along with the engine
 * reference. getAttachedAt turns a returned native reference back into a Java object through
 * EngineObjectFactory.
 */
package com.zensatro.myscript.internal.engine;

import com.zensatro.myscript.engine.Engine;
import com.zensatro.myscript.engine.EngineObject;
import com.zensatro.myscript.engine.InvalidObjectException;
import com.zensatro.myscript.engine.InvalidOperationException;
import com.zensatro.myscript.engine.LimitExceededException;
import com.zensatro.myscript.engine.NotCompiledException;

public final class IAttachTargetInvoker {
    /**
     * Checks both objects with Library.checkEngine before reading any native reference. It then
     * puts the engine, target and object references into one parameter list for the ATTACH entry.
     */
    public final void attach(EngineObject target, EngineObject object) throws NullPointerException, IllegalStateException, InvalidObjectException, NotCompiledException, InvalidOperationException {
        if (target == null)
            throw new NullPointerException("invalid target: null is not allowed");
        if (object == null)
            throw new NullPointerException("invalid object: null is not allowed");
        Library.checkEngine(target, object);
        long address = target.getEngine().getNativeReference();
        long address2 = target.getNativeReference();
        long address3 = object.getNativeReference();
        long interface_ = Library.getInterface(address, address2, IFACE);
        AttachDetachParameters parameters = new AttachDetachParameters();
        parameters.engine.set(address);
        parameters.target.set(address2);
        parameters.object.set(address3);
        // A false return means the native call failed, and Library.getError is given the engine
        // reference to report it.
        if (!Library.invokeBooleanInterfaceFunction(address, interface_, ATTACH, parameters))
            Library.getError(address);
    }

    /**
     * Mirrors attach using the DETACH entry, with the same null checks, the same engine check and
     * the same false-on-failure handling.
     */
    public final void detach(EngineObject target, EngineObject object) throws NullPointerException, IllegalStateException, InvalidObjectException, InvalidOperationException {
        if (target == null)
            throw new NullPointerException("invalid target: null is not allowed");
        if (object == null)
            throw new NullPointerException("invalid object: null is not allowed");
        Library.checkEngine(target, object);
        long address = target.getEngine().getNativeReference();
        long address2 = target.getNativeReference();
        long address3 = object.getNativeReference();
        long interface_ = Library.getInterface(address, address2, IFACE);
        AttachDetachParameters parameters = new AttachDetachParameters();
        parameters.engine.set(address);
        parameters.target.set(address2);
        parameters.object.set(address3);
        if (!Library.invokeBooleanInterfaceFunction(address, interface_, DETACH, parameters))
            Library.getError(address);
    }

    /**
     * Only one object is involved, so no engine check is made. The native count comes back as an
     * int, and -1 marks failure.
     */
    public final int getAttachedCount(EngineObject target) throws IllegalStateException, InvalidOperationException {
        if (target == null)
            throw new NullPointerException("invalid target: null is not allowed");
        long address = target.getEngine().getNativeReference();
        long address2 = target.getNativeReference();
        long interface_ = Library.getInterface(address, address2, IFACE);
        GetAttachedCountParameters parameters = new GetAttachedCountParameters();
        parameters.engine.set(address);
        parameters.target.set(address2);
        int result = Library.invokeIntInterfaceFunction(address, interface_, GET_ATTACHED_COUNT, parameters);
        if (result == -1)
            Library.getError(address);
        return result;
    }

    /**
     * The index is not range-checked here; it goes straight into the parameter list.
     */
    public final EngineObject getAttachedAt(EngineObject target, int index) throws IndexOutOfBoundsException, IllegalStateException, InvalidOperationException, LimitExceededException {
        if (target == null)
            throw new NullPointerException("invalid target: null is not allowed");
        Engine engine = target.getEngine();
        long address = engine.getNativeReference();
        long address2 = target.getNativeReference();
        long interface_ = Library.getInterface(address, address2, IFACE);
        GetAttachedAtParameters parameters = new GetAttachedAtParameters();
        parameters.engine.set(address);
        parameters.target.set(address2);
        parameters.index.set(index);
        // A zero address marks failure. Otherwise the address is typed with Library.getType and
        // wrapped together with the target's engine.
        long address3 = Library.invokeLongInterfaceFunction(address, interface_, GET_ATTACHED_AT, parameters);
        if (address3 == 0L)
            Library.getError(address);
        return EngineObjectFactory.create(engine, Library.getType(address, address3), address3);
    }

    /**
     * Carries the three native references that attach and detach share.
     */
    private final static class AttachDetachParameters extends ParameterList {
        final OpaquePointer engine;
        final OpaquePointer target;
        final OpaquePointer object;

        AttachDetachParameters() {
            super();
            engine = new OpaquePointer();
            target = new OpaquePointer();
            object = new OpaquePointer();
        }
    }

    /**
     * Carries the engine and target references for the count query.
     */
    private final static class GetAttachedCountParameters extends ParameterList {
        final OpaquePointer engine;
        final OpaquePointer target;

        GetAttachedCountParameters() {
            super();
            engine = new OpaquePointer();
            target = new OpaquePointer();
        }
    }

    /**
     * Adds the Int32 index to the engine and target references.
     */
    private final static class GetAttachedAtParameters extends ParameterList {
        final OpaquePointer engine;
        final OpaquePointer target;
        final Int32 index;

        GetAttachedAtParameters() {
            super();
            engine = new OpaquePointer();
            target = new OpaquePointer();
            index = new Int32();
        }
    }

    /**
     * Selects the IAttachTarget interface id that getInterface resolves on the target.
     */
    private final static int IFACE = VO_ENGINE_I.VO_IAttachTarget.getValue();

    /**
     * Attach function index in the mapping table.
     */
    private final static int ATTACH = 0;

    /**
     * Detach function index in the mapping table.
     */
    private final static int DETACH = 1;

    /**
     * GetAttachedCount function index in the mapping table.
     */
    private final static int GET_ATTACHED_COUNT = 2;

    /**
     * GetAttachedAt function index in the mapping table.
     */
    private final static int GET_ATTACHED_AT = 3;
}
