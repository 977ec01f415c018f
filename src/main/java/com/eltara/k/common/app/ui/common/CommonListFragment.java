/*
 * Base fragment that shows an intro text above a vertical list of zv rows. onCreateView inflates
 * getLayoutResId. onViewCreated then sets the intro string, builds the adapter from createItems
 * once, and attaches it with a fresh layout manager. Subclasses supply the text and items, and may
 * swap the layout or the manager.
 */
package com.eltara.k.common.app.ui.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.instabug.library.Logger;
import com.instabug.library.zv;
import com.eltara.k.common.app.ui.BaseFragment;
import com.eltara.k.customer.standalone.R;

public abstract class CommonListFragment extends BaseFragment {

    @BindView(R.id.introText)
    public TextView introText;

    @BindView(R.id.commonListView)
    public RecyclerView commonListView;

    public CommonListAdapter adapter;

    public abstract int getIntroTextResId();

    public abstract zv[] createItems();

    public LinearLayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    public int getLayoutResId() {
        return R.layout.common_list_fragment;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        Logger.verbose("UI", "start common list fragment");
        return inflater.inflate(getLayoutResId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        introText.setText(getIntroTextResId());
        // The adapter outlives the view: when the view is recreated, the same adapter and items
        // are reused and createItems is not called again.
        if (adapter == null) {
            adapter = new CommonListAdapter(createItems());
        }
        commonListView.setAdapter(adapter);
        commonListView.setLayoutManager(createLayoutManager());
    }
}
