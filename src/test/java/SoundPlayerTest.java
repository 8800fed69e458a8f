/*
 * setVolume stores the level as a percentage in a static field. createPlayer replaces the player
 * field even when the sound fails to load.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class SoundPlayerTest {
    @Test
    public void volumeLevelsOneToFourGiveQuartersAndZeroKeepsThePreviousLevel() {
        SoundPlayer soundPlayer = new SoundPlayer();
        // Level 1 gives 25 and level 4 gives 100. Level 0 leaves the previous 25 in place.
        soundPlayer.setVolume(1);
        assertEquals(25, SoundPlayer.volume);
        soundPlayer.setVolume(0);
        assertEquals(25, SoundPlayer.volume);
        soundPlayer.setVolume(4);
        assertEquals(100, SoundPlayer.volume);
    }

    @Test
    public void aMissingSoundLeavesThePlayerNull() {
        SoundPlayer soundPlayer = new SoundPlayer();
        // Index 1 loads, so the later null comes only from index 7.
        soundPlayer.createPlayer(1);
        assertNotNull(soundPlayer.player);
        // "coolm" is not shipped.
        soundPlayer.createPlayer(7);
        assertNull(soundPlayer.player);
    }
}
