// Stand-in for the com.wj.ui library's CustomVhoder (not served by any registry here).
package com.wj.ui.base.viewhoder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class CustomVhoder(itemView: View) : RecyclerView.ViewHolder(itemView)
