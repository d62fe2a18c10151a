/*
 * Concrete read-only one-receiver property reference. get hands its argument to the reflected
 * getter as the receiver.
 */
package kotlin.jvm.internal;

import kotlin.reflect.KClass;
import kotlin.reflect.KDeclarationContainer;

public class PropertyReference1Impl
  extends PropertyReference1Base
{
  public PropertyReference1Impl(Class paramClass, String paramString1, String paramString2, int paramInt)
  {
    // No bound receiver is stored; the receiver arrives as the argument to get.
    super(CallableReference.NO_RECEIVER, paramClass, paramString1, paramString2, paramInt);
  }
  
  public PropertyReference1Impl(KDeclarationContainer paramKDeclarationContainer, String paramString1, String paramString2)
  {
    // The final flag is 1 when the container is not a KClass and 0 when it is.
    super(CallableReference.NO_RECEIVER, ((ClassBasedDeclarationContainer)paramKDeclarationContainer).getJClass(), paramString1, paramString2, !(paramKDeclarationContainer instanceof KClass) ? 1 : 0);
  }
  
  public PropertyReference1Impl(Object paramObject, Class paramClass, String paramString1, String paramString2, int paramInt)
  {
    super(paramObject, paramClass, paramString1, paramString2, paramInt);
  }
  
  public Object get(Object paramObject)
  {
    // Wraps the receiver in a one-element array for the getter call.
    return getGetter().call(new Object[] { paramObject });
  }
}
