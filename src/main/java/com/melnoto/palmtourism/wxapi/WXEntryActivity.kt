/*
 * The WeChat SDK's handleIntent reads the launching intent and calls back onReq or onResp on this
 * handler; the activity shows nothing and finishes right after handing the intent over, in both
 * onCreate and onNewIntent.
 */
package com.melnoto.palmtourism.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.melnoto.palmtourism.data.statices.EventCodes
import com.melnoto.palmtourism.data.statices.Statices
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.wj.eventbus.WjEventBus

/**
 * WeChat's callback screen: hands the code of an agreed sign-in to LoginActivity as a WXLOGIN event.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (Statices.wx_api ?: WXAPIFactory.createWXAPI(this, Statices.wx_id)).handleIntent(intent, this)
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later getIntent calls see this one.
        setIntent(intent)
        Statices.wx_api?.handleIntent(intent, this)
        finish()
    }

    override fun onReq(req: BaseReq?) {}

    override fun onResp(resp: BaseResp?) {
        // Only successful sign-in replies go on; cancelled or denied ones and other reply types
        // are dropped.
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            WjEventBus.getInit().post(EventCodes.WXLOGIN, resp.code)
        }
    }
}
