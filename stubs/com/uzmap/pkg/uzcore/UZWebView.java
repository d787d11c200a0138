// Stand-in for the hybrid-app engine's page view (the engine itself is a host program that can't be
// had here): a plain WebView that modules are created with.
package com.uzmap.pkg.uzcore;

import android.content.Context;
import android.webkit.WebView;

public class UZWebView extends WebView {

    public UZWebView(Context context) {
        super(context);
    }
}
