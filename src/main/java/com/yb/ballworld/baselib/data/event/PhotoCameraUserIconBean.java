package com.yb.ballworld.baselib.data.event;

import android.net.Uri;

/**
 * One step of the avatar flow: where the picture comes from (1 gallery, 2 camera, 3 crop done),
 * its uri and its path.
 */
public class PhotoCameraUserIconBean {

    public int photo_or_camera;
    public Uri uri;
    public String pathStr;

    public PhotoCameraUserIconBean(int photo_or_camera, Uri uri, String pathStr) {
        this.photo_or_camera = photo_or_camera;
        this.uri = uri;
        this.pathStr = pathStr;
    }
}
