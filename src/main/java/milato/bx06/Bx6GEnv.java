package milato.bx06;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import uia.message.DataExFactory;

/**
 * 6-series SDK environment: initial() registers the message layouts (BXG6.layout for commands and
 * replies, BXG6FAU.layout for areas, units and files, next to this class on the class path) with
 * DataExFactory. It must run before any screen is created.
 */
public final class Bx6GEnv {

	/**
	 * Whether the controller's configuration counts as ready; the app clears it after initial().
	 */
	public static boolean CONFIG_READY = true;

	private static volatile boolean loaded;

	private Bx6GEnv() {
	}

	public static synchronized void initial() throws IOException {
		if (loaded) {
			return;
		}
		register("BXG6", "BXG6.layout");
		register("BXG6FAU", "BXG6FAU.layout");
		loaded = true;
	}

	public static boolean isLoaded() {
		return loaded;
	}

	private static void register(String domain, String file) throws IOException {
		try (InputStream in = Bx6GEnv.class.getResourceAsStream(file)) {
			if (in == null) {
				throw new FileNotFoundException(file);
			}
			DataExFactory.register(domain, in);
		}
	}
}
