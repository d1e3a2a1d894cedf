package de.dfki.touchandwrite.input;

import de.dfki.touchandwrite.event.LowLevelEventType;

import java.io.Serializable;

/**
 * Every concrete inputsystem should provide concrete implementations of this
 * interface. It provides E.g. x and y coordinates. However these may change
 * because different results for identical gestures of different persons.
 * 
 * Notice: This interface is not really needed...
 * 
 */
public interface LowLevelEvent extends Serializable
{

	/**
	 * Address of the device that produced the event.
	 */
	public String getDeviceAddress();

	/**
	 * Each implementation chooses what time this reports.
	 */
	public long getTimestamp();


	public LowLevelEventType getEventType();
}
