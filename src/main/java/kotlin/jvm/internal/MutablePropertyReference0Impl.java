/*
 * Concrete zero-receiver mutable property reference whose get and set call the reflected getter
 * and setter directly.
 */
package kotlin.jvm.internal;

import kotlin.reflect.KClass;
import kotlin.reflect.KDeclarationContainer;

public class MutablePropertyReference0Impl
  extends MutablePropertyReference0Base
{
  public MutablePropertyReference0Impl(Class paramClass, String paramString1, String paramString2, int paramInt)
  {
    // No bound receiver is stored in this form.
    super(CallableReference.NO_RECEIVER, paramClass, paramString1, paramString2, paramInt);
  }
  
  public MutablePropertyReference0Impl(KDeclarationContainer paramKDeclarationContainer, String paramString1, String paramString2)
  {
    // The final flag is 1 when the container is not a KClass and 0 when it is.
    super(CallableReference.NO_RECEIVER, ((ClassBasedDeclarationContainer)paramKDeclarationContainer).getJClass(), paramString1, paramString2, !(paramKDeclarationContainer instanceof KClass) ? 1 : 0);
  }
  
  public MutablePropertyReference0Impl(Object paramObject, Class paramClass, String paramString1, String paramString2, int paramInt)
  {
    super(paramObject, paramClass, paramString1, paramString2, paramInt);
  }
  
  public Object get()
  {
    // Passes an empty argument array, since this getter takes no arguments.
    return getGetter().call(new Object[0]);
  }
  
  public void set(Object paramObject)
  {
    // The setter receives the new value as its only argument.
    getSetter().call(new Object[] { paramObject });
  }
}
