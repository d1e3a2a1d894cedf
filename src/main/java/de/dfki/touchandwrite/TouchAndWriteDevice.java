/*
 * Lists the input hardware setups the server knows how to start.
 */
package de.dfki.touchandwrite;

public enum TouchAndWriteDevice {
	TW_TABLE, EEE_SLATE, ANOTO_PAPER, WMINPUT, TUIO;
}
