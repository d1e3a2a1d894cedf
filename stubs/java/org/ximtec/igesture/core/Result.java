// Stands in for iGesture's Result (not served by any registry): one recognised gesture class.
package org.ximtec.igesture.core;

public class Result {

	private final String gestureClass;

	public Result(String gestureClass) {
		this.gestureClass = gestureClass;
	}

	public String getGestureClass() {
		return gestureClass;
	}
}
