/*
 * Runs an engine object's IRunnable function through the native library and can relay progress to
 * a Java IProgress while it runs. run validates the target, resolves the engine and target native
 * references, looks up the interface, fills a RunParameters list and invokes function RUN. When a
 * progress object is given, a ProgressContext supplies native storage for a callback stub that is
 * set up just before the call and finalized just after it.
 */
package com.zensatro.myscript.internal.engine;

import com.zensatro.myscript.engine.CanceledException;
import com.zensatro.myscript.engine.EngineObject;
import com.zensatro.myscript.engine.IProgress;
import com.zensatro.myscript.engine.InvalidOperationException;

/**
 * Java-side bridge for the runnable interface, invoking functions by index on the target's
 * native object.
 */
public final class IRunnableInvoker {

  private final static int IFACE = VO_ENGINE_I.VO_IRunnable.getValue();

  private final static int RUN = 0;

  /**
   * @see IRunnable#run(IProgress)
   */
  public final void run(EngineObject target, IProgress progress) throws NullPointerException,
      IllegalStateException, InvalidOperationException, CanceledException {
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
    final RunParameters parameters = new RunParameters();

    parameters.engine.set(engineReference);
    parameters.target.set(targetReference);

    // Set progress function
    ProgressContext context = null;
    // A null progress leaves the progress and param slots unset, and no ProgressContext is
    // created.
    if (progress != null) {
      context = new ProgressContext();
      // The stub is built over the context's native buffer, and the context's address travels in
      // param beside it.
      parameters.progress.set(Library.voInitializeNotifyProgressFuncStub(progress,
          context.getByteBuffer()));
      parameters.param.set(context.getAddress());
    }

    // Call interface
    final boolean success = Library.invokeBooleanInterfaceFunction(engineReference, iface, RUN,
        parameters);

    // Remove progress function
    if (context != null) {
      // Finalizing comes before the success check, so the stub is also released when RUN returns
      // false.
      Library.voFinalizeNotifyProgressFuncStub(context.getByteBuffer());
    }

    if (!success) {
      Library.getError(engineReference);
    }
  }

  private final static class RunParameters extends ParameterList {

    public final OpaquePointer engine = new OpaquePointer();
    public final OpaquePointer target = new OpaquePointer();
    public final OpaquePointer progress = new OpaquePointer();
    public final OpaquePointer param = new OpaquePointer();

    private RunParameters() {
      // Nothing
    }
  }

  /**
   * Native storage for the progress stub; same layout as in ICompilableInvoker.
   */
  private final static class ProgressContext extends Structure {

    /**
     * The declared order of these three pointers fixes the layout of the native block behind
     * getByteBuffer() and getAddress().
     */
    private final OpaquePointer environment = new OpaquePointer();
    private final OpaquePointer target = new OpaquePointer();
    private final OpaquePointer update = new OpaquePointer();

    public ProgressContext() {
      // Nothing
    }
  }
}
