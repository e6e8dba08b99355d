package com.syvirel.fakeidmaker;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;

/**
 * Has the media scanner add a saved file, so the gallery shows it.
 */
public class media {

    public static void scanMedia(Context context, File file, String mimeType) {
        // The scan runs asynchronously with no callback. file must not be null.
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()},
                new String[]{mimeType}, null);
    }
}
