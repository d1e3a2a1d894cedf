// Stand-in for jWebSocket's org.jwebsocket.plugins.streaming.TokenStream: a queue of tokens that a worker
// thread sends to all clients of a token server.
package org.jwebsocket.plugins.streaming;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.jwebsocket.server.TokenServer;
import org.jwebsocket.token.Token;

public class TokenStream {

	private final String streamID;
	private final TokenServer server;
	private final BlockingQueue<Token> queue = new LinkedBlockingQueue<>();
	private Thread worker;

	public TokenStream(String aStreamID, TokenServer aServer) {
		streamID = aStreamID;
		server = aServer;
	}

	/**
	 * Starts the worker; starting does not block, so aTimeout is not used.
	 */
	public void startStream(long aTimeout) {
		worker = new Thread(() -> {
			try {
				while (!Thread.currentThread().isInterrupted()) {
					server.broadcastToken(queue.take());
				}
			} catch (InterruptedException e) {
				// stopped
			}
		}, "TokenStream-" + streamID);
		worker.setDaemon(true);
		worker.start();
	}

	/**
	 * Stops the worker and waits up to aTimeout ms (if positive) for it to end.
	 */
	public void stopStream(long aTimeout) {
		if (worker != null) {
			worker.interrupt();
			if (aTimeout > 0) {
				try {
					worker.join(aTimeout);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
			}
			worker = null;
		}
	}

	/**
	 * Queues a token for sending.
	 */
	public void put(Token aToken) {
		queue.add(aToken);
	}
}
