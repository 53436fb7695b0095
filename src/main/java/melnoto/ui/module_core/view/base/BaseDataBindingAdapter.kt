/*
 * Alias so this package can use the findtravelagency BaseDataBindingAdapter.
 */
package melnoto.ui.module_core.view.base

typealias BaseDataBindingAdapter<T> = com.melnoto.palmtourism.ui.activity.findtravelagency.adapter.BaseDataBindingAdapter<T>
