package de.dfki.touchandwrite.analyser.pen;

import de.dfki.touchandwrite.classificator.Classification;
import de.dfki.touchandwrite.conf.OnlineModeDetectionConfig;

/**
 * An interface for the classification of input information of pen data.
 * 
 * Three major input mode types:
 * <ul>
 * <li>Gestures
 * <li>HWR
 * <li>Sketching
 * </ul>
 * 
 * 
 */
public interface ModeDetection extends Classification<Double> {

    /**
     * Tries to detect the mode for the given input data
     * 
     * @param strokes
     * @return
     */
    public InputMode detectMode(PenCache strokes);

    /**
     * Adds the input data. The information provides from which category the data samples comes from.
     * 
     * @param strokes
     * @param mode
     */
    public void train(PenCache strokes, InputMode mode);

    /**
     * Trains the mode detection with the training data given by the configuration.
     * 
     * Method should read all relevant information from the configuration object (see
     * {@link OnlineModeDetectionConfig}).
     * 
     * @param conf
     */
    public void batchTraining(OnlineModeDetectionConfig conf);

    /**
     * The input mode for pen data.
     * 
     */
    public enum InputMode {
        /**
         * The string names must match the class labels the classifier returns and the training
         * folder names; convert2InputMode compares them without regard to case.
         */
        HWR_MODE("hwr-mode"), DRAWING_MODE("drawing-mode"), GESTURE_MODE("gesture-mode"), UNKNOWN(
            "unkown-mode"), NONE("none");

        private final String name;

        private InputMode(String name) {
            this.name = name;
        }

        /**
         * The name of the the input mode. Can be used as class name. Every mode leads to a certain
         * application behavior.
         * 
         * @return
         */
        public String getName() {
            return name;
        }
    }
}
