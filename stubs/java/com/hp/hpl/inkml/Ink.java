// Stands in for the HP InkML toolkit's Ink (not served by any registry): an InkML document of
// traces with the channels X, Y, F (force) and T (time).
package com.hp.hpl.inkml;

import java.util.ArrayList;
import java.util.List;

public class Ink {

    private final List<Trace> traces = new ArrayList<Trace>();

    public void addTrace(Trace trace) {
        traces.add(trace);
    }

    public String toInkML() {
        StringBuilder b = new StringBuilder("<ink xmlns=\"http://www.w3.org/2003/InkML\">\n");
        b.append("<traceFormat>\n<channel name=\"X\" type=\"decimal\"/>\n")
                .append("<channel name=\"Y\" type=\"decimal\"/>\n")
                .append("<channel name=\"F\" type=\"decimal\"/>\n")
                .append("<channel name=\"T\" type=\"integer\"/>\n</traceFormat>\n");
        for (Trace t : traces) {
            b.append(t.toInkML());
        }
        return b.append("</ink>\n").toString();
    }

    static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;");
    }
}
