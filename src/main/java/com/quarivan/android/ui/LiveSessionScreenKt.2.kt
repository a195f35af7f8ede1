package com.quarivan.android.ui
