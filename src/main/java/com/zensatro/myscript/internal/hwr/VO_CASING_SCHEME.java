/*
 * Closed set of three casing-scheme constants, strict, legacy and lax; none passes a value, so
 * each value comes from TypeSafeEnum's no-argument constructor.
 */
package com.zensatro.myscript.internal.hwr;

import com.zensatro.myscript.internal.engine.TypeSafeEnum;

public final class VO_CASING_SCHEME
  extends TypeSafeEnum
{
  public static final VO_CASING_SCHEME VO_STRICT_CASE = new VO_CASING_SCHEME();
  
  public static final VO_CASING_SCHEME VO_LEGACY_CASE = new VO_CASING_SCHEME();
  
  public static final VO_CASING_SCHEME VO_LAX_CASE = new VO_CASING_SCHEME();
  
  private static final long serialVersionUID = 1L;
  
  private VO_CASING_SCHEME() {}
}
