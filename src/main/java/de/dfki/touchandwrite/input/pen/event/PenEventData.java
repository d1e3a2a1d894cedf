/*
 * Read-only view of one low-level pen sample: coordinates, force, page address and state, plus a
 * byte serialization of the sample.
 */
package de.dfki.touchandwrite.input.pen.event;

import de.dfki.touchandwrite.input.LowLevelEvent;
import de.dfki.touchandwrite.input.pen.data.PenEventDataType;

public interface PenEventData extends LowLevelEvent{

	public abstract float getX();

	public abstract float getY();

	public abstract float getForce();

	public abstract String getPageAddress();

	public abstract PenEventDataType getPenEventState();

	byte[] xmlSerialize();


}
