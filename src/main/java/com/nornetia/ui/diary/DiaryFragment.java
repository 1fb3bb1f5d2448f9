/*
 * One page class serves both diaries. The arguments bundle carries a user id plus training and
 * diet flags, and the title depends on the training flag alone.
 */
package com.nornetia.ui.diary;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nornetia.R;
import com.nornetia.ui.base.BaseFragment;

public class DiaryFragment extends BaseFragment {
    private static final String ARG_USER_ID = "user_id";
    private static final String ARG_TRAINING = "training";
    private static final String ARG_DIET = "diet";

    /**
     * Build the arguments here and pass them to newInstance; the keys are private, so this is the
     * only way to fill them.
     */
    public static Bundle createBundle(long userId, boolean training, boolean diet) {
        Bundle bundle = new Bundle();
        bundle.putLong(ARG_USER_ID, userId);
        bundle.putBoolean(ARG_TRAINING, training);
        bundle.putBoolean(ARG_DIET, diet);
        return bundle;
    }

    public static DiaryFragment newInstance(Bundle bundle) {
        DiaryFragment fragment = new DiaryFragment();
        // Arguments survive when the fragment is re-created, unlike constructor fields, which is
        // why all the state goes in the bundle.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Below, training false shows the nutrition title whatever the diet flag says;
        // requireArguments() throws if the fragment was built without newInstance.
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        ((TextView) view.findViewById(R.id.title)).setText(requireArguments().getBoolean(ARG_TRAINING) ? R.string.training_diary : R.string.nutrition_diary);
        return view;
    }
}
