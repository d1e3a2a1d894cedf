// Stand-in for jWebSocket's org.jwebsocket.config.xml.PluginConfig (a plug-in's configuration entry).
package org.jwebsocket.config.xml;

import java.util.List;
import java.util.Map;

import org.jwebsocket.api.PluginConfiguration;

public class PluginConfig implements PluginConfiguration {

	private final String id;
	private final String name;
	private final String namespace;
	private final List<String> domains;
	private final Map<String, Object> settings;

	/**
	 * Ignores aPackage and aJar; jWebSocket keeps both.
	 */
	public PluginConfig(String aId, String aName, String aPackage, String aJar, String aNamespace,
			List<String> aDomains, Map<String, Object> aSettings) {
		id = aId;
		name = aName;
		namespace = aNamespace;
		domains = aDomains;
		settings = aSettings;
	}

	@Override
	public String toString() {
		return "PluginConfig [id=" + id + " name=" + name + " namespace=" + namespace + " domains=" + domains
				+ " settings=" + settings + "]";
	}
}
