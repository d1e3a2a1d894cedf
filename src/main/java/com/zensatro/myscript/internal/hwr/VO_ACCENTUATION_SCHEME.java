/*
 * Closed set of two accentuation-scheme constants, strict and lax; the private constructor stops
 * code outside the class from creating further instances.
 */
package com.zensatro.myscript.internal.hwr;

import com.zensatro.myscript.internal.engine.TypeSafeEnum;

public final class VO_ACCENTUATION_SCHEME extends TypeSafeEnum
{
  public static final VO_ACCENTUATION_SCHEME VO_STRICT_ACCENTUATION = new VO_ACCENTUATION_SCHEME();
  
  public static final VO_ACCENTUATION_SCHEME VO_LAX_ACCENTUATION = new VO_ACCENTUATION_SCHEME();
  
  private static final long serialVersionUID = 1L;
  
  private VO_ACCENTUATION_SCHEME() {}
}
