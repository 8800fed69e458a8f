/*
 * Checks two reset methods by reflection over all declared fields, so a new field in DecoderState
 * or CounterBlock is covered without editing the test. fill and assertZero handle the same four
 * types: int, String, int[] and TreeNode[]. A field of any other type stops the test with an
 * AssertionError from fill.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.lang.reflect.Field;

import org.junit.Test;

/**
 * Fills every field with non-zero values, resets, and checks that all are zero again.
 */
public class ResetTest {
    @Test
    public void decoderStateResetZeroesEveryFieldAndKeepsItsTablesAndNodes() throws Exception {
        DecoderState decoderState = new DecoderState();
        Field[] fields = DecoderState.class.getDeclaredFields();
        // Array references are recorded before filling, so the check after reset can show that the
        // existing tables and nodes were cleared in place rather than replaced.
        Object[] before = new Object[fields.length];
        for (int i = 0; i < fields.length; i++) {
            before[i] = fields[i].get(decoderState);
            fill(decoderState, fields[i]);
        }
        decoderState.reset();
        for (int i = 0; i < fields.length; i++) {
            if (fields[i].getType().isArray()) {
                assertSame(fields[i].getName(), before[i], fields[i].get(decoderState));
            }
            assertZero(decoderState, fields[i]);
        }
    }

    @Test
    public void counterBlockResetAllZeroesEveryField() throws Exception {
        CounterBlock counterBlock = new CounterBlock();
        for (Field field : CounterBlock.class.getDeclaredFields()) {
            fill(counterBlock, field);
        }
        // No references are recorded here, so only the values are checked after resetAll.
        counterBlock.resetAll();
        for (Field field : CounterBlock.class.getDeclaredFields()) {
            assertZero(counterBlock, field);
        }
    }

    private static void fill(Object owner, Field field) throws Exception {
        Class<?> type = field.getType();
        if (type == int.class) {
            // 7 only needs to differ from zero. The String value "text" only needs to differ from
            // the empty string that reset must leave.
            field.setInt(owner, 7);
        } else if (type == String.class) {
            field.set(owner, "text");
        } else if (type == int[].class) {
            // The field must already hold a non-null array, because only its contents are filled.
            // assertZero later compares it with a new all-zero array of the same length.
            int[] table = (int[]) field.get(owner);
            java.util.Arrays.fill(table, 7);
        } else if (type == TreeNode[].class) {
            // Each node must already exist. Only offset and symbol are set, and only those two are
            // checked after reset.
            for (TreeNode node : (TreeNode[]) field.get(owner)) {
                node.offset = 7;
                node.symbol = 7;
            }
        } else {
            throw new AssertionError("no filling for " + field);
        }
    }

    private static void assertZero(Object owner, Field field) throws Exception {
        Class<?> type = field.getType();
        String name = field.getName();
        if (type == int.class) {
            assertEquals(name, 0, field.getInt(owner));
        } else if (type == String.class) {
            assertEquals(name, "", field.get(owner));
        } else if (type == int[].class) {
            int[] table = (int[]) field.get(owner);
            assertArrayEquals(name, new int[table.length], table);
        } else {
            // No type check is made here, because fill has already rejected any field that is not
            // one of the four types.
            for (TreeNode node : (TreeNode[]) field.get(owner)) {
                assertEquals(name, 0, node.offset);
                assertEquals(name, 0, node.symbol);
            }
        }
    }
}
