/*
 * Both names resolve to EntertainmentFacility at compile time, so their values are
 * interchangeable.
 */
package com.melnoto.palmtourism.data.mode

// 餐饮、服务设施与娱乐设施同形
typealias CateringFacility = EntertainmentFacility
typealias ServiceFacility = EntertainmentFacility
