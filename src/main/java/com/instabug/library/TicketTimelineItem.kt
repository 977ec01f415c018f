/*
 * Builds and binds the rows of a delivery timeline. of() formats each stage's event time in local
 * HH:mm. It then walks the stages from last to first, so each node's type can depend on the stage
 * after it, and reverses the result back into stage order. Binder inflates the row and copies the
 * item's type, label and time into it. matches() identifies a row by its stage, so a changed time
 * updates the same row.
 */
package com.instabug.library

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.eltara.app.common.payload.ui.timeline.DeliveryStage
import com.eltara.app.common.payload.ui.timeline.Timeline
import com.eltara.app.common.payload.ui.timeline.TimelineItemType
import com.eltara.k.common.payload.ui.list.TicketListItem
import com.eltara.k.customer.standalone.R
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

/** One stage of a paper ticket's delivery timeline: the stage, its time ("--:--" until reached) and how its node is drawn. */
data class TicketTimelineItem(val stage: DeliveryStage, val label: String, val time: String, val type: TimelineItemType) : TicketListItem {
    /**
     * The same stage means the same row, even when its time or type has changed.
     */
    override fun matches(other: ListItem) = other is TicketTimelineItem && other.stage == stage

    class Binding(private val root: View) : ViewBinding {
        /**
         * All three views must be in the layout; a missing id throws while binding.
         */
        val timeline: Timeline = root.findViewById(R.id.timeline)!!
        val label: TextView = root.findViewById(R.id.timelineLabel)!!
        val time: TextView = root.findViewById(R.id.timelineTime)!!
        override fun getRoot() = root
    }

    object Binder : ViewBinder<ListItem, Any?, ViewBinding> {
        /**
         * Unlike the comment rows, this passes the attach flag through to inflate.
         */
        override fun getInflater(): Function3<LayoutInflater, ViewGroup, Boolean, ViewBinding> = { inflater, parent, attach ->
            Binding(inflater.inflate(R.layout.view_holder_ticket_timeline, parent, attach))
        }

        override fun getModelClass(): Class<out ListItem> = TicketTimelineItem::class.java

        override fun bind(binding: ViewBinding, item: ListItem, listener: Any?, lifecycleOwner: LifecycleOwner, bindAll: Boolean) {
            binding as Binding
            item as TicketTimelineItem
            binding.timeline.setItemType(item.type)
            binding.label.text = item.label
            binding.time.text = item.time
        }
    }

    companion object {
        /**
         * The marker for a missing time; of() also compares against it to decide whether a stage
         * was reached.
         */
        private const val NOT_REACHED = "--:--"
        /**
         * of() calls getValue on this map for every DeliveryStage value, so each value needs an
         * entry or it throws.
         */
        private val labels = mapOf(
            DeliveryStage.START_LOAD to R.string.common_payloadDetail_startLoad, DeliveryStage.EN_ROUTE to R.string.common_payloadDetail_enRoute,
            DeliveryStage.ON_SITE to R.string.common_payloadDetail_onSite, DeliveryStage.BEGIN_POURING to R.string.common_payloadDetail_beginPouring,
            DeliveryStage.WASHING to R.string.common_payloadDetail_washing,
        )

        /**
         * The stages with the payload event's times (washing: the pouring finish, else the washing time). Types are given from the
         * last stage back: the latest reached stage is "reached", the ones before it "full", the ones not reached "empty".
         */
        fun of(event: PayloadEvent?, label: (Int) -> String): List<TicketTimelineItem> {
            // A null event makes every time null, so every stage shows --:-- and gets an empty
            // type.
            val times = mapOf(
                DeliveryStage.START_LOAD to event?.batchStartTime, DeliveryStage.EN_ROUTE to event?.departureTime,
                DeliveryStage.ON_SITE to event?.arrivalTime, DeliveryStage.BEGIN_POURING to event?.pouringStartTime,
                DeliveryStage.WASHING to (event?.pouringFinishTime ?: event?.washingTime),
            ).mapValues { (_, time) -> time?.let { format(it) } ?: NOT_REACHED }
            // The type chosen for the stage that follows the current one in the reversed walk; it
            // is null before the first step.
            var type: TimelineItemType? = null
            // Iterates in reverse declaration order, so each stage sees the type already chosen
            // for the stage declared after it.
            return DeliveryStage.values().reversed().map { stage ->
                val reached = times[stage] != NOT_REACHED
                // Example, with stages declared start load, en route, on site, pouring, washing
                // and only the first three reached: washing END_EMPTY, pouring MIDDLE_EMPTY, on
                // site MIDDLE_REACHED (the next is empty), en route MIDDLE_FULL, start load
                // START_FULL.
                type = when (stage) {
                    DeliveryStage.WASHING -> if (reached) TimelineItemType.END_REACHED else TimelineItemType.END_EMPTY
                    DeliveryStage.START_LOAD -> when {
                        !reached -> TimelineItemType.START_EMPTY
                        // The start is the latest reached stage only when the stage after it is
                        // empty; for example, only start load reached gives START_REACHED.
                        type == TimelineItemType.MIDDLE_EMPTY -> TimelineItemType.START_REACHED
                        else -> TimelineItemType.START_FULL
                    }
                    else -> when {
                        !reached -> TimelineItemType.MIDDLE_EMPTY
                        // When the next stage is reached, full or the reached end, this one lies
                        // behind the latest and is full; otherwise it is the latest reached.
                        type in listOf(TimelineItemType.MIDDLE_REACHED, TimelineItemType.MIDDLE_FULL, TimelineItemType.END_REACHED) ->
                            TimelineItemType.MIDDLE_FULL
                        else -> TimelineItemType.MIDDLE_REACHED
                    }
                }
                // Every branch of the when above assigns a non-null type, so the !! holds.
                TicketTimelineItem(stage, label(labels.getValue(stage)), times.getValue(stage), type!!)
            }.reversed()
        }

        /**
         * Parses the timestamp's JSON string as an ISO offset date-time, which throws if it isn't
         * one, and shows it in the device's zone. For example, 14:05Z in a UTC+2 zone reads 16:05.
         */
        private fun format(time: Timestamp): String =
            OffsetDateTime.parse(time.json.asString).atZoneSameInstant(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("HH:mm"))
    }
}
