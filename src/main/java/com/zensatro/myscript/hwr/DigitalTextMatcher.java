package com.zensatro.myscript.hwr;

import com.zensatro.myscript.engine.Charset;
import com.zensatro.myscript.engine.Engine;
import com.zensatro.myscript.engine.EngineObject;
import com.zensatro.myscript.engine.IAttachTarget;
import com.zensatro.myscript.engine.InvalidObjectException;
import com.zensatro.myscript.engine.LimitExceededException;
import com.zensatro.myscript.engine.ModificationAccessDeniedException;
import com.zensatro.myscript.engine.OutOfMemoryException;
import com.zensatro.myscript.internal.engine.IAttachTargetInvoker;
import com.zensatro.myscript.internal.engine.Library;
import com.zensatro.myscript.internal.hwr.IDigitalTextMatcherInvoker;
import com.zensatro.myscript.internal.hwr.ServiceInitializer;
import com.zensatro.myscript.internal.hwr.VO_HWR_T;

/**
 * A digital text matcher object. This object is used to match a string against the attached
 * digital strings.
 *
 *
 */
public final class DigitalTextMatcher extends EngineObject implements
        IAttachTarget {

    // ---[ Public static methods ]---

    /**
     * Creates an instance of this class managed by the specified engine.
     *
     * @param engine
     *            the parent engine
     * @return a created instance of this class
     * @throws NullPointerException
     *             if the specified engine is {@code null}
     * @throws IllegalStateException
     *             if the specified engine is not running anymore
     * @throws LimitExceededException
     *             if attempting to create more objects than the supported limit
     * @throws OutOfMemoryException
     *             if attempting to create this object on an already out of memory engine
     */
    public final static DigitalTextMatcher create(final Engine engine)
            throws NullPointerException, IllegalStateException, LimitExceededException,
            OutOfMemoryException {
        // The engine is checked first so that a null engine gets the explicit message rather than
        // failing on getNativeReference(). The matcher is then created natively and wrapped.
        if (engine == null)
            throw new NullPointerException("invalid parent engine: null is not allowed");
        else
            return new DigitalTextMatcher(engine, Library.createObject(engine.getNativeReference(),
                    VO_HWR_T.VO_DigitalTextMatcher.getValue()));
    }

    // ---[ Private attributes ]---

    /**
     * The static instance of an interface invoker for this type of {@link IAttachTarget}.
     */
    private final static IAttachTargetInvoker iAttachTargetInvoker = new IAttachTargetInvoker();

    /**
     * The static instance of an interface invoker for this type of {@link DigitalTextMatcher}.
     */
    private final static IDigitalTextMatcherInvoker iDigitalTextMatcherInvoker = new IDigitalTextMatcherInvoker();

    static {
        // Runs once when this class is loaded, so before any create() or matches() call. Static
        // initializers run in textual order, so both invoker fields are already set here.
        ServiceInitializer.initialize();
    }

    // ---[ Public methods ]---

    @Override
    public final void attach(final EngineObject object) throws IllegalStateException,
            NullPointerException, IllegalArgumentException, InvalidObjectException,
            ModificationAccessDeniedException {
        // Unlike Archive.attach, this does not declare UnsupportedSerializationException. Attached
        // objects are the digital strings that matches() compares against.
        DigitalTextMatcher.iAttachTargetInvoker.attach(this, object);
    }

    @Override
    public final void detach(final EngineObject object) throws IllegalStateException,
            NullPointerException, IllegalArgumentException, InvalidObjectException,
            ModificationAccessDeniedException {
        // Detach also declares IllegalArgumentException, for example for an object this matcher
        // does not accept.
        DigitalTextMatcher.iAttachTargetInvoker.detach(this, object);
    }

    @Override
    public final int getAttachedCount() throws IllegalStateException {
        // The count bounds the indices accepted by getAttachedAt.
        return DigitalTextMatcher.iAttachTargetInvoker.getAttachedCount(this);
    }

    @Override
    public final EngineObject getAttachedAt(final int index) throws IllegalStateException,
            IndexOutOfBoundsException, LimitExceededException {
        // Indices from 0 to getAttachedCount() - 1 are expected. Returning an attached object can
        // hit the object limit.
        return DigitalTextMatcher.iAttachTargetInvoker.getAttachedAt(this, index);
    }

    /**
     * Tests if the string matches with the attached digital strings.
     *
     * @param string
     *            the string
     * @return {@code true} if the matching succeeded, {@code false} otherwise
     * @throws IllegalStateException
     *             if the current object is in an invalid state
     * @throws NullPointerException
     *             if the specified string is {@code null}
     * @throws IllegalArgumentException
     *             if the specified string is invalid
     */
    public final boolean matches(final String string) throws IllegalStateException,
            NullPointerException, IllegalArgumentException {
        // Compares against every string currently attached. A null string raises
        // NullPointerException, and a string the matcher cannot use raises
        // IllegalArgumentException.
        return DigitalTextMatcher.iDigitalTextMatcherInvoker.matches(this, string);
    }

    /**
     * Tests if the encoded string matches with the attached digital strings.
     *
     * @param charset
     *            the charset of the string
     * @param string
     *            the encoded string
     * @return {@code true} if the matching succeeded, {@code false} otherwise
     * @throws IllegalStateException
     *             if the current object is in an invalid state
     * @throws NullPointerException
     *             if the specified string is {@code null}
     * @throws InvalidObjectException
     *             if the specified string is not a valid object
     * @throws IllegalArgumentException
     *             if the specified string is invalid
     */
    public final boolean matches(final Charset charset, final byte[] string)
            throws IllegalStateException, NullPointerException, InvalidObjectException,
            IllegalArgumentException {
        // Byte variant of matches(String). The bytes are read in the given charset, and the string
        // is reported as an invalid object when it cannot be used.
        return DigitalTextMatcher.iDigitalTextMatcherInvoker.matches(this, charset, string);
    }

    // ---[ Package constructors ]---

    /**
     * A custom package constructor.
     *
     * @param engine
     *            the engine that owns this object
     * @param reference
     *            the native reference to this object
     * @throws NullPointerException
     *             if the specified engine is {@code null}
     * @throws IllegalArgumentException
     *             if the specified native reference is invalid
     */
    DigitalTextMatcher(final Engine engine, final long reference) throws NullPointerException,
            IllegalArgumentException {
        // Built only inside this package. This class extends EngineObject directly, not Resource.
        super(engine, reference);
    }
}
