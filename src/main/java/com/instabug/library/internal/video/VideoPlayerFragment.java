/*
 * Shows a video from a local file path. newInstance stores the path in the arguments under
 * "video.uri", which keeps it when the fragment is recreated. onCreateView builds a VideoView for
 * that path, starts playback, and returns the VideoView as the fragment's whole view.
 */
package com.instabug.library.internal.video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;

/** Plays a video attachment from its file. */
public class VideoPlayerFragment extends Fragment {
    public static VideoPlayerFragment newInstance(String localPath) {
        VideoPlayerFragment fragment = new VideoPlayerFragment();
        Bundle arguments = new Bundle();
        arguments.putString("video.uri", localPath);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        VideoView video = new VideoView(requireContext());
        video.setVideoPath(requireArguments().getString("video.uri"));
        video.start();
        return video;
    }
}
