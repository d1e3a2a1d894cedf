/*
 * Base for high-level events that stores the originating device address and stamps each event at
 * creation.
 */
package de.dfki.touchandwrite.input;

public abstract class AbstractHighLevelEvent implements HighLevelEvent
{

	private static final long serialVersionUID = -8636265914281928472L;

	protected final String deviceAddress;

	private long timestamp;

	public AbstractHighLevelEvent(String deviceAddress)
	{
		super();
		this.deviceAddress = deviceAddress;
		// The timestamp is wall-clock milliseconds at construction, not when the input occurred,
		// and getTimestamp is final so subclasses cannot replace it.
		this.timestamp = System.currentTimeMillis();
	}

	@Override
	public String getDeviceAddress()
	{
		return deviceAddress;
	}

	@Override
	public final long getTimestamp()
	{
		return timestamp;
	}

}
