/*
 * Implementers receive each ListenerEvent through onEvent.
 */
package unnamed;

public abstract interface EventListener
{
  public abstract void onEvent(ListenerEvent event);
}
