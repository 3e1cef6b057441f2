package com.app.autocad.ui.fragment;

import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {

    /**
     * True once the fragment's view is gone or it is no longer added, so a late network callback
     * must not touch the views that unbind() cleared.
     */
    public boolean isDestory() {
        return getView() == null || !isAdded();
    }
}
