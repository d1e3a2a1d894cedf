package com.zensatro.myscript.engine;

/**
 * A stroke of ink whose point coordinates are <code>float</code> values.
 */
public interface IFloatStroke {
	/**
	 * Gets the number of points of this stroke.
	 */
	public int getPointCount();

	/**
	 * Gets the x coordinate of the point at <code>index</code>.
	 */
	public float getX(int index);

	/**
	 * Gets the y coordinate of the point at <code>index</code>.
	 */
	public float getY(int index);
}
