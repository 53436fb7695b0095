/*
 * Serves a fixed array of fragments as pages by index, with titles taken from an optional list
 * kept in the same order.
 */
package com.melnoto.palmtourism.ui.adapter.comm

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Pages of fragments, with optional tab titles.
 */
class TabAdapter @JvmOverloads constructor(
    fm: FragmentManager,
    private val fragments: Array<out Fragment>,
    private val titles: ArrayList<String>? = null
) : FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    /**
     * With no titles, or with fewer titles than pages, the page gets null; for example, three
     * fragments and two titles leave the third page untitled.
     */
    override fun getPageTitle(position: Int): CharSequence? = titles?.getOrNull(position)
}
