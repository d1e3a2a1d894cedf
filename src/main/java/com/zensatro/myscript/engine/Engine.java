package com.zensatro.myscript.engine;

import com.zensatro.myscript.internal.engine.Int8;
import com.zensatro.myscript.internal.engine.Library;
import com.zensatro.myscript.internal.engine.OpaquePointer;
import com.zensatro.myscript.internal.engine.Pointer;
import com.zensatro.myscript.internal.engine.ServiceInitializer;
import com.zensatro.myscript.internal.engine.UInt32;
import com.zensatro.myscript.internal.engine.VO_ENGINE_T;
import com.zensatro.myscript.internal.engine.VO_ENGINE_TPROP;
import com.zensatro.myscript.internal.engine.voMemoryStatistics;

import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.jar.Attributes;
import java.util.jar.Manifest;

/**
 * <p>This class stands for a context of use of <i>MyScript Engine</i> by an application. An 
 * Engine object is a repository for resources required by <i>MyScript Engine</i> to work properly.</p>
 * <p>An Engine object instance owns these resources until it is disposed of by calling the
 * the {@linkplain #dispose()} method. These resources are shared by all objects of the <i>MyScript Engine</i>
 * descending from an Engine object. This is the <i>parent</i> - <i>child</i> paradigm.</p>
 * 
 * @see EngineObject
 */
public final class Engine implements IDisposable
{
	/** Static engine specification version */
	public static final Version SPECIFICATION_VERSION;
	
	/** Implementation version */
	public static final Version IMPLEMENTATION_VERSION;
	
	/** Resources limit default value */
	public static final int DEFAULT_LIMIT = 128;
	
	/**
	 * <p>Gets the engine global limit.</p>
	 * <p>The global resources limit determines the maximum number of allocatable child objects which may 
	 * descend from an Engine object.</p>
	 * @return the maximum number of allocatable resources
	 */
	public static final int getLimit()
	{
		// Engine reference 0 addresses the type-level property, which is global to all engines
		// rather than tied to one instance.
		final UInt32 integer = new UInt32();
		Library.getTypeProperty
		(
			0, 
			VO_ENGINE_T.VO_Engine.getValue(),
			VO_ENGINE_TPROP.VO_ENGINE_LIMIT.getValue(),
			new Pointer(integer)
		);
		// The native value is unsigned 32-bit; a limit above Integer.MAX_VALUE would come back
		// negative after this cast.
		return (int)integer.get();
	}
	
	/**
	 * <p>Sets the engine global limit.</p>
	 * @param limit the maximum number of allocated resources
	 * @throws IllegalArgumentException if the limit is negative
	 */
	public static final void setLimit(final int limit) throws IllegalArgumentException
	{
		// Negative values are rejected because they would turn into large unsigned limits once
		// stored in a UInt32.
		if(limit < 0)
		{
			//the limit is a negative integer
			throw new IllegalArgumentException("invalid limit: must be >= 0");
		}

		final UInt32 integer = new UInt32();
		integer.set(limit);
		Library.setTypeProperty
		(
			0, 
			VO_ENGINE_T.VO_Engine.getValue(),
			VO_ENGINE_TPROP.VO_ENGINE_LIMIT.getValue(),
			new Pointer(integer)
		);
	}

	/**
	 * <p>Resets the engine {@linkplain #getLimit() global limit}.</p>
	 */
	public static final void resetLimit()
	{
		// Passing a null pointer restores the native default limit instead of setting a specific
		// number.
		Library.setTypeProperty
		(
			0, 
			VO_ENGINE_T.VO_Engine.getValue(),
			VO_ENGINE_TPROP.VO_ENGINE_LIMIT.getValue(),
			Pointer.NULL
		);
	}
	
	/**
	 * <p>Gets the number of allocated resources.</p>
	 * @return the number of allocated resources
	 */
	public static final int getCount()
	{
		// Reference 0 again: this counts resources across all engines, not just one.
		final UInt32 integer = new UInt32();
		Library.getTypeProperty
		(
			0, 
			VO_ENGINE_T.VO_Engine.getValue(),
			VO_ENGINE_TPROP.VO_ENGINE_COUNT.getValue(),
			new Pointer(integer)
		);
		return (int)integer.get();
	}
	
	/**
	 * <p>Constructs a new engine object instance with the specified parameters.</p>
	 * @param version the version of the engine to create
	 * @param certificate a certificate required and provided by <i>MyScript Engine</i> in order to
	 * initialize and use the new engine. 
	 * @throws NullPointerException if either the version or the certificate is null
	 * @throws InvalidVersionException if the version is not
	 * supported by the current implementation of <i>MyScript Engine</i>
	 * @throws InvalidCertificateException if the certificate is not valid
	 * @throws LimitExceededException if the creation of a new engine object exceeds current
	 * engine limit
	 */
	public static final Engine create(final Version version, final byte[] certificate) 
		throws NullPointerException, InvalidVersionException, InvalidCertificateException, LimitExceededException
	{
		if(version == null)
		{
			//the version is null
			throw new NullPointerException("invalid version: null is not allowed");
		}
		if(certificate == null)
		{
			//the certificate is null
			throw new NullPointerException("invalid certificate: null it not allowed");
		}
 		return new Engine(version, certificate);
	}

	/**
	 * <p>Constructs a new engine object instance with the specified parameters.</p>
	 * @param major the major version of the engine to create
	 * @param minor the minor version of the engine to create
	 * @param certificate a certificate required and provided by <i>MyScript Engine</i> in order to
	 * initialize and use the new engine. 
	 * @throws IllegalArgumentException if the major or the minor version is negative
	 * @throws NullPointerException if the certificate is null
	 * @throws InvalidVersionException if the version is not
	 * supported by the current implementation of <i>MyScript Engine</i>
	 * @throws InvalidCertificateException if the certificate is not valid
	 * @throws LimitExceededException if the creation of a new engine object exceeds current
	 * engine limit
	 */
	public static final Engine create(final int major, final int minor, final byte[] certificate) 
		throws IllegalArgumentException, NullPointerException, InvalidVersionException, InvalidCertificateException, LimitExceededException
	{
		return create(new Version(major, minor), certificate);
	}
	
	/**
	 * <p>Constructs a new engine object instance with the specified parameters.</p>
	 * @param major the major version of the engine to create
	 * @param minor the minor version of the engine to create
	 * @param patch the patch version of the engine to create
	 * @param certificate a certificate required and provided by <i>MyScript Engine</i> in order to
	 * initialize and use the new engine. 
	 * @throws IllegalArgumentException if one of the specified version pieces is negative
	 * @throws NullPointerException if the certificate is null
	 * @throws InvalidVersionException if the version is not
	 * supported by the current implementation of <i>MyScript Engine</i>
	 * @throws InvalidCertificateException if the certificate is not valid
	 * @throws LimitExceededException if the creation of a new engine object exceeds current
	 * engine limit
	 */
	public static final Engine create(final int major, final int minor, final int patch, final byte[] certificate) 
		throws IllegalArgumentException, NullPointerException, InvalidVersionException, InvalidCertificateException, LimitExceededException
	{
		return create(new Version(major, minor, patch), certificate);
	}
	
	/**
	 * <p>Gets the global memory statistics of all engines.</p>
	 * @return the global memory statistics of all engines
	 */
	public static final MemoryStatistics getGlobalMemoryStatistics()
	{
		// Reference 0L asks for statistics summed over all engines, unlike getMemoryStatistics
		// which uses this instance's reference.
		final voMemoryStatistics statistics = new voMemoryStatistics();
		Library.getTypeProperty
		(
			0L, 
			VO_ENGINE_T.VO_Engine.getValue(),
			VO_ENGINE_TPROP.VO_MEM_STATS.getValue(),
			new Pointer(statistics)
		);
		return new MemoryStatistics
			(
				statistics.currentMemoryUsage.get(),
				statistics.maximumMemoryUsage.get(),
				statistics.currentAllocationCount.get(),
				statistics.totalAllocationCount.get()
			);
	}
	
	/**
	 * <p>Gets the memory statistics for this engine instance.</p>
	 * @return the memory statistics for this engine instance
	 * @throws IllegalStateException if this instance has been disposed of
	 */
	public final MemoryStatistics getMemoryStatistics() throws IllegalStateException
	{
		// Checked first so a disposed engine never passes reference 0, which would silently return
		// global statistics instead.
		checkDisposed();
		final voMemoryStatistics statistics = new voMemoryStatistics();
		Library.getTypeProperty
		(
			reference, 
			VO_ENGINE_T.VO_Engine.getValue(),
			VO_ENGINE_TPROP.VO_MEM_STATS.getValue(),
			new Pointer(statistics)
		);
		return new MemoryStatistics
			(
				statistics.currentMemoryUsage.get(),
				statistics.maximumMemoryUsage.get(),
				statistics.currentAllocationCount.get(),
				statistics.totalAllocationCount.get()
			);
	}
	
	/**
	 * <p>Gets the engine specification version supported by this engine instance.</p>
	 * @return the engine specification version
	 * @throws IllegalStateException if the engine has been disposed of
	 */
	public final Version getSpecificationVersion() throws IllegalStateException
	{
		checkDisposed();
		return version;
	}
	
	// ----------- IDISPOSABLE INTERFACE ----------
	
	public final void dispose() 
	{
		// Dispose is idempotent: a second call, including the one from finalize, does nothing once
		// the reference is zero.
		if(!isDisposed())
		{
			Library.destroyEngine(reference);
			// Zero is the disposed marker that isDisposed and checkDisposed rely on, so it must be
			// cleared only after the native destroy.
			reference = 0;
		}
	}

	public final boolean isDisposed() 
	{
		return reference == 0;
	}

	public final long getNativeReference() throws IllegalStateException 
	{
		checkDisposed();
		return reference;
	}
	
	// ----------- OBJECT CONTRACT ----------

	public final boolean equals(final Object object) 
	{
		// Identity equality: each Engine owns a distinct native context, so two instances are
		// never interchangeable.
		return this == object;
	}

	public final int hashCode()
	{
		return System.identityHashCode(this);
	}
	
	public final String toString()
	{
		return isDisposed() 
			? "Engine(DISPOSED)" 
			: new StringBuffer()
				.append("Engine(")
				.append(Long.toHexString(reference))
				.append(')')
				.toString();
	}

	/**
	 * Releases the native engine if the caller never called dispose; explicit disposal is still
	 * needed for timely release.
	 */
	@Override
	protected final void finalize() throws Throwable
	{
		dispose();
	}
	
	// -------------- PRIVATE SECTION --------------
	
	private static final int NATIVE_VERSION;
	private static final int[] VALID_VERSIONS;
	/**
	 * Manifest values override the built-in versions only when both reads succeed; any failure,
	 * including a missing manifest or bad format, keeps the defaults.
	 */
	static
	{
		// retrieving the engine version, falling back to built-in defaults
		Version specificationVersion = new Version(4, 8, 9);
		Version implementationVersion = new Version(1, 5, 1);
		
		try 
		{
			final InputStream stream = getManifestURL().openStream();
			try 
			{
				final Manifest manifest = new Manifest(stream);
				final Attributes attributes = manifest.getAttributes("com/zensatro/myscript/engine");
				specificationVersion = Version.valueOf(attributes.getValue(Attributes.Name.SPECIFICATION_VERSION));
				implementationVersion = Version.valueOf(attributes.getValue(Attributes.Name.IMPLEMENTATION_VERSION));
			}
			finally
			{
				stream.close();
			}
		}
		catch (Exception e)
		{
			// ignore issue
		}
		
		SPECIFICATION_VERSION = specificationVersion;
		IMPLEMENTATION_VERSION = implementationVersion;
		// The array must stay in ascending order because the constructor looks versions up with
		// Arrays.binarySearch, which gives undefined results on unsorted input.
		VALID_VERSIONS = new int[]
		{
			new Version(4,0,0).getValue(),
			new Version(4,1,0).getValue(),
			new Version(4,2,0).getValue(),
			new Version(4,2,1).getValue(),
			new Version(4,2,2).getValue(),
			new Version(4,3,0).getValue(),
			new Version(4,3,1).getValue(),
			new Version(4,3,2).getValue(),
			new Version(4,3,3).getValue(),
			new Version(4,3,4).getValue(),
			new Version(4,4,0).getValue(),
			new Version(4,4,1).getValue(),
			new Version(4,4,2).getValue(),
			new Version(4,4,3).getValue(),
			new Version(4,4,4).getValue(),
			new Version(4,4,5).getValue(),
			new Version(4,4,6).getValue(),
			new Version(4,5,0).getValue(),
			new Version(4,5,1).getValue(),
			new Version(4,5,2).getValue(),
			new Version(4,5,3).getValue(),
			new Version(4,5,4).getValue(),
			new Version(4,5,5).getValue(),
			new Version(4,5,6).getValue(),
			new Version(4,5,7).getValue(),
			new Version(4,6,0).getValue(),
			new Version(4,6,1).getValue(),
			new Version(4,6,2).getValue(),
			new Version(4,6,3).getValue(),
			new Version(4,6,4).getValue(),
			new Version(4,6,5).getValue(),
			new Version(4,6,6).getValue(),
			new Version(4,6,7).getValue(),
			new Version(4,6,8).getValue(),
			new Version(4,7,0).getValue(),
			new Version(4,7,1).getValue(),
			new Version(4,7,2).getValue(),
			new Version(4,7,3).getValue(),
			new Version(4,7,4).getValue(),
			new Version(4,7,5).getValue(),
			new Version(4,7,6).getValue(),
			new Version(4,7,7).getValue(),
			new Version(4,7,8).getValue(),
			new Version(4,7,9).getValue(),
			new Version(4,8,0).getValue(),
			new Version(4,8,1).getValue(),
			new Version(4,8,2).getValue(),
			new Version(4,8,3).getValue(),
			new Version(4,8,4).getValue(),
			new Version(4,8,5).getValue(),
			new Version(4,8,6).getValue(),
			new Version(4,8,7).getValue(),
			new Version(4,8,8).getValue(),
			new Version(4,8,9).getValue()
		};
		
		// version passed to the native library when creating an engine
		NATIVE_VERSION = new Version(4, 8, 8).getValue();
	}	
	
    /**
     * Native services are initialized when the class loads, before any static method touches the
     * library.
     */
    static
    {
    	//initializing the native services
    	ServiceInitializer.initialize();
    }
	
    //opaque native reference of this engine
    private long reference;
	//internal version
	private final Version version;
	
	/**
	 * <p>Constructs a new engine object instance with the specified parameters.</p>
	 * @param version the version of the engine to create
	 * @param certificate a certificate required and provided by <i>MyScript Engine</i> in order to
	 * initialize and use the new engine. 
	 * @throws InvalidVersionException if the version is not
	 * supported by the current implementation of <i>MyScript Engine</i>
	 * @throws InvalidCertificateException if the certificate is not valid
	 */
	private Engine(final Version version, final byte[] certificate) 
		throws InvalidVersionException, InvalidCertificateException
	{
		assert version != null: "invalid version: null is not allowed";
		assert certificate != null: "invalid certificate: null is not allowed";
		
		// A requested version is accepted only if it is listed exactly; the native engine is
		// always created with NATIVE_VERSION whatever was requested.
		if(Arrays.binarySearch(VALID_VERSIONS, version.getValue()) < 0)
		{
			throw new InvalidVersionException("invalid version: this version is not supported by the deployed com.zensatro.myscript.engine package");
		}
		
		try
		{
			//creating the engine
			reference = Library.createEngine(NATIVE_VERSION, certificate);
		}
		catch(final InvalidVersionException e)
		{
			// Rethrown with a message saying the native library, not this package, refused the
			// version.
			throw new InvalidVersionException("invalid version: this version is not supported by the native side of the MyScript Engine", e.getCause());
		}
		//setting the specification version
		this.version = version;
		
		//creating the default charset
		long defaultCharset = 0;
		try
		{
    		final byte[] data = 
    			new StringBuffer()
    				.append("UTF-8")
    				.append('\0')
    				.toString()
    				.getBytes("US-ASCII");
    		// Creates the engine's default charset and registers it as the engine property; any
    		// failure here is treated as impossible and becomes an AssertionError.
    		defaultCharset = Library.createObject
    			(
    					reference, 
    					VO_ENGINE_T.VO_Charset.getValue(),
    					new Pointer(Int8.newArray(data)[0]),
    					Library.SIZE_OF_POINTER
    			);
    		final OpaquePointer pointer = new OpaquePointer();
    		pointer.set(defaultCharset);
    		Library.setTypeProperty
    		(
    			reference,
    			VO_ENGINE_T.VO_Engine.getValue(),
    			VO_ENGINE_TPROP.VO_DEFAULT_CHARSET.getValue(),
    			new Pointer(pointer)
    		);
		}
		catch(final Throwable exception)
		{
			//the default charset could not be created or registered
			throw new AssertionError("unable to create default charset");
		}
		finally
		{
			// The local reference is released in every case; after successful registration the
			// engine property is expected to keep its own hold on the charset. A zero charset
			// reference is released too when creation failed.
			Library.releaseObject(reference, defaultCharset);
		}
	}
	
    /**
     * <p>Internal use only: checks the validity of this engine instance.</p>
     * @throws IllegalStateException if this engine instance has been disposed of
     */
    private final void checkDisposed() throws IllegalStateException
    {
    	// Zero means disposed, matching what dispose sets.
    	if(reference == 0)
    	{
    		throw new IllegalStateException("invalid method invocation : this Engine object has been disposed of");
    	}
    }
    
    /**
     * <p>Gets the URL of the manifest inside the package inside its own JAR file.</p>
     * @return the URL of the manifest, inside its own JAR file
     */
    private static final URL getManifestURL() 
    {
    	final String className = Engine.class.getName();
    	final String packageName = Engine.class.getPackage().getName();

    	// For example "com.zensatro.myscript.engine.Engine" with package
    	// "com.zensatro.myscript.engine" gives "Engine.class".
    	final String shortClassName = className.substring(packageName.length() + 1) + ".class";

    	final String url = Engine.class.getResource(shortClassName).toString();
    	// The extra minus one also drops the slash before the class file name, leaving the package
    	// directory URL.
    	String basePackageURL = url.substring(0, url.length() - shortClassName.length() - 1);

        // stripping one path segment per package level
        int fromIndex = 0;
        // One segment is removed per dot in the class name, which equals the package depth; four
        // dots here strip the four package directories to reach the jar or classpath root.
        while ((fromIndex = className.indexOf('.', fromIndex)) != -1) 
        {
        	fromIndex++;
            final int slashIndex = basePackageURL.lastIndexOf('/');
            basePackageURL = basePackageURL.substring(0, slashIndex);
        }
        
        final String manifestURL =  basePackageURL + "/META-INF/MANIFEST.MF";
        try
        {
            return new URL(manifestURL);
        }
        
        catch (final MalformedURLException ex) 
        {
            // A null return makes openStream throw in the static block, which is caught and leaves
            // the default versions in place.
            return null;
        }
    }
}
