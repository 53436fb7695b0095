/*
 * Shows a service-rating screen and is open only to logged-in users; without Statices.userInfoMode
 * it opens LoginActivity and finishes. It fetches the rating template for the "classname" extra,
 * then the ratings already given for "id", copies matching scores onto the template items and
 * shows them through ServicerStartAdapter. The submit button sends one templateConfigObjectId and
 * score pair for each item through HttpManager.xzpf, but only after the adapter reports a change.
 */
package com.melnoto.palmtourism.ui.activity.comm

import android.view.View

import com.abase.okhttp.OhHttpClient
import com.abase.util.ToastUtil
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.DetailTemplate
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.http.Api
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.melnoto.palmtourism.ui.adapter.ServicerStartAdapter
import com.melnoto.palmtourism.ui.base.PtBaseActivity
import com.melnoto.palmtourism.ui.widget.CustomLinearLayoutManager
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.wj.ktutils.AnkoInternals
import kotlinx.android.synthetic.main.activity_writeservice.*

class WriteServiceActivity : PtBaseActivity(),View.OnClickListener {

    // Stays null until the template arrives, and onClick ignores taps until then.
    private var adapter: ServicerStartAdapter<DetailTemplate>? = null
    override fun bindLayout(): Int =R.layout.activity_writeservice

    private var id_2=""


    override fun initData() {
        if(Statices.userInfoMode == null){
            AnkoInternals.internalStartActivity(this, LoginActivity::class.java, arrayOf())
            finish()
            return
        }
        title_content.text="服务评价"
        id_2=intent.getStringExtra("id")
        // The existing-ratings request starts only inside the template callback, so the template
        // (it) is in scope when both results are merged.
        HttpManager.pjmb(intent.getStringExtra("classname")) {
            HttpManager.pjjg(intent.getStringExtra("id"),intent.getStringExtra("classname")) {refc->
                if(refc.comments.isEmpty()){
                    setData(it.detailTemplate)
                }else{
                    // Prefill each template item with the score already given
                    it.detailTemplate.forEach {
                        val detailTemplate1=it;
                        // Each item takes the first comment whose templateConfigObjectId matches;
                        // e.g. items A and B with comments [{A, 4}] give A a score of 4 and leave
                        // B with its template score.
                        for (comment in refc.comments) {
                            if(detailTemplate1.objectId==comment.templateConfigObjectId){
                                detailTemplate1.score=comment.score
                                break
                            }

                        }
                    }
                    setData(it.detailTemplate)
                }

            }

        }
        write_play_img.setOnClickListener(this)
    }
    override fun onClick(v: View?) {
        when(v!!.id){
            R.id.write_play_img->{
                    if(adapter==null) return
                    val jsonArray= JsonArray()
                    adapter!!.list.forEach {
                        val jsonObject= JsonObject()
                        jsonObject.addProperty("templateConfigObjectId",it.objectId)
                        jsonObject.addProperty("score",it.score)
                        jsonArray.add(jsonObject)
                    }
                // Nothing is sent unless there is at least one item and the adapter's isChang flag
                // is set; otherwise a tip asks for a score change first.
                if(jsonArray.size()>0&&adapter!!.isChang){
                    HttpManager.xzpf(intent.getStringExtra("id"),intent.getStringExtra("classname"),jsonArray) {
                        ToastUtil.showTip(this@WriteServiceActivity,"提交成功")
                        // The activity closes only after the server callback returns.
                        finish()
                    }
                }else{
                    ToastUtil.showTip(this@WriteServiceActivity,"请先修改评分")
                }

            }
        }
    }

    // Each call builds a new adapter, so onClick reads the list of the latest call.
    fun setData(mode:ArrayList<DetailTemplate>){
        adapter = ServicerStartAdapter(mode)
        adapter!!.type = 1
        comment_pf_list.adapter = adapter
        comment_pf_list.layoutManager = CustomLinearLayoutManager(activity).setScrollEnabled(false)
    }
    override fun onDestroy() {
        super.onDestroy()
        // Requests for Api.UPLOADFILES are cancelled through the shared client when the screen is
        // destroyed.
        OhHttpClient.getInit().destoryUrl(Api.UPLOADFILES)
    }
}
