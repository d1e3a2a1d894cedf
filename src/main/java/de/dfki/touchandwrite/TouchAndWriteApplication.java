package de.dfki.touchandwrite;

/**
 * Every application implementation has to implement this interface
 * 
 */
public interface TouchAndWriteApplication {

    /**
     * Return the application type. Mostly needed for choosing the right profile
     * 
     * @return
     */
    public ApplicationType getApplicationType();

    /**
     * Name of the application; not used by the server code shown here.
     */
    public String getApplicationName();

}
