/*
 * Formats raw twelve-character Bluetooth addresses for display.
 */
package de.dfki.touchandwrite.anoto.bluetooth;

import de.dfki.touchandwrite.anoto.Constants;

/**
 * Bluetooth utilities.
 */
public class BTUtil {
	
	/**
	 * Returns the bluetooth address separated by colons
	 */
	public static String formatBluetoothAddress(String address) {
		// Only 12-character input is split into pairs joined by colons, so "001122334455" becomes
		// "00:11:22:33:44:55"; null or any other length is returned unchanged.
		if(address != null && address.length() == 12) {
			StringBuilder a = new StringBuilder(Constants.EMPTY_STRING);

			for(int i=0; i<address.length(); i+=2) {
				a.append(address.substring(i, i+2));
				if(i<address.length()-2) {
					a.append(Constants.COLON);
				}
			}

			return a.toString();
		} else {
			return address;
		}
	}

}
