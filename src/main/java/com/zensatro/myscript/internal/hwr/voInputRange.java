/*
 * Structure pairing a Pointer to elements with an OpaquePointer count.
 */
package com.zensatro.myscript.internal.hwr;

import com.zensatro.myscript.internal.engine.Structure;

public final class voInputRange extends Structure
{
  public final Pointer elements = new Pointer();
  public final OpaquePointer count = new OpaquePointer();
  
  public voInputRange() {}
}
