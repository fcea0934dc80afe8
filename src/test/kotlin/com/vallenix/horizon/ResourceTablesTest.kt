/*
 * Checks the app's hand-written resource tables and view bindings against the generated R classes.
 * The first test reflects over every static int field of each table, looks up the R field of the
 * same name in the matching R class, and requires equal values. It also counts the fields it
 * compared, so the check cannot pass vacuously. The second test inflates each binding's layout
 * under the app theme and runs its static bind method, which must find every view the binding
 * expects.
 */
package com.vallenix.horizon

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Modifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResourceTablesTest {

    /** The hand-made tables hold literal ids; each must be the id R gives the same name. */
    @Test
    fun literalTablesAgreeWithR() {
        // Each table is paired with the R class for its resource type; a table listed against the
        // wrong type fails on the first name it lacks.
        val tables = mapOf(
            IdResources::class.java to R.id::class.java,
            LayoutResources::class.java to R.layout::class.java,
            StringIds::class.java to R.string::class.java,
            ColorResources::class.java to R.color::class.java,
            DrawableResources::class.java to R.drawable::class.java,
            StyleIds::class.java to R.style::class.java,
            MipmapResources::class.java to R.mipmap::class.java,
            app.init2.LiveIdRes::class.java to R.id::class.java,
            app.init2.LiveLayoutRes::class.java to R.layout::class.java,
            app.init2.LiveStringRes::class.java to R.string::class.java,
            app.init2.LiveColorRes::class.java to R.color::class.java,
            app.init2.LiveDrawableRes::class.java to R.drawable::class.java,
            app.bridge.IdResources::class.java to R.id::class.java,
            app.bridge.LayoutResources::class.java to R.layout::class.java,
            app.bridge.StringResources::class.java to R.string::class.java,
            app.bridge.ColorResources::class.java to R.color::class.java,
            app.bridge2.IdRes2::class.java to R.id::class.java,
            app.bridge2.LayoutRes::class.java to R.layout::class.java,
            app.bridge2.StringResources::class.java to R.string::class.java,
            app.bridge2.ColorRes::class.java to R.color::class.java,
            app.bridge2.DrawableRes2::class.java to R.drawable::class.java,
            app.delegate.ColorRes::class.java to R.color::class.java,
            app.delegate.LayoutRes::class.java to R.layout::class.java,
            background.Colors::class.java to R.color::class.java,
            com.zensazo.android.common.imagecrop.IdResources::class.java to R.id::class.java,
            com.zensazo.android.common.imagecrop.LayoutResources::class.java to R.layout::class.java,
        )
        var checked = 0
        for ((table, r) in tables) {
            for (field in table.declaredFields) {
                // Skips fields that are not static ints, such as a Kotlin object's INSTANCE field,
                // which is static but has the table's own type.
                if (!Modifier.isStatic(field.modifiers) || field.type != Int::class.javaPrimitiveType) continue
                // getField throws if R has no resource of that name, which fails the test with the
                // missing name.
                val expected = r.getField(field.name).getInt(null)
                // The message names the table and field, for example
                // "...ColorResources.some_color", so a mismatch points at one entry.
                assertEquals("${table.name}.${field.name}", expected, field.getInt(null))
                checked++
            }
        }
        // Guards against the loop passing while comparing almost nothing, for example if the
        // tables' fields stopped being static ints.
        assertTrue(checked > 900)
    }

    /** Each layout holds the views, of the right class, that its binding looks up. */
    @Test
    fun bindingsBindTheirLayouts() {
        // The app theme is applied so that layouts which resolve theme attributes can inflate.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Horizonandroid)
        val inflater = LayoutInflater.from(context)
        val bindings = listOf(
            com.vallenix.horizon.databinding.ActivityRouterBinding::class.java,
            com.vallenix.horizon.databinding.ActivitySplashBinding::class.java,
            com.vallenix.horizon.databinding.ActivityHomeBinding::class.java,
            com.vallenix.horizon.databinding.ActivityPreClassPrepareBinding::class.java,
            com.vallenix.horizon.databinding.ViewUpgradeDialogBinding::class.java,
            com.vallenix.horizon.log.databinding.ActivityLogUploadLayoutBinding::class.java,
            com.vallenix.android.aries.dp.common.ui.databinding.DpCommonUiBaseDialogAlertBinding::class.java,
        )
        for (binding in bindings) {
            val layout = layoutOf(binding)
            val parent = FrameLayout(context)
            // Inflating with a parent but without attaching gives the root layout params from the
            // FrameLayout, as it would get inside a real container.
            val root = inflater.inflate(layout, parent, false)
            val bind = binding.getMethod("bind", View::class.java)
            // A generated bind throws when a required view id is missing, and a view of the wrong
            // class fails the cast inside it; either failure surfaces through invoke.
            val bound = bind.invoke(null, root) as ViewBinding
            assertNotNull(binding.simpleName, bound.root)
        }
    }

    private fun layoutOf(binding: Class<*>): Int {
        // ActivityHomeBinding becomes "activityhome", which matches the layout activity_home once
        // its underscores are dropped; first throws if no layout matches.
        val wanted = binding.simpleName.removeSuffix("Binding").lowercase()
        val field = R.layout::class.java.fields.first { it.name.replace("_", "") == wanted }
        return field.getInt(null)
    }
}
