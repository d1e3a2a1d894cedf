package com.zensatro.myscript.engine;

import com.zensatro.myscript.internal.engine.EngineObjectFactory;
import com.zensatro.myscript.internal.engine.Library;
import com.zensatro.myscript.internal.engine.OpaquePointer;
import com.zensatro.myscript.internal.engine.Pointer;
import com.zensatro.myscript.internal.engine.ServiceInitializer;
import com.zensatro.myscript.internal.engine.UInt32;
import com.zensatro.myscript.internal.engine.VO_ENGINEOBJECT_PROP;
import com.zensatro.myscript.internal.engine.VO_ENGINEOBJECT_TPROP;
import com.zensatro.myscript.internal.engine.VO_ENGINE_T;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.channels.WritableByteChannel;

/**
 * The <b>EngineObject</b> class represents the base object for all engine
 * objects.
 * 
 * @remarks Any object directly or indirectly managed by the engine is
 *          considered an engine object.<br>
 *          You are responsible for disposing of an <b>EngineObject</b> object
 *          after it is no longer needed; otherwise, the internal memory used by
 *          the engine for this object will not be released until all objects
 *          managed by the engine are disposed of (which will not always happen
 *          automatically). This means that in some cases, the significant
 *          memory footprint of the objects to dispose of may be wasted for
 *          other objects. <b>dispose</b> may be safely considered as a hint
 *          that the object will no longer be used.<br>
 *          To manage the lifecycle of EngineObject instances, all instances
 *          have a finalize method defined. This relieves developers from
 *          calling the dispose() method explicitly while keeping the benefits
 *          of an explicit dispose mechanism (see above).
 */
public abstract class EngineObject implements IEngineObject, Cloneable {
	static {
		// Every subclass reaches this block before any native call, so the service layer is set up
		// before the first engine object is used.
		ServiceInitializer.initialize();
	}

	/**
	 * This constant is not passed to the engine anywhere in this class; resetUserLimit passes a
	 * null pointer instead of writing a number.
	 */
	public static final int DEFAULT_USER_LIMIT = 128;

	/**
	 * Gets the maximum number of user references allowed per EngineObject instance.
	 * 
	 * @param engine
	 *            the engine; must not be null.
	 * @return the maximum allowed number of user references of an object, 0 means
	 *         "no limit".
	 * @exception NullPointerException
	 *                if engine is null.
	 * @exception IllegalStateException
	 *                if the module of engine has not been activated.
	 */
	public static int getUserLimit(Engine engine) throws NullPointerException, IllegalStateException {
		if (engine == null) {
			throw new NullPointerException("invald engine: null is not allowed");
		}

		// The native call fills this holder through the pointer; it is read only after the call
		// returns.
		UInt32 retval = new UInt32();

		Library.getTypeProperty(
				engine.getNativeReference(),
				VO_ENGINE_T.VO_EngineObject.getValue(),
				VO_ENGINEOBJECT_TPROP.VO_USER_OBJ_LIMIT.getValue(),
				new Pointer(retval));

		// The engine stores an unsigned 32-bit value, so a limit above Integer.MAX_VALUE would
		// come back negative after this cast.
		return (int) retval.get();
	}

	/**
	 * Sets the maximum number of user references allowed per EngineObject
	 * instance.
	 * 
	 * @param engine
	 *            the engine; must not be null.
	 * @param limit
	 *            the maximum number of user references of an object;
	 *            must be greater or equal to 0 where 0 means "no limit".
	 * @exception NullPointerException
	 *                if engine is null.
	 * @exception IllegalArgumentException
	 *                limit is not >= 0.
	 * @exception IllegalStateException
	 *                if the module of engine has not been activated.
	 */
	public static void setUserLimit(Engine engine, int limit)
			throws NullPointerException, IllegalStateException, IllegalArgumentException {
		if (engine == null) {
			throw new NullPointerException("invald engine: null is not allowed");
		}
		// The check is needed because a negative int would reach the native unsigned field as a
		// very large limit.
		if (limit < 0) {
			throw new IllegalArgumentException("invalid limit: must be >= 0");
		}

		UInt32 value = new UInt32();
		value.set(limit);

		Library.setTypeProperty(
				engine.getNativeReference(),
				VO_ENGINE_T.VO_EngineObject.getValue(),
				VO_ENGINEOBJECT_TPROP.VO_USER_OBJ_LIMIT.getValue(),
				new Pointer(value));
	}

	/**
	 * Resets the maximum number of user references allowed per EngineObject
	 * instance.
	 * 
	 * @param engine
	 *            the Engine object; must not be null.
	 * @exception NullPointerException
	 *                if engine is null.
	 * @exception IllegalStateException
	 *                if the module of engine has not been activated.
	 */
	public static void resetUserLimit(Engine engine) throws NullPointerException, IllegalStateException {
		if (engine == null) {
			throw new NullPointerException("invald engine: null is not allowed");
		}

		// Passing Pointer.NULL instead of a value tells the engine to restore its own default
		// limit, unlike setUserLimit(engine, 0), which removes the limit.
		Library.setTypeProperty(
				engine.getNativeReference(),
				VO_ENGINE_T.VO_EngineObject.getValue(),
				VO_ENGINEOBJECT_TPROP.VO_USER_OBJ_LIMIT.getValue(),
				Pointer.NULL);
	}

	/**
	 * Gets the current number of user-created EngineObject instances.
	 * 
	 * @param engine
	 *            the engine; must not be null.
	 * @return the current number of encapsulating object
	 * @exception NullPointerException
	 *                if engine is null.
	 * @exception IllegalStateException
	 *                if the module of engine has not been activated.
	 */
	public static int getUserCount(Engine engine) throws NullPointerException, IllegalStateException {
		if (engine == null) {
			throw new NullPointerException("invald engine: null is not allowed");
		}

		UInt32 retval = new UInt32();

		Library.getTypeProperty(
				engine.getNativeReference(),
				VO_ENGINE_T.VO_EngineObject.getValue(),
				VO_ENGINEOBJECT_TPROP.VO_USER_OBJ_COUNT.getValue(),
				new Pointer(retval));

		// The same unsigned-to-int narrowing as in getUserLimit applies here.
		return (int) retval.get();
	}

	/**
	 * Loads an engine object from a channel.
	 * 
	 * @param engine
	 *            the parent engine of the newly created object; must not be null.
	 * @param channel
	 *            the source of data; must not be null.
	 * @return the newly created engine object.
	 * @exception IllegalStateException
	 *                if the module of engine has not been activated.
	 * @exception NullPointerException
	 *                if engine or channel is null.
	 * @exception PrematureEndOfDataException
	 *                if the end of the stream is reached before the end of the
	 *                object data is reached.
	 * @exception IOFailureException
	 *                if an I/O failure occurs.
	 * @exception LimitExceededException
	 *                if the number of objects in the engine exceeds the value set
	 *                by user.
	 * @exception OutOfMemoryException
	 *                if the engine fails to allocate more memory.
	 */
	public final static EngineObject load(Engine engine, ReadableByteChannel channel)
			throws NullPointerException, IllegalStateException, PrematureEndOfDataException, IOFailureException,
			LimitExceededException, OutOfMemoryException {
		if (engine == null) {
			throw new NullPointerException("invalid parent engine: null is not allowed");
		}
		if (channel == null) {
			throw new NullPointerException("invalid channel: null is not allowed");
		}

		long peer = engine.getNativeReference();
		// The concrete wrapper class is chosen from the native type of the loaded object, so the
		// result may be any EngineObject subclass.
		long objectPeer = Library.loadObject(peer, channel);
		return EngineObjectFactory.create(engine, Library.getType(peer, objectPeer), objectPeer);
	}

	/**
	 * Loads an engine object from a file.
	 * 
	 * @param engine
	 *            the parent engine of the newly created object; must not be null.
	 * @param path
	 *            the path to the file to be read; must not be null or empty.
	 * @return the newly created engine object.
	 * @exception IllegalStateException
	 *                if the module of engine has not been activated.
	 * @exception NullPointerException
	 *                if engine or path is null.
	 * @exception PrematureEndOfDataException
	 *                if the end of the stream is reached before the end of the
	 *                object data is reached.
	 * @exception IllegalArgumentException
	 *                if path is empty.
	 * @exception IOFailureException
	 *                if an I/O failure occurs.
	 * @exception LimitExceededException
	 *                if the number of objects in the engine exceeds the value set
	 *                by user.
	 * @exception OutOfMemoryException
	 *                if the engine fails to allocate more memory.
	 */
	public final static EngineObject load(Engine engine, String path) throws NullPointerException,
			IllegalArgumentException, IllegalStateException, PrematureEndOfDataException, IOFailureException,
			LimitExceededException, OutOfMemoryException {
		if (engine == null) {
			throw new NullPointerException("invalid parent engine: null is not allowed");
		}
		if (path == null) {
			throw new NullPointerException("invalid path: null is not allowed");
		}
		if (path.length() == 0) {
			throw new IllegalArgumentException("invalid path: empty string is not allowed");
		}

		try {
			// The stream is opened only after the path has been validated, so null and empty paths
			// fail without touching the file system.
			FileInputStream stream = new FileInputStream(path);
			try {
				long peer = engine.getNativeReference();
				long objectPeer = Library.loadObject(peer, stream.getChannel());
				return EngineObjectFactory.create(engine, Library.getType(peer, objectPeer), objectPeer);
			} finally {
				// The stream is closed even when loading or wrapping throws; an IOException from
				// close is also turned into IOFailureException below.
				stream.close();
			}
		} catch (java.io.IOException except) {
			throw new IOFailureException(except.getMessage(), except);
		}
	}

	/**
	 * Writes an object to a channel in the binary format.
	 * 
	 * @param channel
	 *            the resource to write to, as a WritableByteChannel object; must
	 *            not be null.
	 * @exception IllegalStateException
	 *                if this has been disposed
	 * @exception NullPointerException
	 *                if channel is null.
	 * @exception IOFailureException
	 *                if an I/O failure occurs.
	 */
	public final void store(WritableByteChannel channel) throws IllegalStateException, NullPointerException,
			IOFailureException {
		// This delegates to the options overload, so all null checks happen in one place.
		store(channel, StoringOptions.DEFAULT);
	}

	/**
	 * Writes an object to a channel in the binary format and with the provided
	 * options.
	 * 
	 * @param channel
	 *            the resource to write to, as a WritableByteChannel object; must
	 *            not be null.
	 * @param options
	 *            the options of the storing; must not be null and must contain a
	 *            valid combination of StoringOptions values.
	 * @exception IllegalStateException
	 *                if this has been disposed
	 * @exception NullPointerException
	 *                if channel is null.
	 * @exception NullPointerException
	 *                if options is null.
	 * @exception IOFailureException
	 *                if an I/O failure occurs.
	 */
	public final void store(final WritableByteChannel channel, final StoringOptions options)
			throws IllegalStateException, NullPointerException, IOFailureException {
		if (channel == null) {
			throw new NullPointerException("invalid channel: null is not allowed");
		}
		if (options == null) {
			throw new NullPointerException("invalid storing options: null is not allowed");
		}

		// getEngine() and getNativeReference() both call checkDisposed, so a disposed object
		// throws IllegalStateException before any native call.
		Library.storeObject(
				getEngine().getNativeReference(),
				getNativeReference(),
				channel, options.getValue());
	}

	/**
	 * Writes an object to a file in the binary format.
	 * 
	 * @param path
	 *            the path to the file to create/overwrite; must not be null or
	 *            empty.
	 * @exception IllegalStateException
	 *                if this has been disposed
	 * @exception NullPointerException
	 *                if path is null.
	 * @exception IllegalArgumentException
	 *                if path is empty.
	 * @exception IOFailureException
	 *                if an I/O failure occurs.
	 */
	public final void store(String path) throws IllegalStateException, NullPointerException, IllegalArgumentException,
			IOFailureException {
		store(path, StoringOptions.DEFAULT);
	}

	/**
	 * Writes an object to a file in the binary format and with the provided
	 * options.
	 * 
	 * @param path
	 *            the path to the file to create/overwrite; must not be null or
	 *            empty.
	 * @param options
	 *            the options of the storing; must not be null and must contain a
	 *            valid combination of StoringOptions values.
	 * @exception IllegalStateException
	 *                if this has been disposed
	 * @exception NullPointerException
	 *                if path is null.
	 * @exception IllegalArgumentException
	 *                if path is empty.
	 * @exception NullPointerException
	 *                if options is null.
	 * @exception IOFailureException
	 *                if an I/O failure occurs.
	 */
	public final void store(String path, StoringOptions options)
			throws IllegalStateException, NullPointerException, IllegalArgumentException, IOFailureException {
		if (path == null) {
			throw new NullPointerException("invalid path: null is not allowed");
		}
		if (path.length() == 0) {
			throw new IllegalArgumentException("invalid path: empty string is not allowed");
		}
		if (options == null) {
			throw new NullPointerException("invalid storing options: null is not allowed");
		}

		try {
			// FileOutputStream truncates an existing file, so a failed store can leave the target
			// empty or partly written.
			FileOutputStream stream = new FileOutputStream(path);
			try {
				Library.storeObject(
						getEngine().getNativeReference(),
						getNativeReference(),
						stream.getChannel(),
						options.getValue());
			} finally {
				stream.close();
			}
		} catch (java.io.IOException except) {
			throw new IOFailureException(except.getMessage(), except);
		}
	}

	/**
	 * The method gets the object size in memory in bytes.
	 * 
	 * @return the object size in memory in bytes.
	 * @exception IllegalStateException
	 *                if this has been disposed
	 * @exception InvalidOperationException
	 *                if the type of object doesn't support this property
	 */
	public final int getMemoryUsage() throws IllegalStateException, InvalidOperationException {
		checkDisposed();

		// The memory size is read through a pointer-sized holder and then narrowed to int, so a
		// size over 2^31-1 bytes would not fit.
		OpaquePointer ret = new OpaquePointer();

		Library.getProperty(
				engine.getNativeReference(),
				reference,
				VO_ENGINEOBJECT_PROP.VO_MEMORY_USAGE.getValue(),
				new Pointer(ret));

		return (int) ret.get();
	}

	/**
	 * The method gets the number of times the object has been acquired by the user
	 * through the method EngineObject.acquire.
	 * 
	 * @return the user reference count.
	 * @exception IllegalStateException
	 *                if this has been disposed
	 */
	public final int getUserReferenceCount() throws IllegalStateException {
		checkDisposed();

		UInt32 ret = new UInt32();

		Library.getProperty(
				engine.getNativeReference(),
				reference,
				VO_ENGINEOBJECT_PROP.VO_USER_REFERENCE_COUNT.getValue(),
				new Pointer(ret));

		return (int) ret.get();
	}

	/**
	 * The method gets the number of times the object is referred to as attached by
	 * other container objects.
	 * 
	 * @return the attached reference count.
	 * @exception IllegalStateException
	 *                if this has been disposed
	 */
	public final int getAttachReferenceCount() throws IllegalStateException {
		checkDisposed();

		UInt32 ret = new UInt32();

		Library.getProperty(
				engine.getNativeReference(),
				reference,
				VO_ENGINEOBJECT_PROP.VO_ATTACH_REFERENCE_COUNT.getValue(),
				new Pointer(ret));

		return (int) ret.get();
	}

	/** The parent <b>Engine</b> that manage this object. */
	public final Engine getEngine() throws IllegalStateException {
		checkDisposed();
		return engine;
	}

	/** The native reference. */
	public final long getNativeReference() throws IllegalStateException {
		checkDisposed();
		return reference;
	}

	/**
	 * Disposes of the object and releases the resources allocated to this object
	 * (by the C Engine). You are responsible for disposing of an <b>EngineObject</b>
	 * object after it is no longer needed; otherwise, the internal memory used by
	 * the engine for this object will not be released until all objects managed by
	 * the engine are disposed of (which will not always happen automatically). This
	 * means that in some cases, the significant footprint of the objects to dispose
	 * of may be wasted for other objects. dispose may be safely considered as a
	 * hint that the object will no longer be used.<br>
	 * To manage the lifecycle of EngineObject instances, all instances have a
	 * finalize method defined. This relieves developers from calling the dispose()
	 * method explicitly while keeping the benefits of an explicit dispose mechanism
	 * (see above).
	 */
	public final void dispose() {
		// Calling dispose twice releases the native object only once. Calling it after the parent
		// engine is disposed does not release anything here.
		if (!isDisposed()) {
			Library.releaseObject(engine.getNativeReference(), reference);
			// Both fields are cleared, so isDisposed and checkDisposed report this object as
			// disposed from now on.
			engine = null;
			reference = 0;
		}
	}

	public final boolean isDisposed() {
		// An object counts as disposed once its parent engine is disposed, even if its own dispose
		// was never called.
		return engine == null || reference == 0 || engine.isDisposed();
	}

	/**
	 * Determines whether the two <b>EngineObject</b> objects reference the same
	 * engine object.
	 * 
	 * @param object
	 *            the object to compare to the current object.
	 * @return true <i>iff</i> object references the same engine object.
	 */
	public final boolean isSame(EngineObject object) throws IllegalStateException {
		checkDisposed();
		// Objects of different engines are never the same, and the native comparison is made only
		// when both share this engine. object.getEngine() throws if the other object is disposed.
		return this == object ? true
				: object != null && engine == object.getEngine()
						? Library.isSame(engine.getNativeReference(), reference, object.getNativeReference())
						: false;
	}

	/**
	 * Returns a string representing this <b>EngineObject</b> instance.
	 * 
	 * @return a string representing this <b>EngineObject</b> instance.
	 */
	@Override
	public String toString() {
		Class clazz = this.getClass();
		// The package prefix and the dot are stripped. For example,
		// "com.zensatro.myscript.engine.FloatStructuredInput" becomes "FloatStructuredInput".
		String name = clazz.getName().substring(clazz.getPackage().getName().length() + 1);
		// The 17 extra characters leave room for the parentheses, the comma and the hex references
		// without growing the buffer in common cases.
		StringBuffer buffer = new StringBuffer(name.length() + 17);

		buffer.append(name);

		if (isDisposed()) {
			buffer.append("(DISPOSED)");
		} else {
			buffer.append('(');
			buffer.append(java.lang.Long.toHexString(engine.getNativeReference()));
			buffer.append(',');
			buffer.append(java.lang.Long.toHexString(reference));
			buffer.append(')');
		}

		return buffer.toString();
	}

	/** Tests if this <b>EngineObject</b> is equal to object. */
	@Override
	public final boolean equals(Object object) {
		// Equality is Java identity: two wrappers around the same native object are not equal. Use
		// isSame to compare the native objects.
		return this == object;
	}

	/** The identity hash code based on the memory identity. */
	@Override
	public final int hashCode() {
		return System.identityHashCode(this);
	}

	/**
	 * Clones that engine object.
	 * 
	 * @return a new intance of the engine object.
	 */
	@Override
	public final Object clone() throws IllegalStateException, CloneNotSupportedException {
		checkDisposed();

		// The shallow copy shares the engine field; only the native reference is replaced with a
		// fresh native clone.
		EngineObject ret = (EngineObject) super.clone();
		ret.reference = 0;

		try {
			ret.reference = Library.cloneObject(engine.getNativeReference(), reference);
		} catch (com.zensatro.myscript.engine.InvalidOperationException except) {
			throw new CloneNotSupportedException();
		}

		return ret;
	}

	/**
	 * Gets a reference to the engine object.
	 * 
	 * @return a new reference pointing to the internal EngineObject representation
	 *         of the EngineObject.
	 */
	public final EngineObject acquire() throws IllegalStateException, LimitExceededException {
		checkDisposed();

		try {
			// EngineObject implements Cloneable, so super.clone cannot throw here. The new wrapper
			// gets its own acquired reference, which must be disposed separately.
			EngineObject ret = (EngineObject) super.clone();
			ret.reference = 0;

			ret.reference = Library.acquireObject(engine.getNativeReference(), reference);

			return ret;
		} catch (java.lang.CloneNotSupportedException except) {
			assert false : "i hate java checked exceptions";
			return null;
		}
	}

	/** Creates a new object with the specified parent and native reference. */
	protected EngineObject(Engine engine, long reference) throws NullPointerException, IllegalArgumentException {
		if (engine == null) {
			throw new NullPointerException("invalid parent engine: null is not allowed");
		}
		// A zero reference is the disposed marker, so a wrapper can never be built around it.
		if (reference == 0) {
			throw new IllegalArgumentException("invalid reference: null is not allowed");
		}

		this.engine = engine;
		this.reference = reference;
	}

	/** Cleans up the wrapper object and the allocated object. */
	@Override
	protected final void finalize() throws Throwable {
		// The assertion reports objects that reach finalization without an explicit dispose, when
		// assertions are enabled. dispose still runs either way.
		assert isDisposed() : "object should have been disposed manually";

		try {
			dispose();
		} catch (Throwable e) {
			throw e;
		}
	}

	/**
	 * Tests if this object has been disposed
	 * 
	 * @throws IllegalStateException
	 *             if the object has been disposed.
	 */
	protected final void checkDisposed() throws IllegalStateException {
		// This test comes first because the engine field is null once this object is disposed, and
		// dereferencing it would fail.
		if (engine == null || reference == 0) {
			throw new IllegalStateException(new StringBuffer()
					.append("invalid method invocation : this ")
					.append(friendlyName())
					.append(" object has been disposed of")
					.toString());
		}
		if (engine.isDisposed()) {
			throw new IllegalStateException(new StringBuffer()
					.append("invalid method invocation : the parent Engine object of this ")
					.append(toString())
					.append(" object has been disposed of")
					.toString());
		}
	}

	private final String friendlyName() {
		Class clazz = this.getClass();
		return clazz.getName().substring(clazz.getPackage().getName().length() + 1);
	}

	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// A missing class is turned into an unchecked error, with the original exception kept
			// as the cause.
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}

	private Engine engine;
	private long reference;
	static Class engineObjectClass;
}
