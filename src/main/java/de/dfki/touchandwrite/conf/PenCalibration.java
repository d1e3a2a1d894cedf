/*
 * Holds pen calibration values: four x/y point pairs and two screen x/y pairs, all ints and all
 * mapped to XML through their getters. The fields are package-private, so code in this package can
 * also read and write them without the accessors. Nothing checks or relates the values to each
 * other.
 */
package de.dfki.touchandwrite.conf;

import javax.xml.bind.annotation.XmlElement;

public class PenCalibration
{

    int x1;

    int y1;

    int x2;

    int y2;

    int x3;

    int y3;

    int x4;

    int y4;

    int screenx1;

    int screeny1;

    int screenx2;

    int screeny2;

    /**
     * Delegates with four zeros; the fields left untouched there are zero by default, so every
     * value starts at zero.
     */
    public PenCalibration()
    {
        this(0, 0, 0, 0);
    }

    /**
     * The parameters come in the order x1, x2, y1, y2, not as x/y pairs. For example, new
     * PenCalibration(1, 2, 3, 4) sets x1=1, x2=2, y1=3 and y2=4. The third and fourth points and
     * all screen values stay zero.
     */
    public PenCalibration(int x1, int x2, int y1, int y2)
    {
        this.x1 = x1;
        this.x2 = x2;
        this.y1 = y1;
        this.y2 = y2;
    }

    /**
     * The accessors for the four points are final, unlike those for the screen values, so
     * subclasses can override only the screen accessors.
     */
    @XmlElement
    public final int getX1()
    {
        return x1;
    }

    public final void setX1(int x1)
    {
        this.x1 = x1;
    }

    @XmlElement
    public final int getX2()
    {
        return x2;
    }

    public final void setX2(int x2)
    {
        this.x2 = x2;
    }

    @XmlElement
    public final int getY1()
    {
        return y1;
    }

    public final void setY1(int y1)
    {
        this.y1 = y1;
    }

    @XmlElement
    public final int getY2()
    {
        return y2;
    }

    public final void setY2(int y2)
    {
        this.y2 = y2;
    }

    @XmlElement
    public final int getX3()
    {
        return x3;
    }

    public final void setX3(int x3)
    {
        this.x3 = x3;
    }

    @XmlElement
    public final int getY3()
    {
        return y3;
    }

    public final void setY3(int y3)
    {
        this.y3 = y3;
    }

    @XmlElement
    public final int getX4()
    {
        return x4;
    }

    public final void setX4(int x4)
    {
        this.x4 = x4;
    }

    @XmlElement
    public final int getY4()
    {
        return y4;
    }

    public final void setY4(int y4)
    {
        this.y4 = y4;
    }

    @XmlElement
    public int getScreenx1()
    {
        return screenx1;
    }

    public void setScreenx1(int screenx1)
    {
        this.screenx1 = screenx1;
    }

    @XmlElement
    public int getScreeny1()
    {
        return screeny1;
    }

    public void setScreeny1(int screeny1)
    {
        this.screeny1 = screeny1;
    }

    @XmlElement
    public int getScreenx2()
    {
        return screenx2;
    }

    public void setScreenx2(int screenx2)
    {
        this.screenx2 = screenx2;
    }

    @XmlElement
    public int getScreeny2()
    {
        return screeny2;
    }

    public void setScreeny2(int screeny2)
    {
        this.screeny2 = screeny2;
    }

}
