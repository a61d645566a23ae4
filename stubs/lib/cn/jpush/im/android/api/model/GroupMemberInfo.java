/* Stand-in for the JMessage Android SDK (cn.jpush.im.android.api): a group member. */
package cn.jpush.im.android.api.model;

public class GroupMemberInfo {
    protected long uid;

    public long getUid() {
        return uid;
    }
}
