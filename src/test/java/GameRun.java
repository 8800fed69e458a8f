import static org.junit.Assert.assertTrue;

import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts GameMIDlet in MicroEmulator's Headless at 240x320, as the README's start command does,
 * and presses keys through the emulator's display.
 */
class GameRun {
    static GameMIDlet midlet;
    static GameCanvas canvas;

    static void start() {
        Headless.main(new String[]{"--resizableDevice", "240", "320", "--appclassloader", "system", "GameMIDlet"});
        await("the game's canvas is shown", () -> MIDletBridge.getCurrentMIDlet() instanceof GameMIDlet
                && Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent() instanceof GameCanvas);
        midlet = (GameMIDlet) MIDletBridge.getCurrentMIDlet();
        canvas = (GameCanvas) Display.getDisplay(midlet).getCurrent();
    }

    static void press(int key) {
        MIDletBridge.getMIDletAccess(midlet).getDisplayAccess().keyPressed(key);
    }

    /** Presses the key and waits for the loop to take the state that it leads to. */
    static void pressInto(int key, int state) {
        press(key);
        await("state " + state, () -> canvas.state == state);
    }

    /** Lets the loop run the given number of frames. */
    static void frames(int count) {
        int end = canvas.elapsedTime + count;
        await(count + " frames", () -> canvas.elapsedTime >= end);
    }

    static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
