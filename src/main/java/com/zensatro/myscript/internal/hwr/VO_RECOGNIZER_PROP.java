/*
 * Recognizer property identifiers. The first value is derived from the recognizer type code plus
 * one, and the following constants take their values from the TypeSafeEnum no-argument constructor
 * in declaration order of initialisation.
 */
package com.zensatro.myscript.internal.hwr;

import com.zensatro.myscript.internal.engine.TypeSafeEnum;

public final class VO_RECOGNIZER_PROP extends TypeSafeEnum
{
  /**
   * The parentheses are needed because + binds tighter than << in Java; without them the code
   * would compute value << 17. With them, a type code of 5 would give 5 × 65536 + 1 = 327681.
   */
  public static final VO_RECOGNIZER_PROP VO_CHAR_CANDIDATE_LIST_SIZE = new VO_RECOGNIZER_PROP((VO_HWR_T.VO_Recognizer.getValue() << 16) + 1);
  
  public static final VO_RECOGNIZER_PROP VO_WORD_CANDIDATE_LIST_SIZE = new VO_RECOGNIZER_PROP();
  
  public static final VO_RECOGNIZER_PROP VO_TEXT_CANDIDATE_LIST_SIZE = new VO_RECOGNIZER_PROP();
  
  public static final VO_RECOGNIZER_PROP VO_DISCARD_CASE_VARIATIONS = new VO_RECOGNIZER_PROP();
  
  public static final VO_RECOGNIZER_PROP VO_DISABLE_SPATIAL_REORDERING = new VO_RECOGNIZER_PROP();
  
  public static final VO_RECOGNIZER_PROP VO_OVERRIDE_CASING_SCHEME = new VO_RECOGNIZER_PROP();
  
  public static final VO_RECOGNIZER_PROP VO_OVERRIDE_ACCENTUATION_SCHEME = new VO_RECOGNIZER_PROP();
  
  public static final VO_RECOGNIZER_PROP VO_DISCARD_ACCENTUATION_VARIATIONS = new VO_RECOGNIZER_PROP();
  
  public static final VO_RECOGNIZER_PROP VO_GLYPH_DISTORTION = new VO_RECOGNIZER_PROP();
  
  public static final VO_RECOGNIZER_PROP VO_SPELLING_DISTORTION = new VO_RECOGNIZER_PROP();
  
  public static final VO_RECOGNIZER_PROP VO_ENABLE_OUT_OF_LEXICON = new VO_RECOGNIZER_PROP();
  
  private static final long serialVersionUID = 1L;
  
  private VO_RECOGNIZER_PROP() {}
  
  private VO_RECOGNIZER_PROP(int value)
  {
    super(value);
  }
}
