package app.ui.listeners;

import java.util.Objects;

/**
 * Holds the preference file and key names.
 */
public final class GameConstants {
    public final String musicPrefs;
    public final String playMusic;
    public final String highScorePrefs;
    public final String highScore;

    // Each set bit in flags selects the default key; the passed strings are not used.
    public GameConstants(String musicPrefs, String playMusic, String highScorePrefs, String highScore, int flags) {
        // Bits 1, 2, 4 and 8 select musicPrefs, playMusic, highScorePrefs and highScore in that
        // order; a clear bit leaves that field null.
        String musicPrefsKey = (flags & 1) != 0 ? "MUSIC_PREFERENCE" : null;
        String playMusicKey = (flags & 2) != 0 ? "PLAYING_MUSIC" : null;
        String highScorePrefsKey = (flags & 4) != 0 ? "HIGH_SCORE_PREFERENCE" : null;
        String highScoreKey = (flags & 8) != 0 ? "HIGH_SCORE" : null;
        this.musicPrefs = musicPrefsKey;
        this.playMusic = playMusicKey;
        this.highScorePrefs = highScorePrefsKey;
        this.highScore = highScoreKey;
    }

    public GameConstants() {
        // 15 = 1 + 2 + 4 + 8, so every field gets its default name.
        this((String)null, (String)null, (String)null, (String)null, 15);
    }

    /**
     * Compares all four fields with Objects.equals, so two null fields count as equal.
     */
    public boolean equals(Object guard) {
        if (this == guard) {
            return true;
        } else if (!(guard instanceof GameConstants)) {
            return false;
        } else {
            GameConstants constants = (GameConstants)guard;
            if (!Objects.equals(this.musicPrefs, constants.musicPrefs)) {
                return false;
            } else if (!Objects.equals(this.playMusic, constants.playMusic)) {
                return false;
            } else if (!Objects.equals(this.highScorePrefs, constants.highScorePrefs)) {
                return false;
            } else {
                return Objects.equals(this.highScore, constants.highScore);
            }
        }
    }

    public int hashCode() {
        // Folds the four fields with multiplier 31 in declaration order. It must use the same
        // fields as equals.
        int hash = ((this.musicPrefs.hashCode() * 31 + this.playMusic.hashCode()) * 31 + this.highScorePrefs.hashCode()) * 31 + this.highScore.hashCode();
        return hash;
    }

    public String toString() {
        StringBuilder message = new StringBuilder();
        message.append("GameConstants(musicPrefs=");
        message.append(this.musicPrefs);
        message.append(", playMusic=");
        message.append(this.playMusic);
        message.append(", highScorePrefs=");
        message.append(this.highScorePrefs);
        message.append(", highScore=");
        message.append(this.highScore);
        message.append(')');
        return message.toString();
    }
}
