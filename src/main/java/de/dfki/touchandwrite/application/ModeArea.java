package de.dfki.touchandwrite.application;

import java.awt.Polygon;
import java.util.Arrays;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import de.dfki.touchandwrite.conf.OnlineModeDetectionConfig;

/**
 * A named area of a profile page, in pen device pixels, with the mode detection configuration used
 * for strokes inside it.
 */
public class ModeArea {

	private String name;

	/**
	 * Read and written through PolygonAdapter. It stays null when the XML has no area element.
	 */
	private Polygon area;

	private OnlineModeDetectionConfig modeConfig;

	@XmlAttribute(name = "name")
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@XmlElement(name = "area")
	@XmlJavaTypeAdapter(PolygonAdapter.class)
	public Polygon getArea() {
		return area;
	}

	public void setArea(Polygon area) {
		this.area = area;
	}

	@XmlElement(name = "modeconfig")
	public OnlineModeDetectionConfig getModeConfig() {
		return modeConfig;
	}

	public void setModeConfig(OnlineModeDetectionConfig modeConfig) {
		this.modeConfig = modeConfig;
	}

	/**
	 * True if the point lies inside the area; an area without polygon is never sensitive.
	 */
	public boolean isSensitive(int x, int y) {
		// Polygon.contains follows the java.awt.Shape insideness rule: points on the left or top
		// edge count as inside, points on the right or bottom edge may not.
		return area != null && area.contains(x, y);
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("ModeArea [name=");
		builder.append(name);
		// Bounds and modes are printed only when set, so a partly read area still prints.
		if (area != null) {
			builder.append(", bounds=");
			builder.append(area.getBounds());
		}
		if (modeConfig != null) {
			builder.append(", modes=");
			builder.append(Arrays.toString(modeConfig.getActivatedModes()));
			builder.append(", trainingData=");
			builder.append(modeConfig.getTrainingData());
		}
		builder.append("]");
		return builder.toString();
	}

}
