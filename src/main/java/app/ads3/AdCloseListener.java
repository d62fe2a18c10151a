/*
 * Callback pair that ad code calls when an ad is shown and when it is closed.
 */
package app.ads3;

public abstract interface AdCloseListener
{
  public abstract void onClosed();
  
  public abstract void onShown();
}
