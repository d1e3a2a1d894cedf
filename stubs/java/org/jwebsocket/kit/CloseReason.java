// Stand-in for jWebSocket's org.jwebsocket.kit.CloseReason: why a connection or engine is closed.
package org.jwebsocket.kit;

public enum CloseReason {
	SERVER
}
