// Stands in for iGesture's Configuration (not served by any registry): the class names of the
// recognition algorithms to run.
package org.ximtec.igesture.configuration;

import java.util.ArrayList;
import java.util.List;

public class Configuration {

	private final List<String> algorithms = new ArrayList<String>();

	public void addAlgorithm(String className) {
		algorithms.add(className);
	}

	public List<String> getAlgorithms() {
		return algorithms;
	}
}
