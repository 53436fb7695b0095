/*
 * Collects a question's title, body, one or more tags and up to nine photos, then submits it.
 * initData sets up the header button, the two character counters, the tag flow layout filled from
 * the server, and the photo grid. Tapping a grid item opens the image picker, and its result comes
 * back in onActivityResult, where the paths are added to the adapter list. The submit button
 * checks the title, the tags and the login state. It then either uploads the photos and passes the
 * upload result to addQuestion, or calls addQuestion with null, and on success returns RESULT_OK
 * and finishes.
 */
package com.melnoto.palmtourism.ui.activity.qa

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.abase.util.AbStrUtil
import com.abase.util.AbViewUtil
import com.abase.util.ToastUtil
import com.abase.view.weight.RecyclerSpace
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.qa.FlagMode
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.melnoto.palmtourism.ui.adapter.comm.UpLoadAdapter
import com.melnoto.palmtourism.ui.base.PtBaseActivity
import com.melnoto.palmtourism.ui.widget.FlowLayout
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.ui.ImageGridActivity
import com.wj.ktutils.AnkoInternals
import com.wj.ui.interfaces.RecyerViewItemListener
import java.io.File
import kotlin.Pair

/**
 * 提问
 */
class InputQuestionActivity : PtBaseActivity(), View.OnClickListener {
    override fun bindLayout(): Int {
        return R.layout.activity_input_question
    }

    /**
     * Tags chosen in the flow layout, read when the question is submitted and passed to
     * addQuestion; the list is replaced on every submit.
     */
    var flags = ArrayList<FlagMode>()
    override fun initData() {
        title_content.text = getString(R.string.ask_question)
        other.setText(getString(R.string.push))
        other.setTextColor(resources.getColor(android.R.color.white))
        other.setBackgroundResource(R.drawable.shape_crice_green)
        // Resizes the header action button to 50 by 30 dp, converted to pixels for the current
        // screen density.
        val layoutParams = other.layoutParams
        layoutParams.width = AbViewUtil.dp2px(this@InputQuestionActivity, 50f)
        layoutParams.height = AbViewUtil.dp2px(this@InputQuestionActivity, 30f)
        other.layoutParams = layoutParams
        other_down.setOnClickListener(this)
        // The body counter starts at 200, the budget the watcher below counts down from.
        findViewById<TextView>(R.id.count).text =
                String.format(getString(R.string.push_textcount), "200")
        findViewById<EditText>(R.id.question_content).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Recomputes from the field's full text rather than the change, so pasting or
                // deleting is counted too; for example, 37 characters shows 163.
                findViewById<TextView>(R.id.count).text =
                        String.format(getString(R.string.push_textcount), (200 - findViewById<EditText>(R.id.question_content).text.length).toString())

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        // The title counter starts at 100 and counts down the same way as the body counter.
        findViewById<TextView>(R.id.title_count).text =
                String.format(getString(R.string.push_textcount), "100")
        findViewById<EditText>(R.id.question_title).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                findViewById<TextView>(R.id.title_count).text =
                        String.format(getString(R.string.push_titlecount), (100 - findViewById<EditText>(R.id.question_title).text.length).toString())

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })


        // Loads the tag list asynchronously; the labels appear only when the callback runs, and an
        // empty result leaves the flow layout untouched.
        HttpManager.getFlagList("10") {
            if (!it.isEmpty() && it.size >= 1) {
                // Drops the first entry returned so it is never offered as a selectable tag.
                it.removeAt(0)

                val label = ArrayList<FlagMode>()
                label.addAll(it)
                // MULTI allows several tags at once, and the empty selection below means none
                // start selected, so the user must pick at least one before submitting.
                findViewById<FlowLayout>(R.id.flowLayout).setSelectType(FlowLayout.SelectType.MULTI);
                findViewById<FlowLayout>(R.id.flowLayout).setLabels(label,
                        object : FlowLayout.LabelTextProvider<FlagMode> {
                            override fun getLabelText(label: TextView, position: Int, data: FlagMode): CharSequence {
                                return data.name
                            }
                        })
                findViewById<FlowLayout>(R.id.flowLayout).setSelects(ArrayList<FlagMode>())
            }
        }

        //添加图片
        imgAdapter = UpLoadAdapter(arrayListOf(""))
        // The list starts with a single empty string that stays last as the add slot; real paths
        // are inserted before it.
        imgAdapter!!.max = maxImg
        findViewById<RecyclerView>(R.id.image).addItemDecoration(
                RecyclerSpace(10))
        findViewById<RecyclerView>(R.id.image).adapter = imgAdapter
        // Four columns, with RecyclerSpace(10) spacing between cells.
        findViewById<RecyclerView>(R.id.image).layoutManager = GridLayoutManager(this@InputQuestionActivity, 4)
        imgAdapter!!.setOnItemClickListener(object : RecyerViewItemListener {

            // Every item click opens the picker, whatever the position p.
            override fun click(v: View, p: Int) {
                spikPictures()

            }
        })
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.other_down -> {

                // Only the title is required; the body may be empty.
                if (AbStrUtil.isEmpty(findViewById<EditText>(R.id.question_title).text.toString())) {
                    ToastUtil.showTip(this@InputQuestionActivity, getString(R.string.title_isnull))
                    return
                }
                // At least one tag must be selected.
                if (findViewById<FlowLayout>(R.id.flowLayout).getSelectLabels<FlagMode>().isEmpty()) {
                    ToastUtil.showTip(this@InputQuestionActivity, getString(R.string.choosetype_isnull))
                    return

                }

                // When no user is logged in, this opens login and returns before the button is
                // disabled, so the user can submit again after coming back.
                if(Statices.userInfoMode==null){
                    AnkoInternals.internalStartActivity(this, LoginActivity::class.java, arrayOf<Pair<String, Any?>>())
                    return
                }
                // Disabled before any request so repeated taps cannot send the question twice. It
                // is re-enabled in the success callbacks after finish(), and when a request fails.
                other_down.isEnabled=false
                flags =
                        findViewById<FlowLayout>(R.id.flowLayout).getSelectLabelDatas<FlagMode>() as ArrayList<FlagMode>
                // A size over 1 means at least one real photo besides the trailing placeholder.
                if (imgAdapter!!.imgs.size > 1) {
                    val photos = java.util.ArrayList<File>()
                    // Stops before the last entry, the empty placeholder; for example, imgs = [a,
                    // b, ""] uploads only a and b.
                    for (i in 0 until imgAdapter!!.imgs.size - 1) {
                        photos.add(File(imgAdapter!!.imgs[i]))
                    }
                    // Photos are uploaded first and the upload result is passed to addQuestion; if
                    // the upload fails, no question is sent and the button is enabled again.
                    HttpManager.uploadfiles(activity, photos, {
                        HttpManager.addQuestion(findViewById<EditText>(R.id.question_title).text.toString(),
                                findViewById<EditText>(R.id.question_content).text.toString(),
                                it,
                                flags,
                                {
                                    setResult(Activity.RESULT_OK)
                                    finish()
                                    // Re-enables the button half a second after finish().
                                    other_down.postDelayed({other_down.isEnabled=true},500)
                                },
                                {
                                    other_down.isEnabled=true
                                })
                    }, {
                        other_down.isEnabled=true
                    })
                } else {
                    // With no photos, null is passed in place of the upload result.
                    HttpManager.addQuestion(findViewById<EditText>(R.id.question_title).text.toString(),
                            findViewById<EditText>(R.id.question_content).text.toString(),
                            null,
                            flags,
                            {
                                setResult(Activity.RESULT_OK)
                                finish()
                                other_down.postDelayed({other_down.isEnabled=true},500)
                            },
                            {
                                other_down.isEnabled=true
                            })
                }

            }
        }
    }

    /**
     * The photo limit, used both for the adapter's max and for the picker's selection limit.
     */
    private val maxImg = 9
    private var imgAdapter: UpLoadAdapter? = null

    private fun spikPictures() {
        // The limit is the remaining room, counting the placeholder; with 3 photos imgs has size
        // 4, so 9 + 1 - 4 = 6 more may be picked.
        ImagePicker.getInstance().selectLimit = maxImg + 1 - imgAdapter!!.imgs.size
        val intent = Intent(this@InputQuestionActivity, ImageGridActivity::class.java)
        // The request code 1022 is matched again in onActivityResult.
        startActivityForResult(intent, 1022)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any exception, such as a missing or wrongly typed extra, is printed and swallowed, so
        // the activity stays open.
        try {
            super.onActivityResult(requestCode, resultCode, data)
            // Only a picker result with items is used; a cancel or another request leaves the list
            // unchanged.
            if (requestCode == 1022 && resultCode == ImagePicker.RESULT_CODE_ITEMS) {
                val images = data!!.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS) as ArrayList<ImageItem>
                val urls = ArrayList<String>()
                for (imageItem in images)
                    urls.add(imageItem.path)
                // Inserting at index 0 keeps the placeholder last, which the upload loop and
                // selectLimit rely on.
                imgAdapter!!.imgs.addAll(0, urls)
                imgAdapter!!.notifyDataSetChanged()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
