/*
 * Structure of three Int16 fields: unit, component and item index.
 */
package com.zensatro.myscript.internal.hwr;

import com.zensatro.myscript.internal.engine.Structure;

public final class voInputItemLocator extends Structure
{
  /**
   * Each field is final and created eagerly, so every instance owns its own holders.
   */
  public final Int16 unitIndex = new Int16();
  public final Int16 componentIndex = new Int16();
  public final Int16 itemIndex = new Int16();
  
  public voInputItemLocator() {}
}
