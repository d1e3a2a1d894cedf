/*
 * Holds event manager connection and pen-event settings, which JAXB maps to XML through the
 * annotated getters. Each setter stores its value as given, with no range checks, so a number that
 * is never set reads as zero and a flag as false. The host getter is the only method that derives
 * its result: it falls back to localhost when no host is set. setHost and setEventManagerHost
 * write the same field, so XML input and direct calls end in one place.
 */
package de.dfki.touchandwrite.conf;

import javax.xml.bind.annotation.XmlElement;

public class EventManagerConfig
{

    private int eventport;

    private int controlport;

    private String host;

    private boolean continousPenStreaming;

    /**
     * This is a double with no bounds, so a negative or zero delta is kept exactly as set.
     */
    private double moveDelta;

    private long intervalCheck;

    private long analyzerDelay;

    private boolean inprocess;

    private String channeltype;

    private int maximumframerate;

    @XmlElement
    public final double getMoveDelta()
    {
        return moveDelta;
    }

    public final void setMoveDelta(double movedelta)
    {
        this.moveDelta = movedelta;
    }

    @XmlElement
    public final boolean isContinousPenStreaming()
    {
        return continousPenStreaming;
    }

    public final void setContinousPenStreaming(boolean continousPenStreaming)
    {
        this.continousPenStreaming = continousPenStreaming;
    }

    @XmlElement
    public long getIntervalCheck()
    {
        return intervalCheck;
    }

    public void setIntervalCheck(long intervalCheck)
    {
        this.intervalCheck = intervalCheck;
    }

    public void setAnalyzerDelay(long delay)
    {
        this.analyzerDelay = delay;
    }

    @XmlElement
    public long getAnalyzerDelay()
    {
        return analyzerDelay;
    }

    /**
     * The element name is given explicitly, so the XML element eventport does not follow the
     * property name eventPort derived from this getter.
     */
    @XmlElement(name = "eventport")
    public int getEventPort()
    {
        return eventport;
    }

    /**
     * Returns host only when it is neither null nor empty. For example, null or "" gives
     * localhost, while " " is returned unchanged because the value is not trimmed.
     */
    @XmlElement(name = "eventmanagerhost")
    public String getEventManagerHost()
    {
        if (host != null && !("".equals(host)))
        {
            return host;
        } else
        {
            return "localhost";
        }
    }

    /**
     * Stores the raw value, null or empty included. The localhost fallback is applied only on
     * read, in getEventManagerHost.
     */
    public void setHost(String host)
    {
        this.host = host;
    }

    /**
     * Setter of the "eventmanagerhost" element, so a host read from XML is kept.
     */
    public void setEventManagerHost(String host)
    {
        setHost(host);
    }

    public void setControlPort(int controlport)
    {
        this.controlport = controlport;
    }

    /**
     * Like eventport, this element is named explicitly as controlport rather than taking the
     * property name.
     */
    @XmlElement(name = "controlport")
    public int getControlPort()
    {
        return controlport;
    }

    public void setEventPort(int port)
    {
        this.eventport = port;
    }

    @XmlElement
    public boolean isInprocess()
    {
        return inprocess;
    }

    public void setInprocess(boolean inprocess)
    {
        this.inprocess = inprocess;
    }

    @XmlElement
    public String getChanneltype()
    {
        return channeltype;
    }

    public void setChanneltype(String channeltype)
    {
        this.channeltype = channeltype;
    }

    @XmlElement
    public int getMaximumframerate()
    {
        return maximumframerate;
    }

    public void setMaximumframerate(int maximumframerate)
    {
        this.maximumframerate = maximumframerate;
    }

}
