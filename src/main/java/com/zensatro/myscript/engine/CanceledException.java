package com.zensatro.myscript.engine;

/**
  * <p>Exception class which indicates that a {@linkplain com.zensatro.myscript.engine.EngineObject} method invocation has been 
  * canceled through an {@linkplain com.zensatro.myscript.engine.CancelSignal} object.</p>
  * <p>If a CanceledException instance is thrown, the {@linkplain com.zensatro.myscript.engine.EngineObject} object on which the method it originates from
  * has been invoked should be set to a consistent state: the one it was before the method invocation.</p>
  * <p>A CanceledException is an unchecked exception which may thrown from any {@linkplain com.zensatro.myscript.engine.EngineObject} method.</p>
  * @see com.zensatro.myscript.engine.CancelSignal
  * 
  * @category exception
  */
public final class CanceledException extends RuntimeException
{
	/**
	 * Thrown by engine methods when a cancel signal fires; being unchecked, callers need not
	 * declare it, and the target object is expected to be back in its pre-call state.
	 */
	public CanceledException()
	{
		super();
	}
	
	public CanceledException(String message)
	{
		super(message);
	}
	
	public CanceledException(Throwable cause)
	{
		super(cause);
	}
	
	public CanceledException(String message, Throwable cause)
	{
		super(message, cause);
	}
	
	/**
	 * Kept at 1 so serialized instances stay compatible while the class shape is unchanged.
	 */
	private static final long serialVersionUID = 1L;
}
