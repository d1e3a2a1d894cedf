package de.dfki.touchandwrite.input.pen;

import de.dfki.touchandwrite.input.InputDevice;
import de.dfki.touchandwrite.input.pen.data.ConnectionHandler;

/**
 * In this interface communcation information for sending
 * pen signals to the event manager should be gathered (how is the pen information
 * received and maybe additionally pre-processed such that is can be sent to the
 * event manager) 
 * 
 * Which Window to register is gathered from the configuration.
 * 
 * 
 */

public interface PenInputDevice extends InputDevice{
	
	/**
	 * This methods informs the PenInputDevice that a new pen is connected. There should be 
	 * most likely only one pen connected to a device. However it is supposed that
	 * different devices could be supported additionally.
	 */
	public void newPenConnection(ConnectionHandler<PenDataListener> ch);
}
