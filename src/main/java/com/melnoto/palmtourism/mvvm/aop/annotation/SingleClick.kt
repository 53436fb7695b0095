/*
 * Runtime-visible marker for functions, carrying an interval value that defaults to 1000.
 */
package com.melnoto.palmtourism.mvvm.aop.annotation

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class SingleClick(val value: Long = 1000)
