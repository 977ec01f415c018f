/*
 * View contract for an items screen that renders ItemsState, shows or hides progress and content,
 * dismisses, resolves localized strings and displays item lists.
 */
package com.instabug.library;

import com.instabug.library.core.ui.BaseContract;

import java.util.List;

public interface ItemsView extends BaseContract.View<ItemsState> {
    void showProgress();

    void hideProgress();

    void showContent();

    void dismiss();

    String getLocalizedString(int i);

    void showItems(List<SignUpActivitySubcomponent> items);
}
