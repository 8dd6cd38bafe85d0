/*
 * Holds one quiz round: six fixed questions, the score, the index of the current question, the
 * lives left and a per-question countdown. Lives, seconds left and the time-up flag are LiveData,
 * so a screen can observe them. The timer is created here but not started. Nothing changes
 * secondsLeft or timeUp until a caller starts the timer. The ticks then count secondsLeft down,
 * and the finish sets timeUp.
 */
package app.quiz;

import android.os.CountDownTimer;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.Arrays;
import java.util.List;

/**
 * The state of one round: score, questions, lives and the countdown for the current question.
 */
public final class QuizViewModel extends ViewModel {
    /** Seconds for each question; the countdown bar of fragment_game has this max. */
    public static final int COUNTDOWN_SECONDS = 10;

    /**
     * The correct answer is stored twice: in correctAns, and as the first entry of answers.
     */
    public static final class Question {
        public final String question;
        public final String[] answers;
        public final String correctAns;

        public Question(String question, String correctAns, String... wrongAnswers) {
            this.question = question;
            this.correctAns = correctAns;
            // One slot more than the wrong answers, for the correct one at index 0. For example,
            // ("4", "2", "6") gives answers {"4", "2", "6"}.
            this.answers = new String[wrongAnswers.length + 1];
            this.answers[0] = correctAns;
            System.arraycopy(wrongAnswers, 0, this.answers, 1, wrongAnswers.length);
        }
    }

    /**
     * Arrays.asList gives a fixed-size list, so questions cannot be added or removed at run time.
     */
    public final List<Question> questions = Arrays.asList(
            new Question("How many legs does a cat have?", "4", "2", "6"),
            new Question("What sound does a cat make?", "Meow", "Woof", "Moo"),
            new Question("What is a young cat called?", "Kitten", "Puppy", "Cub"),
            new Question("Which of these is a big cat?", "Tiger", "Wolf", "Bear"),
            new Question("What do cats use their whiskers for?", "Feeling their way", "Hearing", "Smelling"),
            new Question("How many hours a day does a cat sleep, roughly?", "15", "3", "24"));

    public int score;
    public int questionIndex;
    /**
     * Field initialisers run in textual order, so questions must stay declared above this line.
     * Otherwise questions is still null here.
     */
    public Question currentQuestion = questions.get(0);

    public final MutableLiveData<Byte> lives = new MutableLiveData<>((byte) 3);
    public final MutableLiveData<Integer> secondsLeft = new MutableLiveData<>(COUNTDOWN_SECONDS);
    public final MutableLiveData<Boolean> timeUp = new MutableLiveData<>(false);

    public final CountDownTimer timer = new CountDownTimer(COUNTDOWN_SECONDS * 1000L, 1000L) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Rounds up to whole seconds. For example, 9999 ms gives (9999 + 999) / 1000 = 10, and
            // 2001 ms gives 3, so the bar shows 10 at the start.
            secondsLeft.setValue((int) ((millisUntilFinished + 999) / 1000));
        }

        @Override
        public void onFinish() {
            // Set explicitly, because the last tick can leave 1 showing before the finish.
            secondsLeft.setValue(0);
            timeUp.setValue(true);
        }
    };
}
