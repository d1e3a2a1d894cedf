/* Stands in for flosc's OscPacket (flosc, OSC over UDP): the messages of one datagram and its sender. */
package flosc;

import java.net.InetAddress;
import java.util.Vector;

/**
 * The messages of one received datagram, bundles flattened, with the sender's address and port.
 */
public class OscPacket {

	public InetAddress address;
	public int port;

	private final Vector<OscMessage> messages = new Vector<OscMessage>();

	public void addMessage(OscMessage message) {
		messages.add(message);
	}

	public Vector<OscMessage> getMessages() {
		return messages;
	}
}
