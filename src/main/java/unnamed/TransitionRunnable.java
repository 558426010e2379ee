/*
 * One Runnable that serves two jobs, chosen by kind. Kind 1 delivers a lifecycle event to a
 * LifecycleRegistry, and kind 0 holds two objects and a boolean for a transition. The flag is
 * shared: for kind 0 it is the constructor's boolean, and for kind 1 it starts false and marks the
 * event as delivered.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class TransitionRunnable
  implements Runnable {
  public final int kind;
  public final Object first;
  public final Object second;
  public boolean flag;

  /**
   * The handle argument is not stored.
   */
  public TransitionRunnable(Object params1, Object params2, boolean paramBoolean, TransitionHandle handle) {
    this.kind = 0;
    this.first = params1;
    this.second = params2;
    this.flag = paramBoolean;
  }
  
  public TransitionRunnable(androidx.lifecycle.LifecycleRegistry registry, androidx.lifecycle.Lifecycle.Event event) {
    this.kind = 1;
    this.first = registry;
    this.second = event;
  }
  
  @Override
  public final void run()
  {
    Object localSecond = this.second;
    Object localFirst = this.first;
    switch (this.kind) {
    case 0: {
      boolean useSecond = this.flag;
      TransitionImpl impl = TransitionSupport.IMPL;
      if (useSecond) {
      } else {
      }
      return;
    }
    default:
      // Dispatch the event only once
      if (!this.flag) {
        ((androidx.lifecycle.LifecycleRegistry) localFirst).handleLifecycleEvent((androidx.lifecycle.Lifecycle.Event) localSecond);
        // The flag is set only after the dispatch returns, so if handleLifecycleEvent throws, a
        // later run dispatches the event again.
        this.flag = true;
      }
      return;
    }
  }
}
