/*
 * Starts the app as the tests do and prints the high score text, the selected rank band, the music
 * preference and the first service started. It then draws the window's decor view into a bitmap
 * and saves it as a PNG.
 */
package com.dallavex.nyansan;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.dallavex.nyansan111.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start: Robolectric, this app's host here, creates and resumes MainActivity; this prints
 * what the home screen shows and writes target/home-screen.png.
 * Run with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Host.install();
        MainActivity activity = Host.start().get();

        TextView highScore = activity.findViewById(R.id.high_score_main);
        Spinner rank = activity.findViewById(R.id.rank_spinner);
        // Reads with a default of true, so an empty preference file counts as music on.
        boolean music = activity.musicPreferences.getBoolean(activity.getConstants().playMusic, true);
        System.out.println("High score: " + highScore.getText());
        System.out.println("Rank band: " + rank.getSelectedItem());
        System.out.println("Music: " + (music ? "on" : "off")
                + ", service started: " + shadowOf(activity.getApplication()).getNextStartedService());

        View screen = activity.getWindow().getDecorView();
        // The bitmap matches the laid-out decor view's size. Native graphics mode makes draw()
        // produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and its target folder must already exist.
        // PNG is lossless, so the quality value 100 has no effect.
        try (FileOutputStream out = new FileOutputStream("target/home-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/home-screen.png");
    }
}
