/*
 * Backs a RecyclerView for a question-detail screen from a list of QADetailTypeMode rows, each
 * tagged with a QADetailTypes value. getItemViewType turns that tag into its ordinal,
 * onCreateViewHolder maps the ordinal back to the enum to inflate one of three layouts, and
 * onBindViewHolder casts the row's mode to the matching type and fills the views. The isFinsh flag
 * is state shared by creation and binding, and it decides whether the footer row shows loading or
 * finished; setFinsh changes it and rebinds every row.
 */
package com.melnoto.palmtourism.ui.adapter.qa

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.abase.view.weight.RecyclerSpace
import com.bumptech.glide.request.RequestOptions
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.ImgAdMode
import com.melnoto.palmtourism.data.mode.qa.Answer
import com.melnoto.palmtourism.data.mode.qa.QADetailTypeMode
import com.melnoto.palmtourism.data.mode.qa.QuestionDetailMode
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder

class QADetailAdapter(): BaseAdapter(){
    /**
     * Every entry needs a non-null type, a QuestionDetailMode mode for TOP and an Answer mode for
     * LIST, or getItemViewType throws a NullPointerException and the casts in onBindViewHolder
     * throw a ClassCastException.
     */
    var list=ArrayList<QADetailTypeMode>()
    private var recySpace: RecyclerSpace?=null
    var typeFilter=""

    /**
     * False shows the footer's loading view and true shows its finished view.
     */
    private var isFinsh=false

    /**
     * Stores the given list object itself, so getItemCount and binding read whatever the caller
     * later puts in it.
     */
    constructor(list:ArrayList<QADetailTypeMode>) : this(){
        this.list=list
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val data=list[position]

        // Any type not handled by a branch here is left unbound.
        when(data.type){
            QADetailTypes.TOP->{
                val bean=data.mode as QuestionDetailMode
                holder!!.itemView.findViewById<TextView>(R.id.tvQTitle).text=bean.title
                holder!!.itemView.findViewById<TextView>(R.id.tvQContent).text=bean.content
                holder!!.itemView.findViewById<TextView>(R.id.tvQDate).text=bean.createDateStr
                // Only the first photo is shown, but tapping it opens the viewer on the whole list
                // at index 0.
                if (!bean.photos.isNullOrEmpty()) {//头部图片处理
                    holder!!.itemView.findViewById<ImageView>(R.id.ivQImg).visibility=View.VISIBLE
                    getGlide()!!.load(bean!!.photos!![0].url)
                            .apply(RequestOptions().dontAnimate().placeholder(R.color.div_space))
                            .into(holder!!.itemView.findViewById(R.id.ivQImg))
                    holder!!.itemView.findViewById<ImageView>(R.id.ivQImg).setOnClickListener {
                        // The cast needs photos to really be an ArrayList at runtime, or the click
                        // throws.
                        ViewControl.photoViewr(context!!,bean.photos as ArrayList<ImgAdMode>,0)
                    }
                }
                // answerList must be non-null; with three answers the format string receives 3.
                holder!!.itemView.findViewById<TextView>(R.id.tvDetailAnswerCount).text= String.format(context!!.getString(R.string.detail_answer_count),bean.answerList!!.size)
            }
            QADetailTypes.LIST->{
                val bean=data.mode as Answer
                // The list-item layout also has a title and count area, which is hidden for every
                // answer row.
                holder!!.itemView.findViewById<ImageView>(R.id.iconTitle).visibility=View.GONE
                holder!!.itemView.findViewById<TextView>(R.id.tvTitle).visibility=View.GONE
                holder!!.itemView.findViewById<TextView>(R.id.tvAnswerCount).visibility=View.GONE
                setSpannableData(holder!!.itemView.findViewById<TextView>(R.id.tvAnswerContent),bean.from_userName,bean.content)
                if (!bean.photos.isNullOrEmpty()) {//回答图片处理
                    holder!!.itemView.findViewById<ImageView>(R.id.ivAnswerImg).visibility=View.VISIBLE
                    getGlide()!!.load(bean!!.photos!![0].url)
                            .apply(RequestOptions().dontAnimate().placeholder(R.color.div_space))
                            .into(holder!!.itemView.findViewById(R.id.ivAnswerImg))
                    holder!!.itemView.findViewById<ImageView>(R.id.ivAnswerImg).setOnClickListener {
                        ViewControl.photoViewr(context!!,bean.photos as ArrayList<ImgAdMode>,0)
                    }
                } else {
                    holder!!.itemView.findViewById<ImageView>(R.id.ivAnswerImg).visibility=View.GONE
                    holder!!.itemView.findViewById<ImageView>(R.id.ivAnswerImg).setOnClickListener(null)
                }
                holder!!.itemView.findViewById<TextView>(R.id.tvDate).text=bean.createDateStr
            }
            QADetailTypes.LOADMORE->{
                // Reading isFinsh on each bind is what lets setFinsh update a footer that was
                // already inflated.
                holder!!.itemView.findViewById<LinearLayout>(R.id.foot_loading)!!.visibility = if (isFinsh) View.GONE else View.VISIBLE
                holder!!.itemView.findViewById<LinearLayout>(R.id.foot_finish)!!.visibility = if (isFinsh) View.VISIBLE else View.GONE
            }
        }
    }



    /**
     * Builds "user：content" with a full-width colon and colours the name and colon green; for "ab"
     * and "hi" the text is "ab：hi", indexOf gives 2 and the span covers 0 to 3. If the name has
     * its own full-width colon, the colour stops at the first one.
     */
    private fun setSpannableData(textView: TextView,answerUser:String,answerContent:String){
        val answerContents=answerUser+"："+answerContent
        val ssb=SpannableStringBuilder(answerContents)
        ssb.setSpan(ForegroundColorSpan(context!!.resources.getColor(R.color.green)), 0, answerContents.indexOf("：")+1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView!!.text=ssb
    }


    /**
     * Ordinals are used as view type ids, so getItemViewType and onCreateViewHolder both depend on
     * this order.
     */
    enum class QADetailTypes{
        TOP,LIST,LOADMORE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        val holder: RecyclerView.ViewHolder
        // LIST and any value added later fall into the else branch and get the answer layout.
        when(QADetailTypes.values()[viewType]) {
            QADetailTypes.TOP -> {//头部
                val view = inflater!!.inflate(R.layout.qa_detail_top, parent, false)
                holder = CustomVhoder(view)
            }
            QADetailTypes.LOADMORE -> {//加载更多
                val footView = inflater!!.inflate(R.layout.commlib_footview_layout, parent, false)
                // The footer shows either "loading" or "finished" depending on isFinsh at
                // inflation time. onBindViewHolder updates it again on each bind.
                if (isFinsh) {//所有数据加载完成
                    footView!!.findViewById<LinearLayout>(R.id.foot_loading)!!.visibility = View.GONE
                    footView!!.findViewById<LinearLayout>(R.id.foot_finish)!!.visibility = View.VISIBLE
                } else {
                    footView!!.findViewById<LinearLayout>(R.id.foot_loading)!!.visibility = View.VISIBLE
                    footView!!.findViewById<LinearLayout>(R.id.foot_finish)!!.visibility = View.GONE
                }
                holder = CustomVhoder(footView)
            }
            else -> {//默认加载
                val view = inflater!!.inflate(R.layout.qa_list_item, parent, false)
                holder = CustomVhoder(view)
            }
        }
        return holder
    }

    override fun getItemViewType(position: Int): Int {
        return list[position].type!!.ordinal
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun isFinsh(): Boolean {
        return isFinsh
    }

    /**
     * notifyDataSetChanged rebinds all rows, so the footer switches views at once.
     */
    fun setFinsh(isFinsh:Boolean){
        this.isFinsh=isFinsh
        notifyDataSetChanged()
    }
}
