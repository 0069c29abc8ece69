/*
 * Subclasses supply a layout, a setup step and a gravity. The base class strips the title and
 * binds the views before setup runs. On each start it stretches the window across the screen at
 * that gravity.
 */
package com.belnoro.hongmao.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

/**
 * A dialog fragment over the layout getLayoutId names; init runs after its views are bound, and
 * the window sits at setGravity.
 */
public abstract class BaseDialog extends DialogFragment {
    protected Activity mActivity;

    protected abstract int getLayoutId();

    protected abstract void init();

    public abstract int setGravity();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mActivity = getActivity();
        // Requested before the returned view becomes the dialog's content, since a window feature
        // cannot be requested once content is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is sized in onStart, when it exists; full width with content height lets a
        // gravity such as Gravity.BOTTOM pin it to an edge.
        Window window = getDialog().getWindow();
        window.setGravity(setGravity());
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
