/*
 * Starts a fresh event manager with a websocket channel and connects a JDK WebSocket client to
 * localhost:8787. It then checks the exact JSON text sent for one touch event and one handwriting
 * recognition event. Each complete text message is queued, and the test waits up to ten seconds
 * for each. The singleton field is cleared before the run and restored afterwards. The finally
 * block aborts the client, closes the channel and stops the manager in that order, even when an
 * assertion fails.
 */
package de.dfki.touchandwrite.event.channel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import de.dfki.touchandwrite.conf.EventManagerConfig;
import de.dfki.touchandwrite.event.EventManagerServer;
import de.dfki.touchandwrite.input.pen.hwr.HWRResult;
import de.dfki.touchandwrite.input.pen.hwr.HWRResultSet;
import de.dfki.touchandwrite.input.pen.hwr.HWRWordResultSet;
import de.dfki.touchandwrite.input.pen.hwr.HandwritingRecognitionEventImpl;
import de.dfki.touchandwrite.input.touch.event.TouchEventImpl;
import de.dfki.touchandwrite.input.touch.event.TouchState;

import java.lang.reflect.Field;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.WebSocket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class WebSocketChannelTest {

	@Test
	void clientReceivesTouchAndHandwritingEventsAsJson() throws Exception {
		// the event manager is a singleton: run on a fresh one and put the old one back afterwards
		Field instance = EventManagerServer.class.getDeclaredField("instance");
		instance.setAccessible(true);
		Object previous = instance.get(null);
		instance.set(null, null);
		EventManagerConfig config = new EventManagerConfig();
		config.setChanneltype("websocket");
		EventManagerServer manager = EventManagerServer.getEventManagerServer(config);
		// The channel is read reflectively so the finally block can close it directly; the cast
		// fails if the manager built a channel that is not a BidirectionalChannel.
		Field channelField = EventManagerServer.class.getDeclaredField("channel");
		channelField.setAccessible(true);
		BidirectionalChannel channel = (BidirectionalChannel) channelField.get(manager);
		BlockingQueue<String> received = new LinkedBlockingQueue<>();
		WebSocket ws = null;
		try {
			manager.startUp();
			// The port is fixed in the URI rather than read from the config, so the test relies on
			// the default websocket channel listening on 8787.
			ws = HttpClient.newHttpClient().newWebSocketBuilder()
					.buildAsync(URI.create("ws://localhost:8787/"), new WebSocket.Listener() {
						private final StringBuilder text = new StringBuilder();

						@Override
						public CompletionStage<?> onText(WebSocket socket, CharSequence data, boolean last) {
							text.append(data);
							if (last) {
								received.add(text.toString());
								text.setLength(0);
							}
							socket.request(1);
							return null;
						}
					}).get(10, TimeUnit.SECONDS);

			// Touch id 7 at (0.25, 0.5) in state TOUCH_BIRTH; the expected JSON shows that state
			// sent as "started" and only type, id, state, x and y included.
			manager.newTouchEvent(new TouchEventImpl(0, 7, 0.25, 0.5, 0, 0, 0, 1, 1, TouchState.TOUCH_BIRTH, 1L));
			assertEquals("{\"type\":\"touch\",\"id\":7,\"state\":\"started\",\"x\":0.25,\"y\":0.5}",
					received.poll(10, TimeUnit.SECONDS));

			// One word with a single alternative, "hello" at confidence 0.75, is wrapped in a
			// result set; the expected JSON nests it as words, then wordresult, then alternatives.
			HWRWordResultSet word = new HWRWordResultSet(null, null);
			word.addResult(new HWRResult("hello", 0.75f));
			HWRResultSet result = new HWRResultSet(null);
			result.addWord(word);
			manager.newHandwritingRecognitionEvent(new HandwritingRecognitionEventImpl("pen", result, null, null, "area"));
			String hwr = received.poll(10, TimeUnit.SECONDS);
			// A poll that times out returns null, so this reports a missing message separately
			// from a JSON mismatch.
			assertNotNull(hwr);
			assertEquals("{\"type\":\"hwr-event\",\"words\":[{\"type\":\"wordresult\",\"alternatives\":"
					+ "[{\"type\":\"word\",\"word\":\"hello\",\"confidence\":0.75}]}]}", hwr);
		} finally {
			if (ws != null) {
				ws.abort();
			}
			channel.closeChannel();
			manager.stop();
			// Putting the previous instance back keeps other code that uses the singleton from
			// seeing this stopped manager.
			instance.set(null, previous);
		}
	}
}
