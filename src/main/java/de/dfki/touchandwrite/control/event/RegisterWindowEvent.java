/*
 * Control event carrying a window title; EventManagerServer passes this title to each of its input
 * devices.
 */
package de.dfki.touchandwrite.control.event;

public class RegisterWindowEvent implements ControlEvent<String> {

    private static final long serialVersionUID = -8726198176651264004L;

    private final int id;

    private final String windowtitle;

    public RegisterWindowEvent(String windowtitle) {
        super();
        // The id is the low 32 bits of the current millisecond clock, as in the profile event.
        this.id = (int) System.currentTimeMillis();
        this.windowtitle = windowtitle;
    }

    @Override
    public int getID() {
        return id;
    }

    @Override
    public String getParameter() {
        return windowtitle;
    }

    @Override
    public String toString() {
        return "RegisterWindowEvent [windowtitle=" + windowtitle + "]";
    }

}
