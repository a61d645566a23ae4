/* Stand-in for the JMessage Android SDK (cn.jpush.im.android.api): the client, as far as the SDK tasks ask it. */
package cn.jpush.im.android.api;

public final class JMessageClient {
    public static String getSdkVersionString() {
        return "2.9.2";
    }
}
