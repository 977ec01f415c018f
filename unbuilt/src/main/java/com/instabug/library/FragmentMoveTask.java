package com.instabug.library;

import java.util.ArrayList;

/**
 * A {@link Runnable} that hands the captured list to the fragment helper.
 */
public class FragmentMoveTask implements Runnable {

    public final ArrayList fragments;

    /**
     * Create a new instance of {@link FragmentMoveTask}
     *
     * @param fragments the list passed to the fragment helper.
     */
    public FragmentMoveTask(ArrayList fragments){
        this.fragments = fragments;
    }

    @Override
    public void run() {
        androidx.fragment.app.z.q(fragments, 4);

    }
}
