/*
 * Drives the splash-and-intro sequence and the exit confirmation screen on a 240 by 320 display,
 * working through the GameCanvas it is given. loadLogo loads the logo images, and paintIntro draws
 * them until a soft key in handleKey chooses the sound setting, swaps in the intro images and
 * jumps phase to 40. From then on each paint advances phase through three timed animation stages
 * and finally hands control to the menu state. The exit prompt is separate: loadExitPrompt loads
 * its images, paintExitPrompt and handleExitKey step through a two-screen state, and
 * releaseExitPrompt drops the images once the prompt is dismissed from its first screen.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class TitleScreen {
    GameCanvas engine;
    Image titleImage;
    int screenWidth = 240;
    int screenHeight = 320;
    public int phase = 0;
    boolean introActive = true;
    /**
     * Half of the 240 by 320 screen size, used as the anchor point for the centred intro drawings.
     */
    int centerX = 120;
    int centerY = 160;
    Image backgroundImage;
    Image[] digitImages;
    Image[] comboImages;
    Image[] logoImages = new Image[2];
    /**
     * The three combo slots start on distinct frames 0, 1 and 2. They advance together modulo 3,
     * so they never show the same frame at once.
     */
    int leftFrame = 0;
    int middleFrame = 1;
    int rightFrame = 2;
    String[] labels = {"确认退出",
            "http://go.i139.cn/gcomm1/portal/spchannel.do?url=http://gamepie.i139.cn/wap/s.do?j=3channel"};
    static final int STATE_INTRO = 0;
    static final int STATE_EXIT_PROMPT = 1;
    /**
     * 0 shows the text prompt and 1 shows exitImage, matching STATE_INTRO and STATE_EXIT_PROMPT.
     */
    int state;
    Image exitImage;
    Image[] exitButtons;
    int menuIndex = 0;
    int selectedIndex;

    public TitleScreen(GameCanvas engine) {
        this.engine = engine;
    }

    /**
     * Works only while introActive is set. Either key skips the logo by jumping phase to 40. Key
     * -6 sets soundLevel to 4 and plays introSound; key -7 sets soundLevel to 0.
     */
    void handleKey(int key) {
        if (introActive) {
            if (key == -6) {
                engine.inventory.soundLevel = 4;
                engine.playSound(engine.introSound, false);
                // The intro images must be loaded before phase reaches 40, because the next
                // paintIntro call draws backgroundImage and digitImages straight away.
                releaseLogo();
                loadIntroImages();
                phase = 40;
            } else if (key == -7) {
                engine.inventory.soundLevel = 0;
                releaseLogo();
                loadIntroImages();
                phase = 40;
            }
        }
    }

    public void paintIntro(Graphics graphics) {
        // Nothing in this class advances phase while it is below 40, so the logo stays on screen
        // until handleKey jumps phase to 40.
        if (phase < 40) {
            paintBackground(graphics);
            paintLogo(graphics);
        } else {
            // Clearing the flag makes handleKey ignore any further keys once the intro animation
            // has begun.
            introActive = false;
            // One step per paint, so the first paint after the jump makes phase 41. Phases 41 to
            // 54 show digits 0, 1 and 2, 55 to 74 cycle the combo frames, 75 to 94 show digits 3,
            // 0 and 4, and 95 ends the intro.
            phase++;
            graphics.drawImage(backgroundImage, centerX, centerY, Graphics.HCENTER | Graphics.VCENTER);
            if (phase < 55) {
                graphics.drawImage(digitImages[0], centerX - digitImages[0].getWidth() - 2, centerY + 12, Graphics.HCENTER | Graphics.VCENTER);
                graphics.drawImage(digitImages[1], centerX + 2, centerY + 12, Graphics.HCENTER | Graphics.VCENTER);
                graphics.drawImage(digitImages[2], centerX + digitImages[2].getWidth() + 6, centerY + 12, Graphics.HCENTER | Graphics.VCENTER);
            } else if (phase < 75) {
                // All three x offsets use the width of comboImages[0], so the layout assumes the
                // combo frames share one width.
                graphics.drawImage(comboImages[leftFrame], centerX - comboImages[0].getWidth() - 2, centerY + 12, Graphics.HCENTER | Graphics.VCENTER);
                graphics.drawImage(comboImages[middleFrame], centerX + 2, centerY + 12, Graphics.HCENTER | Graphics.VCENTER);
                graphics.drawImage(comboImages[rightFrame], centerX + comboImages[0].getWidth() + 6, centerY + 12, Graphics.HCENTER | Graphics.VCENTER);
                // The frames rotate after drawing, for example from 0, 1, 2 to 1, 2, 0 on the next
                // paint.
                leftFrame = (leftFrame + 1) % 3;
                middleFrame = (middleFrame + 1) % 3;
                rightFrame = (rightFrame + 1) % 3;
            } else if (phase < 95) {
                graphics.drawImage(digitImages[3], centerX - digitImages[3].getWidth() - 20, centerY + 12, Graphics.HCENTER | Graphics.VCENTER);
                graphics.drawImage(digitImages[0], centerX + 2, centerY + 12, Graphics.HCENTER | Graphics.VCENTER);
                graphics.drawImage(digitImages[4], centerX + digitImages[4].getWidth() + 7, centerY + 12, Graphics.HCENTER | Graphics.VCENTER);
            } else {
                // The title music plays only when soundLevel is positive, which is the case after
                // key -6 set it to 4.
                if (engine.inventory.soundLevel > 0) {
                    engine.playSound(engine.titleSound, true);
                }
                // The intro images are dropped before the switch to the menu, with elapsedTime
                // reset so that state starts its timing from zero.
                releaseIntroImages();
                engine.elapsedTime = 0;
                engine.nextState = GameCanvas.STATE_MENU;
            }
        }
    }

    public void paintLogo(Graphics graphics) {
        // Each logo is centred horizontally as centerX minus half its width, with a TOP and LEFT
        // anchor. Logo 0 sits 55 pixels above the bottom edge and logo 1 sits 100 pixels above it.
        graphics.drawImage(logoImages[0], centerX - logoImages[0].getWidth() / 2, screenHeight - 55,
                Graphics.TOP | Graphics.LEFT);
        graphics.drawImage(logoImages[1], centerX - logoImages[1].getWidth() / 2, screenHeight - 100,
                Graphics.TOP | Graphics.LEFT);
    }

    /**
     * Any load failure is swallowed, and phase is reset to 0 even then, so paintIntro restarts at
     * the logo stage.
     */
    public void loadLogo() {
        try {
            titleImage = Image.createImage("/image/Title/3.png");
            for (int i = 0; i < 2; i++) {
                logoImages[i] = loadImage("s" + i);
            }
        } catch (Exception ex) {
        }
        phase = 0;
    }

    /**
     * Drops the whole array rather than its entries, so paintLogo can only run again after
     * logoImages is reassigned.
     */
    public void releaseLogo() {
        logoImages = null;
    }

    /**
     * Maps a name to /image/logo/<name>.png, so "s0" gives /image/logo/s0.png. On failure it
     * prints a message and returns null, so callers store null entries instead of receiving an
     * exception.
     */
    public Image loadImage(String imageName) {
        try {
            return Image.createImage("/image/logo/" + imageName + ".png");
        } catch (Exception ex) {
            System.out.println("load_Image:" + imageName + " don't exist!");
            return null;
        }
    }

    /**
     * Clears the screen to black first. Screen 0 draws the prompt text with buttons 0 and 1 in the
     * bottom corners, and screen 1 draws exitImage with button 3 on the left and button 2 on the
     * right.
     */
    public void paintExitPrompt(Graphics graphics) {
        graphics.setColor(0);
        graphics.fillRect(0, 0, screenWidth, screenHeight);
        switch (state) {
            case 0:
                graphics.setColor(0xFFFFFF);
                graphics.drawString("确认退出", screenWidth / 2, screenHeight / 2 - 10, Graphics.TOP | Graphics.HCENTER);
                graphics.drawImage(exitButtons[0], 0, screenHeight, Graphics.BOTTOM | Graphics.LEFT);
                graphics.drawImage(exitButtons[1], screenWidth, screenHeight, Graphics.BOTTOM | Graphics.RIGHT);
                break;
            case 1:
                graphics.drawImage(exitImage, screenWidth / 2, screenHeight / 2, Graphics.HCENTER | Graphics.VCENTER);
                graphics.drawImage(exitButtons[3], 0, screenHeight, Graphics.BOTTOM | Graphics.LEFT);
                graphics.drawImage(exitButtons[2], screenWidth, screenHeight, Graphics.BOTTOM | Graphics.RIGHT);
                break;
            default:
                break;
        }
    }

    /**
     * Key -7 advances from screen 0 to screen 1 and exits the game from screen 1. Key -6 on screen
     * 0 returns to the state popped from the engine, and on screen 1 it only clears
     * platformOpened, leaving state at 1.
     */
    public void handleExitKey(int key) {
        switch (key) {
            case -7:
                switch (state) {
                    case 0:
                        state = 1;
                        break;
                    case 1:
                        engine.exitGame();
                        break;
                    default:
                        break;
                }
                break;
            case -6:
                switch (state) {
                    case 0:
                        engine.nextState = engine.popState(true);
                        // The title music is not restarted when returning to state 58 or 45, even
                        // with sound on.
                        if (engine.inventory.soundLevel > 0 && engine.nextState != 58 && engine.nextState != 45) {
                            engine.playSound(engine.titleSound, true);
                        }
                        releaseExitPrompt();
                        break;
                    case 1:
                        engine.platformOpened = false;
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Button images are named "00" to "03", indexed as paintExitPrompt expects.
     */
    public void loadExitPrompt() {
        exitImage = loadImage("exit");
        exitButtons = new Image[4];
        for (int i = 0; i < 4; i++) {
            exitButtons[i] = loadImage("0" + i);
        }
    }

    public void releaseExitPrompt() {
        exitImage = null;
        exitButtons = null;
    }

    /**
     * Digits come from images "0" to "4" and combo frames from "5" to "7". Entries that fail to
     * load stay null through loadImage.
     */
    public void loadIntroImages() {
        try {
            backgroundImage = loadImage("bg");
            digitImages = new Image[5];
            for (int i = 0; i < digitImages.length; i++) {
                digitImages[i] = loadImage(String.valueOf(i));
            }
            comboImages = new Image[3];
            for (int i = 0; i < comboImages.length; i++) {
                comboImages[i] = loadImage(String.valueOf(i + 5));
            }
        } catch (Exception ex) {
        }
        selectedIndex = 0;
    }

    public void releaseIntroImages() {
        backgroundImage = null;
        digitImages = null;
        comboImages = null;
    }

    public void paintBackground(Graphics graphics) {
        graphics.setColor(0);
        graphics.fillRect(0, 0, screenWidth, screenHeight);
        // The image is drawn at one eighth of each dimension, which is (30, 40) on this screen. An
        // anchor of 0 is treated as top-left.
        graphics.drawImage(titleImage, screenWidth / 8, screenHeight / 8, 0);
    }
}
