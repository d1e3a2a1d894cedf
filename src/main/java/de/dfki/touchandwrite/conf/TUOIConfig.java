/*
 * Holds the tuioTarget and tuioPort values plus a delta, all mapped to XML through their getters
 * and stored as given.
 */
package de.dfki.touchandwrite.conf;

import javax.xml.bind.annotation.XmlElement;

public class TUOIConfig
{

    /**
     * These fields are protected, so subclasses can assign them directly, bypassing the final
     * setters.
     */
    protected String tuioTarget;

    protected int tuioPort;

    protected double delta;

    public TUOIConfig()
    {
    }

    /**
     * Leaves delta at 0.0. The no-argument constructor instead leaves the target null and the port
     * 0 as well.
     */
    public TUOIConfig(String tuioTarget, int tuioPort)
    {
        this.tuioTarget = tuioTarget;
        this.tuioPort = tuioPort;
    }

    @XmlElement
    public final String getTuioTarget()
    {
        return tuioTarget;
    }

    public final void setTuioTarget(String tuioTarget)
    {
        this.tuioTarget = tuioTarget;
    }

    @XmlElement
    public final int getTuioPort()
    {
        return tuioPort;
    }

    public final void setTuioPort(int tuioPort)
    {
        this.tuioPort = tuioPort;
    }

    @XmlElement
    public double getDelta()
    {
        return delta;
    }

    public void setDelta(double delta)
    {
        this.delta = delta;
    }

}
