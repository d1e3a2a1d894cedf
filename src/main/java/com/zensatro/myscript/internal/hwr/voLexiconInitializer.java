/*
 * Structure with one UInt8 field, enableWordRetrieval.
 */
package com.zensatro.myscript.internal.hwr;

import com.zensatro.myscript.internal.engine.Structure;

public final class voLexiconInitializer extends Structure
{
  public final voLexiconInitializer.UInt8 enableWordRetrieval = new voLexiconInitializer.UInt8();
  
  public voLexiconInitializer() {}
}
