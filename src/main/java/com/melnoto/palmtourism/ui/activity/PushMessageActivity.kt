/*
 * Fetches the push message named by the intent's "id" extra. It puts the message title in the
 * header and the article heading, and renders its HTML body in the WebView.
 */
package com.melnoto.palmtourism.ui.activity

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.PushLisData
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.ui.base.PtBaseActivity
import kotlinx.android.synthetic.main.activity_pushmessage.*

class PushMessageActivity : PtBaseActivity() {
    override fun bindLayout(): Int {
        return R.layout.activity_pushmessage
    }

    override fun initData() {
        // No view is filled until this callback runs.
        HttpManager.tsxxxx(intent.getStringExtra("id"), { data: PushLisData ->
            title_content.text = data.getTitle()
            news_title.text = data.getTitle()
            // The body is raw HTML text; the charset is given as the encoding argument.
            webview.loadDataWithBaseURL(null, data.getContent(), "text/html", "UTF-8", null)
        })
    }
}
