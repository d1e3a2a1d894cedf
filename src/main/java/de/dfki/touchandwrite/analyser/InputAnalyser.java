package de.dfki.touchandwrite.analyser;

import de.dfki.touchandwrite.input.InputDevice;
import de.dfki.touchandwrite.input.LowLevelEvent;

import java.util.List;

/**
 * An interface for analyser of touch, pen and other low level input event data.
 * 
 * 
 * @param <T>
 */
public interface InputAnalyser<T extends LowLevelEvent> {

    /**
     * Returns the InputDevice if implemented
     * 
     * @return
     */
    public InputDevice getInputDevice();

    /**
     * Updates the analyser. A single low level event is passed
     * 
     * @param event
     */
    public void update(T event);

    /**
     * Updates a whole bunch of input data
     * 
     * @param events
     */
    public void update(List<T> events);
}
