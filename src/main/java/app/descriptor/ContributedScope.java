/*
 * Declares a scope that finds a classifier by name and lookup site and lists contributed
 * descriptors filtered by kind and name. DefaultImpls supplies the default-argument form, where
 * mask bits decide which filters are replaced by defaults.
 */
package app.descriptor;

import java.util.Collection;

import kotlin.jvm.functions.Function1;

import app.lookup.LookupSite;

public interface ContributedScope {
    kotlin.reflect.jvm.internal.impl.descriptors.f_2 getContributedClassifier(kotlin.reflect.jvm.internal.impl.name.f_2 name, LookupSite location);

    Collection getContributedDescriptors(LogUploader kindFilter, Function1 nameFilter);

    abstract class DefaultImpls {
        // Bits 1 and 2 of the mask select the default kind filter and name filter
        public static Collection getContributedDescriptors(ContributedScope scope, LogUploader kindFilter, Function1 nameFilter, int mask, Object handler) {
            // A non-null handler marks a super call with defaults, which is rejected, so callers
            // pass null.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getContributedDescriptors");
            } else {
                // With mask 3 both passed filters are ignored. With mask 2 only the name filter
                // becomes the all-names filter.
                if ((mask & 1) != 0) {
                    kindFilter = LogUploader.DEFAULT_FILTER;
                }

                if ((mask & 2) != 0) {
                    nameFilter = NameFilters.DEFAULTS.getAllNamesFilter();
                }

                return scope.getContributedDescriptors(kindFilter, nameFilter);
            }
        }
    }
}
