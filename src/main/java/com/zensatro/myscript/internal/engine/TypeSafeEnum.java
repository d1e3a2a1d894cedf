package com.zensatro.myscript.internal.engine;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamException;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/* Implement a typesafe enumeration pattern */
/**
 * <p align="justify">
 * The toString() method gives a printable representation of the constant based on its name and its order of definition ( value ).
 * For instance:
 * 
 * <pre>
 * 
 * // Using the TypeSafeEnum class as an utility base class ...
 * final class Animal extends TypeSafeEnum
 * {
 * 	private Animal() { }
 * 	
 * 	public static final Animal FROG = new Animal();	// value = 0
 * 	public static final Animal HORSE = new Animal();// value = 1
 * }
 * 
 * // prints "FROG(0)"
 * System.out.println(Animal.FROG);
 * 
 * // prints "HORSE(1)"
 * System.out.println(Animal.HORSE);
 * 
 * </pre>
 * 
 * </p>
 */
public abstract class TypeSafeEnum implements Comparable, Serializable
{
	/**
	 * Return the enumerated constant of the specified enum type with the
	 * specified name. The name must match exactly an identifier used to
	 * declare an enum constant in this type. (Extraneous whitespace
	 * characters are not permitted.)
	 * 
	 * @param type the {@code Class} object of the enum type from which
	 * 		to return a constant.
	 * @param name the name of the constant to return.
	 * @return the enum constant of the specified enum type with the
	 *		specified name.
	 * @throws NullPointerException if {@code type} or {@code name} is {@code null}. 
	 * @throws IllegalArgumentException if the specified enum type has no
	 *		constant with the specified name.
	 */	
	public static final TypeSafeEnum valueOf(Class type, String name) throws NullPointerException, IllegalArgumentException
	{
		if(type == null)
		{
			throw new NullPointerException("invalid type: null is not allowed");
		}
		if(!(TypeSafeEnum.class).isAssignableFrom(type))
		{
			throw new IllegalArgumentException("invalid type: not a derived type of TypeSafeEnum");
		}
		
		if(name == null)
		{
			throw new NullPointerException("invalid name: null is not allowed");
		}
		else if(name.length() == 0)
		{
			throw new IllegalArgumentException("invalid name: empty string is not allowed");
		}
		
		TypeSafeEnum e = (TypeSafeEnum) getByName(type).get(name);
		if(e != null)
		{
			return e;
		}
		throw new IllegalArgumentException("invalid name: no such " + name + " enum constant of type " + type);
	}
	
	/**
	 * Return all the enumerated constants of the specified enum type having the specified value.
	 */
	public static final TypeSafeEnum[] valueOf(Class type, int value) throws NullPointerException, IllegalArgumentException
	{
		if(type == null)
		{
			throw new NullPointerException("invalid type: null is not allowed");
		}
		if(!(TypeSafeEnum.class).isAssignableFrom(type))
		{			
			throw new IllegalArgumentException("invalid type: not a derived type of TypeSafeEnum");
		}
		
		List l = (List) getByOrdinal(type).get(new Integer(value));
		if(l == null || l.size() == 0)
		{
			throw new IllegalArgumentException("invalid value: no such enum constant of type " + type + " having the " + value + " value");
		}
		else
		{
			TypeSafeEnum[] a = new TypeSafeEnum[l.size()];
			for(int i = 0; i < a.length; i++)
			{
				a[i] = (TypeSafeEnum) l.get(i);
			}
			return a;
		}
	}

	/**
	 * Do not call this method unless you are familiar with how this enumerated class behaves
	 */
	protected static final void register(Class type, TypeSafeEnum constant) throws NullPointerException, IllegalArgumentException, IllegalStateException
	{
		if(type == null)
		{
			throw new NullPointerException("invalid type: null is not allowed");
		}
		if(constant == null)
		{
			throw new NullPointerException("invalid constant: null is not allowed");
		}

		if(!(TypeSafeEnum.class).isAssignableFrom(type))
		{
			throw new IllegalArgumentException("invalid type: not a derived type of TypeSafeEnum");
		}

		if(!type.isAssignableFrom(constant.getClass()))
		{
			throw new IllegalArgumentException("invalid constant: not an instance of type " + type.getName());
		}

		Map map = getByName(type);
		// Names must be unique per class; a second registration of the same name by another
		// constant throws instead of overwriting.
		Object existing = map.get(constant.getName());
		if(existing != null && existing != constant)
		{
			throw new IllegalStateException("already existing constant \"" + constant.getName() + "\"");
		}

		map.put(constant.getName(), constant);

		map = getByOrdinal(type);
		List list = (List) map.get(constant.value);
		if(list == null)
		{
			list = new ArrayList(1);
			map.put(constant.value, list);
		}
		if(!list.contains(constant))
		{
			list.add(constant);
		}
	}

	public final String getName()
	{
		// A name stays null until some constant of the class is looked up; one pass names every
		// public static final constant of the concrete class, not only this one.
		if(name == null)
		{
			// Names are resolved lazily from the public static final fields of the concrete type
			Class type = getClass();
			Field[] fields = type.getDeclaredFields();
			for(int i = 0; i < fields.length; i++)
			{
				int modifiers = fields[i].getModifiers();
				if( Modifier.isStatic(modifiers) && Modifier.isFinal(modifiers) && Modifier.isPublic(modifiers) )
				{
					try
					{
						fields[i].setAccessible(true);

						// Only public static final fields holding a TypeSafeEnum are named;
						// fields of another type or not yet assigned are skipped.
						Object object = fields[i].get(type);
						if(object instanceof TypeSafeEnum)
						{
							TypeSafeEnum ts = (TypeSafeEnum) object;
							if(ts.name == null)
							{
								ts.name = fields[i].getName();
							}
						}
					}
					catch(IllegalAccessException e) { }
				}
			}
		}
		return name;
	}

	public final int getValue()
	{
		return value.intValue();
	}
	
	/**
	 * Needs the same class, the same value and the same non-null name; hashCode uses identity, so only the
	 * same instance should normally compare equal.
	 */
	public final boolean equals(Object obj)
	{
		if(this == obj)
		{
			return true;
		}	
		if(obj != null && getClass() == obj.getClass())
		{
			TypeSafeEnum other = (TypeSafeEnum) obj;
			if(value.equals(other.value))
			{
				return name != null && name.equals(other.name);
			}
		}
		return false;
	}
	
	public final int hashCode()
	{
		return System.identityHashCode(this);
	}

	public String toString()
	{
		String name = getName();
		int value = getValue();
		StringBuffer string = new StringBuffer();
		string.append(name != null ? name : friendlyName(getClass()));
		string.append('(');
		string.append(value);
		string.append(')');
		return string.toString();
	}

	public final int compareTo(Object obj) throws NullPointerException, ClassCastException
	{
		Class lType = getClass();
		Class rType = obj.getClass();
		if(lType != rType)
		{
			throw new ClassCastException("unable to compare instance of " + lType.getName() + " to instances of " + rType.getName());
		}		
		// Orders by value; a subtraction cannot overflow here since values are small counters, but
		// equal values from a copy constructor compare as 0.
		return this.getValue() - ((TypeSafeEnum) obj).getValue();
	}
	
	protected final Object clone() throws CloneNotSupportedException
	{
		throw new CloneNotSupportedException("TypeSafeEnum objects are not cloneable");
	}
	
	protected TypeSafeEnum()
	{
		// Values come from a per-class counter, so constants of one subclass number 0, 1, 2 in
		// construction order; each subclass counts on its own.
		value = getRegistryEntry(this.getClass()).getValue();
	}
	
	protected TypeSafeEnum(int value)
	{
		// An explicit value also resets the counter, so a later no-argument constant takes value +
		// 1; explicit 5 then default gives 6.
		this.value = getRegistryEntry(this.getClass()).getValue(value);
	}

	protected TypeSafeEnum(TypeSafeEnum e)
	{
		// Copies the other constant's number, so two constants can share a value; valueOf(Class,
		// int) returns an array for this reason.
		this.value = getRegistryEntry(this.getClass()).getValue(e.value.intValue());
	}

	/**
	 * Only the name is written; value is transient and is never restored on the stream copy.
	 */
	private final void writeObject(ObjectOutputStream out) throws IOException
	{
		out.writeObject(getName());
	}
	
	private final void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
	{
		this.name = (String) in.readObject();
	}

	/**
	 * Swaps the deserialized copy for the live constant held in the public field of that name,
	 * keeping one instance per constant.
	 */
	protected final Object readResolve() throws ObjectStreamException
	{
		try
		{
			Class type = getClass();
			return type.getField(name).get(type);
		}
		catch(NoSuchFieldException e)
		{
			throw (InvalidObjectException) new InvalidObjectException("failed to resolve object").initCause(e);
		}
		catch(IllegalAccessException e)
		{
			throw (InvalidObjectException) new InvalidObjectException("failed to resolve object").initCause(e);
		}
	}
	
	/**
	 * Fills the name map only on first use while it is empty; a constant registered before that
	 * first call makes the map non-empty and stops the field scan.
	 */
	private static final Map getByName(Class type)
	{
		Map map = getRegistryEntry(type).getByName();
		if(map.isEmpty())
		{
			Field[] fields = type.getDeclaredFields();
			for(int i = 0; i < fields.length; i++)
			{
				int modifiers = fields[i].getModifiers();
				if( Modifier.isStatic(modifiers) && Modifier.isFinal(modifiers) && Modifier.isPublic(modifiers) )
				{
					try
					{
						// Static fields are read with the class as receiver; the receiver is
						// ignored for static fields.
						Object object = fields[i].get(type);
						if(object instanceof TypeSafeEnum)
						{
							TypeSafeEnum e = (TypeSafeEnum) object;
							if(e.name == null)
							{
								e.name = fields[i].getName();
							}
							map.put(e.name, e);
						}
					}
					catch(IllegalAccessException e)
					{
						throw new AssertionError("i hate Java checked exceptions !");
					}					
				}
			}
		}
		return map;
	}
	
	/**
	 * Same lazy scan as getByName, keyed by value; constants sharing a value collect into one list
	 * in field declaration order.
	 */
	private static final Map getByOrdinal(Class type)
	{		
		Map map = getRegistryEntry(type).getByOrdinal();
		if(map.isEmpty())
		{
			Field[] fields = type.getDeclaredFields();
			for(int i = 0; i < fields.length; i++)
			{
				int modifiers = fields[i].getModifiers();
				if( Modifier.isStatic(modifiers) && Modifier.isFinal(modifiers) && Modifier.isPublic(modifiers) )
				{
					try
					{
						Object object = fields[i].get(type);
						if(object instanceof TypeSafeEnum)
						{
							TypeSafeEnum e = (TypeSafeEnum) object;
							if(e.name == null)
							{
								e.name = fields[i].getName();
							}
							List list = (List) map.get(e.value);
							if(list == null)
							{
								list = new ArrayList(1);
								map.put(e.value, list);
							}
							list.add(e);
						}
					}
					catch(IllegalAccessException e)
					{
						throw new AssertionError("i hate Java checked exceptions !");
					}					
				}
			}
		}
		return map;
	}
	
	private static final RegistryEntry getRegistryEntry(Class type)
	{
		RegistryEntry entry = (RegistryEntry) registry.get(type);
		if(entry == null)
		{
			entry = new RegistryEntry();
			registry.put(type, entry);
		}
		return entry;
	}

	/* Return a short printable name */
	private static final String friendlyName(Class type)
	{
		// Strips the package prefix plus its dot, e.g. a.b.Foo gives Foo; a nested class keeps its
		// $ part.
		return type.getName().substring(type.getPackage().getName().length() + 1);
	}
	
	/**
	 * One registry for every subclass, keyed by Class; HashMap access is not synchronized.
	 */
	private static transient volatile Map registry = new HashMap();

	private final transient Integer value;
	private transient String name;
	
	private static final long serialVersionUID = 1L;

	private static class RegistryEntry
	{
		public RegistryEntry() { }

		final Map getByName()
		{
			return byName;
		}
		
		final Map getByOrdinal()
		{
			return byOrdinal;
		}

		final Integer getValue()
		{
			return getValue(value);
		}

		final Integer getValue(int value)	
		{		
			Integer instance = new Integer(value);
			// The counter is bumped after every call, explicit or not, so numbering continues from
			// the last value handed out.
			this.value = value + 1;
			return instance;
		}
		
		private Map byName = new HashMap();
		private Map byOrdinal = new HashMap();
		private int value = 0;
	}
	
}
