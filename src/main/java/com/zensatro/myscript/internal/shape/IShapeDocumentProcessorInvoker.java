/*
 * Runs a shape document through the native IShapeDocumentProcessor interface of an engine object.
 * The single method fills a parameter list with the engine, target and document references, looks
 * the interface up on the target and invokes function 0. A non-null progress adds a native
 * progress stub whose storage lives in a ProgressContext. A false result is turned into the
 * engine's error by Library.getError.
 */
package com.zensatro.myscript.internal.shape;

import com.zensatro.myscript.engine.EngineObject;
import com.zensatro.myscript.engine.IProgress;
import com.zensatro.myscript.internal.engine.Library;
import com.zensatro.myscript.internal.engine.ParameterList;
import com.zensatro.myscript.internal.engine.Structure;
import com.zensatro.myscript.shape.ShapeDocument;

/**
 * Calls the native IShapeDocumentProcessor interface of a shape recognizer or beautifier.
 */
public final class IShapeDocumentProcessorInvoker {

    private static final int IFACE = VO_SHAPE_I.VO_IShapeDocumentProcessor.getValue();

    private static final int PROCESS = 0;

    /**
     * Processes {@code document}; a non-null {@code progress} is called back through a native stub
     * set up for the duration of the call.
     */
    public final void process(EngineObject target, ShapeDocument document, IProgress progress) throws NullPointerException, IllegalStateException {
        if (document == null)
            throw new NullPointerException("invalid document: null is not allowed");
        final ProcessParameters parameters = new ProcessParameters();
        // Runs before anything uses target, so a null target throws NullPointerException here; it
        // also fills the engine and target slots.
        final long engine = InterfaceCalls.prepare(target, parameters.engine, parameters.target);
        Library.checkEngine(target, document);
        parameters.document.set(document.getNativeReference());
        final long iface = Library.getInterface(engine, target.getNativeReference(), IFACE);
        final boolean success;
        if (progress != null) {
            final ProgressContext context = new ProgressContext();
            // The stub is built from progress and the context's byte buffer; its result goes into
            // the progress slot and the context address into the param slot, so the native call
            // receives both.
            parameters.progress.set(Library.voInitializeNotifyProgressFuncStub(progress, context.getByteBuffer()));
            parameters.param.set(context.getAddress());
            success = Library.invokeBooleanInterfaceFunction(engine, iface, PROCESS, parameters);
            // Uses the same buffer that set the stub up, and runs once the native call has
            // returned.
            Library.voFinalizeNotifyProgressFuncStub(context.getByteBuffer());
        } else {
            success = Library.invokeBooleanInterfaceFunction(engine, iface, PROCESS, parameters);
        }
        if (!success)
            Library.getError(engine);
    }

    /**
     * Only process fills these slots; progress and param stay unset when no progress is given.
     */
    private static final class ProcessParameters extends ParameterList {
        final OpaquePointer engine = new OpaquePointer();
        final OpaquePointer target = new OpaquePointer();
        final OpaquePointer document = new OpaquePointer();
        final OpaquePointer progress = new OpaquePointer();
        final OpaquePointer param = new OpaquePointer();
    }

    /**
     * Native storage of the progress stub, laid out as the stub expects.
     */
    private static final class ProgressContext extends Structure {
        final OpaquePointer environment = new OpaquePointer();
        final OpaquePointer target = new OpaquePointer();
        final OpaquePointer update = new OpaquePointer();
    }
}
