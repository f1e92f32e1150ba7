package com.valsavel.mobile.socialshare.newLook.changePassword
