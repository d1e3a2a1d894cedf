package de.dfki.touchandwrite.analyser.tools;

import de.dfki.touchandwrite.analyser.pen.EmptyTraceException;
import de.dfki.touchandwrite.analyser.pen.PenCache;
import de.dfki.touchandwrite.input.pen.Trace;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Reads InkML as PenCache.serializeAsInkML writes it: traces of X Y F T samples, each in a
 * traceGroup annotated with the device address and page id.
 */
public class InkMLReader {

	private Logger log = LoggerFactory.getLogger(InkMLReader.class);

	/**
	 * Reads all traces of the file into a new cache. Channels follow the document's traceFormat
	 * (X, Y, F, T when there is none); a missing F or T reads as 0. Empty traces are skipped.
	 */
	public PenCache readInkML(File file) throws IOException, SAXException,
			ParserConfigurationException {
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		// External entities, external DTDs and XInclude are turned off, so parsing reads nothing
		// but the given file.
		dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
		dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		dbf.setXIncludeAware(false);
		Document doc = dbf.newDocumentBuilder().parse(file);

		// Column order used when the document has no channel elements; trace2inkMLTrace writes X Y
		// F T.
		List<String> channels = Arrays.asList("X", "Y", "F", "T");
		NodeList format = doc.getElementsByTagName("channel");
		if (format.getLength() > 0) {
			String[] names = new String[format.getLength()];
			for (int i = 0; i < names.length; i++) {
				names[i] = ((Element) format.item(i)).getAttribute("name");
			}
			channels = Arrays.asList(names);
		}
		// indexOf gives -1 for a missing channel. F and T then read as 0, but a missing X or Y
		// makes v[-1] throw.
		int cx = channels.indexOf("X");
		int cy = channels.indexOf("Y");
		int cf = channels.indexOf("F");
		int ct = channels.indexOf("T");

		NodeList traces = doc.getElementsByTagName("trace");
		PenCache cache = null;
		for (int i = 0; i < traces.getLength(); i++) {
			Element trace = (Element) traces.item(i);
			Node parent = trace.getParentNode();
			// The device address is taken from the group of the first trace only.
			if (cache == null) {
				cache = new PenCache(annotation(parent, InkMLToolbox.DEVICE));
			}
			Trace t = new Trace(annotation(parent, InkMLToolbox.PAGE));
			// Samples are separated by commas and values by whitespace, e.g. "0.5 0.25 12 1000"
			// for X Y F T.
			for (String sample : trace.getTextContent().split(",")) {
				String[] v = sample.trim().split("\\s+");
				// An empty piece, such as one after a trailing comma, splits into a single empty
				// string and is skipped.
				if (v[0].isEmpty()) {
					continue;
				}
				t.addPoint(Float.valueOf(v[cx]), Float.valueOf(v[cy]),
						cf < 0 ? Float.valueOf(0f) : Float.valueOf(v[cf]),
						ct < 0 ? Long.valueOf(0L) : Long.valueOf(v[ct]));
			}
			// A trace that ends up without points is skipped instead of failing the whole file.
			try {
				cache.addTrace(t);
			} catch (EmptyTraceException e) {
				log.debug("Skipping empty trace in " + file);
			}
		}
		// A file without traces gives an empty cache with no device address, never null.
		return cache == null ? new PenCache(null) : cache;
	}

	/** The text of the child annotation of the given type, or null. */
	private String annotation(Node group, String type) {
		// Only direct children of the group are searched, and the first annotation of the type
		// wins.
		for (Node n = group.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && "annotation".equals(n.getNodeName())
					&& type.equals(((Element) n).getAttribute("type"))) {
				return n.getTextContent();
			}
		}
		return null;
	}
}
