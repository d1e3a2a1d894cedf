/*
 * Accepts Bluetooth stream connections in a loop and keeps one AnotoPenBluetoothConnectionHandler
 * per remote device address. The first connection from an address creates a handler with its own
 * AnotoDataHandler, starts it on its own thread and announces it to the PenInputDevice. Later
 * connections from the same address are passed to that handler through changeConnection, so no
 * second thread is started. terminate ends the loop.
 */
package de.dfki.touchandwrite.anoto.bluetooth;

import com.intel.bluetooth.BluetoothConnectionAccess;

import de.dfki.touchandwrite.anoto.AnotoDataHandler;
import de.dfki.touchandwrite.anoto.pen.AnotoPenBluetoothConnectionHandler;
import de.dfki.touchandwrite.conf.TouchAndWriteConfiguration;
import de.dfki.touchandwrite.input.pen.PenInputDevice;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.bluetooth.RemoteDevice;
import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;
import javax.microedition.io.StreamConnectionNotifier;

import org.apache.log4j.Logger;

/**
 * Listens for incoming bluetooth pen connections and creates a connection
 * handler for each new pen
 */
public class BluetoothConnectionManager implements Runnable {

	private Logger log = Logger.getLogger(BluetoothConnectionManager.class);

	protected boolean running = true;

	public static final String BLUETOOTH_ADDRESS_PREFIX = "bt";
	
	//the serverConnection
	protected StreamConnectionNotifier streamConnNotifier = null;
	
	//bluetooth communication handlers by device address
	protected Map<String, BluetoothConnectionHandler> inputDevices;
	
	//app settings
	protected TouchAndWriteConfiguration conf;
	
	//the pen input device notified about new connections
	private PenInputDevice penDevice;
	
	/**
	 * Opens the server notifier from URL at construction, so a URL that cannot be opened fails
	 * here with IOException.
	 */
	public BluetoothConnectionManager(String URL, TouchAndWriteConfiguration conf, PenInputDevice anotoPenInteractionComponent) throws IOException {
		this.conf = conf;
		this.running = true;
		this.penDevice = anotoPenInteractionComponent;
		inputDevices = new HashMap<String, BluetoothConnectionHandler>();
		
		streamConnNotifier = (StreamConnectionNotifier) Connector.open(URL);
	}


	@Override
	public void run() {
		// acceptAndOpen blocks, so terminate takes effect only after the current wait returns.
		while(running) {
			log.info("Waiting for a new connection...");
			
			try {
				StreamConnection streamConnection = streamConnNotifier.acceptAndOpen();
				
				// getRemoteDevice is reached through BluetoothConnectionAccess, so connections of
				// other types are closed over without a handler and the loop waits again.
				if (!(streamConnection instanceof BluetoothConnectionAccess)) {
					log.warn("Connection type isn't supported. Ignoring connection. (streamConnection = " + streamConnection);
					continue;
				}

				RemoteDevice remoteDevice = ((BluetoothConnectionAccess)streamConnection).getRemoteDevice();
				log.info("Connected with device " + remoteDevice.getFriendlyName(false) + "(" + BTUtil.formatBluetoothAddress(remoteDevice.getBluetoothAddress()) + ")");
				
				// check if the connection already is configured
				if (inputDevices.containsKey(remoteDevice.getBluetoothAddress())) {
					BluetoothConnectionHandler c = inputDevices.get(remoteDevice.getBluetoothAddress());
					c.changeConnection(streamConnection);
				} else {
					// Each new pen gets its own AnotoDataHandler built from the configured
					// calibration and pen input device size.
					BluetoothConnectionHandler con = new AnotoPenBluetoothConnectionHandler(streamConnection, remoteDevice, new AnotoDataHandler(conf.getPencalibration(), conf.getPenInputDevice().getWidth(), conf.getPenInputDevice().getHeight()), 5);
					// Keyed by the unformatted address, the same key checked above for
					// reconnections.
					inputDevices.put(remoteDevice.getBluetoothAddress(), con);
					// The thread is named after the device address.
					new Thread(con, con.getDeviceAddress()).start();
					penDevice.newPenConnection(con);
				}

				
			} catch (IOException e) {
				// The error is logged and the loop continues to wait for further connections.
				log.error(e);
				log.error("No pen support available.");
			}
		}
	}
	
	
	/**
	 * Only clears the flag; the loop notices it at its next check.
	 */
	public synchronized void terminate() {
		running = false;
	}

}
