/*
 * Base for low-level events that holds only the device address, leaving timestamp and event type
 * to subclasses.
 */
package de.dfki.touchandwrite.input;

public abstract class AbstractLowLevelEvent implements LowLevelEvent
{

	private static final long serialVersionUID = -3063269882503150233L;
	
	protected final String deviceAddress;

	public AbstractLowLevelEvent(String deviceAddress)
	{
		super();
		this.deviceAddress = deviceAddress;
	}

	@Override
	public String getDeviceAddress()
	{
		return deviceAddress;
	}
}
