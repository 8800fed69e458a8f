/**
 * Groups fourteen short fields and three int counters with no methods, for direct field access.
 */
public class ShortRecord {
    short stepA;
    short stepB;
    short stepC;
    short stepD;
    short stepE;
    short stepF;
    short stepG;
    short stepH;
    short stepI;
    short stepJ;
    short stepK;
    short stepL;
    short stepM;
    short stepN;
    int countA;
    int countB;
    int countC;
}
