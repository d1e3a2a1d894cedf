package de.dfki.touchandwrite.event;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Logs exceptions that no thread caught; installed as the default handler by the event manager.
 */
public class EventManagerExceptionHandler implements Thread.UncaughtExceptionHandler {

    private Logger log = LoggerFactory.getLogger(EventManagerExceptionHandler.class);

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // Called as the thread dies from the throwable. Logging is all that happens, and the
        // thread is not restarted.
        log.error("Uncaught exception in thread " + t.getName(), e);
    }
}
