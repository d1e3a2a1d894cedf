/*
 * Unstructured-input recognizer property identifier, built from the matching type code in
 * VO_HWR_T.
 */
package com.zensatro.myscript.internal.hwr;

import com.zensatro.myscript.internal.engine.TypeSafeEnum;

public final class VO_UNSTRUCTUREDINPUTRECOGNIZER_PROP
  extends TypeSafeEnum
{
  /**
   * The unstructured-input recognizer type code shifted left 16 bits.
   */
  public static final VO_UNSTRUCTUREDINPUTRECOGNIZER_PROP VO_DISABLE_MULTIPLE_LINES = new VO_UNSTRUCTUREDINPUTRECOGNIZER_PROP(VO_HWR_T.VO_UnstructuredInputRecognizer.getValue() << 16);
  
  private static final long serialVersionUID = 1L;
  
  private VO_UNSTRUCTUREDINPUTRECOGNIZER_PROP() {}
  
  private VO_UNSTRUCTUREDINPUTRECOGNIZER_PROP(int value)
  {
    super(value);
  }
}
