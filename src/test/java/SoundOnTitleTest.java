/*
 * Plays one game along the sound-on path, with the tests running in name order on that shared run.
 * Each test starts where the previous one stopped, except test d, which needs only the canvas.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * One run of the game: the logo, key -6 (sound on) into the intro and the menu state, and the
 * exit prompt's return.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SoundOnTitleTest {
    @BeforeClass
    public static void startGame() {
        GameRun.start();
    }

    @Test
    public void a_logoHoldsUntilASoftKey() {
        // After 60 frames with no key, the logo is still shown and phase is still 0. Pressing -5
        // does not start the intro either.
        GameRun.frames(60);
        assertEquals(TitleScreen.STATE_INTRO, GameRun.canvas.state);
        assertEquals(0, GameRun.canvas.titleScreen.phase);
        assertNotNull(GameRun.canvas.titleScreen.logoImages[1]);
        GameRun.press(-5);
        GameRun.frames(5);
        assertEquals(0, GameRun.canvas.titleScreen.phase);
    }

    @Test
    public void b_leftSoftKeyTurnsSoundOnAndRunsTheIntroIntoTheMenu() {
        GameRun.press(-6);
        GameRun.await("the intro", () -> GameRun.canvas.titleScreen.phase > 40);
        // Level 4 gives volume 100, and the logo images are released once the intro starts.
        assertEquals(4, GameRun.canvas.inventory.soundLevel);
        assertEquals(100, SoundPlayer.volume);
        assertNull(GameRun.canvas.titleScreen.logoImages);
        assertEquals("audio/midi", GameRun.canvas.soundPlayer.player.getContentType());
        // At this check phase is past 40 but below 95, so the music is checked while the intro is
        // still running.
        assertTrue(GameRun.canvas.titleScreen.phase < 95);
        GameRun.await("the menu state", () -> GameRun.canvas.state == GameCanvas.STATE_MENU);
        // Reaching the menu state releases the intro's images.
        assertNull(GameRun.canvas.titleScreen.backgroundImage);
        assertNull(GameRun.canvas.titleScreen.digitImages);
        assertNull(GameRun.canvas.titleScreen.comboImages);
    }

    @Test
    public void c_leftSoftKeyOnTheExitPromptReturnsToTheMenu() {
        GameRun.pressInto(-7, TitleScreen.STATE_EXIT_PROMPT);
        // The exit prompt loads at least four buttons. Pressing -6 returns to the saved menu state
        // and releases them.
        assertNotNull(GameRun.canvas.titleScreen.exitButtons[3]);
        GameRun.pressInto(-6, GameCanvas.STATE_MENU);
        assertNull(GameRun.canvas.titleScreen.exitButtons);
        GameRun.frames(5);
        assertEquals(GameCanvas.STATE_MENU, GameRun.canvas.state);
    }

    @Test
    public void d_aMissingImageLoadsAsNull() {
        // loadImage returns null, instead of throwing, when the resource does not exist.
        assertNull(GameRun.canvas.titleScreen.loadImage("missing"));
    }
}
