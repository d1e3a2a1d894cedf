/*
 * Message type codes read from the first header byte, and full message lengths, each the 3-byte
 * header plus the payload size that AnotoDataHandler requires.
 */
package de.dfki.touchandwrite.anoto;

public interface AnotoMessage {
	public final static int TYPE_NEW_SESSION	= 2;
	public final static int TYPE_COORDINATE		= 3;
	public final static int TYPE_PEN_UP			= 4;

	public final static int NEW_SESSION_MESSAGE_LENGTH 	= 21;
	public final static int COORDINATE_MESSAGE_LENGTH 	= 24;
	public final static int PEN_UP_MESSAGE_LENGTH 		= 3;
	
	public int getType();
	public long getLength();
	public long getTimestamp();
	public String getPenAddress();
}
