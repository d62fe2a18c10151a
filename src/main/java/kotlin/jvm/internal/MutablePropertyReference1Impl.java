/*
 * Concrete one-receiver mutable property reference. get passes its argument to the reflected
 * getter as the receiver.
 */
package kotlin.jvm.internal;

import kotlin.reflect.KClass;
import kotlin.reflect.KDeclarationContainer;

public class MutablePropertyReference1Impl
  extends MutablePropertyReference1Base
{
  public MutablePropertyReference1Impl(Class paramClass, String paramString1, String paramString2, int paramInt)
  {
    // No bound receiver is stored; the receiver arrives as the argument to get.
    super(CallableReference.NO_RECEIVER, paramClass, paramString1, paramString2, paramInt);
  }
  
  public MutablePropertyReference1Impl(KDeclarationContainer paramKDeclarationContainer, String paramString1, String paramString2)
  {
    // The final flag is 1 when the container is not a KClass and 0 when it is.
    super(CallableReference.NO_RECEIVER, ((ClassBasedDeclarationContainer)paramKDeclarationContainer).getJClass(), paramString1, paramString2, !(paramKDeclarationContainer instanceof KClass) ? 1 : 0);
  }
  
  public MutablePropertyReference1Impl(Object paramObject, Class paramClass, String paramString1, String paramString2, int paramInt)
  {
    super(paramObject, paramClass, paramString1, paramString2, paramInt);
  }
  
  public Object get(Object paramObject)
  {
    // Wraps the receiver in a one-element array for the getter call.
    return getGetter().call(new Object[] { paramObject });
  }
}
