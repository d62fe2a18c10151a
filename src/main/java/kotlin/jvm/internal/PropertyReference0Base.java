/*
 * Base for read-only property references with no receiver argument. The reflected form comes from
 * Reflection.factory.property0, and getGetter and invoke read through it.
 */
package kotlin.jvm.internal;

import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty0;

public abstract class PropertyReference0Base
  extends CallableReferenceBase
  implements KProperty0
{
  public PropertyReference0Base() {}
  
  public PropertyReference0Base(Object paramObject)
  {
    super(paramObject);
  }
  
  public PropertyReference0Base(Object paramObject, Class paramClass, String paramString1, String paramString2, int paramInt)
  {
    super(paramObject, paramClass, paramString1, paramString2, paramInt);
  }
  
  /**
   * Final here, unlike the one-receiver base, so subclasses cannot replace this factory call.
   */
  public final KCallable computeReflected()
  {
    return Reflection.factory.property0(this);
  }
  
  public final KProperty0.Getter getGetter()
  {
    return ((KProperty0)getReflected()).getGetter();
  }
  
  /**
   * Calling the reference as a function returns the current property value.
   */
  public final Object invoke()
  {
    return get();
  }
}
