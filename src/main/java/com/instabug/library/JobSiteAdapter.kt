/*
 * Renders SiteListItem rows in two view types. SiteGroup rows show a title, and JobSiteItem rows
 * show a name, an optional subtitle and the selection state and forward taps to the presenter.
 */
package com.instabug.library

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eltara.k.customer.standalone.R

/** The job site list: a header per company, then its sites; a tapped site goes to the presenter. */
class JobSiteAdapter(items: List<SiteListItem>, private val presenter: JobSitePresenter) : BaseRecyclerAdapter<SiteListItem>(items) {

    /**
     * Anything that is not a SiteGroup gets the site view type.
     */
    override fun getItemViewType(position: Int): Int = if (items[position] is SiteGroup) GROUP else SITE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = if (viewType == GROUP) R.layout.view_holder_job_site_group else R.layout.view_holder_job_site
        // The anonymous holder keeps no view references, so onBindViewHolder looks the views up by
        // id on every bind.
        return object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A site-typed row that is not a JobSiteItem is left unbound.
        when (val item = items[position]) {
            is SiteGroup -> holder.itemView.findViewById<TextView>(R.id.jobSiteGroupTitle)?.text = item.title
            is JobSiteItem -> {
                holder.itemView.findViewById<TextView>(R.id.jobSiteName)?.text = item.name
                holder.itemView.findViewById<TextView>(R.id.jobSiteSubtitle)?.apply {
                    text = item.subtitle
                    // GONE rather than INVISIBLE, so a site without a subtitle takes no space.
                    visibility = if (item.subtitle == null) View.GONE else View.VISIBLE
                }
                holder.itemView.isSelected = item.isSelected
                // Each bind sets a new listener that replaces the recycled holder's old one, so a
                // tap always reports this position's item. The row view is passed along in an
                // array.
                holder.itemView.setOnClickListener { presenter.onItemClick(item, arrayOf(it)) }
            }
        }
    }

    private companion object {
        const val GROUP = 0
        const val SITE = 1
    }
}
