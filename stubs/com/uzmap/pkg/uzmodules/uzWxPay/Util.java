// Stand-in for the hybrid-app engine's WeChat Pay helper (the engine is a host program that can't be
// had here): the same app id as the WeChat module's.
package com.uzmap.pkg.uzmodules.uzWxPay;

import android.content.Context;

public class Util {

    public static String getAppId(Context context) {
        return com.uzmap.pkg.uzmodules.uzWx.utils.Util.getAppId(context);
    }
}
