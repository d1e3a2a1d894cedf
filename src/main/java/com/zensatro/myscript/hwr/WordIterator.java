/*
 * Word iterator that forwards both reads to one static IWordIteratorInvoker, passing itself so the
 * invoker can reach this iterator's native object. get() yields a String and get(Charset) yields
 * the word's bytes in that encoding.
 */
package com.zensatro.myscript.hwr;

import com.zensatro.myscript.engine.Charset;
import com.zensatro.myscript.engine.Engine;
import com.zensatro.myscript.engine.InvalidObjectException;
import com.zensatro.myscript.engine.Iterator;
import com.zensatro.myscript.internal.hwr.IWordIteratorInvoker;

import java.util.NoSuchElementException;

public final class WordIterator extends Iterator
{

	public final String get()
		throws IllegalStateException
	{
		return iWordIteratorInvoker.get( this );
	}

	public final byte[] get( final Charset encoding )
		throws NullPointerException, IllegalStateException, InvalidObjectException, NoSuchElementException
	{
		return iWordIteratorInvoker.get( this, encoding );
	}

	/**
	 * Package-private, so only this package builds word iterators.
	 */
	WordIterator( final Engine engine, final long reference )
		throws NullPointerException, IllegalArgumentException
	{
		super( engine, reference );
	}

	private static final IWordIteratorInvoker iWordIteratorInvoker = new IWordIteratorInvoker();

}
