/*
 * Stands in for uia.comm.SocketServerListener of the outside "uia" library (no registry serves
 * it).
 */
package uia.comm;

public interface SocketServerListener {

    void connected(SocketDataController controller);

    void disconnected(SocketDataController controller);
}
