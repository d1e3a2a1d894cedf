/*
 * Wraps a ShapeDetectionResult as a pen shape event. The constructor copies the device address,
 * shape list and stroke queue out of the result and pairs them with an area string supplied by the
 * caller. The getters return those stored values unchanged.
 */
package de.dfki.touchandwrite.input.pen.shape;

import de.dfki.touchandwrite.event.HighLevelEventType;
import de.dfki.touchandwrite.input.pen.Trace;
import de.dfki.touchandwrite.input.pen.event.ShapeEvent;
import de.dfki.touchandwrite.shape.Shape;
import de.dfki.touchandwrite.shape.ShapeDetectionResult;

import java.util.List;
import java.util.Queue;

public class ShapeEventImpl implements ShapeEvent {

	private static final long serialVersionUID = 7502058913056048398L;
	/**
	 * Set when the object is created rather than taken from the detection result, so it records
	 * when the event was built.
	 */
	private long timestamp = System.currentTimeMillis();
	private final String deviceAddress;
	private final String area;
	private List<Shape> shapes;
	private Queue<Trace> strokes;
	
	public ShapeEventImpl(ShapeDetectionResult result, String area) {
		this.deviceAddress = result.getDeviceAddress();
		this.shapes = result.getShapes();
		this.strokes = result.getStrokes();
		this.area = area;
	}
	
	@Override
	public List<Shape> getDetectedShapes() {
		return shapes;
	}

	@Override
	public final String getDeviceAddress() {
		return this.deviceAddress;
	}

	@Override
	public HighLevelEventType getEventType() {
		return HighLevelEventType.PEN_SHAPE_EVENT;
	}

	@Override
	public long getTimestamp() {
		return timestamp;
	}

	@Override
	public Queue<Trace> getStrokes() {
		return strokes;
	}

	@Override
	public String getArea() {
		return area;
	}
	
}
