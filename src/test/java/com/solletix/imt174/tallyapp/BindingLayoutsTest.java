/*
 * Inflates every layout the generated data-binding mapper knows and checks three things for each:
 * the result is a binding of the expected generated class, and all of its public view fields are
 * filled. It then checks how many such layouts there were. Layouts are found by reflection over
 * R.layout and filtered through the mapper's tag lookup.
 */
package com.solletix.imt174.tallyapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/** Every data-binding layout inflates into its binding class through the app's mapper, with every view it maps. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Test
    public void everyBindingLayoutInflatesIntoItsBinding() throws Exception {
        // Wraps the application in the app theme so that theme attributes the layouts use can
        // resolve during inflation.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        int count = 0;
        for (Field f : R.layout.class.getFields()) {
            String name = f.getName();
            // The mapper knows a layout by the tag "layout/<name>_0"; an id of 0 means it is not a
            // data-binding layout, so the layout is skipped.
            if (mapper.getLayoutId("layout/" + name + "_0") == 0) {
                continue;
            }
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, f.getInt(null), null, false);
            assertNotNull(name, binding);
            StringBuilder camel = new StringBuilder();
            for (String part : name.split("_")) {
                // Builds the generated class name from the layout name, for example "row_party"
                // splits into "row" and "party", giving "RowParty" and so "RowPartyBindingImpl".
                camel.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            assertEquals(name, camel + "BindingImpl", binding.getClass().getSimpleName());
            // Public fields declared on the superclass, the binding class the app uses, hold the
            // views that have ids; a null one means a mapped view was not found in the inflated
            // layout.
            for (Field view : binding.getClass().getSuperclass().getDeclaredFields()) {
                if (Modifier.isPublic(view.getModifiers())) {
                    assertNotNull(name + "." + view.getName(), view.get(binding));
                }
            }
            count++;
        }
        // Pins the number of binding layouts, so a layout the mapper stops knowing fails here
        // rather than being silently skipped.
        assertEquals(91, count);
    }
}
