/*
 * Opens the ID card camera activity for the front or back of a card and reports the image path it
 * returns to the script callback. Each launch stores its callback in one shared field.
 * onActivityResult reads that field, sends a JSON object with data, status and msg, and clears the
 * field after a success.
 */
package com.ralrarix.cardcamera;

import android.content.Intent;
import android.util.Log;

import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.wildma.idcardcamera.camera.CameraActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class CardCamera extends UZModule {

    /**
     * Set by each launch. A second launch before a result arrives replaces it, so only the newest
     * caller gets an answer.
     */
    private UZModuleContext mJsCallback;

    public CardCamera(UZWebView webView) {
        super(webView);
    }


    public void jsmethod_frontIdCard(final UZModuleContext moduleContext) {
        mJsCallback = moduleContext;
        Intent intent = new Intent(context(), CameraActivity.class);
        intent.putExtra("take_type",1);
        // The request code equals the take_type extra, but onActivityResult never reads
        // requestCode, so both sides share one result path.
        startActivityForResult(intent, 1);
    }

    public void jsmethod_backIdCard(final UZModuleContext moduleContext) {
        mJsCallback = moduleContext;
        Intent intent = new Intent(context(), CameraActivity.class);
        intent.putExtra("take_type",2);
        startActivityForResult(intent, 2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("CardCamera1", "222");
        // Only result code 18 with non-null data is handled. Any other result returns without
        // calling back, and the stored callback stays pending.
        if (resultCode == 18 && data != null && resultCode == 18) {
            String path = data.getStringExtra("image_path");
            Log.d("CardCamera1", String.valueOf(path));
            JSONObject ret = new JSONObject();
            if (path != null && mJsCallback != null) {
                try {
                    ret.put("data", path);
                    ret.put("status", true);
                    ret.put("msg", "成功！");
                    mJsCallback.success(ret, true);
                    mJsCallback = null;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (mJsCallback != null) {
                try {
                    ret.put("status", false);
                    ret.put("msg", "失败");
                    mJsCallback.error(ret, ret, true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
