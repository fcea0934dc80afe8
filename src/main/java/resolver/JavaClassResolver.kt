/*
 * Finds the ClassDescriptor for a Java class entry, returning null when it cannot be found. Source
 * classes with an id come from the resolver cache. Nested classes are resolved by first resolving
 * their outer class recursively and then searching its inner-class scope by name. Top-level
 * classes are looked up in the first package fragment of their parent package.
 */
package resolver

import app.metadata.LogEntry
import javacache.ResolverCache
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageFragment
import kotlin.reflect.jvm.internal.impl.load.java.structure.LightClassOriginKind
import lazyjava.JavaPackageFragmentProvider

/**
 * 类解析器
 */
class JavaClassResolver(
    val packageFragmentProvider: JavaPackageFragmentProvider,
    private val javaResolverCache: ResolverCache
) {
    fun resolveClass(javaClass: LogEntry): ClassDescriptor? {
        val classId = javaClass.classId
        if(classId != null && javaClass.originKind == LightClassOriginKind.SOURCE) {
            return javaResolverCache.getResolvedClass(classId);
        }

        val outerClass = javaClass.outerClass
        return if (outerClass != null) {
            val outerClassifier = resolveClass(outerClass)?.unsubstitutedInnerClassesScope
            // as? turns a non-class classifier, or a missing one, into null.
            outerClassifier?.getContributedClassifier(
                javaClass.name, NoLookupLocation.FROM_JAVA_LOADER
            ) as? ClassDescriptor
        } else {
            // 在父包的包片段中查找该类
            if (classId == null) null
            else {
                // Only the first fragment for the package is searched, so a class held in any
                // later fragment is not found.
                val firstOrNull =
                    packageFragmentProvider.getPackageFragments(classId.parent()).firstOrNull()
                val kotlinJvmBinaryClass = firstOrNull as LazyJavaPackageFragment?
                kotlinJvmBinaryClass?.findClassifierByJavaClass(javaClass)
            }
        }
    }
}
