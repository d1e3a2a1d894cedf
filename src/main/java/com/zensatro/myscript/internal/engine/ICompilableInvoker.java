package com.zensatro.myscript.internal.engine;

import com.zensatro.myscript.engine.CanceledException;
import com.zensatro.myscript.engine.EngineObject;
import com.zensatro.myscript.engine.IProgress;
import com.zensatro.myscript.engine.InvalidOperationException;
import com.zensatro.myscript.engine.ModificationAccessDeniedException;
import com.zensatro.myscript.engine.NotCompiledException;

public final class ICompilableInvoker {

  private final static int IFACE = VO_ENGINE_I.VO_ICompilable.getValue();

  /**
   * Function indices within the compilable interface, passed to the invoke calls below.
   */
  private final static int IS_COMPILED = 0;
  private final static int COMPILE = 1;
  private final static int DECOMPILE = 2;

  /**
   * @see ICompilable#isCompiled()
   */
  public final boolean isCompiled(EngineObject target) throws NullPointerException,
      IllegalStateException, InvalidOperationException {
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
    final IsCompiledParameters parameters = new IsCompiledParameters();

    parameters.engine.set(engineReference);
    parameters.target.set(targetReference);

    // Call interface
    final int result = Library.invokeIntInterfaceFunction(engineReference, iface, IS_COMPILED,
        parameters);
    // -1 signals failure. Apart from that, only the value 1 means compiled, and any other value
    // yields false.
    if (result == -1) {
      Library.getError(engineReference);
    }

    // Return result
    return result == 1;
  }

  /**
   * @see ICompilable#compile(IProgress)
   */
  public final void compile(EngineObject target, IProgress progress) throws NullPointerException,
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
    final CompileDecompileParameters parameters = new CompileDecompileParameters();

    parameters.engine.set(engineReference);
    parameters.target.set(targetReference);

    // Set progress function
    if (progress != null) {
      final ProgressContext context = new ProgressContext();
      final long contextAddress = context.getAddress();

      // The value returned for the listener and the context buffer becomes the progress field, and
      // the context's native address becomes param.
      parameters.progress.set(Library.voInitializeNotifyProgressFuncStub(progress,
          context.getByteBuffer()));
      parameters.param.set(contextAddress);

      // Call interface
      final boolean success = Library.invokeBooleanInterfaceFunction(engineReference, iface,
          COMPILE, parameters);

      // Remove progress function
      Library.voFinalizeNotifyProgressFuncStub(context.getByteBuffer());

      // The result is kept in success so that the stub is finalized before Library.getError runs.
      if (!success) {
        Library.getError(engineReference);
      }
    } else {
      // Call interface
      if (!Library.invokeBooleanInterfaceFunction(engineReference, iface, COMPILE, parameters)) {
        Library.getError(engineReference);
      }
    }

    // Return result: Nothing
  }

  /**
   * @see ICompilable#decompile(IProgress)
   */
  public final void decompile(EngineObject target, IProgress progress) throws NullPointerException,
      IllegalStateException, InvalidOperationException, NotCompiledException,
      ModificationAccessDeniedException, CanceledException {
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
    final CompileDecompileParameters parameters = new CompileDecompileParameters();

    parameters.engine.set(engineReference);
    parameters.target.set(targetReference);

    // Set progress function
    ProgressContext context = null;
    // The context is kept in a nullable variable, so a single native call below serves both the
    // listener and no-listener cases; compile instead duplicates the call in two branches.
    if (progress != null) {
      context = new ProgressContext();
      final long contextAddress = context.getAddress();

      parameters.progress.set(Library.voInitializeNotifyProgressFuncStub(progress,
          context.getByteBuffer()));
      parameters.param.set(contextAddress);
    }

    // Call interface
    final boolean success = Library.invokeBooleanInterfaceFunction(engineReference, iface,
        DECOMPILE, parameters);

    // Remove progress function
    if (context != null) {
      // Finalization runs only when a stub was set up above.
      Library.voFinalizeNotifyProgressFuncStub(context.getByteBuffer());
    }

    if (!success) {
      Library.getError(engineReference);
    }

    // Return result: Nothing
  }

  /*
   * Parameter Lists
   */

  private final static class IsCompiledParameters extends ParameterList {

    public final OpaquePointer engine = new OpaquePointer();
    public final OpaquePointer target = new OpaquePointer();

    /**
     * Hide default constructor
     */
    private IsCompiledParameters() {
      // Nothing
    }
  }

  private final static class CompileDecompileParameters extends ParameterList {

    public final OpaquePointer engine = new OpaquePointer();
    public final OpaquePointer target = new OpaquePointer();
    public final OpaquePointer progress = new OpaquePointer();
    public final OpaquePointer param = new OpaquePointer();

    /**
     * Hide default constructor
     */
    private CompileDecompileParameters() {
      // Nothing
    }
  }

  /**
   * Native memory block whose buffer and address are handed to the progress stub and the param
   * field; its three fields are not set from Java in this class.
   */
  private final static class ProgressContext extends Structure {

    private final OpaquePointer environment = new OpaquePointer();
    private final OpaquePointer target = new OpaquePointer();
    private final OpaquePointer update = new OpaquePointer();

    public ProgressContext() {
      // Nothing
    }
  }
}
