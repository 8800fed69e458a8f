/**
 * Holds fourteen int counters that callers read and write directly, and resetAll sets every one of
 * them back to zero.
 */
public class CounterBlock {
    int valueA;
    int valueB;
    int valueC;
    int valueD;
    int valueE;
    int valueF;
    int valueG;
    int valueH;
    int valueI;
    int valueJ;
    int valueK;
    int valueL;
    int valueM;
    int valueN;

    /**
     * Each field is cleared by name, so a field added to the class stays uncleared until it is
     * listed here too.
     */
    public void resetAll() {
        valueA = 0;
        valueB = 0;
        valueC = 0;
        valueD = 0;
        valueE = 0;
        valueF = 0;
        valueG = 0;
        valueH = 0;
        valueI = 0;
        valueJ = 0;
        valueK = 0;
        valueL = 0;
        valueM = 0;
        valueN = 0;
    }
}
