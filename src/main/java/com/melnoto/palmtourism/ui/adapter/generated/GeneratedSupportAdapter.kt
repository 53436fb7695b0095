/*
 * Gives the hotel support-items adapter a name in this package.
 */
package com.melnoto.palmtourism.ui.adapter.generated

typealias GeneratedSupportAdapter = com.melnoto.palmtourism.ui.adapter.hotel.SupportItemsAdapter
