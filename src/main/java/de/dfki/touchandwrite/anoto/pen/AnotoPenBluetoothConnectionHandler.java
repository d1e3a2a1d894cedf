/*
 * Polls the Bluetooth stream of one remote pen and passes any waiting bytes to a DataHandler,
 * which also receives listener registrations. The constructor and changeConnection each wrap the
 * connection's input stream in a buffer. run is meant to go on its own thread and reads the
 * inputStream field again on every pass, so a stream that changeConnection swaps in is used on the
 * next loop. After a read error the stream is dropped and polling idles until a new connection is
 * supplied.
 */
package de.dfki.touchandwrite.anoto.pen;

import de.dfki.touchandwrite.anoto.bluetooth.BTUtil;
import de.dfki.touchandwrite.anoto.bluetooth.BluetoothConnectionHandler;
import de.dfki.touchandwrite.input.pen.PenDataListener;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.bluetooth.RemoteDevice;
import javax.microedition.io.StreamConnection;

import org.apache.log4j.Logger;

public class AnotoPenBluetoothConnectionHandler implements
        BluetoothConnectionHandler {
    /**
     * Milliseconds to sleep between polls, taken from the constructor's sleepTime.
     */
    private final long THREAD_SLEEP_TIME;

    protected Logger log = Logger
            .getLogger(AnotoPenBluetoothConnectionHandler.class);

    protected StreamConnection streamConnection = null;

    protected InputStream inputStream = null;

    protected RemoteDevice remoteDevice;

    private DataHandler deviceDataHandler;

    /**
     * Stays true until run catches an interrupt; nothing else in this class ends the polling loop.
     */
    private boolean running = true;

    public AnotoPenBluetoothConnectionHandler(StreamConnection streamConnection,
            RemoteDevice remoteDevice, DataHandler handler, int sleepTime) {
        this.THREAD_SLEEP_TIME = sleepTime;
        this.streamConnection = streamConnection;
        this.remoteDevice = remoteDevice;
        deviceDataHandler = handler;
        try {
            // If opening fails, the error is only logged and inputStream stays null, so run just
            // sleeps in its loop until changeConnection succeeds.
            inputStream = new BufferedInputStream(
                    streamConnection.openInputStream());
        } catch (IOException e) {
            log.error("Error opening input stream.", e);
        }
    }

    @Override
    public void changeConnection(StreamConnection streamConnection) {
        // The old stream and connection are closed before the new one is stored; nulling
        // inputStream keeps a closed stream from being polled if the next open fails.
        closeConnection();
        this.streamConnection = streamConnection;
        inputStream = null;

        try {
            inputStream = new BufferedInputStream(
                    streamConnection.openInputStream());
        } catch (IOException e) {
            log.error("Error opening input stream.", e);
        }
    }

    /**
     * Closes the buffered stream and then the connection, each in its own try, so a failure
     * closing the stream still lets the connection close.
     */
    protected void closeConnection() {
        try {
            log.info("Changing connection for "
                    + remoteDevice.getFriendlyName(false)
                    + "("
                    + BTUtil.formatBluetoothAddress(remoteDevice
                            .getBluetoothAddress()) + ")");
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (IOException e) {
            log.error("Error closing connection", e);
        }
        try {
            streamConnection.close();
        } catch (IOException e) {
            log.error("Error closing connection", e);
        }
    }

    @Override
    public void run() {
        try {
            log.info("Starting to listen for data from device "
                    + remoteDevice.getFriendlyName(false) + "("
                    + BTUtil.formatBluetoothAddress(remoteDevice.getBluetoothAddress()) + ")");
        } catch (IOException e1) {
            log.error(e1);
        }
        // running is set to false here only when the thread is interrupted; a failed stream is
        // dropped and polling waits for changeConnection to supply a new one.
        while (running) {
            // Local copy, so the null check, the read and the error handling below all use one
            // stream even if changeConnection swaps the field meanwhile.
            InputStream in = inputStream;
            try {
                // Only calls handleData when bytes are already waiting, so the handler is not
                // entered on an empty stream.
                if (in != null && in.available() > 0) {
                    deviceDataHandler.handleData(in, getDeviceAddress());
                }
                // TODO: do we really want to do this? if there is
                // less than 1 byte available now, chances are that
                // we will have to wait here anyway...
                Thread.sleep(THREAD_SLEEP_TIME);
            } catch (InterruptedException e) {
                // Restores the interrupt flag for the thread's owner before ending the loop.
                Thread.currentThread().interrupt();
                running = false;
            } catch (IOException e) {
                log.error("Error reading data", e);
                // Clears the field only if it still holds the stream that failed; a stream already
                // installed by changeConnection is kept.
                if (inputStream == in) {
                    inputStream = null;
                }
            }
        }
    }

    protected RemoteDevice getRemoteDevice() {
        return remoteDevice;
    }

    @Override
    public String getDeviceAddress() {
        // The formatted Bluetooth address with a "bt/" prefix; handleData gets this string as the
        // pen's address.
        return "bt/" + BTUtil.formatBluetoothAddress(remoteDevice.getBluetoothAddress());
    }

    @Override
    public void register(PenDataListener listener) {
        deviceDataHandler.register(listener);
    }
}
