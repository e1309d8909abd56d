/*
 * Stands in for uia.comm.MessageCallIn of the outside "uia" library (no registry serves it): the
 * handler of messages the peer sends on its own (the manager's isCallIn names them).
 */
package uia.comm;

public interface MessageCallIn<C> {

    /**
     * The command (as the manager's findCmd gives it) this handler takes.
     */
    String getCmdName();

    /**
     * Runs on the connection owner's worker thread with the decoded message.
     */
    void execute(byte[] data, C controller);
}
