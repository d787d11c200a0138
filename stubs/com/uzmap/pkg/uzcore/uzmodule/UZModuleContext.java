// Stand-in for the hybrid-app engine's call context (the engine is a host program that can't be had
// here): one JS call, its JSON params and the JS callback that gets the answers.
package com.uzmap.pkg.uzcore.uzmodule;

import org.json.JSONObject;

public class UZModuleContext {

    /** The page's JS callback of one call. */
    public interface Callback {
        void answer(boolean success, JSONObject ret, JSONObject err);
    }

    private final JSONObject mParams;
    private Callback mCallback;

    public UZModuleContext(JSONObject params, Callback callback) {
        mParams = params;
        mCallback = callback;
    }

    public int optInt(String name) {
        return mParams.optInt(name);
    }

    /** The param as a string, or null when it is absent. */
    public String optString(String name) {
        return mParams.isNull(name) ? null : mParams.optString(name);
    }

    public boolean optBoolean(String name, boolean fallback) {
        return mParams.optBoolean(name, fallback);
    }

    public void success(JSONObject ret, boolean delete) {
        answer(true, ret, null, delete);
    }

    public void error(JSONObject ret, JSONObject err, boolean delete) {
        answer(false, ret, err, delete);
    }

    /** Hands the answer to the callback; delete releases the callback after it. */
    private void answer(boolean success, JSONObject ret, JSONObject err, boolean delete) {
        Callback callback = mCallback;
        if (callback == null) {
            return;
        }
        if (delete) {
            mCallback = null;
        }
        callback.answer(success, ret, err);
    }
}
