/*
 * Sends command 23 carrying one optional string. A response with code 0 stores the current SDK
 * version string in SdkSettings. b and f do nothing, so a failure leaves no local change.
 */
package cn.zensaro.biz.j.c;

import cn.zensaro.biz.j.a.w2;
import cn.jpush.im.android.api.JMessageClient;

import com.belnevio.sports.ByteData;
import com.belnevio.sports.Persisted;
import com.belnevio.sports.SdkSettings;

public final class w extends q {

    @Persisted
    String f;

    public w(String content, long appKey, long priority) {
        super(23, priority, appKey);
        this.f = content;
    }

    @Override
    final p a(long id, String reason) {
        w2.a builder = w2.j();
        String content = this.f;
        // A null content leaves the builder field unset.
        if (content != null) {
            builder.j(ByteData.fromString(content));
        }
        return new p(23, 1, id, reason, builder.k());
    }

    @Override
    public final void b() {
    }

    @Override
    public final void d(p response) {
        if (response.h.j() == 0) {
            SdkSettings.setSdkVersion(JMessageClient.getSdkVersionString());
        }
    }

    @Override
    public final void f(String errorMessage) {
    }
}
