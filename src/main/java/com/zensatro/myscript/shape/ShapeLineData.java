package com.zensatro.myscript.shape;

/**
 * Handwritten data describing a shape line of two points
 *
 */

public final class ShapeLineData {
    
    /**
     * Gets P1 of this fixed line
     * a non-null point
     * @return P1 of this fixed line
     */
    public final ShapePointData getP1() {
        // The stored point is returned, not a copy, so mutating it changes this line's equality
        // and hash.
        return this.p1;
    }

    /**
     * Sets P1 of this fixed line
     * a non-null point
     * @throws NullPointerException if {@code point} is {@code null}
     */
    public final void setP1(ShapePointData point) throws NullPointerException {
        if (point == null)
            throw new NullPointerException("invalid point: null is not allowed");
        this.p1 = point;
    }
    
    /**
     * Gets P2 of this segment
     * a non-null point
     * @return P2 of this segment
     */
    public final ShapePointData getP2() {
        return this.p2;
    }

    /**
     * Sets P2 of this fixed line
     * a non-null point
     * @throws NullPointerException if {@code point} is {@code null}
     */
    public final void setP2(ShapePointData point) throws NullPointerException {
        if (point == null)
            throw new NullPointerException("invalid point: null is not allowed");
        this.p2 = point;
    }

    /**
     * Indicates whether some other object is equal to this one.
     */
    public final boolean equals(Object object) {
        if (object == this)
            return true;
        if (object == null || object.getClass() != getClass())
            return false;

            final ShapeLineData other = (ShapeLineData)object;
            // No null checks are needed because every constructor and setter guarantees two
            // non-null points.
            return this.p1.equals(other.p1)
                && this.p2.equals(other.p2);
    }
    
    /**
     * Returns a hash code value for this object.
     */
    public final int hashCode() {
        // Mutable points feed the hash, so an instance must not be changed while it is a key in a
        // hash-based collection.
        int hash = 17;
        hash = 37 * hash + this.p1.hashCode();
        hash = 37 * hash + this.p2.hashCode();
        return hash;
    }

    /**
     * Returns a string representation of the object.
     */
    public final String toString() {
        // Produces "(" + p1 + "-" + p2 + ")", using each point's own toString.
        final StringBuffer buffer = new StringBuffer();
        buffer.append('(');
        buffer.append(this.p1);
        buffer.append('-');
        buffer.append(this.p2);
        buffer.append(')');
        return buffer.toString();
    }
 
    /**
     * Creates a data object.
     * @param p1 a non-null fixed line first point.
     * @param p2 a non-null fixed line last point.
     * @throws NullPointerException if {@code p1} is {@code null}, or if {@code p2} is {@code null}
     */
    public ShapeLineData(ShapePointData p1, ShapePointData p2) throws NullPointerException {
        if (p1 == null)
            throw new NullPointerException("invalid p1: null is not allowed");
        if (p2 == null)
            throw new NullPointerException("invalid p2: null is not allowed");
        this.p1 = p1;
        this.p2 = p2;
    }

    /**
     * Creates a data object.
     * x coordinate first point.
     * y coordinate first point.
     * x coordinate last point.
     * y coordinate last point.
     */
    public ShapeLineData(float xp1, float yp1, float xp2, float yp2) {
        // No checks are needed here because both points are always created from the coordinates.
        this.p1 = new ShapePointData(xp1, yp1);
        this.p2 = new ShapePointData(xp2, yp2);
    }

    /*
       ---------------------------------------------------------------------------------------------------------------
       PRIVATE AREA
       --------------------------------------------------------------------------------------------------------------- */


    private ShapePointData p1;
    private ShapePointData p2;

}
