/*
 * Gathers the handwriting, shape and gesture recognition sections, each under its own XML element,
 * plus a training-data value. A section counts as activated simply by being present.
 * getActivatedModes reports a mode for each non-null section and ignores the enabled flags inside
 * them.
 */
package de.dfki.touchandwrite.conf;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;

public class OnlineModeDetectionConfig
{

    public static final String DRAWING_MODE = "drawing-mode";

    public static final String GESTURE_MODE = "gesture-mode";

    public static final String HWR_MODE = "hwr-mode";

    private String trainingData;

    private HandwritingEngineConfig hwrconfiguration;

    private ShapeDetectionConfig shapeDetection;

    private GestureRecognitionConfig gestureRecognition;

    /**
     * Builds the result in the fixed order hwr, gesture, drawing. For example, with only
     * hwrconfiguration and shapeDetection set it returns {hwr-mode, drawing-mode}. With no section
     * set it returns an empty array, not null.
     */
    public String[] getActivatedModes()
    {
        List<String> mode = new ArrayList<String>();
        if (hwrconfiguration != null)
        {
            mode.add(HWR_MODE);
        }
        if (gestureRecognition != null)
        {
            mode.add(GESTURE_MODE);
        }
        if (shapeDetection != null)
        {
            mode.add(DRAWING_MODE);
        }
        // Because the array is sized exactly, toArray fills this array and returns it instead of
        // allocating a new one.
        String[] arr = new String[mode.size()];
        return mode.toArray(arr);
    }

    @XmlElement
    public String getTrainingData()
    {
        return trainingData;
    }

    public void setTrainingData(String trainingData)
    {
        this.trainingData = trainingData;
    }

    /**
     * The type attribute names the concrete class to build when this element is read.
     */
    @XmlElement(name = "hwrconfiguration", type = HandwritingEngineConfig.class)
    public HandwritingEngineConfig getHwrconfiguration()
    {
        return hwrconfiguration;
    }

    @XmlElement(name = "shapedetection", type = ShapeDetectionConfig.class)
    public ShapeDetectionConfig getShapeDetection()
    {
        return shapeDetection;
    }

    @XmlElement(name = "gesturerecognition", type = GestureRecognitionConfig.class)
    public GestureRecognitionConfig getGestureRecognition()
    {
        return gestureRecognition;
    }

    public void setGestureRecognition(GestureRecognitionConfig gestureRecognition)
    {
        this.gestureRecognition = gestureRecognition;
    }

    public void setShapeDetection(ShapeDetectionConfig shapeDetection)
    {
        this.shapeDetection = shapeDetection;
    }

    public void setHwrconfiguration(HandwritingEngineConfig hwrconfiguration)
    {
        this.hwrconfiguration = hwrconfiguration;
    }

}
