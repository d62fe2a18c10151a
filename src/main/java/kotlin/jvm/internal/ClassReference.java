/*
 * Lightweight Kotlin class reference that wraps a Java Class and takes its equality and hashing
 * from that class alone.
 */
package kotlin.jvm.internal;

public final class ClassReference
  implements ClassBasedDeclarationContainer
{
  public final Class<?> jClass;
  
  public ClassReference(Class<?> paramClass, String paramString)
  {
    Intrinsics.checkNotNullParameter(paramClass, "jClass");
    // The module name is checked for null but not kept, so references to one class compare equal
    // whatever module names they were built with.
    Intrinsics.checkNotNullParameter(paramString, "moduleName");
    this.jClass = paramClass;
  }
  
  public final boolean equals(Object paramObject)
  {
    if (((paramObject instanceof ClassReference)) && (Intrinsics.areEqual(jClass, ((ClassReference)paramObject).jClass))) {
      return true;
    }
    return false;
  }
  
  public final int hashCode()
  {
    return jClass.hashCode();
  }
  
  public final Class<?> getJClass()
  {
    return jClass;
  }
  
  public final String toString()
  {
    // The suffix marks that only the Java class is known here, not full Kotlin reflection.
    return jClass.toString() + " (Kotlin reflection is not available)";
  }
}
