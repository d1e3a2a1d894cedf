// Stand-in for jWebSocket's org.jwebsocket.config.JWebSocketConfig: locates the server's configuration file.
package org.jwebsocket.config;

import java.io.File;

public final class JWebSocketConfig {

	/** Port the server listens on when no configuration names one. */
	public static final int DEFAULT_PORT = 8787;

	private JWebSocketConfig() {
	}

	/**
	 * @return JWEBSOCKET_HOME/conf/jWebSocket.xml (system property or environment variable) if that
	 *         file exists, otherwise null.
	 */
	public static String getConfigurationPath() {
		String home = System.getProperty("JWEBSOCKET_HOME", System.getenv("JWEBSOCKET_HOME"));
		if (home == null) {
			return null;
		}
		File file = new File(new File(home, "conf"), "jWebSocket.xml");
		return file.isFile() ? file.getPath() : null;
	}
}
