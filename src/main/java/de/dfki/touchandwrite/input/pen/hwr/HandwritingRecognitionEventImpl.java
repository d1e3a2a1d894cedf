/*
 * Handwriting recognition event for one device address. It holds the result set, bounding box,
 * traces and an area string exactly as they are passed in. Fields are assigned only in the
 * constructor, and the event type is always the pen handwriting type.
 */
package de.dfki.touchandwrite.input.pen.hwr;

import de.dfki.touchandwrite.event.HighLevelEventType;
import de.dfki.touchandwrite.input.AbstractHighLevelEvent;
import de.dfki.touchandwrite.input.pen.Trace;
import de.dfki.touchandwrite.input.pen.shape.BoundingBox;

import java.util.Collection;

public final class HandwritingRecognitionEventImpl extends
		AbstractHighLevelEvent implements HandwritingRecognitionEvent {
	private static final long serialVersionUID = 7490244987538981426L;
	private HWRResultSet result;
	private BoundingBox bbox;
	private Collection<Trace> traces;
	private final String area;

	public HandwritingRecognitionEventImpl(String deviceAdress,
			HWRResultSet result, BoundingBox bbox, Collection<Trace> traces,
			String area) {
		super(deviceAdress);
		this.result = result;
		this.bbox = bbox;
		this.traces = traces;
		this.area = area;
	}

	@Override
	public HWRResultSet getHWRResultSet() {
		return result;
	}

	/**
	 * Shows only the device address and result set; the bounding box, traces and area are left
	 * out.
	 */
	public String toString() {
		return "HandwritingRecognitionEventImpl [deviceAdress="
				+ deviceAddress + " result=" + result + "]";
	}

	@Override
	public HighLevelEventType getEventType() {
		return HighLevelEventType.PEN_HANDWRITING_EVENT;
	}

	@Override
	public BoundingBox getBoundingBox() {
		return bbox;
	}

	@Override
	public Collection<Trace> getTraces() {
		return traces;
	}

	@Override
	public String getArea() {
		return area;
	}

}
