/*
 * Helpers that the order form tests use to read what a screen shows. texts runs the main looper
 * and polls until a condition holds on the visible texts, which it collects depth first from the
 * window's decor view. rows lists a RecyclerView's attached children. days and views walk the
 * whole view tree. All of them read the views as they are at the moment of the call, so callers
 * usually wait through texts before using the others.
 */
package com.eltara.k.customer.orders.create

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eltara.k.customer.calendar.items.CalendarDayTextView
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// What the order form's tests read off its screens.

/** The texts an activity shows, once [done] holds for them (network answers come in real time). */
fun texts(activity: Activity, done: (List<String>) -> Boolean): List<String> {
    var texts = emptyList<String>()
    // Up to 300 rounds of 30 ms looper time plus a 30 ms sleep, about 18 s in all; on timeout the
    // last texts are returned without failing, so callers that need the text must assert on it
    // themselves.
    for (i in 0 until 300) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30))
        texts = mutableListOf<String>().also { collect(activity.window.decorView, it) }
        if (done(texts)) break
        Thread.sleep(30)
    }
    return texts
}

private fun collect(view: View, into: MutableList<String>) {
    // A hidden or gone view drops its whole subtree, children included.
    if (view.visibility != View.VISIBLE) return
    if (view is TextView && view.text.isNotEmpty()) into += view.text.toString()
    if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), into)
}

/** The rows a list of the form shows. */
fun rows(form: Activity, list: Int): List<View> =
    form.findViewById<RecyclerView>(list)!!.let { l -> (0 until l.childCount).map { l.getChildAt(it) } }

/** The calendar's day cells shown. */
fun days(activity: Activity): List<CalendarDayTextView> = views(activity.window.decorView)
    .filterIsInstance<CalendarDayTextView>().filter { it.isShown && it.text.isNotEmpty() }

/**
 * Walks depth first with each parent before its children and keeps hidden views; days applies its
 * own isShown filter.
 */
fun views(view: View): List<View> =
    listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
