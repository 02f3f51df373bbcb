/*
 * Shows a fixed set of eight pages in a ViewPager, each a SpecialKeyboardFragment built from the
 * activity's string list entry at the same position.
 */
package com.apps.sensibilidade20.java.adapter;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.apps.sensibilidade20.java.SpecialTextUtil;
import com.apps.sensibilidade20.java.fragment.SpecialKeyboardFragment;

public class MyPagerAdapter extends FragmentStatePagerAdapter {

	Activity activity;
    public MyPagerAdapter(FragmentManager fm,Activity activity) {
        super(fm);
        this.activity=activity;
    }

    @Override
    public int getCount() {
        return 8;
    }

    @Override
    public Fragment getItem(int position) {
        // The list is fetched again for each page, and it needs at least eight entries, or get
        // throws for the higher positions.
        return SpecialKeyboardFragment.newInstance(SpecialTextUtil.getStringList(activity).get(position), position);
    }

}
