/*
 * Type codes for recognizer objects, starting at an explicit 300. Other property classes shift
 * these codes left 16 bits to build their own values, so loading those classes first initialises
 * this one. Changing a code here moves every property value derived from it.
 */
package com.zensatro.myscript.internal.hwr;

import com.zensatro.myscript.internal.engine.TypeSafeEnum;

public final class VO_HWR_T extends TypeSafeEnum
{
  /**
   * The 300 here becomes 19660800 in VO_HANDWRITINGCONTEXT_PROP after the 16-bit shift.
   */
  public static final VO_HWR_T VO_HandwritingContext = new VO_HWR_T(300);
  
  public static final VO_HWR_T VO_Recognizer = new VO_HWR_T();
  
  public static final VO_HWR_T VO_UnstructuredInputRecognizer = new VO_HWR_T();
  
  public static final VO_HWR_T VO_StructuredInputRecognizer = new VO_HWR_T();
  
  /**
   * Three above the value VO_StructuredInputRecognizer received. It depends on that constant being
   * initialised first, so it must stay below it. Later no-argument constants follow on from this
   * one.
   */
  public static final VO_HWR_T VO_DigitalTextMatcher = new VO_HWR_T(VO_StructuredInputRecognizer.getValue() + 3);
  
  public static final VO_HWR_T VO_Resource = new VO_HWR_T();
  
  public static final VO_HWR_T VO_AlphabetKnowledge = new VO_HWR_T();
  
  public static final VO_HWR_T VO_CursiveAlphabetKnowledge = new VO_HWR_T();
  
  public static final VO_HWR_T VO_HandPrintedAlphabetKnowledge = new VO_HWR_T();
  
  public static final VO_HWR_T VO_IsolatedAlphabetKnowledge = new VO_HWR_T();
  
  public static final VO_HWR_T VO_LinguisticKnowledge = new VO_HWR_T();
  
  public static final VO_HWR_T VO_Vocabulary = new VO_HWR_T();
  
  public static final VO_HWR_T VO_LexicalUnit = new VO_HWR_T();
  
  public static final VO_HWR_T VO_Lexicon = new VO_HWR_T();
  
  public static final VO_HWR_T VO_OutOfLexicon = new VO_HWR_T();
  
  public static final VO_HWR_T VO_Grammar = new VO_HWR_T();
  
  public static final VO_HWR_T VO_SubsetKnowledge = new VO_HWR_T();
  
  public static final VO_HWR_T VO_Archive = new VO_HWR_T();
  
  public static final VO_HWR_T VO_WordIterator = new VO_HWR_T();
  
  public static final VO_HWR_T VO_RecognitionResult = new VO_HWR_T();
  
  public static final VO_HWR_T VO_CandidateIterator = new VO_HWR_T();
  
  public static final VO_HWR_T VO_SegmentIterator = new VO_HWR_T();
  
  public static final VO_HWR_T VO_DigitalInkTagger = new VO_HWR_T();
  
  public static final VO_HWR_T VO_TagList = new VO_HWR_T();
  
  public static final VO_HWR_T VO_TagIterator = new VO_HWR_T();
  
  /**
   * Fixed at 1L so that instances serialized earlier still deserialize.
   */
  private static final long serialVersionUID = 1L;
  
  private VO_HWR_T() {}
  
  private VO_HWR_T(int value)
  {
    super(value);
  }
}
