/*
 * Binds handwriting-recognition engine codes to Java classes by registering each object type code
 * with EngineObjectFactory and each error code with ExceptionFactory. All the work happens in the
 * static initializer, which runs once when the class is first initialized; initialize() exists so
 * callers can trigger that step explicitly before using the engine. Each registration looks up the
 * class by fully qualified name through loadClass and caches the resulting Class in a matching
 * static field. A class that cannot be found becomes a NoClassDefFoundError, which halts the
 * remaining registrations.
 */
package com.zensatro.myscript.internal.hwr;

import com.zensatro.myscript.internal.engine.EngineObjectFactory;
import com.zensatro.myscript.internal.engine.ExceptionFactory;

/**
 * Holds only static state and has a private constructor, so the static Class fields and the
 * registration block are its whole runtime footprint.
 */
public final class ServiceInitializer
{

  /**
   * Each field caches the Class registered for one code; they are package-private and non-final,
   * and the registration block fills them in as it loads each class.
   */
  static Class handwritingContextClass;
  static Class recognizerClass;
  static Class unstructuredInputRecognizerClass;
  static Class structuredInputRecognizerClass;
  static Class digitalTextMatcherClass;
  static Class resourceClass;
  static Class alphabetKnowledgeClass;
  static Class cursiveAlphabetKnowledgeClass;
  static Class handPrintedAlphabetKnowledgeClass;
  static Class isolatedAlphabetKnowledgeClass;
  static Class linguisticKnowledgeClass;
  static Class vocabularyClass;
  static Class lexicalUnitClass;
  static Class lexiconClass;
  static Class outOfLexiconClass;
  static Class grammarClass;
  static Class subsetKnowledgeClass;
  static Class archiveClass;
  static Class wordIteratorClass;
  static Class recognitionResultClass;
  static Class candidateIteratorClass;
  static Class segmentIteratorClass;
  static Class digitalInkTaggerClass;
  static Class tagListClass;
  static Class tagIteratorClass;
  static Class missingAlphabetKnowledgeExceptionClass;
  static Class missingSourceExceptionClass;
  static Class charStrokeLimitExceededExceptionClass;
  static Class regexSubExpImbalanceExceptionClass;
  static Class regexUnmatchedOpenSetExceptionClass;
  static Class regexUnmatchedOpenRefExceptionClass;
  static Class regexTrailingEscapeExceptionClass;
  static Class regexInvalidCharacterExceptionClass;
  static Class regexInvalidReferenceExceptionClass;
  static Class regexUnmatchedCloseSetExceptionClass;
  static Class regexUnmatchedCloseRefExceptionClass;
  static Class regexUnescapedOperatorExceptionClass;
  static Class inputLimitExceededExceptionClass;

  // Registration runs once, when the class is loaded.
  static
  {
    // Every registration follows this pattern: read the cached field, load the class by name only
    // if the field is still null, store it, and hand the same Class to the factory. For example,
    // HandwritingContext is loaded once and then both kept in handwritingContextClass and
    // registered under VO_HandwritingContext's code.
    EngineObjectFactory.register( VO_HWR_T.VO_HandwritingContext.getValue(),
        handwritingContextClass == null
            ? handwritingContextClass = loadClass( "com.zensatro.myscript.hwr.HandwritingContext" )
            : handwritingContextClass );
    EngineObjectFactory.register( VO_HWR_T.VO_Recognizer.getValue(),
        recognizerClass == null
            ? recognizerClass = loadClass( "com.zensatro.myscript.hwr.Recognizer" )
            : recognizerClass );
    EngineObjectFactory.register( VO_HWR_T.VO_UnstructuredInputRecognizer.getValue(),
        unstructuredInputRecognizerClass == null
            ? unstructuredInputRecognizerClass = loadClass( "com.zensatro.myscript.hwr.UnstructuredInputRecognizer" )
            : unstructuredInputRecognizerClass );
    EngineObjectFactory.register( VO_HWR_T.VO_StructuredInputRecognizer.getValue(),
        structuredInputRecognizerClass == null
            ? structuredInputRecognizerClass = loadClass( "com.zensatro.myscript.hwr.StructuredInputRecognizer" )
            : structuredInputRecognizerClass );
    EngineObjectFactory.register( VO_HWR_T.VO_DigitalTextMatcher.getValue(),
        digitalTextMatcherClass == null
            ? digitalTextMatcherClass = loadClass( "com.zensatro.myscript.hwr.DigitalTextMatcher" )
            : digitalTextMatcherClass );
    EngineObjectFactory.register( VO_HWR_T.VO_Resource.getValue(),
        resourceClass == null
            ? resourceClass = loadClass( "com.zensatro.myscript.hwr.Resource" )
            : resourceClass );
    EngineObjectFactory.register( VO_HWR_T.VO_AlphabetKnowledge.getValue(),
        alphabetKnowledgeClass == null
            ? alphabetKnowledgeClass = loadClass( "com.zensatro.myscript.hwr.AlphabetKnowledge" )
            : alphabetKnowledgeClass );
    EngineObjectFactory.register( VO_HWR_T.VO_CursiveAlphabetKnowledge.getValue(),
        cursiveAlphabetKnowledgeClass == null
            ? cursiveAlphabetKnowledgeClass = loadClass( "com.zensatro.myscript.hwr.CursiveAlphabetKnowledge" )
            : cursiveAlphabetKnowledgeClass );
    EngineObjectFactory.register( VO_HWR_T.VO_HandPrintedAlphabetKnowledge.getValue(),
        handPrintedAlphabetKnowledgeClass == null
            ? handPrintedAlphabetKnowledgeClass = loadClass( "com.zensatro.myscript.hwr.HandPrintedAlphabetKnowledge" )
            : handPrintedAlphabetKnowledgeClass );
    EngineObjectFactory.register( VO_HWR_T.VO_IsolatedAlphabetKnowledge.getValue(),
        isolatedAlphabetKnowledgeClass == null
            ? isolatedAlphabetKnowledgeClass = loadClass( "com.zensatro.myscript.hwr.IsolatedAlphabetKnowledge" )
            : isolatedAlphabetKnowledgeClass );
    EngineObjectFactory.register( VO_HWR_T.VO_LinguisticKnowledge.getValue(),
        linguisticKnowledgeClass == null
            ? linguisticKnowledgeClass = loadClass( "com.zensatro.myscript.hwr.LinguisticKnowledge" )
            : linguisticKnowledgeClass );
    EngineObjectFactory.register( VO_HWR_T.VO_Vocabulary.getValue(),
        vocabularyClass == null
            ? vocabularyClass = loadClass( "com.zensatro.myscript.hwr.Vocabulary" )
            : vocabularyClass );
    EngineObjectFactory.register( VO_HWR_T.VO_LexicalUnit.getValue(),
        lexicalUnitClass == null
            ? lexicalUnitClass = loadClass( "com.zensatro.myscript.hwr.LexicalUnit" )
            : lexicalUnitClass );
    EngineObjectFactory.register( VO_HWR_T.VO_Lexicon.getValue(),
        lexiconClass == null
            ? lexiconClass = loadClass( "com.zensatro.myscript.hwr.Lexicon" )
            : lexiconClass );
    EngineObjectFactory.register( VO_HWR_T.VO_OutOfLexicon.getValue(),
        outOfLexiconClass == null
            ? outOfLexiconClass = loadClass( "com.zensatro.myscript.hwr.OutOfLexicon" )
            : outOfLexiconClass );
    EngineObjectFactory.register( VO_HWR_T.VO_Grammar.getValue(),
        grammarClass == null
            ? grammarClass = loadClass( "com.zensatro.myscript.hwr.Grammar" )
            : grammarClass );
    EngineObjectFactory.register( VO_HWR_T.VO_SubsetKnowledge.getValue(),
        subsetKnowledgeClass == null
            ? subsetKnowledgeClass = loadClass( "com.zensatro.myscript.hwr.SubsetKnowledge" )
            : subsetKnowledgeClass );
    EngineObjectFactory.register( VO_HWR_T.VO_Archive.getValue(),
        archiveClass == null
            ? archiveClass = loadClass( "com.zensatro.myscript.hwr.Archive" )
            : archiveClass );
    // The class registered here is the object type whose native string accessor is reached through
    // the IWordIterator interface.
    EngineObjectFactory.register( VO_HWR_T.VO_WordIterator.getValue(),
        wordIteratorClass == null
            ? wordIteratorClass = loadClass( "com.zensatro.myscript.hwr.WordIterator" )
            : wordIteratorClass );
    EngineObjectFactory.register( VO_HWR_T.VO_RecognitionResult.getValue(),
        recognitionResultClass == null
            ? recognitionResultClass = loadClass( "com.zensatro.myscript.hwr.RecognitionResult" )
            : recognitionResultClass );
    EngineObjectFactory.register( VO_HWR_T.VO_CandidateIterator.getValue(),
        candidateIteratorClass == null
            ? candidateIteratorClass = loadClass( "com.zensatro.myscript.hwr.CandidateIterator" )
            : candidateIteratorClass );
    EngineObjectFactory.register( VO_HWR_T.VO_SegmentIterator.getValue(),
        segmentIteratorClass == null
            ? segmentIteratorClass = loadClass( "com.zensatro.myscript.hwr.SegmentIterator" )
            : segmentIteratorClass );
    EngineObjectFactory.register( VO_HWR_T.VO_DigitalInkTagger.getValue(),
        digitalInkTaggerClass == null
            ? digitalInkTaggerClass = loadClass( "com.zensatro.myscript.hwr.DigitalInkTagger" )
            : digitalInkTaggerClass );
    EngineObjectFactory.register( VO_HWR_T.VO_TagList.getValue(),
        tagListClass == null
            ? tagListClass = loadClass( "com.zensatro.myscript.hwr.TagList" )
            : tagListClass );
    EngineObjectFactory.register( VO_HWR_T.VO_TagIterator.getValue(),
        tagIteratorClass == null
            ? tagIteratorClass = loadClass( "com.zensatro.myscript.hwr.TagIterator" )
            : tagIteratorClass );
    // From here on, codes from VO_HWR_ERR are paired with exception classes through
    // ExceptionFactory rather than EngineObjectFactory, using the same load-and-cache pattern.
    ExceptionFactory.register( VO_HWR_ERR.VO_MISSING_ALPHABET_KNOWLEDGE.getValue(),
        missingAlphabetKnowledgeExceptionClass == null
            ? missingAlphabetKnowledgeExceptionClass = loadClass( "com.zensatro.myscript.hwr.MissingAlphabetKnowledgeException" )
            : missingAlphabetKnowledgeExceptionClass );
    ExceptionFactory.register( VO_HWR_ERR.VO_MISSING_SOURCE.getValue(),
        missingSourceExceptionClass == null
            ? missingSourceExceptionClass = loadClass( "com.zensatro.myscript.hwr.MissingSourceException" )
            : missingSourceExceptionClass );
    ExceptionFactory.register( VO_HWR_ERR.VO_CHAR_STROKE_LIMIT_EXCEEDED.getValue(),
        charStrokeLimitExceededExceptionClass == null
            ? charStrokeLimitExceededExceptionClass = loadClass( "com.zensatro.myscript.hwr.CharStrokeLimitExceededException" )
            : charStrokeLimitExceededExceptionClass );
    ExceptionFactory.register( VO_HWR_ERR.VO_REGEX_SUBEXP_IMBALANCE.getValue(),
        regexSubExpImbalanceExceptionClass == null
            ? regexSubExpImbalanceExceptionClass = loadClass( "com.zensatro.myscript.hwr.RegexSubExpImbalanceException" )
            : regexSubExpImbalanceExceptionClass );
    ExceptionFactory.register( VO_HWR_ERR.VO_REGEX_UNMATCHED_OPEN_SET.getValue(),
        regexUnmatchedOpenSetExceptionClass == null
            ? regexUnmatchedOpenSetExceptionClass = loadClass( "com.zensatro.myscript.hwr.RegexUnmatchedOpenSetException" )
            : regexUnmatchedOpenSetExceptionClass );
    ExceptionFactory.register( VO_HWR_ERR.VO_REGEX_UNMATCHED_OPEN_REF.getValue(),
        regexUnmatchedOpenRefExceptionClass == null
            ? regexUnmatchedOpenRefExceptionClass = loadClass( "com.zensatro.myscript.hwr.RegexUnmatchedOpenRefException" )
            : regexUnmatchedOpenRefExceptionClass );
    ExceptionFactory.register( VO_HWR_ERR.VO_REGEX_TRAILING_ESCAPE.getValue(),
        regexTrailingEscapeExceptionClass == null
            ? regexTrailingEscapeExceptionClass = loadClass( "com.zensatro.myscript.hwr.RegexTrailingEscapeException" )
            : regexTrailingEscapeExceptionClass );
    ExceptionFactory.register( VO_HWR_ERR.VO_REGEX_INVALID_CHARACTER.getValue(),
        regexInvalidCharacterExceptionClass == null
            ? regexInvalidCharacterExceptionClass = loadClass( "com.zensatro.myscript.hwr.RegexInvalidCharacterException" )
            : regexInvalidCharacterExceptionClass );
    ExceptionFactory.register( VO_HWR_ERR.VO_REGEX_INVALID_REFERENCE.getValue(),
        regexInvalidReferenceExceptionClass == null
            ? regexInvalidReferenceExceptionClass = loadClass( "com.zensatro.myscript.hwr.RegexInvalidReferenceException" )
            : regexInvalidReferenceExceptionClass );
    ExceptionFactory.register( VO_HWR_ERR.VO_REGEX_UNMATCHED_CLOSE_SET.getValue(),
        regexUnmatchedCloseSetExceptionClass == null
            ? regexUnmatchedCloseSetExceptionClass = loadClass( "com.zensatro.myscript.hwr.RegexUnmatchedCloseSetException" )
            : regexUnmatchedCloseSetExceptionClass );
    ExceptionFactory.register( VO_HWR_ERR.VO_REGEX_UNMATCHED_CLOSE_REF.getValue(),
        regexUnmatchedCloseRefExceptionClass == null
            ? regexUnmatchedCloseRefExceptionClass = loadClass( "com.zensatro.myscript.hwr.RegexUnmatchedCloseRefException" )
            : regexUnmatchedCloseRefExceptionClass );
    ExceptionFactory.register( VO_HWR_ERR.VO_REGEX_UNESCAPED_OPERATOR.getValue(),
        regexUnescapedOperatorExceptionClass == null
            ? regexUnescapedOperatorExceptionClass = loadClass( "com.zensatro.myscript.hwr.RegexUnescapedOperatorException" )
            : regexUnescapedOperatorExceptionClass );
    // Registrations run strictly in source order, so if loading any class above fails, the ones
    // before it stay registered, this and any other later ones never run, and the thrown Error
    // leaves this class unusable for further initialization attempts.
    ExceptionFactory.register( VO_HWR_ERR.VO_INPUT_LIMIT_EXCEEDED.getValue(),
        inputLimitExceededExceptionClass == null
            ? inputLimitExceededExceptionClass = loadClass( "com.zensatro.myscript.hwr.InputLimitExceededException" )
            : inputLimitExceededExceptionClass );
  }

  // Calling this only forces the class to load, which runs the registration above.
  public static final void initialize()
  {
  }

  /**
   * Private so no instance can be made; the class is used only for its static side effects.
   */
  private ServiceInitializer()
  {
  }

  /**
   * Turns a class name into a Class, reporting absence as an Error rather than a checked exception
   * so that it can propagate out of the static initializer.
   */
  static Class loadClass( final String name )
  {
    try
    {
      // The single-argument Class.forName uses this class's loader and initializes the named
      // class, so that class's own static initializers run during registration.
      return Class.forName( name );
    }
    catch ( final ClassNotFoundException ex )
    {
      // initCause returns Throwable, so the cast restores the NoClassDefFoundError type for the
      // throw; because it is an Error, the JVM rethrows it from the static initializer as is
      // instead of wrapping it in ExceptionInInitializerError, and the ClassNotFoundException
      // remains available as its cause.
      throw (NoClassDefFoundError) new NoClassDefFoundError().initCause( ex );
    }
  }
}
