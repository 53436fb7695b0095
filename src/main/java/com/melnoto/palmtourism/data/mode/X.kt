package com.melnoto.palmtourism.data.mode

typealias X = JqllpItem
