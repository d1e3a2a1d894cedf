/*
 * Replays touch events read from a log file into an EventManagerServer once that manager reports a
 * new application start. registerAtEventManager casts the manager and subscribes this device, and
 * onNewApplicationStart then calls replayTouchEvents. The replay groups the logged events by
 * timestamp and sends each group as one batch, after a two-second delay, with TIME_PER_FRAME
 * milliseconds between batches. It runs on the thread that delivers the start notification and
 * holds that thread in busy-wait loops until every batch is sent.
 */
package de.dfki.touchandwrite.replay;

import de.dfki.touchandwrite.cache.TouchLog;
import de.dfki.touchandwrite.event.EventManager;
import de.dfki.touchandwrite.event.EventManagerServer;
import de.dfki.touchandwrite.input.touch.TouchInputDevice;
import de.dfki.touchandwrite.input.touch.event.TouchEvent;
import de.dfki.touchandwrite.input.touch.event.TouchEventImpl;
import de.dfki.touchandwrite.listener.NewApplicationEventListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TouchReplayerDevice implements TouchInputDevice, NewApplicationEventListener {
    
    Logger log = LoggerFactory.getLogger(TouchReplayerDevice.class);
    
    /**
     * Fixed gap in milliseconds between batches; the real gaps between logged timestamps are not
     * reproduced, so 10 batches take about 500 ms after the initial delay.
     */
    private static final long TIME_PER_FRAME = 50;
    private EventManagerServer manager;
    private TouchLog touchLog;

    public TouchReplayerDevice(String toucLogFile) {
        // The log is read once here, so each replay sends the same events.
        this.touchLog = TouchLog.loadFile(new File(toucLogFile));
    }

    @Override
    public void registerAtEventManager(EventManager eventManager) {
        // Throws ClassCastException if the manager is not an EventManagerServer; this must run
        // before any replay, because replay sends through this field.
        manager = (EventManagerServer) eventManager;
        manager.addNewApplicationEventListener(this);
    }

    @Override
    public void unregisterAtEventManager() {
        manager = null;
    }

    public void replayTouchEvents() {
        sendFrameWithSameTimeStamp();
    }

    private void sendFrameWithSameTimeStamp() {
        // TreeMap orders the batches by ascending timestamp, and within a batch the events keep
        // log order: timestamps 200, 100, 200 give the batch [100] and then the two 200 events
        // together.
        SortedMap<Long, List<TouchEvent>> touches = new TreeMap<>();
        for (TouchEventImpl event : touchLog.getTouchEvent()) {
            List<TouchEvent> eventList = touches.get(event.getTimestamp());
            if (eventList == null) eventList = new ArrayList<>();
            eventList.add(event);
            touches.put(event.getTimestamp(), eventList);
        }
        //wait 2 s before replaying
        long time = System.currentTimeMillis();
        while(System.currentTimeMillis() - time<2000);
        
        for(List<TouchEvent> toBeSent : touches.values()){
            // Each batch goes out in one newTouchEvents call, so touches logged with the same
            // timestamp arrive together.
            manager.newTouchEvents(toBeSent);
            //send every 50 ms
            time = System.currentTimeMillis();
            while(System.currentTimeMillis() - time<TIME_PER_FRAME);
        }
        
    }
    
    private void sendFrameWithDifferentIds() {
        Map<Integer, List<TouchEvent>> touches = new HashMap<>();
        for (TouchEventImpl event : touchLog.getTouchEvent()) {
            List<TouchEvent> eventList = touches.get(event.getID());
            if (eventList == null) eventList = new ArrayList<>();
            eventList.add(event);
            touches.put(event.getID(), eventList);
        }
     
        //wait 2 s before replaying
        long time = System.currentTimeMillis();
        while(System.currentTimeMillis() - time<2000);
        
        while (!touches.isEmpty()) {

            List<TouchEvent> toBeSent = new ArrayList<>();
            Set<Integer> toBeRemoved = new HashSet<>();
            for (Integer id : touches.keySet()) {
                List<TouchEvent> events = touches.get(id);
                if (events == null || events.isEmpty()) {
                    toBeRemoved.add(id);
                    continue;
                }
                toBeSent.add(events.remove(0));
            }
            for (Integer id : toBeRemoved) {
                touches.remove(id);
            }
            manager.newTouchEvents(toBeSent);

            //send every 50 ms
            time = System.currentTimeMillis();
            while(System.currentTimeMillis() - time<TIME_PER_FRAME);
        }
    }

    @Override
    public void onNewApplicationStart() {
        log.info("New application started. Going to replay touch events...");
        // Runs synchronously and returns only after the last batch has been sent.
        replayTouchEvents();
    }
    
    @Override
    public void registerWindow(String window) {
    }
}
