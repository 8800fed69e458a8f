import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

/**
 * Full-screen canvas and game loop. Each frame takes nextState as the state, then paints it; the
 * title runs in TitleScreen.STATE_INTRO, ends in STATE_MENU, and key -7 there opens the exit
 * prompt.
 */
public class GameCanvas extends Canvas implements Runnable {
    // The menu that follows the title is not part of this code; its state only clears the screen.
    static final int STATE_MENU = 3;
    MIDlet midlet;
    TitleScreen titleScreen;
    SoundPlayer soundPlayer = new SoundPlayer();
    Inventory inventory = new Inventory();
    // SoundPlayer indexes: 1 is "intro", 0 is "title".
    int introSound = 1;
    int titleSound = 0;
    int state = TitleScreen.STATE_INTRO;
    int nextState = TitleScreen.STATE_INTRO;
    int savedState;
    int elapsedTime;
    boolean platformOpened;
    boolean running = true;

    public GameCanvas(MIDlet midlet) {
        this.midlet = midlet;
        setFullScreenMode(true);
        titleScreen = new TitleScreen(this);
        titleScreen.loadLogo();
    }

    /**
     * Stops the previous sound and plays the given one at the level held in inventory.soundLevel.
     */
    void playSound(int sound, boolean loop) {
        soundPlayer.stopAndRelease();
        soundPlayer.setVolume(inventory.soundLevel);
        soundPlayer.createPlayer(sound);
        soundPlayer.play(loop);
    }

    /**
     * Gives back the state saved when the exit prompt opened.
     */
    int popState(boolean restore) {
        return savedState;
    }

    void exitGame() {
        running = false;
        soundPlayer.stopAndRelease();
        midlet.notifyDestroyed();
    }

    public void run() {
        while (running) {
            state = nextState;
            elapsedTime++;
            repaint();
            serviceRepaints();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
            }
        }
    }

    protected void paint(Graphics graphics) {
        switch (state) {
            case TitleScreen.STATE_INTRO:
                titleScreen.paintIntro(graphics);
                break;
            case STATE_MENU:
                graphics.setColor(0);
                graphics.fillRect(0, 0, getWidth(), getHeight());
                break;
            case TitleScreen.STATE_EXIT_PROMPT:
                titleScreen.paintExitPrompt(graphics);
                break;
            default:
                break;
        }
    }

    protected void keyPressed(int key) {
        switch (state) {
            case TitleScreen.STATE_INTRO:
                titleScreen.handleKey(key);
                break;
            case STATE_MENU:
                if (key == -7) {
                    savedState = state;
                    titleScreen.loadExitPrompt();
                    elapsedTime = 0;
                    nextState = TitleScreen.STATE_EXIT_PROMPT;
                }
                break;
            case TitleScreen.STATE_EXIT_PROMPT:
                titleScreen.handleExitKey(key);
                break;
            default:
                break;
        }
    }
}
