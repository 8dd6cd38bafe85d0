package app.ui.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class GameConstantsTest {
    @Test
    public void eachFlagBitSelectsItsDefaultName() {
        GameConstants all = new GameConstants(null, null, null, null, 15);
        assertEquals("MUSIC_PREFERENCE", all.musicPrefs);
        assertEquals("PLAYING_MUSIC", all.playMusic);
        assertEquals("HIGH_SCORE_PREFERENCE", all.highScorePrefs);
        assertEquals("HIGH_SCORE", all.highScore);

        GameConstants some = new GameConstants("a", "b", "c", "d", 1 | 4);
        assertEquals("MUSIC_PREFERENCE", some.musicPrefs);
        assertNull(some.playMusic);
        assertEquals("HIGH_SCORE_PREFERENCE", some.highScorePrefs);
        assertNull(some.highScore);
    }
}
