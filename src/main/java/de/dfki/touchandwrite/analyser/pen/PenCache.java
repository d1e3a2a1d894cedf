/*
 * Collects the pen events of one device and groups them into traces: each PEN_DOWN opens a new
 * trace, each PEN_MOVE adds a point to it and PEN_UP closes it. Whole traces can also be added
 * directly. The mutating methods and the counters are synchronized on the cache, while the queue
 * getters return the live internal queues. A cache can be written out as InkML or emptied with
 * refreshCache.
 */
package de.dfki.touchandwrite.analyser.pen;

import com.hp.hpl.inkml.Ink;
import com.hp.hpl.inkml.InkMLWriter;

import de.dfki.touchandwrite.analyser.tools.InkMLToolbox;
import de.dfki.touchandwrite.input.pen.Trace;
import de.dfki.touchandwrite.input.pen.event.PenEventData;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.LinkedList;
import java.util.Queue;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds cached <code>PenEventData</code>. The cache data are grouped in traces/strokes. Every new
 * trace starts with a <code>PenDown</code>, ends with a <code>PenUp</code>.
 * <code>PenMove</code> events had to lie between.
 * 
 * 
 */
public final class PenCache {

  private final String deviceAddress;
  /**
   * Every event passed to addEvent, in arrival order, including down and up events.
   */
  private Queue<PenEventData> data;

  /**
   * Cache of all traces. A 1-st dimensional representation.
   */
  private Queue<Trace> traces;

  /**
   * Trace that PEN_MOVE events extend; null between a PEN_UP and the next PEN_DOWN.
   */
  private Trace lastTrace;

  /**
   * Last time the cache was updated
   */
  private long lastUpdate = 0;

  /**
   * Counts points, not events: a stroke of one down, three moves and one up adds 3.
   */
  private int totalNumberOfPoints = 0;
  private Logger log = LoggerFactory.getLogger(PenCache.class);

  private boolean penDown = false;

  public PenCache(String deviceAddress) {
    this.deviceAddress = deviceAddress;
    this.data = new LinkedList<PenEventData>();
    this.traces = new LinkedList<Trace>();
  }

  /**
   * Adds a new event to the cache and updates the traces
   * 
   * @param penEvent
   */
  public synchronized void addEvent(PenEventData penEvent) {
    data.add(penEvent);
    switch (penEvent.getPenEventState()) {
      case PEN_MOVE:
        // Relies on an earlier PEN_DOWN having opened lastTrace; the down event itself adds no
        // point.
        lastTrace.addPoint(Float.valueOf(penEvent.getX()), Float.valueOf(penEvent.getY()),
            Float.valueOf(penEvent.getForce()), Long.valueOf(penEvent.getTimestamp()));
        totalNumberOfPoints++;
        break;
      case PEN_UP:
        lastTrace = null;
        penDown = false;
        break;
      case PEN_DOWN:
        lastTrace = new Trace(penEvent.getPageAddress());
        traces.add(lastTrace);
        penDown = true;
        break;
      default:
        break;
    }
    // Every event, whatever its state, refreshes the timestamp.
    lastUpdate = System.currentTimeMillis();
  }

  public synchronized void addTrace(Trace t) throws EmptyTraceException {
    // Empty traces are refused, so every queued trace adds at least one point to the count.
    if (t.size() == 0) {
      throw new EmptyTraceException();
    }
    traces.add(t);
    totalNumberOfPoints += t.size();
  }

  public Queue<Trace> getTraces() {
    return traces;
  }

  /**
   * Removes all data
   */
  public synchronized void refreshCache() {
    log.debug("Refreshing cache.");
    // Clearing also counts as an update; lastTrace and penDown are not reset.
    lastUpdate = System.currentTimeMillis();
    data.clear();
    traces.clear();
    totalNumberOfPoints = 0;
  }

  /**
   * Marks the cache as updated without changing its contents.
   */
  public void touch() {
    lastUpdate = System.currentTimeMillis();
  }

  public final String getDeviceAddress() {
    return deviceAddress;
  }

  public final Queue<PenEventData> getData() {
    return data;
  }

  public long lastUpdate() {
    return lastUpdate;
  }

  @Override
  public String toString() {
    return "PenCache [deviceAddress=" + deviceAddress + ", lastUpdate=" + lastUpdate + ", traces="
        + traces + "]";
  }

  public synchronized int numberOfTraces() {
    return traces.size();
  }

  public synchronized int getTotalNumberOfPoints() {
    return totalNumberOfPoints;
  }

  public void serializeAsInkML(File output) {
    try {
      InkMLWriter writer = new InkMLWriter(new FileOutputStream(output));
      Ink ink = new Ink();
      for (Trace t : traces) {
        // Each trace is tagged with this cache's device address.
        ink.addTrace(InkMLToolbox.trace2inkMLTrace(deviceAddress, t));
      }
      log.debug("Storing " + traces.size() + " traces.");
      writer.writeXML(ink.toInkML());
      writer.close();
    } catch (FileNotFoundException | UnsupportedEncodingException e) {
      log.error("", e);
    }

  }

  public boolean isPenDown() {
    return penDown;
  }
}
