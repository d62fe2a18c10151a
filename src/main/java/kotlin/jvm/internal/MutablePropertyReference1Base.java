/*
 * Base for mutable property references that take one receiver argument, such as a member property
 * read from a given object. Reflection.factory supplies the reflected form, and getter, setter and
 * delegate lookups forward to it.
 */
package kotlin.jvm.internal;

import kotlin.reflect.KCallable;
import kotlin.reflect.KMutableProperty1;
import kotlin.reflect.KProperty1;

public abstract class MutablePropertyReference1Base
  extends PropertyReferenceBase
  implements KMutableProperty1
{
  public MutablePropertyReference1Base() {}
  
  public MutablePropertyReference1Base(Object paramObject)
  {
    super(paramObject);
  }
  
  public MutablePropertyReference1Base(Object paramObject, Class paramClass, String paramString1, String paramString2, int paramInt)
  {
    super(paramObject, paramClass, paramString1, paramString2, paramInt);
  }
  
  public KCallable computeReflected()
  {
    // Asks the factory for a one-receiver mutable property, which is what the casts below rely on.
    return Reflection.factory.mutableProperty1(this);
  }
  
  /**
   * The receiver is passed through, so the delegate is looked up for that object.
   */
  public Object getDelegate(Object paramObject)
  {
    return ((KMutableProperty1)getReflected()).getDelegate(paramObject);
  }
  
  public KProperty1.Getter getGetter()
  {
    return ((KMutableProperty1)getReflected()).getGetter();
  }
  
  public KMutableProperty1.Setter getSetter()
  {
    return ((KMutableProperty1)getReflected()).getSetter();
  }
  
  /**
   * Calling the reference with an object reads the property from that object.
   */
  public Object invoke(Object paramObject)
  {
    return get(paramObject);
  }
}
