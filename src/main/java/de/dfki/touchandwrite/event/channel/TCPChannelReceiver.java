/*
 * Connects to the event manager's event port on a background thread and turns each incoming
 * message into a ChannelListener callback. openChannel starts run; run opens the socket from the
 * configured host and port and then reads messages until the stream fails. Each message is a type
 * byte followed by one serialized object, matching the writer in TCPBidirectionChannel.
 * closeChannel closes the socket, which makes the blocked read throw and ends the thread.
 */
package de.dfki.touchandwrite.event.channel;

import de.dfki.touchandwrite.conf.TouchAndWriteConfiguration;
import de.dfki.touchandwrite.input.HighLevelEvent;
import de.dfki.touchandwrite.input.LowLevelEvent;
import de.dfki.touchandwrite.input.touch.event.TouchEvent;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.net.Socket;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 * The default ChannelReceiver class using a <code>Socket</code>
 * connected directly to the Touch & Write instance.
 * 
 */
public class TCPChannelReceiver implements ChannelReceiver, Runnable {

	private Logger log = LoggerFactory.getLogger(TCPBidirectionChannel.class);

	private Socket socket;

	private TouchAndWriteConfiguration config;

	private boolean run = true;

	private InputStream input;

	private ChannelListener listener;

	private boolean connected = false;

	/**
	 * Only possible constructor. Host and port to connect to are
	 * taken from the configuration.
	 */
	public TCPChannelReceiver(TouchAndWriteConfiguration config,ChannelListener listener) {
		this.config = config;
		this.listener = listener;
	}

	@Override
	public void closeChannel() {
		try {
			socket.close();
		} catch (IOException e) {
			log.error("", e);
		}
	}

	@Override
	public void openChannel() {
		try {
			// Only starts the thread; isChannelOpen stays false until run has actually connected.
			new Thread(this, "Client Connector").start();
		} catch (Exception e) {
			log.error("", e);
		}
	}

	/**
	 * 
	 * Main method which is responsible for receiving data 
	 * and call the registered channel listener.
	 * 
	 */
	@Override
	public void run() {
		try {
			socket = new Socket(config.getEventmanagerConfig().getEventManagerHost(),
					config.getEventmanagerConfig().getEventPort()
					);
			input = socket.getInputStream();
			connected = true;
			while (run) {
				// The sender writes a new stream header per message, so a new ObjectInputStream is
				// created each time round the loop.
				ObjectInputStream oin = new ObjectInputStream(input);
				try {
					short pakettype = (short) oin.readByte();
					// Type bytes other than 0, 1 and 2 match no case and reach no listener
					// callback.
					switch (pakettype) {
					case CommunicationChannel.LOW_LEVEL_EVENT_ID:
						LowLevelEvent levent = (LowLevelEvent) oin.readObject();
						listener.receivedLowEvent(levent.getEventType(), levent);
						break;
					case CommunicationChannel.HIGH_LEVEL_EVENT_ID:
						HighLevelEvent hevent = (HighLevelEvent) oin
						.readObject();
						listener.receivedHighLevelEvent(hevent.getEventType(), hevent);
						break;
					case CommunicationChannel.LIST_LOW_LEVEL_EVENT_ID:
						List<TouchEvent> list = (List<TouchEvent>)oin.readObject();
						listener.receivedLowEvents(list);
						break;
					}
				} catch (ClassNotFoundException e) {
					log.error("", e);
				}
			}
		} catch (IOException e) {
			log.error("No connection to Touch&Write server. Please check if server is running!");
			connected = false;
		}
	}

	@Override
	public boolean isChannelOpen() {
		return connected;
	}

}
