package de.dfki.touchandwrite.analyser.pen.shape.vo;

import com.zensatro.myscript.engine.Version;

/**
 * Configuration constants for the shape analysis engine.
 *
 */
public class CFG {

	/**
	 * Engine version requested when the MyScript engine is created.
	 */
	public static final Version ENGINE_VERSION = new Version(4, 8, 0);
	/**
	 * Shape knowledge resource file that the engine loads at init.
	 */
	public static final String SHAPE_KNOWLEDGE_RES = "shk-standard.res";
}
