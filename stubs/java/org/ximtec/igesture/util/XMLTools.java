// Stands in for iGesture's XMLTools (not served by any registry): reads a configuration file, taking
// the class name of each <algorithm> element (its "name" attribute or its text) and the name and
// direction pattern of each <gestureclass> element.
package org.ximtec.igesture.util;

import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.ximtec.igesture.configuration.Configuration;

public class XMLTools {

	public static Configuration importConfiguration(URL url) {
		Configuration configuration = new Configuration();
		try {
			Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(url.toString());
			NodeList nodes = document.getElementsByTagName("algorithm");
			for (int i = 0; i < nodes.getLength(); i++) {
				Element element = (Element) nodes.item(i);
				String name = element.hasAttribute("name") ? element.getAttribute("name") : element.getTextContent();
				configuration.addAlgorithm(name.trim());
			}
			nodes = document.getElementsByTagName("gestureclass");
			for (int i = 0; i < nodes.getLength(); i++) {
				Element element = (Element) nodes.item(i);
				configuration.addGestureClass(element.getAttribute("name"), element.getAttribute("directions"));
			}
		} catch (Exception e) {
			throw new IllegalArgumentException("Cannot read configuration " + url, e);
		}
		return configuration;
	}
}
