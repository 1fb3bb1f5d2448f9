/*
 * Common base type for the app's pages; it adds nothing to Fragment.
 */
package com.nornetia.ui.base;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {
}
