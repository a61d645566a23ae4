// Stand-in for the RongCloud IM SDK's VoiceMessage (io.rong.message.VoiceMessage), not served; this IM carries none.
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.model.MessageContent;

public class VoiceMessage extends MessageContent {

    public Uri getUri() {
        return null;
    }

    public int getDuration() {
        return 0;
    }
}
