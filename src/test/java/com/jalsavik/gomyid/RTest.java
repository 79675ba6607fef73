/*
 * Reflection checks on the nested classes of R: every id outside styleable must carry top byte
 * 0x7f, one type byte per class that no other class shares, and no repeated id. The styleable test
 * checks that each index field stays inside its array and that app-package entries equal the
 * R.attr field of the same name.
 */
package com.jalsavik.gomyid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class RTest {
    @Test
    public void eachTypeKeepsItsOwnPackageAndTypeByteWithUniqueIds() throws Exception {
        Map<Integer, String> classByType = new HashMap<>();
        Map<Integer, String> nameById = new HashMap<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            // Styleable holds arrays and indexes rather than ids, so its fields would break the
            // byte checks.
            if (type == R.styleable.class) {
                continue;
            }
            Integer typeByte = null;
            for (Field field : type.getFields()) {
                String name = type.getSimpleName() + "." + field.getName();
                int id = field.getInt(null);
                assertEquals(name, 0x7f, id >>> 24);
                // The first field fixes the class's type byte; if another class already claimed
                // it, put returns that class's name and the test fails.
                if (typeByte == null) {
                    typeByte = (id >> 16) & 0xff;
                    assertNull(name, classByType.put(typeByte, type.getSimpleName()));
                }
                assertEquals(name, (int) typeByte, (id >> 16) & 0xff);
                assertNull(name, nameById.put(id, name));
            }
        }
        assertEquals("layout.activity_main", nameById.get(R.layout.activity_main));
    }

    @Test
    public void styleableIndexesPointAtTheirOwnAttrs() throws Exception {
        for (Field field : R.styleable.class.getFields()) {
            if (field.getType() != int.class) {
                continue;
            }
            String name = field.getName();
            int cut = name.lastIndexOf('_');
            // Steps leftward through underscores until the left part names an int[] field, so attr
            // names that contain underscores stay whole; for SignInButton_colorScheme the first
            // cut, at 12, already matches.
            while (!isArray(name.substring(0, cut))) {
                cut = name.lastIndexOf('_', cut - 1);
                assertTrue(name, cut > 0);
            }
            int[] entries = (int[]) R.styleable.class.getField(name.substring(0, cut)).get(null);
            int index = field.getInt(null);
            assertTrue(name, index >= 0 && index < entries.length);
            // Only entries with package byte 0x7f are matched to R.attr by name; other entries are
            // left unchecked.
            if (entries[index] >>> 24 == 0x7f) {
                assertEquals(name, R.attr.class.getField(name.substring(cut + 1)).getInt(null), entries[index]);
            }
        }
        assertEquals(R.attr.colorScheme, R.styleable.SignInButton[R.styleable.SignInButton_colorScheme]);
    }

    /**
     * A missing field yields false, so the caller keeps moving the cut left.
     */
    private static boolean isArray(String name) {
        try {
            return R.styleable.class.getField(name).getType() == int[].class;
        } catch (NoSuchFieldException e) {
            return false;
        }
    }
}
