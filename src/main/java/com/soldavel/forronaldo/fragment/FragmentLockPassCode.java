package com.soldavel.forronaldo.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldavel.forronaldo.R;

public class FragmentLockPassCode extends Fragment {


    /**
     * Shows the lock layout that asks for a passcode.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_lock_passcode, container, false);
    }


}
