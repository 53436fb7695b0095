/*
 * Another name for FoodsMode, which also carries the detail fields.
 */
package com.melnoto.palmtourism.data.mode

typealias FooddetailMode = FoodsMode
