/*
 * One page of video list entries, with the page number, page count and size.
 */
package com.melnoto.palmtourism.data.mode

data class VideoListMode(val items: List<VideoListItem>, val page: Int, val pageCount: Int, val size: Int)
