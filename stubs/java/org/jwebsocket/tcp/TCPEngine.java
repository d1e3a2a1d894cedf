// Stand-in for jWebSocket's org.jwebsocket.tcp.TCPEngine: the WebSocket listener, run by the
// org.java-websocket server.
package org.jwebsocket.tcp;

import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import org.jwebsocket.kit.CloseReason;
import org.jwebsocket.kit.WebSocketException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TCPEngine {

	private static final Logger log = LoggerFactory.getLogger(TCPEngine.class);

	private final WebSocketServer server;
	private final CountDownLatch started = new CountDownLatch(1);
	private volatile Exception failure;

	public TCPEngine(int aPort) {
		server = new WebSocketServer(new InetSocketAddress(aPort)) {
			@Override
			public void onStart() {
				started.countDown();
			}

			@Override
			public void onOpen(WebSocket conn, ClientHandshake handshake) {
				log.debug("Client connected: " + conn.getRemoteSocketAddress());
			}

			@Override
			public void onClose(WebSocket conn, int code, String reason, boolean remote) {
				log.debug("Client disconnected: " + conn.getRemoteSocketAddress());
			}

			@Override
			public void onMessage(WebSocket conn, String message) {
				// Received messages are only logged here and reach no server or plug-in, whereas
				// jWebSocket's engine passes received packets on to its servers for processing.
				log.debug("Ignoring incoming message: " + message);
			}

			@Override
			public void onError(WebSocket conn, Exception ex) {
				if (conn == null) {
					failure = ex;
					started.countDown();
				}
				log.error("WebSocket error", ex);
			}
		};
		server.setReuseAddr(true);
		server.setDaemon(true);
	}

	/**
	 * Starts listening and waits up to 10 s for the port to be bound.
	 */
	public void startEngine() throws WebSocketException {
		server.start();
		try {
			if (!started.await(10, TimeUnit.SECONDS) || failure != null) {
				throw new WebSocketException("Engine did not start on port " + server.getPort(), failure);
			}
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			throw new WebSocketException("Interrupted while starting", e);
		}
	}

	public void stopEngine(CloseReason aReason) throws WebSocketException {
		try {
			server.stop(1000, aReason.name());
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			throw new WebSocketException("Interrupted while stopping", e);
		}
	}

	/**
	 * Sends the text to every connected client.
	 */
	public void broadcast(String aText) {
		server.broadcast(aText);
	}
}
