/*
 * Error codes for handwriting recognition. Two constants derive their value from an engine-level
 * error code in VO_ENGINE_ERR, and the rest take their value from the no-argument TypeSafeEnum
 * constructor.
 */
package com.zensatro.myscript.internal.hwr;

import com.zensatro.myscript.internal.engine.TypeSafeEnum;
import com.zensatro.myscript.internal.engine.VO_ENGINE_ERR;

public final class VO_HWR_ERR
  extends TypeSafeEnum
{
  /**
   * Bitwise OR of the engine's invalid-state code with 0x20000, so the result keeps every bit of
   * that engine code.
   */
  public static final VO_HWR_ERR VO_MISSING_ALPHABET_KNOWLEDGE = new VO_HWR_ERR(VO_ENGINE_ERR.VO_INVALID_STATE.getValue() | 0x20000);
  
  public static final VO_HWR_ERR VO_MISSING_SOURCE = new VO_HWR_ERR();
  
  public static final VO_HWR_ERR VO_CHAR_STROKE_LIMIT_EXCEEDED = new VO_HWR_ERR();
  
  /**
   * Opens the regular-expression group by OR-ing the engine's invalid-argument code with 0x50000;
   * the regex errors declared after it take no explicit value.
   */
  public static final VO_HWR_ERR VO_REGEX_SUBEXP_IMBALANCE = new VO_HWR_ERR(VO_ENGINE_ERR.VO_INVALID_ARGUMENT.getValue() | 0x50000);
  
  public static final VO_HWR_ERR VO_REGEX_UNMATCHED_OPEN_SET = new VO_HWR_ERR();
  
  public static final VO_HWR_ERR VO_REGEX_UNMATCHED_OPEN_REF = new VO_HWR_ERR();
  
  public static final VO_HWR_ERR VO_REGEX_TRAILING_ESCAPE = new VO_HWR_ERR();
  
  public static final VO_HWR_ERR VO_REGEX_INVALID_CHARACTER = new VO_HWR_ERR();
  
  public static final VO_HWR_ERR VO_REGEX_INVALID_REFERENCE = new VO_HWR_ERR();
  
  public static final VO_HWR_ERR VO_REGEX_UNMATCHED_CLOSE_SET = new VO_HWR_ERR();
  
  public static final VO_HWR_ERR VO_REGEX_UNMATCHED_CLOSE_REF = new VO_HWR_ERR();
  
  public static final VO_HWR_ERR VO_REGEX_UNESCAPED_OPERATOR = new VO_HWR_ERR();
  
  public static final VO_HWR_ERR VO_INPUT_LIMIT_EXCEEDED = new VO_HWR_ERR();
  
  /**
   * Fixed at 1L; changing it makes instances serialized earlier fail to deserialize.
   */
  private static final long serialVersionUID = 1L;
  
  private VO_HWR_ERR() {}
  
  private VO_HWR_ERR(int value)
  {
    super(value);
  }
}
