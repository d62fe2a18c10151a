/*
 * Builds a property descriptor from a getter accessor. Modality, visibility and source come from
 * the getter, and the name comes from the overridden property. Annotations are empty and the kind
 * is DECLARATION.
 */
package ui.descriptor

import ui.descriptor.accessors.PropertyAccessorDescriptor
import ui.descriptor.accessors.SourceAwareDescriptor
import ui.descriptor.annotations.AnnotationsUtil
import ui.descriptor.base.AccessorDescriptor
import ui.descriptor.base.CallableMemberKind
import ui.descriptor.base.ClassDescriptor
import ui.descriptor.base.PropertyDescriptor

/**
 * The getter must be both a PropertyAccessorDescriptor and a SourceAwareDescriptor, or
 * construction throws ClassCastException.
 */
class PropertyGetterDescriptor(
    ownerDescriptor: ClassDescriptor,
    getterMethod: AccessorDescriptor,
    setterMethod: AccessorDescriptor?,
    overriddenProperty: PropertyDescriptor
) : PropertyDescriptorBase(
    ownerDescriptor,
    AnnotationsUtil.empty,
    (getterMethod as PropertyAccessorDescriptor).modality,
    (getterMethod as PropertyAccessorDescriptor).visibility,
    // the property is mutable only when a setter exists
    setterMethod != null,
    overriddenProperty.name,
    (getterMethod as SourceAwareDescriptor).source,
    null,
    CallableMemberKind.DECLARATION,
    false,
    null
)
