@file:JvmName("ExtensionKt")

package com.eltara.k.common.app

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.MutableLiveData
import com.instabug.library.by0
import butterknife.internal.DebouncingOnClickListener
import com.instabug.library.Logger
import org.threeten.bp.Duration
import com.instabug.library.JobsiteChipData
import com.instabug.library.NetworkState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.text.DecimalFormatSymbols
import java.text.Normalizer
import java.text.NumberFormat
import java.util.Locale

// orders rows by their normalized name (nulls first), then by q
@JvmField
public val ROW_COMPARATOR: Comparator<JobsiteChipData?> =
    compareBy<JobsiteChipData?> { it?.name?.normalizeForSearch() }.thenBy { it?.id }

public fun View.setVisible(isVisible: Boolean) {
    // The view is only written when the visible state actually differs. INVISIBLE counts as not
    // visible, so hiding such a view switches it to GONE.
    if ((this.visibility == View.VISIBLE) != isVisible) {
        this.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}

public fun Context.spToPx(sp: Int): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        sp.toFloat(),
        this.resources.displayMetrics
    )
}

public fun Context.dpToPx(dp: Int): Float {
    val density = this.resources.displayMetrics.density
    return dp * density
}

public fun View.setOnClick(onClick: () -> Unit) {
    setOnClickListener(object : DebouncingOnClickListener() {
        override fun doClick(view: View) {
            onClick.invoke()
        }
    })
}

public fun View.setClickEnabled(isEnabled: Boolean, onClick: () -> Unit) {
    if (isEnabled) {
        setOnClick(onClick)
    } else {
        setOnClickListener(null)
    }
    setVisible(isEnabled)
}

/**
 * Installs the editor action listener for this EditText.
 */
public fun EditText.setImeActionHandler() {
    setOnEditorActionListener(by0(this))
}

/**
 * Maps every element with [m]; returns null as soon as an element or its mapped value is null.
 */
public inline fun <T : Any, R : Any> Iterable<T?>.mapAll(m: (T) -> R?): List<R>? {
    return this.map {
        // The non-local return leaves mapAll itself, so a single null discards the whole result
        // rather than only skipping that element.
        it?.let { m(it) } ?: return null
    }
}

public fun <T> MutableCollection<T>.addIfNotNull(item: T?) {
    if (item != null) {
        add(item)
    }
}

public fun <T : CharSequence> T?.isNotNullOrBlank(): Boolean {
    return !this.isNullOrBlank()
}

public fun <T> Collection<T>?.isNotNullOrEmpty(): Boolean {
    return !this.isNullOrEmpty()
}

public fun <K, V> Map<out K, V>?.isNotNullOrEmpty(): Boolean {
    return !this.isNullOrEmpty()
}

public fun String?.nullIfBlank(): String? {
    return if (this.isNullOrBlank()) null else this
}

public fun <T : CharSequence> T?.takeIfNotBlank(): T? {
    return if (this.isNullOrBlank()) null else this
}

/**
 * Runs [block] in the owner's lifecycle scope every time [lifecycleOwner] starts and cancels it
 * when it stops.
 */
public fun launchWhenStarted(lifecycleOwner: LifecycleOwner, block: suspend () -> Unit) {
    // The observer is registered in its own init block. The lifecycle keeps it alive, so it is
    // never removed and fires on every start until the owner is destroyed.
    object : DefaultLifecycleObserver {
        var job: Job? = null

        init {
            lifecycleOwner.lifecycle.addObserver(this)
        }

        override fun onStart(owner: LifecycleOwner) {
            // Each start launches a fresh run of block. The previous run was cancelled at the last
            // stop.
            job = owner.lifecycleScope.launch { block() }
        }

        override fun onStop(owner: LifecycleOwner) {
            job?.cancel()
            job = null
        }
    }
}

public fun LifecycleOwner.launchAndRepeatOnLifecycle(
    state: Lifecycle.State,
    block: suspend CoroutineScope.() -> Unit
): Job {
    return lifecycleScope.launch {
        repeatOnLifecycle(state, block)
    }
}

public fun CharSequence.normalizeForSearch(): String {
    // NFD splits accented letters into a base letter and combining marks. The marks are non-ASCII
    // and get removed, so "É" becomes "e". Any other non-ASCII character is dropped as well.
    return Normalizer.normalize(this, Normalizer.Form.NFD)
        .replace("[^\\p{ASCII}]".toRegex(), "")
        .lowercase(Locale.getDefault())
}

/**
 * Parses this string using the default locale's decimal and grouping separators and formats the
 * result with [numberFormat]. Returns an empty string if parsing or formatting fails.
 */
public fun String.formatNumber(numberFormat: NumberFormat): String {
    val parsed = parseDecimal(this) ?: return ""

    return try {
        // A null result from format is also turned into an empty string by the trailing elvis.
        numberFormat.format(parsed)
    } catch (e: IllegalArgumentException) {
        Logger.error("BUSINESS", "Failed to format: ${parsed}")
        ""
    } ?: ""
}

public fun BigDecimal.formatDecimal(minFractionDigits: Int = 2, maxFractionDigits: Int = 2): String {
    // The US locale fixes the output to a '.' decimal separator, and grouping is turned off. With
    // the defaults, 1234.5 becomes "1234.50".
    return NumberFormat.getNumberInstance(Locale.US).apply {
        minimumFractionDigits = minFractionDigits
        maximumFractionDigits = maxFractionDigits
        isGroupingUsed = false
    }.format(this)
}

/**
 * Removes [groupingSeparator], turns [decimalSeparator] into '.' and parses the result.
 * A plain zero is returned as [BigDecimal.ZERO], anything else with trailing zeros stripped.
 */
public fun parseDecimal(
    value: String?,
    decimalSeparator: Char = DecimalFormatSymbols.getInstance().decimalSeparator,
    groupingSeparator: Char = DecimalFormatSymbols.getInstance().groupingSeparator
): BigDecimal? {
    // With the usual comma-decimal, dot-grouping symbols, "1.234,50" loses its dots and becomes
    // "1234.50", then parses to 1234.5. A null value stays null all the way through.
    val normalized = value
        ?.replace(groupingSeparator.toString(), "")
        ?.replace(decimalSeparator, '.')
    // The lookbehind and lookahead reject a zero that sits inside a dotted number, so only a bare
    // 0 or a form like 0.00 is taken as plain zero. Any other input goes through
    // stripTrailingZeros, so "1.50" becomes 1.5.
    return if (normalized != null && Regex("(?<!\\.)\\b0(?:\\.0+)?(?!\\.)\\b").matches(normalized)) {
        BigDecimal.ZERO
    } else {
        normalized?.toBigDecimalOrNull()?.stripTrailingZeros()
    }
}

public fun parseDecimalOrZero(
    value: String?,
    decimalSeparator: Char = DecimalFormatSymbols.getInstance().decimalSeparator,
    groupingSeparator: Char = DecimalFormatSymbols.getInstance().groupingSeparator
): BigDecimal {
    return parseDecimal(value, decimalSeparator, groupingSeparator) ?: BigDecimal.ZERO
}

public fun ConstraintLayout.updateConstraints(changeCs: ConstraintSet.() -> Unit) {
    val tmp = ConstraintSet()
    tmp.clone(this)

    tmp.changeCs()

    tmp.applyTo(this)
    // The freshly applied set is cleared from the layout, so later layout passes don't reapply an
    // older stored set.
    this.setConstraintSet(null)
    this.requestLayout()
}

public fun BigDecimal?.isZero(): Boolean {
    // compareTo ignores scale, so 0.00 also counts as zero, which equals would not. A null value
    // counts as zero too.
    return this == null || this.compareTo(BigDecimal.ZERO) == 0
}

public fun Duration.toSeconds(): Long {
    // The remainder of the seconds divided by 60, at most 1, is added to the whole minutes.
    return toMinutes() + (seconds % 60L).coerceAtMost(1L)
}

/**
 * If [condition] is true for this iterable, returns it with the result of mkItem appended.
 * Otherwise returns the iterable as a list.
 */
public fun <T, R : Iterable<T>> R.filterOr(condition: (R) -> Boolean, mkItem: () -> T): List<T> {
    return if (condition(this)) {
        this.plus(mkItem())
    } else {
        this.toList()
    }
}

/**
 * If [condition] is true, returns mkItem(). Otherwise returns null.
 */
public inline fun <T> ifTrueOrNull(condition: Boolean, mkItem: () -> T): T? {
    return if (condition) {
        mkItem()
    } else {
        null
    }
}

public fun <T> List<T>?.plusOrListOf(item: T): List<T> {
    return this?.plus(item) ?: listOf(item)
}

public fun <K, V> Map<K, V>?.plusOrMapOf(pair: Pair<K, V>): Map<K, V> {
    return this?.plus(pair) ?: mapOf(pair)
}

/**
 * Replaces every element matching [predicate] with [item], or appends [item] if none match.
 */
public fun <T> Iterable<T>.replaceOrAdd(item: T, predicate: (T) -> Boolean): List<T> {
    // Every matching element is replaced, not just the first, so the list length is kept whenever
    // anything matches.
    return if (this.none(predicate)) {
        this + item
    } else {
        this.map { if (predicate(it)) item else it }
    }
}

/**
 * Merges [newList] into [oldList], preferring elements from [newList] when they share the same key
 * as defined by [key]. Use this when you have a list of existing elements,
 * and you want to take a new list, but overwrite elements of the old list with items that have
 * the same key in the new list
 *
 * Returned list contains [oldList] first, then [newList] so that elements in [newList] can
 * overwrite the old list.
 */
public inline fun <T, K> mergeByKey(
    oldList: List<T>?,
    newList: List<T>?,
    crossinline key: (T) -> K
): List<T>? {
    // Null is returned only when both lists are null. A single null list is treated as empty.
    if (null == oldList && null == newList) {
        return null
    }

    val oldMap: Map<K, T> = oldList?.associateBy(
        keySelector = { key(it) }
    ) ?: emptyMap()

    val newMap = newList?.associateBy(
        keySelector = { key(it) }
    ) ?: emptyMap()

    // Map addition lets keys from newMap replace the ones in oldMap. A replaced entry keeps its
    // position from oldMap, and only keys new to it are appended. Duplicate keys within one list
    // keep the last element.
    return (oldMap + newMap).values
        .toList()
}

public val NetworkState.isNotOnline: Boolean
get() = this != NetworkState.ONLINE

public fun <T> MutableLiveData<T>.setIfChanged(value: T) {
    // setValue is called only when the value differs from getValue() by equals.
    if (value != getValue()) {
        setValue(value)
    }
}
