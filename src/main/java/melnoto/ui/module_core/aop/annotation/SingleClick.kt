/*
 * Lets code in this package use the palmtourism SingleClick annotation unchanged.
 */
package melnoto.ui.module_core.aop.annotation

typealias SingleClick = com.melnoto.palmtourism.mvvm.aop.annotation.SingleClick
