// Stand-in for the RongCloud IM SDK's ImageMessage (io.rong.message.ImageMessage), not served; this IM carries none.
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.model.MessageContent;

public class ImageMessage extends MessageContent {

    public Uri getThumUri() {
        return null;
    }

}
