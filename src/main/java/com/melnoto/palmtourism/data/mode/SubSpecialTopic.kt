/*
 * Children use the same SpecialTopic type, so nesting can go deeper.
 */
package com.melnoto.palmtourism.data.mode

typealias SubSpecialTopic = SpecialTopic
