/*
 * Same type as GeneratedMode under a list name.
 */
package com.melnoto.palmtourism.data.mode

typealias GeneratedListMode = GeneratedMode
