package app.editor.ui.fragment;

import android.support.v4.app.Fragment;

/**
 * The edit screen. Back from it empties the back stack and shows home again.
 */
public class EditFragment extends Fragment {
}
