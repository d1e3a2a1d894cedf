package de.dfki.touchandwrite.input;

import de.dfki.touchandwrite.event.HighLevelEventType;

import java.io.Serializable;

/**
 * Every concrete inputsystem should provide concrete implementations of this
 * interface. It provides E.g. all the information of a black marker swiped over
 * a specific location of paper. However it should not contain device specific
 * information like path to an input device or similar information.
 * 
 * 
 */
public interface HighLevelEvent extends Serializable
{
	
	/**
	 * The device address of the device that caused the generation of the event
	 * @return
	 */
	public String getDeviceAddress();
	
	/**
	 * The area in which the event has occurred (for general input events other then gestures). 
	 * This can be e.g. a page address for pen events or
	 * "penovo", "twister" or "z4"  for pen on paper events...
	 * 
	 *
	 * @return
	 */
	public String getArea();

	/**
	 * Some well defined timestamp...
	 * 
	 * @return
	 */
	public long getTimestamp();
	
	/**
	 * Kind of the high-level event, from the event package's type enum.
	 */
	public HighLevelEventType getEventType();
	
}
