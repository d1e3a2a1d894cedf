/*
 * Recognition result for a whole input: the source traces plus an ordered list of per-word
 * candidate sets, which can be flattened into one sentence.
 */
package de.dfki.touchandwrite.input.pen.hwr;

import de.dfki.touchandwrite.input.pen.Trace;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

public class HWRResultSet implements Serializable {
	private static final long serialVersionUID = 499442173388910066L;
	private List<HWRWordResultSet> words = new ArrayList<HWRWordResultSet>();
	private Queue<Trace> traces;

	public HWRResultSet(Queue<Trace> traces) {
		this.traces = traces;
	}

	public void addWord(HWRWordResultSet word) {
		words.add(word);
	}

	public List<HWRWordResultSet> getWords() {
		return words;
	}

	public Queue<Trace> getTraces() {
		return traces;
	}

	public String toString() {
		return "HWRResultSet [words=" + words + "]";
	}

	/**
	 * Joins each word's best candidate with single spaces, then drops the trailing space, so words
	 * "to" and "do" give "to do". Every word needs at least one candidate, since peek on an empty
	 * queue returns null.
	 */
	public String topResult() {
		StringBuilder buf = new StringBuilder();
		for (HWRWordResultSet word : words) {
			buf.append(word.topString().getRecogntionResult()).append(" ");
		}
		if (buf.length() == 0) {
			return "";
		}
		buf.deleteCharAt(buf.length() - 1);
		return buf.toString();
	}
}
