/*
 * Launches the app through AppRule, waits for the home screen to show a day, and captures the
 * decor view. The window is laid out, drawn into an ARGB_8888 bitmap and written at full PNG
 * quality. Native graphics mode makes the drawing produce real pixels in the bitmap.
 */
package com.tcs.tatasteel;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tcs.tatasteel.common.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a user does (launcher, its delay, MainActivity) against the marathon server stand-in, saves the
 * screen to target/start.png and prints the texts on it. Not a test: run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Rule
    public AppRule app = new AppRule();

    @Test
    public void start() throws Exception {
        MainActivity main = app.launch();
        // Waiting for non-empty text in the day view gives the screen time to fill before it is
        // captured.
        AppRule.waitFor(() -> main.findViewById(R.id.day) != null && ((TextView) main.findViewById(R.id.day)).length() > 0);
        View root = main.getWindow().getDecorView();
        // Frames are run so the decor view has a size, because createBitmap throws for a width or
        // height of zero.
        AppRule.runFrames(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to " + png.getAbsolutePath());
        printTexts(root);
    }

    /**
     * Walks the tree depth first. A view that is not VISIBLE is skipped together with its whole
     * subtree, and each non-empty TextView is printed with a two-space indent.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
