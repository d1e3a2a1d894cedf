package com.zensatro.myscript.internal.engine;

import com.zensatro.myscript.engine.IEngineObject;
import com.zensatro.myscript.engine.IOFailureException;
import com.zensatro.myscript.engine.IProgress;
import com.zensatro.myscript.engine.InvalidCertificateException;
import com.zensatro.myscript.engine.InvalidObjectException;
import com.zensatro.myscript.engine.InvalidOperationException;
import com.zensatro.myscript.engine.InvalidVersionException;
import com.zensatro.myscript.engine.LimitExceededException;
import com.zensatro.myscript.engine.NotCompiledException;
import com.zensatro.myscript.engine.OutOfMemoryException;
import com.zensatro.myscript.engine.PrematureEndOfDataException;
import com.zensatro.myscript.engine.ReadOnlyPropertyException;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.channels.ReadableByteChannel;
import java.nio.channels.WritableByteChannel;
import java.security.AccessController;
import java.security.PrivilegedAction;

/**
 * This class defines the engine native interface, that is functions declared as final static to access native code.
 */
public final class Library {
    
    static {
        // The native library is loaded once, inside a privileged block, so that callers under a
        // security manager do not need load permission themselves; every native method below
        // depends on this having succeeded.
        AccessController.doPrivileged(new PrivilegedLoad(), AccessController.getContext());
    }
    
    /**
     * Picks the library from a system property: an absolute path is loaded as a file, anything
     * else is resolved by the platform through the library search path.
     */
    private static final class PrivilegedLoad implements PrivilegedAction {
        
        public final Object run() {
            // Defaults to the name "MyScriptEngine" when the property is unset.
            String name = System.getProperty("com.zensatro.myscript.engine.library", "MyScriptEngine");
            File lib = new File(name);
            // A relative path is passed to loadLibrary unchanged, so it must be a bare library
            // name, not a relative file path.
            if (lib.isAbsolute()) {
                System.load(lib.toString());
            } else {
                System.loadLibrary(name);
            }
            return null;
        }
        
    }
    
    /**
     * Constant definition for invalid reference.
     */
    public static final int INVALID_REFERENCE = -1;
    
    /**
     * Constant for the size of a pointer.
     */
    public static final int SIZE_OF_POINTER = voSizeOf(0);
    
    //**************************************************************************************************************
    //*****************************  Engine functions **************************************************************
    //**************************************************************************************************************
    /**
     * Create a new MyScript engine instance.
     * 
     * @param version
     *            the product version.
     * @param certificate
     *            a certificate to authorize the usage of the product.
     * @return The MyScript engine.
     * @throws InvalidVersionException
     *            if an invalid version is specified.
     * @throws InvalidCertificateException
     *            if an invalid certificate is specified.
     */
    public static final long createEngine(int version, byte[] certificate) throws InvalidVersionException,
        InvalidCertificateException {
        // Zero means creation failed; the error is read with engine 0 because no engine exists yet
        // to hold it.
        long engine = voCreateEngine(version, certificate, 0L);
        if (engine == 0L) {
            // getError throws when the native side reports an error; if it reports none, 0 is
            // returned to the caller unchanged.
            getError(0L);
        }
        return engine;
    }
    
    /**
     * Create a new MyScript engine instance.
     * 
     * @param version
     *            the product version.
     * @param certificate
     *            a certificate to authorize the usage of the product.
     * @param options
     *            the engine options.
     * @return The MyScript engine.
     * @throws InvalidVersionException
     *            if an invalid version is specified.
     * @throws InvalidCertificateException
     *            if an invalid certificate is specified.
     * @throws InvalidOptionException
     *            if an invalid option is specified.
     */
    public static final long createEngine(int version, byte[] certificate, Pointer options)
        throws InvalidVersionException, InvalidCertificateException, InvalidOptionException {
        // The options pointer must not be null here, since getValue is called on it directly.
        long engine = voCreateEngine(version, certificate, options.getValue());
        if (engine == 0L) {
            getError(0L);
        }
        return engine;
    }
    
    /**
     * Destroy a MyScript engine instance.
     * 
     * @param engine
     *            to be released.
     * 
     * @throws NoSuchEngineException
     *             if the specified parent engine is invalid.
     */
    public static final void destroyEngine(long engine) throws NoSuchEngineException {
        // Errors are read with engine 0 after destroy because the engine handle may no longer be
        // valid.
        assert engine != 0L : "invalid parent engine: null is not allowed";
        if (!voDestroyEngine(engine)) {
            getError(0L);
        }
    }
    
    //**************************************************************************************************************
    //****************************** Error management **************************************************************
    //**************************************************************************************************************
    /**
     * Gets the native error.
     * 
     * @param engine
     *            the parent engine.
     * 
     * @throws NoSuchEngineException
     *             if the specified parent engine is invalid.
     * @throws RuntimeException
     *             in regard to the engine error.
     */
    public static final void getError(long engine) throws NoSuchEngineException, RuntimeException {
        // An error code of 0 means no error, and then this method returns normally; callers that
        // test a failure value and call this may therefore still fall through.
        int error = voGetError(engine);
        if (error != 0) {
            throw ExceptionFactory.create(error);
        }
    }
    
    /**
     * Gets the native error with a description in the case of an exception.
     * 
     * @param engine
     *            the parent engine.
     * @param description
     *            of the error.
     * 
     * @throws NoSuchEngineException
     *             if the specified parent engine is invalid.
     * @throws RuntimeException
     *             in regard to the engine error.
     */
    public static final void getError(long engine, String description) throws NoSuchEngineException, RuntimeException {
        int error = voGetError(engine);
        if (error != 0) {
            throw ExceptionFactory.create(error, description);
        }
    }
    
    /**
     * Gets the native error with a cause in the case of an exception.
     * 
     * @param engine
     *            the parent engine.
     * @param cause
     *            of the error.
     * 
     * @throws NoSuchEngineException
     *             if the specified parent engine is invalid.
     * @throws RuntimeException
     *             in regard to the engine error.
     */
    public static final void getError(long engine, Throwable cause) throws NoSuchEngineException, RuntimeException {
        int error = voGetError(engine);
        if (error != 0) {
            throw ExceptionFactory.create(error, cause);
        }
    }
    
    /**
     * Gets the native error with a description and a cause in the case of an exception.
     * 
     * @param engine
     *            the parent engine.
     * @param description
     *            of the error.
     * @param cause
     *            of the error.
     * 
     * @throws NoSuchEngineException
     *             if the specified parent engine is invalid.
     * @throws RuntimeException
     *             in regard to the engine error.
     */
    public static final void getError(long engine, String description, Throwable cause) throws NoSuchEngineException,
        RuntimeException {
        int error = voGetError(engine);
        if (error != 0) {
            throw ExceptionFactory.create(error, description, cause);
        }
    }
    
    //
    //********************************* Interface management *******************************************
    //
    /**
     * Gets an interface.
     * 
     * @param engine
     *            the parent engine.
     * @param id
     *            the id of the interface.
     * @return The interface.
     * 
     * @throws NoSuchEngineException
     *             if the specified parent engine is invalid.
     * @throws NoSuchInterfaceException
     *             if there is no such interface.
     * @throws InvalidOperationException
     *             if the operation is not allowed.
     */
    public static final long getInterface(long engine, int id) throws NoSuchEngineException, NoSuchInterfaceException,
        InvalidOperationException {
        // Zero is the failure value of voGetInterface, so a zero handle always goes through the
        // error check.
        assert engine != 0L : "invalid parent engine: null is not allowed";
        assert id != 0 : "invalid interface id: 0 is not allowed";
        
        long itf = voGetInterface(engine, id);
        if (itf == 0L) {
            getError(engine);
        }
        return itf;
    }
    
    /**
     * Gets an interface.
     * 
     * @param engine
     *            the parent engine.
     * @param object
     *            on which the interface should be returned.
     * @param interfaceId
     *            the id of the interface.
     * @return The interface.
     * 
     * @throws NoSuchEngineException
     *             if the specified parent engine is invalid.
     * @throws NoSuchInterfaceException
     *             if there is no such interface.
     * @throws InvalidOperationException
     *             if the operation is not allowed.
     */
    public static final long getInterface(long engine, long object, int interfaceId) throws NoSuchEngineException,
        NoSuchInterfaceException, InvalidOperationException {
        assert engine != 0L : "invalid parent engine: null is not allowed";
        assert object != 0L : "invalid object: 0 is not allowed";
        assert interfaceId != 0 : "invalid interface id: 0 is not allowed";
        
        // checkImplements runs only as an assertion, so with assertions disabled no implementation
        // check is made before fetching the interface.
        checkImplements(engine, object, interfaceId);
        // The object is not passed to the native call; the interface is looked up by id on the
        // engine alone.
        long itf = voGetInterface(engine, interfaceId);
        if (itf == 0L) {
            getError(engine);
        }
        return itf;
    }
    
    /**
     * Checks if a type implements a specified interface.
     * 
     * @param engine
     *            the parent engine.
     * @param id
     *            of the type.
     * @param interfaceId
     *            the id of the interface to be tested.
     * @return <code>true</code> if the type implements the specified interface, <code>false</code> otherwise.
     * 
     * @throws NoSuchEngineException
     *             if the specified parent engine is invalid.
     * @throws NoSuchTypeException
     *             if the specified type is invalid.
     * @throws NoSuchInterfaceException
     *             if the specified interface is invalid.
     */
    public static final boolean doesImplement(long engine, int id, int interfaceId) throws NoSuchEngineException,
        NoSuchTypeException, NoSuchInterfaceException {
        assert engine != 0L : "invalid parent engine: null is not allowed";
        
        // The native answer is tri-state: -1 (INVALID_REFERENCE) for an error, 1 for true, any
        // other value for false.
        int answer = voImplements(engine, id, interfaceId);
        if (answer == INVALID_REFERENCE) {
            getError(engine);
        }
        return answer == 1;
    }
    
    /**
     * Checks if a type is compatible with another one.
     * 
     * @param engine
     *            the parent engine.
     * @param id
     *            of the type to be tested.
     * @param referenceId
     *            of the reference type.
     * @return <code>true</code> if the type is compatible with the reference type, <code>false</code> otherwise.
     * 
     * @throws NoSuchEngineException
     *             if the specified parent engine is invalid.
     * @throws NoSuchTypeException
     *             if any of the specified types are invalid.
     */
    public static final boolean isCompatible(long engine, int id, int referenceId) throws NoSuchEngineException,
        NoSuchTypeException {
        assert engine != 0L : "invalid parent engine: null is not allowed";
        
        // Same tri-state convention as voImplements: -1 error, 1 compatible, otherwise not
        // compatible.
        int answer = voIsCompatible(engine, id, referenceId);
        if (answer == INVALID_REFERENCE) {
            getError(engine);
        }
        return answer == 1;
    }
    
    //
    //******************************** Type property access ************************************************
    //
    /**
     * Gets a property of a type.
     * 
     * @param engine
     *            the parent engine.
     * @param id
     *            of the type.
     * @param propertyId
     *            of the property.
     * @param value
     *            of the property.
     * 
     * @throws NoSuchEngineException
     *             if the specified parent engine is invalid.
     * @throws NoSuchTypeException
     *             if the specified type is invalid.
     * @throws NoSuchPropertyException
     *             if the specified property is invalid.
     */
    public static final void getTypeProperty(long engine, int id, int propertyId, Pointer value)
        throws NoSuchEngineException, NoSuchTypeException, NoSuchPropertyException {
        // The Pointer supplies both the native address and the size in bytes that the native side
        // may read or write; value must not be null.
        if (!voGetTypeProperty(engine, id, propertyId, value.getValue(), value.getPointeeSize())) {
            getError(engine);
        }
    }
    
    /**
     * Sets the property of a type.
     * 
     * @param engine
     *            the parent engine.
     * @param id
     *            of the type.
     * @param propertyId
     *            of the property.
     * @param value
     *            of the property.
     * 
     * @throws NoSuchEngineException
     *             if the specified parent engine is invalid.
     * @throws NoSuchTypeException
     *             if the specified type is invalid.
     * @throws NoSuchPropertyException
     *             if the specified property is invalid.
     * @throws ReadOnlyPropertyException
     *             if the specified property is read-only.
     * @throws IllegalArgumentException
     *             if the value is invalid.
     */
    public static final void setTypeProperty(long engine, int id, int propertyId, Pointer value)
        throws NoSuchEngineException, NoSuchTypeException, NoSuchPropertyException, ReadOnlyPropertyException,
        IllegalArgumentException {
        // Same address-and-size contract as getTypeProperty, but the native side reads from the
        // buffer instead of writing to it.
        if (!voSetTypeProperty(engine, id, propertyId, value.getValue(), value.getPointeeSize())) {
            getError(engine);
        }
    }
    
    //
    //******************************* Object management ****************************************************
    //
    /**
     * Creates an object with the default constructor.
     * 
     * @param engine
     *            the parent engine.
     * @param id
     *            of the type of the object to be created.
     * @return The handle of the newly created object.
     * 
     * @throws NoSuchEngineException
     *             if the specified parent engine is invalid.
     * @throws NoSuchTypeException
     *             if the specified type is invalid.
     * @throws TypeNotConcreteException
     *             if the specified type is invalid.
     * @throws NoSuchConstructorException
     *             if the specified construction is invalid.
     * @throws LimitExceededException
     *             if any engine limit is reached.
     * @throws OutOfMemoryException
     *             if not enough memory is available to perform the operation.
     */
    public static final long createObject(long engine, int id) throws NoSuchEngineException, NoSuchTypeException,
        TypeNotConcreteException, NoSuchConstructorException, LimitExceededException, OutOfMemoryException {
        assert engine != 0L : "invalid parent engine: null is not allowed";
        
        long object = voCreateObject(engine, id);
        if (object == 0L) {
            getError(engine);
        }
        return object;
    }
    
    /**
     * Instantiates an object with a constructor defined by an initialization data.
     * 
     * @param engine
     *            the parent engine.
     * @param id
     *            of the type of the object.
     * @param initializer
     *            defining the construction to be used.
     * @return The handle of the newly created object or null.
     * 
     * @throws NoSuchEngineException
     *             if the specified parent engine is invalid.
     * @throws NoSuchTypeException
     *             if the specified type is invalid.
     * @throws TypeNotConcreteException
     *             if the specified type is invalid.
     * @throws NoSuchConstructorException
     *             if the specified construction is invalid.
     * @throws LimitExceededException
     *             if any engine limit is reached.
     * @throws OutOfMemoryException
     *             if not enough memory is available to perform the operation.
     * @throws InvalidSizeException
     *             if the specified size is invalid.
     */
    public static final long createObject(long engine, int id, Pointer initializer) throws NoSuchEngineException,
        NoSuchTypeException, TypeNotConcreteException, NoSuchConstructorException, LimitExceededException,
        OutOfMemoryException, InvalidSizeException {
        assert engine != 0L : "invalid parent engine: null is not allowed";
        assert initializer != null : "invalid initializer: null is not allowed";
        
        // The native size comes from the Pointer's pointee size; the next overload lets the caller
        // pass a different size.
        long object = voCreateObjectEx(engine, id, initializer.getValue(), initializer.getPointeeSize());
        if (object == 0L) {
            getError(engine);
        }
        return object;
    }
    
    /**
     * Instantiates an object with a constructor defined by an initialization data.
     * 
     * @param engine
     *            the parent engine.
     * @param id
     *            of the type of the object.
     * @param initializer
     *            defining the construction to be used.
     * @param size
     *            of the initialization data.
     * @return The handle of the newly created object or null.
     * 
     * @throws NoSuchEngineException
     *             if the specified parent engine is invalid.
     * @throws NoSuchTypeException
     *             if the specified type is invalid.
     * @throws TypeNotConcreteException
     *             if the specified type is invalid.
     * @throws NoSuchConstructorException
     *             if the specified construction is invalid.
     * @throws LimitExceededException
     *             if any engine limit is reached.
     * @throws OutOfMemoryException
     *             if not enough memory is available to perform the operation.
     * @throws InvalidSizeException
     *             if the specified size is invalid.
     */
    public static final long createObject(long engine, int id, Pointer initializer, int size)
        throws NoSuchEngineException, NoSuchTypeException, TypeNotConcreteException, NoSuchConstructorException,
        LimitExceededException, OutOfMemoryException, InvalidSizeException {
        assert engine != 0L : "invalid parent engine: null is not allowed";
        assert initializer != null : "invalid initializer: null is not allowed";
        
        // The caller's size is passed as is, so it must not exceed the memory behind the
        // initializer.
        long object = voCreateObjectEx(engine, id, initializer.getValue(), size);
        if (object == 0L) {
            getError(engine);
        }
        return object;
    }
    
    /**
     * Loads an object from a readable byte channel.
     * 
     * @param engine
     *            the parent engine.
     * @param stream
     *            on which the object is stored.
     * @return The handle of the newly loaded object.
     * @throws NoSuchEngineException
     *             if the specified parent engine is invalid.
     * @throws PrematureEndOfDataException
     *             if the end of data stream has been reached too early.
     * @throws IOFailureException
     *             if an internal IO error occurs.
     * @throws LimitExceededException
     *             if any engine limit is reached.
     * @throws OutOfMemoryException
     *             if not enough memory is available to perform the operation.
     */
    public static final long loadObject(long engine, ReadableByteChannel stream) throws NoSuchEngineException,
        PrematureEndOfDataException, IOFailureException, LimitExceededException, OutOfMemoryException {
        assert engine != 0L : "invalid parent engine: null is not allowed";
        assert stream != null : "invalid channel: null is not allowed";
        
        // The native call may call back into the channel and let a Java exception escape; catching
        // everything here turns it into an engine error that keeps the original as the cause.
        try {
            long object = voLoadObject(engine, stream);
            if (object == 0L) {
                // If the native side returns 0 without setting an error, getError returns and 0 is
                // returned.
                getError(engine);
            }
            return object;
        } catch (Throwable throwable) {
            /*
             * Some native code could leave exception and never catched, like OutOfMemoryException. Whatever, catch the
             * exception at the JNI frontier to propagate the native messages as possible.
             */
            getError(engine, throwable.getMessage(), throwable);
            rethrow(throwable);
        }
        // Won't never happend (getError raised an exception). For the legibility.
        assert false : "unreachable code";
        // Not reached, since rethrow always throws when getError finds no native error code.
        return 0L;
    }
    
    /**
     * Reconstitutes an object from a raw data.
     * 
     * @param engine
     *            the parent engine.
     * @param data
     *            from which the object is reconstituted.
     * @return The handle of the newly created object.
     * @throws NoSuchEngineException
     *             if the specified engine is invalid.
     * @throws PrematureEndOfDataException
     *             if the end of data stream has been reached too early.
     * @throws IOFailureException
     *             if an internal IO error occurs.
     * @throws LimitExceededException
     *             if any engine limit is reached.
     * @throws OutOfMemoryException
     *             if not enough memory is available to perform the operation.
     */
    public static final long makeObject(long engine, Pointer data) throws NoSuchEngineException,
        PrematureEndOfDataException, IOFailureException, LimitExceededException, OutOfMemoryException {
        assert engine != 0L : "invalid parent engine: null is not allowed";
        assert data != null : "invalid data buffer: null is not allowed";
        
        long object = voMakeObject(engine, data.getValue(), data.getPointeeSize());
        if (object == 0L) {
            getError(engine);
        }
        return object;
    }
    
    private static void rethrow(Throwable throwable) {
        if (throwable instanceof RuntimeException) {
            throw (RuntimeException) throwable;
        }
        if (throwable instanceof Error) {
            throw (Error) throwable;
        }
        throw new RuntimeException(throwable.getMessage(), throwable);
    }
    
    /**
     * Stores an object to a byte channel.
     * 
     * @param engine
     *            the parent engine.
     * @param object
     *            to be stored.
     * @param stream
     *            on which to store the object.
     * @param option
     *            identify the persistence option.
     * 
     * @throws NoSuchObjectException
     *             if the specified object is invalid.
     * @throws NoSuchEngineException
     *             if the specified parent engine is invalid.
     * @throws NotCompiledException
     *             if the object is not already compiled.
     * @throws IOFailureException
     *             if an internal IO error occurs.
     * @throws InvalidOptionException
     *             if an invalid option is specified.
     */
    public static final void storeObject(long engine, long object, WritableByteChannel stream, int option)
        throws NoSuchEngineException, NoSuchObjectException, NotCompiledException, IOFailureException,
        InvalidOptionException {
        assert engine != 0L : "invalid parent engine: null is not allowed";
        assert object != 0L : "invalid object: null is not allowed";
        assert stream != null : "invalid channel: null is not allowed";
        
        // As in loadObject, channel exceptions raised during the native write are caught and
        // reported through the engine error, with the original kept as the cause.
        try {
            if (!voStoreObject(engine, object, stream, option)) {
                getError(engine);
            }
        } catch (Throwable throwable) {
            /*
             * Some native code could leave exception and never catched, like OutOfMemoryException. Whatever, catch the
             * exception at the JNI frontier to propagate the native messages as possible.
             */
            getError(engine, throwable.getMessage(), throwable);
            rethrow(throwable);
        }
    }
    
    /**
     * Acquires an object.
     * 
     * @param engine
     *            the parent engine.
     * @param object
     *            to be acquired.
     * @return The engine object.
     * 
     * @throws NoSuchEngineException
     *             if the specified parent engine is invalid.
     * @throws NoSuchObjectException
     *             if the specified object is invalid.
     * @throws LimitExceededException
     *             if any engine limit is reached.
     */
    public static final long acquireObject(long engine, long object) throws NoSuchEngineException,
        NoSuchObjectException, LimitExceededException {
        assert engine != 0L : "invalid parent engine: null is not allowed";
        assert object != 0L : "invalid object: null is not allowed";
        
        // The handle returned by voAcquireObject is returned to the caller; zero signals failure.
        long obj = voAcquireObject(engine, object);
        if (obj == 0L) {
            getError(engine);
        }
        return obj;
    }
    
    /**
     * Releases an object.
     * 
     * @param engine
     *            the parent engine.
     * @param object
     *            to be released.
     * 
     * @throws NoSuchEngineException
     *             if the specified parent engine is invalid.
     * @throws NoSuchObjectException
     *             if the specified object is invalid.
     */
    public static final void releaseObject(long engine, long object) throws NoSuchEngineException, NoSuchObjectException {
        assert engine != 0L : "invalid parent engine: null is not allowed";
        assert object != 0L : "invalid object: null is not allowed";
        
        // Each successful acquireObject or createObject is expected to be balanced by one release.
        if (!voReleaseObject(engine, object)) {
            getError(engine);
        }
    }
    
    /**
     * Checks whether two objects reference the same actual internal object or not.
     * 
     * @param engine
     *            the parent engine.
     * @param object1
     *            , the first object.
     * @param object2
     *            , the second object.
     * @return <code>true</code> if both objects reference the same internal object, <code>false</code> otherwise.
     * 
     * @throws NoSuchEngineException
     *             if the specified parent engine is invalid.
     * @throws NoSuchObjectException
     *             if any of the specified object is invalid.
     */
    public static final boolean isSame(long engine, long object1, long object2) throws NoSuchEngineException,
        NoSuchObjectException {
        assert engine != 0L : "invalid parent engine: null is not allowed";
        assert object1 != 0L : "invalid object1: null is not allowed";
        assert object2 != 0L : "invalid object2: null is not allowed";
        
        // -1 signals an error, 1 means the same object, any other value means different objects.
        int answer = voIsSame(engine, object1, object2);
        if (answer == INVALID_REFERENCE) {
            getError(engine);
        }
        return answer == 1;
    }
    
    /**
     * Gets the type of the specified object.
     * 
     * @param engine
     *            the parent engine.
     * @param object
     *            to be tested.
     * @return The type of the object.
     * 
     * @throws NoSuchEngineException
     *             if the specified parent engine is invalid.
     * @throws NoSuchObjectException
     *             if the specified object is invalid.
     */
    public static final int getType(long engine, long object) throws NoSuchEngineException, NoSuchObjectException {
        assert engine != 0L : "invalid parent engine: null is not allowed";
        assert object != 0L : "invalid object: null is not allowed";
        
        // A type id of -1 is reserved as the error marker, so no valid type can use it.
        int type = voGetType(engine, object);
        if (type == INVALID_REFERENCE) {
            getError(engine);
        }
        return type;
    }
    
    /**
     * Gets a property of an object.
     * 
     * @param engine
     *            the parent engine.
     * @param object
     *            on which the property should be returned.
     * @param propertyId
     *            of the property.
     * @param value
     *            of the property.
     * 
     * @throws NoSuchEngineException
     *             if the specified parent engine is invalid.
     * @throws NoSuchObjectException
     *             if the specified object is invalid.
     * @throws NoSuchPropertyException
     *             if the property is not defined.
     */
    public static final void getProperty(long engine, long object, int propertyId, Pointer value)
        throws NoSuchEngineException, NoSuchObjectException, NoSuchPropertyException {
        // No argument assertions here; a null value fails with a NullPointerException before the
        // native call.
        if (!voGetProperty(engine, object, propertyId, value.getValue(), value.getPointeeSize())) {
            getError(engine);
        }
    }
    
    /**
     * Sets the value of a property.
     * 
     * @param engine
     *            the parent engine.
     * @param object
     *            on which the property should be set.
     * @param propertyId
     *            of the property to be set.
     * @param value
     *            of the property.
     * 
     * @throws NoSuchEngineException
     *             if the specified parent engine is invalid.
     * @throws NoSuchObjectException
     *             if the specified object is invalid.
     * @throws NoSuchPropertyException
     *             if the property is not defined.
     * @throws ReadOnlyPropertyException
     *             if the property is read only.
     * @throws IllegalArgumentException
     *             if the value is invalid.
     */
    public static final void setProperty(long engine, long object, int propertyId, Pointer value)
        throws NoSuchEngineException, NoSuchObjectException, NoSuchPropertyException, ReadOnlyPropertyException,
        IllegalArgumentException {
        if (!voSetProperty(engine, object, propertyId, value.getValue(), value.getPointeeSize())) {
            getError(engine);
        }
    }
    
    //
    //************************** Invoke interface function ********************************************
    //
    /**
     * Invokes a void interface function on an object.
     * 
     * @param engine
     *            the parent engine.
     * @param object
     *            on which the object should be returned.
     * @param methodId
     *            of the unique interface function.
     * @param arguments
     *            specify the function arguments as an array of raw pointers.
     */
    public static final void invokeVoidInterfaceFunction(long engine, long object, int methodId, ParameterList arguments) {
        // Offsets must be applied before the native call so that the argument list points at the
        // right memory; skipping this leaves stale addresses.
        arguments.applyOffsets();
        // None of the invoke methods check the native error afterwards; callers must do it
        // themselves if needed.
        voInvokeVoidInterfaceFunction(engine, object, methodId, arguments, arguments.count, arguments.signature,
            arguments.getSize());
    }
    
    /**
     * Invokes a boolean interface function on an object.
     * 
     * @param engine
     *            the parent engine.
     * @param object
     *            on which the object should be returned.
     * @param methodId
     *            of the unique interface function.
     * @param arguments
     *            specify the function arguments as an array of raw pointers.
     * @return The return value of the function.
     */
    public static final boolean invokeBooleanInterfaceFunction(long engine, long object, int methodId,
        ParameterList arguments) {
        arguments.applyOffsets();
        return voInvokeBooleanInterfaceFunction(engine, object, methodId, arguments, arguments.count,
            arguments.signature, arguments.getSize());
    }
    
    /**
     * Invokes a byte interface function on an object.
     * 
     * @param engine
     *            the parent engine.
     * @param object
     *            on which the object should be returned.
     * @param methodId
     *            of the unique interface function.
     * @param arguments
     *            specify the function arguments as an array of raw pointers.
     * @return The return value of the function.
     */
    public static final byte invokeByteInterfaceFunction(long engine, long object, int methodId, ParameterList arguments) {
        arguments.applyOffsets();
        return voInvokeByteInterfaceFunction(engine, object, methodId, arguments, arguments.count, arguments.signature,
            arguments.getSize());
    }
    
    /**
     * Invokes a short interface function on an object.
     * 
     * @param engine
     *            the parent engine.
     * @param object
     *            on which the object should be returned.
     * @param methodId
     *            of the unique interface function.
     * @param arguments
     *            specify the function arguments as an array of raw pointers.
     * @return The return value of the function.
     */
    public static final short invokeShortInterfaceFunction(long engine, long object, int methodId,
        ParameterList arguments) {
        arguments.applyOffsets();
        return voInvokeShortInterfaceFunction(engine, object, methodId, arguments, arguments.count, arguments.signature,
            arguments.getSize());
    }
    
    /**
     * Invokes an integer interface function on an object.
     * 
     * @param engine
     *            the parent engine.
     * @param object
     *            on which the object should be returned.
     * @param methodId
     *            of the unique interface function.
     * @param arguments
     *            specify the function arguments as an array of raw pointers.
     * @return The return value of the function.
     */
    public static final int invokeIntInterfaceFunction(long engine, long object, int methodId, ParameterList arguments) {
        arguments.applyOffsets();
        return voInvokeIntInterfaceFunction(engine, object, methodId, arguments, arguments.count, arguments.signature,
            arguments.getSize());
    }
    
    /**
     * Invokes a long interface function on an object.
     * 
     * @param engine
     *            the parent engine.
     * @param object
     *            on which the object should be returned.
     * @param methodId
     *            of the unique interface function.
     * @param arguments
     *            specify the function arguments as an array of raw pointers.
     * @return The return value of the function.
     */
    public static final long invokeLongInterfaceFunction(long engine, long object, int methodId, ParameterList arguments) {
        arguments.applyOffsets();
        return voInvokeLongInterfaceFunction(engine, object, methodId, arguments, arguments.count, arguments.signature,
            arguments.getSize());
    }
    
    /**
     * Invokes a float interface function on an object.
     * 
     * @param engine
     *            the parent engine.
     * @param object
     *            on which the object should be returned.
     * @param methodId
     *            of the unique interface function.
     * @param arguments
     *            specify the function arguments as an array of raw pointers.
     * @return The return value of the function.
     */
    public static final float invokeFloatInterfaceFunction(long engine, long object, int methodId,
        ParameterList arguments) {
        arguments.applyOffsets();
        return voInvokeFloatInterfaceFunction(engine, object, methodId, arguments, arguments.count, arguments.signature,
            arguments.getSize());
    }
    
    /**
     * Invokes a double interface function on an object.
     * 
     * @param engine
     *            the parent engine.
     * @param object
     *            on which the object should be returned.
     * @param methodId
     *            of the unique interface function.
     * @param arguments
     *            specify the function arguments as an array of raw pointers.
     * @return The return value of the function.
     */
    public static final double invokeDoubleInterfaceFunction(long engine, long object, int methodId,
        ParameterList arguments) {
        arguments.applyOffsets();
        return voInvokeDoubleInterfaceFunction(engine, object, methodId, arguments, arguments.count,
            arguments.signature, arguments.getSize());
    }
    
    /**
     * Tests whether the use of a particular type/interface is allowed or not.
     * 
     * @param engine
     *            the parent engine.
     * @param typeId
     *            of the type to be tested.
     * @param interfaceId
     *            of the interface.
     * @return <code>true</code> if the type and interface are authorized as specified when the parent engine was
     *         created.
     */
    public static final boolean IsAuthorized(long engine, int typeId, int interfaceId) {
        // Returns the native answer directly, with no error check.
        return voIsAuthorized(engine, typeId, interfaceId);
    }
    
    /**
     * Asserts that the specific object passed belongs to the specified engine, otherwise throw an invalid object
     * exception.
     * 
     * @param parentEngine
     *            the parent engine.
     * @param obj
     *            the object to be tested.
     * 
     * @throws InvalidObjectException
     *             if the specified object does not have the specified engine as a parent.
     */
    public static final void checkEngine(IEngineObject parentEngine, IEngineObject obj) {
        // Handles are compared by identity of the engine object returned by getEngine.
        if (parentEngine.getEngine() != obj.getEngine()) {
            throw new InvalidObjectException("invalid object: parent engine mismatch");
        }
    }
    
    /**
     * Asserts that the specified target object implements the specified interface. To be called from functions about
     * intended to execute some code where the engine parameter has already been checked against NULL.
     */
    public static final void checkImplements(long engine, long target, int intfcId) {
        // The whole check lives inside an assert, so it costs nothing and checks nothing when
        // assertions are disabled.
        assert doesImplement(engine, getType(engine, target), intfcId) : "invalid target: does not implement the interface";
    }
    
    /**
     * Creates an independent native copy of the object; zero means failure and goes through the
     * engine error check.
     */
    public static final long cloneObject(long engine, long object) throws NoSuchEngineException, NoSuchObjectException,
        InvalidOperationException {
        assert engine != 0L : "invalid parent engine: null is not allowed";
        assert object != 0L : "invalid object: null is not allowed";
        
        long clone = voCloneObject(engine, object);
        if (clone == 0L) {
            getError(engine);
        }
        return clone;
    }
    
    //
    //******************************************* Engine natives *************************************************
    //
    private static final native long voCreateEngine(int productVersion, byte[] certificate, long options);
    
    private static final native boolean voDestroyEngine(long engine);
    
    //
    //******************************************* Error management natives ****************************************
    //
    private static final native int voGetError(long engine);
    
    //
    //******************************************* Interface management natives ***********************************
    //
    private static final native long voGetInterface(long engine, int identifier);
    
    private static final native int voImplements(long engine, int typeId, int intfcId);
    
    private static final native int voIsCompatible(long engine, int typeId, int testTypeId);
    
    //
    //******************************************* Type property access natives *********************************
    //
    private static final native boolean voGetTypeProperty(long engine, int typeId, int propertyId, long value,
        long valueSize);
    
    private static final native boolean voSetTypeProperty(long engine, int typeId, int propertyId, long value,
        long valueSize);
    
    //
    //******************************************* Object management natives ****************************************
    //
    private static final native long voCreateObject(long engine, int typeId);
    
    private static final native long voCreateObjectEx(long engine, int typeId, long initializeData, long size);
    
    /**
     * Declared to throw Throwable because the native code can let exceptions from the Java channel
     * propagate.
     */
    private static final native long voLoadObject(long engine, ReadableByteChannel stream) throws Throwable;
    
    private static final native long voMakeObject(long engine, long data, long size);
    
    private static final native boolean voStoreObject(long engine, long object, WritableByteChannel stream, int flags)
        throws Throwable;
    
    private static final native long voAcquireObject(long engine, long object);
    
    private static final native boolean voReleaseObject(long engine, long object);
    
    private static final native int voIsSame(long engine, long object1, long object2);
    
    private static final native int voGetType(long engine, long object);
    
    private static final native boolean voGetProperty(long engine, long object, int propertyId, long value,
        long valueSize);
    
    private static final native boolean voSetProperty(long engine, long object, int propertyId, long value,
        long valueSize);
    
    private static final native boolean voIsAuthorized(long engine, int typeId, int intfcId);
    
    //
    //******************************************* Buffer natives ***************************************************
    //
    static final native long voGetDirectBufferAddress(ByteBuffer buffer);
    
    //
    //******************************************* Notification callback natives ************************************
    //
    public static final native long voInitializeNotifyProgressFuncStub(IProgress callback, ByteBuffer buffer);
    
    public static final native void voFinalizeNotifyProgressFuncStub(ByteBuffer buffer);
    
    //
    //******************************************* Service natives **************************************************
    //
    static final native String voTypeToServiceName(long engine, int typeId);
    
    //
    //******************************************* Function invoker natives *****************************************
    //
    private static final native void voInvokeVoidInterfaceFunction(long engine, long object, int methodId,
        ParameterList arguments, int argumentCount, int[] signature, long argumentsSize);
    
    private static final native boolean voInvokeBooleanInterfaceFunction(long engine, long object, int methodId,
        ParameterList arguments, int argumentCount, int[] signature, long argumentsSize);
    
    private static final native byte voInvokeByteInterfaceFunction(long engine, long object, int methodId,
        ParameterList arguments, int argumentCount, int[] signature, long argumentsSize);
    
    private static final native short voInvokeShortInterfaceFunction(long engine, long object, int methodId,
        ParameterList arguments, int argumentCount, int[] signature, long argumentsSize);
    
    private static final native int voInvokeIntInterfaceFunction(long engine, long object, int methodId,
        ParameterList arguments, int argumentCount, int[] signature, long argumentsSize);
    
    private static final native long voInvokeLongInterfaceFunction(long engine, long object, int methodId,
        ParameterList arguments, int argumentCount, int[] signature, long argumentsSize);
    
    private static final native float voInvokeFloatInterfaceFunction(long engine, long object, int methodId,
        ParameterList arguments, int argumentCount, int[] signature, long argumentsSize);
    
    private static final native double voInvokeDoubleInterfaceFunction(long engine, long object, int methodId,
        ParameterList arguments, int argumentCount, int[] signature, long argumentsSize);
    
    /**
     * Also used in a static initialiser, SIZE_OF_POINTER, so the library must be loaded before it;
     * the static block at the top of the class comes first.
     */
    private static final native int voSizeOf(int pointeeType);
    
    private static final native long voCloneObject(long engine, long object);
    
    /**
     * Protect the default constructor since all methods are statics.
     */
    private Library() {
        // nothing
    }
    
}
