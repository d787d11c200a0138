/*
 * A pay answer reaches WXPayEntryActivity, which broadcasts only errCode under the pay action and
 * finishes; errStr appears in no extra.
 */
package com.zenroza.myx.wxapi;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import com.zenroza.myx.AppExample;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    @Test
    public void payResultIsBroadcast() throws Exception {
        assertEquals(asList("broadcast com.zenroza.myx.weixinpay {\"errCode\":-1}",
                "finish com.zenroza.myx.wxapi.WXPayEntryActivity"),
                new AppExample.Host().run("wechat pay {\"errCode\":-1,\"errStr\":\"failed\"}"));
    }
}
