/*
 * Resource property identifiers. The first one is built from the resource type code in VO_HWR_T.
 */
package com.zensatro.myscript.internal.hwr;

import com.zensatro.myscript.internal.engine.TypeSafeEnum;

public final class VO_RESOURCE_PROP extends TypeSafeEnum
{
  /**
   * The resource type code shifted into the upper 16 bits.
   */
  public static final VO_RESOURCE_PROP VO_RESOURCE_NAME = new VO_RESOURCE_PROP(VO_HWR_T.VO_Resource.getValue() << 16);
  
  public static final VO_RESOURCE_PROP VO_RESOURCE_VERSION = new VO_RESOURCE_PROP();
  
  private static final long serialVersionUID = 1L;
  
  private VO_RESOURCE_PROP() {}
  
  private VO_RESOURCE_PROP(int value)
  {
    super(value);
  }
}
