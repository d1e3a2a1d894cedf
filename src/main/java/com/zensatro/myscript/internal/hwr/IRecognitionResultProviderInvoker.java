/*
 * Obtains the recognition result from an object that provides one. It calls function 0 of the
 * result-provider interface with the engine and target references, then wraps the returned native
 * reference as a RecognitionResult.
 */
package com.zensatro.myscript.internal.hwr;

import com.zensatro.myscript.engine.Engine;
import com.zensatro.myscript.engine.EngineObject;
import com.zensatro.myscript.engine.InvalidOperationException;
import com.zensatro.myscript.engine.LimitExceededException;
import com.zensatro.myscript.hwr.RecognitionResult;
import com.zensatro.myscript.internal.engine.EngineObjectFactory;
import com.zensatro.myscript.internal.engine.Library;
import com.zensatro.myscript.internal.engine.ParameterList;

public final class IRecognitionResultProviderInvoker
{
  /**
   * Interface id looked up on the target at every call.
   */
  private static final int IFACE = VO_HWR_I.VO_IRecognitionResultProvider.getValue();

  private static final int GET_RESULT = 0;

  /**
   * A null target is rejected before any native work; a zero reference from the engine is passed
   * to Library.getError as a failure.
   */
  public final RecognitionResult getResult(final EngineObject target)
    throws NullPointerException, IllegalStateException, InvalidOperationException, LimitExceededException
  {
    if (target != null) {
      final Engine engine = target.getEngine();
      final long engineReference = engine.getNativeReference();
      final long targetReference = target.getNativeReference();
      final long iface = Library.getInterface(engineReference, targetReference, IRecognitionResultProviderInvoker.IFACE);

      final GetResultParameters parameters = new GetResultParameters();
      parameters.engine.set(engineReference);
      parameters.target.set(targetReference);
      final long reference = Library.invokeLongInterfaceFunction(engineReference, iface, IRecognitionResultProviderInvoker.GET_RESULT, parameters);
      if (reference == 0) {
        Library.getError(engineReference);
      }
      // Evaluated only with assertions enabled; the factory call always creates the
      // RecognitionResult type.
      assert VO_HWR_T.VO_RecognitionResult.getValue() == Library.getType(engineReference, reference);
      return (RecognitionResult)EngineObjectFactory.create(engine, VO_HWR_T.VO_RecognitionResult.getValue(), reference);
    } else {
      throw new NullPointerException("invalid target: null is not allowed");
    }
  }

  /**
   * Argument block holding just the engine and target references.
   */
  private static final class GetResultParameters extends ParameterList
  {
    final OpaquePointer engine = new OpaquePointer();
    final OpaquePointer target = new OpaquePointer();

    public GetResultParameters()
    {
    }
  }
}
