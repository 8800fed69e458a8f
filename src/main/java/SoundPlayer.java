/*
 * Plays one bundled sound at a time through the MIDP media API. createPlayer turns an index into
 * soundNames and soundFormats into a resource path and MIME type and builds a Player. play then
 * runs run on a new thread, which realizes and prefetches the player, applies the shared volume
 * and starts playback once or in an endless loop. stopAndRelease tears the player down again.
 * Exceptions during creation and playback are swallowed, so a failure leaves silence instead of an
 * error.
 */
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

public class SoundPlayer extends Thread {
    public boolean isPlaying;
    private boolean looping;
    Player player;
    String[] soundNames = new String[]{"title", "intro", "seoul", "g", "newyork", "milano", "paris", "coolm", "coolw", "bad", "tcstart", "tcover", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "feeble", "happy", "sad", "nervous", "energy"};
    // 0 = MIDI file, 1 = AMR file
    byte[] soundFormats = new byte[]{1, 0, 0, 0, 0, 0, 0, 1, 1, 1, 0, 0, 1, 1, 1, 1, 0, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0, 0, 0, 0, 0};
    /**
     * Static, so a level set through setVolume applies to every SoundPlayer. The initial 100 is
     * the top of the 0 to 100 range that VolumeControl accepts.
     */
    static int volume = 100;

    /**
     * Both arrays hold 37 entries and share the index. For example, index 0 has format 1 and gives
     * /sound/title.amr as audio/amr, while index 1 has format 0 and gives /sound/intro.mid as
     * audio/midi.
     */
    protected void createPlayer(int soundIndex) {
        try {
            String filePath = "";
            String type = "";
            if (soundFormats[soundIndex] == 0) {
                filePath = "/sound/" + soundNames[soundIndex] + ".mid";
                type = "audio/midi";
            } else if (soundFormats[soundIndex] == 1) {
                filePath = "/sound/" + soundNames[soundIndex] + ".amr";
                type = "audio/amr";
            }
            // Cleared before the call, so if Manager.createPlayer throws, player is null rather
            // than still pointing at the previous sound.
            player = null;
            player = Manager.createPlayer(this.getClass().getResourceAsStream(filePath), type);
        } catch (Exception e) {
        }
    }

    /**
     * Stores the loop flag for run to read on the new thread. createPlayer must come first,
     * otherwise run fails on a null player and the exception is silently caught.
     */
    protected void play(boolean loop) {
        looping = loop;
        new Thread(this).start();
    }

    public void stopAndRelease() {
        try {
            if (player != null) {
                player.stop();
                player.deallocate();
                player.close();
                player = null;
            }
            // Only requests a collection so the closed player's memory can be reclaimed.
            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reset() {
    }

    /**
     * realize and prefetch must come before the VolumeControl lookup and start, because the
     * control is fetched from the prepared player.
     */
    public void run() {
        try {
            if (looping) {
                player.realize();
                player.prefetch();
                ((VolumeControl) player.getControl("VolumeControl")).setLevel(volume);
                // A loop count of -1 repeats playback until the player is stopped.
                player.setLoopCount(-1);
                player.start();
            } else {
                player.realize();
                player.prefetch();
                ((VolumeControl) player.getControl("VolumeControl")).setLevel(volume);
                player.setLoopCount(1);
                player.start();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Converts a step into 25-point units, so 4 gives 100 and 2 gives 50. Level 0 returns early
     * and keeps the previous volume. The new level takes effect the next time run starts a player.
     */
    public void setVolume(int level) {
        if (level == 0) {
            return;
        }
        volume = level * 25;
    }
}
