/*
 * Starts from the application context, so NEW_TASK is required; CLEAR_TASK, which only works with
 * it, removes every activity of that task before home starts.
 */
package navigator

import android.content.Intent
import com.vallenix.horizon.HomeActivity
import com.vallenix.horizon.base.extensions.getApplication

/**
 * Page changes that start from no particular page.
 */
object AppNavigator {

    /**
     * Opens the home page as the only page of a new task, so the pages opened before (login among
     * them) are gone.
     */
    fun resetHomePage() {
        val context = getApplication()
        context.startActivity(
            Intent(context, HomeActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
    }
}
