/*
 * Builds the list of pour elements shown for a jobsite and publishes it through a LiveData of
 * DataResource. Creation starts a sync of the recent-items DAO. search merges recent items with
 * the remaining elements, filters them by the query and appends the active element.
 * toggleSelection rewrites the last published list so only one item is selected, and stores that
 * choice in the m50 model.
 */
package com.instabug.library

import androidx.lifecycle.ViewModel
import androidx.lifecycle.LiveData
import kotlinx.coroutines.launch
import java.util.Locale

internal class ElementsToPourModel(
    private val recentElementsToPourDao: PendingItemDao,
    private val coroutineHelper: CoroutineHelper,
    private val strings: StringResolver,
    private val createOrderItemModel: m50,
    private val userRepository: UserRepository,
    liveDataFactory: LiveDataFactory
) : ViewModel(), ElementsToPourContract {
    private val _elements = liveDataFactory.resultSingle<List<PourElement>>()
    override val elements: LiveData<DataResource<List<PourElement>>>
        get() = _elements

    init {
        // This runs asynchronously, so a search started right away may read the DAO before the
        // sync finishes.
        coroutineHelper.scope().launch {
            recentElementsToPourDao.sync()
        }
    }

    override fun search(query: String?, site: Jobsite) {
        coroutineHelper.scope().launch {
            val allElements = userRepository.getUserMetadata()?.pourElements.orEmpty()
            val metadata = userRepository.getUserMetadata()
            val activeElements = metadata?.activeElement()
            // Each fetched item is matched back to its element by id; first throws
            // NoSuchElementException if no element has that id.
            val recent = recentElementsToPourDao.fetchItems(3, allElements.map { it.id }).map {
                allElements.first { e ->
                    e.id == it.elementId
                }.toPourElement(true)
            }
            // The active element is kept out here and added after filtering, so the query never
            // removes it.
            val mostPopule = allElements.filter { it.id != activeElements?.id
            }.map { it.toPourElement(false) }.sortedBy { it.label }
            val preGrouped = recent + mostPopule
            val filtered = preGrouped.filter {
                // A null query matches every label; otherwise "sl" matches "Slab", since both
                // sides are lowercased with the default locale.
                it.label.lowercase(Locale.getDefault()).contains(query?.lowercase(Locale.getDefault()) ?: "")
            }
            val additionalElement = if (activeElements != null) {
                val ActivateWastelandForm = activeElements.toPourElement(false)
                filtered + ActivateWastelandForm
            } else {
                filtered
            }
            // lastOrNull marks only the final match, so the appended active element wins when it
            // equals the observed category.
            additionalElement.lastOrNull {
                it.element == createOrderItemModel.observeCategory().value
            }?.isSelected = true
            // Nothing is marked on an empty list.
            additionalElement.lastOrNull()?.isLast = true
            _elements.postSuccess(additionalElement)
        }
    }

    override fun toggleSelection(item: Any?, site: Jobsite) {
        (item as PourElement?)?.let { category ->
            createOrderItemModel.setSelectedCategory(category.element)
            // If nothing has been posted yet, this does nothing and no update is published.
            _elements.value?.value?.map {
                if (it == category) {
                    category.copy(isSelected = true)
                } else if (it.isSelected) {
                    it.copy(isSelected = false)
                } else {
                    it
                }
            }?.let {
                _elements.postSuccess(it)
            }
        }
    }

    /**
     * The label is localized through JobsiteChipMapper, and the last two flags always start false.
     */
    private fun ElementsToPour.toPourElement(selected: Boolean) = PourElement(
        this,
        JobsiteChipMapper.getLocalizedLabel(this, strings),
        selected,
        false,
        false,
    )
}
