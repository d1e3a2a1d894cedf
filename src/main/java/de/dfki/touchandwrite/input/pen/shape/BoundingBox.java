package de.dfki.touchandwrite.input.pen.shape;

import de.dfki.touchandwrite.shape.Rectangle;

/**
 * The Class BoundingBox.
 */
public class BoundingBox extends Rectangle {

	/** 
	 * The version ID for serialisation
	 */
	private static final long serialVersionUID = -5226954637776189002L;

	/**
	 * 
	 * @param minX
	 *            the smallest x value
	 * @param maxX
	 *            the largest x value
	 * @param minY
	 *            the smallest y value
	 * @param maxY
	 *            the largest y value
	 */
	public BoundingBox(int minX, int maxX, int minY, int maxY) {
		// Corners are passed clockwise starting at the top-left (minX, maxY), then top-right,
		// bottom-right and bottom-left, so a maxY-above-minY orientation is assumed.
		super(minX, maxY, maxX, maxY, maxX, minY, minX, minY);
	}
	
	/**
	 * Gets the width.
	 * 
	 * @return the width
	 */
	public int getWidth() {
		// The difference is truncated to int, so a box from 0.0 to 2.7 reports a width of 2.
		return (int) (getMaxX() - getMinX());
	}

	/**
	 * Gets the heigth.
	 * 
	 * @return the heigth
	 */
	public int getHeigth() {
		return (int) (getMaxY() - getMinY());
	}

	/**
	 * Calculates the area of the boundary box. 
	 * 
	 * @return the area of the boundary box
	 */
	public int area() {
		// No overflow check is made, so extents above about 46340 on both sides wrap the int
		// product.
		return getHeigth() * getWidth();
	}
}
