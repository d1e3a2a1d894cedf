/*
 * Control event that carries the name of an application profile to switch to, with an id derived
 * from the clock.
 */
package de.dfki.touchandwrite.control.event;

public class ChangeApplicationProfileEvent implements ControlEvent<String> {

    private static final long serialVersionUID = -6619379138566479320L;
    
    private final int id;
    private final String applicationProfile;
    
    public ChangeApplicationProfileEvent(String applicationprofile) {
        // The id is the low 32 bits of the current time in milliseconds, so events made in the
        // same millisecond share an id.
        this.id = (int)System.currentTimeMillis();
        this.applicationProfile = applicationprofile;
    }

    @Override
    public int getID() {
        return this.id;
    }

    @Override
    public String getParameter() {
        return this.applicationProfile;
    }

    @Override
    public String toString() {
        return "ChangeApplicationProfileEvent [applicationProfile=" + applicationProfile + "]";
    }

}
