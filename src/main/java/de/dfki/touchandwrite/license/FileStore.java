package de.dfki.touchandwrite.license;

import java.io.File;
import java.io.FilenameFilter;
import java.util.HashMap;
import java.util.Map;

public class FileStore {
	
	/**
	 * The match ignores case, but this filter is not applied in loadStore, which keys every entry
	 * found in the directory.
	 */
	FilenameFilter PROFILES_FILTER = new FilenameFilter() {
		@Override
		public boolean accept(File dir, String name) {
			return name.toLowerCase().endsWith(".license");
		}
	};

	/**
	 * The instance.
	 */
	private static FileStore instance = null;
	
	/**
	 * The directory holding the license files.
	 */
	public static File LICENSE_STORE = new File("licenses");
	
	/**
	 * The license files, keyed by their upper-case name without extension.
	 */
	private Map<String, File> license_store;

	/**
	 * Returns the singleton instance, loading the store on first use.
	 * 
	 * @return the instance of this store
	 */
	public static FileStore instance() {
		// The lazy creation is not synchronized, so two threads calling this at the same time may
		// each build and load a store.
		if (instance == null) {
			instance = new FileStore();
			instance.loadStore();
		}
		return instance;
	}

	private FileStore() {
		
	}

	public File getLicenseFile(String vo) throws NoLicenseFileAvailable {
		// The lookup ignores case, because keys are stored in upper case; a null vo throws
		// NullPointerException.
		if(license_store.containsKey(vo.toUpperCase())) {
			return license_store.get(vo.toUpperCase());
		} else {
			throw new NoLicenseFileAvailable(vo);
		}
	}

	private void loadStore() {
		license_store = new HashMap<String, File>();
		String[] licenses = LICENSE_STORE.list();
		// a missing license directory leaves the store empty
		if (licenses == null)
			return;
		for(String licenes : licenses) {
			// Only the last extension is removed, so "a.b.license" becomes key "A.B". Names that
			// differ only in extension or case collide, and the last one listed wins.
			license_store.put(licenes.replaceFirst("[.][^.]+$", "").toUpperCase(), new File(
					LICENSE_STORE, licenes));
		}
	}
}
