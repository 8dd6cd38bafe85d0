/*
 * Shows the game-over screen: onCreateView inflates the layout, takes the score from the
 * "current_score" argument, starts the AppLovin SDK with a GameOverAdLoader for the view, shows
 * the score and hands it, with this fragment, to the play-again and home listeners. saveHighScore
 * keeps the best score in an encrypted preferences file and replaces the stored value only when
 * the new one is larger. Failures while saving are rethrown unchecked through sneakyThrow.
 */
package com.dallavex.nyansan;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AdSettings;
import com.dallavex.nyansan111.R;

import app.ui.listeners.GameOverAdLoader;
import app.ui.listeners.GameOverHomeListener;
import app.ui.listeners.GameOverPlayListener;

public final class GameOver extends Fragment {
    public final void saveHighScore(int highScore) {
        try {
            String highScorePrefs = "HIGH_SCORE_PREFERENCE";
            String highScoreKey = "HIGH_SCORE";

            // A fresh AES256-GCM master key is built on every call; EncryptedSharedPreferences
            // uses it to encrypt keys with AES256-SIV and values with AES256-GCM.
            MasterKey.Builder mainKeyBuilder = new MasterKey.Builder(requireContext());
            mainKeyBuilder.setKeyScheme(MasterKey.KeyScheme.AES256_GCM);
            MasterKey mainKey = mainKeyBuilder.build();

            SharedPreferences sharedPreferences = EncryptedSharedPreferences.create(
                    requireContext(),
                    highScorePrefs,
                    mainKey,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            );

            // A missing entry counts as 0, so a first positive score is stored; for example, with
            // 12 stored, a new 12 writes nothing and a new 13 replaces it.
            if (highScore > sharedPreferences.getInt(highScoreKey, 0) ) {
                SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
                sharedPreferencesEditor.putInt(highScoreKey, highScore);
                sharedPreferencesEditor.apply();
            }
        } catch (Throwable throwable) {
            // sneakyThrow always throws, so this throw statement only satisfies the compiler, and
            // checked exceptions from creating the key or file escape unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        // Inflate the layout for this fragment
        final View view = inflater.inflate(R.layout.fragment_game_over, container, false);
        final ImageButton playAgainButton = view.findViewById(R.id.btn_play_again);
        final ImageButton homeButton = view.findViewById(R.id.btn_home);
        final TextView currentScore = view.findViewById(R.id.game_over_current_score);

        // Without arguments, score is null and the text shows "null"; with arguments but no key,
        // getInt gives 0.
        final Integer score = getArguments() != null ? getArguments().getInt("current_score"): null;

        // AppLovin SDK
        AdSettings.setDataProcessingOptions( new String[] {} );
        // The Facebook data-processing options are set to an empty list before the SDK is switched
        // to the "max" mediation provider and initialized with a loader that holds this view.
        AppLovinSdk.getInstance( /* context */getActivity() ).setMediationProvider( "max" );
        AppLovinSdk.getInstance( /* context */getActivity() ).initializeSdk( new GameOverAdLoader(view) );

        currentScore.setText(String.valueOf(score));

        // Both listeners get the same score, which may be null.
        playAgainButton.setOnClickListener(new GameOverPlayListener(score, this));
        homeButton.setOnClickListener(new GameOverHomeListener(score, this));

        return view;
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is and the
        // declared return value is never produced.
        throw (T) thrown;
    }
}
