/*
 * Toolbar that shows and hides a SearchView action item inflated from R.menu.menu_search_expanded,
 * and keeps whether search is expanded in the view's tag. expandSearch inflates the menu and
 * configures the SearchView, and collapseSearch hides the toolbar and clears the menu. Each
 * animates with a circular reveal when actionViewCollapsible is true, and through toolbarAnimator
 * otherwise. searchQuery and searchHint keep their values in backing fields while no SearchView
 * exists, so expandSearch can apply them to the newly inflated view.
 */
package com.eltara.k.customer.orders.create.api

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewAnimationUtils
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import com.instabug.library.c12
import com.instabug.library.ff3
import com.instabug.library.fn2
import com.instabug.library.gf3
import com.instabug.library.hf3
import com.instabug.library.if3
import com.eltara.k.customer.standalone.R

class SearchToolbar : Toolbar {

  /**
   * Only the inflation constructor exists, and it passes the toolbarStyle attribute as the default
   * style.
   */
  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, com.instabug.all.R.attr.toolbarStyle)

  var searchToolbarListener: if3? = null

  private object STATE {
    /**
     * State when the search is expanded and displayed
     */
    const val STATE_EXPANDED = 0

    /**
     * State when the search is collapsed and hidden
     */
    const val STATE_COLLAPSED = 4
  }

  private val hasFocus: Boolean
    get() = searchView?.hasFocus() ?: false

  /**
   * Looked up in the current menu on every access, so it is null before expandSearch and after a
   * collapse has cleared the menu.
   */
  private val searchView: SearchView?
    get() = menu.findItem(R.id.action_search)?.actionView as SearchView?


  override fun collapseActionView() {
    // When collapsible, the listener gets c with an empty string before the normal collapse;
    // otherwise only e() is called and super is skipped, so the action view stays expanded.
    if (actionViewCollapsible) {
      searchToolbarListener?.c("")
      super.collapseActionView()
    } else {
      searchToolbarListener?.e()
    }
  }

  var searchQuery: String? = null
    get() = searchView?.query?.toString() ?: field
    set(query) {
      // Null is ignored, and so is any value while the SearchView has focus, so text the user is
      // typing is not overwritten.
      if (query == null || hasFocus) {
        return
      }
      field = query
      // The query listener is detached around setQuery so the programmatic change reaches no
      // callback, then reattached, and the caret is moved to the start.
      searchView?.setOnQueryTextListener(null)
      searchView?.setQuery(query, false)
      searchView?.setOnQueryTextListener(queryTextListener)
      searchView?.findViewById<EditText>(com.instabug.all.R.id.search_src_text)?.setSelection(0)
    }
  var searchHint: String? = null
    set(hint) {
      field = hint
      searchView?.setQueryHint(hint)
    }
  var actionViewCollapsible: Boolean = true

  private val toolbarAnimator: c12 by lazy(hf3(this))

  private val queryTextListener: ff3 = ff3(this)

  fun expandSearch() {
    //Is search already expanded
    if (isSearchExpanded()) {
      return
    }
    // The state is set before the menu work, so a second call returns at the check above.
    tag = STATE.STATE_EXPANDED
    // Read before inflateMenu, because once the SearchView exists the getter returns its empty
    // query instead of the stored value.
    val query = searchQuery
    inflateMenu(R.menu.menu_search_expanded)
    val item = menu.findItem(R.id.action_search)
    item.expandActionView()
    (item.actionView as SearchView).apply {
      maxWidth = Int.MAX_VALUE
      setQueryHint(searchHint)
      setQuery(query, false)
      setOnQueryTextFocusChangeListener(fn2(this@SearchToolbar))
      setOnQueryTextListener(queryTextListener)
      item.setOnActionExpandListener(gf3(this@SearchToolbar, this, item))
    }

    if (!actionViewCollapsible) {
      toolbarAnimator.a(0.0f)
      clearFocus()

      visibility = View.VISIBLE
      toolbarAnimator.e(1.0f)

      return
    }

    //Shifted center
    toolbarAnimator.a(1.0f)
    // The reveal centre is bottom/2 in from the right edge and bottom/2 down, and the diagonal as
    // radius makes the circle cover every corner. Example with left = top = 0, width 1080, height
    // 168: x = 996, y = 84, radius = hypot(1080, 168) ≈ 1092.99, truncated to 1092.
    val x = right - bottom / 2
    val y = bottom / 2
    val finalRadius = Math.hypot(width.toDouble(), height.toDouble()).toInt()
    val anim = ViewAnimationUtils.createCircularReveal(this@SearchToolbar, x, y, 0f, finalRadius.toFloat())
    visibility = View.VISIBLE
    anim.start()
  }

  /**
   * The tag starts as null, so the toolbar counts as collapsed until expandSearch runs.
   */
  fun isSearchExpanded(): Boolean =
      tag == STATE.STATE_EXPANDED

  fun collapseSearch() {
    //Is search already collapsed
    if (!isSearchExpanded()) {
      return
    }
    // The tag changes at once, so isSearchExpanded is already false while the hide animation still
    // runs.
    tag = STATE.STATE_COLLAPSED
    if (!actionViewCollapsible) {
      toolbarAnimator.e(0.0f)
      toolbarAnimator.d {
        visibility = View.INVISIBLE
        menu.clear()
      }

      return
    }
    //Shifted center
    val x = right - bottom / 2
    val y = bottom / 2
    val finalRadius = Math.hypot(width.toDouble(), height.toDouble()).toInt()
    // Same centre as in expandSearch, with the radii reversed so the circle shrinks from the
    // diagonal to 0.
    val anim = ViewAnimationUtils.createCircularReveal(this@SearchToolbar, x, y, finalRadius.toFloat(), 0f)
    anim.addListener(object : AnimatorListenerAdapter() {
      override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        // INVISIBLE keeps the toolbar's space in the layout; clearing the menu lets the next
        // inflateMenu start from an empty menu instead of adding duplicate items.
        visibility = View.INVISIBLE
        menu.clear()
      }
    })
    anim.start()
  }
}
