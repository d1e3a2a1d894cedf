// Stands in for sigtec ink's Note (not served by any registry): the strokes of one piece of ink.
package org.sigtec.ink;

import java.util.ArrayList;
import java.util.List;

public class Note {

	private final List<Trace> traces = new ArrayList<Trace>();

	public void add(Trace trace) {
		traces.add(trace);
	}

	public List<Trace> getTraces() {
		return traces;
	}
}
