// Plain stand-in for iGesture's SiGeR recognition algorithm (not served by any registry). It does
// no gesture recognition: no gesture classes are known to it, so every note gives an empty
// result set.
package org.ximtec.igesture.algorithm.siger;

import org.sigtec.ink.Note;
import org.ximtec.igesture.algorithm.Algorithm;
import org.ximtec.igesture.configuration.Configuration;
import org.ximtec.igesture.core.ResultSet;

public class SigerRecogniser implements Algorithm {

	@Override
	public void init(Configuration configuration) {
	}

	@Override
	public ResultSet recognise(Note note) {
		return new ResultSet();
	}
}
