package com.zensatro.myscript.shape;

import com.zensatro.myscript.engine.CanceledException;
import com.zensatro.myscript.engine.Engine;
import com.zensatro.myscript.engine.EngineObject;
import com.zensatro.myscript.engine.IAttachTarget;
import com.zensatro.myscript.engine.IProgress;
import com.zensatro.myscript.engine.InvalidObjectException;
import com.zensatro.myscript.engine.LimitExceededException;
import com.zensatro.myscript.engine.ModificationAccessDeniedException;
import com.zensatro.myscript.engine.OutOfMemoryException;
import com.zensatro.myscript.internal.engine.Float32;
import com.zensatro.myscript.internal.engine.IAttachTargetInvoker;
import com.zensatro.myscript.internal.engine.Library;
import com.zensatro.myscript.internal.engine.Pointer;
import com.zensatro.myscript.internal.shape.IShapeDocumentProcessorInvoker;
import com.zensatro.myscript.internal.shape.ServiceInitializer;
import com.zensatro.myscript.internal.shape.VO_SHAPE_BEAUTIFIER_PROP;
import com.zensatro.myscript.internal.shape.VO_SHAPE_T;

/**
 * The {@link ShapeBeautifier ShapeBeautifier} class represents a shape beautifier. A shape beautifier aligns
 * and holds the congruent faces of the shapes located within a shape document.
 *
 * @see ShapeDocument
 */
public final class ShapeBeautifier extends EngineObject implements IAttachTarget, IShapeDocumentProcessor {

    /**
     * Package-private so that instances come only from create or from code in this package that
     * already holds a native reference to a beautifier object.
     */
    ShapeBeautifier(final Engine engine, final long nativeReference) throws NullPointerException, IllegalArgumentException {

        super(engine, nativeReference);

    }

    /**
     * Creates a new {@link ShapeBeautifier ShapeBeautifier} instance.
     *
     * @param engine
     *            the parent {@linkplain Engine engine}.
     * @return
     *            A new {@linkplain ShapeBeautifier shape beautifier} instance.
     *
     * @throws NullPointerException
     *             if parameter {@code engine} is {@code null}.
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
    public static final ShapeBeautifier create(final Engine engine) throws NullPointerException, IllegalStateException, LimitExceededException, OutOfMemoryException {

        // Checked before any native call so that a null engine fails with a clear message rather
        // than inside the library.
        if (engine == null) {
            throw new NullPointerException("invalid parent engine: null is not allowed");
        }
        // The native object is created first and its reference wrapped; if creation throws, no
        // Java wrapper exists to dispose.
        return new ShapeBeautifier(engine, Library.createObject(engine.getNativeReference(), VO_SHAPE_T.VO_ShapeBeautifier.getValue()));

    }

    //$DEEPCODE_OFF$
    
    /**
     * Shared invoker instances per shape beautifier class.
     */
    //$DEEPCODE_ON$
    
    private static final IAttachTargetInvoker iAttachTargetInvoker = new IAttachTargetInvoker();

    /**
     * One stateless invoker per class is shared by every instance; each call passes the target
     * beautifier explicitly.
     */
    private static final IShapeDocumentProcessorInvoker iShapeDocumentProcessorInvoker = new IShapeDocumentProcessorInvoker();

    static {

        // Runs once when the class loads, before any instance method can reach the native shape
        // service.
        ServiceInitializer.initialize();

    }

    /**
     * {@inheritDoc}
     */
    public final void attach(final EngineObject object) throws IllegalStateException, NullPointerException, IllegalArgumentException, InvalidObjectException, ModificationAccessDeniedException {

        // Delegates to the shared invoker, which carries out the native attach for this
        // beautifier.
        iAttachTargetInvoker.attach(this, object);

    }

    /**
     * {@inheritDoc}
     */
    public final void detach(final EngineObject object) throws IllegalStateException, NullPointerException, IllegalArgumentException, InvalidObjectException, ModificationAccessDeniedException {

        iAttachTargetInvoker.detach(this, object);

    }

    /**
     * Count of objects currently attached; valid indexes for getAttachedAt run from zero to this
     * count minus one.
     */
    public final int getAttachedCount() throws IllegalStateException {

        return iAttachTargetInvoker.getAttachedCount(this);

    }

    public final EngineObject getAttachedAt(final int index) throws IllegalStateException, IndexOutOfBoundsException, LimitExceededException {

        // The index is passed through unchecked here; range checking is left to the invoker.
        return iAttachTargetInvoker.getAttachedAt(this, index);

    }

    /**
     * Processes the given {@linkplain ShapeDocument shape document}.
     *
     * @param document
     *           the {@linkplain ShapeDocument shape document} to process.
     *
     * @throws IllegalStateException
     *             if this method is called when the {@linkplain EnginePool pool} to which the parent
     *             {@linkplain EngineObject engine object} instance belongs is {@linkplain EnginePool#dispose disposed}.
     * @throws InvalidObjectException
     *             if the engine {@linkplain EngineObject object} is {@linkplain EngineObject#dispose() disposed},
     *             {@linkplain Engine#getErrorCode() invalid}, or is being {@linkplain EngineObject#acquire() authored}
     *             by another thread.
     * @throws MissingShapeKnowledgeException
     *            if no shape knowledge is found.
     */
    public final void process(final ShapeDocument document) throws IllegalStateException, InvalidObjectException, MissingShapeKnowledgeException {

        // A null progress means no tracking, so this overload cannot throw CanceledException.
        iShapeDocumentProcessorInvoker.process(this, document, null);

    }

    /**
     * Processes the given {@linkplain ShapeDocument shape document}.
     *
     * @param document
     *            the {@linkplain ShapeDocument shape document} to process.
     * @param progress
     *            the {@linkplain IProgress progress} or {@code null} if no progress tracking is required.
     *
     * @throws IllegalStateException
     *             if this method is called when the {@linkplain EnginePool pool} to which the parent
     *             {@linkplain EngineObject engine object} instance belongs is {@linkplain EnginePool#dispose disposed}.
     * @throws InvalidObjectException
     *             if the engine {@linkplain EngineObject object} is {@linkplain EngineObject#dispose() disposed},
     *             {@linkplain Engine#getErrorCode() invalid}, or is being {@linkplain EngineObject#acquire() authored}
     *             by another thread.
     * @throws CanceledException
     *             if the shape beautification processing was canceled using the {@linkplain IProgress progress}.
     * @throws MissingShapeKnowledgeException
     *            if no shape knowledge is found.
     */
    public final void process(final ShapeDocument document, final IProgress progress) throws IllegalStateException, InvalidObjectException, MissingShapeKnowledgeException, CanceledException {

        // Passing a progress lets the caller cancel; a cancel surfaces as CanceledException.
        iShapeDocumentProcessorInvoker.process(this, document, progress);

    }

    /**
     * Gets the strength used to beautify the shapes alignments.
     *
     * <p>
     * The returned strength is:
     *
     * <ul>
     *     <li>{@code -1.0f} corresponds to the default strength value used by the underlying shape beautification engine.</li>
     *     <li>{@code 0.0f} corresponds to the minimum strength value that can be used.</li>
     *     <li>{@code 1.0f} corresponds to the maximum strength value that can be used.</li>
     * </ul>
     * </p>
     *
     * @return
     *            a strength ranging between {@code 0.0f} and {@code 1.0f}, or {@code -1.0f} when the default strength
     *            value used by the underlying shape beautification engine is being used.
     *
     * @throws IllegalStateException
     *             if this method is called when the {@linkplain EnginePool pool} to which the parent
     *             {@linkplain EngineObject engine object} instance belongs is {@linkplain EnginePool#dispose disposed}.
     *
     * @see #setAlignmentStrength
     */
    public final float getAlignmentStrength() throws IllegalStateException {

		// Scratch holder that the native getter fills through the pointer; the value is read back
		// after the call.
		Float32 strength = new Float32();
        // The native side may report -1.0f here, meaning the engine default is in effect rather
        // than an explicit value.
        Library.getProperty(getEngine().getNativeReference(), getNativeReference(), VO_SHAPE_BEAUTIFIER_PROP.VO_SHAPE_BEAUTIFIER_ALIGNMENT_STRENGTH.getValue(), new Pointer(strength));
        return strength.get();

    }

    /**
     * Sets the strength used to beautify the shapes alignments.
     *
     * <p>
     * The specified strength must range between {@code 0.0f} and {@code 1.0f}.
     * </p>
     *
     * @param strength
     *            the strength to set.
     *
     * @throws IllegalStateException
     *             if this method is called when the {@linkplain EnginePool pool} to which the parent {@code Engine}
     *             instance belongs is {@linkplain EnginePool#dispose disposed}.
     * @throws IllegalArgumentException
     *             if the specified strength is lower than {@code 0.0f} or greater than {@code 1.0f}.
     *
     * @see #getAlignmentStrength
     */
    public final void setAlignmentStrength(final float strength) throws IllegalStateException, IllegalArgumentException {

        // Both ends are inclusive, so 0.0f and 1.0f are accepted. NaN fails both comparisons and
        // is not rejected here.
        if ((strength < 0.0f) || (strength > 1.0f)) {
            throw new IllegalArgumentException("invalid strength: must lie in the 0.0f ... 1.0f range");
        }
        // The float is boxed in a Float32 because the native setter takes its value through a
        // Pointer.
        Float32 s = new Float32();
        s.set(strength);
        Library.setProperty(getEngine().getNativeReference(), getNativeReference(), VO_SHAPE_BEAUTIFIER_PROP.VO_SHAPE_BEAUTIFIER_ALIGNMENT_STRENGTH.getValue(), new Pointer(s));

    }

    /**
     * Resets the strength used to beautify the shapes alignments to the default value used by the underlying shape
     * beautification engine.
     *
     * @throws IllegalStateException
     *             if this method is called when the {@linkplain EnginePool pool} to which the parent {@code Engine}
     *             instance belongs is {@linkplain EnginePool#dispose disposed}.
     */
    public final void resetAlignmentStrength() throws IllegalStateException {

        // Passing a null pointer instead of a value restores the engine default, after which the
        // getter reports -1.0f.
        Library.setProperty(getEngine().getNativeReference(), getNativeReference(), VO_SHAPE_BEAUTIFIER_PROP.VO_SHAPE_BEAUTIFIER_ALIGNMENT_STRENGTH.getValue(), Pointer.NULL);

    }

    /**
     * Gets the strength used to beautify the shapes congruences.
     *
     * <p>
     * The returned strength is:
     *
     * <ul>
     *     <li>{@code -1.0f} corresponds to the default strength value used by the underlying shape beautification engine.</li>
     *     <li>{@code 0.0f} corresponds to the minimum strength value that can be used.</li>
     *     <li>{@code 1.0f} corresponds to the maximum strength value that can be used.</li>
     * </ul>
     * </p>
     *
     * @return
     *            a strength ranging between {@code 0.0f} and {@code 1.0f}, or {@code -1.0f} when the default strength
     *            value used by the underlying shape beautification engine is being used.
     *
     * @throws IllegalStateException
     *             if this method is called when the {@linkplain EnginePool pool} to which the parent
     *             {@linkplain EngineObject engine object} instance belongs is {@linkplain EnginePool#dispose disposed}.
     *
     * @see #setCongruenceStrength
     */
    public final float getCongruenceStrength() throws IllegalStateException {

		// Filled by the native getter; -1.0f means the default congruence strength is in use.
		Float32 strength = new Float32();
        Library.getProperty(getEngine().getNativeReference(), getNativeReference(), VO_SHAPE_BEAUTIFIER_PROP.VO_SHAPE_BEAUTIFIER_CONGRUENCE_STRENGTH.getValue(), new Pointer(strength));
        return strength.get();

    }

    /**
     * Sets the strength used to beautify the shapes congruences.
     *
     * <p>
     * The specified strength must range between {@code 0.0f} and {@code 1.0f}.
     * </p>
     *
     * @param strength
     *            the strength to set.
     *
     * @throws IllegalStateException
     *             if this method is called when the {@linkplain EnginePool pool} to which the parent {@code Engine}
     *             instance belongs is {@linkplain EnginePool#dispose disposed}.
     * @throws IllegalArgumentException
     *             if the specified strength is lower than {@code 0.0f} or greater than {@code 1.0f}.
     *
     * @see #getCongruenceStrength
     */
    public final void setCongruenceStrength(final float strength) throws IllegalStateException, IllegalArgumentException {

        // Same inclusive 0.0f to 1.0f range as the other strengths; -1.0f cannot be set, use the
        // reset method instead.
        if ((strength < 0.0f) || (strength > 1.0f)) {
            throw new IllegalArgumentException("invalid strength: must lie in the 0.0f ... 1.0f range");
        }
        Float32 s = new Float32();
        s.set(strength);
        Library.setProperty(getEngine().getNativeReference(), getNativeReference(), VO_SHAPE_BEAUTIFIER_PROP.VO_SHAPE_BEAUTIFIER_CONGRUENCE_STRENGTH.getValue(), new Pointer(s));

    }

    /**
     * Resets the strength used to beautify the shapes congruences to the default value used by the underlying shape
     * beautification engine.
     *
     * @throws IllegalStateException
     *             if this method is called when the {@linkplain EnginePool pool} to which the parent {@code Engine}
     *             instance belongs is {@linkplain EnginePool#dispose disposed}.
     */
    public final void resetCongruenceStrength() throws IllegalStateException {

        // A null pointer resets congruence strength to the engine default.
        Library.setProperty(getEngine().getNativeReference(), getNativeReference(), VO_SHAPE_BEAUTIFIER_PROP.VO_SHAPE_BEAUTIFIER_CONGRUENCE_STRENGTH.getValue(), Pointer.NULL);

    }

    /**
     * Gets the strength used to beautify the shapes connections.
     *
     * <p>
     * The returned strength is:
     *
     * <ul>
     *     <li>{@code -1.0f} corresponds to the default strength value used by the underlying shape beautification engine.</li>
     *     <li>{@code 0.0f} corresponds to the minimum strength value that can be used.</li>
     *     <li>{@code 1.0f} corresponds to the maximum strength value that can be used.</li>
     * </ul>
     * </p>
     *
     * @return
     *            a strength ranging between {@code 0.0f} and {@code 1.0f}, or {@code -1.0f} when the default strength
     *            value used by the underlying shape beautification engine is being used.
     *
     * @throws IllegalStateException
     *             if this method is called when the {@linkplain EnginePool pool} to which the parent
     *             {@linkplain EngineObject engine object} instance belongs is {@linkplain EnginePool#dispose disposed}.
     *
     * @see #setConnectionStrength
     */
    public final float getConnectionStrength() throws IllegalStateException {

		// Filled by the native getter; -1.0f means the default connection strength is in use.
		Float32 strength = new Float32();
        Library.getProperty(getEngine().getNativeReference(), getNativeReference(), VO_SHAPE_BEAUTIFIER_PROP.VO_SHAPE_BEAUTIFIER_CONNECTION_STRENGTH.getValue(), new Pointer(strength));
        return strength.get();

    }

    /**
     * Sets the strength used to beautify the shapes connections.
     *
     * <p>
     * The specified strength must range between {@code 0.0f} and {@code 1.0f}.
     * </p>
     *
     * @param strength
     *            the strength to set.
     *
     * @throws IllegalStateException
     *             if this method is called when the {@linkplain EnginePool pool} to which the parent {@code Engine}
     *             instance belongs is {@linkplain EnginePool#dispose disposed}.
     * @throws IllegalArgumentException
     *             if the specified strength is lower than {@code 0.0f} or greater than {@code 1.0f}.
     *
     * @see #getConnectionStrength
     */
    public final void setConnectionStrength(final float strength) throws IllegalStateException, IllegalArgumentException {

        // Same inclusive range check; the native property is set only after the value passes.
        if ((strength < 0.0f) || (strength > 1.0f)) {
            throw new IllegalArgumentException("invalid strength: must lie in the 0.0f ... 1.0f range");
        }
        Float32 s = new Float32();
        s.set(strength);
        Library.setProperty(getEngine().getNativeReference(), getNativeReference(), VO_SHAPE_BEAUTIFIER_PROP.VO_SHAPE_BEAUTIFIER_CONNECTION_STRENGTH.getValue(), new Pointer(s));

    }

    /**
     * Resets the strength used to beautify the shapes connections to the default value used by the underlying shape
     * beautification engine.
     *
     * @throws IllegalStateException
     *             if this method is called when the {@linkplain EnginePool pool} to which the parent {@code Engine}
     *             instance belongs is {@linkplain EnginePool#dispose disposed}.
     */
    public final void resetConnectionStrength() throws IllegalStateException {

        // A null pointer resets connection strength to the engine default.
        Library.setProperty(getEngine().getNativeReference(), getNativeReference(), VO_SHAPE_BEAUTIFIER_PROP.VO_SHAPE_BEAUTIFIER_CONNECTION_STRENGTH.getValue(), Pointer.NULL);

    }

}
