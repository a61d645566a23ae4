/*
 * Starts the system gallery, camera and crop screens for a fragment and turns their answers into
 * file paths. The singleton holds one camera output URI between putOutputUri and startCamera,
 * shared by every request. The crop writes a PNG into the app's external pictures folder under
 * avatar, and cropImage returns that path at once, before the crop has run.
 */
package com.belnevio.sports;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import java.io.File;

/**
 * Picks a picture from the gallery or the camera and crops it, through the system's apps.
 */
public class PhotoPicker {

    public static final PhotoPicker instance = new PhotoPicker();

    /**
     * Used by startCamera only when it is given no URI.
     */
    private Uri outputUri;

    public void pickImage(Fragment fragment, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        fragment.startActivityForResult(intent, requestCode);
    }

    public boolean isStorageReady() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public String getImageDir() {
        return new File(AppContext.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "avatar").getAbsolutePath();
    }

    /** Remembers where the camera of this request is to write. */
    public void putOutputUri(Activity activity, Uri uri, int requestCode) {
        outputUri = uri;
    }

    public void startCamera(Fragment fragment, Activity activity, Uri uri, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri != null ? uri : outputUri);
        // The camera app writes the photo to the output URI, so it is granted write permission on
        // it.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        fragment.startActivityForResult(intent, requestCode);
    }

    public String getPathFromUri(Activity activity, Uri uri) {
        if (uri == null) {
            return "";
        }
        // A file URI already carries the path; other URIs are looked up through the content
        // resolver's DATA column.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor c = activity.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            // No cursor or no row gives an empty string, as a null uri does above.
            return c != null && c.moveToFirst() ? c.getString(0) : "";
        }
    }

    /** Starts the system crop of the picture at path (square, 300×300); returns where the crop is written. */
    public String cropImage(Fragment fragment, Activity activity, String path, int requestCode) {
        // The time in the name keeps each crop from overwriting the last.
        File out = new File(getImageDir(), "crop_" + System.currentTimeMillis() + ".png");
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(Uri.fromFile(new File(path)), "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(out));
        fragment.startActivityForResult(intent, requestCode);
        return out.getAbsolutePath();
    }
}
