/*
 * Plays a looping background track as a started service: onCreate loads and configures the player,
 * and each start command starts playback and returns START_STICKY so the system recreates the
 * service if it is killed. onDestroy stops and frees the player, and binding is refused because
 * onBind returns null.
 */
package com.dallavex.nyansan;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

import com.dallavex.nyansan111.R;

public final class BackgroundMusicService extends Service {
    public MediaPlayer mediaPlayer;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mediaPlayer = MediaPlayer.create(this, R.raw.bg_music_game);
        mediaPlayer.setLooping(true);
        mediaPlayer.setVolume(80.0f, 80.0f);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        mediaPlayer.start();
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is stopped before release, because it cannot be used after release.
        mediaPlayer.stop();
        mediaPlayer.release();
    }

    public final MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }
}
