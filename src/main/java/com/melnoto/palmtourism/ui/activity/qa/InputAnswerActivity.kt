/*
 * Screen for writing an answer to a question passed in through the "id" and "title" extras, with
 * up to nine attached images. initData sets up the header submit button, a 200-character countdown
 * and a four-column image grid whose list begins with one empty entry. Tapping a grid item opens
 * the image picker, and the picked paths are inserted ahead of that trailing entry. The submit
 * button checks for text and a logged-in user, then either uploads the images before posting the
 * answer or posts it directly. Success sets RESULT_OK and finishes; any failure re-enables the
 * button.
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
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.melnoto.palmtourism.ui.adapter.comm.UpLoadAdapter
import com.melnoto.palmtourism.ui.base.PtBaseActivity
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.ui.ImageGridActivity
import com.wj.ktutils.AnkoInternals
import com.wj.ui.interfaces.RecyerViewItemListener
import java.io.File

class InputAnswerActivity : PtBaseActivity(), View.OnClickListener {
    override fun bindLayout(): Int {
        return R.layout.activity_input_answer;
    }

    /**
     * Filled from the "id" extra in initData and sent as the first argument of every addAnswer
     * call.
     */
    var objectId = "";

    override fun initData() {
        title_content.text = getString(R.string.to_answer)
        other.setText(R.string.push)
        other.setTextColor(resources.getColor(android.R.color.white))

        other.setBackgroundResource(R.drawable.shape_crice_green)
        var lay = other.layoutParams
        lay.width = AbViewUtil.dp2px(this, 50f)
        lay.height = AbViewUtil.dp2px(this, 30f)
        other.layoutParams = lay

        other_down.setOnClickListener(this)

        objectId = intent.getStringExtra("id");
        val tvt = findViewById<TextView>(R.id.tvQTitle)
        tvt.text = intent.getStringExtra("title")

        val count = findViewById<TextView>(R.id.count)
        // Shows 200 at first; afterTextChanged shows 200 minus the current length, so 35 typed
        // characters shows 165. The result is not clamped at zero.
        count.text = String.format(getString(R.string.push_textcount), "200");
        findViewById<EditText>(R.id.answer_content).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val count = findViewById<TextView>(R.id.count)
                count.text = String.format(getString(R.string.push_textcount), (200 - findViewById<EditText>(R.id.answer_content).text.length).toString());
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // The single empty string acts as a trailing placeholder: real paths always sit before it,
        // so the number of picked images is the list size minus one.
        imgAdapter = UpLoadAdapter(arrayListOf(""));
        imgAdapter!!.max = maxImg
        findViewById<RecyclerView>(R.id.image).addItemDecoration(RecyclerSpace(10))

        findViewById<RecyclerView>(R.id.image).adapter = imgAdapter;
        findViewById<RecyclerView>(R.id.image).layoutManager = GridLayoutManager(this, 4)

        // Any item tap, placeholder included, opens the picker.
        imgAdapter!!.setOnItemClickListener(object : RecyerViewItemListener {
            override fun click(view: View, position: Int) {
                spikPictures()
            }
        })
    }

    override fun onClick(v: View?) {
        if (v!!.id == R.id.other_down) {
            if (AbStrUtil.isEmpty(findViewById<EditText>(R.id.answer_content).text.toString())) {
                ToastUtil.showTip(this, getString(R.string.content_isnull))
                return
            }
            if(Statices.getUserInfoMode() == null){
                AnkoInternals.internalStartActivity(this, LoginActivity::class.java, emptyArray())
                return
            }
            // Disabled before the request so repeated taps cannot post twice; each failure
            // callback below turns it back on.
            other_down.isEnabled = false;
            // A size above 1 means at least one real path besides the placeholder. The loop stops
            // at size - 2 to leave out the last entry, so three entries upload two files.
            if (imgAdapter!!.imgs.size > 1) {
                val images = ArrayList<File>()
                for (index in 0..(imgAdapter!!.imgs.size - 1 - 1)) {
                    val str = imgAdapter!!.imgs.get(index)
                    images.add(File(str))
                }
                // The upload's result is handed to addAnswer as its image argument; the branch
                // without images passes null instead.
                HttpManager.uploadfiles(activity, images, {

                    HttpManager.addAnswer(objectId, findViewById<EditText>(R.id.answer_content).text.toString(), it, {
                        setResult(Activity.RESULT_OK)
                        finish()
                        // Turned back on 500 ms after finish has been called.
                        other_down.postDelayed({
                            other_down.isEnabled = true
                        }, 500)
                    }, {
                        other_down.isEnabled = true
                    })
                }, {
                    other_down.isEnabled = true
                })
            } else {
                HttpManager.addAnswer(objectId, findViewById<EditText>(R.id.answer_content).text.toString(), null, {
                    setResult(Activity.RESULT_OK)
                    finish()
                    other_down.postDelayed({
                        other_down.isEnabled = true
                    }, 500)
                }, {
                    other_down.isEnabled = true
                })
            }
        }
    }

    private val maxImg = 9

    private var imgAdapter: UpLoadAdapter? = null;
    private fun spikPictures() {
        // Remaining slots, with the +1 making up for the placeholder: three entries, meaning two
        // images, allow seven more picks.
        ImagePicker.getInstance().selectLimit = maxImg + 1 - imgAdapter!!.imgs.size
        val intent = Intent(this, ImageGridActivity::class.java)
        // 1022 is the request code that onActivityResult checks for.
        startActivityForResult(intent, 1022)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        try {
            super.onActivityResult(requestCode, resultCode, data)
            if (requestCode == 1022 && resultCode == ImagePicker.RESULT_CODE_ITEMS) {
                //添加图片返回
                val images = data!!.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS) as ArrayList<ImageItem>
                val paths = ArrayList<String>()
                for (index in images) {
                    paths.add(index.path)
                }
                // Inserting at index 0 keeps the placeholder last, as the submit loop and the
                // selection limit expect.
                imgAdapter!!.imgs.addAll(0, paths)
                imgAdapter!!.notifyDataSetChanged()
            }
        } catch (e: Exception) {
            // Any exception, such as a null data intent, is only printed, and the grid stays as it
            // was.
            e.printStackTrace()
        }
    }

}
