/*
 * Part of the stand-in for the outside "uia" library (no registry serves it): what SocketClient,
 * SocketServer and DatagramClient share - handing a received message to its call-in or to the
 * request waiting for its transaction id.
 */
package uia.comm;

import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class MessageDispatcher<C> {

    private static final Logger logger = LoggerFactory.getLogger(MessageDispatcher.class);

    private final String name;

    private final MessageManager manager;

    private final Map<String, MessageCallIn<C>> callIns = new ConcurrentHashMap<>();

    private final Map<String, CompletableFuture<byte[]>> waiting = new ConcurrentHashMap<>();

    private final ExecutorService worker;

    MessageDispatcher(String name, MessageManager manager) {
        this.name = name;
        this.manager = manager;
        this.worker = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, name + "-callin");
            t.setDaemon(true);
            return t;
        });
    }

    MessageManager getManager() {
        return manager;
    }

    void registerCallin(MessageCallIn<C> callIn) {
        callIns.put(callIn.getCmdName(), callIn);
    }

    /**
     * Registers a request before it is sent, so that a quick reply is not missed.
     */
    CompletableFuture<byte[]> expect(String txId) {
        CompletableFuture<byte[]> reply = new CompletableFuture<>();
        waiting.put(txId, reply);
        return reply;
    }

    /**
     * The decoded reply, or null when none came within timeout ms or the connection closed.
     */
    byte[] await(String txId, CompletableFuture<byte[]> reply, long timeout) {
        try {
            return reply.get(timeout, TimeUnit.MILLISECONDS);
        } catch (TimeoutException e) {
            return null;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        } catch (ExecutionException e) {
            return null;
        } finally {
            waiting.remove(txId, reply);
        }
    }

    /**
     * Drops a request registered with expect whose data could not be sent.
     */
    void forget(String txId, CompletableFuture<byte[]> reply) {
        waiting.remove(txId, reply);
    }

    void received(byte[] frame, C controller) {
        if (!manager.validate(frame)) {
            return;
        }
        byte[] data = manager.decode(frame);
        try {
            String cmd = manager.findCmd(data);
            if (manager.isCallIn(cmd)) {
                MessageCallIn<C> callIn = callIns.get(cmd);
                if (callIn != null) {
                    worker.execute(() -> callIn.execute(data, controller));
                }
                return;
            }
            CompletableFuture<byte[]> reply = waiting.remove(manager.findTx(data));
            if (reply != null) {
                reply.complete(data);
            }
        } catch (RuntimeException e) {
            logger.debug(name + "> message dropped", e);
        }
    }

    /**
     * Ends every waiting request (they get null).
     */
    void cancelWaiting() {
        for (CompletableFuture<byte[]> reply : waiting.values()) {
            reply.complete(null);
        }
        waiting.clear();
    }
}
