// Stands in for the HP InkML toolkit's InkMLWriter (not served by any registry): writes an InkML
// document as UTF-8 to a stream.
package com.hp.hpl.inkml;

import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;

public class InkMLWriter {

    private final PrintWriter out;

    public InkMLWriter(OutputStream stream) throws UnsupportedEncodingException {
        out = new PrintWriter(new OutputStreamWriter(stream, "UTF-8"));
    }

    public void writeXML(String inkml) {
        out.print("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
        out.print(inkml);
        out.flush();
    }

    public void close() {
        out.close();
    }
}
