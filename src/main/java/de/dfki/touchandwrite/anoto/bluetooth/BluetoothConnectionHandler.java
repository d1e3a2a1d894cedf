/*
 * ConnectionHandler for pen listeners whose changeConnection lets BluetoothConnectionManager give
 * a reconnecting device's new stream to its existing handler.
 */
package de.dfki.touchandwrite.anoto.bluetooth;

import de.dfki.touchandwrite.input.pen.PenDataListener;
import de.dfki.touchandwrite.input.pen.data.ConnectionHandler;

import javax.microedition.io.StreamConnection;

/**
 * Bluetooth particular ConnectionHandler interface
 */
public interface BluetoothConnectionHandler extends ConnectionHandler<PenDataListener> {
	public void changeConnection(StreamConnection streamConnection);

}
