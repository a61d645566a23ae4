/*
 * A back-button image that, on click, finds the hosting Activity through the Context wrapper chain
 * and then the support Fragment whose root view most closely encloses the button. If such a
 * fragment exists, its doOnClickBack method is called through FragmentMethodInvoker, and the
 * activity is finished only if that call throws; in a FragmentActivity with no enclosing fragment
 * the activity is finished directly. tempViewToSupportFragment is a scratch map that is filled and
 * cleared within each lookup. Once attached, the view also enlarges its touch area through a
 * TouchDelegate on its parent.
 */
package com.yb.ballworld.baselib.widget

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.util.AttributeSet
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.github.zalsabex.supportappcompat.widget.SkinCompatImageView
import com.yb.ballworld.baselib.utils.FragmentMethodInvoker

class FinishImageView : SkinCompatImageView {

    /**
     * 缓存
     */
    val tempViewToSupportFragment = HashMap<View, Fragment>()

    constructor(context: Context) : super(context) {
        initClick();
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initClick();
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initClick();
    }

    private fun initClick() {
        // Every constructor installs this listener, so any click goes through the lookup below.
        setOnClickListener(View.OnClickListener { v ->
            val activity = findActivity(context)
            if (activity != null) {
                // Fragment lookup and finishing only happen when the host is a FragmentActivity.
                if (activity is FragmentActivity) {
                    val fragment: Fragment? = findSupportFragment(v, activity as FragmentActivity)
                    if (fragment != null) {
                        try {
                            // FragmentMethodInvoker looks up a method named doOnClickBack on the
                            // fragment and calls it.
                            val clazz = FragmentMethodInvoker.findMethod(fragment, "doOnClickBack")
                            FragmentMethodInvoker.invokeMethod(fragment, clazz)
                        } catch (e: Exception) {
                            // A fragment without a working back handler leaves as the activity.
                            activity.finish()
                        }
                        // Returns so that a fragment's back handler is not followed by finishing
                        // the activity.
                        return@OnClickListener
                    }
                    activity.finish()
                }
                findFragment(v, activity)
            }
        })
    }

    /**
     * 从上下文总找到到Activity
     */
    private fun findActivity(context: Context): Activity? {
        // Unwraps ContextWrapper base contexts, e.g. a ContextThemeWrapper around an Activity,
        // until an Activity appears; a chain with no Activity yields null.
        if (context is Activity) {
            return context
        } else if (context is ContextWrapper) {
            return findActivity((context as ContextWrapper).baseContext)
        }
        return null
    }

    private fun findAllSupportFragmentsWithViews(
        fragments: Collection<Fragment?>?,
        result: HashMap<View, Fragment>
    ) {
        if (fragments != null) {
            for (fragment in fragments) {
                // Fragments without a view cannot contain the button, and their child fragments
                // are skipped with them.
                if (fragment == null || fragment.view == null) {
                    continue
                }
                // Maps each fragment's root view to it, adding children after their parents at any
                // nesting depth.
                result[fragment.view!!] = fragment
                findAllSupportFragmentsWithViews(
                    fragment.childFragmentManager.fragments,
                    result
                )
            }
        }
    }

    private fun findFragment(view: View, activity: Activity): android.app.Fragment? {
        val result: android.app.Fragment? = null
        tempViewToSupportFragment.clear()
        tempViewToSupportFragment.clear()
        return result
    }

    private fun findSupportFragment(view: View, activity: FragmentActivity): Fragment? {
        var result: Fragment? = null
        // Rebuilt on every click so fragments added or removed since the last click are seen.
        tempViewToSupportFragment.clear()
        findAllSupportFragmentsWithViews(
            activity.supportFragmentManager.fragments,
            tempViewToSupportFragment
        )

        // Find the fragment with the closest view parent.
        val activityRoot = activity.findViewById<View>(android.R.id.content)
        var current: View? = view
        // Climbs from the clicked view toward the content root; the first ancestor that is a
        // fragment root wins, so a button inside a child fragment matches the child before its
        // parent. The loop also stops at a non-View parent.
        while (current != activityRoot) {
            result = tempViewToSupportFragment[current]
            if (result != null || current?.parent !is View) {
                break
            }
            current = current?.parent as View
        }
        // Cleared again so the map keeps no view references between clicks.
        tempViewToSupportFragment.clear()
        return result
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val parentView: ViewGroup = this.parent as ViewGroup
        // Posted so the hit rect is read after layout, when size and position are known.
        parentView.post {
            //扩大触摸热区
            val hitRect = Rect()
            this.getHitRect(hitRect)
            // Grows the rect by half the size on each side, doubling width and height: a 48x48
            // view gets a 96x96 touch area centered on it.
            hitRect.top -= measuredHeight / 2
            hitRect.bottom += measuredHeight / 2
            hitRect.left -= measuredWidth / 2
            hitRect.right += measuredWidth / 2
            val touchDelegate = TouchDelegate(hitRect, this)
            // A parent holds one TouchDelegate, so this replaces any delegate set there before.
            parentView.touchDelegate = touchDelegate
        }
    }
}
