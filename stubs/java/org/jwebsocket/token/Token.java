// Stand-in for jWebSocket's org.jwebsocket.token.Token: named fields of a message, written as a JSON object.
package org.jwebsocket.token;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * This stub can only set fields and write them as JSON; it offers no getters such as getString,
 * which jWebSocket's Token provides for reading fields back.
 */
public class Token {

	private final Map<String, Object> fields = new LinkedHashMap<>();

	public void setString(String aKey, String aValue) {
		fields.put(aKey, aValue);
	}

	public void setDouble(String aKey, double aValue) {
		fields.put(aKey, aValue);
	}

	public void setInteger(String aKey, int aValue) {
		fields.put(aKey, aValue);
	}

	public void setBoolean(String aKey, boolean aValue) {
		fields.put(aKey, aValue);
	}

	public void setList(String aKey, List<?> aValue) {
		fields.put(aKey, aValue);
	}

	/**
	 * @return the fields in the order they were first set, as one JSON object.
	 */
	public String toJSON() {
		StringBuilder out = new StringBuilder();
		write(out, this);
		return out.toString();
	}

	@Override
	public String toString() {
		return toJSON();
	}

	private static void write(StringBuilder out, Object value) {
		if (value instanceof Token) {
			out.append('{');
			String sep = "";
			for (Map.Entry<String, Object> e : ((Token) value).fields.entrySet()) {
				out.append(sep);
				writeString(out, e.getKey());
				out.append(':');
				write(out, e.getValue());
				sep = ",";
			}
			out.append('}');
		} else if (value instanceof List) {
			out.append('[');
			String sep = "";
			for (Object o : (List<?>) value) {
				out.append(sep);
				write(out, o);
				sep = ",";
			}
			out.append(']');
		} else if (value instanceof Double && !Double.isFinite((Double) value)) {
			out.append("null");
		} else if (value instanceof Number || value instanceof Boolean) {
			out.append(value);
		} else if (value == null) {
			out.append("null");
		} else {
			writeString(out, value.toString());
		}
	}

	private static void writeString(StringBuilder out, String s) {
		out.append('"');
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '"' || c == '\\') {
				out.append('\\').append(c);
			} else if (c < 0x20) {
				out.append(String.format("\\u%04x", (int) c));
			} else {
				out.append(c);
			}
		}
		out.append('"');
	}
}
