/*
 * Sends control events to the event manager over a TCP socket using Java object serialization.
 * startUp must run first, opening the socket to the configured event manager host and control
 * port; triggerEvent then writes each event to it. Connection and write failures are logged rather
 * than thrown.
 */
package de.dfki.touchandwrite.control;

import de.dfki.touchandwrite.conf.TouchAndWriteConfiguration;
import de.dfki.touchandwrite.control.event.ControlEvent;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.net.Socket;
import java.net.UnknownHostException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ControlManagerClient {

    private static ControlManagerClient instance;
    private Logger log = LoggerFactory.getLogger(ControlManagerClient.class);
    private Socket socket;
    private TouchAndWriteConfiguration config;

    private ControlManagerClient(TouchAndWriteConfiguration config) {
        this.config = config;
    }

    /**
     * Only the configuration given on the first call is kept; later arguments are ignored.
     */
    public static ControlManagerClient getInstance(TouchAndWriteConfiguration config) {
        if (ControlManagerClient.instance == null) {
            ControlManagerClient.instance = new ControlManagerClient(config);
        }
        return ControlManagerClient.instance;
    }

    public void triggerEvent(ControlEvent<?> event) {
        try {
            // If startUp was never called or failed, the socket is null, so the event is dropped
            // with a warning.
            if (socket != null && socket.isConnected()) {
                // Each call wraps the socket output in a fresh ObjectOutputStream, which writes
                // its own stream header before the event.
                ObjectOutputStream stream = new ObjectOutputStream(socket.getOutputStream());
                stream.writeObject(event);
                log.debug("Control event triggered");
            } else {
                log.warn("Socket not connected. No event triggered.");
            }

        } catch (IOException e) {
            log.error("", e);
        }
    }

    public void startUp() {
        try {
            this.socket = new Socket(config.getEventmanagerConfig().getEventManagerHost(), config
                    .getEventmanagerConfig().getControlPort());

        } catch (UnknownHostException e) {
            log.error("", e);
        } catch (IOException e) {
            log.error("", e);
        }
    }

}
