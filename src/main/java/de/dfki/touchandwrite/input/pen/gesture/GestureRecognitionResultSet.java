/*
 * Pairs a queue of input traces with the gesture events recognized from them. The gesture list
 * starts empty and can be replaced as a whole. Both getters return the stored objects, not copies.
 */
package de.dfki.touchandwrite.input.pen.gesture;

import de.dfki.touchandwrite.input.pen.Trace;
import de.dfki.touchandwrite.input.pen.event.GestureEvent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

public class GestureRecognitionResultSet implements Serializable {

	private static final long serialVersionUID = -7035950915588188494L;
	private List<GestureEvent> gestures = new ArrayList<GestureEvent>();
	private Queue<Trace> traces;

	public GestureRecognitionResultSet(Queue<Trace> traces) {
		this.traces=traces;
	}

	public List<GestureEvent> getGestures() {
		return gestures;
	}

	/**
	 * Replaces the list reference outright; a null argument is stored as it is.
	 */
	public void setGestures(List<GestureEvent> events) {
		gestures = events;
	}

	public Queue<Trace> getTraces() {
		return traces;
	}
	
	public String toString() {
		return "GestureEvent [events=" + gestures + "]";
	}

}
