// Stand-in for jWebSocket's org.jwebsocket.plugins.TokenPlugInChain: the plug-ins of one token server.
package org.jwebsocket.plugins;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jwebsocket.server.TokenServer;

public class TokenPlugInChain {

	private final TokenServer server;
	private final List<TokenPlugIn> plugIns = new CopyOnWriteArrayList<>();

	public TokenPlugInChain(TokenServer aServer) {
		server = aServer;
	}

	public TokenServer getServer() {
		return server;
	}

	public void addPlugIn(TokenPlugIn aPlugIn) {
		plugIns.add(aPlugIn);
		aPlugIn.setPlugInChain(this);
	}
}
