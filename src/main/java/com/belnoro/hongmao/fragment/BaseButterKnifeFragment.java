/*
 * Base for the app's fragments: onCreateView inflates the subclass's layout, binds its views and
 * stores the host activity in activity.
 */
package com.belnoro.hongmao.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

/**
 * Inflates the layout that initContentView names, binds its views and keeps the activity.
 */
public abstract class BaseButterKnifeFragment extends Fragment {
    public FragmentActivity activity;

    public abstract int initContentView();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Set here, so activity is null until the view is created; subclasses use it from
        // onViewCreated on.
        activity = getActivity();
        // Not attached to container, because the fragment manager adds the returned view itself.
        View view = inflater.inflate(initContentView(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }
}
