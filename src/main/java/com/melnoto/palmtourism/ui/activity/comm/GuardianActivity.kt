/*
 * Closes itself as soon as it is created, without showing anything.
 */
package com.melnoto.palmtourism.ui.activity.comm

import android.app.Activity
import android.os.Bundle

class GuardianActivity: Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        finish()
    }
}
