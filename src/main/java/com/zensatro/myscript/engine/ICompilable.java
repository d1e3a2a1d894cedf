package com.zensatro.myscript.engine;

/**
 * The <b>ICompilable</b> interface is a generic interface for engine objects
 * that can produce compiled information at run time.
 * <p>
 * Changes to an object can discard its compiled state.
 * </p>
 */
public interface ICompilable extends IEngineObject {
	/**
	 * Tests if this object has been compiled.
	 * 
	 * @return true if this object has been compiled.
	 */
	public boolean isCompiled() throws IllegalStateException;

	/**
	 * Compiles this object.
	 */
	public void compile() throws IllegalStateException;

	/**
	 * Compiles this object.
	 * 
	 * @param progress
	 *            a progress manager used to track the compilation and to abort/pause
	 *            the process.
	 */
	public void compile(IProgress progress)
			throws IllegalStateException, com.zensatro.myscript.engine.CanceledException;

	/**
	 * Discards compiled data so that a compiled object will act as a non-compiled
	 * one.
	 */
	public void decompile()
			throws com.zensatro.myscript.engine.InvalidOperationException, IllegalStateException,
			com.zensatro.myscript.engine.NotCompiledException, com.zensatro.myscript.engine.ModificationAccessDeniedException;

	/**
	 * Discards compiled data so that a compiled object will act as a non-compiled
	 * one.
	 * 
	 * @param progress
	 *            a progress manager used to track the decompilation and to
	 *            abort/pause the process.
	 */
	public void decompile(IProgress progress)
			throws com.zensatro.myscript.engine.InvalidOperationException, IllegalStateException,
			com.zensatro.myscript.engine.NotCompiledException, com.zensatro.myscript.engine.ModificationAccessDeniedException,
			com.zensatro.myscript.engine.CanceledException;
}
