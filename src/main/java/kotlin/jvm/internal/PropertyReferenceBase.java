/*
 * Common superclass for property references; it only forwards its constructors to
 * CallableReferenceBase and adds the KProperty type.
 */
package kotlin.jvm.internal;

import kotlin.reflect.KProperty;

public abstract class PropertyReferenceBase
  extends CallableReferenceBase
  implements KProperty
{
  public PropertyReferenceBase() {}
  
  public PropertyReferenceBase(Object paramObject)
  {
    super(paramObject);
  }
  
  public PropertyReferenceBase(Object paramObject, Class paramClass, String paramString1, String paramString2, int paramInt)
  {
    super(paramObject, paramClass, paramString1, paramString2, paramInt);
  }
}
