/*
 * Interface identifiers for the recognizer, placed in two explicit blocks starting at 350 and 400.
 * Two entries are derived from the constant declared just before them, so their declaration order
 * matters.
 */
package com.zensatro.myscript.internal.hwr;

import com.zensatro.myscript.internal.engine.TypeSafeEnum;

public final class VO_HWR_I extends TypeSafeEnum
{
  public static final VO_HWR_I VO_ILexicalUnit = new VO_HWR_I(350);
  
  public static final VO_HWR_I VO_ILexicon = new VO_HWR_I();
  
  public static final VO_HWR_I VO_ISubsetKnowledge = new VO_HWR_I();
  
  public static final VO_HWR_I VO_IWordIterator = new VO_HWR_I();
  
  public static final VO_HWR_I VO_IRecognitionResult = new VO_HWR_I();
  
  public static final VO_HWR_I VO_ICandidateIterator = new VO_HWR_I();
  
  public static final VO_HWR_I VO_ISegmentIterator = new VO_HWR_I();
  
  /**
   * Two above whatever value VO_ISegmentIterator received. Java initialises static fields in
   * textual order, so moving this line above VO_ISegmentIterator would read a still-null field and
   * fail during class initialisation.
   */
  public static final VO_HWR_I VO_IDigitalTextMatcher = new VO_HWR_I(VO_ISegmentIterator.getValue() + 2);
  
  /**
   * Restarts the sequence at an explicit 400, which does not depend on the constants above.
   */
  public static final VO_HWR_I VO_IAlphabet = new VO_HWR_I(400);
  
  public static final VO_HWR_I VO_IRecognitionResultProvider = new VO_HWR_I();
  
  /**
   * Two above the value of VO_IRecognitionResultProvider; it must stay below that declaration for
   * the same ordering reason.
   */
  public static final VO_HWR_I VO_IDigitalInkTagger = new VO_HWR_I(VO_IRecognitionResultProvider.getValue() + 2);
  
  public static final VO_HWR_I VO_ITagList = new VO_HWR_I();
  
  public static final VO_HWR_I VO_ITagIterator = new VO_HWR_I();
  
  private static final long serialVersionUID = 1L;
  
  private VO_HWR_I() {}
  
  private VO_HWR_I(int value)
  {
    super(value);
  }
}
