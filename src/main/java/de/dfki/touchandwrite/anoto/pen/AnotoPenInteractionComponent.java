/*
 * Turns per-pen callbacks for sessions, coordinates and pen-ups into PenEventData and sends them
 * to the EventManager when one is registered. The constructor starts a BluetoothConnectionManager
 * on its own thread, and each new connection it reports gets this object as its listener. A cache
 * keyed by device address holds the last event sent for each pen; that entry decides whether a
 * coordinate becomes PEN_DOWN, becomes PEN_MOVE or is dropped, and a pen-up clears it. The fire
 * methods are synchronized, so reads and writes of the cache for a pen never interleave.
 */
package de.dfki.touchandwrite.anoto.pen;

import de.dfki.touchandwrite.anoto.AnotoPageAddress;
import de.dfki.touchandwrite.anoto.bluetooth.BluetoothConnectionManager;
import de.dfki.touchandwrite.conf.TouchAndWriteConfiguration;
import de.dfki.touchandwrite.event.EventManager;
import de.dfki.touchandwrite.input.pen.PenDataListener;
import de.dfki.touchandwrite.input.pen.PenInputDevice;
import de.dfki.touchandwrite.input.pen.data.ConnectionHandler;
import de.dfki.touchandwrite.input.pen.data.PenEventDataImpl;
import de.dfki.touchandwrite.input.pen.data.PenEventDataType;
import de.dfki.touchandwrite.input.pen.event.PenEventData;

import java.util.Hashtable;
import java.util.Map;

public class AnotoPenInteractionComponent implements PenInputDevice,
        PenDataListener {

    /**
     * JSR-82 serial-port server URL handed to the connection manager.
     */
    private static final String ANOTOSTREAMING_URL = "btspp://localhost:1101;name=ANOTOSTREAMING";
    private BluetoothConnectionManager btconnectionmanager;
    protected Map<String, ConnectionHandler<PenDataListener>> inputDevices;
    private EventManager manager;
    /**
     * Last coordinate event sent for each device address; no entry means the pen is up or has not
     * written yet.
     */
    private Map<String, PenEventData> penEventCache;
    private TouchAndWriteConfiguration configuration;
    

    public AnotoPenInteractionComponent(TouchAndWriteConfiguration conf)
            throws Exception {
        this.configuration = conf;
        this.penEventCache = new Hashtable<String, PenEventData>();
        btconnectionmanager = new BluetoothConnectionManager(ANOTOSTREAMING_URL,
                conf, this);
        // Connections can arrive before registerAtEventManager; events built then are cached but
        // not sent.
        new Thread(btconnectionmanager, "Bluetooth Connection Manager").start();
    }

    @Override
    public void registerAtEventManager(EventManager eventManager) {
        manager = eventManager;

    }

    @Override
    public void unregisterAtEventManager() {
        manager = null;
    }

    @Override
    public void newPenConnection(ConnectionHandler<PenDataListener> connection) {
        // Makes this component the target of the handler's coordinate, pen-up and session
        // callbacks.
        connection.register(this);
    }

    @Override
    public synchronized void fireNewCoordinateEvent(long recordingTime,
            long penTimestamp, String deviceAddress,
            AnotoPageAddress anotoPageAddress, float x, float y, float force) {
        PenEventData last = penEventCache.get(deviceAddress);
        PenEventData newEvent = null;
        if (last != null) {
            if (last.getPenEventState() == PenEventDataType.NEW_SESSION) {
                newEvent = new PenEventDataImpl(deviceAddress, anotoPageAddress, x,
                        y, force, PenEventDataType.PEN_DOWN, recordingTime);
            } else {
                // A sample counts as a move if continuous streaming is on, the force changed at
                // all, or x or y moved by more than moveDelta. For example, with moveDelta 2, a
                // last x of 10 and a new x of 12 with the same y and force, the method returns
                // without an event. The cached point stays at 10, so small steps add up until one
                // exceeds the delta from the last point sent.
                if (this.configuration.getEventmanagerConfig()
                        .isContinousPenStreaming()
                        || Math.abs(last.getForce() - force) != 0
                        || Math.abs(last.getX() - x) > this.configuration.getEventmanagerConfig()
                                .getMoveDelta()
                        || Math.abs(last.getY() - y) > this.configuration.getEventmanagerConfig()
                                .getMoveDelta()) {
                    newEvent = new PenEventDataImpl(deviceAddress, anotoPageAddress, x,
                            y, force, PenEventDataType.PEN_MOVE, last,
                            recordingTime);
                } else {
                    return;
                }
            }
        } else {
            // With no cached event, the first coordinate after a connection or a pen-up opens a
            // stroke as PEN_DOWN.
            newEvent = new PenEventDataImpl(deviceAddress, anotoPageAddress, x, y,
                    force, PenEventDataType.PEN_DOWN, recordingTime);
        }
        if (manager != null) {
            manager.newPenEvent(newEvent);
        }
        // The cache is updated even with no manager, so strokes keep their state while no manager
        // is set.
        this.penEventCache.put(deviceAddress, newEvent);

    }

    @Override
    public synchronized void fireNewPenUpEvent(long recordingTime,
            String deviceAddress, AnotoPageAddress anotoPageAddress) {
        PenEventData last = penEventCache.get(deviceAddress);
        PenEventData newEvent;
        if (last != null) {

            // A pen-up reuses the last sent position with force 0; with no cached point it reports
            // 0,0.
            newEvent = new PenEventDataImpl(deviceAddress, anotoPageAddress, last.getX(),
                    last.getY(), 0, PenEventDataType.PEN_UP, recordingTime);
        } else {
            newEvent = new PenEventDataImpl(deviceAddress, anotoPageAddress, 0, 0, 0,
                    PenEventDataType.PEN_UP, recordingTime);
        }
        // Removing the entry makes the pen's next coordinate a PEN_DOWN.
        this.penEventCache.remove(deviceAddress);
        if (manager != null) {
            manager.newPenEvent(newEvent);
        }

    }

    @Override
    public synchronized void fireNewSessionEvent(long recordingTime,
            long penTimestamp, String penAddress, int majorVersion,
            int minorVersion, long penID) {
        if (manager != null) {
            // The session event has no page address and is not cached; the version numbers and pen
            // ID are not passed on.
            manager.newPenEvent(new PenEventDataImpl(penAddress, null, 0, 0, 0,
                    PenEventDataType.NEW_SESSION, recordingTime));
        }
    }

	@Override
	public void registerWindow(String window) {
		
	}
}
