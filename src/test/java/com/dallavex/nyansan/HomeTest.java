/*
 * Robolectric tests of the home screen and what it starts. They cover the music service following
 * the activity's start and stop, and the service's looping playback. They also check the stored
 * high score and its rank band in the spinner, the music toggle and its stored preference, play
 * and quit, and the banner's failed load. Each test installs the Host setup first, so the high
 * score file's keys come from a fresh key store.
 */
package com.dallavex.nyansan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.dallavex.nyansan.gameplay.GameFragment;
import com.dallavex.nyansan111.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowApplication shadowApp = shadowOf(app);

    @Before
    public void setUp() {
        Host.install();
    }

    /**
     * The drawable resource the music button was last given, used to tell the on icon from the off
     * icon.
     */
    private static int musicIcon(MainActivity activity) {
        ImageButton music = activity.findViewById(R.id.btn_music);
        return shadowOf(music.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void startOpensHomeAndPlaysMusicUntilStop() {
        ActivityController<MainActivity> controller = Host.start();
        assertTrue(Host.screen(controller.get()) instanceof HomeFragment);
        Intent started = shadowApp.getNextStartedService();
        assertEquals(BackgroundMusicService.class.getName(), started.getComponent().getClassName());

        controller.pause().stop();
        assertEquals(started.getComponent(), shadowApp.getNextStoppedService().getComponent());
    }

    @Test
    public void musicServicePlaysLoopingUntilDestroyed() {
        ServiceController<BackgroundMusicService> service = Robolectric.buildService(BackgroundMusicService.class)
                .create().startCommand(0, 1);
        MediaPlayer player = service.get().getMediaPlayer();
        assertTrue(player.isLooping());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
        // A repeated start command returns START_STICKY.
        assertEquals(Service.START_STICKY, service.get().onStartCommand(null, 0, 4));

        service.destroy();
        // Destroying the service releases the player, which moves its state to END.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void homeShowsStoredHighScoreItsBandAndMusicIcon() throws Exception {
        Host.highScores(app).edit().putInt("HIGH_SCORE", 50).commit();
        MainActivity activity = Host.start().get();

        assertEquals("50", ((TextView) activity.findViewById(R.id.high_score_main)).getText().toString());
        Spinner rank = activity.findViewById(R.id.rank_spinner);
        // 50 lies in band 4, which covers 46 to 65 as the next test shows.
        assertEquals(4, rank.getSelectedItemPosition());
        assertEquals(7, rank.getAdapter().getCount());
        assertTrue(((BaseAdapter) rank.getAdapter()).isEnabled(4));
        // Only the player's band is enabled. Neighbouring band 3 is disabled.
        assertFalse(((BaseAdapter) rank.getAdapter()).isEnabled(3));
        assertEquals(R.drawable.ic_baseline_music_note_24, musicIcon(activity));
    }

    @Test
    public void rankBandsSplitAtTheirBoundaries() throws Exception {
        // Each band's upper bound is inclusive: 10, 20, 30, 45, 65 and 95. A negative score falls
        // into the last band, 6, not the first.
        int[][] scoreAndBand = {{0, 0}, {10, 0}, {11, 1}, {20, 1}, {21, 2}, {30, 2}, {31, 3}, {45, 3},
                {46, 4}, {65, 4}, {66, 5}, {95, 5}, {96, 6}, {-1, 6}};
        for (int[] pair : scoreAndBand) {
            Host.highScores(app).edit().putInt("HIGH_SCORE", pair[0]).commit();
            ActivityController<MainActivity> controller = Host.start();
            Spinner rank = controller.get().findViewById(R.id.rank_spinner);
            assertEquals("score " + pair[0], pair[1], rank.getSelectedItemPosition());
            // Each activity is destroyed before the next one starts with a new stored score.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void musicToggleStopsAndStartsTheServiceAndIsReadOnTheNextStart() {
        ActivityController<MainActivity> controller = Host.start();
        MainActivity activity = controller.get();
        // Cleared so the service start from setup is not mistaken for one made by the toggle.
        shadowApp.clearStartedServices();
        ImageButton music = activity.findViewById(R.id.btn_music);

        music.performClick();
        assertEquals(BackgroundMusicService.class.getName(),
                shadowApp.getNextStoppedService().getComponent().getClassName());
        assertEquals(R.drawable.ic_baseline_music_off_24, musicIcon(activity));
        // The default passed is true, so reading false proves that false was stored.
        assertFalse(activity.musicPreferences.getBoolean("PLAYING_MUSIC", true));

        music.performClick();
        assertEquals(BackgroundMusicService.class.getName(),
                shadowApp.getNextStartedService().getComponent().getClassName());
        assertEquals(R.drawable.ic_baseline_music_note_24, musicIcon(activity));
        assertTrue(activity.musicPreferences.getBoolean("PLAYING_MUSIC", false));

        // The third click turns music off again before the activity is destroyed. The next start
        // must read that preference, start no service and show the off icon.
        music.performClick();
        controller.pause().stop().destroy();
        shadowApp.clearStartedServices();
        MainActivity next = Host.start().get();
        assertNull(shadowApp.getNextStartedService());
        assertEquals(R.drawable.ic_baseline_music_off_24, musicIcon(next));
    }

    @Test
    public void playOpensTheGameAndQuitFinishes() {
        MainActivity activity = Host.start().get();
        activity.findViewById(R.id.btn_play).performClick();
        Host.idle(0);
        assertTrue(Host.screen(activity) instanceof GameFragment);

        // A fresh activity, because the first one now shows the game screen.
        activity = Host.start().get();
        activity.findViewById(R.id.btn_quit).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void homeBannerReportsItsFailedLoadToHome() {
        Host.start();
        // Starting alone is enough: the banner's failed load shows a toast whose text includes
        // home_banner.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("home_banner"));
    }
}
