/*
 * Base for read-only property references that take one receiver argument. The reflected form comes
 * from Reflection.factory.property1, and getter and delegate lookups forward to it.
 */
package kotlin.jvm.internal;

import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty1;

public abstract class PropertyReference1Base
  extends CallableReferenceBase
  implements KProperty1
{
  public PropertyReference1Base() {}
  
  public PropertyReference1Base(Object paramObject)
  {
    super(paramObject);
  }
  
  public PropertyReference1Base(Object paramObject, Class paramClass, String paramString1, String paramString2, int paramInt)
  {
    super(paramObject, paramClass, paramString1, paramString2, paramInt);
  }
  
  public KCallable computeReflected()
  {
    return Reflection.factory.property1(this);
  }
  
  /**
   * The receiver is passed through, so the delegate is looked up for that object.
   */
  public Object getDelegate(Object paramObject)
  {
    return ((KProperty1)getReflected()).getDelegate(paramObject);
  }
  
  public KProperty1.Getter getGetter()
  {
    return ((KProperty1)getReflected()).getGetter();
  }
  
  /**
   * Calling the reference with an object reads the property from that object.
   */
  public Object invoke(Object paramObject)
  {
    return get(paramObject);
  }
}
