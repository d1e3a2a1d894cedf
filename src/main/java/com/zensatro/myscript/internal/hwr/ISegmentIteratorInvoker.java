/*
 * Reads per-segment data from a segment iterator: the input range it covers, the index of its
 * selected candidate, its resemblance score and its candidates. The class extends IIteratorInvoker
 * and calls functions at indices 2 to 5 of the segment-iterator interface. Each method resolves
 * the engine and target native references, looks up the interface on the target and calls one
 * function. A sentinel return marks failure: false, -1, a negative score or a zero reference.
 * getInputRange calls the same function twice and sizes its output array from the first call.
 */
package com.zensatro.myscript.internal.hwr;

import com.zensatro.myscript.engine.Engine;
import com.zensatro.myscript.engine.EngineObject;
import com.zensatro.myscript.engine.InvalidOperationException;
import com.zensatro.myscript.engine.LimitExceededException;
import com.zensatro.myscript.hwr.CandidateIterator;
import com.zensatro.myscript.internal.engine.EngineObjectFactory;
import com.zensatro.myscript.internal.engine.IIteratorInvoker;
import com.zensatro.myscript.internal.engine.Library;
import com.zensatro.myscript.internal.engine.ParameterList;

import java.util.NoSuchElementException;

public final class ISegmentIteratorInvoker extends IIteratorInvoker
{
  private static final int IFACE = VO_HWR_I.VO_ISegmentIterator.getValue();

  /**
   * Indices start at 2; indices 0 and 1 are not used in this class.
   */
  private static final int GET_INPUT_RANGE               = 2;
  private static final int GET_SELECTED_CANDIDATE_INDEX  = 3;
  private static final int GET_RESEMBLANCE_SCORE         = 4;
  private static final int GET_CANDIDATES                = 5;

  /**
   * Returns one voInputRangeElement for each element the engine reports for the current segment.
   */
  public final voInputRangeElement[] getInputRange(final EngineObject target)
    throws NullPointerException, IllegalStateException, InvalidOperationException, NoSuchElementException
  {
    if (target != null) {
      final long engineReference = target.getEngine().getNativeReference();
      final long targetReference = target.getNativeReference();
      final long iface = Library.getInterface(engineReference, targetReference, ISegmentIteratorInvoker.IFACE);

      final GetInputRangeParameters parameters = new GetInputRangeParameters();
      parameters.engine.set(engineReference);
      parameters.target.set(targetReference);
      // The count starts at 0 and no element buffer is set yet, so the first call can only write
      // the count back into this voInputRange.
      final voInputRange range = new voInputRange();
      range.count.set(0);
      parameters.range.set(range);
      // first call only reports the element count, second call fills the elements
      if (!Library.invokeBooleanInterfaceFunction(engineReference, iface, ISegmentIteratorInvoker.GET_INPUT_RANGE, parameters)) {
        Library.getError(engineReference);
      }
      // The same parameters and range object are reused, so the second call sees the count from
      // the first call plus the new buffer. For example, a reported count of 3 allocates three
      // elements and points range.elements at the first one, and the second call fills them.
      final voInputRangeElement[] elements = voInputRangeElement.newArray((int)range.count.get());
      range.elements.set(elements[0]);
      if (!Library.invokeBooleanInterfaceFunction(engineReference, iface, ISegmentIteratorInvoker.GET_INPUT_RANGE, parameters)) {
        Library.getError(engineReference);
      }
      return elements;
    } else {
      throw new NullPointerException("invalid target: null is not allowed");
    }
  }

  /**
   * -1 is the failure signal; any other value, including other negatives, is returned unchanged.
   */
  public final int getSelectedCandidateIndex(final EngineObject target)
    throws NullPointerException, IllegalStateException, InvalidOperationException, NoSuchElementException
  {
    if (target != null) {
      final long engineReference = target.getEngine().getNativeReference();
      final long targetReference = target.getNativeReference();
      final long iface = Library.getInterface(engineReference, targetReference, ISegmentIteratorInvoker.IFACE);

      final GetParameters parameters = new GetParameters();
      parameters.engine.set(engineReference);
      parameters.target.set(targetReference);
      final int value = Library.invokeIntInterfaceFunction(engineReference, iface, ISegmentIteratorInvoker.GET_SELECTED_CANDIDATE_INDEX, parameters);
      if (value == -1) {
        Library.getError(engineReference);
      }
      return value;
    } else {
      throw new NullPointerException("invalid target: null is not allowed");
    }
  }

  /**
   * A negative value marks failure; zero and above are returned as given.
   */
  public final float getResemblanceScore(final EngineObject target)
    throws NullPointerException, IllegalStateException, InvalidOperationException, NoSuchElementException
  {
    if (target != null) {
      final long engineReference = target.getEngine().getNativeReference();
      final long targetReference = target.getNativeReference();
      final long iface = Library.getInterface(engineReference, targetReference, ISegmentIteratorInvoker.IFACE);

      final GetParameters parameters = new GetParameters();
      parameters.engine.set(engineReference);
      parameters.target.set(targetReference);
      final float value = Library.invokeFloatInterfaceFunction(engineReference, iface, ISegmentIteratorInvoker.GET_RESEMBLANCE_SCORE, parameters);
      if (value < 0) {
        Library.getError(engineReference);
      }
      return value;
    } else {
      throw new NullPointerException("invalid target: null is not allowed");
    }
  }

  /**
   * Candidates of the current segment, wrapped as a CandidateIterator tied to the target's Engine;
   * a zero reference marks failure.
   */
  public final CandidateIterator getCandidates(final EngineObject target)
    throws NullPointerException, IllegalStateException, InvalidOperationException, NoSuchElementException, LimitExceededException
  {
    if (target != null) {
      final Engine engine = target.getEngine();
      final long engineReference = engine.getNativeReference();
      final long targetReference = target.getNativeReference();
      final long iface = Library.getInterface(engineReference, targetReference, ISegmentIteratorInvoker.IFACE);

      final GetParameters parameters = new GetParameters();
      parameters.engine.set(engineReference);
      parameters.target.set(targetReference);
      final long reference = Library.invokeLongInterfaceFunction(engineReference, iface, ISegmentIteratorInvoker.GET_CANDIDATES, parameters);
      if (reference == 0) {
        Library.getError(engineReference);
      }
      // Evaluated only with assertions enabled.
      assert VO_HWR_T.VO_CandidateIterator.getValue() == Library.getType(engineReference, reference);
      return (CandidateIterator)EngineObjectFactory.create(engine, VO_HWR_T.VO_CandidateIterator.getValue(), reference);
    } else {
      throw new NullPointerException("invalid target: null is not allowed");
    }
  }

  /**
   * Shared by the three single-value getters, each of which needs only the engine and target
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

  /**
   * Block for GET_INPUT_RANGE; range points at the voInputRange that both calls read and write.
   */
  private static final class GetInputRangeParameters extends ParameterList
  {
    final OpaquePointer engine = new OpaquePointer();
    final OpaquePointer target = new OpaquePointer();
    final Pointer       range  = new Pointer();

    public GetInputRangeParameters()
    {
    }
  }
}
