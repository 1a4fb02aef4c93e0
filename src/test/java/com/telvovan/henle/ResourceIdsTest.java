/*
 * Checks that every int constant in the app's generated R class resolves, through the test
 * application's Resources, to a resource whose type and entry name match the nested class and
 * field it came from. All mismatches are gathered first and reported together in one assertion.
 */
package com.telvovan.henle;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.res.Resources;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Every id of the first commit's R.java resolves to a resource of that type and name. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourceIdsTest {

    @Test
    public void everyRFieldResolvesToItsResource() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        List<String> wrong = new ArrayList<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            // Skipped because styleable holds int arrays and attribute index constants, which are
            // not resource ids and would not resolve.
            if (type.getSimpleName().equals("styleable")) continue;
            for (Field field : type.getDeclaredFields()) {
                // Only int fields are resource ids; any other field type in a nested class is
                // passed over.
                if (field.getType() != int.class) continue;
                // For R.layout.main this is "layout/main".
                String expected = type.getSimpleName() + "/" + field.getName();
                String actual;
                try {
                    int id = field.getInt(null);
                    // R field names turn dots in resource names into underscores, so a resource
                    // named "a.b" has to be compared as "a_b".
                    actual = res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id).replace('.', '_');
                } catch (Resources.NotFoundException e) {
                    // An id the resources do not know yields "none", so it shows up in the
                    // mismatch list instead of ending the test at the first failure.
                    actual = "none";
                }
                if (!expected.equals(actual)) wrong.add(expected + " -> " + actual);
            }
        }
        // Compared against an empty list so that a failure prints every wrong "expected -> actual"
        // pair at once.
        assertEquals("R.java ids that do not resolve to their resource", new ArrayList<String>(), wrong);
    }
}
