/*
 * Candidates for one written word, with its bounding box and traces. A PriorityQueue ordered by
 * HWRResult.compareTo holds the candidates, so topString sees the highest confidence. A chosen
 * word can be recorded separately and is not tied to the queue.
 */
package de.dfki.touchandwrite.input.pen.hwr;

import de.dfki.touchandwrite.input.pen.Trace;
import de.dfki.touchandwrite.input.pen.shape.BoundingBox;

import java.io.Serializable;
import java.util.Collection;
import java.util.PriorityQueue;

public class HWRWordResultSet implements Serializable {

	private static final long serialVersionUID = -5948951163307532498L;
	private PriorityQueue<HWRResult> candidates = new PriorityQueue<HWRResult>();
	private BoundingBox boundingBox;
	private Collection<Trace> traces;
	private HWRResult recognizedWord;

	public HWRWordResultSet(Collection<Trace> trace, BoundingBox bb) {
		boundingBox = bb;
		traces = trace;
	}

	public PriorityQueue<HWRResult> getCandidates() {
		return candidates;
	}

	/**
	 * Null results are skipped because PriorityQueue rejects null elements.
	 */
	public void addResult(HWRResult res) {
		if (res != null) {
			candidates.add(res);
		}
	}

	public void setRecognizedWord(HWRResult word) {
		this.recognizedWord = word;
	}

	public HWRResult getRecognizedWord() {
		return recognizedWord;
	}

	public HWRResult topString() {
		return candidates.peek();
	}

	/**
	 * A PriorityQueue prints in heap order, so only the first printed candidate is sure to be the
	 * best.
	 */
	public String toString() {
		return "HWRWordResultSet [wordcandidates=" + candidates + "]";
	}

	public int getNumberOfCandidates() {
		return candidates.size();
	}

	public Collection<Trace> getTraces() {
		return traces;
	}

	public BoundingBox getBoundingBox() {
		return boundingBox;
	}
}
