/*
 * Single-method interface for anything that reports an integer count.
 */
package app.ads3;

public interface ValueCounter
{
  int getCount();
}
