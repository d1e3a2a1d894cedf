package de.dfki.touchandwrite.tuio;

import de.dfki.touchandwrite.conf.TUOIConfig;
import de.dfki.touchandwrite.input.touch.event.TouchEvent;
import de.dfki.touchandwrite.input.touch.event.TouchEventImpl;
import de.dfki.touchandwrite.input.touch.event.TouchEventListener;
import de.dfki.touchandwrite.input.touch.event.TouchState;

import flosc.OscMessage;
import flosc.OscPacket;
import flosc.OscServer;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.apache.log4j.Logger;

/**
 *  Simple OSC Server implementation to be used in conjunction with
 *  the standalone OSC library.
 */
public class OscServerAdapter extends OscServer {

	private Logger log = Logger.getLogger(OscServerAdapter.class);
	private static final String SET_COMMAND = "set";
	private static final String ALIVE_COMMAND = "alive";
	private  TouchEventListener listener;

	private  Map<Integer,TouchEvent> seen;

	private TUOIConfig conf;
	
	public OscServerAdapter(TUOIConfig conf) {
		super(conf.getTuioPort(), null);
		this.conf = conf;
		seen = new Hashtable<Integer,TouchEvent>();
	}
	/**
	 *  Main thread to listen and receive OSC messages. This is typically running as its own thread.
	 *  This will block a thread while waiting on packets from the socket.
	 */
	@Override
	public void run() {
		try {
			// Create the socket to receive from
			oscSocket = new DatagramSocket(port);

			log.debug("UDP OSC server started on port: " + port);


			// Runs until the socket throws an IOException; each pass handles one datagram as one
			// frame.
			while (true) {
				// break the receive buffer size down, can modify this if more messages are needed.
				byte[] datagram = new byte[1024];
				DatagramPacket packet = new DatagramPacket(datagram, datagram.length);

				// Waits on the call below this point until a packet is recieved
				oscSocket.receive(packet);

				OscPacket oscp = new OscPacket();
				oscp.address = packet.getAddress();
				oscp.port = packet.getPort();
				
				// Parse the Osc Data packet. 
				try {
					// A parse failure is only logged; the messages read before the failure are
					// still processed below.
					parseOscPacket(datagram,packet.getLength(), oscp);
				} catch (Exception e) {
					log.error("Exception Parsing OSC Packet. [Exception]:" + e);

				}

				List<TUIOObject> list = new ArrayList<TUIOObject>();
				Vector<OscMessage> v = oscp.getMessages();
				Set<Integer> aliveIDs = new HashSet<Integer>();
				boolean cursorFrame = false;
				for (OscMessage m : v){
					// Only cursor messages are touches; other profiles, such as objects, come in
					// bundles of their own and would end every tracked touch.
					if (!Constants.MESSAGE_NAME_2D_CUR.equals(m.getName()) || m.getArguments() == null || m.getArguments().size() == 0) {
						continue;
					}
					cursorFrame = true;
					try {
						if (ALIVE_COMMAND.equals(m.getArguments().get(0))){
							// Argument 0 is the command word, so ids are read from index 1 up; the
							// order of reading does not matter for a set.
							for (int i = m.getArguments().size()-1; i > 0; i--){
								aliveIDs.add((Integer)m.getArguments().get(i));
							}
						} else if (SET_COMMAND.equals(m.getArguments().get(0))) {
							// The same message is parsed once per argument, so a set message with
							// eight arguments adds eight equal objects to the list.
							for (int i = 1; i < m.getArguments().size(); i++){
								TUIOObject t = TUIOObject.getObjectFromMessage(m);
								list.add(t);
							}
						}
					} catch (ClassCastException e) {
						log.error("Malformed OSC message ignored. [Exception]:" + e);
					}
				}

				// Called for every cursor frame, even with no set messages, so an empty alive list ends
				// every tracked touch.
				if (cursorFrame) {
					generateEvent(list,aliveIDs);
				}
			}
		}
		catch (IOException ioe) {
			log.error("Server error...Stopping UDP OSC server");

			killServer();
			return;
		}
	}
	/**
	 * Chebyshev distance: with moves of 0.02 in x and 0.05 in y and delta 0.03, the result is true
	 * because 0.05 > 0.03.
	 */
	private boolean difference(TouchEvent e1, TouchEvent e2, double delta){
		double d_x = Math.abs(e1.getX()-e2.getX());
		double d_y = Math.abs(e1.getY()-e2.getY());
		return (Math.max(d_x, d_y)>delta);
	}
	/**
	 * Turns one frame into touch events: birth for new ids, living for ids that moved more than
	 * delta, and an end event for tracked ids missing from the alive set.
	 */
	private void generateEvent(List<TUIOObject> list, Set<Integer> aliveIDs) {

		List<TouchEvent> events = new ArrayList<TouchEvent>();

		for (TUIOObject t :list){
			TouchEvent tevent = null;
			TouchEvent old =  seen.get(t.id);
			long currentTS = System.currentTimeMillis();
			if (old != null){
				tevent =  new TouchEventImpl(0,t.id,t.x,t.y,t.v_x,t.v_y,t.a,t.w,t.h,TouchState.TOUCH_LIVING,currentTS);
				// Small moves are dropped and the stored event is kept, so the next comparison is
				// still against the last reported position.
				if (!difference(old, tevent,conf.getDelta())) { // the difference between the previous and the current position is too small
					continue;
				}
				seen.put(t.id, tevent);
			} else {
				tevent = new TouchEventImpl(0,t.id,t.x,t.y,t.v_x,t.v_y,t.a,t.w,t.h,TouchState.TOUCH_BIRTH,currentTS);
				seen.put(t.id, tevent);
				// A new touch is its own predecessor, so the computed velocity is zero.
				old = tevent;
			}
			if (listener != null && tevent != null) {
				// Only used when the sender gave no velocity; for example, moving 0.1 in 0.05 s
				// gives 2.0 units per second.
				if (t.v_x == 0 && t.v_y == 0) { // compute the direction and velocity
					double diffX = (t.x - old.getX());
					double diffY = (t.y - old.getY());
					// The timestamps are in milliseconds, and dividing by 1000 gives seconds.
					double diffTime = (double)(currentTS-old.getTimestamp())/1000;
					if (diffTime != 0) {
						t.v_x = diffX/diffTime;
						t.v_y = diffY/diffTime;
					}
					tevent =  new TouchEventImpl(0,t.id,t.x,t.y,t.v_x,t.v_y,t.a,t.w,t.h,tevent.getTouchState(),currentTS);
				}
				events.add(tevent);
			}
		}

		Set<Integer> remove = new HashSet<Integer>();
		// The ids to remove are collected first, because removing from seen while iterating its
		// key set could break the iteration.
		for (Integer id: seen.keySet()){
			if (!aliveIDs.contains(id)){
				TouchEvent t = seen.get(id);
				events.add(new TouchEventImpl(t.getGroupID(),t.getID(),t.getX(),t.getY(),t.getWidth(),t.getHeight(),System.currentTimeMillis()));
				remove.add(id);
			}
		}
		for (Integer id: remove) {
			seen.remove(id);
		}


		// The events are built and seen is updated even with no listener, but they are then
		// discarded.
		if (listener != null) {
			listener.newTouchEvents(events);
		}
	}

	public void setListener(TouchEventListener l) {
		listener = l;
	}
}
