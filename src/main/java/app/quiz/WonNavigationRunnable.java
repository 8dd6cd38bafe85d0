package app.quiz;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.dallavex.nyansan.gameplay.GameFragment;
import com.dallavex.nyansan111.R;

import kotlin.Pair;

public final class WonNavigationRunnable implements Runnable {
 public final GameFragment gameFragment;

 public WonNavigationRunnable(GameFragment gameFragment) {
     this.gameFragment = gameFragment;
 }

 @Override
 public final void run() {
     GameFragment fragment = this.gameFragment;
     int initialScore = GameFragment.INITIAL_SCORE;

     QuizViewModel viewModel = fragment.viewModel;
     // The timer is cancelled before navigating, so it stops counting once the game is won.
     viewModel.timer.cancel();
     Pair[] pairs = new Pair[1];
     QuizViewModel scoreSource = fragment.viewModel;
     Integer score = scoreSource.score;
     // The win screen receives the score under the key "current_score".
     pairs[0] = new Pair<>("current_score", score);
     Bundle bundle = BundleKt.bundleOf(pairs);
     NavController controller = NavHostFragment.findNavController(fragment);
     controller.navigate(R.id.action_gameFragment_to_gameWon, bundle);
     viewModel = fragment.viewModel;
     // Lives are set to 3 only after navigation has been requested.
     viewModel.lives.setValue((byte)3);
 }
}
