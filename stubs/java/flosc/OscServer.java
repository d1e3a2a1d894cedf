/* Stands in for flosc's OscServer (flosc, OSC over UDP): receives datagrams and parses OSC messages and bundles. */
package flosc;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Receives OSC datagrams on a UDP port and parses each into an {@link OscPacket}.
 */
public class OscServer extends Thread {

	/**
	 * Receives the packets parsed by {@link OscServer#run()}.
	 */
	public interface Gateway {
		void packetReceived(OscPacket packet);
	}

	private static final String BUNDLE = "#bundle";

	protected DatagramSocket oscSocket;
	protected int port;
	private final Gateway gateway;

	public OscServer(int port, Gateway gateway) {
		this.port = port;
		this.gateway = gateway;
	}

	/**
	 * Receives datagrams until the socket is closed and hands each parsed packet to the gateway.
	 */
	@Override
	public void run() {
		try {
			oscSocket = new DatagramSocket(port);
			byte[] datagram = new byte[65536];
			while (true) {
				DatagramPacket packet = new DatagramPacket(datagram, datagram.length);
				oscSocket.receive(packet);
				OscPacket oscp = new OscPacket();
				oscp.address = packet.getAddress();
				oscp.port = packet.getPort();
				parseOscPacket(datagram, packet.getLength(), oscp);
				if (gateway != null) {
					gateway.packetReceived(oscp);
				}
			}
		} catch (IOException e) {
			killServer();
		}
	}

	/**
	 * Parses an OSC message or a #bundle (nested bundles too) and adds the messages to packet.
	 * Malformed data throws a RuntimeException; messages read before it stay in the packet.
	 */
	protected void parseOscPacket(byte[] datagram, int length, OscPacket packet) {
		parse(ByteBuffer.wrap(datagram, 0, length).slice(), packet);
	}

	private void parse(ByteBuffer buf, OscPacket packet) {
		if (buf.remaining() >= 8 && buf.get(0) == '#') {
			if (!BUNDLE.equals(readString(buf))) {
				throw new IllegalArgumentException("not an OSC bundle");
			}
			buf.getLong(); // time tag
			while (buf.hasRemaining()) {
				int size = buf.getInt();
				if (size < 0 || size > buf.remaining()) {
					throw new IllegalArgumentException("bad bundle element size " + size);
				}
				ByteBuffer element = buf.slice();
				element.limit(size);
				buf.position(buf.position() + size);
				parse(element, packet);
			}
			return;
		}
		OscMessage message = new OscMessage(readString(buf));
		if (buf.hasRemaining()) {
			String types = readString(buf);
			for (int i = 1; i < types.length(); i++) {
				message.getArguments().add(readArgument(types.charAt(i), buf));
			}
		}
		packet.addMessage(message);
	}

	private Object readArgument(char type, ByteBuffer buf) {
		switch (type) {
		case 'i':
			return buf.getInt();
		case 'f':
			return buf.getFloat();
		case 'h':
			return buf.getLong();
		case 'd':
			return buf.getDouble();
		case 't':
			return buf.getLong();
		case 's':
		case 'S':
			return readString(buf);
		case 'c':
			return (char) buf.getInt();
		case 'b':
			byte[] blob = new byte[buf.getInt()];
			buf.get(blob);
			skipPadding(buf, blob.length);
			return blob;
		case 'T':
			return Boolean.TRUE;
		case 'F':
			return Boolean.FALSE;
		case 'N':
			return null;
		default:
			throw new IllegalArgumentException("unknown OSC type tag '" + type + "'");
		}
	}

	/** Reads a NUL terminated string padded to a multiple of four bytes. */
	private String readString(ByteBuffer buf) {
		int start = buf.position();
		int end = start;
		while (buf.get(end) != 0) {
			end++;
		}
		String s = new String(buf.array(), buf.arrayOffset() + start, end - start, StandardCharsets.UTF_8);
		buf.position(end + 1);
		skipPadding(buf, end + 1 - start);
		return s;
	}

	private static void skipPadding(ByteBuffer buf, int length) {
		buf.position(Math.min(buf.limit(), buf.position() + (4 - length % 4) % 4));
	}

	/**
	 * Closes the socket, which ends {@link #run()}.
	 */
	public void killServer() {
		if (oscSocket != null) {
			oscSocket.close();
		}
	}
}
