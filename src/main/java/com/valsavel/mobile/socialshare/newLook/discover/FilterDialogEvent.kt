/*
 * The filter and interest list the filter dialog opens with; `triggerFilterDialog` builds it from
 * the view model's current state.
 */
package com.valsavel.mobile.socialshare.newLook.discover

import com.valsavel.mobile.socialshare.newLook.feedFilter.FilterType
import com.valsavel.mobile.socialshare.newLook.feedFilter.SelectableInterest

data class FilterDialogEvent(
    val filterType: FilterType,
    val selectableInterest: List<SelectableInterest>
)
