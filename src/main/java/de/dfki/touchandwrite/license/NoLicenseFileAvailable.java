/*
 * Checked exception that FileStore.getLicenseFile throws when no stored license file matches the
 * requested name.
 */
package de.dfki.touchandwrite.license;

public class NoLicenseFileAvailable extends Exception {

	public NoLicenseFileAvailable(String vo) {
		super("No license file available for " + vo + ".");
	}
}
