package com.melnoto.palmtourism;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Proxy;

/**
 * Stand-in for the WeChat app on the device (a sign-in service, not rebuilt): the served SDK's factory hands
 * out this app's link instead of checking for Tencent's signed WeChat. Signed in as {@link #OPENID}, the app
 * asks the backend stand-in's WeChat sign-in server for a one-time code when the user {@link #agrees}, and
 * opens the calling app's wxapi.WXEntryActivity with the answer, as WeChat does. Tests enable it with
 * {@code @Config(shadows = WeChatApp.class, instrumentedPackages = "com.tencent.mm.opensdk.openapi")}.
 */
@Implements(WXAPIFactory.class)
public class WeChatApp {
    private static final String OPENID = "o-wx-zhangjie";
    public static boolean agrees = true;

    @Implementation
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "registerApp":
                    return true;
                case "sendReq":
                    if (!(args[0] instanceof SendAuth.Req)) return false;
                    SendAuth.Req req = (SendAuth.Req) args[0];
                    SendAuth.Resp resp = new SendAuth.Resp();
                    resp.state = req.state;
                    resp.errCode = agrees ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_USER_CANCEL;
                    if (agrees) resp.code = AppHost.backend().wxCode(OPENID);
                    Bundle answer = new Bundle();
                    resp.toBundle(answer);
                    Intent callback = new Intent().setClassName(context.getPackageName(), context.getPackageName() + ".wxapi.WXEntryActivity");
                    context.startActivity(callback.putExtras(answer).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    return true;
                case "handleIntent":
                    Bundle got = ((Intent) args[0]).getExtras();
                    if (got == null) return false;
                    ((IWXAPIEventHandler) args[1]).onResp(new SendAuth.Resp(got));
                    return true;
                default:
                    return method.getReturnType() == boolean.class ? false : null;
            }
        });
    }
}
