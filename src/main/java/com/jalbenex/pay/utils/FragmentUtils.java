/*
 * Wraps fragment transactions for the SDK's screens. Each fragment is tagged and placed on the
 * back stack under its class name. Commits use commitAllowingStateLoss, so they run even after the
 * activity has saved its state, and such a change can be lost when the activity is restored.
 */
package com.jalbenex.pay.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/** Shows the SDK's fragments in a container, optionally on the back stack. */
public class FragmentUtils {
    public static void addFragment(FragmentManager manager, Fragment fragment, int containerId, boolean hidePrevious, boolean addToBackStack) {
        FragmentTransaction transaction = manager.beginTransaction();
        // The visible fragment is looked up before the new one is added, so the new fragment is
        // never the one that gets hidden.
        Fragment top = getTopShowFragment(manager);
        if (hidePrevious && top != null) transaction.hide(top);
        transaction.add(containerId, fragment, fragment.getClass().getName());
        if (addToBackStack) transaction.addToBackStack(fragment.getClass().getName());
        transaction.commitAllowingStateLoss();
    }

    public static void replaceFragment(FragmentManager manager, int containerId, Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = manager.beginTransaction().replace(containerId, fragment, fragment.getClass().getName());
        if (addToBackStack) transaction.addToBackStack(fragment.getClass().getName());
        transaction.commitAllowingStateLoss();
    }

    /**
     * Scans getFragments from the end, where the latest added sits, and returns the first visible
     * one. For example, [A visible, B hidden] gives A. An empty list or no visible fragment gives
     * null.
     */
    public static Fragment getTopShowFragment(FragmentManager manager) {
        List<Fragment> fragments = manager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i).isVisible()) return fragments.get(i);
        }
        return null;
    }
}
