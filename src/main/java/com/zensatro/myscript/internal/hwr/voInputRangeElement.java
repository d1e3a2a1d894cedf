/*
 * Structure holding two nested item locators, first and last, plus a factory for typed arrays.
 */
package com.zensatro.myscript.internal.hwr;

import com.zensatro.myscript.internal.engine.Structure;

public final class voInputRangeElement extends Structure
{
  /**
   * Registers a fresh locator through inner, so each element owns its own nested structure.
   */
  public final voInputItemLocator first =  (voInputItemLocator)inner(new voInputItemLocator());
  public final voInputItemLocator last =  (voInputItemLocator)inner(new voInputItemLocator());
  
  public voInputRangeElement() {}
  
  /**
   * Delegates to Structure.newArray for this class and casts the result.
   */
  public static final voInputRangeElement[] newArray(int length)
  {
    return (voInputRangeElement[])Structure.newArray(voInputRangeElement.class, length);
  }
}
