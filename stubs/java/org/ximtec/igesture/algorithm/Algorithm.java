// Stands in for iGesture's Algorithm interface (not served by any registry): what the Recogniser
// runs for each configured algorithm class.
package org.ximtec.igesture.algorithm;

import org.sigtec.ink.Note;
import org.ximtec.igesture.configuration.Configuration;
import org.ximtec.igesture.core.ResultSet;

public interface Algorithm {

	void init(Configuration configuration) throws AlgorithmException;

	ResultSet recognise(Note note);
}
