package com.zensatro.myscript.shape;

/**
 * Handwritten data describing a shape elliptic arc with radius on each axis, an orientation angle, first angle and last angle.
 *
 */

public final class ShapeEllipticArcData {
    
    /**
     * Gets the center of this elliptic arc.
     * a non-null point
     * @return the center of this elliptic arc
     */
    public final ShapePointData getCenter() {
        // The stored point is returned as is, not copied, so changes to it also change this
        // object's equality and hash.
        return this.center;
    }

    /**
     * Sets the center of this elliptic arc.
     * a non-null point
     * @throws NullPointerException if {@code center} is {@code null}
     */
    public final void setCenter(ShapePointData center) throws NullPointerException {
        // Only the center is checked for null; it is the one reference field, and equals and
        // hashCode dereference it directly.
        if (center == null)
            throw new NullPointerException("invalid center: null is not allowed");
        this.center = center;
    }
    
    /**
     * Gets the minimum radius of this elliptic arc.
     * @return the minimum radius of this elliptic arc
     */
    public final float getMinRadius() {
        return this.minRadius;
    }

    /**
     * Sets the minimum radius of this elliptic arc.
     * the minimum radius of this elliptic arc to set
     */
    public final void setMinRadius(float minRadius) {
        // No range check is made: negative, NaN or values larger than maxRadius are stored
        // unchanged.
        this.minRadius = minRadius;
    }
    
    /**
     * Gets the maximum radius of this elliptic arc.
     * @return the maximum radius of this elliptic arc
     */
    public final float getMaxRadius() {
        return this.maxRadius;
    }

    /**
     * Sets the maximum radius of this elliptic arc.
     * the maximum radius of this elliptic arc to set
     */
    public final void setMaxRadius(float maxRadius) {
        // The relation minRadius <= maxRadius is not enforced by any setter or constructor.
        this.maxRadius = maxRadius;
    }
    
    /**
     * Gets the orientation of this elliptic arc. in radians
     * @return the orientation of this ellipse. in radians
     */
    public final float getOrientation() {
        return this.orientation;
    }

    /**
     * Sets the orientation of this elliptic arc.
     * the orientation of this elliptic arc
     */
    public final void setOrientation(float orientation) {
        // Stored as given in radians, with no normalization; for example, 0 and 2π are kept as
        // different values.
        this.orientation = orientation;
    }
    
    /**
     * Gets the first angle of this elliptic arc. in radians
     * @return the first angle of this elliptic arc. in radians
     */
    public final float getFirstAngle() {
        return this.firstAngle;
    }

    /**
     * Sets the first angle of this elliptic arc.
     * the first angle of this elliptic arc
     */
    public final void setFirstAngle(float firstAngle) {
        // Stored without wrapping, so firstAngle may be greater than lastAngle; the direction
        // comes from clockwise alone.
        this.firstAngle = firstAngle;
    }
    
    /**
     * Gets the last angle of this elliptic arc. in radians
     * @return the last angle of this elliptic arc. in radians
     */
    public final float getLastAngle() {
        return this.lastAngle;
    }

    /**
     * Sets the last angle of this elliptic arc .
     * the last angle of this elliptic arc
     */
    public final void setLastAngle(float lastAngle) {
        this.lastAngle = lastAngle;
    }
    
    
    /**
     * Gets the direction of this elliptic arc.
     * direction
     * @return the direction of this elliptic arc
     */
    public final boolean isClockwise() {
        return this.clockwise;
    }

    /**
     * Sets the direction of this elliptic arc.
     * the direction of this elliptic arc to set
     */
    public final void setClockwise(boolean clockwise) {
        this.clockwise = clockwise;
    }
    
    /**
     * Indicates whether some other object is equal to this one.
     */
    public final boolean equals(Object object) {
        if (object == this)
            return true;
        if (object == null || object.getClass() != getClass())
            return false;

            final ShapeEllipticArcData other = (ShapeEllipticArcData)object;
            // Floats are compared exactly, with no tolerance; two arcs whose radii differ only in
            // the last bit are unequal.
            return this.center.equals(other.center)
                && this.minRadius == other.minRadius
                && this.maxRadius == other.maxRadius
                && this.orientation == other.orientation
                && this.firstAngle == other.firstAngle
                && this.lastAngle == other.lastAngle
                && this.clockwise == other.clockwise;
    }
    
    /**
     * Returns a hash code value for this object.
     */
    public final int hashCode() {
        // Each float contributes through its raw bit pattern, and the boolean contributes 1 or 0,
        // combined in the same order as equals.
        int hash = 17;
        hash = 37 * hash + this.center.hashCode();
        hash = 37 * hash + Float.floatToIntBits(this.minRadius);
        hash = 37 * hash + Float.floatToIntBits(this.maxRadius);
        hash = 37 * hash + Float.floatToIntBits(this.orientation);
        hash = 37 * hash + Float.floatToIntBits(this.firstAngle);
        hash = 37 * hash + Float.floatToIntBits(this.lastAngle);
        hash = 37 * hash + (this.clockwise ? 1 : 0);
        return hash;
    }

    /**
     * Returns a string representation of the object.
     */
    public final String toString() {
        // Output follows field order, for example (center,1.0,2.0,0.0,0.0,3.14,true), where center
        // is rendered by its own toString.
        final StringBuffer buffer = new StringBuffer();
        buffer.append('(');
        buffer.append(this.center);
        buffer.append(',');
        buffer.append(this.minRadius);
        buffer.append(',');
        buffer.append(this.maxRadius);
        buffer.append(',');
        buffer.append(this.orientation);
        buffer.append(',');
        buffer.append(this.firstAngle);
        buffer.append(',');
        buffer.append(this.lastAngle);
        buffer.append(',');
        buffer.append(this.clockwise);
        buffer.append(')');
        return buffer.toString();
    }
    /**
     * Creates a data object.
     * @param center a non-null center of this ellipse arc
     * @param minRadius The smaller radius of this ellipse arc
     * @param maxRadius The larger radius of this ellipse arc
     * @param orientation The orientation of this ellipse arc in radians
     * @param firstAngle The first angle of this ellipse arc in radians
     * @param lastAngle The last angle of this ellipse arc in radians
     * @param clockwise flow direction
     * @throws NullPointerException if {@code center} is {@code null}
     */
    public ShapeEllipticArcData(ShapePointData center, float minRadius, float maxRadius, float orientation, float firstAngle, float lastAngle, boolean clockwise) throws NullPointerException {
        // Only the center is validated; all numeric values are stored exactly as passed.
        if (center == null)
            throw new NullPointerException("invalid center: null is not allowed");
        this.center = center;

        this.minRadius = minRadius;
        this.maxRadius = maxRadius;
        this.orientation = orientation;
        this.firstAngle = firstAngle;
        this.lastAngle = lastAngle;
        this.clockwise = clockwise;
    }

    /*
       ---------------------------------------------------------------------------------------------------------------
       PRIVATE AREA
       --------------------------------------------------------------------------------------------------------------- */


    private ShapePointData center;
    private float minRadius;
    private float maxRadius;
    private float orientation;
    private float firstAngle;
    private float lastAngle;
    private boolean clockwise;

}
