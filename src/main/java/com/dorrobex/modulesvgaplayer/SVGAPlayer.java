/*
 * Puts an SVGA animation overlay and a simple alert dialog within reach of a UZWebView page's
 * script. open builds one transparent SVGAImageView, set to play once, and inserts it into the
 * current window at the requested margins and size. play has to come after open: it registers a
 * finish callback and passes the path and any text or image layer arguments to loadAnimation.
 * loadAnimation parses either a remote file, fetched on its own thread through an OkHttp-based
 * downloader, or a local path, then wraps the result in a drawable and starts it. Nothing in this
 * class clears testView, so later open calls report already_open.
 */
package com.dorrobex.modulesvgaplayer;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextPaint;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class SVGAPlayer extends UZModule {

    /**
     * Single overlay view shared by open and play; null means open has not run yet, which play
     * reports as unopened.
     */
    SVGAImageView testView=null;//保存view引用
    SVGADynamicEntity dynamicItem = new SVGADynamicEntity();
    /**
     * Non-null while a dialog is showing, which makes showAlert do nothing; the positive button
     * sets it back to null so the next call can show a new dialog.
     */
    private AlertDialog.Builder mAlert;

    static final int ACTIVITY_REQUEST_CODE_A = 100;

    public SVGAPlayer(UZWebView webview) {
        super(webview);
    }

    /**
     * Replies once with status success and touches no state, so a script can use it to check that
     * the module answers.
     */
    public void jsmethod_test(final UZModuleContext moduleContext) {
        JSONObject ret = new JSONObject();
        try {
            ret.put("status", "success");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        moduleContext.success(ret, true);
    }

    /**
     * Reads margins and size from the script arguments; optInt yields 0 for any that are missing,
     * so an omitted x or y places the view at the parent's edge.
     */
    public void jsmethod_open(final UZModuleContext moduleContext) {
        final int x = moduleContext.optInt("x");
        final int y = moduleContext.optInt("y");
        int w = moduleContext.optInt("w");
        int h = moduleContext.optInt("h");

        // A width or height of 0, given or omitted, becomes MATCH_PARENT; for example w=0, h=300
        // gives a view as wide as its parent and 300 pixels high.
        if ( w == 0 ) {w = RelativeLayout.LayoutParams.MATCH_PARENT;}
        if ( h == 0 ) {h = RelativeLayout.LayoutParams.MATCH_PARENT;}

        // Only the first call builds and inserts the view; later calls keep the existing view,
        // ignore the new geometry and reply already_open.
        if(testView==null) {
            testView = new SVGAImageView(context());
            testView.setBackgroundColor(Color.TRANSPARENT);
            // One loop means onFinished fires after a single pass, which is what play's callback
            // reports to the script.
            testView.setLoops(1);
            Animation inAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,1.0f,
                    Animation.RELATIVE_TO_PARENT,0.0f,Animation.RELATIVE_TO_PARENT,0.0f,Animation.RELATIVE_TO_PARENT,0.0f);
            inAnimation.setDuration(500);

            RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(w,h);
            rlp.leftMargin = x;
            rlp.topMargin = y;
            String fixedOn = moduleContext.optString("fixedOn");
            // fixed defaults to true when the argument is absent; it goes to the host's
            // insertViewToCurWindow together with fixedOn and the margin layout.
            boolean fixed = moduleContext.optBoolean("fixed",true);
            insertViewToCurWindow(testView,rlp,fixedOn,fixed);

            JSONObject ret = new JSONObject();
            try {
                ret.put("status", "success");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Passing true marks this as the only reply, following the convention noted on the
            // finish callback below.
            moduleContext.success(ret, true);
        }else {
            JSONObject ret = new JSONObject();
            try {
                ret.put("status", "already_open");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            moduleContext.success(ret, true);
        }

    }

    /**
     * Needs open to have run first; otherwise it replies unopened and loads nothing.
     */
    public void jsmethod_play(final UZModuleContext moduleContext) {
        if ( testView == null) {
            JSONObject ret = new JSONObject();
            try {
                ret.put("status", "unopened");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            moduleContext.success(ret, true);
        } else {
            // The callback is replaced on every call, so only the most recent play's context
            // receives finish events.
            testView.setCallback(new SVGACallback() {
                @Override
                public void onPause() {
                } //动画暂停时（调用暂停方法后）

                @Override
                public void onFinished() {
                    JSONObject ret = new JSONObject();
                    try {
                        ret.put("status", "finish");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    moduleContext.success(ret, false); // false 动画播放完多次回调  true：一次
                }//动画结束（完全停止时）

                @Override
                public void onRepeat() {
                }   //动画重复播放时

                @Override
                public void onStep(int frame, double p) {
                } //动画执行到某帧时 int:当前帧  double:当前帧百分比
            });

            // Exactly "url" downloads path from the network; any other type value, including an
            // empty one, sends path to the parser's string overload.
            String type = moduleContext.optString("type");
            String path = moduleContext.optString("path");
            String textKey = moduleContext.optString("textKey");  //设置文本动画的key
            final String text = moduleContext.optString("text");  //文本的文字
            final String textColor = moduleContext.optString("textColor"); //设置文本动画的颜色
            // An omitted textSize arrives as 0 and is passed to the text paint unchanged.
            final int textSize = moduleContext.optInt("textSize"); //设置文本动画的文字大小

            String imageKey = moduleContext.optString("imageKey"); //设置图片动画的key
            String imageUrl = moduleContext.optString("imageUrl"); //设置图片动画的远程地址
            loadAnimation(path, type, textKey, text, textColor, textSize, imageKey, imageUrl);
        }

    }

    /**
     * Builds a new parser for each call, and both branches finish the same way: if either key is
     * non-empty, a dynamic entity carries the text and/or image layers; otherwise a plain drawable
     * is used. For example, textKey "name", text "Hi", textSize 24 and an empty imageKey give a
     * text layer only.
     */
    private void loadAnimation(String path, String type, final String textKey, final String text, final String textColor, final int textSize,
                               final String imageKey, final String imageUrl) {
        SVGAParser parser = new SVGAParser(this.context());

        try {
            switch(type) {
                // 直接下载SVGA文件并解析
                case "url":
                    //reset downloader
                    resetDownloader(parser);
                    // A malformed path throws here before any download starts; the outer catch
                    // takes it, so nothing plays and the script gets no reply.
                    URL url = new URL(path);
                    parser.parse(url, new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                            // The dynamic entity is built only when at least one key is non-empty;
                            // text and image values without a key are ignored.
                            if ((textKey != null && textKey.length()>0) || (imageKey != null && imageKey.length()>0)) {
                                SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                                if (textKey != null && textKey.length()>0 ) {
                                    TextPaint textPaint = new TextPaint();
                                    // textColor is a string Color.parseColor accepts, such as
                                    // "#FF0000"; an omitted or unknown one keeps the paint's
                                    // default, black.
                                    try {
                                        textPaint.setColor(Color.parseColor(textColor)); //设置颜色
                                    } catch (RuntimeException e) {
                                    }
                                    textPaint.setTextSize(textSize);         //设置字体大小
                                    dynamicEntity.setDynamicText(text, textPaint, textKey);
                                }
                                if (imageKey != null && imageKey.length()>0)
                                    dynamicEntity.setDynamicImage(imageUrl, imageKey);

                                // The drawable binds the parsed animation to its layers before it
                                // is set on the shared view and started, which later leads to
                                // onFinished.
                                SVGADrawable drawable = new SVGADrawable(videoItem, dynamicEntity);
                                testView.setImageDrawable(drawable);
                                testView.startAnimation();
                            } else {
                                SVGADrawable drawable = new SVGADrawable(videoItem);
                                testView.setImageDrawable(drawable);
                                testView.startAnimation();
                            }
                        }

                        // A failed download or parse ends here without a reply, so the script's
                        // finish callback does not fire for it.
                        @Override
                        public void onError() {
                        }
                    });
                    break;
                // 资源文件和SD卡
                default:
                    // Parsing runs asynchronously; onComplete fills the shared testView from open
                    // in the same way as the url branch.
                    parser.parse(path, new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                            // Same layering rules as the "url" branch: text takes textColor or
                            // black, and the image needs only its key and URL.
                            if ((textKey != null && textKey.length()>0) || (imageKey != null && imageKey.length()>0)) {
                                SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                                if (textKey != null && textKey.length()>0 ) {
                                    TextPaint textPaint = new TextPaint();
                                    try {
                                        textPaint.setColor(Color.parseColor(textColor)); //设置颜色
                                    } catch (RuntimeException e) {
                                    }
                                    textPaint.setTextSize(textSize);         //设置字体大小
                                    dynamicEntity.setDynamicText(text, textPaint, textKey);
                                }
                                if (imageKey != null && imageKey.length()>0) {
                                    dynamicEntity.setDynamicImage(imageUrl, imageKey);
                                }

                                SVGADrawable drawable = new SVGADrawable(videoItem, dynamicEntity);
                                testView.setImageDrawable(drawable);
                                testView.startAnimation();
                            } else {
                                SVGADrawable drawable = new SVGADrawable(videoItem);
                                testView.setImageDrawable(drawable);
                                testView.startAnimation();
                            }
                        }

                        @Override
                        public void onError() {
                        }
                    });
                    break;
            }
        } catch (Exception e) {
            // Catches exceptions thrown while a load is being started, such as a malformed URL; it
            // only prints, so play sends no reply.
            System.out.print(true);
        }
    }

    /**
     * Replaces the parser's downloader with one built on OkHttp; it has to run before parse(url)
     * so the download goes through it.
     */
    private void resetDownloader(SVGAParser parser) {
        parser.setFileDownloader(new SVGAParser.FileDownloader() {
            // Runs a blocking request on a fresh thread. A successful response's body stream goes
            // to complete, and an error status or an IOException goes to failure.
            public void resume(final URL url, final Function1<? super InputStream, Unit> complete, final Function1<? super Exception, Unit> failure) {
                new Thread(new Runnable() {
                    public void run() {
                        // A fresh client per request, so no connection pool or settings are shared
                        // between downloads.
                        OkHttpClient client = new OkHttpClient();
                        Request request = (new Request.Builder()).url(url).get().build();
                        try {
                            Response response = client.newCall(request).execute();
                            // A non-success status closes the body first to release the
                            // connection, then throws, so the catch below routes it to failure.
                            if (!response.isSuccessful()) {
                                response.body().close();
                                throw new IOException("HTTP " + response.code() + " for " + url);
                            }
                            // The stream is handed over unread, and the parser consumes it on this
                            // worker thread.
                            complete.invoke(response.body().byteStream());
                        } catch (IOException e) {
                            e.printStackTrace();
                            failure.invoke(e);
                        }
                    }
                }).start();
            }
        });
    }

    /**
     * Only one dialog at a time: a call while one is showing does nothing and sends no reply. The
     * message comes from appParam, while the title and button text are fixed.
     */
    public void jsmethod_showAlert(final UZModuleContext moduleContext) {
        if (mAlert == null) {
            String showMsg = moduleContext.optString("appParam");
            mAlert = new AlertDialog.Builder(this.context());
            mAlert.setTitle("这是标题");
            mAlert.setMessage(showMsg);

            //点击对话框以外的区域是否让对话框消失
            mAlert.setCancelable(false);
            //设置正面按钮

            mAlert.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Clearing mAlert lets the next showAlert build a new dialog; the reply
                    // reports buttonIndex 1 for the only button.
                    dialog.dismiss();
                    mAlert = null;

                    JSONObject ret = new JSONObject();
                    try {
                        ret.put("buttonIndex", 1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    moduleContext.success(ret, true);
                }
            });
            // show() creates the dialog from the builder and displays it; because the dialog is
            // not cancelable, the button is the only way to close it.
            mAlert.show();
        }
    }
}
