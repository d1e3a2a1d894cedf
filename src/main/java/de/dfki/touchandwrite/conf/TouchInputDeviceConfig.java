/*
 * Holds the touch device's width, height and type as JAXB-bound properties, each getter mapped to
 * a child element named after its property.
 */
package de.dfki.touchandwrite.conf;

import javax.xml.bind.annotation.XmlElement;

/**
 * Size in pixels and type of the touch input device (e.g. "WM_TOUCH" or "TUIO").
 */
public class TouchInputDeviceConfig
{

    /**
     * Stays 0 when the XML has no width element, since the setter is then never called.
     */
    private int width;

    private int height;

    private String devicetype;

    @XmlElement
    public int getWidth()
    {
        return width;
    }

    public void setWidth(int width)
    {
        this.width = width;
    }

    @XmlElement
    public int getHeight()
    {
        return height;
    }

    public void setHeight(int height)
    {
        this.height = height;
    }

    @XmlElement
    public String getDevicetype()
    {
        return devicetype;
    }

    public void setDevicetype(String devicetype)
    {
        this.devicetype = devicetype;
    }

}
