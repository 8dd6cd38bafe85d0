/*
 * Toggles background music from the home screen: each click reads the stored play-music flag,
 * stops or starts the fragment's music service, swaps the button icon to match, and writes the
 * flipped flag back to the music preferences.
 */
package app.ui.listeners;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageButton;

import com.dallavex.nyansan.HomeFragment;
import com.dallavex.nyansan111.R;

public final class MusicToggleListener implements View.OnClickListener {
    public final ImageButton musicButton;

    public final HomeFragment homeFragment;

    public MusicToggleListener(HomeFragment homeFragment, ImageButton musicButton) {
        this.homeFragment = homeFragment;
        this.musicButton = musicButton;
    }

    @Override
    public final void onClick(View view) {
        SharedPreferences.Editor editor;
        // A missing flag defaults to true, so before any choice is saved the first click turns
        // music off.
        if (homeFragment.getMusicPreferences().getBoolean(homeFragment.getConstants().playMusic, true)) {
            homeFragment.requireActivity().stopService(homeFragment.backgroundMusicIntent);
            musicButton.setImageResource(R.drawable.ic_baseline_music_off_24);
            editor = homeFragment.getMusicPreferences().edit();
            editor.putBoolean(homeFragment.getConstants().playMusic, false);
        } else {
            homeFragment.requireActivity().startService(homeFragment.backgroundMusicIntent);
            musicButton.setImageResource(R.drawable.ic_baseline_music_note_24);
            editor = homeFragment.getMusicPreferences().edit();
            editor.putBoolean(homeFragment.getConstants().playMusic, true);
        }

        // apply() writes to disk asynchronously but updates the in-memory preferences at once, so
        // a quick second click reads the new state.
        editor.apply();
    }
}
