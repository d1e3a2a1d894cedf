package de.dfki.touchandwrite.event.channel;

import de.dfki.touchandwrite.input.HighLevelEvent;
import de.dfki.touchandwrite.input.LowLevelEvent;
import de.dfki.touchandwrite.input.touch.event.TouchEvent;

import java.util.List;

/**
 * Server side of a channel. It pushes events to every connected client application; the constants
 * in CommunicationChannel tag which kind of payload follows.
 */
public interface BidirectionalChannel extends CommunicationChannel {
	
	/**
	 * Sends an low level event message to client applications.
	 * 
	 * @param lowLevel
	 */
	public void sendEvent(LowLevelEvent lowLevel);

	/**
	 * Sends an high level event message to client applications.
	 * 
	 * @param highLevel
	 */
	public void sendEvent(HighLevelEvent highLevel);

	/**
	 * Sends an low level event List to client applications.
	 * 
	 * @param events
	 */
	public void sendEvent(List<TouchEvent> events);
	
}
