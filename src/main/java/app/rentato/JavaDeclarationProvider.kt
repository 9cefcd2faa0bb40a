/*
 * Defines where Java class members come from during descriptor loading, with every call keyed by a
 * package FqName plus the ClassDescriptor being filled. The load methods return member, field or
 * supertype names. loadConstructors and the collect methods instead append into a mutable
 * collection that the caller passes in and owns.
 */
package app.rentato

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.components.SignaturePropagator.PropagatedSignature
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.jvm.CompositeSyntheticJavaPartsProvider

/**
 * Interface of source of Java Declaration(Class methods)
 */
interface JavaDeclarationProvider {

  fun loadMethods(packageFqName: FqName, classDescriptor: ClassDescriptor): List<Name>

  /**
   * Returns nothing, so the results exist only in classConstructors after the call.
   */
  fun loadConstructors(packageFqName: FqName, classDescriptor: ClassDescriptor, classConstructors: MutableList<ConstructorDescriptor>)

  fun loadFields(packageFqName: FqName, classDescriptor: ClassDescriptor): List<Name>

  fun loadSupertypes(packageFqName: FqName, classDescriptor: ClassDescriptor): List<Name>

  /**
   * Takes the signature as propagated and returns the one to use in its place.
   */
  fun completeSignature(packageFqName: FqName, classDescriptor: ClassDescriptor, unresolvedSignature: PropagatedSignature): PropagatedSignature

  fun collectFunctions(packageFqName: FqName, classDescriptor: ClassDescriptor, name: Name, overrides: MutableCollection<FunctionDescriptor>)

  /**
   * Like collectFunctions, this gathers FunctionDescriptor entries rather than property
   * descriptors.
   */
  fun collectProperties(packageFqName: FqName, classDescriptor: ClassDescriptor, name: Name, overrides: MutableCollection<FunctionDescriptor>)

  /**
   * Appends the nested classes found under name to result.
   */
  fun collectNestedClasses(packageFqName: FqName, classDescriptor: ClassDescriptor, name: Name, result: MutableList<ClassDescriptor>)

  companion object DEFAULT {
    // One shared instance; every read of empty returns this same CompositeSyntheticJavaPartsProvider.
    private val EMPTY = CompositeSyntheticJavaPartsProvider(emptyList())

    // A read-only accessor, so callers cannot replace the private shared instance.
    val empty: CompositeSyntheticJavaPartsProvider
      get() = EMPTY
  }
}
