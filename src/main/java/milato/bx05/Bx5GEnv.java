package milato.bx05;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import uia.message.DataExFactory;

/**
 * 5-series SDK environment: initial() registers the message layouts (BXG5.layout for commands and
 * replies, BXG5FAU.layout for areas, units and files, next to this class on the class path) with
 * DataExFactory. It must run before any screen is created.
 */
public final class Bx5GEnv {

	private static volatile boolean loaded;

	private Bx5GEnv() {
	}

	public static synchronized void initial() throws IOException {
		if (loaded) {
			return;
		}
		register("BXG5", "BXG5.layout");
		register("BXG5FAU", "BXG5FAU.layout");
		loaded = true;
	}

	public static boolean isLoaded() {
		return loaded;
	}

	private static void register(String domain, String file) throws IOException {
		try (InputStream in = Bx5GEnv.class.getResourceAsStream(file)) {
			if (in == null) {
				throw new FileNotFoundException(file);
			}
			DataExFactory.register(domain, in);
		}
	}
}
