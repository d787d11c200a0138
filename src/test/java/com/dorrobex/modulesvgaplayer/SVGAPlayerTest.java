package com.dorrobex.modulesvgaplayer;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import com.uzmap.pkg.EntranceActivity;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SVGAPlayerTest {

    @Test
    public void testAnswersSuccess() {
        EntranceActivity entrance = Robolectric.buildActivity(EntranceActivity.class).setup().get();
        List<String> answers = new ArrayList<>();
        new SVGAPlayer(entrance.getWebView()).jsmethod_test(new UZModuleContext(new JSONObject(),
                (success, ret, err) -> answers.add(success + " " + ret)));
        assertEquals(asList("true {\"status\":\"success\"}"), answers);
    }
}
