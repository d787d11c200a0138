/*
 * Checks the SVGAPlayer module through a Host by comparing the exact lines each step prints. The
 * steps cover the plain answer, opening the view, playing before open, playing from an asset with
 * dynamic layers, playing from a local HTTP download, playing a file that is not an SVGA, and a
 * dialog answered by tap.
 */
package com.dorrobex.modulesvgaplayer;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.text.TextPaint;

import com.sun.net.httpserver.HttpServer;
import com.zenroza.myx.AppExample;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SVGAPlayerTest {

    /**
     * JUnit creates a new instance for each test, so every test starts with a fresh Host and an
     * empty module cache.
     */
    private final AppExample.Host host = new AppExample.Host();

    /**
     * The constructor exists only to declare the checked exception that the Host field initializer
     * can throw.
     */
    public SVGAPlayerTest() throws Exception {
    }

    @Test
    public void testAnswersSuccess() throws Exception {
        assertEquals(asList("SVGAPlayer.test success {\"status\":\"success\"}"), host.run("SVGAPlayer.test"));
    }

    @Test
    public void openPutsOneViewInTheWindow() throws Exception {
        // The first open prints its answer and the new SVGAImageView's margins and size; the
        // second open on the same module answers already_open and adds no view.
        assertEquals(asList("SVGAPlayer.open success {\"status\":\"success\"}",
                        "view com.opensource.svgaplayer.SVGAImageView 10 20 300 400"),
                host.run("SVGAPlayer.open {\"x\":10,\"y\":20,\"w\":300,\"h\":400}"));
        assertEquals(asList("SVGAPlayer.open success {\"status\":\"already_open\"}"),
                host.run("SVGAPlayer.open {\"x\":0,\"y\":0,\"w\":50,\"h\":50}"));

        // A second Host is needed because the first one's module is already open; with no
        // arguments the view is placed at 0,0 and sized MATCH_PARENT, printed as -1 -1, on the
        // line after the answer.
        AppExample.Host fill = new AppExample.Host();
        assertEquals("view com.opensource.svgaplayer.SVGAImageView 0 0 -1 -1",
                fill.run("SVGAPlayer.open {}").get(1));
    }

    @Test
    public void playBeforeOpenAnswersUnopened() throws Exception {
        assertEquals(asList("SVGAPlayer.play success {\"status\":\"unopened\"}"),
                host.run("SVGAPlayer.play {\"type\":\"asset\",\"path\":\"sample.svga\"}"));
    }

    @Test
    public void playAssetSetsLayersAndFinishes() throws Exception {
        host.run("SVGAPlayer.open {}");
        assertEquals(asList("SVGAPlayer.play success {\"status\":\"finish\"}"), host.run("SVGAPlayer.play "
                + "{\"type\":\"asset\",\"path\":\"sample.svga\",\"textKey\":\"banner\",\"text\":\"Hi\","
                + "\"textColor\":\"#FF0000\",\"textSize\":24,\"imageKey\":\"avatar\",\"imageUrl\":\"http://x/a.png\"}"));

        // The layers are read by reflection through the drawable's dynamicItem, since neither the
        // drawable nor the entity exposes them.
        Object layers = ReflectionHelpers.getField(
                ((SVGAPlayer) host.module("SVGAPlayer")).testView.getDrawable(), "dynamicItem");
        assertEquals("Hi", ReflectionHelpers.<Map<String, String>>getField(layers, "dynamicText").get("banner"));
        TextPaint paint = ReflectionHelpers.<Map<String, TextPaint>>getField(layers, "dynamicTextPaint").get("banner");
        // The textColor "#FF0000" must come out as Color.RED, and textSize 24 as a text size of
        // 24.
        assertEquals(Color.RED, paint.getColor());
        assertEquals(24f, paint.getTextSize(), 0f);
        assertEquals("http://x/a.png", ReflectionHelpers.<Map<String, String>>getField(layers, "dynamicImage").get("avatar"));

        // Text with no textColor keeps the paint's default color.
        assertEquals(asList("SVGAPlayer.play success {\"status\":\"finish\"}"), host.run("SVGAPlayer.play "
                + "{\"type\":\"asset\",\"path\":\"sample.svga\",\"textKey\":\"banner\",\"text\":\"Hi\"}"));
        // The layers are read again after the second play, and the text paint must still have
        // TextPaint's default color.
        layers = ReflectionHelpers.getField(((SVGAPlayer) host.module("SVGAPlayer")).testView.getDrawable(), "dynamicItem");
        assertEquals(new TextPaint().getColor(), ReflectionHelpers.<Map<String, TextPaint>>getField(layers, "dynamicTextPaint")
                .get("banner").getColor());
    }

    @Test
    public void playUrlDownloadsAndFinishes() throws Exception {
        // The sample is read from the source tree relative to the working directory, so the test
        // must run from the module's root.
        final byte[] svga = Files.readAllBytes(Paths.get("src/main/assets/sample.svga"));
        // Port 0 lets the system pick a free port on the loopback address, and the URL below is
        // built from the port actually bound.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/sample.svga", exchange -> {
            exchange.sendResponseHeaders(200, svga.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(svga);
            }
        });
        server.start();
        try {
            host.run("SVGAPlayer.open {}");
            assertEquals(asList("SVGAPlayer.play success {\"status\":\"finish\"}"), host.run("SVGAPlayer.play "
                    + "{\"type\":\"url\",\"path\":\"http://127.0.0.1:" + server.getAddress().getPort() + "/sample.svga\"}"));
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void playOfNoSvgaContainerAnswersNothing() throws Exception {
        host.run("SVGAPlayer.open {}");
        // module.json is neither a zip archive nor zlib data, so SVGAParser reports an error, and
        // the step must print nothing.
        assertEquals(emptyList(), host.run("SVGAPlayer.play {\"type\":\"asset\",\"path\":\"uzmap/module.json\"}"));
    }

    @Test
    public void showAlertAnswersItsButtonOnce() throws Exception {
        assertEquals(asList("dialog 这是标题: Hello"), host.run("SVGAPlayer.showAlert {\"appParam\":\"Hello\"}"));
        // A second showAlert while the first dialog is still showing must print nothing.
        assertEquals(emptyList(), host.run("SVGAPlayer.showAlert {\"appParam\":\"Again\"}"));
        // Tapping the first dialog's positive button prints buttonIndex 1, and it prints it only
        // once.
        assertEquals(asList("SVGAPlayer.showAlert success {\"buttonIndex\":1}"), host.run("tap"));
    }
}
