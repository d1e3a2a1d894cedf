// Stand-in for jWebSocket's org.jwebsocket.server.TokenServer: sends tokens as JSON through its engine and
// holds the plug-in chain.
package org.jwebsocket.server;

import org.jwebsocket.kit.WebSocketException;
import org.jwebsocket.plugins.TokenPlugInChain;
import org.jwebsocket.tcp.TCPEngine;
import org.jwebsocket.token.Token;

public class TokenServer {

	private final TCPEngine engine;
	private final TokenPlugInChain plugInChain;
	private volatile boolean alive = true;

	public TokenServer(TCPEngine aEngine) {
		engine = aEngine;
		plugInChain = new TokenPlugInChain(this);
	}

	public TokenPlugInChain getPlugInChain() {
		return plugInChain;
	}

	public boolean isAlive() {
		return alive;
	}

	public void stopServer() throws WebSocketException {
		alive = false;
	}

	/**
	 * Sends the token as JSON text to every connected client while the server is alive.
	 */
	public void broadcastToken(Token aToken) {
		if (alive) {
			engine.broadcast(aToken.toJSON());
		}
	}
}
