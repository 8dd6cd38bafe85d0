/*
 * Shows the win screen and records the score: onCreateView inflates the layout, displays the
 * "current_score" argument and, when arguments exist, stores that score in the encrypted
 * "HIGH_SCORE_PREFERENCE" file if it beats the saved "HIGH_SCORE". It uses the same file name, key
 * and encryption schemes as GameOver.saveHighScore, so both screens update one shared best score.
 * Any failure, including key or file creation, is rethrown unchecked.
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

import com.dallavex.nyansan111.R;

import app.ui.listeners.GameWonHomeListener;

public final class GameWon extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        try {
            // Inflate the layout for this fragment
            final View view = inflater.inflate(R.layout.fragment_game_won, container, false);
            final ImageButton homeButton = view.findViewById(R.id.btn_home_won);
            final TextView currentScore = view.findViewById(R.id.game_won_current_score);

            // The score is null only when there are no arguments; a missing key gives 0, which
            // never beats the default of 0.
            final Integer score = getArguments() != null ? getArguments().getInt("current_score"): null;

            currentScore.setText(String.valueOf(score));

            // Skipping null avoids unboxing a null score in the comparison below, which would
            // throw NullPointerException.
            if (score != null) {

                MasterKey.Builder mainKeyBuilder = new MasterKey.Builder(requireContext());
                mainKeyBuilder.setKeyScheme(MasterKey.KeyScheme.AES256_GCM);
                MasterKey mainKey = mainKeyBuilder.build();

                SharedPreferences sharedPreferences = EncryptedSharedPreferences.create(
                        requireContext(),
                        "HIGH_SCORE_PREFERENCE",
                        mainKey,
                        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                );

                // For example, with 30 stored, a score of 31 is written, while a score of 30
                // leaves the stored value unchanged.
                if (score > sharedPreferences.getInt("HIGH_SCORE", 0) ) {
                    SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
                    sharedPreferencesEditor.putInt("HIGH_SCORE", score);
                    sharedPreferencesEditor.apply();
                }
            }

            // Unlike on the game-over screen, the home listener receives only the fragment and not
            // the score.
            homeButton.setOnClickListener(new GameWonHomeListener(this));

            return view;
        } catch (Throwable throwable) {
            // Because sneakyThrow never returns, this throw only satisfies the compiler.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
