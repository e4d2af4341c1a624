package com.soldavel.forronaldo.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldavel.forronaldo.R;

/**
 * A simple {@link Fragment} subclass.
 */
public class FragmentLock extends Fragment {

    /**
     * Shows the lock layout without a passcode.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_lock, container, false);
    }


}
