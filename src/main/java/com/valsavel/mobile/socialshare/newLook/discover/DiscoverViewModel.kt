package com.valsavel.mobile.socialshare.newLook.discover

private const val INTEREST_SELECTION_DEBOUNCE = 500L
