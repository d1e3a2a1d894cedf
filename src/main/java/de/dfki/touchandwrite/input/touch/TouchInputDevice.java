package de.dfki.touchandwrite.input.touch;

import de.dfki.touchandwrite.input.InputDevice;

/**
 * Interface for all touch devices
 * 
 * This interface represents all methods needed for touch input devices.
 * 
 */
public interface TouchInputDevice extends InputDevice {

}
