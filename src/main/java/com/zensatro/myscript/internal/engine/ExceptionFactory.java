/*
 * Maps integer native error codes to RuntimeException subclasses and builds instances of them by
 * reflection. register stores one class per code in a static HashMap, after checking that the
 * class is non-null and assignable to RuntimeException. Each create overload looks up the code and
 * calls the constructor whose parameters match its arguments: none, String, Throwable, or String
 * then Throwable. A code with no registration yields the nested Unknown exception, so every code
 * produces some exception object. A code must be registered before create is called for it to
 * produce its own class.
 */
package com.zensatro.myscript.internal.engine;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

/**
 * This class is a factory for instances of RuntimeException that are built from native error codes.
 * 
 * The factory works off a "registry" of classes that are derived from RuntimeException,
 * so they can be matched to native error codes by explicit registration of 
 * a class for a particular code.
 */
public final class ExceptionFactory
{

	/**
	 * getDeclaredConstructor matches parameter types exactly, so a class registered for this
	 * overload must declare a constructor that takes no arguments.
	 */
	public static final RuntimeException create(final int errorCode)
	{
		/**
		 * Use the currently defined type registrations to find the right constructor
		 */
		
		Class cls = (Class)registry.get(new Integer(errorCode));
		// Unregistered codes fall back to Unknown, whose message names the code; for example, code
		// 7 gives "Unknown exception, error code is: 7".
		if (cls == null)
		{
			return new Unknown(errorCode);
		}
		else
		{
			try 
			{
				Constructor c = cls.getDeclaredConstructor();
				return (RuntimeException)c.newInstance();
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

	/**
	 * Passes message to a (String) constructor. For an unregistered code the message is not used,
	 * and Unknown reports only the code.
	 */
	public static final RuntimeException create(final int errorCode, final String message)
	{
		/**
		 * Use the currently defined type registrations to find the right constructor
		 */
		
		Class cls = (Class)registry.get(new Integer(errorCode));
		if (cls == null)
		{
			return new Unknown(errorCode);
		}
		else
		{
			try 
			{
				// String.class is resolved once through loadClass and kept in stringClass for
				// later calls.
				Constructor c = cls.getDeclaredConstructor(stringClass == null ? stringClass = loadClass("java.lang.String"):stringClass);
				return (RuntimeException)c.newInstance(message);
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

	/**
	 * Package-private overload that forwards cause to a (Throwable) constructor; because the match
	 * is exact, a constructor declared with Exception would not be found.
	 */
	static final RuntimeException create(final int errorCode, final Throwable cause)
	{
		/**
		 * Use the currently defined type registrations to find the right constructor
		 */
		
		Class cls = (Class)registry.get(new Integer(errorCode));
		if (cls == null)
		{
			return new Unknown(errorCode);
		}
		else
		{
			try 
			{
				Constructor c = cls.getDeclaredConstructor(throwableClass == null ? throwableClass = loadClass("java.lang.Throwable"):throwableClass);
				return (RuntimeException)c.newInstance(cause);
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

	static final RuntimeException create(final int errorCode, final String message, final Throwable cause)
	{
		/**
		 * Use the currently defined type registrations to find the right constructor
		 */
		
		Class cls = (Class)registry.get(new Integer(errorCode));
		if (cls == null)
		{
			return new Unknown(errorCode);
		}
		else
		{
			try 
			{
				// Needs a (String, Throwable) constructor in that order; both classes come from
				// the shared caches, and whichever is still null is loaded first.
				Constructor c = cls.getDeclaredConstructor(stringClass == null ? stringClass = loadClass("java.lang.String"):stringClass, throwableClass == null ? throwableClass = loadClass("java.lang.Throwable"):throwableClass);
				return (RuntimeException)c.newInstance(message, cause);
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
	
	/**
	 * Both checks run before the map is touched, so a rejected class leaves any earlier
	 * registration for that code in place.
	 */
	public final static void register(
			final int errorCode, 
			final Class cls) 
	throws   NullPointerException,IllegalArgumentException 	
	{
		if (cls == null) 
		{
			throw new NullPointerException("invalid type: null it not allowed");
		}
		if (!(runtimeExceptionClass == null ? runtimeExceptionClass = loadClass("java.lang.RuntimeException"):runtimeExceptionClass).isAssignableFrom(cls)) 
		{
			throw new IllegalArgumentException("invalid type: only derived types of RuntimeException are allowed");
		}
		// Registering a code again replaces its earlier class; the code is boxed as an Integer key
		// because the raw Map holds objects.
		registry.put(new Integer(errorCode), cls);
	}

	/**
	 * Returned for error codes that have no registered exception class.
	 */
	static final class Unknown
	extends RuntimeException
	{
		/**
		 * The message is built from the code alone, with no other detail.
		 */
		Unknown(final int errorCode)
		{
			super("Unknown exception, error code is: " + errorCode);
		}

		private static final long serialVersionUID = 1L;
	}
	
	private ExceptionFactory() 
	{
	}
	
	/**
	 * Turns a missing class into an unchecked NoClassDefFoundError carrying the original exception
	 * as its cause, so the cache initializers can call it inline.
	 */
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
	
	/**
	 * Lazily filled class caches shared by the create overloads and register, null until first
	 * needed.
	 */
	static Class stringClass;
	static Class throwableClass;
	static Class runtimeExceptionClass;

	/**
	 * Starting capacity of the registry map, which grows as more codes are registered.
	 */
	private static final int INITIAL_SIZE = 10;

	private static final Map registry = new HashMap(INITIAL_SIZE);
}
