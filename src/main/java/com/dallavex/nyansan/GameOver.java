package com.dallavex.nyansan;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import c.s.a.a;

import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AdSettings;
import com.dallavex.nyansan111.R;

import app.ui.listeners.GameOverAdLoader;
import app.ui.listeners.GameOverHomeListener;
import app.ui.listeners.GameOverPlayListener;

public final class GameOver extends Fragment {
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    /**
     * Stores the score only when it beats the stored one. A missing entry reads as 0, so zero or
     * negative scores are never written. The file name and key match those used in GameWon.
     */
    public final void saveHighScore(int highScore) {
        try {
            String highScorePrefs = "HIGH_SCORE_PREFERENCE";
            String highScoreKey = "HIGH_SCORE";

            c.s.a.b_2.a mainKeyBuilder = new c.s.a.b_2.a(requireContext());
            mainKeyBuilder.b(c.s.a.b_2.b_3.AES256_GCM);
            c.s.a.b_2 mainKey = mainKeyBuilder.a();

            SharedPreferences sharedPreferences = a.a(
                    requireContext(),
                    highScorePrefs,
                    mainKey,
                    a.b_2.AES256_SIV,
                    a.c_2.AES256_GCM
            );
            a encryptedSharedPreferences = (a) sharedPreferences;

            if (highScore > encryptedSharedPreferences.getInt(highScoreKey, 0) ) {
                SharedPreferences.Editor sharedPreferencesEditor = encryptedSharedPreferences.edit();
                sharedPreferencesEditor.putInt(highScoreKey, highScore);
                sharedPreferencesEditor.apply();
            };
        } catch (Throwable throwable) {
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

        // Without arguments the score is null and shows as the text "null". A missing key in
        // present arguments yields 0.
        final Integer score = getArguments() != null ? getArguments().getInt("current_score"): null;

        // AppLovin SDK
        AdSettings.setDataProcessingOptions( new String[] {} );
        // The mediation provider is set before initialization starts, and the loader receives the
        // inflated view.
        AppLovinSdk.getInstance( /* context */getActivity() ).setMediationProvider( "max" );
        AppLovinSdk.getInstance( /* context */getActivity() ).initializeSdk( new GameOverAdLoader(view) );

        currentScore.setText(String.valueOf(score));

        // Both listeners receive the score as is, possibly null.
        playAgainButton.setOnClickListener(new GameOverPlayListener(score, this));
        homeButton.setOnClickListener(new GameOverHomeListener(score, this));

        return view;
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so the original throwable propagates unwrapped. The return type
        // only lets callers write throw.
        throw (T) thrown;
    }
}
