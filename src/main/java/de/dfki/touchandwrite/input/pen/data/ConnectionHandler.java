/*
 * Runnable handler that registers a typed input listener and reports its device address.
 */
package de.dfki.touchandwrite.input.pen.data;

import de.dfki.touchandwrite.input.InputListener;

public interface ConnectionHandler<T extends InputListener> extends Runnable {
	void register(T folder);

	String getDeviceAddress();
}
