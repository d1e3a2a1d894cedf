package com.zensatro.myscript.internal.engine;

import com.zensatro.myscript.engine.Engine;
import com.zensatro.myscript.engine.EngineObject;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

/**
 * This class is a factory for instances of EngineObject that are built from native Engine objects.
 * 
 * The factory works off a "registry" of classes that are derived from EngineObject,
 * so they can be matched to native types based on service name, or by explicit registration of 
 * a class for a particular type.
 */
public final class EngineObjectFactory
{
	
	/**
	 * This maps a native type code to a Java wrapper. It never returns null, because a type that
	 * is still unregistered yields an Unknown wrapper.
	 */
	public final static EngineObject create(final Engine engine, final int voType, final long nativeReference)
		throws NullPointerException			
	{
			// These checks run only when assertions are enabled.
			assert engine != null : "invalid engine: null is not allowed";
			assert nativeReference != 0L : "invalid reference: null is not allowed";
			
			/**
			 * Use the currently defined type registrations to find the right constructor
			 */
			Class cls = (Class)registry.get(new Integer(voType));
			
			/**
			 * If not found, try to use the service name to force registration
			 */
			if (cls == null)
			{
				String serviceName = Library.voTypeToServiceName(engine.getNativeReference(), voType);
				if (serviceName != null)
				{
					// The lowercased service name becomes a package segment, so a service "ABC"
					// leads to com.zensatro.myscript.internal.abc.ServiceInitializer.
					serviceName = serviceName.toLowerCase();
					String initClassName = "com.zensatro.myscript.internal." + serviceName + ".ServiceInitializer";
					try
					{
						Class initClass = Class.forName(initClassName);
						// The initializer is expected to register its types, so the registry is
						// read again afterwards. Any failure leaves cls null, which falls through
						// to Unknown.
						initClass.getMethod("initialize", null).invoke(initClass, null);	
						cls = (Class)registry.get(new Integer(voType));
					}
					catch (Exception e)
					{
					}
				}
			}
			if (cls == null)
			{
				return new Unknown(engine, nativeReference);
			}
			else
			{
				try 
				{
					// The registered class must declare an (Engine, long) constructor.
					// setAccessible lets package-private constructors, such as those of Vocabulary
					// and WordIterator, be called.
					Constructor c = cls.getDeclaredConstructor(engineClass == null ? engineClass = loadClass("com.zensatro.myscript.engine.Engine") : engineClass, long.class);
					c.setAccessible(true);
					// The reference is boxed as a Long, and reflection unboxes it for the long
					// parameter.
					return (EngineObject)c.newInstance(engine, new Long(nativeReference));
				} 
				catch (NoSuchMethodException exception) 
				{
					throw new AssertionError("unreachable code");
				} 
				catch (IllegalAccessException exception) 
				{
					throw new AssertionError("unreachable code");
				} 
				catch (InstantiationException exception) 
				{
					throw new AssertionError("unreachable code");
				} 
				catch (InvocationTargetException exception) 
				{
					throw new AssertionError("unreachable code");
				}			
			}
	}
	
	public final static void register(
			final int voType, 
			final Class cls) 
	throws   NullPointerException,IllegalArgumentException 	
	{
		if (cls == null) 
		{
			throw new NullPointerException("invalid type: null it not allowed");
		}
		// Only EngineObject subclasses are accepted. Registering the same voType again replaces
		// the earlier class.
		if (!(engineObjectClass == null ? engineObjectClass = loadClass("com.zensatro.myscript.engine.EngineObject"):engineObjectClass).isAssignableFrom(cls)) 
		{
			throw new IllegalArgumentException("invalid type: only derived types of EngineObject are allowed");
		}
		registry.put(new Integer(voType), cls);
	}

	/**
	 * Evaluates whether a native type is registered, and if not then registers it using the
	 * service name -- returns null if there is no registered type
	 */
	public final static Class lookup(final Engine engine, final int voType)
	throws NullPointerException
	{
		assert engine != null : "invalid engine: null is not allowed";
		
		Class cls = (Class)registry.get(new Integer(voType));
		
		if (cls == null)
		{
			// This uses the same service-initializer fallback as create, but returns null instead
			// of an Unknown wrapper.
			String serviceName = Library.voTypeToServiceName(engine.getNativeReference(), voType);
			if (serviceName != null)
			{
				serviceName = serviceName.toLowerCase();
				// if there is a native Service library for this type, then initialize it
				String initClassName = "com.zensatro.myscript.internal." + serviceName + ".ServiceInitializer";
				try
				{
					Class initClass = Class.forName(initClassName);
					initClass.getMethod("initialize", null).invoke(initClass, null);
					
					cls = (Class)registry.get(new Integer(voType));
				}
				catch (Exception e)
				{
				}
			}
		}
		
		return cls;
	}
	
	/**
	 * Stands in for native objects whose type has no registered class.
	 */
	static final class Unknown
	extends EngineObject
	{
		Unknown(final Engine engine, final long nativeReference)
		{
			super(engine, nativeReference);
		}
	}

	private EngineObjectFactory() 
	{
	}
	
	static Class loadClass( final String name )
	{
		try
		{
			return Class.forName( name );
		}
		catch (ClassNotFoundException exception)
		{
			throw (NoClassDefFoundError)new NoClassDefFoundError().initCause( exception );
		}
	}
	
	static Class engineObjectFactoryClass;
	static Class engineClass;
	static Class engineObjectClass;

	private static final int INITIAL_SIZE = 18;

	private static final Map registry = new HashMap(INITIAL_SIZE);
}
