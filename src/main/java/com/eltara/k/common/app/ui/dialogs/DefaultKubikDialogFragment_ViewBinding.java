/*
 * Binds the nine views of DefaultKubikDialogFragment's shared frame from its root view and clears
 * them on unbind; the picker bindings extend this class. Every lookup is required. A layout that
 * lacks an id, or holds a view of another type under it, makes the constructor throw
 * IllegalStateException naming the field. unbind nulls the stored target first, so a second call
 * throws instead of clearing again.
 */
package com.eltara.k.common.app.ui.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.eltara.k.customer.standalone.R;

public class DefaultKubikDialogFragment_ViewBinding implements Unbinder {
    public DefaultKubikDialogFragment kubikTarget;

    public DefaultKubikDialogFragment_ViewBinding(DefaultKubikDialogFragment kubikTarget, View kubikSource) {
        this.kubikTarget = kubikTarget;

        kubikTarget.baseLayout = Utils.findRequiredViewAsType(kubikSource, R.id.fragmentDialogBaseLayout, "field 'baseLayout'", RelativeLayout.class);
        kubikTarget.titleImage = Utils.findRequiredViewAsType(kubikSource, R.id.titleImage, "field 'titleImage'", ImageView.class);
        kubikTarget.titleContainersContainer = Utils.findRequiredViewAsType(kubikSource, R.id.layoutWithPadding, "field 'titleContainersContainer'", RelativeLayout.class);
        // titleContainer's id comes from another package's R class, so the frame layout must carry
        // that id.
        kubikTarget.titleContainer = Utils.findRequiredViewAsType(kubikSource, com.instabug.all.R.id.title, "field 'titleContainer'", RelativeLayout.class);
        kubikTarget.title = Utils.findRequiredViewAsType(kubikSource, R.id.holder_title, "field 'title'", TextView.class);
        kubikTarget.bodyText = Utils.findRequiredViewAsType(kubikSource, R.id.holder_body_text, "field 'bodyText'", TextView.class);
        // buttons and BasePickerFragment's buttonsHolder are looked up by the same id, so both
        // fields hold the same view.
        kubikTarget.buttons = Utils.findRequiredViewAsType(kubikSource, R.id.buttonsHolder, "field 'buttons'", LinearLayout.class);
        kubikTarget.cancelButton = Utils.findRequiredViewAsType(kubikSource, R.id.cancelButton, "field 'cancelButton'", Button.class);
        kubikTarget.continueButton = Utils.findRequiredViewAsType(kubikSource, R.id.continueButton, "field 'continueButton'", Button.class);
    }

    @Override
    public void unbind() {
        DefaultKubikDialogFragment kubikTarget = this.kubikTarget;
        if (kubikTarget == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.kubikTarget = null;
            kubikTarget.baseLayout = null;
            kubikTarget.titleImage = null;
            kubikTarget.titleContainersContainer = null;
            kubikTarget.titleContainer = null;
            kubikTarget.title = null;
            kubikTarget.bodyText = null;
            kubikTarget.buttons = null;
            kubikTarget.cancelButton = null;
            kubikTarget.continueButton = null;
        }
    }
}
