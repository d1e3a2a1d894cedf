package com.zensatro.myscript.engine;

/**
 * The <b>IAttachTarget</b> interface is a generic interface for all engine
 * objects that may have attached objects.
 */
public interface IAttachTarget extends IEngineObject {
	/**
	 * Attaches an object to this target.
	 * 
	 * @param object
	 *            the object.
	 * @exception NullPointerException
	 *                if the object is null.
	 * @exception IllegalStateException
	 *                if this object has been disposed.
	 * @exception InvalidObjectException
	 *                if the object is not compatible with the target or if this
	 *                method doesn't accept attached objects anymore.
	 */
	public void attach(EngineObject object)
			throws NullPointerException, InvalidObjectException, IllegalStateException,
			com.zensatro.myscript.engine.NotCompiledException;

	/**
	 * Detaches an object from this target.
	 * 
	 * @param object
	 *            the object.
	 * @exception NullPointerException
	 *                if the object is null.
	 * @exception IllegalStateException
	 *                if this object has been disposed.
	 * @exception InvalidObjectException
	 *                if the object is not attached to the target.
	 */
	public void detach(EngineObject object)
			throws NullPointerException, IllegalStateException, InvalidObjectException;

	/**
	 * Gets the number of objects attached to this target.
	 * 
	 * @return the number of objects attached to this target.
	 * @exception IllegalStateException
	 *                if this object has been disposed.
	 */
	public int getAttachedCount() throws IllegalStateException;

	/**
	 * Gets the object attached to this target at the specified index.
	 * 
	 * @param index
	 *            the index of the attached object to get.
	 * @return the attached object at the specified index.
	 * @exception IllegalStateException
	 *                if this object has been disposed.
	 * @exception IndexOutOfBoundsException
	 *                if index is out of range (index < 0 || index >= attachedCount).
	 * @exception LimitExceededException
	 *                if the number of objects in the engine exceeds the value set by
	 *                user.
	 */
	public EngineObject getAttachedAt(int index)
			throws IllegalStateException, IndexOutOfBoundsException,
			com.zensatro.myscript.engine.LimitExceededException;
}
