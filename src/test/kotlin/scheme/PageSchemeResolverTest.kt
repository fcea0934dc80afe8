/*
 * Resolves the @PageScheme annotation of a class named by its string name into a value object. An
 * annotated page yields its router, scheme and params, while an unannotated class or a name that
 * loads no class yields null.
 */
package scheme

import com.vallenix.android.aries.page.scheme.annotation.PageScheme
import com.vallenix.android.aries.page.scheme.annotation.PageSchemeParams
import com.vallenix.android.aries.page.scheme.annotation.PageSchemeParamsVO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

@PageScheme(
    pageName = "回放", pageRouter = "native://horizon/replayVideo", pageScheme = "/replayVideo",
    params = [PageSchemeParams(name = "roomId", node = "房间 ID", type = "String")]
)
/**
 * Has no body; it exists only to carry the annotation.
 */
class SchemedPage

class PageSchemeResolverTest {

    @Test
    fun resolvesTheSchemeOfAnAnnotatedPage() {
        // The class is looked up by name, so the page passes only as a class name string.
        val vo = PageSchemeResolver.resolve(SchemedPage::class.java.name)!!
        assertEquals("/replayVideo", vo.pageScheme)
        assertEquals("native://horizon/replayVideo", vo.pageRouter)
        assertEquals(listOf(PageSchemeParamsVO(name = "roomId", type = "String", node = "房间 ID")), vo.params)
    }

    @Test
    fun aPageWithoutSchemeOrClassGivesNull() {
        // This test class loads but has no @PageScheme, so it gives null.
        assertNull(PageSchemeResolver.resolve(PageSchemeResolverTest::class.java.name))
        // The lookup finds no class for this name, and that too gives null.
        assertNull(PageSchemeResolver.resolve("no.such.Page"))
    }
}
