// Stand-in for jWebSocket's org.jwebsocket.kit.WebSocketException.
package org.jwebsocket.kit;

public class WebSocketException extends Exception {

	private static final long serialVersionUID = 1L;

	public WebSocketException(String aMessage, Throwable aCause) {
		super(aMessage, aCause);
	}
}
