// Stands in for iGesture's XMLTools (not served by any registry): reads a configuration file, taking
// the class name of each <algorithm> element (its "name" attribute or its text).
package org.ximtec.igesture.util;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.ximtec.igesture.configuration.Configuration;

public class XMLTools {

	public static Configuration importConfiguration(File file) {
		Configuration configuration = new Configuration();
		try {
			NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file)
					.getElementsByTagName("algorithm");
			for (int i = 0; i < nodes.getLength(); i++) {
				Element element = (Element) nodes.item(i);
				String name = element.hasAttribute("name") ? element.getAttribute("name") : element.getTextContent();
				configuration.addAlgorithm(name.trim());
			}
		} catch (Exception e) {
			throw new IllegalArgumentException("Cannot read configuration " + file, e);
		}
		return configuration;
	}
}
