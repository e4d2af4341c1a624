package com.soldavel.forronaldo.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldavel.forronaldo.R;
import com.soldavel.forronaldo.util.MyApplication;

public class FragmentLockPassCode extends Fragment {


    /**
     * Shows the lock layout that asks for a passcode.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lock_passcode, container, false);
        // The applied background, blurred, behind the pad.
        if (MyApplication.blurredBackground != null) {
            view.setBackgroundDrawable(new BitmapDrawable(getResources(), MyApplication.blurredBackground));
        }
        return view;
    }


}
