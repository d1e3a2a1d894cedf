/*
 * Bit-flag constants for recognition candidates, each holding a distinct single bit from 1 to 64
 * so that several can be combined without overlap; the private constructor limits the set to these
 * seven.
 */
package com.zensatro.myscript.internal.hwr;

import com.zensatro.myscript.internal.engine.TypeSafeBitFlags;

public class VO_CANDIDATE_FLAG extends TypeSafeBitFlags
{
  public static final VO_CANDIDATE_FLAG OMITTED = new VO_CANDIDATE_FLAG(1);
  
  public static final VO_CANDIDATE_FLAG SUPERFLUOUS = new VO_CANDIDATE_FLAG(2);
  
  public static final VO_CANDIDATE_FLAG SUBSTITUTED = new VO_CANDIDATE_FLAG(4);
  
  public static final VO_CANDIDATE_FLAG UNKNOWN = new VO_CANDIDATE_FLAG(8);
  
  public static final VO_CANDIDATE_FLAG ERASED = new VO_CANDIDATE_FLAG(16);
  
  public static final VO_CANDIDATE_FLAG EMPHASIZED = new VO_CANDIDATE_FLAG(32);
  
  /**
   * The highest flag is bit 6, so all seven flags set together give 127.
   */
  public static final VO_CANDIDATE_FLAG OUT_OF_LEXICON = new VO_CANDIDATE_FLAG(64);
  
  private static final long serialVersionUID = 1L;
  
  private VO_CANDIDATE_FLAG(int value)
  {
    super(value);
  }
}
