package de.dfki.touchandwrite.event.channel;

/**
 * Interface for internal client server communication
 *
 */
public interface CommunicationChannel {

	/**
	 * Transmitted data is a usual low level event.
	 */
	public static final byte LOW_LEVEL_EVENT_ID = 0;
	
	/**
	 * Transmitted data is a high level event.
	 */
	public static final byte HIGH_LEVEL_EVENT_ID = 1;
	
	/**
	 * Transmitted data is a list of low level events.
	 */
	public static final byte LIST_LOW_LEVEL_EVENT_ID = 2;
	

	/**
	 * Open this communication channel for transmission. 
	 */
	public void openChannel();
	
	/**
	 * Stop transmission and close channel. Release all used
	 * resources.
	 */
	public void closeChannel();
	
	/**
	 * Check if a channel is open for transmission.
	 * 
	 * @return true if transmission is possible.
	 */
	public boolean isChannelOpen();
}
