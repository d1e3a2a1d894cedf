/* Stands in for flosc's OscMessage (flosc, OSC over UDP): one OSC message with its address and arguments. */
package flosc;

import java.util.Vector;

/**
 * One OSC message: the address pattern as name and the decoded arguments in order.
 */
public class OscMessage {

	private final String name;
	private final Vector<Object> arguments = new Vector<Object>();

	public OscMessage(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * Integer, Long, Float, Double, String, byte[], Boolean or null, as given by the type tags.
	 */
	public Vector<Object> getArguments() {
		return arguments;
	}
}
