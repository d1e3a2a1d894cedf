/*
 * Callbacks for the two control events: profile change and window registration.
 */
package de.dfki.touchandwrite.control.event;

public interface ControlEventListener {
    
    void newApplicationProfileControlEvent(ChangeApplicationProfileEvent controlevent);
    
    void newRegisterWindowEvent(RegisterWindowEvent controlevent);

}
