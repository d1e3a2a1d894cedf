package de.dfki.touchandwrite.analyser.pen.hwr.vo;

import com.zensatro.myscript.engine.Version;

/**
 * This configuration class is used for engine
 * initialization
 * 
 */
public class CFG {
	/**
	 * Engine version passed to the engine at creation time.
	 */
	public final static Version ENGINE_VERSION = new Version(4, 8, 0);
}
