/*
 * Wraps a search text box with a clear icon. After each edit the icon is shown only while the box
 * has text, and the full text goes to inputListener. Tapping the icon clears the box, and that
 * edit runs the same watcher.
 */
package com.melnoto.palmtourism.ui.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import com.melnoto.palmtourism.R

/**
 * 文本赋值和监听
 */
class SearEditext : FrameLayout {

    /**
     * Set after construction. Edits made before it is assigned are not reported, and null means
     * edits only toggle the icon.
     */
    var inputListener: InputListener? = null

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        // attachToRoot is false, so the next line adds the inflated view as this layout's child.
        // Ids are then looked up in it on each use.
        val view = LayoutInflater.from(context).inflate(R.layout.search_editext_layout, this, false)
        addView(view)
        view.findViewById<EditText>(R.id.searchTitle).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (view.findViewById<EditText>(R.id.searchTitle).text.isNotEmpty()) {
                    // Until the first edit, the icon's visibility is whatever the layout declares.
                    view.findViewById<ImageView>(R.id.image1).visibility = View.VISIBLE
                } else {
                    view.findViewById<ImageView>(R.id.image1).visibility = View.GONE
                }
                if (inputListener != null) {
                    // Receives the whole current text, not the changed part. After a clear it
                    // receives an empty string.
                    inputListener!!.input(view.findViewById<EditText>(R.id.searchTitle).text.toString())
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        view.findViewById<ImageView>(R.id.image1).setOnClickListener {
            // Clearing changes the text, so afterTextChanged hides the icon and reports the empty
            // text.
            view.findViewById<EditText>(R.id.searchTitle).text.clear()
        }
    }

    interface InputListener {
        fun input(string: String)
    }
}
