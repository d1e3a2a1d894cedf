package de.dfki.touchandwrite.analyser.pen.shape;

import de.dfki.touchandwrite.conf.ShapeDetectionConfig;
import de.dfki.touchandwrite.shape.ShapeDetectionResult;

/**
 * Abstract engine for shape recognition.
 *
 */
public interface ShapeRecognitionEngine {
	
	/**
	 * Must be called before detectShape; the return value reports whether the engine started.
	 */
	public boolean init(ShapeDetectionConfig conf);
	
	/**
	 * Uninitializes the shape recognizer and frees up memory.
	 */
	public void uninit();
	
	
	/**
	 * 
	 * @param x_values
	 *            the x coordinates of the stroke
	 * @param y_values
	 *            the y coordinates of the stroke
	 * @param result
	 *            the result the detected shapes are added to
	 * @return	True if a shape was found
	 */
	public boolean detectShape(float[] x_values, float[] y_values, ShapeDetectionResult result);
	
	

}
