/*
 * Robolectric tests of one game round. They cover right and wrong answers, lives, the countdown,
 * the game over and game won screens, and when the high score is written. Each test installs the
 * key store and media info, starts MainActivity on the home screen, and opens the game with
 * play(). Time moves only through Host.idle, which runs the main looper and advances its clock.
 * The answer delays and the countdown therefore run on that controlled clock.
 */
package com.dallavex.nyansan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.quiz.QuizViewModel;

import com.dallavex.nyansan.gameplay.GameFragment;
import com.dallavex.nyansan111.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        Host.install();
        controller = Host.start();
        activity = controller.get();
    }

    /**
     * Clicks play and idles once so the posted navigation runs. It then returns the fragment the
     * navigation host shows.
     */
    private GameFragment play() {
        activity.findViewById(R.id.btn_play).performClick();
        Host.idle(0);
        return (GameFragment) Host.screen(activity);
    }

    /**
     * Returns the first of the three buttons whose text matches the current correct answer (right
     * = true) or differs from it (right = false). It throws if no button fits.
     */
    private static Button option(GameFragment game, boolean right) {
        for (Button button : new Button[]{game.btnOptionA, game.btnOptionB, game.btnOptionC}) {
            if (button.getText().toString().equals(game.getCurrentQuestion().correctAns) == right) {
                return button;
            }
        }
        throw new AssertionError("no such option");
    }

    private static void answer(GameFragment game, boolean right) {
        option(game, right).performClick();
        // 1200 ms is more than the 1000 ms after which the next question appears, as the first
        // test checks.
        Host.idle(1200);
    }

    private String shown(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int storedHighScore() throws Exception {
        // Reads through the encrypted file. It gives 0 when no high score has been stored.
        return Host.highScores(app).getInt("HIGH_SCORE", 0);
    }

    /** Plays on until game over with the given score: right answers, then time runs out. */
    private void gameOverWithScore(GameFragment game, int score) {
        for (int i = 0; i < score; i++) {
            answer(game, true);
        }
        // 10100 ms is past the 10-second countdown, so time runs out and the game over screen
        // opens.
        Host.idle(10_100);
        assertEquals(String.valueOf(score), shown(R.id.game_over_current_score));
    }

    @Test
    public void rightAnswerScoresTurnsGreenPlaysSoundAndShowsTheNextQuestion() {
        GameFragment game = play();
        QuizViewModel.Question first = game.viewModel.questions.get(0);
        assertEquals(first.question, shown(R.id.questionText));
        assertEquals(new HashSet<>(Arrays.asList(first.answers)), new HashSet<>(Arrays.asList(
                game.btnOptionA.getText().toString(), game.btnOptionB.getText().toString(),
                game.btnOptionC.getText().toString())));

        Button right = option(game, true);
        right.performClick();
        assertEquals("1", shown(R.id.num_score));
        assertEquals(Color.rgb(90, 186, 37), ((ColorDrawable) right.getBackground()).getColor());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(game.correctPlayer).getState());
        // The options stay disabled until the next question is shown.
        assertFalse(game.btnOptionB.isEnabled());

        Host.idle(1000);
        assertEquals(game.viewModel.questions.get(1).question, shown(R.id.questionText));
        assertTrue(game.btnOptionB.isEnabled());
    }

    @Test
    public void wrongAnswerTurnsRedPlaysSoundAndCostsALeaf() {
        GameFragment game = play();
        assertEquals("3", shown(R.id.leaf_num));
        Button wrong = option(game, false);
        wrong.performClick();
        assertEquals(Color.RED, ((ColorDrawable) wrong.getBackground()).getColor());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(game.incorrectPlayer).getState());
        // The leaves count lives: a wrong answer takes 3 down to 2 and leaves the score at 0.
        assertEquals("2", shown(R.id.leaf_num));
        assertEquals("0", shown(R.id.num_score));
    }

    @Test
    public void countdownFollowsTheTimerAndTimeUpDisablesOptionsAndOpensGameOver() {
        GameFragment game = play();
        ProgressBar bar = activity.findViewById(R.id.countdown_progress_bar);
        assertEquals(10, bar.getMax());
        assertEquals(10, bar.getProgress());
        // The bar follows whole seconds left: 10 - 3 = 7.
        Host.idle(3000);
        assertEquals(7, bar.getProgress());

        // 3000 + 7100 = 10100 ms in total, just past the 10 s countdown.
        Host.idle(7100);
        assertFalse(game.btnOptionA.isEnabled());
        assertTrue(Host.screen(activity) instanceof GameOver);
        assertEquals("0", shown(R.id.game_over_current_score));
    }

    @Test
    public void lastLifeLostOpensGameOverWithTheScore() {
        GameFragment game = play();
        // One right answer, then wrong answers take lives from 3 to 2, then 1. The screen changes
        // only when the third wrong answer reaches 0.
        answer(game, true);
        answer(game, false);
        answer(game, false);
        assertTrue(Host.screen(activity) instanceof GameFragment);
        answer(game, false);
        assertTrue(Host.screen(activity) instanceof GameOver);
        assertEquals("1", shown(R.id.game_over_current_score));
    }

    @Test
    public void answeringTheLastQuestionOpensGameWonEvenWhenWrong() throws Exception {
        GameFragment game = play();
        int questions = game.viewModel.questions.size();
        for (int i = 0; i < questions; i++) {
            if (i == questions - 1) {
                // The last answer comes with under 1.2 s left: the clock must not end the round.
                Host.idle(9500);
            }
            answer(game, true);
        }
        assertTrue(Host.screen(activity) instanceof GameWon);
        assertEquals(String.valueOf(questions), shown(R.id.game_won_current_score));
        // The game won screen also stores the score when it beats the stored one, which is 0 here.
        assertEquals(questions, storedHighScore());

        activity.findViewById(R.id.btn_home_won).performClick();
        Host.idle(0);
        assertTrue(Host.screen(activity) instanceof HomeFragment);
        assertEquals(String.valueOf(questions), shown(R.id.high_score_main));

        // Second round: two wrong answers leave one life, and i runs from 2 to questions - 2,
        // which is questions - 3 right answers. The final wrong answer takes the last life, yet
        // game won opens with questions - 3 points. The stored score stays at questions because it
        // is higher.
        game = play();
        answer(game, false);
        answer(game, false);
        for (int i = 2; i < questions - 1; i++) {
            answer(game, true);
        }
        answer(game, false);
        assertTrue(Host.screen(activity) instanceof GameWon);
        assertEquals(String.valueOf(questions - 3), shown(R.id.game_won_current_score));
        assertEquals(questions, storedHighScore());
    }

    @Test
    public void gameScreenStopStoresOnlyAHigherScoreEncrypted() throws Exception {
        // The stored 1 is lower than the 2 reached, so stopping the game screen writes 2.
        Host.highScores(app).edit().putInt("HIGH_SCORE", 1).commit();
        GameFragment game = play();
        answer(game, true);
        answer(game, true);
        controller.pause().stop();
        assertEquals(2, storedHighScore());
        // Read as a plain file, it has no readable HIGH_SCORE key, so the value exists only in
        // encrypted form.
        assertFalse(app.getSharedPreferences("HIGH_SCORE_PREFERENCE", 0).getAll().containsKey("HIGH_SCORE"));

        controller.start().resume();
        // Raised to 5 while the round goes on. A score of 3 then does not overwrite it on stop.
        Host.highScores(app).edit().putInt("HIGH_SCORE", 5).commit();
        answer(game, true);
        assertEquals("3", shown(R.id.num_score));
        controller.pause().stop();
        assertEquals(5, storedHighScore());
    }

    @Test
    public void gameOverHomeStoresAHigherScoreAndGoesHome() throws Exception {
        gameOverWithScore(play(), 2);
        // Lowered after game over opens, so any write to 2 must come from the Home click.
        Host.highScores(app).edit().putInt("HIGH_SCORE", 1).commit();

        activity.findViewById(R.id.btn_home).performClick();
        Host.idle(0);
        assertEquals(2, storedHighScore());
        assertTrue(Host.screen(activity) instanceof HomeFragment);
        assertEquals("2", shown(R.id.high_score_main));
    }

    @Test
    public void gameOverPlayAgainKeepsAHigherStoredScoreAndStartsANewRound() throws Exception {
        gameOverWithScore(play(), 2);
        // Lowered again, so the 2 written here comes from the Play Again click.
        Host.highScores(app).edit().putInt("HIGH_SCORE", 1).commit();
        activity.findViewById(R.id.btn_play_again).performClick();
        Host.idle(0);
        assertEquals(2, storedHighScore());
        assertTrue(Host.screen(activity) instanceof GameFragment);
        assertEquals("0", shown(R.id.num_score));
        assertEquals("3", shown(R.id.leaf_num));

        gameOverWithScore((GameFragment) Host.screen(activity), 1);
        // A new round scoring 1 does not overwrite the stored 3.
        Host.highScores(app).edit().putInt("HIGH_SCORE", 3).commit();
        activity.findViewById(R.id.btn_play_again).performClick();
        Host.idle(0);
        assertEquals(3, storedHighScore());
    }
}
