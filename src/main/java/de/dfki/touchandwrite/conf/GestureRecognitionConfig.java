/*
 * Holds a single enabled flag for gesture recognition, mapped to XML through its getter; it is
 * false until set.
 */
package de.dfki.touchandwrite.conf;

import javax.xml.bind.annotation.XmlElement;

public class GestureRecognitionConfig
{

    private boolean enabled;

    @XmlElement
    public boolean isEnabled()
    {
        return enabled;
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

}
