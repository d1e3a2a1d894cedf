/*
 * Lexicon property identifiers. The first one is built from the lexicon type code, and the second
 * takes no explicit value.
 */
package com.zensatro.myscript.internal.hwr;

import com.zensatro.myscript.internal.engine.TypeSafeEnum;

public final class VO_LEX_PROP extends TypeSafeEnum
{
  /**
   * The lexicon type code shifted into the upper 16 bits.
   */
  public static final VO_LEX_PROP VO_WORD_COUNT = new VO_LEX_PROP(VO_HWR_T.VO_Lexicon.getValue() << 16);
  
  public static final VO_LEX_PROP VO_MAX_WORD_LENGTH = new VO_LEX_PROP();
  
  private static final long serialVersionUID = 1L;
  
  private VO_LEX_PROP() {}
  
  private VO_LEX_PROP(int value)
  {
    super(value);
  }
}
