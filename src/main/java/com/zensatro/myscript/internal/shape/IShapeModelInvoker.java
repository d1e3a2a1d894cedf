/*
 * Reads the label of a shape model through the native IShapeModel interface. Both getLabel
 * overloads go through getLabelBytes. The String form passes no charset and decodes the returned
 * bytes as UTF-8, while the byte form passes the caller's charset and returns the raw bytes.
 * getLabelBytes calls the same native function twice on one parameter list, first to learn the
 * byte count and then to fill an array of that size.
 */
package com.zensatro.myscript.internal.shape;

import com.zensatro.myscript.engine.Charset;
import com.zensatro.myscript.engine.EngineObject;
import com.zensatro.myscript.internal.engine.Int8;
import com.zensatro.myscript.internal.engine.Library;
import com.zensatro.myscript.internal.engine.ParameterList;
import com.zensatro.myscript.internal.engine.voString;

import java.io.UnsupportedEncodingException;

/**
 * Calls the native IShapeModel interface: the label of a shape model.
 */
public final class IShapeModelInvoker {

    private static final int IFACE = VO_SHAPE_I.VO_IShapeModel.getValue();

    private static final int GET_LABEL = 0;

    /**
     * Gets the label as UTF-8, decoded.
     */
    public final String getLabel(EngineObject target) throws NullPointerException, IllegalStateException {
        try {
            return new String(getLabelBytes(target, null), "UTF-8");
        } catch (final UnsupportedEncodingException e) {
            // UTF-8 is always supported
            throw new AssertionError("unreachable code");
        }
    }

    /**
     * Gets the label encoded in {@code charset}.
     */
    public final byte[] getLabel(EngineObject target, Charset charset) throws NullPointerException, IllegalStateException {
        if (charset == null)
            throw new NullPointerException("invalid charset: null is not allowed");
        return getLabelBytes(target, charset);
    }

    /**
     * The first call, with no buffer, reports the byte count; the second fills a buffer of that size.
     */
    private static byte[] getLabelBytes(EngineObject target, Charset charset) {
        final GetLabelParameters parameters = new GetLabelParameters();
        // Runs first, so a null target throws NullPointerException before charset or target is
        // used.
        final long engine = InterfaceCalls.prepare(target, parameters.engine, parameters.target);
        if (charset != null) {
            Library.checkEngine(target, charset);
            parameters.charset.set(charset.getNativeReference());
        }
        final long iface = Library.getInterface(engine, target.getNativeReference(), IFACE);
        final voString string = new voString();
        // One voString serves both calls: byteCount starts at 0, and the native side writes the
        // needed length into it.
        string.byteCount.set(0);
        parameters.string.set(string);
        if (!Library.invokeBooleanInterfaceFunction(engine, iface, GET_LABEL, parameters))
            Library.getError(engine);
        final int length = (int)string.byteCount.get();
        // An empty label returns at once, because a zero-length array has no element 0 to point
        // at.
        if (length == 0)
            return new byte[0];
        final Int8[] bytes = Int8.newArray(length);
        // Pointing at the first element lets the second call write into the array through the same
        // parameters. For example, a 5-byte label gets byteCount 5 from the first call, five Int8
        // slots are allocated, and the second call fills them.
        string.bytes.set(bytes[0]);
        if (!Library.invokeBooleanInterfaceFunction(engine, iface, GET_LABEL, parameters))
            Library.getError(engine);
        return Int8.toByteArray(bytes);
    }

    private static final class GetLabelParameters extends ParameterList {
        final OpaquePointer engine = new OpaquePointer();
        final OpaquePointer target = new OpaquePointer();
        /** Left unset for UTF-8. */
        final OpaquePointer charset = new OpaquePointer();
        final Pointer string = new Pointer();
    }
}
