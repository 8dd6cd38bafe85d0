/*
 * Holds four preference key strings with value-style equals, hashCode and toString; the
 * no-argument constructor fills all four, and MusicToggleListener reads playMusic as the boolean
 * key for whether music is on.
 */
package app.ui.listeners;

import java.util.Objects;

public final class GameConstants {
    public final String musicPrefs;
    public final String playMusic;
    public final String highScorePrefs;
    public final String highScore;

    // Each set bit in flags selects the default key; the passed strings are not used.
    public GameConstants(String musicPrefs, String playMusic, String highScorePrefs, String highScore, int flags) {
        // Bits map to fields in order: 1 musicPrefs, 2 playMusic, 4 highScorePrefs, 8 highScore,
        // and a clear bit leaves that field null. For example, flags 5 sets only musicPrefs and
        // highScorePrefs.
        this.musicPrefs = (flags & 1) != 0 ? "MUSIC_PREFERENCE" : null;
        this.playMusic = (flags & 2) != 0 ? "PLAYING_MUSIC" : null;
        this.highScorePrefs = (flags & 4) != 0 ? "HIGH_SCORE_PREFERENCE" : null;
        this.highScore = (flags & 8) != 0 ? "HIGH_SCORE" : null;
    }

    public GameConstants() {
        // 15 is 1+2+4+8, so every bit is set and all four fields get their default keys.
        this(null, null, null, null, 15);
    }

    /**
     * Two instances are equal when all four fields match, with Objects.equals treating two nulls
     * as equal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof GameConstants)) {
            return false;
        } else {
            GameConstants constants = (GameConstants)other;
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
        // Combines the four field hashes with the usual multiply-by-31 scheme, in the same field
        // order that equals compares.
        return ((this.musicPrefs.hashCode() * 31 + this.playMusic.hashCode()) * 31 + this.highScorePrefs.hashCode()) * 31 + this.highScore.hashCode();
    }

    public String toString() {
        // For the default instance this yields GameConstants(musicPrefs=MUSIC_PREFERENCE,
        // playMusic=PLAYING_MUSIC, highScorePrefs=HIGH_SCORE_PREFERENCE, highScore=HIGH_SCORE);
        // null fields print as null.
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
