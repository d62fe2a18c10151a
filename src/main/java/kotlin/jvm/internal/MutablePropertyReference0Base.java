/*
 * Base for references to mutable properties that take no receiver argument. computeReflected
 * builds the reflected form through Reflection.factory. The getter, setter and delegate lookups
 * all go through the object getReflected returns, and invoke just returns get().
 */
package kotlin.jvm.internal;

import kotlin.reflect.KCallable;
import kotlin.reflect.KMutableProperty0;
import kotlin.reflect.KProperty0;

public abstract class MutablePropertyReference0Base
  extends PropertyReferenceBase
  implements KMutableProperty0
{
  public MutablePropertyReference0Base() {}
  
  public MutablePropertyReference0Base(Object paramObject)
  {
    super(paramObject);
  }
  
  public MutablePropertyReference0Base(Object paramObject, Class paramClass, String paramString1, String paramString2, int paramInt)
  {
    super(paramObject, paramClass, paramString1, paramString2, paramInt);
  }
  
  /**
   * Asks the factory for a zero-receiver mutable property, which is what the casts below rely on.
   */
  public KCallable computeReflected()
  {
    return Reflection.factory.mutableProperty0(this);
  }
  
  public Object getDelegate()
  {
    return ((KMutableProperty0)getReflected()).getDelegate();
  }
  
  public KProperty0.Getter getGetter()
  {
    return ((KMutableProperty0)getReflected()).getGetter();
  }
  
  public KMutableProperty0.Setter getSetter()
  {
    return ((KMutableProperty0)getReflected()).getSetter();
  }
  
  /**
   * Calling the reference as a function reads the property's current value.
   */
  public Object invoke()
  {
    return get();
  }
}
