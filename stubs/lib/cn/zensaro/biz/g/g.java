/* Stand-in for the IM SDK's renamed internals (cn.zensaro.biz.g): the SDK's group member. */
package cn.zensaro.biz.g;

import cn.jpush.im.android.api.model.GroupMemberInfo;

import com.belnevio.sports.ByteData;

public class g extends GroupMemberInfo {
    public final ByteData extra;

    public g(long uid, ByteData extra) {
        this.uid = uid;
        this.extra = extra;
    }
}
