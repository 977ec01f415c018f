/*
 * Builds the header of a paper-ticket screen for one payload, then schedules the next refresh. It
 * finds the payload's position in its group and formats the payload's last cached notification. It
 * builds a PayloadHeaderState from status, price, schedule and date and writes it into the
 * fragment's view binding. Whether or not the header was drawn, it then waits out the rest of the
 * minute of the clock reading taken at the start and calls presenter.launchUpdate with the same
 * payload, tickets and cached notifications.
 */
package com.instabug.library

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.eltara.k.customer.payloads.details.paper.ui.CustomerPaperTicketFragment
import com.eltara.k.customer.standalone.R
import kotlinx.coroutines.delay

/** Refreshes the payload header. */
internal class RefreshPayloadHeaderAction(
    private val presenterRef: PaperTicketPresenter,
    private val payloadRef: TicketData,
    private val cachedPayloads: List<InAppNotification>?,
    private val tickets: List<PayloadModel>
) {

    suspend operator fun invoke() {
        val presenter = presenterRef
        val payload = payloadRef
        val payloadItems = cachedPayloads
        val ticketItems = tickets
        // Read once before any formatting, so the time spent building and drawing the header is
        // not subtracted from the delay computed from it.
        val now = presenter.clock.now()
        val termsConfig = presenter.termsConfig
        // Position of this payload's id in uu.H0 applied to ticketsInGroup for its group key; a
        // missing id falls back to 0, and the label is one-based, so index 2 shows "3." and a miss
        // shows "1.".
        val invoiceIndex = uu.H0(ticketsInGroup(ticketItems, payload.item.groupKey))
            .indexOfFirst { invoice -> invoice.id == payload.item.id }.takeIf { it >= 0 } ?: 0
        val invoiceContext = termsConfig.priceFormatter.pricingFor(payload.pricing, payload.item)

        // Picks the last match in list order, not by time; a null cachedPayloads, no match or a
        // null message leaves notificationText null and the notification view hidden.
        val lastPayload = payloadItems?.lastOrNull { notification -> notification.payloadId == payload.item.id }

        // Format the latest notification message of this payload
        val notificationText = lastPayload?.message?.let { message ->
            termsConfig.notificationFormatter.format(
                NotificationMessage(
                    message.template,
                    message.parameters?.map { (key, apiObject) ->
                        key to NotificationMessage.Parameter(apiObject.value, apiObject.type, apiObject.format)
                    }?.toMap() ?: emptyMap()
                )
            )
        }

        val iconRes = payloadIconRes(payload.item)
        // No icon resource means no state and no view update. The amount prefers adjustedPrice
        // over price, and formatPayloadDate must not return null here or the non-null assertion
        // throws.
        val state = iconRes?.let {
            PayloadHeaderState(
                it,
                payloadGradientRes(payload.item),
                payloadBackgroundColorRes(payload.item),
                when (payload.item.status) {
                    // Delivered payloads get the light font color and a 0f stroke; every other
                    // status gets the dark color and a 4f stroke.
                    PayloadStatus.DELIVERED -> R.color.fontPrimaryLight
                    else -> R.color.fontPrimaryDark
                },
                when (payload.item.status) {
                    PayloadStatus.DELIVERED -> 0f
                    else -> 4f
                },
                termsConfig.priceFormatter.formatStatus(payload.item, invoiceContext),
                termsConfig.priceFormatter.formatAmount(
                    payload.item.adjustedPrice?.amount ?: payload.item.price.amount,
                    invoiceContext
                ),
                formatSchedule(payload.schedule, termsConfig.stringResources),
                formatPayloadDate(payload.item, termsConfig.dateFormatter, termsConfig.stringResources)!!,
                notificationText,
                "${invoiceIndex + 1}."
            )
        }

        // Update the payload UI header
        if (state != null) (presenter.view as CustomerPaperTicketFragment).apply {
            val view = this
            // With no context only this apply block is left, so the header stays unchanged but the
            // delay and launchUpdate below still run.
            val context = view.context ?: return@apply
            val binding = view.vehicleBinding
            state.gradientRes?.let { backgroundRes ->
                ContextCompat.getDrawable(context, backgroundRes)?.let { drawable ->
                    binding.loadGradientBackground.visibility = View.VISIBLE
                    binding.headerBackground.background = BackgroundDrawableWrapper(drawable)
                }
            }
            // Runs after the gradient branch, so when both resources are set the gradient view is
            // hidden again and the solid color wins.
            state.backgroundColorRes?.let { backgroundColor ->
                val color = ContextCompat.getColor(context, backgroundColor)
                binding.loadGradientBackground.visibility = View.GONE
                binding.headerBackground.setBackgroundColor(color)
            }
            binding.payloadIcon.setImageResource(state.iconRes)
            binding.statusLabel.apply {
                setTextWithColor(this, state.statusText, state.statusColorRes)
                setStrokeWidthDp(state.strokeWidth)
                ResourcesCompat.getColorStateList(resources, R.color.fontPrimaryLight, null)?.let { color ->
                    setStrokeColor(color)
                }
            }
            binding.priceLabel.text = state.priceText
            binding.scheduleLabel.text = state.scheduleText
            binding.dateLabel.text = state.dateText
            setTextOrHide(binding.payloadNotification, state.notificationText)
            // Must follow setTextOrHide, because the separator copies the visibility that call has
            // just set on the notification view.
            binding.notificationSeparator.visibility = binding.payloadNotification.visibility
            binding.positionLabel.text = state.positionText
            binding.chevron.visibility = View.INVISIBLE
            binding.vehicleItemDivider.visibility = View.GONE
        }

        // Wait until the next full minute before refreshing again
        delay((60 - now.second) * 1000L)

        // Reached only after the delay; with now.second at 45 the wait is (60 - 45) * 1000 = 15000
        // ms, and with 0 it is a full 60000 ms.
        presenter.launchUpdate(payload, tickets, payloadItems)
    }
}
