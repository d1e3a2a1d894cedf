// Stands in for iGesture's Result (not served by any registry): one recognised gesture class and
// the confidence of its recognition.
package org.ximtec.igesture.core;

public class Result {

	private final String gestureClass;
	private final double confidence;

	public Result(String gestureClass, double confidence) {
		this.gestureClass = gestureClass;
		this.confidence = confidence;
	}

	public String getGestureClass() {
		return gestureClass;
	}

	public double getConfidence() {
		return confidence;
	}
}
