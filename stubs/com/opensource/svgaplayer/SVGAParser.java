// Stand-in for the SVGA renderer's parser (a renderer is not rebuilt here): it reads an asset or a
// download whole and accepts it when it is an SVGA container, a zip archive (SVGA 1) or zlib data
// (SVGA 2); it decodes no frames.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;
import java.util.zip.ZipInputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public class SVGAParser {

    public interface ParseCompletion {
        void onComplete(@NotNull SVGAVideoEntity videoItem);

        void onError();
    }

    public interface FileDownloader {
        void resume(URL url, Function1<? super InputStream, Unit> complete, Function1<? super Exception, Unit> failure);
    }

    private final Context mContext;
    /**
     * No downloader is set by default here, so parsing a URL needs setFileDownloader first; the
     * library starts with a default downloader of its own.
     */
    private FileDownloader mFileDownloader;

    public SVGAParser(Context context) {
        mContext = context;
    }

    public void setFileDownloader(FileDownloader fileDownloader) {
        mFileDownloader = fileDownloader;
    }

    /** Reads the download that the file downloader hands over. */
    public void parse(URL url, final ParseCompletion callback) {
        mFileDownloader.resume(url, stream -> {
            decode(stream, callback);
            return Unit.INSTANCE;
        }, e -> {
            post(callback, false);
            return Unit.INSTANCE;
        });
    }

    /** Reads the asset of that name. */
    public void parse(String assetName, ParseCompletion callback) {
        try {
            decode(mContext.getAssets().open(assetName), callback);
        } catch (IOException e) {
            post(callback, false);
        }
    }

    private void decode(InputStream stream, ParseCompletion callback) {
        boolean container;
        try (InputStream in = stream) {
            container = isContainer(in.readAllBytes());
        } catch (IOException e) {
            container = false;
        }
        post(callback, container);
    }

    private static boolean isContainer(byte[] data) throws IOException {
        if (data.length > 4 && data[0] == 'P' && data[1] == 'K' && data[2] == 3 && data[3] == 4) {
            try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(data))) {
                return zip.getNextEntry() != null;
            }
        }
        Inflater inflater = new Inflater();
        inflater.setInput(data);
        byte[] buffer = new byte[4096];
        try {
            while (!inflater.finished()) {
                if (inflater.inflate(buffer) == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    return false;
                }
            }
            return true;
        } catch (DataFormatException e) {
            return false;
        } finally {
            inflater.end();
        }
    }

    private static void post(final ParseCompletion callback, final boolean parsed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (parsed) {
                // Every accepted input yields the same empty SVGAVideoEntity, whereas the library
                // passes on the animation it decoded.
                callback.onComplete(new SVGAVideoEntity());
            } else {
                callback.onError();
            }
        });
    }
}
