/*
 * Holds the CountyService given to it at construction as the read-only property service.
 */
package com.melnoto.palmtourism.ui.activity.countyscenic.repository

import com.melnoto.palmtourism.ui.activity.countyscenic.service.CountyService

class CountyRepository(val service: CountyService)
