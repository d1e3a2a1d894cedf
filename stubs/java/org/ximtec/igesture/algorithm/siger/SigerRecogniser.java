// Stands in for iGesture's SiGeR algorithm (not served by any registry), written for this project:
// signature-based recognition. Each trace of a note becomes a string of stroke directions (L, R, U,
// D; y grows downwards), a new letter where the direction changes; a gesture class of the
// configuration is recognised when its direction pattern, a regular expression, matches the whole
// string. The confidence is the share of the path that runs along those directions.
package org.ximtec.igesture.algorithm.siger;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.sigtec.ink.Note;
import org.sigtec.ink.Point;
import org.sigtec.ink.Trace;
import org.ximtec.igesture.algorithm.Algorithm;
import org.ximtec.igesture.configuration.Configuration;
import org.ximtec.igesture.core.Result;
import org.ximtec.igesture.core.ResultSet;

public class SigerRecogniser implements Algorithm {

	/** A step shorter than this share of the trace's larger side adds no direction. */
	private static final double MIN_STEP = 0.1;

	private final Map<String, Pattern> patterns = new LinkedHashMap<String, Pattern>();

	@Override
	public void init(Configuration configuration) {
		for (Map.Entry<String, String> gestureClass : configuration.getGestureClasses().entrySet()) {
			patterns.put(gestureClass.getKey(), Pattern.compile(gestureClass.getValue()));
		}
	}

	@Override
	public ResultSet recognise(Note note) {
		ResultSet set = new ResultSet();
		for (Trace trace : note.getTraces()) {
			List<Point> points = trace.getPoints();
			double minX = Double.MAX_VALUE, minY = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
			for (Point p : points) {
				minX = Math.min(minX, p.getX());
				minY = Math.min(minY, p.getY());
				maxX = Math.max(maxX, p.getX());
				maxY = Math.max(maxY, p.getY());
			}
			double step = MIN_STEP * Math.max(maxX - minX, maxY - minY);
			StringBuilder directions = new StringBuilder();
			double along = 0, total = 0;
			Point from = points.get(0);
			for (Point p : points) {
				double dx = p.getX() - from.getX(), dy = p.getY() - from.getY();
				if (Math.hypot(dx, dy) <= step) {
					continue;
				}
				char direction = Math.abs(dx) > Math.abs(dy) ? (dx < 0 ? 'L' : 'R') : (dy < 0 ? 'U' : 'D');
				if (directions.length() == 0 || directions.charAt(directions.length() - 1) != direction) {
					directions.append(direction);
				}
				along += Math.max(Math.abs(dx), Math.abs(dy));
				total += Math.abs(dx) + Math.abs(dy);
				from = p;
			}
			for (Map.Entry<String, Pattern> gestureClass : patterns.entrySet()) {
				if (gestureClass.getValue().matcher(directions).matches()) {
					set.addResult(new Result(gestureClass.getKey(), along / total));
				}
			}
		}
		return set;
	}
}
