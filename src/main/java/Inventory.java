/**
 * The player's holdings; attempts doubles as the sound level, 0 to 4, that TitleScreen sets.
 */
public class Inventory {
    int attempts;
}
