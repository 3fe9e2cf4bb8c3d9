/*
 * Stand-in for Fragmentation's me.yokeyword.fragmentation.SupportFragment, which no registry serves
 * for the support library. The app's BaseFragment extends it but uses none of its fragment stack
 * API, only what a support-library Fragment has.
 */
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;

public class SupportFragment extends Fragment {
}
