/*
 * Property identifier for a handwriting context, with its value built from the handwriting-context
 * type code in VO_HWR_T.
 */
package com.zensatro.myscript.internal.hwr;

import com.zensatro.myscript.internal.engine.TypeSafeEnum;

public final class VO_HANDWRITINGCONTEXT_PROP
  extends TypeSafeEnum
{
  /**
   * Puts the type code 300 in the upper 16 bits: 300 << 16 = 19660800.
   */
  public static final VO_HANDWRITINGCONTEXT_PROP VO_SPEED_QUALITY_COMPROMISE = new VO_HANDWRITINGCONTEXT_PROP(VO_HWR_T.VO_HandwritingContext.getValue() << 16);
  
  private static final long serialVersionUID = 1L;
  
  private VO_HANDWRITINGCONTEXT_PROP() {}
  
  private VO_HANDWRITINGCONTEXT_PROP(int value)
  {
    super(value);
  }
}
