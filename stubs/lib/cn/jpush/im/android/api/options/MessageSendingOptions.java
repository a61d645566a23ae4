/* Stand-in for the JMessage Android SDK (cn.jpush.im.android.api): the options a message is sent with. */
package cn.jpush.im.android.api.options;

public class MessageSendingOptions {
    private boolean needReadReceipt;

    public boolean isNeedReadReceipt() {
        return needReadReceipt;
    }
}
