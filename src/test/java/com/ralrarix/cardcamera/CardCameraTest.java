/*
 * Checks that CardCamera starts the ID-card camera for a result and answers with the picture's
 * path, using a Host so that settle launches the camera and returns its result. The second test
 * calls the module directly and feeds results by hand, which shows that a cancel gives no answer
 * and a result without a path gives one error.
 */
package com.ralrarix.cardcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.zenroza.myx.AppExample;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CardCameraTest {

    private final AppExample.Host host = new AppExample.Host();

    public CardCameraTest() throws Exception {
    }

    @Test
    public void idCardsAnswerThePicturesPath() throws Exception {
        for (String side : new String[] {"front", "back"}) {
            List<String> lines = host.run("CardCamera." + side + "IdCard");
            assertEquals("start com.wildma.idcardcamera.camera.CameraActivity {\"take_type\":"
                    + (side.equals("front") ? 1 : 2) + "}", lines.get(1));
            // The "CardCamera.<side>IdCard success " prefix is cut off to leave the answer's JSON.
            JSONObject ret = new JSONObject(lines.get(0).substring(("CardCamera." + side + "IdCard success ").length()));
            assertTrue(ret.getBoolean("status"));
            // The data path must name a non-empty file written by the camera activity that the
            // Host launched.
            assertTrue(new File(ret.getString("data")).length() > 0);
        }
    }

    @Test
    public void resultWithoutPathAnswersAnErrorAndOtherCodesNothing() throws Exception {
        final List<String> answers = new ArrayList<>();
        CardCamera camera = (CardCamera) host.module("CardCamera");
        // The call bypasses host.run so that no settle launches the camera, and the test alone
        // decides which results arrive.
        camera.jsmethod_frontIdCard(new UZModuleContext(new JSONObject(),
                (success, ret, err) -> answers.add(success + " " + ret + " " + err)));
        Intent started = shadowOf(host.entrance).getNextStartedActivityForResult().intent;

        shadowOf(host.entrance).receiveResult(started, Activity.RESULT_CANCELED, new Intent());
        // A cancelled result must produce no answer at all.
        assertEquals(0, answers.size());

        shadowOf(host.entrance).receiveResult(started, 18, new Intent());
        assertEquals(1, answers.size());
        // Any other code with an intent that has no path gives one failure, with the same JSON as
        // both ret and err.
        assertEquals("false {\"status\":false,\"msg\":\"失败\"} {\"status\":false,\"msg\":\"失败\"}", answers.get(0));
        assertNull(shadowOf(host.entrance).getNextStartedActivityForResult());
    }
}
