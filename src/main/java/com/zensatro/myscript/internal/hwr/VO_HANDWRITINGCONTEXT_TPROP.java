/*
 * Two handwriting-context constants, a limit and a count, whose values come from TypeSafeEnum's
 * no-argument constructor because no value is passed.
 */
package com.zensatro.myscript.internal.hwr;

import com.zensatro.myscript.internal.engine.TypeSafeEnum;

public final class VO_HANDWRITINGCONTEXT_TPROP
  extends TypeSafeEnum
{
  public static final VO_HANDWRITINGCONTEXT_TPROP VO_USER_HWCTX_LIMIT = new VO_HANDWRITINGCONTEXT_TPROP();
  
  public static final VO_HANDWRITINGCONTEXT_TPROP VO_USER_HWCTX_COUNT = new VO_HANDWRITINGCONTEXT_TPROP();
  
  private static final long serialVersionUID = 1L;
  
  private VO_HANDWRITINGCONTEXT_TPROP() {}
}
