package com.zensatro.myscript.shape;

import com.zensatro.myscript.engine.Engine;
import com.zensatro.myscript.engine.LimitExceededException;
import com.zensatro.myscript.engine.OutOfMemoryException;
import com.zensatro.myscript.internal.engine.Library;
import com.zensatro.myscript.internal.engine.Pointer;
import com.zensatro.myscript.internal.engine.TypeSafeEnum;
import com.zensatro.myscript.internal.shape.IShapeDecoratedLineInvoker;
import com.zensatro.myscript.internal.shape.VO_SHAPE_T;
import com.zensatro.myscript.internal.shape.voShapeDecoratedLineData;

/**
 * The {@link ShapeDecoratedLine ShapeDecoratedLine} class is the representation of a decorated line.
 */
public final class ShapeDecoratedLine extends ShapePrimitive {

    //$DEEPCODE_OFF$
    
	ShapeDecoratedLine(final Engine engine, final long nativeReference) throws NullPointerException, IllegalArgumentException {

		// Package-private: wraps an existing native reference only.
		super(engine, nativeReference);
		
	}
	
	//$DEEPCODE_ON$
	
    /**
     * Creates a new {@link ShapeDecoratedLine ShapeDecoratedLine} instance.
     *
     * @param engine
     *           the parent {@linkplain Engine engine}.
     * @param data
     *            the data of the decorated line to create.
     * 
     * @return
     *            The new decorated line.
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
    public static final ShapeDecoratedLine create(final Engine engine, final ShapeDecoratedLineData data) throws NullPointerException, IllegalStateException, LimitExceededException, OutOfMemoryException {

		// Both checks run before the native structure is filled.
		if (engine == null) {
			throw new NullPointerException("invalid parent engine: null is not allowed");
		}
		if (data == null) {
			throw new NullPointerException("invalid data: null is not allowed");
		}
		// Line endpoints and the decoration for each end are copied into the native structure by
		// value.
		voShapeDecoratedLineData sData = new voShapeDecoratedLineData();
        ShapeLineData line = data.getLine();
        ShapePointData p1 = line.getP1();
        ShapePointData p2 = line.getP2();
        DecorationType p1Decoration = data.getP1Decoration();
        DecorationType p2Decoration = data.getP2Decoration();
        sData.line.p1.x.set(p1.getX());
        sData.line.p1.y.set(p1.getY());
        sData.line.p2.x.set(p2.getX());
        sData.line.p2.y.set(p2.getY());
        // p1Decoration belongs to the p1 end and p2Decoration to the p2 end; swapping them would
        // flip the arrows.
        sData.p1Decoration.set(p1Decoration.getValue());
        sData.p2Decoration.set(p2Decoration.getValue());
		// The native object takes a copy of sData, so later changes to data do not affect it.
		return new ShapeDecoratedLine(engine, Library.createObject(engine.getNativeReference(), VO_SHAPE_T.VO_ShapeDecoratedLine.getValue(), new Pointer(sData)));

	}

    /**
     * Shared invoker instances per decorated line class.
     */
	private static final IShapeDecoratedLineInvoker iShapeDecoratedLineInvoker = new IShapeDecoratedLineInvoker();

    /**
     * Gets the data of this decorated line.
     *
     * @return
     *            The shape line data.
     *
     * @throws IllegalStateException
     *             if this method is called when the {@linkplain EnginePool pool} to which the parent
     *             {@linkplain EngineObject engine object} instance belongs is {@linkplain EnginePool#dispose disposed}.
     *
     * @see #setData
     */
	public final ShapeDecoratedLineData getData() throws IllegalStateException {

		// The invoker returns a fresh native copy of the line data.
		voShapeDecoratedLineData sData = iShapeDecoratedLineInvoker.getData(this);
		// Each decoration is mapped back from its native value; the first match is taken and the
		// DecorationType class is cached lazily.
		return new ShapeDecoratedLineData(sData.line.p1.x.get(), sData.line.p1.y.get(), sData.line.p2.x.get(), sData.line.p2.y.get(), (DecorationType) TypeSafeEnum.valueOf(decorationTypeClass == null ? (decorationTypeClass = classForName("com.zensatro.myscript.shape.DecorationType")) : decorationTypeClass, sData.p1Decoration.get())[0], (DecorationType) TypeSafeEnum.valueOf(decorationTypeClass == null ? (decorationTypeClass = classForName("com.zensatro.myscript.shape.DecorationType")) : decorationTypeClass, sData.p2Decoration.get())[0]);

    }
 
    /**
     * Sets the data of this decorated line.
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
	public final void setData(final ShapeDecoratedLineData data) throws IllegalStateException, NullPointerException {

		// Checked before the native structure is built, so a null leaves the line unchanged.
		if (data == null) {
			throw new NullPointerException("invalid data: null is not allowed");
		}
		voShapeDecoratedLineData sData = new voShapeDecoratedLineData();
        ShapePointData p1 = data.getLine().getP1();
        ShapePointData p2 = data.getLine().getP2();
        sData.line.p1.x.set(p1.getX());
        sData.line.p1.y.set(p1.getY());
        sData.line.p2.x.set(p2.getX());
        sData.line.p2.y.set(p2.getY());
        sData.p1Decoration.set(data.getP1Decoration().getValue());
        sData.p2Decoration.set(data.getP2Decoration().getValue());
        // The native line is updated only after every field has been copied.
        iShapeDecoratedLineInvoker.setData(this, sData);

    }

    /**
     * Gets the first tangent angle of this decorated line. This angle corresponds to the tangent orientation at the
     * first supporting point of the line.
     *
     * @return
     *            The first tangent angle orientation.
     *
     * @throws IllegalStateException
     *             if this method is called when the {@linkplain EnginePool pool} to which the parent
     *             {@linkplain EngineObject engine object} instance belongs is {@linkplain EnginePool#dispose disposed}.
     *
     * @see #getP2TangentAngle
     */
	public final float getP1TangentAngle() throws IllegalStateException {

		// Computed on the native side from the current endpoints.
		return iShapeDecoratedLineInvoker.getP1TangentAngle(this);

    }

    /**
     * Gets the second tangent angle of this decorated line. This angle corresponds to the tangent orientation at the
     * second supporting point of the line.
     *
     * @return
     *            The second tangent angle orientation.
     *
     * @throws IllegalStateException
     *             if this method is called when the {@linkplain EnginePool pool} to which the parent
     *             {@linkplain EngineObject engine object} instance belongs is {@linkplain EnginePool#dispose disposed}.
     *
     * @see #getP1TangentAngle
     */
	public final float getP2TangentAngle() throws IllegalStateException {

		// Tangent at the p2 end, computed natively.
		return iShapeDecoratedLineInvoker.getP2TangentAngle(this);

    }

    //$DEEPCODE_OFF$
    
    static Class decorationTypeClass;

    /**
     * Same lazy class lookup as in the elliptic arc class; each class keeps its own cache.
     */
    static Class classForName(final String className) {

        try {
            // Resolves a class in this package, so the lookup succeeds.
            return Class.forName(className);
        } catch (final ClassNotFoundException e) {
            // The checked exception becomes an error, keeping the original as its cause.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }

    }
    
    //$DEEPCODE_ON$
    
}
