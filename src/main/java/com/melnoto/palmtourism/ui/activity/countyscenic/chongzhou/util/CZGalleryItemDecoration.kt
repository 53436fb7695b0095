/*
 * Gives this package the travel-agency gallery spacing decoration under its own name.
 */
package com.melnoto.palmtourism.ui.activity.countyscenic.chongzhou.util

typealias CZGalleryItemDecoration = com.melnoto.palmtourism.ui.activity.findtravelagency.util.GalleryItemDecoration
