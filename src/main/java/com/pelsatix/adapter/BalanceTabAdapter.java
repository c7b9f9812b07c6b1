/*
 * Builds a two-page tab pager: position 0 holds a refill fragment and position 1 a spent fragment,
 * each made fresh with null arguments. Tab titles come from an array that the caller must pass
 * through setTitleOnTab before the pager asks for titles.
 */
package com.pelsatix.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pelsatix.fragments.RefillFragment;
import com.pelsatix.fragments.SpentFragment;

public class BalanceTabAdapter extends FragmentStatePagerAdapter {
    protected FragmentManager mfragmentManager;

    private String[] TITLES;

    /**
     * Keeps the caller's array itself; index 0 titles the refill tab and index 1 the spent tab.
     */
    public void setTitleOnTab(String[] TITLES){
        this.TITLES = TITLES;
    }

    public BalanceTabAdapter(FragmentManager fm) {
        super(fm);
    }
    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return RefillFragment.newInstance(null, null);
                case 1:
                    return SpentFragment.newInstance(null, null);
                default:
                    // Positions beyond the two that getCount reports get no fragment.
                    return null;
            }

    }

    @Override
    public CharSequence getPageTitle(int position) {
            // With TITLES unset, positions 0 and 1 throw a NullPointerException; any other
            // position falls through to an empty title.
            switch (position) {
                case 0:
                    return TITLES[0];
                case 1:
                    return TITLES[1];
            }

        return "";
    }

    @Override
    public float getPageWidth(int position) {
        return super.getPageWidth(position);
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }
}
