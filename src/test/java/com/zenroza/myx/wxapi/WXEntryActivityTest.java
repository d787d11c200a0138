/*
 * Checks the WeChat entry activity by building its launch intent through the SDK with
 * Host.wechatIntent and reading what the entry does. An answer is broadcast under the share action
 * with its kind's type, a get-message request reopens the app, a show-message request reaches the
 * page and reopens the app, and an intent with a bad checksum is ignored.
 */
package com.zenroza.myx.wxapi;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zenroza.myx.AppExample;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    /**
     * The line report() prints when the step's entry activity is finishing; every accepted answer
     * ends with it.
     */
    private static final String FINISH = "finish com.zenroza.myx.wxapi.WXEntryActivity";

    private final AppExample.Host host = new AppExample.Host();

    public WXEntryActivityTest() throws Exception {
    }

    @Test
    public void authAnswerIsBroadcast() throws Exception {
        // An auth answer is broadcast with type 1, its code and errCode, and errStr arrives as
        // msg.
        assertEquals(asList("broadcast com.zenroza.myx.weixinshare {\"code\":\"C1\",\"errCode\":0,\"msg\":\"ok\",\"type\":1}",
                FINISH), host.run("wechat auth {\"errCode\":0,\"code\":\"C1\",\"errStr\":\"ok\"}"));
    }

    @Test
    public void typedAnswersCarryTheirOwnExtras() throws Exception {
        // A missing errStr arrives as msg null; the type differs by kind: 19 for miniprogram, 18
        // for subscribe and 2 for share.
        assertEquals(asList("broadcast com.zenroza.myx.weixinshare "
                + "{\"errCode\":0,\"extMsg\":\"hi\",\"msg\":null,\"type\":19}", FINISH),
                host.run("wechat miniprogram {\"errCode\":0,\"extMsg\":\"hi\"}"));
        // The subscribe fields travel inside the show-message carrier's messageExt and come back
        // as extras, with templateID arriving as templateId.
        assertEquals(asList("broadcast com.zenroza.myx.weixinshare {\"action\":\"confirm\",\"errCode\":0,\"msg\":null,"
                + "\"openId\":\"O1\",\"reserved\":\"R1\",\"scene\":1000,\"templateId\":\"T1\",\"type\":18}", FINISH),
                host.run("wechat subscribe {\"errCode\":0,\"templateID\":\"T1\",\"action\":\"confirm\","
                        + "\"openId\":\"O1\",\"reserved\":\"R1\",\"scene\":1000}"));
        assertEquals(asList("broadcast com.zenroza.myx.weixinshare {\"errCode\":-2,\"msg\":\"cancelled\",\"type\":2}",
                FINISH), host.run("wechat share {\"errCode\":-2,\"errStr\":\"cancelled\"}"));
    }

    @Test
    public void getMessageReopensTheAppAndShowMessageTellsThePage() throws Exception {
        List<String> lines = host.run("wechat getmsg {\"lang\":\"zh_CN\"}");
        // The restart carries the request's fields as extras, such as lang under
        // _wxapi_getmessage_req_lang.
        assertTrue(lines.get(0), lines.get(0).startsWith("start com.uzmap.pkg.EntranceActivity {")
                && lines.get(0).contains("\"_wxapi_getmessage_req_lang\":\"zh_CN\""));
        assertEquals(FINISH, lines.get(1));

        // The extInfo p=1 reaches the page through the UzWx.miniToApp callback as app_params and
        // is also passed to the restarted EntranceActivity as wx_arguments JSON.
        assertEquals(asList("UzWx.miniToApp success {\"app_params\":\"p=1\"}",
                "start com.uzmap.pkg.EntranceActivity {\"wx_arguments\":\"{\\\"app_params\\\":\\\"p=1\\\"}\"}", FINISH),
                host.run("wechat showmsg {\"extInfo\":\"p=1\"}"));
    }

    @Test
    public void intentWithWrongChecksumIsDropped() throws Exception {
        Intent intent = host.wechatIntent("auth", new JSONObject("{\"errCode\":0,\"code\":\"C1\"}"));
        // The SDK-built checksum is overwritten with bytes that do not match it.
        intent.putExtra("_mmessage_checksum", new byte[] {1, 2, 3});
        // The entry must not finish, and it must neither broadcast nor start anything.
        assertFalse(Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get().isFinishing());
        assertTrue(shadowOf(host.app).getBroadcastIntents().isEmpty());
        assertEquals(null, shadowOf(host.app).getNextStartedActivity());
    }
}
