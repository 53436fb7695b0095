/*
 * Tab entry for the FlycoTabLayout tab bar, holding a title plus the selected and unselected icon
 * resource ids.
 */
package com.melnoto.palmtourism.data.mode

import com.flyco.tablayout.listener.CustomTabEntity

class TabEntityMdde(private val title: String, private val selectedIcon: Int, private val unSelectedIcon: Int) :
    CustomTabEntity {
    override fun getTabTitle() = title

    override fun getTabSelectedIcon() = selectedIcon

    override fun getTabUnselectedIcon() = unSelectedIcon
}
