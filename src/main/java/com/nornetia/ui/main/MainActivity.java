/*
 * Hosts the app shell: a pager that cannot be swiped, whose pages MainServices adds to a
 * BottomBarAdapter, driven by a bottom menu whose item ids MainServices maps to page indexes. On
 * create it reads the user id, customer id and notification count from DataHolder, and adds a
 * badge only when the count is positive. While started it is registered on the default EventBus.
 * Each validation or upgrade event it receives becomes an alert dialog on the main thread, which
 * is non-cancelable when the event says it must be acted on.
 */
package com.nornetia.ui.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.nornetia.BuildConfig;
import com.nornetia.MainServices;
import com.nornetia.MyApplication;
import com.nornetia.R;
import com.nornetia.data.DataHolder;
import com.nornetia.ui.base.BaseFragment;
import com.nornetia.ui.event.ClubAthleteValidationEvent;
import com.nornetia.ui.event.EmailValidationEvent;
import com.nornetia.ui.event.PolicyValidationEvent;
import com.nornetia.ui.event.UpgradeAppEvent;
import com.nornetia.ui.widget.NoSwipePager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    /**
     * Serves fragments in the order they were added, so the order of addition sets the page
     * indexes. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page being shown reaches
     * RESUMED; the other pages stay at STARTED.
     */
    public static class BottomBarAdapter extends FragmentPagerAdapter {
        private final List<BaseFragment> mFragments = new ArrayList<>();

        public BottomBarAdapter(FragmentManager fragmentManager) {
            super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        public void addFragments(BaseFragment fragment) {
            mFragments.add(fragment);
        }

        @Override
        public BaseFragment getItem(int position) {
            // FragmentPagerAdapter calls this only for a page whose tagged fragment is not already
            // in the FragmentManager; a position at or past getCount() makes the list throw.
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        NoSwipePager pager = findViewById(R.id.pager);
        BottomNavigationView navigation = findViewById(R.id.navigation);
        MainServices services = new MainServices();
        BottomBarAdapter adapter = new BottomBarAdapter(getSupportFragmentManager());
        DataHolder dataHolder = MyApplication.getInstance().getDataHolder();

        // Pages are added before setAdapter; changing the count later without notifyDataSetChanged
        // would make ViewPager throw.
        services.setupPages(this, pager, adapter, dataHolder.getUserId(), dataHolder.getCustomerId());
        pager.setAdapter(adapter);
        // Returning true marks the tapped item as selected; the page changes only here, because
        // NoSwipePager ignores touches.
        navigation.setOnItemSelectedListener(item -> {
            pager.setCurrentItem(services.convertPageIdToPageIndex(item.getItemId()));
            return true;
        });

        int notificationsCount = dataHolder.getNotificationsCount();
        if (notificationsCount > 0) {
            // AppTest finds this badge on the dashboard item; for example, a count of 3 shows 3.
            navigation.getOrCreateBadge(services.getPageIdForNotificationsBadge()).setNumber(notificationsCount);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so events posted while the activity is
        // stopped are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpgradeApp(UpgradeAppEvent event) {
        // The button opens a view intent for GPLAY_URL followed by the application id; the other
        // prompts' buttons only close the dialog.
        showPrompt(R.string.upgrade_app_message, event.isMust(), R.string.upgrade_app_button, (dialog, which) ->
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(BuildConfig.GPLAY_URL + BuildConfig.APPLICATION_ID))));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEmailValidation(EmailValidationEvent event) {
        showPrompt(R.string.email_validation_message, event.isMust(), android.R.string.ok, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPolicyValidation(PolicyValidationEvent event) {
        showPrompt(R.string.policy_validation_message, event.isMust(), android.R.string.ok, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClubAthleteValidation(ClubAthleteValidationEvent event) {
        // Always cancelable, because this event carries no must flag.
        showPrompt(R.string.club_athlete_validation_message, false, android.R.string.ok, null);
    }

    private void showPrompt(int message, boolean must, int button, DialogInterface.OnClickListener listener) {
        // setCancelable(false) blocks only the back key and taps outside the dialog; the positive
        // button still closes it.
        new AlertDialog.Builder(this).setMessage(message).setCancelable(!must).setPositiveButton(button, listener).show();
    }
}
