/*
 * Plays one game from startup to exit, with the tests running in name order on that shared run.
 * Each test leaves the canvas in the state the next one starts from.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

/**
 * One run of the game: key -7 (sound off) at the logo, then the exit prompt's second page and
 * the exit.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SoundOffTitleTest {
    @BeforeClass
    public static void startGame() {
        GameRun.start();
    }

    @Test
    public void a_rightSoftKeyRunsTheIntroWithoutSound() {
        // Lets the loop run a few frames before the key is sent, while the canvas is in
        // STATE_INTRO.
        GameRun.frames(5);
        GameRun.press(-7);
        GameRun.await("the intro", () -> GameRun.canvas.titleScreen.phase > 40);
        assertEquals(0, GameRun.canvas.inventory.soundLevel);
        // With sound off, no player is created during the intro, and none is created after the
        // menu is reached.
        assertNull(GameRun.canvas.soundPlayer.player);
        GameRun.await("the menu state", () -> GameRun.canvas.state == GameCanvas.STATE_MENU);
        assertNull(GameRun.canvas.soundPlayer.player);
        assertNull(GameRun.canvas.titleScreen.digitImages);
    }

    @Test
    public void b_exitPromptSecondPageLeftKeyOnlyClearsPlatformOpened() {
        GameRun.pressInto(-7, TitleScreen.STATE_EXIT_PROMPT);
        // From the menu, the first -7 opens the prompt, and this second -7 moves the title screen
        // to page 1.
        GameRun.press(-7);
        GameRun.await("the second page", () -> GameRun.canvas.titleScreen.state == 1);
        // Set by hand so the test can see -6 clear it. The later frames show that -6 changes
        // neither the canvas state nor the page.
        GameRun.canvas.platformOpened = true;
        GameRun.press(-6);
        GameRun.await("platformOpened cleared", () -> !GameRun.canvas.platformOpened);
        GameRun.frames(5);
        assertEquals(TitleScreen.STATE_EXIT_PROMPT, GameRun.canvas.state);
        assertEquals(1, GameRun.canvas.titleScreen.state);
    }

    @Test
    public void c_rightSoftKeyOnTheSecondPageExits() {
        GameRun.press(-7);
        // exitGame calls notifyDestroyed, so the emulator stops reporting this MIDlet as the
        // current one.
        GameRun.await("the MIDlet's end", () -> MIDletBridge.getCurrentMIDlet() != GameRun.midlet);
        assertFalse(GameRun.canvas.running);
    }
}
