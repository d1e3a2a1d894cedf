package de.dfki.touchandwrite.control.event;

import java.io.Serializable;

/**
 * Events for the interaction with the application or the event manager itself.
 */
public interface ControlEvent<CONTROL_PARAMETER extends Serializable> extends Serializable {

    /**
     *  an individual Control event id
     */
    public int getID();
    
    /**
     * only linking for the special CONTROL_PARAMETER Object
     */
    public CONTROL_PARAMETER getParameter();
    
}
