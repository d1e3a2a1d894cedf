package de.dfki.touchandwrite.event.channel;

import org.jwebsocket.plugins.streaming.TokenStream;
import org.jwebsocket.server.TokenServer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A token stream used for sending Touch & Write events.
 *
 */
class ChannelStream extends TokenStream {

	// get a logger for this class
	private static Logger log = LoggerFactory.getLogger(ChannelStream.class);

	private boolean running = false;

	/**
	 * Creates the stream and starts it immediately.
	 */
	public ChannelStream(String aStreamID, TokenServer aServer) {
		super(aStreamID, aServer);
		// Construction also starts the stream, so a new instance already reports isRunning() as
		// true.
		this.startStream(-1);
	}

	/**
	 * @return running
	 */
	public boolean isRunning() {
		return running;
	}

	/**
	 * Start the stream.
	 * 
	 * @param aTimeout
	 */
	@Override
	public void startStream(long aTimeout) {
		if (log.isDebugEnabled()) {
			log.debug("Starts Event stream.");
		}
		super.startStream(aTimeout);
		// Set only after the superclass start returns, so a start that throws never leaves the
		// flag true.
		running = true;
	}

	/**
	 * Stop the stream.
	 * 
	 * @param aTimeout
	 */
	@Override
	public void stopStream(long aTimeout) {
		if (log.isDebugEnabled()) {
			log.debug("Stopping Time stream...");
		}
		// Cleared before the superclass stop, so isRunning() already reads false while stopping is
		// still in progress.
		running = false;
		super.stopStream(aTimeout);
	}
}
