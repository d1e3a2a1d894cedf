package de.dfki.touchandwrite.event.channel;

import de.dfki.touchandwrite.event.HighLevelEventType;
import de.dfki.touchandwrite.event.LowLevelEventType;
import de.dfki.touchandwrite.input.HighLevelEvent;
import de.dfki.touchandwrite.input.LowLevelEvent;
import de.dfki.touchandwrite.input.touch.event.TouchEvent;

import java.util.List;

/**
 * 
 * The ChannelListener interface is used for applications
 * that want to listen to events fired by the Touch & Write
 * server. 
 * 
 * Whenever an event is fired, the new event is send to the callback
 * responsible for the event type. 
 *
 */
public interface ChannelListener {
	
	/**
	 * Callback method for low level events
	 * 
	 * @param type
	 * @param event
	 */
	public void receivedLowEvent(LowLevelEventType type, LowLevelEvent event);
	
	/**
	 * Callback method for high level events
	 * 
	 * @param type
	 * @param event
	 */
	public void receivedHighLevelEvent(HighLevelEventType type, HighLevelEvent event);

	/**
	 * Typed List event
	 * 
	 * @param events
	 */
	public void receivedLowEvents(List<TouchEvent> events);
	
}
