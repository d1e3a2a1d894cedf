package com.zensatro.myscript.engine;

/**
 * A stroke of ink whose point coordinates are <code>short</code> values.
 */
public interface IShortStroke {
	/**
	 * Gets the number of points of this stroke.
	 */
	public int getPointCount();

	/**
	 * Gets the x coordinate of the point at <code>index</code>.
	 */
	public short getX(int index);

	/**
	 * Gets the y coordinate of the point at <code>index</code>.
	 */
	public short getY(int index);
}
