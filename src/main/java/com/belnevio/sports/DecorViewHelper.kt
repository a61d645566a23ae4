package com.belnevio.sports

import android.app.Activity
import android.view.ViewGroup

/** The window's decor view of an activity, which overlays are added to. */
object DecorViewHelper {
    fun getDecorView(activity: Activity): ViewGroup = activity.window.decorView as ViewGroup
}
