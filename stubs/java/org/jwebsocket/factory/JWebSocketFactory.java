// Stand-in for jWebSocket's org.jwebsocket.factory.JWebSocketFactory: starts the engine and the token server "ts0".
package org.jwebsocket.factory;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.jwebsocket.config.JWebSocketConfig;
import org.jwebsocket.kit.WebSocketException;
import org.jwebsocket.server.TokenServer;
import org.jwebsocket.tcp.TCPEngine;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.NodeList;

public final class JWebSocketFactory {

	private static final Logger log = LoggerFactory.getLogger(JWebSocketFactory.class);

	private static TCPEngine engine;
	private static final Map<String, TokenServer> servers = new ConcurrentHashMap<>();

	private JWebSocketFactory() {
	}

	/**
	 * Starts the engine on the port of the first port element of the configuration file (8787
	 * without one). If the engine cannot start, getEngine() stays null.
	 */
	public static void start(String aConfigPath) {
		// Only the port is read here. jWebSocket's factory builds its engines, servers and
		// plug-ins from the whole configuration.
		int port = readPort(aConfigPath);
		TCPEngine newEngine = new TCPEngine(port);
		try {
			newEngine.startEngine();
		} catch (WebSocketException e) {
			log.error("jWebSocket engine could not start", e);
			engine = null;
			return;
		}
		engine = newEngine;
		servers.put("ts0", new TokenServer(newEngine));
		log.info("jWebSocket engine listens on port " + port);
	}

	public static TCPEngine getEngine() {
		return engine;
	}

	public static TokenServer getServer(String aId) {
		return servers.get(aId);
	}

	private static int readPort(String aConfigPath) {
		if (aConfigPath != null) {
			try {
				NodeList ports = DocumentBuilderFactory.newInstance().newDocumentBuilder()
						.parse(new File(aConfigPath)).getElementsByTagName("port");
				if (ports.getLength() > 0) {
					return Integer.parseInt(ports.item(0).getTextContent().trim());
				}
			} catch (Exception e) {
				log.error("Cannot read port from " + aConfigPath, e);
			}
		}
		return JWebSocketConfig.DEFAULT_PORT;
	}
}
