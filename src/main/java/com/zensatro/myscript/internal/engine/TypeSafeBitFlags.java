package com.zensatro.myscript.internal.engine;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Base for flag constants declared as public static final fields of a subclass. Each constant
 * holds an int whose bits can be OR-ed together, and constants are looked up per concrete class
 * through the static registry.
 */
public abstract class TypeSafeBitFlags implements Comparable, Serializable
{
	/**
	 * The map is keyed by concrete class, and each entry holds that class's name and value maps
	 * plus its value counter.
	 */
	private static transient volatile Map registry = new HashMap();

    /**
     * Returns a constant for the specified <code>type</code> corresponding to the
     * specified <code>name</code>.
     * 
     * @param type the class that distinguishes flag constants belonging to it
     * 	from flag constants belonging to other classes.
     * @param name the common name among flags that belong to the source type.
     * 
     * @return a flags constant belonging to the specified type and corresponding
     * 	to the specified name.
     * 	
	 * @throws NullPointerException if <code>type</code> is null.
	 * @throws NullPointerException if <code>name</code> is null.
	 * @throws IllegalArgumentException if <code>type</code> is not a
	 * 	derived type of TypeSafeBitFlags.
     * @throws IllegalArgumentException if <code>name</code> is an empty
     * 	string.
     * @throws IllegalArgumentException if no known constant matches the specified
     * 	<code>name</code> for the specified <code>type</code>.
     */
    public static final TypeSafeBitFlags valueOf(final Class type, final String name)
    throws NullPointerException, IllegalArgumentException
    {
    	// ........................ check whether type is null ........................
    	if ( type == null )
    	{
    		throw new NullPointerException("invalid type: null is not allowed");
    	}

    	// .... check that type is a proper derive type of TypeSafeBitFlags ....
    	if ( !baseClass.isAssignableFrom(type) )
    	{
    		throw new IllegalArgumentException("invalid type: not a derived type of TypeSafeBitFlags");
    	}

    	// ........................ check whether name is null ........................
    	if ( name == null )
    	{
    		throw new NullPointerException("invalid name: null is not allowed");
    	}

    	// .................... check whether name is an empty string ....................
    	if ( name.length() == 0 )
    	{
    		throw new IllegalArgumentException("invalid name: empty string is not allowed");
    	}

    	// ..... obtain the map associating names and flags for the specified type .....
    	final Map constants = getByName(type);

    	// ..................... split the flags into individual tokens .....................
    	final String[] tokens = name.split("\\||(?:,\\s?)") ;
    	
    	// With no separator the only token equals name, so the whole string is looked up as a
    	// single constant name.
    	if (tokens.length == 1)
    	{
    		// The exact name is looked up, so matching is case-sensitive and surrounding spaces
    		// are not trimmed.
    		final TypeSafeBitFlags value = (TypeSafeBitFlags)constants.get(name);
    		if (value != null)
    		{
    			return value;
    		}
    		else
    		{
    			final StringBuffer message = new StringBuffer();
    			message.append("invalid value: unable to convert ");
    			message.append(name);
    			message.append(" into flags of type ");
    			message.append(type);
    			throw new IllegalArgumentException(message.toString());
    		}
    	}    	
    	else
    	{    		
    		TypeSafeBitFlags value = null;
    		for (int i = 0; i < tokens.length; i ++)
    		{
    			final TypeSafeBitFlags current = (TypeSafeBitFlags)constants.get(tokens[i]);
        		if (current != null)
        		{
        			// Tokens are folded with combine, so "A|B" yields the constant whose value is
        			// A.getValue() | B.getValue().
        			value = (value == null ? current : value.combine(current));
        		}
        		else
        		{
        			final StringBuffer message = new StringBuffer();
        			message.append("invalid value: unable to convert ");
        			message.append(name);
        			message.append(" into flags of type ");
        			message.append(type);
        			throw new IllegalArgumentException(message.toString());
        		}
    		}
    		return value;
    	}
    }

    public static final TypeSafeBitFlags valueOf(final Class type, final int value)
    throws NullPointerException, IllegalArgumentException
    {
    	// ........................ check whether type is null ........................
    	if ( type == null )
    	{
    		throw new NullPointerException("invalid type: null is not allowed");
    	}

    	// .... check that type is a proper derive type of TypeSafeEnum ....
    	if ( !baseClass.isAssignableFrom(type) )
    	{
    		throw new IllegalArgumentException("invalid type: not a derived type of TypeSafeEnum");
    	}

    	final Map constants = getByOrdinal(type);
    	// An exact value match returns the declared constant itself, including a declared zero
    	// constant for 0.
    	final TypeSafeBitFlags constant = (TypeSafeBitFlags)constants.get(new Integer(value));
    	if (constant != null)
    	{
    		return constant;
    	}
    	else
    	{
			// Without an exact match, the value is rebuilt from declared constants whose bits it
			// fully contains.
			TypeSafeBitFlags result = null;
			int resvalue = value;
	    	final Iterator iterator = constants.values().iterator();
        	while ( iterator.hasNext() )
        	{
        		final TypeSafeBitFlags current = (TypeSafeBitFlags)iterator.next();
        		final int curvalue = current.getValue();
        		// Constants with value 0 are skipped because every value contains them. Each
        		// matching constant clears its bits from resvalue. For example, 5 with declared
        		// constants 1 and 4 ends with resvalue 0. Given only 1 and 4, the value 2 leaves
        		// resvalue 2 and is rejected below.
        		if ( (curvalue != 0) && (resvalue & curvalue) == curvalue )
        		{
        			resvalue &= ~curvalue;
        			result = (result == null ? current : result.combine(current));
        		}
        	}
        	// The value is accepted only if the declared constants cover every one of its set
        	// bits.
        	if (resvalue == 0)
        	{
        		return result;
        	}
        	else
        	{
    			final StringBuffer message = new StringBuffer();
    			message.append("invalid value: unable to convert ");
    			message.append(value);
    			message.append(" into flags of type ");
    			message.append(type);
    			throw new IllegalArgumentException(message.toString());
        	}
    	}
    }
    
	/**
	 * Registers a constant to a flags <code>type</code>.
	 * 
	 * @throws NullPointerException if <code>type</code> is <code>null</code>.
	 * @throws NullPointerException if <code>constant</code> is <code>null</code>.
	 * @throws IllegalArgumentException if <code>type</code> is not a
	 * 	derived type of TypeSafeBitFlags.
	 * @throws IllegalArgumentException if <code>constant</code> is not an
	 * 	instance of the specified <code>type</code>.
	 * @throws IllegalStateException if a constant with the exact same
	 * 	{@link TypeSafeBitFlags#getName() name} was already registered to the
	 * 	specified flags <code>type</code>.
	 */
    protected static final void register(final Class type, final TypeSafeBitFlags constant)
    throws NullPointerException, IllegalArgumentException, IllegalStateException
    {
    	// .................. check whether type is null ..................
    	if ( type == null )
    	{
    		throw new NullPointerException("invalid type: null is not allowed");
    	}

    	// .................. check whether constant is null ..................
    	if ( constant == null )
    	{
    		throw new NullPointerException("invalid constant: null is not allowed");
    	}

    	// .... check that type is a proper derive type of TypeSafeBitFlags ....
    	if ( !baseClass.isAssignableFrom(type) )
    	{
    		throw new IllegalArgumentException("invalid type: not a derived type of TypeSafeBitFlags");
    	}

    	// .. check whether constant is an instance of the specified class ...
    	if ( !type.isAssignableFrom( constant.getClass() ) )
    	{
    		final StringBuffer message = new StringBuffer();
    		message.append("invalid constant: not an instance of type ");
    		message.append( type.getName() );
    		throw new IllegalArgumentException(message.toString());
    	}

    	// .. check the uniqueness of the name for the specified flags type ....
    	final Map constantsMap = getByName(type);
    	// Names must be unique per class. A clash is reported as IllegalStateException, and
    	// neither map is changed.
    	final TypeSafeBitFlags staticConstant = (TypeSafeBitFlags)constantsMap.get(constant.getName());
    	if ( staticConstant != null )
    	{
    		final StringBuffer message = new StringBuffer();
    		message.append("already existing constant \"");
    		message.append( constant.getName() );
    		message.append("\"");
    		throw new IllegalStateException( message.toString() );
    	}

    	// ................... add the specified constant ...................
    	constantsMap.put(constant.getName(), constant);
    	// This is keyed by the boxed value. A later constant with the same value replaces this one
    	// here but not in the by-name map.
    	getByOrdinal(type).put(constant.value, constant);
    }
    
	/**
	 * The name of this flags constant, derived lazily from the name of the
	 * public static final field of the concrete class that holds it.
	 */
	private transient String name;

	public final String getName()
	{
		if (this.name == null)
		{
			final Class type = getClass();
			final Field[] fields = type.getDeclaredFields();

			for (int i = 0; i < fields.length; i ++)
			{
				final int modifiers = fields[i].getModifiers();
				if ( Modifier.isStatic(modifiers) && Modifier.isFinal(modifiers) && Modifier.isPublic(modifiers) )
				{
					try
					{
						fields[i].setAccessible(true);
						// A single pass names every public static final constant of the class, so
						// later calls on other constants need no reflection.
						final Object field = fields[i].get(type);
						final TypeSafeBitFlags constant = field instanceof TypeSafeBitFlags ? (TypeSafeBitFlags)field : null;
						if (constant != null && constant.name == null)
						{
							constant.name = fields[i].getName();
						}
					}
					catch (final IllegalAccessException exception)
					{
						//	This exception should never be caught.
						//	We can ignore it anyway.
					}
				}
			}
		}
		
		// An instance not held by any public static final field, such as one built by combine,
		// gets the empty name. It is cached here so the fields are not scanned again.
		if (this.name == null)
		{
			this.name = "";
		}
		
		return this.name;
	}

    /**
     * The value associated with the flags constant. This is an ordinal value, provided
     * instances are constructed and ordered according to the preferred order.
     */
	private final transient Integer value;
	
	public final int getValue()
	{
		return this.value.intValue();
	}

	/**
	 * Helper class, used to store data associated with declared flags.
	 */
	private static class RegistryEntry
	{
	    private Map/* <String,TypeSafeBitFlags> */ byName;
	    
	    private Map/* <Integer,TypeSafeBitFlags> */ byOrdinal;
	    
	    private int value;
	    
	    /**
	     * The counter starts at 0, so the first default-constructed constant of a class gets value
	     * 0.
	     */
	    public RegistryEntry()
	    {
	    	this.byName = new HashMap();
	    	this.byOrdinal = new HashMap();
	    	this.value = 0;
	    }
	    
	    final Map getByName()
	    {
	    	return this.byName;
	    }
	    
	    final Map getByOrdinal()
	    {
	    	return this.byOrdinal;
	    }
	    
	    final Integer getValue()
	    {
	    	return getValue(this.value);
	    }
	    
	    final Integer getValue(final int value)
	    {
	    	final Integer result = new Integer(value);
	    	// The counter resumes after the last explicit value. For example, after a constant
	    	// built with 4, the next default-constructed constant gets 5.
	    	this.value = value + 1;
	    	return result;
	    }
	}
	
	private static final RegistryEntry getRegistryEntry(final Class type)
	{
		RegistryEntry entry = (RegistryEntry)registry.get(type);
		if (entry == null)
		{
			entry = new RegistryEntry();
			registry.put(type, entry);
		}
		return entry;
	}
	
	//	Returns a map where keys are flag names, which are derived from the public
	//	static final fields declared by the given type. The map is filled by
	//	reflecting over those fields the first time it is found empty.
	private static final Map getByName(final Class type)
	{
		final RegistryEntry entry = getRegistryEntry(type);
		final Map result = entry.getByName();
		// The map is filled by reflection only while it is empty. Entries added by register make
		// it non-empty, so the fields are not scanned afterwards.
		if ( result.isEmpty() )
		{
			final Field[] fields = type.getDeclaredFields();

			for (int i = 0; i < fields.length; i ++)
			{
				final int modifiers = fields[i].getModifiers();
				if ( Modifier.isStatic(modifiers) && Modifier.isFinal(modifiers) && Modifier.isPublic(modifiers) )
				{
					try
					{
						final Object value = fields[i].get(type);
						if (value instanceof TypeSafeBitFlags)
						{
							final TypeSafeBitFlags constant = (TypeSafeBitFlags)value;
							if (constant.name == null)
							{
								constant.name = fields[i].getName();
							}
							result.put(constant.name, constant);
						}
					}
					catch (final IllegalAccessException exception)
					{
						//	This exception should never be caught.
						throw new AssertionError("i hate Java checked exceptions !");
					}
				}
			}
		}
		return result;
    }

	//	Returns a map where keys are flag values, which are derived from the public
	//	static final fields declared by the given type.
	private static final Map getByOrdinal(final Class type)
	{
		final RegistryEntry entry = getRegistryEntry(type);
		final Map result = entry.getByOrdinal();
		if ( result.isEmpty() )
		{
	    	final Field[] fields = type.getDeclaredFields();

	    	for (int i = 0; i < fields.length; i ++)
	    	{
	    		final int modifiers = fields[i].getModifiers();
	    		if ( Modifier.isStatic(modifiers) && Modifier.isFinal(modifiers) && Modifier.isPublic(modifiers) )
	    		{
	    			try
	    			{
	    				final Object value = fields[i].get(type);
	    				if (value instanceof TypeSafeBitFlags)
	    				{
	    					final TypeSafeBitFlags constant = (TypeSafeBitFlags)value;
	    					if (constant.name == null)
	    					{
	    						constant.name = fields[i].getName();
	    					}
	    					// Constants sharing a value overwrite each other here, so the last
	    					// field reflected wins.
	    					result.put(constant.value, constant);
	    				}
	    			}
	    			catch (final IllegalAccessException exception)
	    			{
	    				//	This exception should never be caught.
	    				throw new AssertionError("i hate Java checked exceptions !");
	    			}
	    		}
	    	}
		}
		return result;
    }

    /**
	 * Method used to compute a friendly name out of the given <code>type</code>, by
	 * simply removing the package part of the type name.
	 *
	 * @param type the type from which the friendly name is to be computed.
	 *
	 * @return a friendly name for the given <code>type</code>.
	 */
	private static final String friendlyName(final Class type)
	{
		final Package packagE = type.getPackage();
		// The package name plus its dot is dropped. For example, "a.b.C" gives "C", and a nested
		// class keeps its "Outer$Inner" form.
		return type.getName().substring(packagE.getName().length() + 1);
	}
    
    /**
     * Tests whether this instance has every flag that is set in the given
     * constant.
     * 
	 * @param constant the flags to look for in this object.
	 * 
     * @return <code>true</code> if every flag found in the given parameter (the
     * 	right operand) is found in this object (the left operand), else <code>false</code>.
     */
    public final boolean has(final TypeSafeBitFlags constant)
    {
    	// A constant with value 0 is contained in every instance, so this always returns true for
    	// it.
    	return (this.value.intValue() & constant.getValue()) == constant.getValue();
    }

    public final TypeSafeBitFlags combine(final TypeSafeBitFlags constant)
    {
    	final Class type = getClass();
    	
    	if (constant == null)
    	{
    		throw new NullPointerException("invalid constant: null is not allowed");
    	}
    	
    	//	Performs a run-time validity check to ensure that the given
    	//	constant is of the right type.
    	if ( !type.isAssignableFrom( constant.getClass() ) )
    	{
    		final StringBuffer message = new StringBuffer();
    		message.append("invalid constant: not an instance of type ");
    		message.append( type.getName() );
    		throw new IllegalArgumentException(message.toString());
    	}
    	
    	//	Returns the registered constant holding both sets of flags, or creates
    	//	a new instance of this class with that value if there is none.
    	final int value = this.value.intValue() | constant.getValue();
    	// A registered constant with the OR-ed value is reused when it exists. Otherwise the int
    	// constructor builds a new instance, which also advances the class counter to value + 1.
    	final TypeSafeBitFlags result = (TypeSafeBitFlags)getByOrdinal(type).get(new Integer(value));
    	if (result != null)
    	{
    		return result;
    	}
    	else
    	{
	    	try
			{
				// Every concrete subclass must declare a constructor taking a single int for
				// combine to work.
				final java.lang.reflect.Constructor constructor = type.getDeclaredConstructor(new Class[] {int.class});
				constructor.setAccessible(true);
				return (TypeSafeBitFlags)constructor.newInstance(new Object[] {new Integer(value)});
			}
	    	catch (final NoSuchMethodException exception)
	    	{
	        	//	This exception should never be caught.
	    		throw new AssertionError("unreachable code");
	    	}
	    	catch (final IllegalAccessException exception)
	    	{
	    		//	This exception should never be caught, because the constructor
	    		//	has been made accessible above.
	    		throw new AssertionError("unreachable code");
	    	}
	    	catch (final InstantiationException exception)
	    	{
	    		//	This exception should never be caught.
	    		throw new AssertionError("unreachable code");
	    	}
	    	catch (final java.lang.reflect.InvocationTargetException exception)
	    	{
	    		//	This exception should never be caught.
	    		throw new AssertionError("unreachable code");
	    	}
    	}
    }
    
	public final boolean equals(final Object object)
	{
		if (this == object)
		{
			return true;
		}
		
		if ( object == null || getClass() != object.getClass() )
		{
			return false;
		}

		final TypeSafeBitFlags constant = (TypeSafeBitFlags)object;
		// Equality needs the same class, value and name. hashCode uses the value, so equal
		// instances hash alike.
		return this.value.equals(constant.value) && ( this.name == null ? constant.name == null : this.name.equals(constant.name) );
	}
	
	public final int hashCode()
	{
		// Hashing by value keeps equal instances, including distinct combined ones, consistent.
		return this.value.hashCode();
	}

    /**
     * Returns a string representation for this flags constant.
     * 
     * @return a string representing the flags.
     */
	public String toString()
	{
		final int value = getValue();
		final StringBuffer text = new StringBuffer();
		
		if (value != 0)
		{
			//	If a declared constant has exactly this value, its name is returned;
			//	the other declared constants are collected for the decomposition below.
			final List constants = new LinkedList();
			final Class type = getClass();
			final Field[] fields = type.getDeclaredFields();

			for (int i = 0; i < fields.length; i ++)
			{
				final int modifiers = fields[i].getModifiers();
				if ( Modifier.isStatic(modifiers) && Modifier.isFinal(modifiers) && Modifier.isPublic(modifiers) )
				{
					try
					{
						fields[i].setAccessible(true);
						final Object field = fields[i].get(type);
						if (!(field instanceof TypeSafeBitFlags))
						{
							continue;
						}
						final TypeSafeBitFlags constant = (TypeSafeBitFlags)field;
						// A declared constant with exactly this value is printed by its own name
						// instead of being decomposed.
						if (value != constant.getValue())
						{
							constants.add(constant);
						}
						else
						{
							text.append(constant.getName());
							return text.toString();
						}
					}
					catch (final IllegalAccessException exception)
					{
						//	This exception should never be caught.
						//	We can ignore it anyway.
					}
				}
			}
			
			//	Lists the names of the declared constants whose flags make up the
			//	value, separated by commas.
			int resvalue = value;
			// Each collected constant is removed once used, so every name appears at most once in
			// the output.
			while ( resvalue != 0 )
			{
				final int before = resvalue;
				final Iterator iterator = constants.iterator();
				while ( iterator.hasNext() )
				{
					final TypeSafeBitFlags current = (TypeSafeBitFlags)iterator.next();
					final int curvalue = current.getValue();
					if ( (curvalue != 0) && (resvalue & curvalue) == curvalue )
					{
						text.append(current.getName());
						text.append(", ");
						resvalue &= ~curvalue;
						iterator.remove();
					}
				}
				if (resvalue == before)
				{
					text.append(resvalue);
					text.append(", ");
					break;
				}
			}
			// This drops the trailing ", " left after the last name.
			return text.substring(0, text.length() - 2);
		}
		else
		{
			// A zero value prints the name of a declared zero constant, or a form like "Type(0)"
			// when none is declared.
			final String name = getName();
			if ( name != null && name.length() != 0 )
			{
				text.append(name);
			}
			else
			{
				text.append( friendlyName( getClass() ) );
				text.append('(');
				text.append(value);
				text.append(')');
			}
			return text.toString();
		}
	}

	public final int compareTo(final Object object)
	throws
		NullPointerException, ClassCastException
	{
		final Class type = getClass();
		final Class otherClass = object.getClass();
		if ( type == otherClass )
		{
	    	// This orders by value. It assumes the difference of the two values does not overflow
	    	// an int.
	    	return getValue() - ( (TypeSafeBitFlags)object ).getValue();
		}
		else
		{
			final StringBuffer message = new StringBuffer();
			message.append("unable to compare instance of ");
			message.append( type.getName() );
			message.append(" to instances of ");
			message.append( otherClass.getName() );
			throw new ClassCastException( message.toString() );
		}
	}

	/**
	 * Cloning is refused so that each declared constant exists only once.
	 */
	protected final Object clone()
	throws CloneNotSupportedException
	{
		throw new CloneNotSupportedException("TypeSafeBitFlags objects are not cloneable");
	}
	
	/**
	 * Default constructor for all flags objects. The value is the next one
	 * provided by the registry entry of the concrete class.
	 */
	protected TypeSafeBitFlags()
	{
		// Default construction numbers the constants of a class in creation order: 0, 1, 2 and so
		// on.
		this.value = getRegistryEntry( getClass() ).getValue();
	}

	/**
	 * Secondary constructor for flags types. This is usually hidden inside
	 * the type class in question, and should not be called from the outside
	 * as flags objects are immutable.
	 * 
	 * @param value the identifier of the constant that is to be created.
	 */
	protected TypeSafeBitFlags(final int value)
	{
		// The explicit value is kept, and the counter continues from value + 1.
		this.value = getRegistryEntry( getClass() ).getValue(value);
	}

	/**
	 * Copy constructor for flags types; the copy shares the value of the
	 * given constant.
	 */
	protected TypeSafeBitFlags(final TypeSafeBitFlags from)
	{
		// The copy takes the value of from without consuming a number from the registry counter.
		this.value = from.value;
	}

	//	Helper method used to serialize Flags objects.
	private final void writeObject(final java.io.ObjectOutputStream stream)
	throws java.io.IOException
	{
		// Only the name is written, or for an unnamed combined instance the names of its
		// constants. readResolve recovers the value from the field or the names.
		stream.writeObject( this.getName().length() != 0 ? this.getName() : this.toString() );
	}
	
	//	Helper method used to de-serialize Flags objects.
	private final void readObject(final java.io.ObjectInputStream stream)
	throws java.io.IOException, ClassNotFoundException
	{
		// The name read here is used by readResolve to return the single declared instance in
		// place of the new object.
		this.name = (String)stream.readObject();
	}
	
	//	Helper method used to de-serialize Flags objects.
	protected final Object readResolve()
	throws java.io.ObjectStreamException
	{
		try
		{
			final Class type = getClass();
			// A combined instance comes as names joined by ", ", which valueOf combines again.
			if (this.name.indexOf(',') >= 0)
			{
				return valueOf(type, this.name);
			}
			// getField sees only public fields, so the name must match a public static field of
			// the concrete class.
			return type.getField(this.name).get(type);
		}
		catch (final NoSuchFieldException exception)
		{
			final java.io.InvalidObjectException object = new java.io.InvalidObjectException("failed to resolve object");
			object.initCause(exception);
			throw object;
		}
		catch (final IllegalAccessException exception)
		{
			final java.io.InvalidObjectException object = new java.io.InvalidObjectException("failed to resolve object");
			object.initCause(exception);
			throw object;
		}
	}
	
    private static final long serialVersionUID = 1L;
    
	static Class baseClass; /* initialized statically */
    static
    {
    	baseClass = TypeSafeBitFlags.loadClass("com.zensatro.myscript.internal.engine.TypeSafeBitFlags");
    }
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// A missing class is turned into the unchecked NoClassDefFoundError, so the failure
			// surfaces during class initialisation.
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}
}
