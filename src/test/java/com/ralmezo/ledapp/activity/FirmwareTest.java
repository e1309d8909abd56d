/*
 * Drives the firmware screen end to end under Robolectric: a JDK HttpServer on loopback port 8000
 * serves files from the stubs/firmware directory by request path, and a Device started as a BX6Q2
 * receives the install. The screen is opened for a BxScreen row stored with that device type and
 * the loopback address, so its list comes from the server and its "find by device" filter from the
 * stored screen. Only the first fetch of the image has one byte altered, so the test sees a
 * rejected download, a retry, then the good file written to the Device, activated and recorded on
 * the screen row.
 */
package com.ralmezo.ledapp.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralmezo.ledapp.entity.db.BxScreen;
import com.ralmezo.ledapp.helper.dbhelper.BxScreenDB;
import com.ralmezo.ledapp.module.firmware.FirmwareActivity;
import com.ralmezo.ledapp.module.firmware.FirmwareAdapter;
import com.ralmezo.ledapp.module.firmware.model.FirmwareModel;
import com.ralmezo.ledapp.protocol.BxDeviceType;
import com.ralmezo.ledshow.R;
import com.sun.net.httpserver.HttpServer;

import device.Device;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The firmware screen fetches the list from the stand-in server (stubs/firmware on loopback),
 * "find by device" keeps the connected controller's firmware, a download whose MD5 does not match
 * is dropped, a good one is kept and installing it writes it to the stand-in controller and
 * activates it.
 */
@RunWith(RobolectricTestRunner.class)
public class FirmwareTest {

    @Test
    public void listsDownloadsChecksAndInstallsTheControllersFirmware() throws Exception {
        // Request paths are resolved against this directory, so the image's URL path is its path
        // below root.
        File root = new File("stubs/firmware");
        File image = new File(root, "upload/download/firmware/6Q2_V3.4.bin");
        AtomicInteger imageFetches = new AtomicInteger();
        // Bound to a fixed loopback port; create throws if another process already holds it.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8000), 0);
        server.createContext("/", exchange -> {
            byte[] body = Files.readAllBytes(new File(root, exchange.getRequestURI().getPath()).toPath());
            // getAndIncrement returns 0 only for the first image request, so exactly that response
            // is altered; later fetches and every other path go out unchanged.
            if (exchange.getRequestURI().getPath().endsWith(image.getName()) && imageFetches.getAndIncrement() == 0) {
                // Flipping the low bit of byte 10 keeps the length the same, so only the checksum
                // can tell the difference.
                body[10] ^= 1; // the first download arrives damaged
            }
            // The length is given up front, so the whole body is sent with that Content-Length
            // before close ends the exchange.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // Stopped in finally together with the server, so a failing assertion leaves neither
        // listening.
        Device device = new Device(BxDeviceType.BX6Q2, 128, 64, 255).start();
        try {
            Context app = RuntimeEnvironment.getApplication();
            BxScreen screen = new BxScreen();
            screen.setDeviceType(BxDeviceType.BX6Q2);
            screen.setIpAddr("127.0.0.1");
            // The returned id is passed as the screenId extra; the stored type and loopback
            // address are what the filter and the install work from.
            long screenId = BxScreenDB.getInstance(app).addEntity(screen);
            Activity page = Robolectric.buildActivity(FirmwareActivity.class,
                    new Intent(app, FirmwareActivity.class).putExtra("screenId", screenId)).setup().get();
            RecyclerView list = page.findViewById(R.id.mRvY);
            // The served list is expected to hold eight entries; await fails the test if they
            // never arrive.
            await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 8);

            // A download goes on while its row scrolls away: the row its view then shows is left as it is.
            list.getChildAt(1).findViewById(R.id.iv_download).performClick();
            FirmwareModel first = ((FirmwareAdapter) list.getAdapter()).getFirmwareBean().get(1);
            // Only sleeps, without idling the main looper, until row 1's model reports "loaded",
            // up to 1000 rounds of 10 ms; unlike await it does not assert on timeout.
            for (int i = 0; i < 1000 && !"loaded".equals(first.getState()); i++) {
                Thread.sleep(10);
            }
            int height = list.getChildAt(1).getHeight();
            // Shrinking the list to one row's height and scrolling by eight heights recycles the
            // view that showed row 1 for a later position, here 7.
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, list.getWidth(), height);
            list.scrollBy(0, 8 * height);
            shadowOf(Looper.getMainLooper()).idle();
            // Row 7's download icon is still visible, so row 1's download state did not carry over
            // into the recycled view.
            assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(7).itemView.findViewById(R.id.iv_download).getVisibility());
            // Asks for a normal layout again so the list regains its full height before filtering.
            list.requestLayout();
            await(() -> list.getHeight() > height);

            page.findViewById(R.id.ll_find_by_dev).performClick();
            // After the filter only the connected controller's entry is left.
            await(() -> list.getChildCount() == 1);
            View row = list.getChildAt(0);
            assertEquals("6Q2-V3.4", ((TextView) row.findViewById(R.id.tv_serial_version)).getText().toString());

            File cached = new File(app.getExternalCacheDir(), image.getName());
            row.findViewById(R.id.iv_download).performClick();
            ProgressBar progress = row.findViewById(R.id.loading_progress);
            // The damaged fetch runs to full progress but ends with the download icon back, which
            // marks the file as rejected.
            await(() -> progress.getProgress() == 100 && row.findViewById(R.id.iv_download).getVisibility() == View.VISIBLE);
            // The MD5 mismatch leaves no copy in the external cache directory.
            assertFalse(cached.exists());
            row.findViewById(R.id.iv_download).performClick();
            await(() -> row.findViewById(R.id.ll_loaded).getVisibility() == View.VISIBLE);
            // The second fetch is unaltered, so the cached copy equals the file on disk byte for
            // byte.
            assertArrayEquals(Files.readAllBytes(image.toPath()), Files.readAllBytes(cached.toPath()));

            row.findViewById(R.id.mtv_use).performClick();
            await(() -> app.getString(R.string.upgrade_firmware_succ).equals(ShadowToast.getTextOfLatestToast()));
            // The install stores the image under F001 on the Device and makes it the active
            // firmware.
            assertArrayEquals(Files.readAllBytes(image.toPath()), device.files.get("F001").data);
            assertEquals("F001", device.activeFirmware);
            assertEquals("V1.001", BxScreenDB.getInstance(app).getEntity(screenId).getFirmware());
        } finally {
            device.stop();
            server.stop(0);
        }
    }

    /** Runs the main looper until the work of the other threads has been handled. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Each round sleeps 10 ms of real time so other threads can work, then runs 100 ms of
        // looper time so posted and delayed messages are handled; after 1000 rounds the final
        // assertTrue fails the test.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(done.getAsBoolean());
    }
}
