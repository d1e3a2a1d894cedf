/*
 * One handwriting candidate: a recognized string with its confidence, ordered so that higher
 * confidence sorts first.
 */
package de.dfki.touchandwrite.input.pen.hwr;

import java.io.Serializable;

public class HWRResult implements Serializable, Comparable<HWRResult> {

	private static final long serialVersionUID = -715948158786115510L;
	private String recogntionResult;
	private float confidence;

	public HWRResult(String recogntionResult, float confidence) {
		this.recogntionResult = recogntionResult;
		this.confidence = confidence;
	}

	public String getRecogntionResult() {
		return recogntionResult;
	}

	public float getConfidence() {
		return confidence;
	}

	public String toString() {
		return "HWRResult [confidence=" + confidence + ", recogntionResult="
				+ recogntionResult + "]";

	}

	/**
	 * With this at 0.4 and o at 0.9 the result is 1, so this is placed after o and a PriorityQueue
	 * yields the highest confidence first. Equal values, or a NaN on either side, give 0.
	 */
	@Override
	public int compareTo(HWRResult o) {
		// We want the results listed descending
		if (o.getConfidence() > this.getConfidence()) {
			return 1;
		} else if (o.getConfidence() < this.getConfidence()) {
			return -1;
		} else {
			return 0;
		}

	}

}
