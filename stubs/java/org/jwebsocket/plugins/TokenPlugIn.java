// Stand-in for jWebSocket's org.jwebsocket.plugins.TokenPlugIn: base class of plug-ins in a token server's chain.
package org.jwebsocket.plugins;

import org.jwebsocket.api.PluginConfiguration;
import org.jwebsocket.server.TokenServer;
import org.jwebsocket.tcp.TCPEngine;

public abstract class TokenPlugIn {

	private final PluginConfiguration configuration;
	private TokenPlugInChain plugInChain;

	public TokenPlugIn(PluginConfiguration aConfiguration) {
		configuration = aConfiguration;
	}

	void setPlugInChain(TokenPlugInChain aChain) {
		plugInChain = aChain;
	}

	/**
	 * @return the server of the chain this plug-in was added to, null before that.
	 */
	public TokenServer getServer() {
		return plugInChain == null ? null : plugInChain.getServer();
	}

	/**
	 * Called once the engine listens for clients.
	 */
	public void engineStarted(TCPEngine aEngine) {
	}
}
