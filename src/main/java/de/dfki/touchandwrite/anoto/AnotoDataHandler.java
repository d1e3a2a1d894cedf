/*
 * Decodes a framed byte stream from an Anoto pen into session, coordinate and pen-up events for
 * one registered PenDataListener. handleData reads a one-byte type and a two-byte big-endian
 * length, reads the whole payload through readAll, then dispatches to newSession, coordinateEvent
 * or penUp. Coordinates are mapped to relative screen space through ScreenMapper, which the
 * constructor sets up, and are dropped when they fall outside 0..1. The page of the last accepted
 * coordinate is kept in currentPage and reused for the following pen-up event.
 */
package de.dfki.touchandwrite.anoto;

import de.dfki.touchandwrite.anoto.pen.DataHandler;
import de.dfki.touchandwrite.conf.PenCalibration;
import de.dfki.touchandwrite.input.pen.PenDataListener;
import de.dfki.touchandwrite.input.pen.ScreenMapper;

import java.awt.geom.Point2D;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

import org.apache.log4j.Logger;

public class AnotoDataHandler implements DataHandler {
	
	/**
	 * Raw coordinate units are multiplied by this, so a raw value of 320 becomes 40.0.
	 */
	private static final float RESOLUTION = 0.125F;

	private Logger log = Logger.getLogger(AnotoDataHandler.class);
	private PenDataListener listener;
	/**
	 * Counts dropped off-screen samples for the lifetime of the handler.
	 */
	private int outOfScreenBounds = 0;
	/**
	 * Force value at which calcForce returns 0.
	 */
	private static float MINIMUM_PRESSURE = 180;
	/**
	 * Set only by an accepted coordinate event, so a pen-up before any coordinate reports null.
	 */
	private AnotoPageAddress currentPage = null;
	
	public AnotoDataHandler(PenCalibration conf, int width, int height){
		// Hands calibration and screen size to ScreenMapper before any coordinate is mapped.
		ScreenMapper.initMapper(conf, width, height);
	}
	
	@Override
	public void handleData(java.io.InputStream input, String deviceAddress) {
		int messageType;
		byte[] lengthByte = new byte[2];
		try {
			// The header is the type byte, then the length as high byte then low byte; for example
			// 0x00 0x15 gives 21.
			messageType = input.read()&0xFF;
			readAll(input, lengthByte, 0, 2);
			long length = (lengthByte[1]&0xFF) + (lengthByte[0]&0xFF)* Constants.EXP_8;
			byte[] data = new byte[Long.valueOf(length).intValue()];
			// Datenpaket wird gelesen
			readAll(input, data, 0, Long.valueOf(length).intValue());
			// The payload is read in full before dispatch, so a too-short or unknown message is
			// skipped without leaving its bytes in the stream.
			switch(messageType){
				case AnotoMessage.TYPE_PEN_UP: {
					penUp(deviceAddress);
					break;
				}
				case AnotoMessage.TYPE_NEW_SESSION: {
					// 18 bytes cover the two version bytes, an 8-byte timestamp and an 8-byte pen
					// ID.
					if (data.length < 18) {
						log.warn("New session message too short: length=" + data.length);
						break;
					}
					newSession(deviceAddress, data);
					break;
				}
				case AnotoMessage.TYPE_COORDINATE: {
					// 21 bytes reach the force byte at index 20.
					if (data.length < 21) {
						log.warn("Coordinate message too short: length=" + data.length);
						break;
					}
					coordinateEvent(deviceAddress, data);
					break;
				}
				default: {
					log.warn("UNKNOWN MESSAGE");
				}
			}
		} catch (IOException e) {
			log.error(e);
		}
	}
	
	private void penUp(String deviceAddress) {
		if(listener != null){
			listener.fireNewPenUpEvent(System.currentTimeMillis(), deviceAddress, currentPage);
		}
	}
	
	private void coordinateEvent(String deviceAddress, byte[] data) {
		// Big-endian 64-bit pen timestamp from bytes 0..7.
		long penTimestamp = ((data[7]&0xFF) 	+ 		(data[6]&0xFF) * Constants.EXP_8 + 		(data[5]&0xFF) * Constants.EXP_16 + 		(data[4]&0xFF) * Constants.EXP_24 + 
							(data[3]&0xFF) * 		Constants.EXP_32 + 		(data[2]&0xFF) * Constants.EXP_40 + 		(data[1]&0xFF) * Constants.EXP_48 + 		(data[0]&0xFF) * Constants.EXP_56);

		// X and Y are 16-bit big-endian values scaled by RESOLUTION; for example, bytes 0x01 0x40
		// give 320 * 0.125 = 40.0.
		float xCoord = ((data[17]&0xFF)+(data[16]&0xFF)*Constants.EXP_8)*RESOLUTION;
		float yCoord = ((data[19]&0xFF)+(data[18]&0xFF)*Constants.EXP_8)*RESOLUTION;
		long page=(data[15]&0xFF)+(data[14]&0x0F)*Constants.EXP_8;
		// Book and page share byte 14: book is byte 13 shifted left by 4 plus the high nibble, and
		// page is the low nibble placed above byte 15. Bytes 0x12 0x34 0x05 give book 0x123 = 291
		// and page 0x405 = 1029.
		long book=(data[14]&0xF0) >>> 4 | (data[13]&0xFF) << 4;
		long shelf=(data[12]&0xFF)+(data[11]&0xFF)*Constants.EXP_8;
		long segment=(data[10]&0xFF)+(data[9]&0x0F)*Constants.EXP_8;
		int force = (data[20]&0xFF);
		if(listener != null){
			Point2D.Float screen = ScreenMapper.mapToRelativeScreen(xCoord, yCoord);
			// Samples outside the unit square are counted and dropped without updating
			// currentPage; after more than 100 such samples, each further one logs a warning.
			if(screen.getX() > 1.0 || screen.getY() > 1.0 || screen.getX() < 0 || screen.getY() < 0){
				outOfScreenBounds ++;
				if(outOfScreenBounds > 100){
					log.warn("Pen coordinates out of screen, check calibration. occured="+outOfScreenBounds);
				}
				return;
			}
			
			currentPage = new AnotoPageAddress(segment, shelf, book, page);
			listener.fireNewCoordinateEvent(System.currentTimeMillis(), penTimestamp, deviceAddress, currentPage, screen.x, screen.y, calcForce(force));
			}
		
	}


	/**
	 * Linear in the raw force byte: 0 gives 1.0, 90 gives 0.5 and 180 gives 0.
	 */
	private float calcForce(int force) {
		return (MINIMUM_PRESSURE - force) / MINIMUM_PRESSURE;
	}


	private void newSession(String penAddress, byte[] data) {
		int majorVersion=data[0]&0xFF;
		int minorVersion=data[1]&0xFF;
		// Bytes 0 and 1 are the version, 2..9 the big-endian timestamp and 10..17 the big-endian
		// pen ID.
		long penTimestamp=(data[9]&0xFF)+(data[8]&0xFF)*Constants.EXP_8+(data[7]&0xFF)*Constants.EXP_16+(data[6]&0xFF)*Constants.EXP_24+(data[5]&0xFF)*Constants.EXP_32+(data[4]&0xFF)*Constants.EXP_40+(data[3]&0xFF)*Constants.EXP_48+(data[2]&0xFF)*Constants.EXP_56;
		long penID=(data[17]&0xFF)+(data[16]&0xFF)*Constants.EXP_8+(data[15]&0xFF)*Constants.EXP_16+(data[14]&0xFF)*Constants.EXP_24+(data[13]&0xFF)*Constants.EXP_32+(data[12]&0xFF)*Constants.EXP_40+(data[11]&0xFF)*Constants.EXP_48+(data[10]&0xFF)*Constants.EXP_56;
		if(listener != null){
			listener.fireNewSessionEvent(System.currentTimeMillis(), penTimestamp, penAddress, majorVersion, minorVersion, penID);
		}
	}
	

	
	/**
	 * Loops because InputStream.read may return fewer bytes than requested; reaching end of stream
	 * before len bytes throws EOFException, which handleData logs.
	 */
	public static void readAll(java.io.InputStream inputStream, byte[] b, int off, int len) throws IOException
	{
	    int bytesRead = 0;
	    while (bytesRead < len)
	    {
	        int result = inputStream.read(b, off + bytesRead, len - bytesRead);
	        if (result < 0) {
	            throw new EOFException();
	        }
	        bytesRead += result;
	    }
	}

	@Override
	public void register(PenDataListener listener) {
		// Only one listener is held, so registering replaces any earlier one.
		this.listener = listener;
	}

	@Override
	public void unRegister(PenDataListener listener) {
		this.listener = null;
	}
	
}
