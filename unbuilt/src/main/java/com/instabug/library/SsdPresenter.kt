/*
 * Turns a stream of SSD weight results into rows for a horizontally scrollable table, and drives
 * the fragment's loading, empty and error states. The presenter collects the data source's flow
 * while the fragment's view lifecycle is started. On each success it maps the raw records and the
 * optional water-content data into numbered records, sizes columns through the table builder, and
 * picks landscape or portrait row types from the current orientation. The rows go to an adapter
 * that is created on the first emission and reused afterwards; its scroll listener feeds a clamped
 * horizontal offset into both the adapter and an item decoration. Failures hide the table and show
 * an error on the progress bar, with a retry that calls the fragment's refresh.
 */
package com.instabug.library

import android.content.res.Configuration
import androidx.recyclerview.widget.LinearLayoutManager
import com.eltara.k.common.app.launchWhenStarted
import com.eltara.k.common.app.setVisible
import com.eltara.k.common.payload.ssd.SSDFragment
import kotlinx.coroutines.flow.collectLatest

/**
 * Keeps no mutable state of its own: the view, data source, table builder and network helper are
 * injected. The view must be an SSDFragment, because observeSsdValues casts it, and the table
 * builder's view is cast the same way.
 */
internal class SsdPresenter(
    private val view: SsdContract.SsdView,
    private val dataSource: SsdContract.SsdDataSource,
    private val tableBuilder: SsdTableBuilder,
    private val networkStateHelper: NetworkStateHelper,
) : SsdContract.SsdPresenter {

    /**
     * Gets the flow once, then handles every emitted result inside the fragment's view lifecycle
     * scope, so it must be called after the fragment's view exists.
     */
    override fun observeSsdValues() {
        val ssdValuesFlow = dataSource.ssdValuesFlow()
        // The cast throws ClassCastException if the view is any SsdView implementation other than
        // SSDFragment.
        val fragment = view as SSDFragment
        fragment.viewLifecycleOwner.launchWhenStarted {
            ssdValuesFlow.collectLatest { result ->
                when (result) {
                    is ResourceSuccess -> {
                        // The progress bar is hidden before any rows are built, so every success
                        // clears the loading indicator, whatever data it carries.
                        fragment.binding.progressBar.hide()
                        // The success value splits into the SSD record list and nullable
                        // water-content data. When wcData is null, waterRows becomes an empty list
                        // and neither layout adds a water section.
                        val (ssdData, wcData) = result.value

                        // 데이터가 채워지면 위에서부터 "1.", "2.", "3." ... 순서로 번호 매기기
                        val ssdRecords = ssdData.mapIndexed { index, record ->
                            SsdRecord(
                                id = record.id,
                                number = "${index + 1}.",
                                material = record.material.orEmpty(),
                                designQuantity = "${record.designQuantity.orEmpty()} ${record.designUnit.orEmpty()}",
                                requiredValue = record.requiredValue?.let { "$it ${record.requiredUnit}" }.orEmpty(),
                                batched = record.batchedValue?.let { "$it ${record.batchedUnit}" }.orEmpty(),
                                variation = record.variation?.takeIf { it.isNotBlank() }?.let { "$it%" }.orEmpty(),
                                moisture = record.moisture?.takeIf { it.isNotBlank() }?.let { "$it%" }.orEmpty(),
                            )
                        }

                        // WC, Water Volume 데이터도 SSD 데이터의 마지막 번호를 이어받아 이어서 번호 매기기
                        val waterRows = wcData?.let { wc ->
                            val lastNum = ssdRecords.size
                            // Two water rows continue the SSD numbering. With 3 SSD records they
                            // become "4." and "5."; with no records they become "1." and "2.". The
                            // ratio row carries the ratio and its unit and has a blank note. The
                            // volume row puts the volume in value, the adjusted amount in unit and
                            // the target in note, and later steps place these under the required,
                            // batched and to-add headers.
                            listOf(
                                WaterRow(
                                    id = "WC_RATIO_ID",
                                    number = "${lastNum + 1}.",
                                    label = tableBuilder.resources.getString(com.eltara.k.customer.standalone.R.string.kMapp_ssdWeights_tableColumn_wcRatio),
                                    value = wc.ratio.orEmpty(),
                                    unit = wc.ratioUnit.orEmpty(),
                                    note = "",
                                ),
                                WaterRow(
                                    id = "WATER_VOLUME_ID",
                                    number = "${lastNum + 2}.",
                                    label = tableBuilder.resources.getString(com.eltara.k.customer.standalone.R.string.kMapp_ssdWeights_tableColumn_waterVolume),
                                    value = wc.volume?.let { "$it ${wc.volumeUnit}" }.orEmpty(),
                                    unit = wc.adjusted?.let { "$it ${wc.adjustedUnit}" }.orEmpty(),
                                    note = wc.target?.let { "$it ${wc.targetUnit.orEmpty()}" }.orEmpty(),
                                ),
                            )
                        }.orEmpty()

                        // The orientation at the moment a result arrives chooses between a
                        // seven-column landscape table and a four-column portrait table. Either
                        // branch yields a list that starts with a header row and ends with a
                        // rotate hint.
                        val rows = if (fragment.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            // --- LANDSCAPE MODE ---
                            val tableView = tableBuilder.view as SSDFragment
                            // 32 dp goes to the number column as its min. The 16 dp value is the
                            // moisture column's min and also the base of the moisture padding
                            // computed below.
                            val landscapePaddingRight = tableView.dpToPx(32).toInt()
                            val landscapePaddingLeft = tableView.dpToPx(16).toInt()

                            // Seven labels, one for each column index 0 to 6; the number column at
                            // index 0 has no title.
                            val landscapeHeader = listOf(
                                "",
                                tableBuilder.resources.getString(com.eltara.k.customer.standalone.R.string.kMapp_ssdWeights_tableHeader_material),
                                tableBuilder.resources.getString(com.eltara.k.customer.standalone.R.string.kMapp_ssdWeights_tableHeader_designQuantity),
                                tableBuilder.resources.getString(com.eltara.k.customer.standalone.R.string.kMapp_ssdWeights_tableHeader_required),
                                tableBuilder.resources.getString(com.eltara.k.customer.standalone.R.string.kMapp_ssdWeights_tableHeader_batched),
                                tableBuilder.resources.getString(com.eltara.k.customer.standalone.R.string.kMapp_ssdWeights_tableHeader_percentVariation),
                                tableBuilder.resources.getString(com.eltara.k.customer.standalone.R.string.kMapp_ssdWeights_tableHeader_percentMoisture),
                            )
                            // Built only when water rows exist. Blank entries leave the number,
                            // design-quantity and moisture columns untitled above the water
                            // section, since water rows put nothing in design quantity or
                            // moisture.
                            val wcExtraHeader = if (waterRows.isNotEmpty()) listOf(
                                "",
                                tableBuilder.resources.getString(com.eltara.k.customer.standalone.R.string.kMapp_ssdWeights_tableHeader_material),
                                "",
                                tableBuilder.resources.getString(com.eltara.k.customer.standalone.R.string.kMapp_ssdWeights_tableHeader_required),
                                tableBuilder.resources.getString(com.eltara.k.customer.standalone.R.string.kMapp_ssdWeights_tableHeader_batched),
                                tableBuilder.resources.getString(com.eltara.k.customer.standalone.R.string.kMapp_ssdWeights_tableHeader_toAdd),
                                "",
                            ) else null

                            // Both header sets, when present, go to buildColumn alongside each
                            // column's SSD and water cell texts.
                            val headers = listOfNotNull(landscapeHeader, wcExtraHeader)
                            // Each entry is the width buildColumn returns for one column. The
                            // water cells are listed in the same column order in which the water
                            // rows place them below, with blanks where a water row has nothing.
                            val cols = listOf(
                                tableBuilder.buildColumn(headers, 0, ssdRecords.map { it.number }, waterRows.map { it.number }, dot = true, min = landscapePaddingRight),
                                tableBuilder.buildColumn(headers, 1, ssdRecords.map { it.material }, waterRows.map { it.label }, dot = true),
                                tableBuilder.buildColumn(headers, 2, ssdRecords.map { it.designQuantity }, waterRows.map { "" }, dot = false),
                                tableBuilder.buildColumn(headers, 3, ssdRecords.map { it.requiredValue }, waterRows.map { it.value }, dot = false),
                                tableBuilder.buildColumn(headers, 4, ssdRecords.map { it.batched }, waterRows.map { it.unit }, dot = true),
                                tableBuilder.buildColumn(headers, 5, ssdRecords.map { it.variation }, waterRows.map { it.note }, dot = true),
                                tableBuilder.buildColumn(headers, 6, ssdRecords.map { it.moisture }, waterRows.map { "" }, dot = true, min = landscapePaddingLeft),
                            )

                            // Raw width is the column total plus a fixed 160 dp allowance. For
                            // example, columns summing to 900 px with dpToPx(160) at 480 px give
                            // 1380 px.
                            val rawTableWidth = cols.sum() + tableView.dpToPx(160).toInt()
                            // The table is never narrower than the screen. With a 2000 px screen
                            // and a raw width of 1380 px, tableWidth is 2000 and extraWidth is
                            // 620; on a 1200 px screen, tableWidth stays 1380 and extraWidth is 0.
                            val tableWidth = maxOf(rawTableWidth, tableView.screenWidth)
                            val extraWidth = tableWidth - rawTableWidth
                            // The surplus is added to the moisture padding: with 16 dp at 48 px,
                            // 48 + 620 gives 668 px. When the table is already wider than the
                            // screen, the padding stays at its 16 dp base.
                            val adjustedPadding = landscapePaddingLeft + extraWidth

                            buildList {
                                // The header and every data row share the same column widths,
                                // tableWidth and padding, and the surplus is folded into the last
                                // column, so cells line up vertically and each row spans the full
                                // table width.
                                add(LandscapeHeaderRow(
                                    index = 0,
                                    number = Pair(landscapeHeader[0], cols[0]),
                                    material = Pair(landscapeHeader[1], cols[1]),
                                    designQuantity = Pair(landscapeHeader[2], cols[2]),
                                    requiredValue = Pair(landscapeHeader[3], cols[3]),
                                    batched = Pair(landscapeHeader[4], cols[4]),
                                    variation = Pair(landscapeHeader[5], cols[5]),
                                    moisture = Pair(landscapeHeader[6], cols[6] + extraWidth),
                                    tableWidth = tableWidth,
                                    moistureMinPadding = adjustedPadding,
                                ))
                                // isLast is true only for the final SSD record. With an empty SSD
                                // list no data rows are added, but the header and the rotate hint
                                // still are.
                                addAll(ssdRecords.mapIndexed { index, record ->
                                    LandscapeDataRow(
                                        id = record.id,
                                        number = Pair(record.number, cols[0]),
                                        material = Pair(record.material, cols[1]),
                                        designQuantity = Pair(record.designQuantity, cols[2]),
                                        requiredValue = Pair(record.requiredValue, cols[3]),
                                        batched = Pair(record.batched, cols[4]),
                                        variation = Pair(record.variation, cols[5]),
                                        moisture = Pair(record.moisture, cols[6] + extraWidth),
                                        tableWidth = tableWidth,
                                        moistureMinPadding = adjustedPadding,
                                        isLast = index == ssdRecords.size - 1,
                                    )
                                })
                                // The water section repeats a header row and then its two rows,
                                // reusing the SSD column widths so both sections stay aligned.
                                if (wcExtraHeader != null) {
                                    add(LandscapeHeaderRow(
                                        index = 0,
                                        number = Pair(wcExtraHeader[0], cols[0]),
                                        material = Pair(wcExtraHeader[1], cols[1]),
                                        designQuantity = Pair(wcExtraHeader[2], cols[2]),
                                        requiredValue = Pair(wcExtraHeader[3], cols[3]),
                                        batched = Pair(wcExtraHeader[4], cols[4]),
                                        variation = Pair(wcExtraHeader[5], cols[5]),
                                        moisture = Pair(wcExtraHeader[6], cols[6] + extraWidth),
                                        tableWidth = tableWidth,
                                        moistureMinPadding = adjustedPadding,
                                    ))
                                    // Water rows leave the design-quantity and moisture cells
                                    // blank and fill the required, batched and to-add columns with
                                    // value, unit and note; isLast marks the volume row.
                                    addAll(waterRows.mapIndexed { index, row ->
                                        LandscapeDataRow(
                                            id = row.id,
                                            number = Pair(row.number, cols[0]),
                                            material = Pair(row.label, cols[1]),
                                            designQuantity = Pair("", cols[2]),
                                            requiredValue = Pair(row.value, cols[3]),
                                            batched = Pair(row.unit, cols[4]),
                                            variation = Pair(row.note, cols[5]),
                                            moisture = Pair("", cols[6] + extraWidth),
                                            tableWidth = tableWidth,
                                            moistureMinPadding = adjustedPadding,
                                            isLast = index == waterRows.size - 1,
                                        )
                                    })
                                }
                                // The rotate hint closes the list and is sized to the screen
                                // width, not to the table width.
                                add(RotateHintRow(
                                    text = tableBuilder.resources.getString(com.eltara.k.customer.standalone.R.string.kMapp_ssdWeights_rotateDeviceLandscape),
                                    screenWidth = tableView.screenWidth,
                                ))
                            }
                        } else {
                            // --- PORTRAIT MODE ---
                            val tableView = tableBuilder.view as SSDFragment
                            // Portrait keeps the number, material, batched and variation columns
                            // and drops design quantity, required and moisture.
                            val portraitHeader = listOf(
                                "",
                                tableBuilder.resources.getString(com.eltara.k.customer.standalone.R.string.kMapp_ssdWeights_tableHeader_material),
                                tableBuilder.resources.getString(com.eltara.k.customer.standalone.R.string.kMapp_ssdWeights_tableHeader_batched),
                                tableBuilder.resources.getString(com.eltara.k.customer.standalone.R.string.kMapp_ssdWeights_tableHeader_percentVariation),
                            )
                            // Above the water rows, the material column is titled as water content
                            // and the variation column as to-add.
                            val wcExtraHeader = if (waterRows.isNotEmpty()) listOf(
                                "",
                                tableBuilder.resources.getString(com.eltara.k.customer.standalone.R.string.kMapp_ssdWeights_tableHeader_waterContent),
                                tableBuilder.resources.getString(com.eltara.k.customer.standalone.R.string.kMapp_ssdWeights_tableHeader_batched),
                                tableBuilder.resources.getString(com.eltara.k.customer.standalone.R.string.kMapp_ssdWeights_tableHeader_toAdd),
                            ) else null

                            val headers = listOfNotNull(portraitHeader, wcExtraHeader)
                            // Sizing matches landscape over four columns: a 32 dp min on the
                            // number column and a 16 dp min on the variation column.
                            val cols = listOf(
                                tableBuilder.buildColumn(headers, 0, ssdRecords.map { it.number }, waterRows.map { it.number }, dot = true, min = tableView.dpToPx(32).toInt()),
                                tableBuilder.buildColumn(headers, 1, ssdRecords.map { it.material }, waterRows.map { it.label }, dot = true),
                                tableBuilder.buildColumn(headers, 2, ssdRecords.map { it.batched }, waterRows.map { it.unit }, dot = true),
                                tableBuilder.buildColumn(headers, 3, ssdRecords.map { it.variation }, waterRows.map { it.note }, dot = true, min = tableView.dpToPx(16).toInt()),
                            )

                            // The fixed allowance here is 64 dp, and the same fill-to-screen rule
                            // applies. A raw width of 700 px on a 1080 px screen gives tableWidth
                            // 1080 and 380 px of extra width, which goes to the variation column.
                            val rawTableWidth = cols.sum() + tableView.dpToPx(64).toInt()
                            val screenWidth = tableView.screenWidth
                            val tableWidth = maxOf(rawTableWidth, screenWidth)
                            val extraWidth = tableWidth - rawTableWidth
                            // The surplus widens both the variation column and its padding, as it
                            // does for the moisture column in landscape.
                            val adjustedPadding = tableView.dpToPx(16).toInt() + extraWidth

                            buildList {
                                add(PortraitHeaderRow(
                                    index = 0,
                                    number = Pair(portraitHeader[0], cols[0]),
                                    material = Pair(portraitHeader[1], cols[1]),
                                    batched = Pair(portraitHeader[2], cols[2]),
                                    variation = Pair(portraitHeader[3], cols[3] + extraWidth),
                                    tableWidth = tableWidth,
                                    variationMinPadding = adjustedPadding,
                                ))
                                // isLast is true only for the final SSD record; with no records,
                                // only the header precedes the water section or the hint.
                                addAll(ssdRecords.mapIndexed { index, record ->
                                    PortraitDataRow(
                                        id = record.id,
                                        number = Pair(record.number, cols[0]),
                                        material = Pair(record.material, cols[1]),
                                        batched = Pair(record.batched, cols[2]),
                                        variation = Pair(record.variation, cols[3] + extraWidth),
                                        tableWidth = tableWidth,
                                        variationMinPadding = adjustedPadding,
                                        isLast = index == ssdRecords.size - 1,
                                    )
                                })
                                // The water header and rows reuse the portrait widths so the two
                                // sections align.
                                if (wcExtraHeader != null) {
                                    add(PortraitHeaderRow(
                                        index = 0,
                                        number = Pair(wcExtraHeader[0], cols[0]),
                                        material = Pair(wcExtraHeader[1], cols[1]),
                                        batched = Pair(wcExtraHeader[2], cols[2]),
                                        variation = Pair(wcExtraHeader[3], cols[3] + extraWidth),
                                        tableWidth = tableWidth,
                                        variationMinPadding = adjustedPadding,
                                    ))
                                    // Portrait water rows do not show the ratio or volume value;
                                    // only the label, the unit field (the adjusted amount) and the
                                    // note (the target) appear.
                                    addAll(waterRows.mapIndexed { index, row ->
                                        PortraitDataRow(
                                            id = row.id,
                                            number = Pair(row.number, cols[0]),
                                            material = Pair(row.label, cols[1]),
                                            batched = Pair(row.unit, cols[2]),
                                            variation = Pair(row.note, cols[3] + extraWidth),
                                            tableWidth = tableWidth,
                                            variationMinPadding = adjustedPadding,
                                            isLast = index == waterRows.size - 1,
                                        )
                                    })
                                }
                                // The portrait list also ends with a screen-wide rotate hint.
                                add(RotateHintRow(
                                    text = tableBuilder.resources.getString(com.eltara.k.customer.standalone.R.string.kMapp_ssdWeights_rotateDevicePortrait),
                                    screenWidth = tableView.screenWidth,
                                ))
                            }
                        }

                        // UI 렌더링
                        if (rows.isEmpty()) {
                            fragment.binding.emptyText.setVisible(true)
                            fragment.hideScrollView()
                        } else {
                            // With rows present, the empty text is hidden and the scroll container
                            // is shown before the items are bound.
                            fragment.hideEmptyText()
                            fragment.binding.horizontalScrollView.setVisible(true)

                            // Only the first emission creates an adapter. Later emissions pass the
                            // new rows to setItems, so the decoration and scroll listener
                            // installed the first time remain in place.
                            val existingAdapter = fragment.binding.recyclerView.adapter as? SsdAdapter
                            if (existingAdapter != null) {
                                existingAdapter.setItems(rows)
                            } else {
                                // First emission: the layout manager, decoration and adapter are
                                // installed, all starting from the scroll view's current
                                // horizontal position.
                                fragment.binding.recyclerView.layoutManager = LinearLayoutManager(fragment.context)
                                val offset = fragment.binding.horizontalScrollView.scrollX
                                val adapter = SsdAdapter(rows, null, offset)
                                // The decoration starts at the same offset as the adapter, and the
                                // listener below always updates both to the same value.
                                val headerDecor = ScrollOffsetDecoration(offset)

                                fragment.binding.recyclerView.addItemDecoration(headerDecor)
                                fragment.binding.recyclerView.adapter = adapter

                                // On every horizontal scroll, the widest tableWidth among
                                // landscape rows sets the scroll limit. Portrait rows are filtered
                                // out, so in portrait totalWidth falls back to 0 and the offset
                                // passed on is clamped to 0 for any scroll at or beyond 0.
                                fragment.binding.horizontalScrollView.listener = { _, x, _, _, _ ->
                                    val totalWidth = adapter.currentList
                                        .filter { it is LandscapeDataRow || it is LandscapeHeaderRow }
                                        .maxOfOrNull {
                                            // Example: with tableWidth 2400 on a 2000 px screen,
                                            // the offset is capped at 400, so a scroll x of 450 is
                                            // stored as 400 while x of 300 passes through
                                            // unchanged.
                                            when (it) {
                                                is LandscapeDataRow -> it.tableWidth
                                                is LandscapeHeaderRow -> it.tableWidth
                                                else -> 0
                                            }
                                        } ?: 0
                                    val maxScroll = (totalWidth - fragment.screenWidth)
                                        .coerceAtLeast(0)

                                    adapter.horizontalOffset = if (x > maxScroll) maxScroll else x
                                    headerDecor.horizontalOffset = if (x > maxScroll) maxScroll else x
                                }
                            }
                        }
                    }

                    is LoadingResult -> {
                        result.error()
                        result.cause()
                        // A loading result hides both content views and switches the progress bar
                        // to its error display.
                        fragment.hideEmptyText()
                        fragment.hideScrollView()
                        fragment.binding.progressBar.showError()
                    }

                    is NetworkFailureResult -> {
                        // Network failures also hide the empty text and the table before showing a
                        // message.
                        fragment.hideEmptyText()
                        fragment.hideScrollView()
                        // isOnline is checked when the failure arrives: true shows the
                        // technical-issue message and false the no-internet message, and both
                        // offer a retry that calls fragment.refresh().
                        if (networkStateHelper.isOnline()) {
                            fragment.binding.progressBar.showTechnicalIssueError { fragment.refresh() }
                        } else {
                            fragment.binding.progressBar.showNoInternetError { fragment.refresh() }
                        }
                    }

                    else -> Unit
                }
            }
        }
    }

}
