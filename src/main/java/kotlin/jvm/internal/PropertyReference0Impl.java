/*
 * Concrete read-only zero-receiver property reference whose get calls the reflected getter with no
 * arguments.
 */
package kotlin.jvm.internal;

import kotlin.reflect.KClass;
import kotlin.reflect.KDeclarationContainer;

public class PropertyReference0Impl
  extends PropertyReference0Base
{
  public PropertyReference0Impl(Class paramClass, String paramString1, String paramString2, int paramInt)
  {
    // No bound receiver is stored in this form.
    super(CallableReference.NO_RECEIVER, paramClass, paramString1, paramString2, paramInt);
  }
  
  public PropertyReference0Impl(KDeclarationContainer paramKDeclarationContainer, String paramString1, String paramString2)
  {
    // The final flag is 1 when the container is not a KClass and 0 when it is.
    super(CallableReference.NO_RECEIVER, ((ClassBasedDeclarationContainer)paramKDeclarationContainer).getJClass(), paramString1, paramString2, !(paramKDeclarationContainer instanceof KClass) ? 1 : 0);
  }
  
  public PropertyReference0Impl(Object paramObject, Class paramClass, String paramString1, String paramString2, int paramInt)
  {
    super(paramObject, paramClass, paramString1, paramString2, paramInt);
  }
  
  public Object get()
  {
    // Passes an empty argument array, since this getter takes no arguments.
    return getGetter().call(new Object[0]);
  }
}
