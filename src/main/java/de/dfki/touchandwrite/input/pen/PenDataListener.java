/*
 * Callback contract through which a pen data source pushes coordinate samples with force,
 * new-session notices and pen-up events, each tagged with a timestamp and device address.
 */
package de.dfki.touchandwrite.input.pen;

import de.dfki.touchandwrite.anoto.AnotoPageAddress;
import de.dfki.touchandwrite.input.InputListener;

public interface PenDataListener extends InputListener
{

	void fireNewCoordinateEvent(long timestamp, long sessionID, String deviceAddress, AnotoPageAddress pageAddress, float x, float y,float force);

	void fireNewSessionEvent(long timestamp, long sessionID, String deviceAddress, int width, int height, long duration);

	void fireNewPenUpEvent(long timestamp, String deviceAddress, AnotoPageAddress pageAddress);
}
