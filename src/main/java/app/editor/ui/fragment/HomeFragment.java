/*
 * An empty fragment; newInstance only wraps the constructor and passes no arguments.
 */
package app.editor.ui.fragment;

import android.support.v4.app.Fragment;

/**
 * The home screen that MainActivity shows first.
 */
public class HomeFragment extends Fragment {

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

}
