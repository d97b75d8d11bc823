/*
 * Checks that each failing ReflectionUtil call throws an IllegalStateException whose message names
 * the member: a missing field, a String written to an int field, and an argument that fits no
 * declared method.
 */
package norbelix.util;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ReflectionUtilTest {

    @SuppressWarnings("unused")
    private static class Target {
        private int count;

        private void add(Integer amount) {
        }
    }

    @Test
    public void missingMembersAndWrongValuesAreNamed() {
        Target target = new Target();
        assertTrue(assertThrows(IllegalStateException.class, () -> ReflectionUtil.getDeclaredFieldValue(target, "size")).getMessage().contains("size"));
        assertTrue(assertThrows(IllegalStateException.class, () -> ReflectionUtil.setDeclaredFieldValue(target, "count", "one")).getMessage().contains("count"));
        assertTrue(assertThrows(IllegalStateException.class, () -> ReflectionUtil.invokeMethod(target, "add", "one")).getMessage().contains("add"));
    }
}
