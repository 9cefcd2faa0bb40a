package app.rentato

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.components.SignaturePropagator.PropagatedSignature as SignatureResult
import kotlin.reflect.jvm.internal.impl.name.FqName as PackageFqName
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.jvm.CompositeSyntheticJavaPartsProvider as DeclarationCollection

/**
 * Interface of source of Java Declaration(Class methods)
 */
interface JavaDeclarationProvider {

  /**
   * Returns names only; descriptors for them come from the collect methods.
   */
  fun loadMethods(packageFqName: PackageFqName, classDescriptor: ClassDescriptor): List<Name>

  /**
   * Unlike the other loaders, this appends into classConstructors rather than returning a list.
   */
  fun loadConstructors(packageFqName: PackageFqName, classDescriptor: ClassDescriptor, classConstructors: MutableList<ConstructorDescriptor>)

  fun loadFields(packageFqName: PackageFqName, classDescriptor: ClassDescriptor): List<Name>

  fun loadSupertypes(packageFqName: PackageFqName, classDescriptor: ClassDescriptor): List<Name>

  fun completeSignature(packageFqName: PackageFqName, classDescriptor: ClassDescriptor, unresolvedSignature: SignatureResult): SignatureResult

  /**
   * The collect methods add any matches for name into the caller's collection instead of returning
   * results.
   */
  fun collectFunctions(packageFqName: PackageFqName, classDescriptor: ClassDescriptor, name: Name, overrides: MutableCollection<FunctionDescriptor>)

  fun collectProperties(packageFqName: PackageFqName, classDescriptor: ClassDescriptor, name: Name, overrides: MutableCollection<FunctionDescriptor>)

  fun collectNestedClasses(packageFqName: PackageFqName, classDescriptor: ClassDescriptor, name: Name, result: MutableList<ClassDescriptor>)

  companion object DEFAULT {
    // One shared instance; every read of empty returns this same DeclarationCollection.
    private val EMPTY = DeclarationCollection(emptyList())

    val empty: DeclarationCollection
      get() = EMPTY
  }
}
