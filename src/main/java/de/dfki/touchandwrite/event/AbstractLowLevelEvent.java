/*
 * Base for low-level input events that fixes the source device address and the creation time at
 * construction.
 */
package de.dfki.touchandwrite.event;

import de.dfki.touchandwrite.input.LowLevelEvent;

public abstract class AbstractLowLevelEvent implements LowLevelEvent {

    private static final long serialVersionUID = 89124975600969207L;

    protected final String deviceAddress;

    private final long timestamp;

    /**
     * must initialized with a device address
     * 
     * @param deviceAddress
     */
    public AbstractLowLevelEvent(String deviceAddress) {
        this.deviceAddress = deviceAddress;
        // The timestamp is taken when the event object is built, not when it is sent or received;
        // the final getters keep subclasses from changing either value.
        this.timestamp = System.currentTimeMillis();
    }

    @Override
    public final String getDeviceAddress() {
        return this.deviceAddress;
    }
    
    @Override
    public final long getTimestamp() {
    	return this.timestamp;
    }

}
