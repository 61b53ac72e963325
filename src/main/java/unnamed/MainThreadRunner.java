/*
 * Component that keeps a main-looper handler, created on demand, along with a timeout runnable, a
 * monitor and a listener, each bound to this runner.
 */
package unnamed;

import android.os.Looper;

public final class MainThreadRunner extends BoundComponent
{

  public LooperHandler handler;

  public boolean recording = true;
  
  public final SwitchRunnable timeoutTask = new SwitchRunnable(this, (byte) 19);

  public final RunnerMonitor scanner = new RunnerMonitor(this);
  
  public final RunnerListener listener = new RunnerListener(this);


  public MainThreadRunner(ComponentHost request) {
    super(request);
  }


  @Override
  public final boolean isDismissable() {
    // Always false, whatever the state.
    return false;
  }


  /**
   * Lazily creates the handler bound to the main looper.
   */
  public final void ensureHandler() {
    // Runs on every call, even when the handler already exists.
    ensureReady();
    // The handler is built only on the first call and reused afterwards.
    if (handler == null) {
      handler = new LooperHandler(Looper.getMainLooper(), (byte)2);
    }
  }
  
}
