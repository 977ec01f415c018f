/*
 * a shows the loading indicator and observes the payload with the view's lifecycle. Each non-null
 * payload goes to show, which builds seven-cell rows from the batch results and the water content.
 * It keeps only the columns for the current orientation, measures them and gives the rows to a
 * RecyclerView. Each emission rebuilds the whole table.
 */
package com.instabug.library

import android.content.res.Configuration
import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.eltara.k.common.app.setVisible
import com.eltara.k.common.payload.ssd.SSDFragment
import com.eltara.k.customer.standalone.R
import com.google.gson.JsonObject

/**
 * Presenter of the SSD table (SSDFragment): the payload's batch results (one numbered row each) and its water content
 * (w/c ratio and water volume, numbered on), as the payload store holds them; columns measured by SsdTableBuilder.
 * Portrait shows number, material, batched and variation; landscape adds design quantity, required and moisture.
 */
class dd3(
    private val view: SSDFragment,
    private val payloadId: String,
    private val model: TicketPagesModel,
    private val tableBuilder: SsdTableBuilder,
) : qc3 {
    fun a() {
        view.getBinding().loadingIndicator.showLoading()
        // A null payload, or one with no API form, leaves the loading indicator showing.
        model.payload(payloadId).observe(view.viewLifecycleOwner) { payload -> payload?.toPayloadApi()?.let { show(it) } }
    }

    private fun show(payload: PayloadApiObject) {
        view.getBinding().loadingIndicator.hideContainer()
        // Rows are numbered from 1 by position, so the third result is "3.". A blank variation or
        // moisture gives null, while "2.5" gives "2.5%". The design quantity joins its value and
        // unit and is empty when both are missing.
        val ssd = payload.batchResults.orEmpty().map { it.json.asJsonObject }.mapIndexed { index, r ->
            SsdRecord(r.text("external_id").orEmpty(), "${index + 1}.", r.text("material"),
                listOfNotNull(r.text("design_qty"), r.text("design_qty_uom")).joinToString(" "),
                r.withUnit("required_qty", "required_qty_uom"), r.withUnit("batched_qty", "batched_qty_uom"),
                r.text("variation")?.takeIf { it.isNotBlank() }?.let { "$it%" }, r.text("moisture")?.takeIf { it.isNotBlank() }?.let { "$it%" })
        }
        // The two water rows continue the numbering: after three results they are "4." and "5.".
        // The ratio sits at index 4, and volume, adjusted and target fill indices 3, 4 and 5.
        val water = payload.waterContent?.json?.asJsonObject?.let { wc ->
            listOf(
                listOf("${ssd.size + 1}.", view.getString(R.string.kMapp_ssdWeights_tableColumn_wcRatio), "", "", wc.withUnit("ratio", "ratio_uom"), "", ""),
                listOf("${ssd.size + 2}.", view.getString(R.string.kMapp_ssdWeights_tableColumn_waterVolume), "", wc.withUnit("volume", "volume_uom"),
                    wc.withUnit("adjusted", "adjusted_uom"), wc.withUnit("target", "target_uom"), ""),
            )
        }.orEmpty()
        // With neither kind of row there is no table, and only the empty text shows.
        if (ssd.isEmpty() && water.isEmpty()) {
            view.getBinding().emptyText.setVisible(true)
            view.hideScrollView()
            return
        }
        view.hideEmptyText()
        view.getBinding().horizontalScrollView.setVisible(true)
        // The 0 placeholder becomes an empty header for the number column.
        val header = listOf(0, R.string.kMapp_ssdWeights_tableHeader_material, R.string.kMapp_ssdWeights_tableHeader_designQuantity,
            R.string.kMapp_ssdWeights_tableHeader_required, R.string.kMapp_ssdWeights_tableHeader_batched,
            R.string.kMapp_ssdWeights_tableHeader_percentVariation, R.string.kMapp_ssdWeights_tableHeader_percentMoisture)
            .map { if (it == 0) "" else view.getString(it) }
        val waterHeader = listOf("", view.getString(R.string.kMapp_ssdWeights_tableHeader_waterContent), "", "",
            view.getString(R.string.kMapp_ssdWeights_tableHeader_batched), view.getString(R.string.kMapp_ssdWeights_tableHeader_toAdd), "")
        // Cells keep the header's order, so index c names the same column in the header, value and
        // water rows.
        val values = ssd.map { listOf(it.number, it.material.orEmpty(), it.designQuantity, it.required.orEmpty(), it.batched.orEmpty(), it.variation.orEmpty(), it.moisture.orEmpty()) }
        val landscape = view.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        // Portrait keeps indices 0, 1, 4 and 5, so the water volume at index 3 is hidden there.
        val columns = if (landscape) (0..6).toList() else listOf(0, 1, 4, 5)
        val headers = if (water.isEmpty()) listOf(header) else listOf(header, waterHeader)
        // One width per visible column, measured from the header rows and that column's cells,
        // with 16 dp passed along.
        val widths = columns.map { c ->
            tableBuilder.measureColumns(headers, c, values.map { it[c] }, water.map { it[c] }, true, view.dpToPx(16).toInt())
        }
        // Header rows are bold, and each row is cut down to the visible columns so that cell i
        // lines up with widths[i].
        val rows = (listOf(header to true) + values.map { it to false } + (if (water.isEmpty()) emptyList() else listOf(waterHeader to true) + water.map { it to false }))
            .map { (cells, bold) -> columns.map { cells[it] } to bold }
        view.getBinding().batchData.layoutManager = LinearLayoutManager(view.context)
        view.getBinding().batchData.adapter = Rows(rows, widths)
    }

    /**
     * A missing field or a JSON null gives null rather than a string.
     */
    private fun JsonObject.text(name: String): String? = get(name)?.takeUnless { it.isJsonNull }?.asString

    /**
     * Example: value 12 with unit kg gives "12 kg", no unit gives "12" after the trim, and no
     * value gives "".
     */
    private fun JsonObject.withUnit(value: String, unit: String): String = text(value)?.let { "$it ${text(unit).orEmpty()}".trim() }.orEmpty()

    /** The table's rows, one text a column at the column's width; header rows in bold. */
    private class Rows(private val rows: List<Pair<List<String>, Boolean>>, private val widths: List<Int>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = rows.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LinearLayout(parent.context).apply {
                // LinearLayout is horizontal by default, so the TextViews sit side by side, each
                // at least 1 px wide.
                widths.forEach { addView(TextView(context), LinearLayout.LayoutParams(maxOf(it, 1), ViewGroup.LayoutParams.WRAP_CONTENT)) }
            }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val (cells, bold) = rows[position]
            cells.forEachIndexed { i, text ->
                ((holder.itemView as LinearLayout).getChildAt(i) as TextView).apply {
                    this.text = text
                    // Set on every bind, because recycled holders move between header and value
                    // rows.
                    setTypeface(null, if (bold) Typeface.BOLD else Typeface.NORMAL)
                }
            }
        }
    }
}
