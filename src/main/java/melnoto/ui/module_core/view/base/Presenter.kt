/*
 * Adds no members; gives the palmtourism Presenter a name in this package.
 */
package melnoto.ui.module_core.view.base

interface Presenter : com.melnoto.palmtourism.mvvm.base.Presenter
