/*
 * Shows the travel guide page in a web view whose URL comes from HttpManager.lvzn, with the title
 * bar's back and share views hidden.
 */
package com.melnoto.palmtourism.ui.fragment

import android.view.View

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.ui.base.PtBaseFragment
import com.melnoto.palmtourism.util.ForWebMethons
import kotlinx.android.synthetic.main.fragment_union.*

class UnionFragment :PtBaseFragment() {
    var isLoad=false
    override fun bindLayout() = R.layout.fragment_union
    override fun initData() {
        back.visibility = View.GONE
        share.visibility = View.GONE
        bar_title.text="旅游指南"
        bar_title.visibility=View.VISIBLE
        HttpManager.lvzn {
            webview.setUrl(it)
            // isLoad records that the first URL has arrived, so when the fragment later becomes
            // visible it does not request the URL again.
            isLoad=true
        }
        webview.setJavaToJs(ForWebMethons(activity, null), "pt")
    }
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if(isVisibleToUser){
            if (!isLoad) {
                HttpManager.lvzn {
                    webview.setUrl(it)
                }
            }
        }
    }
    public fun onBackPressed():Boolean{
        if(webview!=null && webview.mWebView!=null && webview.mWebView.canGoBack()){
            webview.mWebView.goBack()
            // false means the web view used the back press to go to its previous page; true tells
            // the caller that nothing was consumed.
            return false
        }
        return true
    }
}
