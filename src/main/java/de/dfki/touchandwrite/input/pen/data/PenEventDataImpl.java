/*
 * Immutable record of one pen sample (position, force, state, page address and recording time)
 * that reports itself as a pen-data low-level event. The constructors chain into the last one,
 * which fills in the defaults. The sample can be rendered as text or as XML-like bytes.
 */
package de.dfki.touchandwrite.input.pen.data;

import de.dfki.touchandwrite.anoto.AnotoPageAddress;
import de.dfki.touchandwrite.event.AbstractLowLevelEvent;
import de.dfki.touchandwrite.event.LowLevelEventType;
import de.dfki.touchandwrite.input.pen.event.PenEventData;

public class PenEventDataImpl extends AbstractLowLevelEvent implements
		PenEventData {

	private static final long serialVersionUID = -946673559848398611L;
	private final float x;
	private final float y;
	private final long timestamp;
	private final float force;
	private final PenEventDataType type;
	private final String pageAddress;

	/**
	 * The numeric id becomes the device address by string concatenation, so id 7 gives "7". The
	 * page address is built from four zeros, and the time comes from the system clock at
	 * construction.
	 */
	public PenEventDataImpl(long id, PenEventDataType type, float x, float y,
			float pressure) {
		this(id + "", new AnotoPageAddress(0, 0, 0, 0), x, y,
				pressure, type, System.currentTimeMillis());
	}

	public PenEventDataImpl(String deviceAddress,
			AnotoPageAddress anotoPageAddress, float x, float y, float force,
			PenEventDataType type, long recordingTime) {
		this(deviceAddress, anotoPageAddress, x, y, force, type, null,
				recordingTime);

	}

	public PenEventDataImpl(String deviceAddress,
			AnotoPageAddress anotoPageAddress, float x, float y, float force,
			PenEventDataType type, PenEventData last, long recordingTime) {
		super(deviceAddress);
		if(anotoPageAddress==null) {
			pageAddress="0.0.0.0";
		} else {
			pageAddress = anotoPageAddress.toString();
		}
		this.x = x;
		this.y = y;
		this.type = type;
		this.force = force;
		this.timestamp = recordingTime;
	}
	
	@Override
	public PenEventDataType getPenEventState() {
		return type;
	}
	
	@Override
	public final float getX() {
		return x;
	}

	@Override
	public final float getY() {
		return y;
	}

	@Override
	public final float getForce() {
		return force;
	}
	
	@Override
	public String getPageAddress() {
		return pageAddress;
	}

	public final String toString() {
		return "PenEventDataImpl [type=" + type + ", x=" + x + ", y=" + y
				+ ", force=" + force + ", deviceAddress=" + deviceAddress
				+ ", timestamp=" + timestamp + "]";

	};

	/**
	 * Builds one opening tag with type, x, y, force and timestamp as attributes. Device and page
	 * address are left out. String.getBytes encodes with the platform default charset.
	 */
	@Override
	public byte[] xmlSerialize() {
		String str = "<event type=\"" + type + "\" " + "x=\"" + x + "\" "
				+ "y=\"" + y + "\" " + "force=\"" + force + "\" " + " "
				+ "timestamp=\"" + timestamp + "\"" + ">";
		return str.getBytes();
	}

	@Override
	public LowLevelEventType getEventType() {
		return LowLevelEventType.PENDATA_EVENT;
	}

}
