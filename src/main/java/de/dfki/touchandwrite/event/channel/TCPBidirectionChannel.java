/*
 * Runs the server side of the plain TCP transport between the event manager and its client
 * applications. openChannel starts two acceptor threads: one listens on the event port and adds
 * each client socket to clients, the other listens on the control port and starts a reader thread
 * per connection. The sendEvent overloads write each event to every client socket as a type byte
 * followed by a serialized object. Control readers accept only objects whose classes pass
 * isAcceptedControlClass and hand profile and window-registration events to the
 * EventManagerServer. The connected flag is shared by all these threads and is cleared by
 * closeChannel.
 */
package de.dfki.touchandwrite.event.channel;

import de.dfki.touchandwrite.conf.EventManagerConfig;
import de.dfki.touchandwrite.control.event.ChangeApplicationProfileEvent;
import de.dfki.touchandwrite.control.event.RegisterWindowEvent;
import de.dfki.touchandwrite.event.EventManagerServer;
import de.dfki.touchandwrite.input.HighLevelEvent;
import de.dfki.touchandwrite.input.LowLevelEvent;
import de.dfki.touchandwrite.input.touch.event.TouchEvent;

import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 * This class implements classical TCP connection to communicate
 * with client applications based on the <code>Socket</code> class.
 * 
 *
 */
public class TCPBidirectionChannel implements BidirectionalChannel {

	private Logger log = LoggerFactory.getLogger(TCPBidirectionChannel.class);
	
	private EventManagerServer eventManagerServer;
	
	private ServerSocket clientConnector;

	private ServerSocket controlClientConnector;

	/**
	 * Event subscribers added by the ApplicationRegistration thread; every access is synchronized
	 * on this channel, so a send loop never sees the list change mid-iteration.
	 */
	private List<Socket> clients;
	
	/**
	 * Set true by each acceptor and control reader when it starts; closeChannel sets it false so
	 * their loops stop.
	 */
	private boolean connected;
	
	/**
	 * Sockets found unusable during a send loop; they are collected here because removing them
	 * from clients inside the for-each would throw ConcurrentModificationException.
	 */
	private List<Socket> deadSockets;
	
	private ApplicationRegistration application;

	private ControlEventReceiver controls;
	
	private EventManagerConfig config;

	/**
	 * Creates a new TCP-Channel for event manager communication.
	 * 
	 * @param config configuration with ports in it.
	 * @param eventManagerServer  to send and receive sockets.
	 */
	public TCPBidirectionChannel(EventManagerConfig config, EventManagerServer eventManagerServer) {
		// No sockets are opened here; the server sockets are created later by the threads that
		// openChannel starts.
		this.config = config;
		clients = new ArrayList<>();
		deadSockets = new ArrayList<>();
		clients = new ArrayList<Socket>();
		this.eventManagerServer = eventManagerServer;
	}
	
	@Override
	public synchronized void sendEvent(LowLevelEvent lowLevel) {
		// Becomes true only when a write throws, so the dead-socket sweep runs only in a call
		// where a write failed.
		boolean cleanUp = false;
		for(Socket s : clients) {
			if(s.isConnected()) {
				try {
					// A new ObjectOutputStream writes its own stream header on each message, so
					// the receiver must build a new ObjectInputStream for every message to stay in
					// step.
					ObjectOutputStream stream = new ObjectOutputStream(s.getOutputStream());
					stream.writeByte(BidirectionalChannel.LOW_LEVEL_EVENT_ID);
					stream.writeObject(lowLevel);
				} catch (IOException e) {
					log.error("", e);
					deadSockets.add(s);
					cleanUp = true;
				}
			} else {
				deadSockets.add(s);
			}
		}
		if(cleanUp) {
			removeDeadSockets();
		}
	}	

	@Override
	public synchronized void sendEvent(HighLevelEvent highLevel) {
		boolean cleanUp = false;
		for(Socket s : clients) {
			if(s.isConnected()) {
				try {
					ObjectOutputStream stream = new ObjectOutputStream(s.getOutputStream());
					stream.writeByte(BidirectionalChannel.HIGH_LEVEL_EVENT_ID);
					stream.writeObject(highLevel);
				} catch (IOException e) {
					log.error("", e);
				}
			} else {
				deadSockets.add(s);
			}
		}
		if(cleanUp) {
			removeDeadSockets();
		}
	}

	/**
	 * Decides whether a class named in the control stream may be resolved. Array prefixes are
	 * stripped first. A one-character remainder is a primitive and is accepted, so "[I" passes.
	 * "[Ljava.lang.String;" becomes "java.lang.String"; it passes because no further dot follows
	 * "java.lang.". "java.lang.reflect.Proxy" is rejected. Anything else passes only under the
	 * project, java.util or java.awt packages.
	 */
	private static boolean isAcceptedControlClass(String name) {
		String n = name;
		while (n.startsWith("[")) {
			n = n.substring(1);
		}
		if (n.length() == 1) {
			return true;
		}
		if (n.startsWith("L") && n.endsWith(";")) {
			n = n.substring(1, n.length() - 1);
		}
		if (n.startsWith("java.lang.")) {
			return n.indexOf('.', "java.lang.".length()) < 0;
		}
		return n.startsWith("de.dfki.touchandwrite.")
				|| n.startsWith("java.util.")
				|| n.startsWith("java.awt.");
	}

	/**
	 * Must run while the channel's monitor is held, as the synchronized send methods do, because
	 * clients is shared with the registration thread.
	 */
	private void removeDeadSockets() {
		for(Socket s : deadSockets) {
			clients.remove(s);
			log.debug("Removing socket: " + s);
		}
		deadSockets.clear();
	}
	
	
	@Override
	public void closeChannel() {
		try {
			// The flag is cleared before the sockets are closed. A blocked accept() then throws
			// and ends its acceptor thread, and the loop condition keeps it from resuming.
			connected = false;
			clientConnector.close();
			controlClientConnector.close();
		} catch (IOException e) {
			log.error("",e);
		}
	}

	@Override
	public void openChannel() {
		try {
			// Both acceptors run on their own threads, so this returns at once. The server sockets
			// exist only after those threads reach their ServerSocket constructors, and
			// closeChannel expects both to exist.
			application = new ApplicationRegistration();
			application.start();
			
			controls = new ControlEventReceiver();
			controls.start();
		} catch (Exception e) {
			log.error("",e);
		}
	}
	
	/**
	 * This class is used to get control events from applications
	 * 
	 *
	 */
	class ApplicationControlEvents extends Thread {

		private Socket s;
		
		private InputStream input;
		
		public ApplicationControlEvents(Socket s) {
			super("Control Client Connector");
			this.s = s;
		}
		
		public void run() {
			try {
				input = s.getInputStream();
				connected = true;
				while (connected) {
					// A fresh stream is built for every control message to match a sender that
					// writes a new stream header per object; resolveClass rejects any class
					// outside isAcceptedControlClass before it is loaded.
					ObjectInputStream oin = new ObjectInputStream(input) {
						@Override
						protected Class<?> resolveClass(ObjectStreamClass desc)
								throws IOException, ClassNotFoundException {
							if (!isAcceptedControlClass(desc.getName())) {
								throw new InvalidClassException(desc.getName(),
										"Unexpected class in control stream");
							}
							return super.resolveClass(desc);
						}
					};
					Object event = oin.readObject();
					// Other objects that pass the class filter are read and dropped.
					if(event instanceof ChangeApplicationProfileEvent) {
						eventManagerServer.newApplicationProfileControlEvent((ChangeApplicationProfileEvent)event);
					} else if(event instanceof RegisterWindowEvent) {
						eventManagerServer.newRegisterWindowEvent((RegisterWindowEvent)event);
					}
				}
			} catch (Exception e) {
				log.error("", e);
			}
		}
		
	}

	/**
	 * 
	 * Socket for control application data communication.
	 * 
	 */
	class ControlEventReceiver extends Thread {

		public ControlEventReceiver() {
			super("Control Client Connector");
		}

		@Override
		public void run() {
			try {
				controlClientConnector = new ServerSocket(config.getControlPort());
				log.debug("Opening channel to client control applications PORT="
						+ config.getControlPort());
				connected = true;
				while (connected) {
					ApplicationControlEvents evt = new ApplicationControlEvents(
							controlClientConnector.accept());
					// Each control connection gets its own handler thread, so one slow client does
					// not block accept().
					new Thread(evt, "Application Event Handler").start();
					log.debug("New control application connected with Touch&Write");
				}
			} catch (IOException e) {
				e.printStackTrace();
				log.error("", e);
			}
		}
	}

	/**
	 * Accepts client applications which want to receive events.
	 *
	 */
	class ApplicationRegistration extends Thread {

		public ApplicationRegistration() {
			super("Client Connector");
		}

		public void run() {
			try {
				clientConnector = new ServerSocket(config.getEventPort());
				log.debug("Opening channel to client application PORT="
						+ config.getEventPort());
				connected = true;
				while (connected) {
					Socket s = clientConnector.accept();
					log.debug("New application connected with Touch&Write " + s);
					// Locks the outer channel, the same monitor as the synchronized sendEvent
					// methods, so adding a client cannot overlap a send loop.
					synchronized (TCPBidirectionChannel.this) {
						clients.add(s);
					}
					// The server is notified once for each accepted event client.
					eventManagerServer.fireNewApplicationStart("touch", 0L);
				}
			} catch (IOException e) {
				log.error("", e);
			}
		}
	}

	@Override
	public boolean isChannelOpen() {
		return connected;
	}

	@Override
	public synchronized void sendEvent(List<TouchEvent> events) {
		boolean cleanUp = false;
		for(Socket s : clients) {
			if(s.isConnected()) {
				try {
					ObjectOutputStream stream = new ObjectOutputStream(s.getOutputStream());
					// The whole list travels as one serialized object under type 2, not as
					// separate messages.
					stream.writeByte(LIST_LOW_LEVEL_EVENT_ID);
					stream.writeObject(events);
				} catch (IOException e) {
					log.error("", e);
					deadSockets.add(s);
					cleanUp = true;
				}
			} else {
				deadSockets.add(s);
			}
		}
		if(cleanUp) {
			removeDeadSockets();
		}		
	}
}
