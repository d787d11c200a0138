// Stand-in for the hybrid-app engine's launcher activity (the engine is a host program that can't be
// had here): its window is a RelativeLayout holding the page's UZWebView, and it hands activity
// results to the module that started the activity.
package com.uzmap.pkg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;

public class EntranceActivity extends Activity {

    private RelativeLayout mWindowLayout;
    private UZWebView mWebView;
    private UZModule mResultModule;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWindowLayout = new RelativeLayout(this);
        mWebView = new UZWebView(this);
        mWindowLayout.addView(mWebView, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        setContentView(mWindowLayout);
    }

    public UZWebView getWebView() {
        return mWebView;
    }

    public RelativeLayout getWindowLayout() {
        return mWindowLayout;
    }

    public void startActivityForResult(UZModule module, Intent intent, int requestCode) {
        mResultModule = module;
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mResultModule != null) {
            mResultModule.onActivityResult(requestCode, resultCode, data);
        }
    }
}
