package com.zensatro.myscript.shape;

/**
 * Handwritten data describing a {@link ShapeDecoratedLine}.
 * fixed line with a decoration at each end
 *
 */

public final class ShapeDecoratedLineData {
    
    /**
     * Gets the line of this decorated line
     * a non-null fixed line
     * @return the line of this decorated line
     */
    public final ShapeLineData getLine() {
        // The stored line is returned as is, not copied, so changing its points through
        // ShapeLineData setters also changes this object's equals and hashCode results.
        return this.line;
    }
    
    /**
     * Sets the line of this decorated line
     * the non-null fixed line to set
     * @throws NullPointerException if {@code line} is {@code null}
     */
    public final void setLine(ShapeLineData line) throws NullPointerException {
        // Rejecting null here keeps the invariant that equals, hashCode and toString rely on,
        // since they dereference the line without checking.
        if (line == null)
            throw new NullPointerException("invalid line: null is not allowed");
        this.line = line;
    }
    /**
     * Gets the decoration of P1 of this decorated line
     * a non-null decoration
     * @return the decoration of P1 of this decorated line
     */
    public final DecorationType getP1Decoration() {
        return this.p1Decoration;
    }
    
    /**
     * Sets the decoration of P1 of this decorated line
     * the non-null decoration
     * @throws NullPointerException if {@code decoration} is {@code null}
     */
    public final void setP1Decoration(DecorationType decoration) throws NullPointerException {
        // Same non-null invariant as the line; equals calls equals on this field directly.
        if (decoration == null)
            throw new NullPointerException("invalid decoration: null is not allowed");
        this.p1Decoration = decoration;
    }

    /**
     * Gets the decoration of P2 of this decorated line
     * a non-null decoration
     * @return the decoration of P2 of this decorated line
     */
    public final DecorationType getP2Decoration() {
        return this.p2Decoration;
    }
    
    /**
     * Sets the decoration of P2 of this decorated line
     * the non-null decoration
     * @throws NullPointerException if {@code decoration} is {@code null}
     */
    public final void setP2Decoration(DecorationType decoration) throws NullPointerException {
        if (decoration == null)
            throw new NullPointerException("invalid decoration: null is not allowed");
        this.p2Decoration = decoration;
    }

    /**
     * Indicates whether some other object is equal to this one.
     */
    public final boolean equals(Object object) {
        if (object == this)
            return true;
        if (object == null || object.getClass() != getClass())
            return false;

            final ShapeDecoratedLineData other = (ShapeDecoratedLineData)object;
            // No field is null-checked here; this holds only because every constructor and setter
            // refuses null.
            return this.line.equals(other.line)
                && this.p1Decoration.equals(other.p1Decoration)
                && this.p2Decoration.equals(other.p2Decoration);
    }
    
    /**
     * Returns a hash code value for this object.
     */
    public final int hashCode() {
        // Fields are combined in the same order as equals compares them. Since all three are
        // mutable, changing one after the object is placed in a hash set or map makes it
        // unreachable there.
        int hash = 17;
        hash = 37 * hash + this.line.hashCode();
        hash = 37 * hash + this.p1Decoration.hashCode();
        hash = 37 * hash + this.p2Decoration.hashCode();
        return hash;
    }
    
    /**
     * Returns a string representation of the object.
     */
    public final String toString() {
        // Produces "(" + line + "," + p1Decoration + "," + p2Decoration + ")", with each part
        // rendered by its own toString.
        final StringBuffer buffer = new StringBuffer();
        buffer.append('(');
        buffer.append(this.line);
        buffer.append(',');
        buffer.append(this.p1Decoration);
        buffer.append(',');
        buffer.append(this.p2Decoration);
        buffer.append(')');
        return buffer.toString();
    }

    /**
     * Creates a data object.
     * @param line a non-null fixed line
     * @param p1Decoration a non-null P1 decoration
     * @param p2Decoration a non-null P2 decoration
     * @throws NullPointerException if {@code line} is {@code null}, or if {@code p1Decoration} is {@code null}, or if {@code p2Decoration} is {@code null}
     */
    public ShapeDecoratedLineData(ShapeLineData line, DecorationType p1Decoration, DecorationType p2Decoration) throws NullPointerException {
        // Every argument is checked before any field is assigned. When several are null, the check
        // order decides which message is reported.
        if (line == null)
            throw new NullPointerException("invalid line: null is not allowed");
        if (p1Decoration == null)
            throw new NullPointerException("invalid p1Decoration: null is not allowed");
        if (p2Decoration == null)
            throw new NullPointerException("invalid p2Decoration: null is not allowed");
        this.line = line;
        this.p1Decoration = p1Decoration;
        this.p2Decoration = p2Decoration;
    }

    /**
     * Creates a data object.
     * @param p1X P1 abscissa
     * @param p1Y P1 ordinate
     * @param p2X P2 abscissa
     * @param p2Y P2 ordinate
     * @param p1Decoration a non-null P1 decoration
     * @param p2Decoration a non-null P2 decoration
     * @throws NullPointerException if {@code p1Decoration} is {@code null}, or if {@code p2Decoration} is {@code null}
     */
    public ShapeDecoratedLineData(float p1X, float p1Y, float p2X, float p2Y, DecorationType p1Decoration, DecorationType p2Decoration) throws NullPointerException {
        // The line needs no null check because it is built here from the four coordinates, and the
        // float constructor of ShapeLineData always creates both points.
        if (p1Decoration == null)
            throw new NullPointerException("invalid p1Decoration: null is not allowed");
        if (p2Decoration == null)
            throw new NullPointerException("invalid p2Decoration: null is not allowed");
        this.line = new ShapeLineData(p1X, p1Y, p2X, p2Y);
        this.p1Decoration = p1Decoration;
        this.p2Decoration = p2Decoration;
    }

    /*
       ---------------------------------------------------------------------------------------------------------------
       PRIVATE AREA
       --------------------------------------------------------------------------------------------------------------- */


    private ShapeLineData line;
    private DecorationType p1Decoration;
    private DecorationType p2Decoration;

}
