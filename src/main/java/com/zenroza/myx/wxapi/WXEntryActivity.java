/*
 * Receives callbacks from the WeChat SDK whenever WeChat opens this activity. onCreate and
 * onNewIntent both pass the current intent to the SDK, which calls onReq for requests and onResp
 * for responses. A get-message request forwards the intent extras to EntranceActivity. Any other
 * request is read as a show-message carrying extInfo, which goes both to UzWx.miniToApp and to a
 * new EntranceActivity launch. Each response is rebroadcast inside the app with its type-specific
 * fields, and the activity then finishes.
 */
package com.zenroza.myx.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.uzmap.pkg.EntranceActivity;
import com.uzmap.pkg.uzmodules.uzWx.UzWx;
import com.uzmap.pkg.uzmodules.uzWx.utils.Util;

import org.json.JSONObject;

@SuppressWarnings("deprecation")
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String TAG = "WXEntryActivity";
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("Tim", "=========onCreate============");
        String appId = Util.getAppId(getApplicationContext());
        this.api = WXAPIFactory.createWXAPI(this, appId, false);
        // The SDK parses the intent and calls back onReq or onResp on this activity.
        this.api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.e("Tim", "=========onNewIntent============");
        // Replacing the stored intent matters because goToGetMsg copies extras from getIntent().
        // Without this step it would forward the intent that first created the activity.
        setIntent(intent);
        this.api.handleIntent(intent, this);
    }

    /**
     * Exceptions are swallowed, so a request of an unexpected type or shape is dropped silently
     * and the activity closes.
     */
    @Override
    public void onReq(BaseReq req) {
        Log.e("Tim", "=========onReq============");
        try {
            if (req != null) {
                if (req.getType() == ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX) {
                    goToGetMsg();
                } else {
                    Log.e("Tim", "=========req is not null ============");
                    // Every type other than get-message is assumed to be a show-message request
                    // carrying a WXAppExtendObject; other types fail the cast and end in the catch.
                    ShowMessageFromWX.Req showReq = (ShowMessageFromWX.Req) req;
                    if (showReq != null) {
                        Log.e("Tim", "=========showReq is not null ============");
                        WXMediaMessage wxMsg = showReq.message;
                        // Any other media object type, or a null message, throws here. The catch
                        // below then finishes without launching anything.
                        WXAppExtendObject obj = (WXAppExtendObject) wxMsg.mediaObject;
                        String extInfo = obj.extInfo;
                        JSONObject result = new JSONObject();
                        result.put("app_params", extInfo);
                        // miniToApp is a static callback that may not be set. The EntranceActivity
                        // launch below happens either way.
                        if (UzWx.miniToApp != null) {
                            UzWx.miniToApp.success(result, false);
                        }
                        startMyActivity(result);
                        finish();
                    }
                }
            }
        } catch (Exception e) {
            finish();
        }
    }

    private void goToGetMsg() {
        Intent intent = new Intent(this, EntranceActivity.class);
        // Copies every extra of the current intent, so EntranceActivity receives the SDK payload
        // unchanged.
        intent.putExtras(getIntent());
        startActivity(intent);
        finish();
    }

    private void startMyActivity(JSONObject result) {
        Intent intent = new Intent(this, EntranceActivity.class);
        // With SINGLE_TOP, an EntranceActivity already at the top receives the intent through
        // onNewIntent and no new instance is created.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // For example, extInfo "a=1" arrives as the string {"app_params":"a=1"}.
        intent.putExtra("wx_arguments", result.toString());
        startActivity(intent);
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.e("Tim", "=========onResp============");
        Intent intent = new Intent();
        // errCode, type and msg are sent for every response. The branches below add keys only for
        // auth, mini-program launch and subscribe-message responses.
        intent.putExtra("errCode", resp.errCode);
        intent.putExtra("type", resp.getType());
        intent.putExtra("msg", resp.errStr);
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            String code = ((SendAuth.Resp) resp).code;
            intent.putExtra("code", code);
        } else if (resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) resp;
            String extraData = launchMiniProResp.extMsg;
            intent.putExtra("extMsg", extraData);
        } else if (resp.getType() == ConstantsAPI.COMMAND_SUBSCRIBE_MESSAGE) {
            SubscribeMessage.Resp subscribeMsgResp = (SubscribeMessage.Resp) resp;
            intent.putExtra("templateId", subscribeMsgResp.templateID);
            intent.putExtra("action", subscribeMsgResp.action);
            intent.putExtra("openId", subscribeMsgResp.openId);
            intent.putExtra("reserved", subscribeMsgResp.reserved);
            intent.putExtra("scene", subscribeMsgResp.scene);
        }
        // For package com.zenroza.myx the action is com.zenroza.myx.weixinshare. setPackage limits
        // delivery to receivers in this app.
        intent.setAction(getPackageName() + ".weixinshare");
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
        // The switch only logs the outcome. The broadcast above has already gone out for every
        // errCode.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                Log.v(TAG, "发送被拒绝");
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                Log.v(TAG, "发送取消");
                break;
            case BaseResp.ErrCode.ERR_OK:
                Log.v(TAG, "发送成功");
                break;
            default:
                Log.v(TAG, "发送返回");
                break;

        }
        finish();

    }
}
