/*
 * Resource-count constants that mirror engine-object constants instead of defining new values.
 */
package com.zensatro.myscript.internal.hwr;

import com.zensatro.myscript.internal.engine.TypeSafeEnum;
import com.zensatro.myscript.internal.engine.VO_ENGINEOBJECT_TPROP;

public final class VO_RESOURCE_TPROP extends TypeSafeEnum
{
  /**
   * The only constructor takes an existing TypeSafeEnum, so every constant here must be derived
   * from one. This one takes VO_USER_OBJ_LIMIT.
   */
  public static final VO_RESOURCE_TPROP VO_USER_RES_LIMIT = new VO_RESOURCE_TPROP(VO_ENGINEOBJECT_TPROP.VO_USER_OBJ_LIMIT);
  
  public static final VO_RESOURCE_TPROP VO_USER_RES_COUNT = new VO_RESOURCE_TPROP(VO_ENGINEOBJECT_TPROP.VO_USER_OBJ_COUNT);
  
  private static final long serialVersionUID = 1L;
  
  private VO_RESOURCE_TPROP(TypeSafeEnum source)
  {
    super(source);
  }
}
