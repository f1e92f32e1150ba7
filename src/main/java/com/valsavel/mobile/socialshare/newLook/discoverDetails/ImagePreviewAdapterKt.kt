package com.valsavel.mobile.socialshare.newLook.discoverDetails
