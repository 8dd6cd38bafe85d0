package app.ui.listeners;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageButton;

import com.dallavex.nyansan.HomeFragment;
import com.dallavex.nyansan111.R;

/**
 * Flips the music setting: the service, the button icon and the stored preference always change
 * together.
 */
public final class MusicToggleListener implements View.OnClickListener {
    public final ImageButton musicButton;

    public final HomeFragment homeFragment;

    public MusicToggleListener(HomeFragment homeFragment, ImageButton musicButton) {
        this.homeFragment = homeFragment;
        this.musicButton = musicButton;
    }

    @Override
    public final void onClick(View view) {
        HomeFragment fragment = this.homeFragment;
        ImageButton button = this.musicButton;
        int flag = HomeFragment.DEFAULT_FLAG;
        SharedPreferences.Editor editor;
        // A missing key reads as true, so on first use a tap stops music.
        if (fragment.getMusicPreferences().getBoolean(fragment.getConstants().playMusic, true)) {
            fragment.requireActivity().stopService(fragment.backgroundMusicIntent);
            button.setImageResource(R.drawable.ic_baseline_music_off_24);
            editor = fragment.getMusicPreferences().edit();
            editor.putBoolean(fragment.getConstants().playMusic, false);
        } else {
            fragment.requireActivity().startService(fragment.backgroundMusicIntent);
            button.setImageResource(R.drawable.ic_baseline_music_note_24);
            editor = fragment.getMusicPreferences().edit();
            editor.putBoolean(fragment.getConstants().playMusic, true);
        }

        // apply() writes asynchronously. The value is visible in memory at once, but it may not be
        // on disk yet.
        editor.apply();
    }
}
