/*
 * High-level gesture event for a device address, holding the gesture type, confidence, covered
 * traces and an area string. Values are fixed at construction and returned as they are. The event
 * type is always the pen gesture type.
 */
package de.dfki.touchandwrite.input.pen.gesture;

import de.dfki.touchandwrite.event.HighLevelEventType;
import de.dfki.touchandwrite.input.AbstractHighLevelEvent;
import de.dfki.touchandwrite.input.pen.Trace;
import de.dfki.touchandwrite.input.pen.event.GestureEvent;

import java.util.Collection;

public class GestureEventImpl extends AbstractHighLevelEvent implements
		GestureEvent {

	private static final long serialVersionUID = -6218514815444220654L;
	/**
	 * The constructor overwrites the ANNOTATION_LEFT and zero defaults, so these initial values
	 * never reach a caller.
	 */
	private GestureType type = GestureType.ANNOTATION_LEFT;
	private double confidence = 0;
	private Collection<Trace> traces;
	private final String area;

	public GestureEventImpl(String deviceAdress, GestureType type,
			double confidence, Collection<Trace> traces,String area) {
		super(deviceAdress);
		this.type = type;
		this.confidence = confidence;
		this.traces = traces;
		this.area=area;
	}

	@Override
	public GestureType getGestureType() {
		return type;
	}

	@Override
	public HighLevelEventType getEventType() {
		return HighLevelEventType.PEN_GESTURE_EVENT;
	}

	@Override
	public double getConfidence() {
		return confidence;
	}

	@Override
	public Collection<Trace> resultForTraces() {
		return traces;
	}

	@Override
	public String getArea() {
		return area;
	}
	

}
