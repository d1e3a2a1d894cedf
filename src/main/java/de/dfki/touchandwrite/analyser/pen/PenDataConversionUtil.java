/*
 * Converts pen coordinates between relative values, nominally 0 to 1, and absolute pixel
 * positions, using one width and height shared by all callers. The setters must run before any
 * conversion; until then both stay zero and every absolute result is zero.
 */
package de.dfki.touchandwrite.analyser.pen;

public class PenDataConversionUtil {

	private static int width;
	private static int height;

	public static int getWidth() {
		return width;
	}

	public static void setWidth(int width) {
		PenDataConversionUtil.width = width;
	}

	public static int getHeight() {
		return height;
	}

	public static void setHeight(int height) {
		PenDataConversionUtil.height = height;
	}

	public static float convertX(Float x) {
		return x * width;
	}

	public static float convertY(Float y) {
		return y * height;
	}

	public static float convertXtoRel(int x) {
		return (float) x / width;
	}

	public static float convertYtoRel(int y) {
		return (float) y / height;
	}

	/**
	 * Clamps input outside 0..1, e.g. with width 800: -0.2 gives 0, 1.3 gives 800, and 0.5 gives
	 * 400.
	 */
	public static int convertX2int(Float x) {
		if (x < 0)
			return 0;
		if (x > 1)
			return PenDataConversionUtil.getWidth();
		return Math.round(convertX(x));
	}

	public static int convertY2int(Float y) {
		if (y < 0)
			return 0;
		if (y > 1)
			return PenDataConversionUtil.getHeight();
		return Math.round(convertY(y));
	}
}
