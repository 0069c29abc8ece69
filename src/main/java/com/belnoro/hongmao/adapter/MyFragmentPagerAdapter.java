/*
 * Pager adapter backed by a caller-supplied fragment list: the page count is the list size and
 * each position maps to the fragment at that index.
 */
package com.belnoro.hongmao.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * Held by reference, not copied, so later changes to the caller's list change what the adapter
     * reports.
     */
    private List<Fragment> listfragment;

    public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> listfragment) {
        super(fm);
        this.listfragment=listfragment;
    }

    @Override
    public Fragment getItem(int position) {
        // Position must lie in 0..size-1, or List.get throws IndexOutOfBoundsException.
        return listfragment.get(position);

    }
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }
    @Override
    public int getCount() {
        return listfragment.size();
    }
}
