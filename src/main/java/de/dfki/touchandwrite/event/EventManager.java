/*
 * Base lifecycle for an event manager. startUp marks it running, runs the subclass hook
 * preStartUp, then starts a thread named EventManager that idles until stop clears the flag. The
 * flag is volatile, so a stop from another thread ends the loop within about one 100 ms sleep.
 */
package de.dfki.touchandwrite.event;

import de.dfki.touchandwrite.input.pen.event.PenEventListener;
import de.dfki.touchandwrite.input.touch.event.TouchEventListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class EventManager implements Runnable, TouchEventListener, PenEventListener  {

    protected Logger log = LoggerFactory.getLogger(EventManager.class);

    private volatile boolean running;
    private boolean inprocess;
    
    public EventManager(boolean inprocess) {
    	this.inprocess=inprocess;
    }
    
    @Override
    public void run() {
    	//register a default uncaught exception handler for all threads.
        Thread.setDefaultUncaughtExceptionHandler(new EventManagerExceptionHandler());
        // keep the event manager thread alive until stop() is called.
        while(this.running){
            try {
                Thread.sleep(100L);
            } catch (InterruptedException e) {
                // An interrupt is only logged; the loop keeps going while running is true.
                log.error("", e);
            }
        }
        log.debug("Event manger stopped.");
    }

    public void startUp() {
        // A second startUp while running does nothing, so preStartUp and the thread run once per
        // start.
        if( !this.running ){
            this.running = true;
        	this.preStartUp();
            new Thread(this,"EventManager").start();
        }
    }
    
    protected abstract void preStartUp();
    
    public void stop() {
        this.running = false;
    }
    
    public boolean isInProcess(){
    	return this.inprocess;
    }
    
}
