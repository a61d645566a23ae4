// Stand-in for the RongCloud IM SDK's FileMessage (io.rong.message.FileMessage), not served; this IM carries none.
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.model.MessageContent;

public class FileMessage extends MessageContent {

    public Uri getFileUrl() {
        return null;
    }

}
