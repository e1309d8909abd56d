/*
 * Stands in for uia.comm.MessageManager of the outside "uia" library (no registry serves it): the
 * SDK's framers implement it. Outgoing data goes through encode; a received message goes through
 * validate and decode, then findCmd/isCallIn pick a registered MessageCallIn, or findTx matches it
 * to the request waiting with that transaction id.
 */
package uia.comm;

public interface MessageManager {

    boolean isCallIn(String cmd);

    String findCmd(byte[] data);

    String findTx(byte[] data);

    byte[] decode(byte[] data);

    byte[] encode(byte[] data);

    boolean validate(byte[] data);
}
