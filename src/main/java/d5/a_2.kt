/*
 * Supplies a member scope for a given class that declares exactly one function, clone.
 * GivenFunctionsMemberScope asks computeDeclaredFunctions for the declared functions. That method
 * builds a descriptor owned by the containing class, with no annotations and no source element. It
 * then initializes the descriptor as an open, protected member returning the built-in Any type.
 * Lookup recording is delegated to the default ResolutionScope implementation.
 */
package d5

import kotlin.reflect.jvm.internal.impl.storage.StorageManager

import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor

import kotlin.reflect.jvm.internal.impl.descriptors.impl.SimpleFunctionDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations.Companion as AnnotationsCompanion
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibilities
import kotlin.reflect.jvm.internal.impl.incremental.components.LookupLocation
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlin.reflect.jvm.internal.impl.resolve.scopes.GivenFunctionsMemberScope
import kotlin.reflect.jvm.internal.impl.resolve.scopes.ResolutionScope

class a_2(
    storageManager: StorageManager,
    containingClass: ClassDescriptor,
) : GivenFunctionsMemberScope(storageManager, containingClass) {

    companion object a_3 {
        /**
         * The one function name this scope declares.
         */
        val f: Name = Name.identifier("clone")
    }

    override fun computeDeclaredFunctions(): List<FunctionDescriptor> {
        val cloneFunction = SimpleFunctionDescriptorImpl.create(
            getContainingClass(),
            AnnotationsCompanion.getEMPTY(),
            f,
            CallableMemberDescriptor.Kind.DECLARATION,
            SourceElement.NO_SOURCE
        )
        // There is no extension receiver, and the dispatch receiver is the containing class
        // itself. The empty lists leave the function without parameters, and the built-ins come
        // from the class's module.
        cloneFunction.initialize(
            null,
            getContainingClass().thisAsReceiverParameter,
            emptyList(),
            emptyList(),
            emptyList(),
            DescriptorUtilsKt.getBuiltIns(getContainingClass()).anyType,
            Modality.OPEN,
            DescriptorVisibilities.PROTECTED
        )
        return listOf(cloneFunction)
    }

    /**
     * Uses the interface's default behavior rather than recording anything itself.
     */
    override fun recordLookup(name: Name, location: LookupLocation) =
        ResolutionScope.DefaultImpls.recordLookup(this, name, location)
}
