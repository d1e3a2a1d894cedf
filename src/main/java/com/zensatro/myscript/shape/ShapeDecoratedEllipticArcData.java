package com.zensatro.myscript.shape;

/**
 * The {@link ShapeDecoratedEllipticArcData ShapeDecoratedEllipticArcData} class gathers the data of a
 * {@linkplain ShapeDecoratedEllipticArc decorated elliptic arc}.
 */
public final class ShapeDecoratedEllipticArcData {

    private ShapeEllipticArcData arc;

    private DecorationType firstDecoration;

    private DecorationType lastDecoration;

    /**
     * Constructs a {@link ShapeDecoratedEllipticArcData ShapeDecoratedEllipticArcData} instance using the given values.
     * 
     * @param arc
     *            Geometrical parameters of the arc.
     * @param firstDecoration
     *            First graphical decoration of the arc.
     * @param lastDecoration
     *            Last graphical decoration of the arc.
     * @throws NullPointerException
     *             if one of the specified parameters is {@code null}.
     */
    public ShapeDecoratedEllipticArcData(final ShapeEllipticArcData arc, final DecorationType firstDecoration, final DecorationType lastDecoration) throws NullPointerException {

        // Every field must be non-null; equals, hashCode and toString depend on that.
        super();

        if (arc == null) {
            throw new NullPointerException("invalid arc: null is not allowed");
        }
        if (firstDecoration == null) {
            throw new NullPointerException("invalid firstDecoration: null is not allowed");
        }
        if (lastDecoration == null) {
            throw new NullPointerException("invalid lastDecoration: null is not allowed");
        }
        
        // The arc is stored as given and not copied; later changes through that reference show up
        // here.
        this.arc = arc;
        this.firstDecoration = firstDecoration;
        this.lastDecoration = lastDecoration;

    }

    /**
     * Constructs a {@link ShapeDecoratedEllipticArcData ShapeDecoratedEllipticArcData} instance using the given values.
     * 
     * @param center
     *            Center of the arc.
     * @param minRadius
     *            Minimum radius of the arc.
     * @param maxRadius
     *            Maximum radius of the arc.
     * @param orientation
     *            Orientation of the arc.
     * @param firstAngle
     *            First angle of the arc.
     * @param lastAngle
     *            Last angle of the arc.
     * @param clockwise
     *            Whether the arc runs clockwise.
     * @param firstDecoration
     *            First graphical decoration of the arc.
     * @param lastDecoration
     *            Last graphical decoration of the arc.
     * @throws NullPointerException
     *             if one of the specified parameters is {@code null}.
     */
    public ShapeDecoratedEllipticArcData(final ShapePointData center, final float minRadius, final float maxRadius, final float orientation, final float firstAngle, final float lastAngle, final boolean clockwise, final DecorationType firstDecoration, final DecorationType lastDecoration) throws NullPointerException {

        // Unlike the other constructor, this builds its own arc, so no outside reference to it
        // exists.
        super();

        if (center == null) {
            throw new NullPointerException("invalid center: null is not allowed");
        }
        if (firstDecoration == null) {
            throw new NullPointerException("invalid firstDecoration: null is not allowed");
        }
        if (lastDecoration == null) {
            throw new NullPointerException("invalid lastDecoration: null is not allowed");
        }

        // The float values are forwarded as given; no range checks are made here.
        this.arc = new ShapeEllipticArcData(center, minRadius, maxRadius, orientation, firstAngle, lastAngle, clockwise);
        this.firstDecoration = firstDecoration;
        this.lastDecoration = lastDecoration;

    }
    
    /**
     * Gets the data of the elliptic arc partaking in this data set.
     * 
     * @return the data of the elliptic arc partaking in this data set.
     */
    public final ShapeEllipticArcData getArc() {

        // Returns the stored object itself, so changes made through it change this data set.
        return this.arc;

    }

    /**
     * Sets the data of the elliptic arc partaking in this data set.
     * 
     * @param arc
     *            the data of the elliptic arc partaking in this data set. There is no copy.
     * @throws NullPointerException
     *             if the specified arc is {@code null}.
     */
    public final void setArc(final ShapeEllipticArcData arc) throws NullPointerException {

        // Keeps the non-null rule that equals and hashCode depend on.
        if (arc == null) {
            throw new NullPointerException("invalid arc: null is not allowed");
        }
        
        this.arc = arc;

    }

    /**
     * Gets the first decoration.
     * 
     * @return the first decoration.
     */
    public final DecorationType getFirstDecoration() {

        return this.firstDecoration;

    }

    /**
     * Sets the first decoration.
     * 
     * @param decoration
     *            the first decoration to set.
     * @throws NullPointerException
     *             if the specified decoration is {@code null}.
     */
    public final void setFirstDecoration(final DecorationType decoration) throws NullPointerException {

        // Null is rejected; use NONE for an end with no decoration.
        if (decoration == null) {
            throw new NullPointerException("invalid decoration: null is not allowed");
        }
        
        this.firstDecoration = decoration;

    }

    /**
     * Gets the last decoration.
     * 
     * @return the last decoration.
     */
    public final DecorationType getLastDecoration() {

        return this.lastDecoration;

    }

    /**
     * Sets the last decoration.
     * 
     * @param decoration
     *            the last decoration to set.
     * @throws NullPointerException
     *             if the specified decoration is {@code null}.
     */
    public final void setLastDecoration(final DecorationType decoration) throws NullPointerException {

        // Null is rejected; use NONE for an end with no decoration.
        if (decoration == null) {
            throw new NullPointerException("invalid decoration: null is not allowed");
        }
        
        this.lastDecoration = decoration;

    }

    /**
     * Compares the {@code obj} specified to determine if it is the same as this instance.
     * 
     * @return
     * {@code true} if both instances represent the same shape decorated elliptic arc data.
     * 
     * @see #hashCode
     */
	public final boolean equals(final Object obj) {

		// The exact class is compared, so a subclass instance is never equal even with the same
		// fields.
		if (obj == this) {
			return true;
		} else if ((obj == null) || (obj.getClass() != getClass())) {
			return false;
		} else {
			final ShapeDecoratedEllipticArcData data = (ShapeDecoratedEllipticArcData) obj;
			// No null checks are needed because every constructor and setter rejects null fields.
			return this.arc.equals(data.arc) && this.firstDecoration.equals(data.firstDecoration) && this.lastDecoration.equals(data.lastDecoration);
		}

    }

    /**
     * Returns a hash code value for this instance.
     * 
     * @return
     *            A hash code value for this instance.
     *
     * @see #equals
     */
	public final int hashCode() {

		// Standard 17/37 combination; any int overflow just wraps, which is harmless for a hash
		// code.
		int h = 17;
		h = (h * 37) + this.arc.hashCode();
		h = (h * 37) + this.firstDecoration.hashCode();
		h = (h * 37) + this.lastDecoration.hashCode();
		return h;

    }

    /**
     * Returns a {@link String String} representation of this instance.
     * 
     * @return
     *            A {@link String String} representation of this instance.
     */
    public final String toString() {

		// Output is "(arc,first,last)", using each part's own toString.
		final StringBuffer buffer = new StringBuffer();
		buffer.append('(');
		buffer.append(this.arc);
		buffer.append(',');
		buffer.append(this.firstDecoration);
		buffer.append(',');
		buffer.append(this.lastDecoration);
		buffer.append(')');
        return buffer.toString();

    }

}
