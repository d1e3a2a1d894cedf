/*
 * Two endpoints of a speed-quality setting, 0 and 255. The private constructor stops code outside
 * the class from creating any other value.
 */
package com.zensatro.myscript.internal.hwr;

import com.zensatro.myscript.internal.engine.TypeSafeEnum;

public final class VO_SPEED_QUALITY_COMPROMISE
  extends TypeSafeEnum
{
  public static final VO_SPEED_QUALITY_COMPROMISE VO_MAXIMIZE_SPEED = new VO_SPEED_QUALITY_COMPROMISE(0);
  
  public static final VO_SPEED_QUALITY_COMPROMISE VO_MAXIMIZE_QUALITY = new VO_SPEED_QUALITY_COMPROMISE(255);
  
  private static final long serialVersionUID = 1L;
  
  private VO_SPEED_QUALITY_COMPROMISE(int value)
  {
    super(value);
  }
}
