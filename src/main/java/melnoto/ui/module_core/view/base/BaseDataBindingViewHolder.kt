/*
 * Alias so this package can use the findtravelagency BaseDataBindingViewHolder.
 */
package melnoto.ui.module_core.view.base

typealias BaseDataBindingViewHolder = com.melnoto.palmtourism.ui.activity.findtravelagency.adapter.BaseDataBindingViewHolder
