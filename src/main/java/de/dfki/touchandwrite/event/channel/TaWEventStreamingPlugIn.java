package de.dfki.touchandwrite.event.channel;

import de.dfki.touchandwrite.event.EventManagerServer;

import org.jwebsocket.api.PluginConfiguration;
import org.jwebsocket.plugins.TokenPlugIn;
import org.jwebsocket.tcp.TCPEngine;
import org.jwebsocket.token.Token;

/**
 * Plug-in that owns the event stream and sends each Touch &amp; Write token to
 * the connected WebSocket clients.
 */
public class TaWEventStreamingPlugIn extends TokenPlugIn {

	private static final String STREAM_ID = "tawEventStream";

	private ChannelStream stream;

	/**
	 * The event manager is what the channel hands in; the plug-in only streams tokens.
	 */
	public TaWEventStreamingPlugIn(PluginConfiguration configuration, EventManagerServer eventManager) {
		super(configuration);
	}

	/**
	 * Creates and starts the event stream once the engine is up.
	 */
	@Override
	public void engineStarted(TCPEngine engine) {
		// Until this runs the stream is null and sendToken drops everything. Another start
		// replaces the stream with a new one.
		stream = new ChannelStream(STREAM_ID, getServer());
	}

	/**
	 * Tokens sent before the engine started or after the stream stopped are dropped.
	 */
	public void sendToken(Token token) {
		// The null check covers tokens sent before the engine started; isRunning covers a stopped
		// stream.
		if (stream != null && stream.isRunning()) {
			stream.put(token);
		}
	}
}
