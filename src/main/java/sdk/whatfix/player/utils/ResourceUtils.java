/*
 * Appends marks that identify a view to a JSON array the caller owns.
 */
package sdk.whatfix.player.utils;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;

import sdk.whatfix.player.model.Mark;

public class ResourceUtils {
    private ResourceUtils() {
    }

    /**
     * Adds the marks that identify a view across launches: its id's resource name and its text.
     */
    public static void addCommonProperties(JSONArray marks, View view) throws JSONException {
        // Both NO_ID and 0 count as no id, so such views get no name mark.
        if (view.getId() != View.NO_ID && view.getId() != 0) {
            try {
                marks.put(new Mark(ElementProps.NAME, view.getResources().getResourceEntryName(view.getId())));
            } catch (Resources.NotFoundException e) {
                // a generated id has no resource name
            }
        }
        // Empty text still adds a mark; only null text is skipped, and a view that is not a
        // TextView gets no text mark.
        if (view instanceof TextView && ((TextView) view).getText() != null) {
            marks.put(new Mark(ElementProps.TEXT, ((TextView) view).getText().toString()));
        }
    }
}
