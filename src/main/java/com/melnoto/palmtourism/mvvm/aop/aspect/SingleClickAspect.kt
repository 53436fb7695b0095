/*
 * Declares just a TAG string constant for logging, and nothing else.
 */
package com.melnoto.palmtourism.mvvm.aop.aspect

object SingleClickAspect {
    const val TAG = "SingleClickAspect"
}
