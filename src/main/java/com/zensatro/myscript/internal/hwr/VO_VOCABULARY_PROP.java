/*
 * Vocabulary property identifiers. The first one is built from the vocabulary type code, and the
 * following five take values without an explicit argument.
 */
package com.zensatro.myscript.internal.hwr;

import com.zensatro.myscript.internal.engine.TypeSafeEnum;

public final class VO_VOCABULARY_PROP extends TypeSafeEnum
{
  /**
   * The vocabulary type code shifted into the upper 16 bits.
   */
  public static final VO_VOCABULARY_PROP VO_FREQUENCY_SCALE = new VO_VOCABULARY_PROP(VO_HWR_T.VO_Vocabulary.getValue() << 16);
  
  public static final VO_VOCABULARY_PROP VO_RESERVED_RECOGNITION_PATHS = new VO_VOCABULARY_PROP();
  
  public static final VO_VOCABULARY_PROP VO_DISABLE_CASING_RULES = new VO_VOCABULARY_PROP();
  
  public static final VO_VOCABULARY_PROP VO_RECOGNITION_PATH_LIMIT = new VO_VOCABULARY_PROP();
  
  /**
   * Shares its name with the VO_CASING_SCHEME class, but it is a separate property constant of
   * this type.
   */
  public static final VO_VOCABULARY_PROP VO_CASING_SCHEME = new VO_VOCABULARY_PROP();
  
  public static final VO_VOCABULARY_PROP VO_ACCENTUATION_SCHEME = new VO_VOCABULARY_PROP();
  
  private static final long serialVersionUID = 1L;
  
  private VO_VOCABULARY_PROP() {}
  
  private VO_VOCABULARY_PROP(int value)
  {
    super(value);
  }
}
