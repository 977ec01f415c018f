/*
 * Builds the screen in onCreateView. It decodes the file behind the image_uri argument into the
 * AnnotationView, and wires Save to a new BitmapSavePresenter given the annotated bitmap and that
 * same URI. As the presenter's BitmapSaveView, it disables Save in showProgress and pops the back
 * stack in finish.
 */
package com.instabug.bug;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.instabug.library.BitmapSavePresenter;
import com.instabug.library.BitmapSaveView;

/**
 * The annotation screen over the report form: the attachment's image ("image_uri") is drawn on, and Save
 * writes it back to its file (BitmapSavePresenter) and returns to the form.
 */
public class AnnotationFragment extends Fragment implements BitmapSaveView {
    AnnotationView annotationView;
    View saveButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.instabug_fragment_annotation, container, false);
        // requireArguments throws without arguments. The URI's path is then read as a local file
        // path by decodeFile.
        Uri imageUri = requireArguments().getParcelable("image_uri");
        annotationView = view.findViewById(R.id.instabug_annotation_image);
        annotationView.setBitmap(BitmapFactory.decodeFile(imageUri.getPath()));
        saveButton = view.findViewById(R.id.instabug_annotation_save);
        // Each tap makes a new presenter, handed this fragment as its view.
        saveButton.setOnClickListener(v -> new BitmapSavePresenter(this).onBitmapReady(annotationView.getAnnotatedBitmap(), imageUri));
        return view;
    }

    @Override
    public Fragment getViewContext() {
        return this;
    }

    @Override
    public void showProgress() {
        // Disabling Save while the presenter works keeps a second tap from starting another save.
        saveButton.setEnabled(false);
    }

    @Override
    public void finish() {
        // Pops the top transaction of the parent fragment manager.
        getParentFragmentManager().popBackStack();
    }
}
