// Stands in for iGesture's GestureSet (not served by any registry); the callers only create an
// empty set.
package org.ximtec.igesture.core;

public class GestureSet {
}
