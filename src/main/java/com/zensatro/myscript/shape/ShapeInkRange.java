package com.zensatro.myscript.shape;

/**
 * Corresponds to a range between two points of a captured stroke.
 *
 */

public final class ShapeInkRange {

    /**
     * Gets the index of the stroke concerned by this range.
     * the index of the stroke, namely <code class="code">0 &le; member &lt; <var class="code">strokeCount</var></code>
     * @see ShapeCandidate#getStrokeCount()
     * @see ShapeCandidate#getInkRange(int)
     */
    public final int getStroke() {
        // A zero-based index into the candidate's strokes, from 0 to getStrokeCount() - 1.
        return this.stroke;
    }
    
    /**
     * Gets the first point of this range.
     * the first point of this range
     * @see #getLastPoint()
     */
    public final float getFirstPoint() {
        // Kept as a float, so equality and hashing use its exact bit value.
        return this.firstPoint;
    }
    
    /**
     * Gets the last point of this range.
     * the last point of this range
     * @see #getFirstPoint()
     */
    public final float getLastPoint() {
        return this.lastPoint;
    }

    /**
     * Indicates whether some other object is equal to this one.
     */
    public final boolean equals(Object object) {
        if (object == this)
            return true;
        if (object == null || object.getClass() != getClass())
            return false;

            final ShapeInkRange other = (ShapeInkRange)object;
            // All fields are final, so the result of equals and hashCode never changes after
            // construction.
            return this.stroke == other.stroke
                && this.firstPoint == other.firstPoint
                && this.lastPoint == other.lastPoint;
    }
    
    /**
     * Returns a hash code value for this object.
     */
    public final int hashCode() {
        int hash = 17;
        hash = 37 * hash + this.stroke;
        hash = 37 * hash + Float.floatToIntBits(this.firstPoint);
        hash = 37 * hash + Float.floatToIntBits(this.lastPoint);
        return hash;
    }

    /**
     * Returns a string representation of the object.
     */
    public final String toString() {
        final StringBuffer buffer = new StringBuffer();
        // Produces stroke:first-last; for example, stroke 2 covering 3.0 to 7.5 gives "2:3.0-7.5".
        buffer.append(this.stroke);
        buffer.append(':');
        buffer.append(this.firstPoint);
        buffer.append('-');
        buffer.append(this.lastPoint);
        return buffer.toString();
    }
    
    /* ---------------------------------------------------------------------------------------------------------------
       PROTECTED AREA
       --------------------------------------------------------------------------------------------------------------- */

    ShapeInkRange(int stroke, float firstPoint, float lastPoint) {
        // Package-private and unchecked; instances come from within this package only, and no
        // ordering between firstPoint and lastPoint is enforced here.
        this.stroke = stroke;
        this.firstPoint = firstPoint;
        this.lastPoint = lastPoint;
    }

    /*
       ---------------------------------------------------------------------------------------------------------------
       PRIVATE AREA
       --------------------------------------------------------------------------------------------------------------- */

    private final int stroke;
    private final float firstPoint;
    private final float lastPoint;


}
