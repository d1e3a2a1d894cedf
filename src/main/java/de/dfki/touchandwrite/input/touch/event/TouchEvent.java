/*
 * Read-only view of one low-level touch contact: its id and group, lifecycle state, position,
 * velocity, acceleration and contact size.
 */
package de.dfki.touchandwrite.input.touch.event;

import de.dfki.touchandwrite.input.LowLevelEvent;

public interface TouchEvent extends LowLevelEvent {
	
	int getID();
	int getGroupID();
	TouchState getTouchState();
	
	double getX();
	double getY();

	double getVelocity_X();
	double getVelocity_Y();
	double getAcceleration();
	
	double getWidth();
	double getHeight();
}
