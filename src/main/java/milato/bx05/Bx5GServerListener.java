package milato.bx05;

/**
 * Hears of the 5-series controllers that come online on a Bx5GServer and of those that leave.
 */
public interface Bx5GServerListener {

	void connected(String socketId, String netId, Bx5GScreen screen);

	void disconnected(String socketId, String netId, Bx5GScreenServer screen);
}
