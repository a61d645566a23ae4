package com.belnevio.sports;

import android.app.Activity;
import android.net.Uri;

import java.io.File;

/**
 * The uri under which another app (the camera) may write a file of ours.
 */
public class FileUriHelper {

    public static final FileUriHelper instance = new FileUriHelper();

    public Uri getUri(Activity activity, File file) {
        return Uri.fromFile(file);
    }
}
