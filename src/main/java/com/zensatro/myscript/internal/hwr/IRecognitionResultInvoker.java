/*
 * Reads a recognition result's resemblance score and its candidate list through the engine's
 * recognition-result interface. Both methods resolve the engine and target native references, look
 * up the interface on the target, pass the references in a GetParameters block and call one
 * function by index. Each treats a sentinel return as failure: a negative score or a zero
 * reference.
 */
package com.zensatro.myscript.internal.hwr;

import com.zensatro.myscript.engine.Engine;
import com.zensatro.myscript.engine.EngineObject;
import com.zensatro.myscript.engine.InvalidOperationException;
import com.zensatro.myscript.engine.LimitExceededException;
import com.zensatro.myscript.hwr.CandidateIterator;
import com.zensatro.myscript.internal.engine.EngineObjectFactory;
import com.zensatro.myscript.internal.engine.Library;
import com.zensatro.myscript.internal.engine.ParameterList;

public final class IRecognitionResultInvoker
{
  /**
   * Interface id resolved on the target at every call; the two constants below index functions
   * within it.
   */
  private static final int IFACE = VO_HWR_I.VO_IRecognitionResult.getValue();

  private static final int GET_RESEMBLANCE_SCORE = 0;
  private static final int GET_CANDIDATES        = 1;

  /**
   * A negative score is the failure signal; any value of zero or above is returned as given.
   */
  public final float getResemblanceScore(final EngineObject target)
    throws NullPointerException, IllegalStateException, InvalidOperationException
  {
    if (target != null) {
      final long engineReference = target.getEngine().getNativeReference();
      final long targetReference = target.getNativeReference();
      final long iface = Library.getInterface(engineReference, targetReference, IRecognitionResultInvoker.IFACE);

      final GetParameters parameters = new GetParameters();
      parameters.engine.set(engineReference);
      parameters.target.set(targetReference);
      final float value = Library.invokeFloatInterfaceFunction(engineReference, iface, IRecognitionResultInvoker.GET_RESEMBLANCE_SCORE, parameters);
      if (value < 0) {
        Library.getError(engineReference);
      }
      return value;
    } else {
      throw new NullPointerException("invalid target: null is not allowed");
    }
  }

  /**
   * The returned native reference is wrapped as a CandidateIterator by EngineObjectFactory, tied
   * to the same Engine as the target.
   */
  public final CandidateIterator getCandidates(final EngineObject target)
    throws IllegalStateException, InvalidOperationException, LimitExceededException
  {
    if (target != null) {
      final Engine engine = target.getEngine();
      final long engineReference = engine.getNativeReference();
      final long targetReference = target.getNativeReference();
      final long iface = Library.getInterface(engineReference, targetReference, IRecognitionResultInvoker.IFACE);

      final GetParameters parameters = new GetParameters();
      parameters.engine.set(engineReference);
      parameters.target.set(targetReference);
      final long reference = Library.invokeLongInterfaceFunction(engineReference, iface, IRecognitionResultInvoker.GET_CANDIDATES, parameters);
      if (reference == 0) {
        Library.getError(engineReference);
      }
      // Checked only when assertions are enabled.
      assert VO_HWR_T.VO_CandidateIterator.getValue() == Library.getType(engineReference, reference);
      return (CandidateIterator)EngineObjectFactory.create(engine, VO_HWR_T.VO_CandidateIterator.getValue(), reference);
    } else {
      throw new NullPointerException("invalid target: null is not allowed");
    }
  }

  /**
   * One argument block serves both functions, since each needs only the engine and target
   * references.
   */
  private static final class GetParameters extends ParameterList
  {
    final OpaquePointer engine = new OpaquePointer();
    final OpaquePointer target = new OpaquePointer();

    public GetParameters()
    {
    }
  }
}
