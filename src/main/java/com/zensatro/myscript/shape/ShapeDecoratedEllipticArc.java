package com.zensatro.myscript.shape;

import com.zensatro.myscript.engine.Engine;
import com.zensatro.myscript.engine.LimitExceededException;
import com.zensatro.myscript.engine.OutOfMemoryException;
import com.zensatro.myscript.internal.engine.Library;
import com.zensatro.myscript.internal.engine.Pointer;
import com.zensatro.myscript.internal.engine.TypeSafeEnum;
import com.zensatro.myscript.internal.shape.IShapeDecoratedEllipticArcInvoker;
import com.zensatro.myscript.internal.shape.VO_SHAPE_T;
import com.zensatro.myscript.internal.shape.voShapeDecoratedEllipticArcData;

/**
 * The {@link ShapeDecoratedEllipticArc ShapeDecoratedEllipticArc} class is the representation of a decorated elliptic
 * arc.
 */
public final class ShapeDecoratedEllipticArc extends ShapePrimitive {

    //$DEEPCODE_OFF$

    ShapeDecoratedEllipticArc(final Engine engine, final long nativeReference) throws NullPointerException, IllegalArgumentException {

    // Package-private: wraps an existing native reference without creating a new native object.
    super(engine, nativeReference);

    }

    //$DEEPCODE_ON$
    
    /**
     * Creates a new {@link ShapeDecoratedEllipticArc ShapeDecoratedEllipticArc} instance.
     *
     * @param engine
     *           the parent {@linkplain Engine engine}.
     * @param data
     *            the data of the decorated elliptic arc to create.
     * 
     * @return
     *            The new decorated elliptic arc.
     *
     * @throws NullPointerException
     *             if one parameter is {@code null}.
     * @throws IllegalStateException
     *             if this method is called when the {@linkplain EnginePool pool} to which the parent
     *             {@linkplain Engine Engine} instance belongs is {@linkplain EnginePool#dispose disposed}.
     * @throws LimitExceededException
     *             if the maximum number of {@linkplain EngineObject engine objects} was reached.
     * @throws OutOfMemoryException
     *             if there was a lack of System resources to allocate the new engine object.
     *
     * @see #dispose
     */
    public static final ShapeDecoratedEllipticArc create(final Engine engine, final ShapeDecoratedEllipticArcData data) throws NullPointerException, IllegalStateException, LimitExceededException, OutOfMemoryException {

        // Both arguments are checked before the native structure is filled, so a null never
        // reaches the native call.
        if (engine == null) {
            throw new NullPointerException("invalid parent engine: null is not allowed");
        }
        if (data == null) {
            throw new NullPointerException("invalid data: null is not allowed");
        }
		// Native structure that receives every field of the arc and both decorations before the
		// native object is created from it.
		voShapeDecoratedEllipticArcData sData = new voShapeDecoratedEllipticArcData();
        ShapeEllipticArcData arc = data.getArc();
        ShapePointData center = arc.getCenter();
        DecorationType firstDecoration = data.getFirstDecoration();
        DecorationType lastDecoration = data.getLastDecoration();
        sData.arc.center.x.set(center.getX());
        sData.arc.center.y.set(center.getY());
        sData.arc.minRadius.set(arc.getMinRadius());
        sData.arc.maxRadius.set(arc.getMaxRadius());
        sData.arc.orientation.set(arc.getOrientation());
        sData.arc.firstAngle.set(arc.getFirstAngle());
        sData.arc.lastAngle.set(arc.getLastAngle());
        // The native field is an integer flag: 1 for clockwise, 0 otherwise.
        sData.arc.clockwise.set(arc.isClockwise() ? 1 : 0);
        // Decorations are stored by their native enum value, which getData maps back to the same
        // constant.
        sData.firstDecoration.set(firstDecoration.getValue());
        sData.lastDecoration.set(lastDecoration.getValue());
		// The native object is created from a copy in sData; later changes to data do not affect
		// it.
		return new ShapeDecoratedEllipticArc(engine, Library.createObject(engine.getNativeReference(), VO_SHAPE_T.VO_ShapeDecoratedEllipticArc.getValue(), new Pointer(sData)));
	
    }

    /**
     * Shared invoker instances per decorated elliptic arc class.
     */
    private static final IShapeDecoratedEllipticArcInvoker iShapeDecoratedEllipticArcInvoker = new IShapeDecoratedEllipticArcInvoker();

    /**
     * Gets the data of this decorated elliptic arc.
     *
     * @return
     *            The shape elliptic arc data.
     *
     * @throws IllegalStateException
     *             if this method is called when the {@linkplain EnginePool pool} to which the parent
     *             {@linkplain EngineObject engine object} instance belongs is {@linkplain EnginePool#dispose disposed}.
     *
     * @see #setData
     */
    public final ShapeDecoratedEllipticArcData getData() throws IllegalStateException {

		// The invoker returns a fresh native copy; the Java data object built from it is
		// independent of this arc.
		voShapeDecoratedEllipticArcData sData = iShapeDecoratedEllipticArcInvoker.getData(this);
        // Any nonzero clockwise flag reads as true. valueOf looks up the decoration by native
        // value, and the first match is taken; the DecorationType class is resolved lazily and
        // cached.
        return new ShapeDecoratedEllipticArcData(new ShapePointData(sData.arc.center.x.get(), sData.arc.center.y.get()), sData.arc.minRadius.get(), sData.arc.maxRadius.get(), sData.arc.orientation.get(), sData.arc.firstAngle.get(), sData.arc.lastAngle.get(), sData.arc.clockwise.get() != 0, (DecorationType) TypeSafeEnum.valueOf(decorationTypeClass == null ? (decorationTypeClass = classForName("com.zensatro.myscript.shape.DecorationType")) : decorationTypeClass, sData.firstDecoration.get())[0], (DecorationType) TypeSafeEnum.valueOf(decorationTypeClass == null ? (decorationTypeClass = classForName("com.zensatro.myscript.shape.DecorationType")) : decorationTypeClass, sData.lastDecoration.get())[0]);

    }

    /**
     * Sets the data of this decorated elliptic arc.
     *
     * @param data
     *            the data to set.
     *
     * @throws IllegalStateException
     *             if this method is called when the {@linkplain EnginePool pool} to which the parent
     *             {@linkplain EngineObject engine object} instance belongs is {@linkplain EnginePool#dispose disposed}.
     * @throws NullPointerException
     *             if the specified data is {@code null}.
     *
     * @see #getData
     */
    public final void setData(final ShapeDecoratedEllipticArcData data) throws IllegalStateException, NullPointerException {

        // Rejected before any native structure is built, so a null argument leaves the arc
        // unchanged.
        if (data == null) {
            throw new NullPointerException("invalid data: null is not allowed");
        }
		// Built the same way as in create; the two must stay in step with the native structure
		// layout.
		voShapeDecoratedEllipticArcData sData = new voShapeDecoratedEllipticArcData();
        ShapeEllipticArcData arc = data.getArc();
        ShapePointData center = arc.getCenter();
        DecorationType firstDecoration = data.getFirstDecoration();
        DecorationType lastDecoration = data.getLastDecoration();
        sData.arc.center.x.set(center.getX());
        sData.arc.center.y.set(center.getY());
        sData.arc.minRadius.set(arc.getMinRadius());
        sData.arc.maxRadius.set(arc.getMaxRadius());
        sData.arc.orientation.set(arc.getOrientation());
        sData.arc.firstAngle.set(arc.getFirstAngle());
        sData.arc.lastAngle.set(arc.getLastAngle());
        sData.arc.clockwise.set(arc.isClockwise() ? 1 : 0);
        sData.firstDecoration.set(firstDecoration.getValue());
        sData.lastDecoration.set(lastDecoration.getValue());

        // The native arc is updated only after all fields have been copied, so a failure in the
        // Java getters leaves it untouched.
        iShapeDecoratedEllipticArcInvoker.setData(this, sData);

    }

    /**
     * Gets the first tangent angle of this decorated elliptic arc. This angle corresponds to the tangent orientation
     * at the arc first angle.
     *
     * @return
     *            The first tangent angle orientation.
     *
     * @throws IllegalStateException
     *             if this method is called when the {@linkplain EnginePool pool} to which the parent
     *             {@linkplain EngineObject engine object} instance belongs is {@linkplain EnginePool#dispose disposed}.
     *
     * @see #getLastTangentAngle
     */
    public final float getFirstTangentAngle() throws IllegalStateException {

        // Computed on the native side from the current arc data, so it follows any earlier
        // setData.
        return iShapeDecoratedEllipticArcInvoker.getFirstTangentAngle(this);

    }

    /**
     * Gets the last tangent angle of this decorated elliptic arc. This angle corresponds to the tangent orientation
     * at the arc last angle.
     *
     * @return
     *            The last tangent angle orientation.
     *
     * @throws IllegalStateException
     *             if this method is called when the {@linkplain EnginePool pool} to which the parent
     *             {@linkplain EngineObject engine object} instance belongs is {@linkplain EnginePool#dispose disposed}.
     *
     * @see #getFirstTangentAngle
     */
    public final float getLastTangentAngle() throws IllegalStateException {

        // Tangent at the last angle, computed natively from the current arc data.
        return iShapeDecoratedEllipticArcInvoker.getLastTangentAngle(this);

    }
    
    /**
     * Lazily filled cache of the DecorationType class; unsynchronized, but any race only repeats
     * the same lookup.
     */
    static Class decorationTypeClass;

    //$DEEPCODE_OFF$
    
    static Class classForName(final String className) {

        // The lookup succeeds because the name refers to a class in this same package.
        try {
            return Class.forName(className);
        } catch (final ClassNotFoundException e) {
            // Turns the checked exception into an error, keeping the original as its cause.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }

    }
    
    //$DEEPCODE_ON$
    
}
