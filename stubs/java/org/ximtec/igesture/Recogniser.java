// Stands in for iGesture's Recogniser (not served by any registry): creates the algorithms named in
// the configuration and runs each of them on a note, collecting all their results.
package org.ximtec.igesture;

import java.util.ArrayList;
import java.util.List;

import org.sigtec.ink.Note;
import org.ximtec.igesture.algorithm.Algorithm;
import org.ximtec.igesture.algorithm.AlgorithmException;
import org.ximtec.igesture.configuration.Configuration;
import org.ximtec.igesture.core.Result;
import org.ximtec.igesture.core.ResultSet;

public class Recogniser {

	private final List<Algorithm> algorithms = new ArrayList<Algorithm>();

	public Recogniser(Configuration configuration) throws AlgorithmException {
		for (String name : configuration.getAlgorithms()) {
			Algorithm algorithm;
			try {
				algorithm = (Algorithm) Class.forName(name).getDeclaredConstructor().newInstance();
			} catch (Exception e) {
				throw new AlgorithmException("Cannot create algorithm " + name, e);
			}
			algorithm.init(configuration);
			algorithms.add(algorithm);
		}
	}

	public ResultSet recognise(Note note) {
		ResultSet all = new ResultSet();
		for (Algorithm algorithm : algorithms) {
			for (Result result : algorithm.recognise(note).getResults()) {
				all.addResult(result);
			}
		}
		return all;
	}
}
