// Stand-in for the hybrid-app engine's module base class (the engine is a host program that can't be
// had here): a module lives in the page's EntranceActivity and works on its window.
package com.uzmap.pkg.uzcore.uzmodule;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.uzmap.pkg.EntranceActivity;
import com.uzmap.pkg.uzcore.UZWebView;

public class UZModule {

    private final UZWebView mWebView;

    public UZModule(UZWebView webView) {
        mWebView = webView;
    }

    /** The activity that shows the page. */
    public Activity context() {
        return (Activity) mWebView.getContext();
    }

    /** Adds the view to the page's window; this stand-in keeps every view fixed over the page. */
    public void insertViewToCurWindow(View view, RelativeLayout.LayoutParams params, String fixedOn, boolean fixed) {
        ((EntranceActivity) context()).getWindowLayout().addView(view, params);
    }

    /** Starts the activity from the page's activity; its result comes back to onActivityResult. */
    public void startActivityForResult(Intent intent, int requestCode) {
        ((EntranceActivity) context()).startActivityForResult(this, intent, requestCode);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
