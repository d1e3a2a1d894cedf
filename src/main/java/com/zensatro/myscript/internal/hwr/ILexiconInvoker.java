/*
 * Adds words to an engine lexicon object and lists the words it holds, using native interface
 * calls. Each method checks its arguments, resolves the engine and target native references, and
 * looks up the lexicon interface on the target. It then packs the references into a parameter
 * block and invokes one interface function by index. The String overload of addWord encodes the
 * word as UTF-8 and sends no charset. The byte overload sends the bytes as given, together with an
 * explicit charset. getWords wraps the returned native reference as a WordIterator through
 * EngineObjectFactory.
 */
package com.zensatro.myscript.internal.hwr;

import com.zensatro.myscript.engine.Charset;
import com.zensatro.myscript.engine.Engine;
import com.zensatro.myscript.engine.EngineObject;
import com.zensatro.myscript.engine.InvalidObjectException;
import com.zensatro.myscript.engine.InvalidOperationException;
import com.zensatro.myscript.engine.LimitExceededException;
import com.zensatro.myscript.engine.NotCompiledException;
import com.zensatro.myscript.hwr.WordIterator;
import com.zensatro.myscript.internal.engine.EngineObjectFactory;
import com.zensatro.myscript.internal.engine.Int8;
import com.zensatro.myscript.internal.engine.Library;
import com.zensatro.myscript.internal.engine.ParameterList;
import com.zensatro.myscript.internal.engine.voString;

import java.io.UnsupportedEncodingException;

public final class ILexiconInvoker
{
  /**
   * Interface id looked up on the target at every call; ADD_WORD and GET_WORDS are function
   * indices within that interface.
   */
  private static final int IFACE = VO_HWR_I.VO_ILexicon.getValue();

  private static final int ADD_WORD  = 0;
  private static final int GET_WORDS = 1;

  /**
   * Arguments are checked in order: target, then null word, then empty word. A null target is
   * therefore reported before a null word, and only a non-empty word reaches the engine.
   */
  public final void addWord(final EngineObject target, final String word)
    throws IllegalStateException, NullPointerException, IllegalArgumentException, InvalidOperationException
  {
    if (target != null) {
      if (word != null) {
        if (!word.isEmpty()) {
          final long engineReference = target.getEngine().getNativeReference();
          final long targetReference = target.getNativeReference();
          final long iface = Library.getInterface(engineReference, targetReference, ILexiconInvoker.IFACE);

          final AddWordParameters parameters = new AddWordParameters();
          parameters.engine.set(engineReference);
          parameters.target.set(targetReference);
          final voString string = new voString();
          try {
            // Every Java platform must support UTF-8, so the catch below is not expected to run.
            // byteCount is the encoded length, not the character count; for example, "café" gives
            // 5 bytes for 4 characters.
            final byte[] bytes = word.getBytes("UTF-8");
            string.bytes.set(Int8.newArray(bytes)[0]);
            string.byteCount.set(bytes.length);
          }
          catch (final UnsupportedEncodingException e) {
            throw new AssertionError("i hate Java checked exceptions !");
          }
          // The charset pointer stays unset in this overload, so only the engine, target and
          // string are filled in.
          parameters.string.set(string);

          // A false return marks failure, which is handed to Library.getError with the engine
          // reference.
          if (!Library.invokeBooleanInterfaceFunction(engineReference, iface, ILexiconInvoker.ADD_WORD, parameters)) {
            Library.getError(engineReference);
          }
        } else {
          throw new IllegalArgumentException("invalid word: empty string is not allowed");
        }
      } else {
        throw new NullPointerException("invalid word: null is not allowed");
      }
    } else {
      throw new NullPointerException("invalid target: null is not allowed");
    }
  }

  /**
   * Raw-byte variant: the bytes are passed unchanged, with the given charset, and no encoding is
   * done on the Java side.
   */
  public final void addWord(final EngineObject target, final Charset charset, final byte[] word)
    throws IllegalStateException, NullPointerException, InvalidObjectException, IllegalArgumentException, InvalidOperationException
  {
    if (target != null) {
      if (charset != null) {
        if (word != null) {
          if (word.length != 0) {
            // Target and charset are checked through Library.checkEngine before any native
            // reference is read or any native call is made.
            Library.checkEngine(target, charset);

            final long engineReference = target.getEngine().getNativeReference();
            final long targetReference = target.getNativeReference();
            final long charsetReference = charset.getNativeReference();
            final long iface = Library.getInterface(engineReference, targetReference, ILexiconInvoker.IFACE);

            final AddWordParameters parameters = new AddWordParameters();
            parameters.engine.set(engineReference);
            parameters.target.set(targetReference);
            parameters.charset.set(charsetReference);
            final voString string = new voString();
            string.bytes.set(Int8.newArray(word)[0]);
            string.byteCount.set(word.length);
            parameters.string.set(string);

            if (!Library.invokeBooleanInterfaceFunction(engineReference, iface, ILexiconInvoker.ADD_WORD, parameters)) {
              Library.getError(engineReference);
            }
          } else {
            throw new IllegalArgumentException("invalid word: empty string is not allowed");
          }
        } else {
          throw new NullPointerException("invalid word: null is not allowed");
        }
      } else {
        throw new NullPointerException("invalid charset: null is not allowed");
      }
    } else {
      throw new NullPointerException("invalid target: null is not allowed");
    }
  }

  /**
   * Returns the lexicon's words as a WordIterator; a zero reference from the engine marks failure.
   */
  public final WordIterator getWords(final EngineObject target)
    throws IllegalStateException, NotCompiledException, InvalidOperationException, LimitExceededException
  {
    if (target != null) {
      final Engine engine = target.getEngine();
      final long engineReference = engine.getNativeReference();
      final long targetReference = target.getNativeReference();
      final long iface = Library.getInterface(engineReference, targetReference, ILexiconInvoker.IFACE);

      final GetWordsParameters parameters = new GetWordsParameters();
      parameters.engine.set(engineReference);
      parameters.target.set(targetReference);
      final long reference = Library.invokeLongInterfaceFunction(engineReference, iface, ILexiconInvoker.GET_WORDS, parameters);
      if (reference == 0) {
        Library.getError(engineReference);
      }
      // This type check runs only when assertions are enabled; the factory below is given the
      // WordIterator type regardless.
      assert VO_HWR_T.VO_WordIterator.getValue() == Library.getType(engineReference, reference);
      return (WordIterator)EngineObjectFactory.create(engine, VO_HWR_T.VO_WordIterator.getValue(), reference);
    } else {
      throw new NullPointerException("invalid target: null is not allowed");
    }
  }

  /**
   * Argument block for ADD_WORD: native references for engine, target and charset, plus a pointer
   * to the voString that holds the word.
   */
  private static final class AddWordParameters extends ParameterList
  {
    final OpaquePointer engine  = new OpaquePointer();
    final OpaquePointer target  = new OpaquePointer();
    final OpaquePointer charset = new OpaquePointer();
    final Pointer       string  = new Pointer();

    public AddWordParameters()
    {
    }
  }

  /**
   * Argument block for GET_WORDS, holding only the engine and target references.
   */
  private static final class GetWordsParameters extends ParameterList
  {
    final OpaquePointer engine = new OpaquePointer();
    final OpaquePointer target = new OpaquePointer();

    public GetWordsParameters()
    {
    }
  }
}
