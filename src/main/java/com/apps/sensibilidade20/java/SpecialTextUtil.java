/*
 * Loads every symbol set for the keyboard: getStringList reads the string array for each id in
 * SETS into a new list, so list index i matches SETS index i.
 */
package com.apps.sensibilidade20.java;

import android.content.Context;

import com.apps.sensibilidade20.R;

import java.util.ArrayList;
import java.util.List;

/** The symbol sets of the keyboard tabs, one string-array resource each, in tab order. */
public class SpecialTextUtil {

    /**
     * The order of this array fixes which set each page shows; adding an id here adds one more set
     * to the list.
     */
    private static final int[] SETS = {
            R.array.special_stars, R.array.special_hearts, R.array.special_arrows, R.array.special_frames,
            R.array.special_symbols, R.array.special_letters, R.array.special_numbers, R.array.special_emojis
    };

    public static List<String[]> getStringList(Context context) {
        List<String[]> list = new ArrayList<>();
        for (int set : SETS) {
            list.add(context.getResources().getStringArray(set));
        }
        return list;
    }
}
