/**
 * Pairs an int offset with a short symbol, which DecoderState zeroes on reset.
 */
public class TreeNode {
    int offset;
    short symbol;
}
