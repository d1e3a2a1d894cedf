package de.dfki.touchandwrite.cache;

import de.dfki.touchandwrite.conf.TouchAndWriteConfiguration;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class makes a cache folder available and uses it for caching pen data. For the creation of a temporary output stream see
 * {@link CacheManager#getPenOutPutStream()}.
 */
public class CacheManager {
	private Logger log = LoggerFactory.getLogger(CacheManager.class);
	/**
	 * Singleton object
	 */
	private static CacheManager instance;

	/**
	 * The cache directory based on the configuration settings.
	 */
	private File cacheDir;

	/**
	 * Creates a new cache manager for the configuration settings.
	 * 
	 * @param conf configuration providing the cache directory
	 */
	public CacheManager(TouchAndWriteConfiguration conf) {
		// The configured path is taken as is; a relative path resolves against the working
		// directory.
		cacheDir = new File(conf.getCacheDirectory());

		// A plain file at this path also triggers mkdirs, which then fails and is only logged, so
		// later file names may point into a missing folder.
		if ((!cacheDir.exists() || !cacheDir.isDirectory())) {
			if (!cacheDir.mkdirs()) {
				log.error("Cache directory could not be created: "
						+ cacheDir.getAbsolutePath());
			}

		}
	}

	/**
	 * Returns the shared instance, creating it for the given configuration on the first call.
	 * 
	 * @param conf configuration used if the instance does not exist yet
	 * @return the shared cache manager
	 */
	public static CacheManager getInstance(TouchAndWriteConfiguration conf) {
		// Only the first caller's configuration counts; later calls get the existing instance
		// whatever they pass.
		if (instance == null) {
			instance = new CacheManager(conf);
		}

		return instance;
	}

	/**
	 * This method returns an output stream pointing to a new temporary file in the cache. If the file cannot be opened, {@link System#out} is
	 * returned instead. This is a synchronized call.
	 * 
	 * @return an output stream pointing to a temporary file.
	 */
	public synchronized OutputStream getPenOutPutStream() {
		try {
			// The name carries the millisecond clock, so two calls within the same millisecond
			// open the same file and the second truncates the first.
			FileOutputStream out = new FileOutputStream(new File(
					cacheDir.getAbsolutePath() + File.separator + "pencache"
							+ System.currentTimeMillis() + ".tmp"));
			return out;
		} catch (FileNotFoundException e) {
			log.error("", e);
		}
		// Callers may receive System.out, which they must not close.
		return System.out;
	}

	/**
	 * This returns a pointer to a file in the cache into which a new InkML file can be written.
	 * @return File object named after the current time
	 */
	public synchronized File getInkMLFile() {
		// Only builds the name; nothing is created on disk, and names can repeat within one
		// millisecond.
		File out = new File(cacheDir.getAbsolutePath() + File.separator + "pencache"
				+ System.currentTimeMillis() + ".inkml");
		return out;
	}
}
