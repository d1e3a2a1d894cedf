/*
 * Sends Touch & Write events to WebSocket clients as jWebSocket tokens instead of serialized Java
 * objects. openChannel starts the jWebSocket server from its configuration file, looks up the
 * engine and the token server with id "ts0", and adds a TaWEventStreamingPlugIn to that server's
 * plugin chain. The sendEvent overloads map each event onto a flat token of named string, number
 * and list fields and pass it to that plugin. If no engine is found, the plugin is never created
 * and every send builds a token that is then dropped.
 */
package de.dfki.touchandwrite.event.channel;

import de.dfki.touchandwrite.analyser.touch.gestures.events.DragEvent;
import de.dfki.touchandwrite.analyser.touch.gestures.events.RotationGestureEvent;
import de.dfki.touchandwrite.analyser.touch.gestures.events.ZoomEvent;
import de.dfki.touchandwrite.conf.EventManagerConfig;
import de.dfki.touchandwrite.event.EventManagerServer;
import de.dfki.touchandwrite.input.HighLevelEvent;
import de.dfki.touchandwrite.input.LowLevelEvent;
import de.dfki.touchandwrite.input.pen.event.PenEventData;
import de.dfki.touchandwrite.input.pen.event.ShapeEvent;
import de.dfki.touchandwrite.input.pen.hwr.HWRResult;
import de.dfki.touchandwrite.input.pen.hwr.HWRWordResultSet;
import de.dfki.touchandwrite.input.pen.hwr.HandwritingRecognitionEvent;
import de.dfki.touchandwrite.input.touch.event.TouchEvent;
import de.dfki.touchandwrite.input.touch.gesture.TouchGestureEvent;
import de.dfki.touchandwrite.shape.Circle;
import de.dfki.touchandwrite.shape.Ellipse;
import de.dfki.touchandwrite.shape.LineSegment;
import de.dfki.touchandwrite.shape.OpenPolygon;
import de.dfki.touchandwrite.shape.Polygon;
import de.dfki.touchandwrite.shape.Quadrangle;
import de.dfki.touchandwrite.shape.Shape;
import de.dfki.touchandwrite.shape.Triangle;

import java.awt.Point;
import java.util.List;

import javolution.util.FastList;

import org.jwebsocket.api.PluginConfiguration;
import org.jwebsocket.config.JWebSocketConfig;
import org.jwebsocket.config.xml.PluginConfig;
import org.jwebsocket.factory.JWebSocketFactory;
import org.jwebsocket.kit.CloseReason;
import org.jwebsocket.kit.WebSocketException;
import org.jwebsocket.plugins.TokenPlugInChain;
import org.jwebsocket.server.TokenServer;
import org.jwebsocket.tcp.TCPEngine;
import org.jwebsocket.token.Token;
import org.jwebsocket.token.TokenFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WebSocketChannel implements BidirectionalChannel {

	private TokenServer tserver;

	private TCPEngine tcpengine;

	/**
	 * Assigned in openChannel, before tserver, so closeChannel may use it whenever tserver is
	 * non-null.
	 */
	private Logger log;

	private TaWEventStreamingPlugIn streamPlugIn;

	private EventManagerServer eventManager;

	public WebSocketChannel(EventManagerConfig config, EventManagerServer eventManagerServer) {
		this.eventManager = eventManagerServer;
	}

	@Override
	public void openChannel() {
		// The factory is started first; the engine and server looked up below exist only after
		// this call.
		JWebSocketFactory.start(JWebSocketConfig.getConfigurationPath());
		log = LoggerFactory.getLogger(WebSocketChannel.class);
		List<String> lDomains = new FastList<>();
		lDomains.add("localhost");
		// A null engine leaves tserver and streamPlugIn null, which makes closeChannel a no-op and
		// the send methods drop their tokens.
		tcpengine = (TCPEngine) JWebSocketFactory.getEngine();
		if (tcpengine != null) {
			tserver = (TokenServer) JWebSocketFactory.getServer("ts0");
			TokenPlugInChain lPlugInChain = tserver.getPlugInChain();
			// The plugin is configured by hand for the "localhost" domain rather than loaded from
			// the jWebSocket configuration.
			PluginConfiguration streamConfig = new PluginConfig("jws.streaming", "de.dfki.touchandwrite.event.channel.TaWEventStreamingPlugIn", "de.dfki.touchandwrite.event.channel", "jWebSocketStreamingPlugIn-1.0.jar", "de.dfki.touchandwrite.streaming", lDomains, null);
			streamPlugIn = new TaWEventStreamingPlugIn(streamConfig, eventManager);
			lPlugInChain.addPlugIn(streamPlugIn);
			// The engine was started by the factory before this plugin joined the chain, so the
			// plugin is told about it directly.
			streamPlugIn.engineStarted(tcpengine);
		}
	}

	@Override
	public void closeChannel() {
		if (tserver != null) {
			try {
				// The token server is stopped before the engine; an exception from either is
				// logged and not rethrown.
				tserver.stopServer();
				tcpengine.stopEngine(CloseReason.SERVER);
			} catch (WebSocketException e) {
				log.error("", e);
			}
		}
	}

	@Override
	public boolean isChannelOpen() {
		// Open only while the server thread is alive, not merely after openChannel ran.
		return (tserver != null && tserver.isAlive());
	}

	@Override
	public void sendEvent(LowLevelEvent lowLevel) {
		// Pen events carry x and y; touch events also carry id and a state. For example, a touch
		// with id 3 in TOUCH_BIRTH becomes type "touch", id 3, state "started" and its
		// coordinates. Any other event is still sent, with no type field.
		Token lToken = TokenFactory.createToken("lowlevelevent");
		if (lowLevel instanceof PenEventData) {
			lToken.setString("type", "pen");
			PenEventData pen = (PenEventData) lowLevel;
			lToken.setDouble("x", pen.getX());
			lToken.setDouble("y", pen.getY());
		} else if (lowLevel instanceof TouchEvent) {
			lToken.setString("type", "touch");
			TouchEvent touch = (TouchEvent) lowLevel;
			lToken.setInteger("id", touch.getID());
			// A touch state with no case here leaves the state field unset.
			switch (touch.getTouchState()) {
			case TOUCH_BIRTH:
				lToken.setString("state", "started");
				break;
			case TOUCH_LIVING:
				lToken.setString("state", "move");
				break;
			case TOUCH_DEAD:
				lToken.setString("state", "remove");
				break;
			}
			lToken.setDouble("x", (double) touch.getX());
			lToken.setDouble("y", (double) touch.getY());
		}
		if (streamPlugIn != null)
			this.streamPlugIn.sendToken(lToken);
	}

	@Override
	public void sendEvent(HighLevelEvent highLevel) {

		Token lToken = TokenFactory.createToken("highlevelevent");

		// Handwriting results become nested lists: "words" holds one "wordresult" token per
		// recognised word, and each of those holds an "alternatives" list of candidate tokens with
		// the text and its confidence.
		if (highLevel instanceof HandwritingRecognitionEvent) {
			lToken.setString("type", "hwr-event");
			HandwritingRecognitionEvent hwr = (HandwritingRecognitionEvent) highLevel;
			List<Token> results = new FastList<>();
			for (HWRWordResultSet set : hwr.getHWRResultSet().getWords()) {
				Token result = TokenFactory.createToken("wordresult");
				List<Token> words = new FastList<>();
				for (HWRResult w : set.getCandidates()) {
					Token wtoken = TokenFactory.createToken("word");
					wtoken.setString("word", w.getRecogntionResult());
					wtoken.setDouble("confidence", w.getConfidence());
					words.add(wtoken);
				}
				result.setList("alternatives", words);
				results.add(result);
			}
			lToken.setList("words", results);
		} else if (highLevel instanceof ShapeEvent) {
			ShapeEvent sevt = (ShapeEvent) highLevel;
			lToken.setString("type", "shape-event");
			List<Token> shapes = new FastList<>();
			// The instanceof checks run in order and the first match decides the encoding; shapes
			// matching none leave sToken null and are left out of the list.
			for (Shape s : sevt.getDetectedShapes()) {
				Token sToken = null;
				if (s instanceof Circle) {
					Circle c = (Circle) s;
					sToken = TokenFactory.createToken("circle");
					sToken.setDouble("center-x", c.getCx());
					sToken.setDouble("center-y", c.getCy());
					sToken.setDouble("radius", c.getRadius());
				} else if (s instanceof Ellipse) {
					Ellipse c = (Ellipse) s;
					sToken = TokenFactory.createToken("ellipse");
					sToken.setDouble("center-x", c.getCx());
					sToken.setDouble("center-y", c.getCy());
					sToken.setDouble("minorradius", c.getMinorRadius());
					sToken.setDouble("majorradius", c.getMajorRadius());
				} else if (s instanceof LineSegment) {
					LineSegment c = (LineSegment) s;
					sToken = TokenFactory.createToken("line");
					sToken.setDouble("p1-x", c.getAx());
					sToken.setDouble("p1-y", c.getAy());
					sToken.setDouble("p2-x", c.getBx());
					sToken.setDouble("p2-y", c.getBy());
				} else if (s instanceof Polygon) {
					Polygon c = (Polygon) s;
					sToken = TokenFactory.createToken("polygon");
					// Open polygons share this branch and are marked only by the boolean flag.
					sToken.setBoolean("open", c instanceof OpenPolygon);
					List<Token> points = new FastList<>();
					for (Point p : c.getPoints()) {
						Token point = TokenFactory.createToken("point");
						point.setDouble("x", p.getX());
						point.setDouble("y", p.getY());
						points.add(point);
					}
					sToken.setList("points", points);
				} else if (s instanceof Quadrangle) {
					Quadrangle c = (Quadrangle) s;
					sToken = TokenFactory.createToken("quad");
					List<Token> points = new FastList<>();
					for (Point p : c.getPoints()) {
						Token point = TokenFactory.createToken("point");
						point.setDouble("x", p.getX());
						point.setDouble("y", p.getY());
						points.add(point);
					}
					sToken.setList("points", points);
				} else if (s instanceof Triangle) {
					Triangle c = (Triangle) s;
					sToken = TokenFactory.createToken("triangle");
					List<Token> points = new FastList<>();
					for (Point p : c.getPoints()) {
						Token point = TokenFactory.createToken("point");
						point.setDouble("x", p.getX());
						point.setDouble("y", p.getY());
						points.add(point);
					}
					sToken.setList("points", points);
				}
				if (sToken != null) {
					shapes.add(sToken);
				}
			}
			lToken.setList("shapes", shapes);
		} else if (highLevel instanceof TouchGestureEvent) {
			// A gesture that is not a drag, rotation or zoom is sent with an empty gesture-type
			// and only the common fields.
			TouchGestureEvent tevent = (TouchGestureEvent) highLevel;
			String gtype = "";
			String status = "";
			if(highLevel instanceof DragEvent) {
				DragEvent devent = (DragEvent)highLevel;
				gtype = "drag";
				lToken.setDouble("origin-x", devent.getOrigin().x);
				lToken.setDouble("origin-y", devent.getOrigin().y);
				lToken.setDouble("translation-x", devent.getTranslation().x);
				lToken.setDouble("translation-y", devent.getTranslation().y);
			} else if(highLevel instanceof RotationGestureEvent) {
				RotationGestureEvent revent = (RotationGestureEvent) highLevel;
				gtype = "rotate";
				lToken.setDouble("pivot-x", revent.getPivotPoint().x);
				lToken.setDouble("pivot-y", revent.getPivotPoint().y);
				lToken.setDouble("rotation", revent.getRotation());
			} else if(highLevel instanceof ZoomEvent) {
				ZoomEvent zevent = (ZoomEvent)highLevel;
				gtype = "zoom";
				lToken.setDouble("zoom-distance", zevent.getZoomDistance());
				lToken.setDouble("zoom-ratio", zevent.getZoomRatio());
			}
			// A state with no case here leaves status as the empty string.
			switch (tevent.getState()) {
			case GESTURE_BEGIN:
				status = "gesturestart";
				break;
			case GESTURE_UPDATE:
				status = "gesturechange";
				break;
			case GESTURE_END:
				status = "gestureend";
				break;
			}
			// The type and state fields are written last so that every gesture branch gets them.
			lToken.setString("type", "touchgesture");
			lToken.setString("gesture-type", gtype);
			lToken.setString("state", status);
		}
		if (streamPlugIn != null)
			this.streamPlugIn.sendToken(lToken);
	}

	@Override
	public void sendEvent(List<TouchEvent> events) {
		// Each touch is sent as its own token through the single-event overload, so clients never
		// get a list token; an empty list sends nothing.
		for (TouchEvent e : events) {
			this.sendEvent(e);
		}
	}

}
