package com.dallavex.nyansan;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dallavex.nyansan111.R;

import app.ui.listeners.GameConstants;

/**
 * This is the main activity of the app. It starts the background music service in onStart and
 * stops it in onStop when music is enabled in the music preferences.
 */
public final class MainActivity extends AppCompatActivity {

    /**Object containing constants required by app*/
    public GameConstants constants;

    /**Intent used to start and stop BackgroundMusicService*/
    public Intent musicServiceIntent;

    /**Shared preferences used to retrieve data about the app's music preference*/
    public SharedPreferences musicPreferences;

    @Override
    public void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        constants = new GameConstants();
        // The preferences file name comes from constants and is private to the app.
        musicPreferences = getSharedPreferences(constants.musicPrefs, MODE_PRIVATE);
        musicServiceIntent = new Intent(this, BackgroundMusicService.class);

    }

    @Override
    public void onStart() {
        super.onStart();
        // An unset preference counts as true, so music plays on first launch. It is read again on
        // every start, so a changed setting applies from the next start.
        if(musicPreferences.getBoolean(constants.playMusic, true)) {
            startService(musicServiceIntent);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // This uses the same default of true as onStart, so a service started under an unset
        // preference is also stopped.
        if(musicPreferences.getBoolean(constants.playMusic, true)) {
            stopService(musicServiceIntent);
        }
    }

    //getter for constants
    public final GameConstants getConstants() {
        return constants;
    }

}
