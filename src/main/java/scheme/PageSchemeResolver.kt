/*
 * Turns a page class's @PageScheme annotation into a PageSchemeVO by loading the class by name, so
 * callers work with plain values instead of the annotation.
 */
package scheme

import com.vallenix.android.aries.page.scheme.annotation.PageScheme
import com.vallenix.android.aries.page.scheme.annotation.PageSchemeParamsVO
import com.vallenix.android.aries.page.scheme.annotation.PageSchemeVO

object PageSchemeResolver {

    /**
     * The @PageScheme of the class named pageName, or null when there is no such class or it has none.
     */
    @JvmStatic
    fun resolve(pageName: String): PageSchemeVO? {
        // runCatching turns a failed Class.forName into null, so an unknown name returns null just
        // like a class without the annotation.
        val scheme = runCatching { Class.forName(pageName) }.getOrNull()
            ?.getAnnotation(PageScheme::class.java) ?: return null
        return PageSchemeVO(
            pageName = scheme.pageName,
            pageScheme = scheme.pageScheme,
            pageRouter = scheme.pageRouter,
            params = scheme.params.map { PageSchemeParamsVO(name = it.name, type = it.type, node = it.node) },
        )
    }
}
