/*
 * Carries shape detection settings: an enabled flag, one weight for each of ten shape kinds and a
 * flag for combining strokes, all mapped to XML through their getters. A new instance has every
 * weight at 0.0 and both flags false. initDefaults moves it to all weights 1.0 and both flags
 * true. Values are stored without range checks, so negative weights pass through.
 */
package de.dfki.touchandwrite.conf;

import javax.xml.bind.annotation.XmlElement;

public class ShapeDetectionConfig
{

    /**
     * This is false on a new instance until it is set or initDefaults runs.
     */
    private boolean enabled;

    private double weightEllipticArc;

    private double weightCurvedArrow;

    private double weightCircle;

    /**
     * The XML element name comes from the getter, here weightEllispe, so renaming the getter or
     * setter changes which element is read and written.
     */
    private double weightEllispe;

    private double weightLine;

    private double weightParallelogram;

    private double weightRectangle;

    private double weightRhombus;

    /**
     * This weight is kept apart from combineStrokes; each is set independently.
     */
    private double weightStroke;

    private double weightTriangle;

    private boolean combineStrokes;

    @XmlElement
    public boolean isEnabled()
    {
        return enabled;
    }

    public void setEnabled(boolean enable)
    {
        this.enabled = enable;
    }

    @XmlElement
    public double getWeightEllipticArc()
    {
        return weightEllipticArc;
    }

    public void setWeightEllipticArc(double weightEllipticArc)
    {
        this.weightEllipticArc = weightEllipticArc;
    }

    @XmlElement
    public double getWeightCurvedArrow()
    {
        return weightCurvedArrow;
    }

    public void setWeightCurvedArrow(double weightCurvedArrow)
    {
        this.weightCurvedArrow = weightCurvedArrow;
    }

    @XmlElement
    public double getWeightCircle()
    {
        return weightCircle;
    }

    public void setWeightCircle(double weightCircle)
    {
        this.weightCircle = weightCircle;
    }

    @XmlElement
    public double getWeightEllispe()
    {
        return weightEllispe;
    }

    public void setWeightEllispe(double weightEllispe)
    {
        this.weightEllispe = weightEllispe;
    }

    @XmlElement
    public double getWeightLine()
    {
        return weightLine;
    }

    public void setWeightLine(double weightLine)
    {
        this.weightLine = weightLine;
    }

    @XmlElement
    public double getWeightParallelogram()
    {
        return weightParallelogram;
    }

    public void setWeightParallelogram(double weightParallelogram)
    {
        this.weightParallelogram = weightParallelogram;
    }

    @XmlElement
    public double getWeightRectangle()
    {
        return weightRectangle;
    }

    public void setWeightRectangle(double weightRectangle)
    {
        this.weightRectangle = weightRectangle;
    }

    @XmlElement
    public double getWeightRhombus()
    {
        return weightRhombus;
    }

    public void setWeightRhombus(double weightRhombus)
    {
        this.weightRhombus = weightRhombus;
    }

    @XmlElement
    public double getWeightStroke()
    {
        return weightStroke;
    }

    public void setWeightStroke(double weightStroke)
    {
        this.weightStroke = weightStroke;
    }

    @XmlElement
    public double getWeightTriangle()
    {
        return weightTriangle;
    }

    public void setWeightTriangle(double weightTriangle)
    {
        this.weightTriangle = weightTriangle;
    }

    /**
     * This is false on a new instance. Only initDefaults or the setter turns it on.
     */
    @XmlElement
    public boolean isCombineStrokes()
    {
        return combineStrokes;
    }

    public void setCombineStrokes(boolean combineStrokes)
    {
        this.combineStrokes = combineStrokes;
    }

    /**
     * Overwrites all twelve fields, including values already read from XML or set before. Call it
     * first and apply custom values afterwards, or those values are lost.
     */
    public void initDefaults()
    {
        this.enabled = true;
        this.weightEllipticArc = 1.0d;
        this.weightCurvedArrow = 1.0d;
        this.weightCircle = 1.0d;
        this.weightEllispe = 1.0d;
        this.weightLine = 1.0d;
        this.weightParallelogram = 1.0d;
        this.weightRectangle = 1.0d;
        this.weightRhombus = 1.0d;
        this.weightStroke = 1.0d;
        this.weightTriangle = 1.0d;
        this.combineStrokes = true;

    }

}
