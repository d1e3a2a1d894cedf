// Stands in for iGesture's Configuration (not served by any registry): the class names of the
// recognition algorithms to run, each once, and the gesture classes with their direction patterns.
package org.ximtec.igesture.configuration;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class Configuration {

	private final Set<String> algorithms = new LinkedHashSet<String>();
	private final Map<String, String> gestureClasses = new LinkedHashMap<String, String>();

	public void addAlgorithm(String className) {
		algorithms.add(className);
	}

	public Set<String> getAlgorithms() {
		return algorithms;
	}

	public void addGestureClass(String name, String directions) {
		gestureClasses.put(name, directions);
	}

	public Map<String, String> getGestureClasses() {
		return gestureClasses;
	}
}
