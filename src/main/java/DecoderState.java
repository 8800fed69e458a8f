/**
 * Bundles scalar ints, fixed-size int tables, a string and two pools of TreeNode objects into one
 * mutable block of decoder state. The constructor builds both node pools once. reset returns every
 * field to zero or the empty string but keeps the same arrays and node objects, so one instance
 * can be reused across runs without new allocation.
 */
public class DecoderState {
    int xValue;
    int tValue;
    int sValue;
    int voidValue;
    int ifValue;
    int gValue;
    int eValue;
    int kValue;
    int kUpper;
    int iValue;
    int dValue;
    int gotoValue;
    int jValue;
    int wValue;
    int caseValue;
    int hValue;
    int bValue;
    int longValue;
    int aUpper;
    int doValue;
    int vValue;
    int eCount;
    int aCount;
    int nullValue;
    int charValue;
    int qValue;
    int cCount;
    int oValue;
    int newValue;
    int hCount;
    int fCount;
    int tryValue;
    int iCount;
    int[] firstTable = new int[5];
    int[] secondTable = new int[5];
    int cValue;
    int lValue;
    int yValue;
    int byteValue;
    int[] gTable = new int[20];
    int[] zTable = new int[341];
    int[] intTable = new int[3];
    int[] rTable = new int[3];
    int[] pTable = new int[341];
    int[] jTable = new int[5];
    String text;
    int[] mTable = new int[72];
    int[] elseTable = new int[170];
    TreeNode[] nodes = new TreeNode[128];
    TreeNode[] shortNodes = new TreeNode[4];
    int[] forTable = new int[128];

    /**
     * Fills both pools in one 128-step pass and creates shortNodes entries only for the first four
     * indices. reset depends on every slot holding an object, because it writes into the nodes
     * rather than replacing them.
     */
    public DecoderState() {
        for (int i = 0; i < 128; i++) {
            if (i < 4) {
                shortNodes[i] = new TreeNode();
            }
            nodes[i] = new TreeNode();
        }
    }

    public void reset() {
        xValue = 0;
        tValue = 0;
        sValue = 0;
        voidValue = 0;
        ifValue = 0;
        gValue = 0;
        eValue = 0;
        kValue = 0;
        kUpper = 0;
        iValue = 0;
        dValue = 0;
        gotoValue = 0;
        jValue = 0;
        wValue = 0;
        caseValue = 0;
        hValue = 0;
        bValue = 0;
        longValue = 0;
        aUpper = 0;
        doValue = 0;
        vValue = 0;
        eCount = 0;
        aCount = 0;
        nullValue = 0;
        charValue = 0;
        qValue = 0;
        cCount = 0;
        oValue = 0;
        newValue = 0;
        hCount = 0;
        fCount = 0;
        tryValue = 0;
        iCount = 0;
        for (int i = 0; i < 5; i++) {
            firstTable[i] = 0;
            secondTable[i] = 0;
        }
        cValue = 0;
        lValue = 0;
        yValue = 0;
        byteValue = 0;
        // Zeroes all tables in one loop sized to the largest length, 341, with each smaller table
        // guarded by its own length. For example, gTable is touched only while i is below 20. A
        // table whose size changes without its guard changing would be left partly unzeroed or
        // indexed past its end.
        for (int i = 0; i < 341; i++) {
            if (i < 20) {
                gTable[i] = 0;
            }
            zTable[i] = 0;
            if (i < 3) {
                intTable[i] = 0;
                rTable[i] = 0;
            }
            pTable[i] = 0;
            if (i < 5) {
                jTable[i] = 0;
            }
            if (i < 72) {
                mTable[i] = 0;
            }
            if (i < 170) {
                elseTable[i] = 0;
            }
            if (i < 128) {
                forTable[i] = 0;
            }
        }
        // text is the only non-numeric field and is reset to an empty string rather than null.
        text = "";
        // Clears the nodes in place, so any code still holding a reference to one of these
        // TreeNode objects sees the zeroed symbol and offset.
        for (int i = 0; i < 128; i++) {
            nodes[i].symbol = 0;
            nodes[i].offset = 0;
            if (i < 4) {
                shortNodes[i].symbol = 0;
                shortNodes[i].offset = 0;
            }
        }
    }
}
