package com.ralmezo.ledapp.firmware;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import milato.bx06.Bx6GResponseCmd;
import milato.bx06.Bx6GWiFiMessageFactoryEx;
import milato.bx06.message.Response;
import milato.bx06.message.wifi.CheckFirmware;

/**
 * A firmware of the controller's Wi-Fi module: the app's asset of that name (e.g.
 * "XW-WIFI-V2021082711.REL", version 2021082711), sent to the module through the SDK's Wi-Fi
 * factory over UDP (the module's AT port, as BxWifiHelper uses it). Both calls block; run them
 * off the main thread.
 */
public class WifiFirmware {
    private static final String LOCAL_ADDRESS = "0.0.0.0";
    private static final int LOCAL_PORT = 14769;
    private static final int WIFI_PORT = 13769;
    private static final int PACKAGE_LEN = 1024;
    private static final int TIMEOUT = 5000;

    private final AssetManager assets;
    private final String name;

    public WifiFirmware(Context context, String name) {
        this.assets = context.getAssets();
        this.name = name;
    }

    /**
     * The digits after "-V" in the file name.
     */
    public String getVersion() {
        return name.substring(name.indexOf("-V") + 2, name.lastIndexOf('.'));
    }

    public byte[] getContent() throws IOException {
        try (InputStream in = assets.open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    /**
     * @return the module's firmware version without its "V", null when the module did not answer
     */
    public String checkVersion() {
        Bx6GWiFiMessageFactoryEx factory = start(new byte[0]);
        try {
            return version(factory);
        } finally {
            factory.Stop();
        }
    }

    /**
     * Puts the module in upgrade mode, gives it the file's length, sends the file in packets and
     * reads the version it then reports.
     *
     * @return that version, null when a step failed
     */
    public String upgrade() {
        Bx6GWiFiMessageFactoryEx factory;
        try {
            factory = start(getContent());
        } catch (IOException e) {
            return null;
        }
        try {
            if (isOk(call(factory::startUpdateWiFi)) && isOk(call(factory::checkUpdateWiFi)) && isOk(call(factory::sendUpdateWiFiDatas))) {
                return version(factory);
            }
            return null;
        } finally {
            factory.Stop();
        }
    }

    private static Bx6GWiFiMessageFactoryEx start(byte[] content) {
        Bx6GWiFiMessageFactoryEx factory = new Bx6GWiFiMessageFactoryEx(LOCAL_ADDRESS, content, PACKAGE_LEN);
        factory.start(LOCAL_PORT, WIFI_PORT);
        return factory;
    }

    private static String version(Bx6GWiFiMessageFactoryEx factory) {
        Bx6GResponseCmd<CheckFirmware> reply = call(factory::checkWiFiVersion);
        if (!isOk(reply)) {
            return null;
        }
        String version = reply.reply.getWifiFirmwareVer().trim();
        return version.substring(version.indexOf('V') + 1);
    }

    private static boolean isOk(Bx6GResponseCmd<?> reply) {
        return reply != null && "OK".equals(reply.getMessage());
    }

    /**
     * The factory answers each call once on a thread of its own; the first answer counts, none
     * in time gives null.
     */
    private static <T extends Response> Bx6GResponseCmd<T> call(Consumer<Bx6GWiFiMessageFactoryEx.ResponseWiFiHandler<Bx6GResponseCmd<T>>> request) {
        CompletableFuture<Bx6GResponseCmd<T>> reply = new CompletableFuture<>();
        request.accept(reply::complete);
        try {
            return reply.get(TIMEOUT, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            return null;
        }
    }
}
