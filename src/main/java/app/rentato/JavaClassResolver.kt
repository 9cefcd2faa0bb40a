/*
 * Resolves a Java class model to a ClassDescriptor by one of three routes. Classes with a name and
 * source origin come from the resolver cache. Nested classes are looked up in their resolved outer
 * class's inner-class scope. The rest are searched in the first package fragment of their parent
 * package.
 */
package app.rentato

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaResolverCache
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaPackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass
import kotlin.reflect.jvm.internal.impl.load.java.structure.LightClassOriginKind

class JavaClassResolver(
  val packageFragmentProvider: LazyJavaPackageFragmentProvider,
  private val javaResolverCache: JavaResolverCache,
) {

  fun resolveClass(javaClass: JavaClass): ClassDescriptor? {
    val fqName = javaClass.fqName
    if (fqName != null && javaClass.lightClassOriginKind == LightClassOriginKind.SOURCE) {
      return javaResolverCache.getClassResolvedFromSource(fqName)
    }
    // Recurses outward, so a class nested two deep resolves its outermost class first. A null
    // outer descriptor or a non-class classifier gives null.
    val outerClass = javaClass.outerClass
    if (outerClass != null) {
      val outerClassDescriptor = resolveClass(outerClass)
      val classifier = outerClassDescriptor?.unsubstitutedInnerClassesScope?.getContributedClassifier(
        javaClass.name,
        NoLookupLocation.FROM_JAVA_LOADER,
      )
      return classifier as? ClassDescriptor
    }
    // A top-level class with no name cannot be placed in a package.
    if (fqName == null) {
      return null
    }
    val fragment = packageFragmentProvider.getPackageFragments(fqName.parent()).firstOrNull()
    return fragment?.`findClassifierByJavaClass$descriptors_jvm`(javaClass)
  }
}
