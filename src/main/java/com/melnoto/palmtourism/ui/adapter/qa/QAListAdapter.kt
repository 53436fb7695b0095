/*
 * Feeds a RecyclerView with a question-and-answer screen built from a list of QATypeMode rows,
 * each tagged TYPE (a FlowLayout of selectable labels) or LIST (one question with its first
 * answer), followed by one extra footer row. getItemCount adds the footer, getItemViewType maps
 * each position to a QATypes ordinal, and onCreateViewHolder turns that ordinal back into a
 * layout, so the enum order ties these three methods together. onBindViewHolder fills each row.
 * The label row keeps the current choice in selectList and forwards taps to onItemClickListener,
 * while question rows open QADetailActivity. Setting isFinsh rebinds everything so the footer
 * switches between its loading and finished views.
 */
package com.melnoto.palmtourism.ui.adapter.qa

import android.annotation.SuppressLint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.abase.util.AbViewUtil
import com.bumptech.glide.request.RequestOptions
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.ImgAdMode
import com.melnoto.palmtourism.data.mode.qa.FlagMode
import com.melnoto.palmtourism.data.mode.qa.MyQuestionMode
import com.melnoto.palmtourism.data.mode.qa.QATypeMode
import com.melnoto.palmtourism.data.mode.qa.QuestionList
import com.melnoto.palmtourism.ui.activity.qa.QADetailActivity
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.melnoto.palmtourism.ui.widget.FlowLayout
import com.wj.ktutils.startActivity
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder
import kotlinx.android.synthetic.main.commlib_footview_layout.view.*
import kotlinx.android.synthetic.main.flow_layout.view.*
import kotlinx.android.synthetic.main.qa_list_item.view.*

/**
 * 问答 Adapter
 */
class QAListAdapter : BaseAdapter {

    // Whether no more pages remain: the footer shows foot_finish when true and foot_loading when
    // false.
    var isFinsh: Boolean = false
        set(value) {
            field = value
            // Rebinds every row, not just the footer, because the footer's state is only applied
            // while creating or binding it.
            notifyDataSetChanged()
        }

    //定义Item类型
    enum class QATypes {
        /**
         * Ordinals double as view types: getItemViewType returns them and onCreateViewHolder
         * indexes QATypes.values() with them, so reordering these constants changes which layout
         * each row gets.
         */
        TYPE, LIST, LOADMORE
    }

    constructor() : super()

    // The property initializer of list runs before this body, so the passed list replaces the
    // empty default and is kept by reference, not copied.
    constructor(list: ArrayList<QATypeMode>) {
        this.list = list
    }

    //问题列表
    var list: ArrayList<QATypeMode> = ArrayList()

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The footer always sits at the last position because getItemCount is list.size + 1. For
        // example, with 5 rows itemCount is 6 and position 5 lands here, so list[position] is
        // never read out of range.
        if (position >= itemCount - 1) {
            if (isFinsh) {
                holder.itemView.foot_loading.visibility = View.GONE
                holder.itemView.foot_finish.visibility = View.VISIBLE

            } else {
                holder.itemView.foot_loading.visibility = View.VISIBLE
                holder.itemView.foot_finish.visibility = View.GONE
            }
            // The footer is hidden when the list holds 2 rows or fewer; for example, a label row
            // plus one question shows neither loading nor finished text.
            if (list.size > 2) {
                holder.itemView.visibility = View.VISIBLE
            } else {
                holder.itemView.visibility = View.GONE
            }
            return
        }

        val mode = list[position]
        when (mode.type) {
            QATypes.TYPE -> {
                //防止同类刷新
                if (holder.itemView.isSelected) {
                    // isSelected on the row view serves as a bound-once flag: a rebound label row
                    // keeps its labels, listeners and selection instead of being rebuilt.
                    return
                }
                holder.itemView.isSelected = true
                // A TYPE row must carry an ArrayList payload; any other payload type fails at this
                // cast.
                val datas = mode.mode as ArrayList<FlagMode>
                //容器的状态
                var isExpan: Boolean = false
                //容器的属性
                val layoutParams = holder.itemView.flowLayout.getLayoutParams()
                // Labels are set only while iv_more is still GONE. Once a row with more than 8
                // labels has shown iv_more, setLabels is skipped.
                if (holder.itemView.iv_more.visibility==View.GONE) {
                    holder.itemView.flowLayout.setLabels(
                        datas,
                        object : FlowLayout.LabelTextProvider<FlagMode> {
                            override fun getLabelText(label: TextView, position: Int, data: FlagMode): CharSequence {
                                // Label 0 shows its bare name and every other label appends its
                                // useCount, so a name A with useCount 3 reads "A (3)".
                                return if (position == 0) {
                                    data.name
                                } else {
                                    "${data.name} (${data.useCount})"
                                }
                            }
                        })

                    /*
                      判断是否需要收缩
                       */
                    if (datas!!.size > 8) {
                        // More than 8 labels collapses the container to 80dp and shows iv_more as
                        // the expand toggle. With 8 or fewer, the height is left as it was.
                        holder.itemView.iv_more.visibility = View.VISIBLE
                        layoutParams.height = AbViewUtil.dp2px(context, 80f)
                    } else {
                        holder.itemView.iv_more.visibility = View.GONE
                    }
                    holder.itemView.flowLayout.setLayoutParams(layoutParams)
                }
                // Seeds selectList with what the FlowLayout reports as selected right after
                // binding, so callers see the initial selection before any tap.
                selectList = holder.itemView.flowLayout.getSelectLabelDatas() as ArrayList<FlagMode>
                // isExpan starts false on each bind and lives only in this listener's closure. The
                // first tap expands to WRAP_CONTENT and sets rotation to -90; the next collapses
                // back to 80dp with rotation 90.
                holder.itemView.iv_more.setOnClickListener(object :View.OnClickListener{
                    override fun onClick(v: View?) {
                        if (isExpan) {
                            layoutParams.height = AbViewUtil.dp2px(context, 80f)
                        } else {
                            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        }
                        //更新属性
                        holder.itemView.flowLayout.setLayoutParams(layoutParams)
                        //控制图标的旋转角度
                        holder.itemView.iv_more.rotation = if (isExpan) 90f else -90f
                        isExpan = !isExpan
                    }
                })


                // Label taps keep label 0 and the other labels mutually exclusive: choosing any
                // other label clears label 0, choosing label 0 clears the rest, and label 0 is
                // reselected when the filtered selection is empty.
                holder.itemView.flowLayout.setOnLabelClickListener(object :FlowLayout.OnLabelClickListener{
                    override fun onLabelClick(label: TextView, data: Any, position: Int) {
                        if (position != 0) {
                            selectList = holder.itemView.flowLayout.getSelectLabelDatas() as ArrayList<FlagMode>
                            if (selectList.size > 0) {
                                // Deselects label 0 on its child view. selectList was read before
                                // this change, so the pass below is what drops entries without an
                                // objectId from it.
                                val label = holder.itemView.flowLayout.getChildAt(0)
                                label.isSelected = false
                                val deleteList = ArrayList<FlagMode>()
                                for (index in selectList) {
                                    if (index.objectId == null) {
                                        deleteList.add(index)
                                    }
                                }
                                // Entries with a null objectId are removed, so selectList keeps
                                // only label data that carries an objectId.
                                selectList.removeAll(deleteList)
                            }
                        } else {
                            selectList = holder.itemView.flowLayout.getSelectLabelDatas() as ArrayList<FlagMode>
                            if (selectList.size > 0) {
                                // getSelectLabels yields the indices of the selected labels; every
                                // one except index 0 is deselected, leaving label 0 as the only
                                // selection.
                                for (index in holder.itemView.flowLayout.getSelectLabels()) {
                                    if (index.toInt() != 0) {
                                        val label = holder.itemView.flowLayout.getChildAt(index.toInt())
                                        label.isSelected = false
                                    }
                                }
                                // Re-read after the deselection so the list reflects the labels
                                // still selected, then filtered the same way as in the other
                                // branch.
                                selectList = holder.itemView.flowLayout.getSelectLabelDatas() as ArrayList<FlagMode>
                                val deleteList = ArrayList<FlagMode>()
                                for (index in selectList) {
                                    if (index.objectId == null) {
                                        deleteList.add(index)
                                    }
                                }

                                selectList.removeAll(deleteList)
                            }
                        }

                        // An empty filtered selection reselects label 0 on screen, while
                        // selectList itself stays empty.
                        if (selectList.isEmpty()) {
                            val tag = holder.itemView.flowLayout.getChildAt(0)
                            tag.isSelected = true
                        }
                        // The outer listener receives the tapped TextView and its index, and can
                        // read selectList, which is already updated at this point.
                        onItemClickListener?.click(label, position)
                    }
                })
            }

            // LIST rows accept two payloads. QuestionList takes its answer and photos from
            // getDefaultAnswer(). For MyQuestionMode, getDefaultAnswer() is a list read at index
            // 0, and the photos belong to the question itself.
            QATypes.LIST -> {
                if (mode.mode is QuestionList) {
                    val data = mode.mode as QuestionList
                    //问题标题
                    holder.itemView.tvTitle.text = data.title
                    // With answerCount above 0, the default answer and its user name and content
                    // must be non-null. With 0, both answer views are hidden so a recycled view
                    // shows nothing stale.
                    if (data.answerCount > 0) {
                        //答案内容
                        holder.itemView.tvAnswerContent.visibility = View.VISIBLE
                        //设置答案内容数据
                        setSpannableData(
                            holder.itemView.tvAnswerContent,
                            data.getDefaultAnswer()!!.from_userName!!,
                            data.getDefaultAnswer()!!.content!!
                        )

                        //答案内容
                        holder.itemView.tvAnswerContent.visibility = View.VISIBLE
                        //是否有答案图片
                        if (data.getDefaultAnswer()!!.photos != null && !data.getDefaultAnswer()!!.photos!!.isEmpty()) {
                            holder.itemView.ivAnswerImg.visibility = View.VISIBLE
                            // Only the first photo is shown as a thumbnail, with no animation and
                            // the div_space color as placeholder. Tapping it opens the photo
                            // viewer on the whole photo list, starting at index 0.
                            glide!!.load(data.getDefaultAnswer()!!.photos!![0].url)
                                .apply(RequestOptions().dontAnimate().placeholder(R.color.div_space))
                                .into(holder.itemView.ivAnswerImg)
                            holder.itemView.ivAnswerImg.setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View?) {
                                    ViewControl.photoViewr(context!!, data.getDefaultAnswer()!!.photos as ArrayList<ImgAdMode>, 0)
                                }
                            })

                        } else {
                            holder.itemView.ivAnswerImg.visibility = View.GONE
                        }
                    } else {
                        //隐藏答案图片
                        holder.itemView.ivAnswerImg.visibility = View.GONE
                        //隐藏答案内容
                        holder.itemView.tvAnswerContent.visibility = View.GONE
                    }

                    //设置时间
                    holder.itemView.tvDate.text = data.createDateStr
                    //设置问题回答数量
                    holder.itemView.tvAnswerCount.text = String.format(context!!.getString(R.string.answer_count), data.answerCount)

                    holder.itemView.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            // Disabling the row for 500 ms ignores further taps in that window, so
                            // a quick double tap starts QADetailActivity once; the posted Runnable
                            // re-enables the row.
                            holder.itemView.isEnabled = false
                            holder.itemView.postDelayed(object : Runnable {
                                override fun run() {
                                    holder.itemView.isEnabled = true
                                }

                            }, 500)
                            // QADetailActivity receives the question's objectId under the extra
                            // key "id".
                            context!!.startActivity<QADetailActivity>("id" to data.objectId)
                        }
                    })
                } else {

                    // Any LIST payload that is not a QuestionList is treated as MyQuestionMode,
                    // and any other type fails at this cast.
                    val data = mode.mode as MyQuestionMode
                    //问题标题
                    holder.itemView.tvTitle.text = data.title
                    if (data!!.answerCount > 0) {
                        //答案内容
                        holder.itemView.tvAnswerContent.visibility = View.VISIBLE
                        //设置答案内容数据
                        setSpannableData(
                            holder.itemView.tvAnswerContent,
                            data!!.getDefaultAnswer()!!.get(0).from_userName,
                            data!!.getDefaultAnswer()!!.get(0).content
                        )

                        //答案内容
                        holder.itemView.tvAnswerContent.visibility = View.VISIBLE
                        //是否有答案图片
                        if (data!!.photos != null && !data!!.photos!!.isEmpty()) {
                            holder.itemView.ivAnswerImg.visibility = View.VISIBLE
                            // Here the thumbnail comes from the question's own photos rather than
                            // from the answer, unlike in the QuestionList branch.
                            glide!!.load(data!!.photos!!.get(0).url)
                                .apply(RequestOptions().dontAnimate().placeholder(R.color.div_space))
                                .into(holder.itemView.ivAnswerImg)
                            holder.itemView.ivAnswerImg.setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View?) {
                                    ViewControl.photoViewr(context!!, data!!.photos!!, 0)
                                }
                            })

                        } else {
                            holder.itemView.ivAnswerImg.visibility = View.GONE
                        }
                    } else {
                        //隐藏答案图片
                        holder.itemView.ivAnswerImg.visibility = View.GONE
                        //隐藏答案内容
                        holder.itemView.tvAnswerContent.visibility = View.GONE
                    }

                    //设置时间
                    holder.itemView.tvDate.text = data!!.createDateStr
                    //设置问题回答数量
                    holder.itemView.tvAnswerCount.text = String.format(context!!.getString(R.string.answer_count), data!!.answerCount)

                    // Same 500 ms tap guard and detail launch as in the QuestionList branch.
                    holder.itemView.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            holder.itemView.isEnabled = false
                            holder.itemView.postDelayed(object : Runnable {
                                override fun run() {
                                    holder.itemView.isEnabled = true
                                }

                            }, 500)
                            context!!.startActivity<QADetailActivity>("id" to data.objectId)
                        }
                    })

                }
            }

            else -> {
            }
        }
    }

    /**
     * 设置SpanableString内容
     */
    private fun setSpannableData(textView: TextView, answerUser: String, answerContent: String) {
        // Joins user and content with a full-width colon. For example, user Li and content ok give
        // "Li：ok", where indexOf finds the colon at 2.
        var content = "$answerUser：$answerContent"
        val ssb = SpannableStringBuilder(content)
        // The green span runs from 0 to the colon index + 1, so in the Li example it covers 0 to
        // 3, the name plus the colon. If the user name itself contains a full-width colon, the
        // span stops at that first colon.
        ssb.setSpan(
            ForegroundColorSpan(context!!.resources.getColor(R.color.green)),
            0, content.indexOf("：") + 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textView.text = ssb
    }

    /**
     * 获取Item类型
     */
    override fun getItemViewType(position: Int): Int {
        // Positions past the rows (only the footer, at list.size) report LOADMORE, and every row
        // needs a non-null type.
        return if (position < list.size) list[position].type!!.ordinal else QATypes.LOADMORE.ordinal
    }


    //按类型创建ViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)

        // viewType is a QATypes ordinal from getItemViewType. LIST is the fallback branch and gets
        // qa_list_item.
        return if (QATypes.values()[viewType] == QATypes.TYPE) {
            val view = inflater!!.inflate(R.layout.flow_layout, parent, false)
            CustomVhoder(view)
        } else if (QATypes.values()[viewType] == QATypes.LOADMORE) {
            val footView = inflater!!.inflate(R.layout.commlib_footview_layout, parent, false)
            // The footer state is also set at creation, and onBindViewHolder sets it again for the
            // last position.
            if (isFinsh) {
                footView.foot_loading.visibility = View.GONE
                footView.foot_finish.visibility = View.VISIBLE

            } else {
                footView.foot_loading.visibility = View.VISIBLE
                footView.foot_finish.visibility = View.GONE
            }

            CustomVhoder(footView)
        } else {
            val view = inflater!!.inflate(R.layout.qa_list_item, parent, false)
            CustomVhoder(view)
        }
    }

    override fun getItemCount(): Int {
        // An empty list yields 0 items, so no footer appears; otherwise one footer row follows the
        // rows.
        return if (list.size > 0) list.size + 1 else 0
    }

    // Data of the selected labels. It is written when a TYPE row binds and on each label tap
    // (filtered to non-null objectId entries after a tap), and it is public so callers can read
    // it.
    var selectList=ArrayList<FlagMode>()
}
