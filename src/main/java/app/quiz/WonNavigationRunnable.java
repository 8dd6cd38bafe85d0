/*
 * Handles a won round: it stops the view model timer, carries the current score to the win screen
 * as a navigation argument, then resets lives to three.
 */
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
     // The timer is cancelled first so it stops counting once the round is won.
     gameFragment.viewModel.timer.cancel();
     // The score goes under the key "current_score", and the win screen must read that same key.
     Bundle bundle = BundleKt.bundleOf(new Pair<>("current_score", gameFragment.viewModel.score));
     NavController controller = NavHostFragment.findNavController(gameFragment);
     controller.navigate(R.id.action_gameFragment_to_gameWon, bundle);
     gameFragment.viewModel.lives.setValue((byte)3);
 }
}
