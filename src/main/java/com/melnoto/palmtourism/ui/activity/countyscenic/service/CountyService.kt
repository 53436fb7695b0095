/*
 * Declares a county service interface that has no members of its own.
 */
package com.melnoto.palmtourism.ui.activity.countyscenic.service

interface CountyService {
}
