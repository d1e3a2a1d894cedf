/*
 * Checked exception that PenCache.addTrace throws when given a trace with no points.
 */
package de.dfki.touchandwrite.analyser.pen;

public class EmptyTraceException extends Exception {

  private static final long serialVersionUID = 1072118278307397907L;

  public EmptyTraceException() {
    super("Empty trace was added to the pen cache.");
  }

}
