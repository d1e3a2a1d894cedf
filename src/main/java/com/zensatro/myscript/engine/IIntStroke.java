package com.zensatro.myscript.engine;

/**
 * A stroke of ink whose point coordinates are <code>int</code> values.
 */
public interface IIntStroke {
	/**
	 * Gets the number of points of this stroke.
	 */
	public int getPointCount();

	/**
	 * Gets the x coordinate of the point at <code>index</code>.
	 */
	public int getX(int index);

	/**
	 * Gets the y coordinate of the point at <code>index</code>.
	 */
	public int getY(int index);
}
