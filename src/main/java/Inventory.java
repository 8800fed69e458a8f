/**
 * The player's holdings; soundLevel, 0 to 4, is the sound level that TitleScreen sets.
 */
public class Inventory {
    int soundLevel;
}
