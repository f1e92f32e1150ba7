package com.sylaria.mobile.fcshare
