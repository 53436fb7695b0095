/*
 * Closes the complaint activity once the submission request reports completion.
 */
package com.melnoto.palmtourism.ui.activity.qa

class ComplaintSubmitDone(private val submitter: ComplaintSubmitter) : () -> Unit {

    override fun invoke() {
        submitter.activity.finish()
    }
}
