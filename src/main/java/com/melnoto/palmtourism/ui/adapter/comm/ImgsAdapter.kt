/*
 * Makes the shared image adapter reachable from this package.
 */
package com.melnoto.palmtourism.ui.adapter.comm

typealias ImgsAdapter = com.melnoto.palmtourism.ui.adapter.ImgsAdapter
