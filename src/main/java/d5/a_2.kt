package d5

import kotlin.reflect.jvm.internal.impl.storage.StorageManager as n_2

import kotlin.reflect.jvm.internal.impl.descriptors.Modality as E_2
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement as b0_2
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor as y_2

import kotlin.reflect.jvm.internal.impl.descriptors.impl.SimpleFunctionDescriptorImpl as G_2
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
    storageManager: n_2,
    containingClass: ClassDescriptor,
) : GivenFunctionsMemberScope(storageManager, containingClass) {

    companion object a_3 {
        /**
         * The "clone" name is created once and shared by every instance.
         */
        val f: Name = Name.identifier("clone")
    }

    /**
     * Always returns exactly one function, declared OPEN, named by f.
     */
    override fun computeDeclaredFunctions(): List<y_2> {
        val cloneFunction = G_2.create(
            getContainingClass(),
            AnnotationsCompanion.getEMPTY(),
            f,
            CallableMemberDescriptor.Kind.DECLARATION,
            b0_2.NO_SOURCE
        )
        cloneFunction.initialize(
            null,
            getContainingClass().thisAsReceiverParameter,
            emptyList(),
            emptyList(),
            emptyList(),
            DescriptorUtilsKt.getBuiltIns(getContainingClass()).anyType,
            E_2.OPEN,
            DescriptorVisibilities.PROTECTED
        )
        return listOf(cloneFunction)
    }

    override fun recordLookup(name: Name, location: LookupLocation) =
        ResolutionScope.DefaultImpls.recordLookup(this, name, location)
}
