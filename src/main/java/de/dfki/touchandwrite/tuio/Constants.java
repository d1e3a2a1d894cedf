package de.dfki.touchandwrite.tuio;

/**
 * Constants and finals variables used by the server. Provides easy access to strings seen more than once.
 *
 */
public class Constants {
	/**
	 * OSC address of TUIO cursor messages, as carried in the message name.
	 */
	public static final String MESSAGE_NAME_2D_CUR = "/tuio/2Dcur";
	public static final String MESSAGE_NAME_2D_OBJ = "/tuio/2Dobj";
	public static final String MESSAGE_NAME_ANOTO = "/tuio/Anoto";
}
