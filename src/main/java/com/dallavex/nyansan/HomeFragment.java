/*
 * Builds the home screen. onCreate prepares the AES256-GCM master key, the plain music preferences
 * and an Intent for BackgroundMusicService, and onCreateView then uses them to read the best score
 * from encrypted preferences, show it, map it to a rank for the spinner and pick the music icon.
 * The play, quit and music buttons get listener objects that receive this fragment, through which
 * they can reach its public fields and getters. The fragment also listens to the banner MaxAdView:
 * load failures, display failures and successful loads show a toast, while the other callbacks
 * throw NotImplementedError. Throwables from both lifecycle methods are rethrown through
 * sneakyThrow.
 */
package com.dallavex.nyansan;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AdSettings;
import com.dallavex.nyansan111.R;

import app.ui.listeners.GameConstants;
import app.ui.listeners.HomeAdLoader;
import app.ui.listeners.HomeExitListener;
import app.ui.listeners.HomePlayListener;
import app.ui.listeners.MusicToggleListener;
import app.ui.listeners.RankAdapter;

import kotlin.NotImplementedError;

public final class HomeFragment extends Fragment implements MaxAdViewAdListener {
    public GameConstants constants;
    /**
     * Set in onCreate and needed by onCreateView to open the high-score file, so it stays null
     * until onCreate has run.
     */
    public MasterKey mainKey;
    /**
     * Plain private preferences whose constants.playMusic entry decides the music icon; an absent
     * entry counts as true.
     */
    public SharedPreferences musicPreferences;
    /**
     * Filled by onCreateView from the encrypted file, with 0 when nothing is stored.
     */
    public int highScore;
    public Intent backgroundMusicIntent;
    /**
     * Assigned in onCreateView, so getRankSpinner returns null before the view exists.
     */
    public Spinner rankSpinner;

    @Override
    public void onCreate( Bundle savedInstanceState ) {
        try {
            super.onCreate(savedInstanceState);

            // constants must exist before the preference lookup below, which takes the file name
            // musicPrefs from it.
            constants = new GameConstants();

            MasterKey.Builder mainKeyBuilder = new MasterKey.Builder(requireContext());
            mainKeyBuilder.setKeyScheme(MasterKey.KeyScheme.AES256_GCM);
            // onCreateView reads this key when opening the high-score file, so this method must run
            // before it.
            mainKey = mainKeyBuilder.build();

            musicPreferences = requireActivity().getSharedPreferences(this.constants.musicPrefs, Context.MODE_PRIVATE);
            backgroundMusicIntent = new Intent( this.requireContext(), BackgroundMusicService.class );
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        try {
            // Inflate the layout for this fragment
            final View view = inflater.inflate(R.layout.fragment_home, container, false);
            final Button playButton = view.findViewById(R.id.btn_play);
            final Button homeQuit = view.findViewById(R.id.btn_quit);
            final ImageButton btnMusic = view.findViewById(R.id.btn_music);
            final TextView hiScore = view.findViewById(R.id.high_score_main);
            this.rankSpinner = view.findViewById(R.id.rank_spinner);
            ((MaxAdView) view.findViewById(R.id.biddingAds1)).setListener(this);

            // AppLovin SDK
            AdSettings.setDataProcessingOptions( new String[] {} );
            // The banner's callbacks, registered just above, come to this fragment; the SDK is set
            // to the "max" mediation provider and initialized with a HomeAdLoader bound to this
            // view.
            AppLovinSdk.getInstance( /* context */ this.getActivity() ).setMediationProvider( "max" );
            AppLovinSdk.getInstance( /* context */ this.getActivity() ).initializeSdk( new HomeAdLoader(view) );

            // The high-score file is opened with the key built in onCreate and the same AES256-SIV
            // and AES256-GCM schemes used for writing.
            SharedPreferences sharedPreferences = EncryptedSharedPreferences.create(
                    requireContext(),
                    this.constants.highScorePrefs,
                    this.mainKey,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            );

            highScore = sharedPreferences.getInt(this.constants.highScore, 0);

            hiScore.setText(String.valueOf(highScore));
            int rank;
            String[] rankDivisions = this.getResources().getStringArray(R.array.rank_divisions);
            // Score bands map to ranks as 0–10 to 0, 11–20 to 1, 21–30 to 2, 31–45 to 3, 46–65 to
            // 4 and 66–95 to 5, and anything else, including negatives and 96 or more, to 6; for
            // example, 50 gives 4.
            if (this.highScore >= 0 && this.highScore <= 10) {
                rank = 0;
            } else if (this.highScore >= 11 && this.highScore <= 20) {
                rank = 1;
            } else if (this.highScore >= 21 && this.highScore <= 30) {
                rank = 2;
            } else if (this.highScore >= 31 && this.highScore <= 45) {
                rank = 3;
            } else if (this.highScore >= 46 && this.highScore <= 65) {
                rank = 4;
            } else if (this.highScore >= 66 && this.highScore <= 95) {
                rank = 5;
            } else {
                rank = 6;
            }
            // The same rank is handed to the adapter and then used as the spinner's selected
            // position.
            RankAdapter rankAdapter = new RankAdapter(
                    rank, this, requireContext(), rankDivisions
            );
            this.getRankSpinner().setAdapter(rankAdapter);
            this.getRankSpinner().setSelection(rank);
            this.getRankSpinner().setPopupBackgroundResource(R.drawable.oval_border_bg);
            // The note icon shows when music is on or has never been set, since the default is
            // true, and the off icon shows otherwise.
            btnMusic.setImageResource(getMusicPreferences().getBoolean(getConstants().playMusic, true) ? R.drawable.ic_baseline_music_note_24 : R.drawable.ic_baseline_music_off_24);

            playButton.setOnClickListener(new HomePlayListener(this));

            homeQuit.setOnClickListener(new HomeExitListener(this));

            // The toggle also gets the button so that it can swap the button's icon.
            btnMusic.setOnClickListener(new MusicToggleListener(this, btnMusic));

            return view;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * String.valueOf shows the error's toString text in a long toast.
     */
    public void onAdLoadFailed( final String adUnitId, final MaxError error )
    {
        Toast.makeText(this.getActivity(), String.valueOf(error), Toast.LENGTH_LONG).show();
    }

    public void onAdDisplayFailed( final MaxAd ad, final MaxError error ) {
        Toast.makeText(this.getActivity(), String.valueOf(error), Toast.LENGTH_LONG).show();
    }

    public void onAdClicked( final MaxAd ad ) {
        // NotImplementedError extends Error, so catch (Exception) blocks do not stop it.
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    public void onAdLoaded( final MaxAd ad )
    {
        Toast.makeText(this.getActivity(), "ads loaded", Toast.LENGTH_LONG).show();
    }

    public void onAdDisplayed( final MaxAd ad ) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    public void onAdHidden( final MaxAd ad ) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    public void onAdExpanded( final MaxAd ad ) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    public void onAdCollapsed( final MaxAd ad ) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public void onDestroy() {
        // Both lifecycle overrides only defer to Fragment and release nothing of their own.
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Each getter returns its field as set in onCreate or onCreateView, or null before those
     * methods run.
     */
    public final GameConstants getConstants() {
        return constants;
    }

    public final SharedPreferences getMusicPreferences() {
        return musicPreferences;
    }

    public final Spinner getRankSpinner() {
        return rankSpinner;
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The throwable is rethrown unchanged, in the same way as on the game-over and win
        // screens.
        throw (T) thrown;
    }
}
