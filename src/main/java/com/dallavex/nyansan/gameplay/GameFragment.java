package com.dallavex.nyansan.gameplay;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import app.quiz.EnableOptionsRunnable;
import app.quiz.LeafCountObserver;
import app.quiz.OptionAClickListener;
import app.quiz.OptionBClickListener;
import app.quiz.OptionCClickListener;
import app.quiz.ProgressObserver;
import app.quiz.QuizViewModel;
import app.quiz.StartRoundRunnable;
import app.quiz.TimeUpObserver;
import app.quiz.WonNavigationRunnable;

import com.dallavex.nyansan111.R;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import kotlin.Pair;
import kotlin.collections.ArraysKt;

/**
 * This is the main fragment where all quiz gameplay is performed. Navigation to other relevant
 * fragments is handled directly from this fragment where appropriate. The gameplay logic also
 * plays the correct and incorrect sounds directly with media players. Additional logic for leaf
 * count, score, and score preferences is also performed here.
 */
public final class GameFragment extends Fragment {

    /**Starting score for every round*/
    public static final int INITIAL_SCORE = 0;

    /**All the buttons on the options*/
    public Button btnOptionA, btnOptionB, btnOptionC;

    /**TextView containing the question to be displayed*/
    public TextView questionTextView;

    /**TextView containing the score to be displayed*/
    public TextView numScoreTextView;

    /**TextView containing the life count to be displayed*/
    public TextView leafNumTextView;

    /**Media player for correct sound*/
    public MediaPlayer correctPlayer;

    /**Media player for incorrect sound*/
    public MediaPlayer incorrectPlayer;

    /**Instance of the quiz view model*/
    public QuizViewModel viewModel;

    /**Currently selected question by quiz view model*/
    public QuizViewModel.Question currentQuestion;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {

        final View root = inflater.inflate(R.layout.fragment_game, container, false);

        // Looks the view model up in the fragment's store and creates it there if missing.
        // Reusing the stored instance keeps score, lives and question index when the view is
        // rebuilt.
        viewModel = new ViewModelProvider(this).get(QuizViewModel.class);

        btnOptionA = root.findViewById(R.id.btn_optionA);
        btnOptionB = root.findViewById(R.id.btn_optionB);
        btnOptionC = root.findViewById(R.id.btn_optionC);
        questionTextView = root.findViewById(R.id.questionText);
        numScoreTextView = root.findViewById(R.id.num_score);
        leafNumTextView = root.findViewById(R.id.leaf_num);

        correctPlayer = MediaPlayer.create(requireContext(), R.raw.correct_pro);
        incorrectPlayer = MediaPlayer.create(requireContext(), R.raw.incorrect_pro);

        correctPlayer.setVolume(100, 100);
        incorrectPlayer.setVolume(100, 100);

        updateScoreText();

        final ProgressBar progressBar = root.findViewById(R.id.countdown_progress_bar);

        viewModel.secondsLeft.observe(getViewLifecycleOwner(), new ProgressObserver(progressBar));

        viewModel.timeUp.observe(getViewLifecycleOwner(), new TimeUpObserver(this));

        viewModel.lives.observe(getViewLifecycleOwner(), new LeafCountObserver(this));

        // This must run after the view model is assigned, because it reads
        // viewModel.currentQuestion.
        setupQuestion();

        btnOptionA.setOnClickListener(new OptionAClickListener(this));

        btnOptionB.setOnClickListener(new OptionBClickListener(this));

        btnOptionC.setOnClickListener(new OptionCClickListener(this));

        return root;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onCreateView() creates both players again when the view comes back.
        correctPlayer.release();
        incorrectPlayer.release();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The timer starts here rather than in onCreateView(), so it starts again on every
        // onResume().
        viewModel.timer.start();
    }

    @Override
    public void onStop() {
        // Checked exceptions from creating the encrypted preferences are passed on unchanged
        try {
            super.onStop();
            final int score = viewModel.score;
            // Whatever reads the high score has to use this file name, the HIGH_SCORE key and the
            // same encryption schemes.
            final String highScorePrefs = "HIGH_SCORE_PREFERENCE";

            final MasterKey.Builder keyBuilder = new MasterKey.Builder(requireContext());
            keyBuilder.setKeyScheme(MasterKey.KeyScheme.AES256_GCM);
            final MasterKey masterKey = keyBuilder.build();

            // AES256_SIV encrypts keys deterministically, so the same key name always finds the
            // same entry. Values use AES256_GCM.
            final SharedPreferences scorePreferences = EncryptedSharedPreferences.create(
                    requireContext(), highScorePrefs, masterKey,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);

            // A score is stored only when it is strictly higher. With the default 0, a round
            // scoring 0 is never written.
            if(score > scorePreferences.getInt("HIGH_SCORE", 0))
            {
                final SharedPreferences.Editor scoreEditor = scorePreferences.edit();
                scoreEditor.putInt("HIGH_SCORE", score);
                scoreEditor.apply();
            }

            // The score is reset only after it has been saved, and only when the round's screen
            // is left. A stop from going to the background keeps the running round's score.
            if (isRemoving()) {
                viewModel.score = INITIAL_SCORE;
            }
        } catch (Throwable thrown) {
            // The throwable is rethrown as it is, without wrapping.
            throw sneakyThrow(thrown);
        }

    }

    /**
     * Method called when the user picks an option. The timer is cancelled at once, so it cannot
     * end the round during the pause that follows. Plays the correct or incorrect sound, updates
     * the score or the lives, and moves to the next question. If all questions are answered, the
     * next screen follows after 1.2 seconds; the same happens on a wrong answer when no lives are
     * left. Otherwise the next step follows after 1.0 second.
     * @param choice The answer text chosen by the user
     * @param chosenOption The letter of the option the user chose
     */
    public final void handleAnswer(final String choice, final char chosenOption)
    {
        // Options are disabled first, so further taps cannot be handled during the delay before
        // the next step.
        disableOptions();
        viewModel.timer.cancel();

        // The answer is matched by its text, not by the button's position.
        if(Objects.equals(getCurrentQuestion().correctAns, choice)) {
            numScoreTextView.setText(String.valueOf(viewModel.score));


            viewModel.score++;
            // The current question changes only while the index is in range. After the last
            // question it stays the last one, e.g. with 10 questions the index goes from 9 to 10
            // and the check below sends the player to the won screen.
            if (++viewModel.questionIndex < viewModel.questions.size()) {
                viewModel.currentQuestion = viewModel.questions.get(viewModel.questionIndex);
            }
            updateScoreText();

            correctPlayer.start();

            if(viewModel.questionIndex >= viewModel.questions.size())
            {
                highlightCorrectOption(chosenOption);
                new Handler().postDelayed(new WonNavigationRunnable(this), 1200L);
            }
            else
            {
                viewModel.timer.cancel();
                highlightCorrectOption(chosenOption);
                new Handler().postDelayed(new EnableOptionsRunnable(this), 1000L);
            }
        }
        else
        {
            // Only the chosen button turns red. The right answer is not highlighted.
            if(chosenOption == 'A')
                getBtnOptionA().setBackgroundColor(Color.RED);
            else if(chosenOption == 'B')
                getBtnOptionB().setBackgroundColor(Color.RED);
            else if(chosenOption == 'C')
                getBtnOptionC().setBackgroundColor(Color.RED);

            incorrectPlayer.start();

            final byte livesLeft = viewModel.lives.getValue();
            // Lives outside 0..3 are left unchanged. For example, 3 becomes 2.
            if (livesLeft >= 0 && livesLeft <= 3) {
                viewModel.lives.setValue((byte) (viewModel.lives.getValue() - 1));
            }
            if (++viewModel.questionIndex < viewModel.questions.size()) {
                viewModel.currentQuestion = viewModel.questions.get(viewModel.questionIndex);
            }

            final Byte remainingLives;
            // Running out of questions is checked before running out of lives, so a wrong last
            // answer still leads to the won screen.
            if(viewModel.questionIndex >= viewModel.questions.size())
                new Handler().postDelayed(new WonNavigationRunnable(this), 1200L);
            else if ((remainingLives = viewModel.lives.getValue()) != null && remainingLives == 0) {
                new Handler().postDelayed(new StartRoundRunnable(this), 1200L);
            }
            else
            {
                // The timer is cancelled for the 1.0 second pause.
                viewModel.timer.cancel();
                new Handler().postDelayed(new EnableOptionsRunnable(this), 1000L);
            }
        }
    }

    /**
     * Disables all three option buttons.
     * */
    public final void disableOptions()
    {
        final View view = getView();
        final Button optionA = view == null ? null : view.findViewById(R.id.btn_optionA);
        optionA.setEnabled(false);
        final Button optionB = view == null ? null : view.findViewById(R.id.btn_optionB);
        optionB.setEnabled(false);
        final Button optionC = view == null ? null : view.findViewById(R.id.btn_optionC);
        optionC.setEnabled(false);
    }

    /**
     * Colours the button of the given option green.
     * @param correctAnswer The letter of the option to colour
     */
    public final void highlightCorrectOption(final char correctAnswer) {
        Button button;

        // Any letter other than A, B or C leaves the colours unchanged.
        if (correctAnswer == 'A')
            button = getBtnOptionA();
        else if (correctAnswer == 'B')
            button = getBtnOptionB();
        else if (correctAnswer == 'C')
            button = getBtnOptionC();
        else
            return;
        button.setBackgroundColor(Color.rgb(90, 186, 37));
    }

    /**
     * Cancels the timer, navigates to the game over fragment along with the current score, and
     * resets the lives to three.
     */
    public final void navigateToGameOver() {
        viewModel.timer.cancel();
        // The score is read under the current_score key. It is not reset here; onStop() resets it.
        final Bundle bundle = BundleKt.bundleOf(new Pair<>("current_score", viewModel.score));
        NavHostFragment.findNavController(this).navigate(R.id.action_gameFragment_to_gameOver, bundle);
        // Lives go back to 3 after navigating, so the next round starts full.
        viewModel.lives.setValue((byte) 3);
    }

    /**
     * Resets the option colours and shows the view model's current question with its answers
     * in random order on the option buttons.
     */
    public final void setupQuestion() {

        // This clears the red or green left by the previous answer.
        getBtnOptionA().setBackgroundColor(Color.rgb(73, 120, 47));
        getBtnOptionB().setBackgroundColor(Color.rgb(73, 120, 47));
        getBtnOptionC().setBackgroundColor(Color.rgb(73, 120, 47));

        currentQuestion = viewModel.currentQuestion;

        // The question needs at least three answers. Any beyond the third are never shown.
        final List<String> shuffledAnswers = ArraysKt.toMutableList(getCurrentQuestion().answers);

        // The correct answer lands on a random button each time. handleAnswer compares text, so
        // any position works.
        Collections.shuffle(shuffledAnswers);

        getBtnOptionA().setText(shuffledAnswers.get(0));

        getBtnOptionB().setText(shuffledAnswers.get(1));

        getBtnOptionC().setText(shuffledAnswers.get(2));

        questionTextView.setText(getCurrentQuestion().question);
    }

    /**
     * Getter for option button B
     * @return The option B button object
     */
    public final Button getBtnOptionB() {
        return btnOptionB;
    }

    /**
     * Getter for option button A
     * @return The option A button object
     */
    public final Button getBtnOptionA() {
        return btnOptionA;
    }

    /**
     * Getter for option button C
     * @return The option C button object
     */
    public final Button getBtnOptionC() {
        return btnOptionC;
    }

    /**
     * Updates the TextView object with the current score of the user
     */
    public final void updateScoreText() {
        numScoreTextView.setText(String.valueOf(viewModel.score));
    }




    /**
     * Getter for currently displayed question
     * @return The currently displayed question
     */
    public final QuizViewModel.Question getCurrentQuestion() {
        return currentQuestion;
    }

    /** Rethrows any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
