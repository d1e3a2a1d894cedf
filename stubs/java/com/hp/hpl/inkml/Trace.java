// Stands in for the HP InkML toolkit's Trace (not served by any registry): one stroke with its
// annotations, written as InkML.
package com.hp.hpl.inkml;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Trace {

    private final Map<String, String> annotations = new LinkedHashMap<String, String>();
    private final List<Number[]> samples = new ArrayList<Number[]>();

    /** Annotations are written with the trace, inside a traceGroup. */
    public void setAnnotation(String type, String text) {
        annotations.put(type, text);
    }

    /** One sample, one value per channel of the ink's trace format. */
    public void addSample(Number... values) {
        samples.add(values);
    }

    public String toInkML() {
        StringBuilder b = new StringBuilder();
        if (!annotations.isEmpty()) {
            b.append("<traceGroup>\n");
            for (Map.Entry<String, String> a : annotations.entrySet()) {
                b.append("<annotation type=\"").append(Ink.escape(a.getKey())).append("\">")
                        .append(Ink.escape(a.getValue())).append("</annotation>\n");
            }
        }
        b.append("<trace>");
        for (int i = 0; i < samples.size(); i++) {
            if (i > 0) {
                b.append(", ");
            }
            Number[] s = samples.get(i);
            for (int j = 0; j < s.length; j++) {
                b.append(j > 0 ? " " : "").append(s[j]);
            }
        }
        b.append("</trace>\n");
        if (!annotations.isEmpty()) {
            b.append("</traceGroup>\n");
        }
        return b.toString();
    }
}
