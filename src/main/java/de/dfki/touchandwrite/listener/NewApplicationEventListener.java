/*
 * Callback interface with a single no-argument notification method, onNewApplicationStart.
 */
package de.dfki.touchandwrite.listener;

public interface NewApplicationEventListener {

	void onNewApplicationStart();
	
}
