package com.zensatro.myscript.shape;

/**
 * A point of a shape primitive, given by its two coordinates.
 */
public final class ShapePointData {

    /**
     * Creates a point.
     * @param x the abscissa
     * @param y the ordinate
     */
    public ShapePointData(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Gets the abscissa of this point.
     */
    public final float getX() {
        return this.x;
    }

    /**
     * Gets the ordinate of this point.
     */
    public final float getY() {
        return this.y;
    }

    /**
     * Indicates whether some other object is equal to this one.
     */
    public final boolean equals(Object object) {
        if (object == this)
            return true;
        // The class is final, so comparing classes here matches an instanceof test.
        if (object == null || object.getClass() != getClass())
            return false;

        final ShapePointData other = (ShapePointData)object;
        // Comparing bit patterns makes NaN equal to NaN and 0.0f different from -0.0f, in line
        // with hashCode.
        return Float.floatToIntBits(this.x) == Float.floatToIntBits(other.x)
            && Float.floatToIntBits(this.y) == Float.floatToIntBits(other.y);
    }

    /**
     * Returns a hash code value for this object.
     */
    public final int hashCode() {
        // Built from the same bit patterns as equals. For (0,0): 37 * 17 + 0 = 629, then 37 * 629
        // + 0 = 23273.
        int hash = 17;
        hash = 37 * hash + Float.floatToIntBits(this.x);
        hash = 37 * hash + Float.floatToIntBits(this.y);
        return hash;
    }

    /**
     * Returns a string representation of the object, as "(x,y)".
     */
    public final String toString() {
        // For example, (1.5f, 2f) gives "(1.5,2.0)".
        final StringBuffer buffer = new StringBuffer();
        buffer.append('(');
        buffer.append(this.x);
        buffer.append(',');
        buffer.append(this.y);
        buffer.append(')');
        return buffer.toString();
    }

    /*
       ---------------------------------------------------------------------------------------------------------------
       PRIVATE AREA
       --------------------------------------------------------------------------------------------------------------- */

    private final float x;
    private final float y;

}
