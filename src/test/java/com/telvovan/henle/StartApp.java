package com.telvovan.henle;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command (scripts/start), not a test: launches the launcher activity against the
 * stub server, runs the app until it settles, prints where it lands and the texts on screen, and
 * writes a screenshot to -Dshot (default app.png). Surefire's default includes skip it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppDriver app = AppDriver.launch();
        System.out.println("Landed on: " + app.current().getClass().getName());
        if (app.dialog() != null) System.out.println("Dialog showing: " + app.dialog().getClass().getName());
        System.out.println("Texts on screen:");
        for (String text : app.texts()) System.out.println("  " + text);
        File shot = new File(System.getProperty("shot", "app.png"));
        app.screenshot(shot);
        System.out.println("Screenshot: " + shot.getAbsolutePath());
    }
}
