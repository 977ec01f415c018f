/*
 * Adapts a list of Disclaimer entries to key and value rows, reusing inflated rows through a view
 * holder kept in each row's tag. Underlined entries show only their key, underlined across its
 * full length, with an empty value; other entries show the key and the value's text form.
 */
package com.instabug.library;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class DisclaimerAdapter extends BaseAdapter {
    public Context                  context;
    /**
     * The caller's list is kept, not copied, so its changes show up in getCount and getView.
     */
    public ArrayList<Disclaimer>    items;

    public static class DisclaimerViewHolder {
        public TextView         keyView;
        public TextView         valueView;
    }

    public DisclaimerAdapter(Context context, ArrayList<Disclaimer> items) {
        this.context     = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int pos) {
        return items.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        // Ids are just positions, so they shift when items are inserted or removed.
        return pos;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DisclaimerViewHolder viewHolder = null;
        Disclaimer disclaimer = items.get(position);

        // A new row is inflated only when none is recycled; recycled rows get their holder back
        // from the tag set here.
        if (convertView == null) {
            viewHolder = new DisclaimerViewHolder();
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.instabug_lyt_item_disclaimer, parent, false);
            viewHolder.keyView = convertView.findViewById(R.id.tvKey);
            viewHolder.valueView = convertView.findViewById(R.id.tvValue);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (DisclaimerViewHolder) convertView.getTag();
        }

        CharSequence key;
        String value;

        if (disclaimer.underlined) {
            SpannableString spannableString = new SpannableString(disclaimer.key);
            spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
            key = spannableString;
            value = "";
        } else {
            key = disclaimer.key;
            value = String.valueOf(disclaimer.value);
        }
        // Either view may be missing from the layout; findViewById then yields null and that field
        // is left unset.
        if (viewHolder.keyView != null) {
            viewHolder.keyView.setText(key);
        }
        if (viewHolder.valueView != null) {
            viewHolder.valueView.setText(value);
        }
        return convertView;
    }
}
