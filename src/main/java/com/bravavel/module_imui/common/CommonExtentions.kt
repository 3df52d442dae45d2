package com.bravavel.module_imui.common

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.BarUtils

/**
 * Status bar height in px.
 */
fun STATUS_BAR_HEIGHT(): Int {
    return BarUtils.getStatusBarHeight()
}

/**
 * Puts the fragment into frameId at once and returns it.
 */
fun replaceFragmentInActivity(activity: FragmentActivity, fragment: Fragment, frameId: Int): Fragment {
    activity.supportFragmentManager.beginTransaction()
            .replace(frameId, fragment)
            .commitNow()
    return fragment
}
