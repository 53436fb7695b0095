/*
 * A check-in time value paired with its display name.
 */
package com.melnoto.palmtourism.data.mode

data class CheckInTime(val checkInTime: String, val checkInTimeName: String)
