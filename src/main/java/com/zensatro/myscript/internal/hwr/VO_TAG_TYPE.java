/*
 * Thirteen tag-type constants, covering layout tags such as lines, blocks and columns as well as
 * correction marks such as erasures and strike-throughs.
 */
package com.zensatro.myscript.internal.hwr;

import com.zensatro.myscript.internal.engine.TypeSafeEnum;

public final class VO_TAG_TYPE extends TypeSafeEnum
{
  /**
   * Declared without values, so each constant's value comes from the TypeSafeEnum no-argument
   * constructor. Reordering or inserting constants can therefore shift the values of those that
   * follow.
   */
  public static final VO_TAG_TYPE TEXT_LINE = new VO_TAG_TYPE();
  
  public static final VO_TAG_TYPE TEXT_BLOCK = new VO_TAG_TYPE();
  
  public static final VO_TAG_TYPE CORRECTION_BLOCK = new VO_TAG_TYPE();
  
  public static final VO_TAG_TYPE ERASURE = new VO_TAG_TYPE();
  
  public static final VO_TAG_TYPE ERASED_TEXT = new VO_TAG_TYPE();
  
  public static final VO_TAG_TYPE STRIKETHROUGH = new VO_TAG_TYPE();
  
  public static final VO_TAG_TYPE DOUBLE_STRIKETHROUGH = new VO_TAG_TYPE();
  
  public static final VO_TAG_TYPE CROSS_OUT = new VO_TAG_TYPE();
  
  public static final VO_TAG_TYPE SCRATCH_OUT = new VO_TAG_TYPE();
  
  public static final VO_TAG_TYPE INSERTED_TEXT = new VO_TAG_TYPE();
  
  public static final VO_TAG_TYPE MISSING_PEN_LIFT = new VO_TAG_TYPE();
  
  public static final VO_TAG_TYPE EMPHASIZED_CHARACTER = new VO_TAG_TYPE();
  
  public static final VO_TAG_TYPE TEXT_COLUMN = new VO_TAG_TYPE();
  
  private static final long serialVersionUID = 1L;
  
  private VO_TAG_TYPE() {}
  
  private VO_TAG_TYPE(int value)
  {
    super(value);
  }
}
