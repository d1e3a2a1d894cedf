/*
 * Wraps the native digital-ink tagger interface of an engine object. It reads and sets the
 * detection sensitivity for a given tag type and fetches the list of tags on the current ink. Each
 * method checks its arguments in Java, resolves the interface handle from the engine and target
 * references, fills a parameter list built for that function and invokes it by index. Sentinel
 * results (negative, false or a zero handle) are passed to Library.getError.
 */
package com.zensatro.myscript.internal.hwr;

import com.zensatro.myscript.engine.Engine;
import com.zensatro.myscript.engine.EngineObject;
import com.zensatro.myscript.engine.InvalidOperationException;
import com.zensatro.myscript.engine.LimitExceededException;
import com.zensatro.myscript.hwr.TagList;
import com.zensatro.myscript.hwr.TagType;
import com.zensatro.myscript.internal.engine.EngineObjectFactory;
import com.zensatro.myscript.internal.engine.Library;
import com.zensatro.myscript.internal.engine.ParameterList;

public final class IDigitalInkTaggerInvoker
{

    /**
     * Interface key given to Library.getInterface to find the tagger interface on a target.
     */
    private final static int IFACE = VO_HWR_I.VO_IDigitalInkTagger.getValue();

    /**
     * Function indices within the tagger interface, passed to the invoke calls.
     */
    private final static int GET_DETECTION_SENSITIVITY = 0;

    private final static int SET_DETECTION_SENSITIVITY = 1;

    private final static int GET_TAGS = 2;

    /**
     * Gets the detection sensitivity from the tagger.
     */
    // need null check for 'target' and 'tagType'
    public final float getDetectionSensitivity(EngineObject target,
                                               TagType tagType) //
            throws NullPointerException, IllegalStateException,
            IllegalArgumentException, InvalidOperationException
    {
        if (target == null)
            throw new NullPointerException("invalid target: null is not allowed");
        if (tagType == null)
            throw new NullPointerException("invalid tag type: null is not allowed");

        long engine = target.getEngine().getNativeReference();
        long targetRef = target.getNativeReference();
        long iface = Library.getInterface(engine, targetRef, IFACE);

        GetDetectionSensitivitytParameters parameters = new GetDetectionSensitivitytParameters();
        parameters.engine.set(engine);
        parameters.target.set(targetRef);
        // The tag type crosses to native code as the int from getValue, stored in an Int32 slot.
        parameters.tagType.set(tagType.getValue());
        float sensitivity;
        sensitivity = Library.invokeFloatInterfaceFunction(engine, iface, GET_DETECTION_SENSITIVITY, parameters);
        // Only a negative value means failure, so a sensitivity of 0 is returned as valid.
        if (sensitivity < 0)
            Library.getError(engine);

        return sensitivity;
    }

    /**
     * Sets the detection sensitivty of the tagger.
     */
    // need null check for 'target' and 'tagType'
    public final void setDetectionSensitivity(EngineObject target,
                                              TagType tagType,
                                              float sensitivity) //
            throws NullPointerException, IllegalStateException,
            InvalidOperationException
    {
        if (target == null)
            throw new NullPointerException("invalid target: null is not allowed");
        if (tagType == null)
            throw new NullPointerException("invalid tag type: null is not allowed");
        // The range is inclusive: 0 and 1 are accepted, while -0.1 or 1.5 are rejected before any
        // native call.
        if (sensitivity < 0 || sensitivity > 1)
            throw new IllegalArgumentException("invalid sensitivity: must be between 0 and 1");

        long engine = target.getEngine().getNativeReference();
        long targetRef = target.getNativeReference();
        long iface = Library.getInterface(engine, targetRef, IFACE);

        SetDetectionSensitivityParameters parameters = new SetDetectionSensitivityParameters();
        parameters.engine.set(engine);
        parameters.target.set(targetRef);
        parameters.tagType.set(tagType.getValue());
        parameters.sensitivity.set(sensitivity);
        // A false result means failure; on success nothing is returned, and the new value is read
        // back only through getDetectionSensitivity.
        if (!Library.invokeBooleanInterfaceFunction(engine, iface, SET_DETECTION_SENSITIVITY, parameters))
            Library.getError(engine);
    }

    /**
     * Gets the list of tags on the current ink.
     */
    // need null check for 'target'
    public final TagList getTags(EngineObject target) //
            throws NullPointerException, IllegalStateException,
            InvalidOperationException, LimitExceededException
    {
        if (target == null)
            throw new NullPointerException("invalid target: null is not allowed");

        // The Engine object is kept, not just its reference, because the factory needs it to wrap
        // the returned list.
        Engine engine = target.getEngine();
        long engineRef = engine.getNativeReference();
        long targetRef = target.getNativeReference();
        long iface = Library.getInterface(engineRef, targetRef, IFACE);

        GetTagsParameters parameters = new GetTagsParameters();
        parameters.engine.set(engineRef);
        parameters.target.set(targetRef);
        long listRef;
        listRef = Library.invokeLongInterfaceFunction(engineRef, iface, GET_TAGS, parameters);
        // A zero handle is the failure value for GET_TAGS.
        if (listRef == 0)
            Library.getError(engineRef);

        // With assertions enabled, this checks that the native object is a tag list before it is
        // wrapped; otherwise the line is skipped.
        assert VO_HWR_T.VO_TagList.getValue() == Library.getType(engineRef, listRef);
        // The factory receives the engine, the tag-list type value and the handle, and the cast
        // depends on it building a TagList for that type.
        return (TagList)EngineObjectFactory.create(engine, VO_HWR_T.VO_TagList.getValue(), listRef);
    }

    /**
     * Argument holder for SET_DETECTION_SENSITIVITY; it matches the getter's holder plus the
     * sensitivity slot.
     */
    private static final class SetDetectionSensitivityParameters extends ParameterList
    {
        final OpaquePointer engine = new OpaquePointer();

        final OpaquePointer target = new OpaquePointer();

        final Int32 tagType = new Int32();

        final Float32 sensitivity = new Float32();

    }

    /**
     * Argument holder for GET_DETECTION_SENSITIVITY: engine, target and the tag type whose
     * sensitivity is read.
     */
    private static final class GetDetectionSensitivitytParameters extends ParameterList
    {
        final OpaquePointer engine = new OpaquePointer();

        final OpaquePointer target = new OpaquePointer();

        final Int32 tagType = new Int32();

    }

    /**
     * Argument holder for GET_TAGS, carrying only the engine and target references.
     */
    private static final class GetTagsParameters extends ParameterList
    {
        final OpaquePointer engine = new OpaquePointer();

        final OpaquePointer target = new OpaquePointer();

    }

}
