package com.jallezo.herbert.calcparaeletronicafree;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.jallezo.herbert.calcparaeletronicafree.helper.HelperVideoReward;

/**
 * Shows the stored points, the points still needed and the reward time left. This fragment is its
 * own ad listener, so load, reward and close events update the screen directly.
 */
public class fragment_videoad_dashboard extends Fragment implements RewardedVideoAdListener{
    /**
     * The field shares its name with its class, so HelperVideoReward calls below go through this
     * instance.
     */
    private final HelperVideoReward HelperVideoReward = new HelperVideoReward();

    private RewardedVideoAd mRewardedVideoAd;
    private Snackbar mySnackbar;

    private TextView textView_points_frag_videoad, textView_time_left_frag_videoad, textView_watch_now_frag_videoad;
    private ImageView imageView_points_needed_frag_videoad;
    private View lyt_watch_now_frag_videoad;

    private ProgressBar progressBar_frag_video_dash;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.fragment_videoad_dashboard, container, false);

        //Get the Toolbar
        final Toolbar toolbar = getActivity().findViewById(R.id.toolbar_MainActivity);
        //Set title and make the toolbar visible
        toolbar.setTitle(getString(R.string.string_title_videoAd));
        // Set visible explicitly so this screen shows the toolbar whatever state it was left in.
        toolbar.setVisibility(View.VISIBLE);

        //TextView Points
        textView_points_frag_videoad = (TextView) view.findViewById(R.id.textView_points_frag_videoad);
        int points = HelperVideoReward.getPoints(getActivity());
        textView_points_frag_videoad.setText(String.valueOf(points));

        //Add Progress Bar of Points needed
        imageView_points_needed_frag_videoad = (ImageView) view.findViewById(R.id.imageView_points_needed_frag_videoad);
        HelperVideoReward.setRemainingPoints(points, imageView_points_needed_frag_videoad);

        //TextView of time until reward start
        textView_time_left_frag_videoad = (TextView) view.findViewById(R.id.textView_time_left_frag_videoad);
        HelperVideoReward.printRewardRemaining(getActivity(), textView_time_left_frag_videoad);

        //Set reward points required text and time reward text
        TextView mTextView_points_required = (TextView) view.findViewById(R.id.textView_points_required_frag_videoad);
        TextView mTextView_time = (TextView) view.findViewById(R.id.textView_time_frag_videoad);
        HelperVideoReward.setRewardText(getActivity(), mTextView_points_required, mTextView_time);

        //Watch Now Button and disbale it by default, while rewards are not loaded
        lyt_watch_now_frag_videoad = view.findViewById(R.id.lyt_watch_now_frag_videoad);
        textView_watch_now_frag_videoad = (TextView) view.findViewById(R.id.textView_watch_now_frag_videoad);
        progressBar_frag_video_dash = (ProgressBar) view.findViewById(R.id.progressBar_frag_video_dash);
        lyt_watch_now_frag_videoad.setClickable(false);
        lyt_watch_now_frag_videoad.setOnClickListener(new View.OnClickListener(){
            // A tap before the ad is loaded requests a new load and switches to the spinner, not
            // the video.
            @Override
            public void onClick(View v) {
                //Show the rewarded video ad if it's completely loaded
                if (mRewardedVideoAd.isLoaded()) mRewardedVideoAd.show();
                else loadRewardedVideoAd();
            }
        });

        //Video add init
        MobileAds.initialize(getContext(), getString(R.string.ad_unit_id_video));
        //Use an activity context to get the rewarded video instance.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(getContext());
        // The listener is set before loadAd so the loaded or failed callback reaches this
        // fragment.
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        mRewardedVideoAd.loadAd(getString(R.string.ad_unit_id_video), new AdRequest.Builder().build());

        return view;
    }

    @Override
    public void onDestroyView() {
        mRewardedVideoAd.setRewardedVideoAdListener(null);
        super.onDestroyView();
    }

    //Enable the watch button if the ad is loaded, otherwise load the ad
    private void loadRewardedVideoAd(){
        // Two states. If loaded, the spinner is hidden and "Watch Now" is shown. Otherwise the
        // spinner is shown, the text is hidden and another load is requested. After an ad has been
        // shown it no longer counts as loaded, so closing it leads here to the else branch.
        if(mRewardedVideoAd.isLoaded()) {
            progressBar_frag_video_dash.setVisibility(View.GONE);
            textView_watch_now_frag_videoad.setVisibility(View.VISIBLE);
            textView_watch_now_frag_videoad.setText(getString(R.string.string_Watch_Now));
            lyt_watch_now_frag_videoad.setClickable(true);
        }
        else {
            progressBar_frag_video_dash.setVisibility(View.VISIBLE);
            textView_watch_now_frag_videoad.setVisibility(View.GONE);
            lyt_watch_now_frag_videoad.setClickable(false);
            mRewardedVideoAd.loadAd(getString(R.string.ad_unit_id_video), new AdRequest.Builder().build());
        }
    }

    //Get reference to Interface RewardedVideoAdListener and override methods
    @Override
    public void onRewarded(RewardItem rewardItem) {
        //Get amount of reward granted by rewardItem.getAmount first and original points from sharedPreferences at last
        int newPoints = HelperVideoReward.addCoins(getActivity(),rewardItem.getAmount(), HelperVideoReward.getPoints(getActivity()));
        //Show new amount of collected points
        textView_points_frag_videoad.setText(String.valueOf(newPoints));
        //Set remaining points w.r.t. newPoints
        HelperVideoReward.setRemainingPoints(newPoints, imageView_points_needed_frag_videoad);
        //Check reward and add time if necessary
        HelperVideoReward.checkReward(getActivity(), newPoints, textView_points_frag_videoad, imageView_points_needed_frag_videoad);
        //Show the actual time left for reward
        HelperVideoReward.printRewardRemaining(getActivity(), textView_time_left_frag_videoad);
    }

    /**
     * Ad callbacks can arrive after the fragment has been detached. The guard keeps getString()
     * and view access from running then.
     */
    @Override
    public void onRewardedVideoAdLoaded() {
        //Check if Fragment is still active
        if(getActivity() == null || !isAdded()) return;
        // Because the ad is loaded now, this takes the branch that shows the watch button.
        loadRewardedVideoAd();
    }

    @Override
    public void onRewardedVideoAdOpened() {} //Not used

    @Override
    public void onRewardedVideoStarted() {} //Not used

    /**
     * Closing the ad requests the next one and puts the button back into the loading state.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        //Check if Fragment is still active
        if(getActivity() == null || !isAdded()) return;
        //Reload the text of the possible rewards
        loadRewardedVideoAd();
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {}  //Not used

    /**
     * The error message stays until the user closes it, because it uses LENGTH_INDEFINITE.
     */
    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        //Check if Fragment is still active
        if(getActivity() == null || !isAdded()) return;
        //Show the loading error
        mySnackbar = Snackbar.make(getActivity().findViewById(R.id.mainCordinatorLayout), getString(R.string.string_load_failed_videoAd), Snackbar.LENGTH_INDEFINITE);
        mySnackbar.setAction(getString(R.string.string_CLOSE), new View.OnClickListener(){
            @Override
            public void onClick(View v){
                mySnackbar.dismiss();
            }
        });
        mySnackbar.show();

        //Loading failed -> Allow to retry (clickable true)
        progressBar_frag_video_dash.setVisibility(View.GONE);
        textView_watch_now_frag_videoad.setVisibility(View.VISIBLE);
        textView_watch_now_frag_videoad.setText(getString(R.string.string_Try_again));
        // The ad is not loaded at this point, so a tap goes to loadRewardedVideoAd and starts a
        // new request.
        lyt_watch_now_frag_videoad.setClickable(true);
    }

    /**
     * Points are credited only in onRewarded, so nothing is added here.
     */
    @Override
    public void onRewardedVideoCompleted() {} //Use onRewarded() instead
}
