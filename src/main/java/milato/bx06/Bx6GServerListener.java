package milato.bx06;

/**
 * Hears of the 6-series controllers that come online on a Bx6GServer and of those that leave.
 */
public interface Bx6GServerListener {

	void connected(String socketId, String netId, Bx6GScreenServer screen);

	void disconnected(String socketId, String netId, Bx6GScreenServer screen);
}
