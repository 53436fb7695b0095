/*
 * Short name in this package for the type.Type class.
 */
package com.melnoto.palmtourism.data.mode

typealias Type = com.melnoto.palmtourism.data.mode.type.Type
