// Stands in for iGesture's ResultSet (not served by any registry): the results of one recognition.
package org.ximtec.igesture.core;

import java.util.ArrayList;
import java.util.List;

public class ResultSet {

	private final List<Result> results = new ArrayList<Result>();

	public void addResult(Result result) {
		results.add(result);
	}

	public List<Result> getResults() {
		return results;
	}
}
