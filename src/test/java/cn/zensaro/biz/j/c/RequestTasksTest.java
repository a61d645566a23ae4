package cn.zensaro.biz.j.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.belnevio.sports.SdkSettings;

import org.junit.Test;

import java.util.Collections;

public class RequestTasksTest {

    /**
     * Tasks build their packets for the IM server and apply its answers; where a hidden string
     * table cannot load (v, v0, w0, u, u$a, u0's answer) the class fails as it initialises.
     */
    @Test
    public void tasksSendTheirRequestsAndApplyTheAnswers() {
        new w("hello", 1L, 0L).execute();
        assertEquals("hello", ((cn.zensaro.biz.j.a.w2) ImServer.received.get(0).body).content.toString());
        assertEquals("2.9.2", SdkSettings.getSdkVersion());

        new x(42L, 2, 9, 1L, 0L).execute();
        cn.zensaro.biz.j.a.m1 body = (cn.zensaro.biz.j.a.m1) ImServer.received.get(1).body;
        assertEquals("42 2 9", body.targetId + " " + body.mode + " " + body.value);

        // u0 sends its packet; applying the answer goes through a Callable with a hidden table
        assertThrows(ExceptionInInitializerError.class, () -> new u0(5L, 1L, 0L).execute());
        assertEquals(5L, ((cn.zensaro.biz.j.a.c2) ImServer.received.get(2).body).groupId);
        assertThrows(ExceptionInInitializerError.class, () -> new w0(Collections.emptyList(), 0L, 1L));
    }
}
