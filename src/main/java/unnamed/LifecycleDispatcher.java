/*
 * Relays each lifecycle callback to every entry in the inherited listener map by launching one
 * suspend task per entry in the inherited scope. The eight callbacks differ only in the byte code
 * passed to LifecycleEventTask: initialize 2, create 5, start 7, resume 6, pause 4, stop 8,
 * destroy 3, restart 9. Each task receives the entry's key and value. Launches go through Launcher
 * with the shared LaunchContexts dispatcher and the same trailing argument 2.
 */
package unnamed;

import dramerex.LifecycleEventTask;
import dramerex.SuspendTask;

import java.util.Map;
import java.util.Set;

/**
 * Forwards each lifecycle callback to every entry of the listener map, launching one task per entry.
 */
public final class LifecycleDispatcher extends ScopedListenerBase implements LifecycleListener {

  public LifecycleDispatcher(TaskScope scope, Map dispatchers) {
    super(scope, dispatchers);
  }

  @Override
  public final void onInitialize() {
    // Entries are visited in the map's own iteration order, and an empty map launches nothing;
    // each call launches again, so repeated callbacks start new tasks.
    for (Map.Entry entry : (Set<Map.Entry>) ((Map) listeners).entrySet()) {
      // Keys must be Strings, or the cast throws ClassCastException.
      String key = (String) entry.getKey();
      Object value = entry.getValue();
      // The inherited scope field is cast on each pass and must be a TaskScope.
      TaskScope scope = (TaskScope) this.scope;
      // Code 2 marks this task as the initialize event; the other callbacks differ only in this
      // byte.
      LifecycleEventTask task = new LifecycleEventTask(key, value, null, (byte) 2);
      // Wraps the event task so that Launcher can run it as a suspend block.
      SuspendTask block = new SuspendTask(task, null);
      Launcher.launch(scope, LaunchContexts.dispatcher, null, block, 2);
    }
  }

  @Override
  public final void onCreate() {
    for (Map.Entry entry : (Set<Map.Entry>) ((Map) listeners).entrySet()) {
      String key = (String) entry.getKey();
      Object value = entry.getValue();
      TaskScope scope = (TaskScope) this.scope;
      // Code 5 marks the create event.
      LifecycleEventTask task = new LifecycleEventTask(key, value, null, (byte) 5);
      SuspendTask block = new SuspendTask(task, null);
      Launcher.launch(scope, LaunchContexts.dispatcher, null, block, 2);
    }
  }

  @Override
  public final void onStart() {
    for (Map.Entry entry : (Set<Map.Entry>) ((Map) listeners).entrySet()) {
      String key = (String) entry.getKey();
      Object value = entry.getValue();
      TaskScope scope = (TaskScope) this.scope;
      // Code 7 marks the start event.
      LifecycleEventTask task = new LifecycleEventTask(key, value, null, (byte) 7);
      SuspendTask block = new SuspendTask(task, null);
      Launcher.launch(scope, LaunchContexts.dispatcher, null, block, 2);
    }
  }

  @Override
  public final void onResume() {
    for (Map.Entry entry : (Set<Map.Entry>) ((Map) listeners).entrySet()) {
      String key = (String) entry.getKey();
      Object value = entry.getValue();
      TaskScope scope = (TaskScope) this.scope;
      // Code 6 marks the resume event.
      LifecycleEventTask task = new LifecycleEventTask(key, value, null, (byte) 6);
      SuspendTask block = new SuspendTask(task, null);
      Launcher.launch(scope, LaunchContexts.dispatcher, null, block, 2);
    }
  }

  @Override
  public final void onPause() {
    for (Map.Entry entry : (Set<Map.Entry>) ((Map) listeners).entrySet()) {
      String key = (String) entry.getKey();
      Object value = entry.getValue();
      TaskScope scope = (TaskScope) this.scope;
      // Code 4 marks the pause event.
      LifecycleEventTask task = new LifecycleEventTask(key, value, null, (byte) 4);
      SuspendTask block = new SuspendTask(task, null);
      Launcher.launch(scope, LaunchContexts.dispatcher, null, block, 2);
    }
  }

  @Override
  public final void onStop() {
    for (Map.Entry entry : (Set<Map.Entry>) ((Map) listeners).entrySet()) {
      String key = (String) entry.getKey();
      Object value = entry.getValue();
      TaskScope scope = (TaskScope) this.scope;
      // Code 8 marks the stop event.
      LifecycleEventTask task = new LifecycleEventTask(key, value, null, (byte) 8);
      SuspendTask block = new SuspendTask(task, null);
      Launcher.launch(scope, LaunchContexts.dispatcher, null, block, 2);
    }
  }

  @Override
  public final void onDestroy() {
    for (Map.Entry entry : (Set<Map.Entry>) ((Map) listeners).entrySet()) {
      String key = (String) entry.getKey();
      Object value = entry.getValue();
      TaskScope scope = (TaskScope) this.scope;
      // Code 3 marks the destroy event.
      LifecycleEventTask task = new LifecycleEventTask(key, value, null, (byte) 3);
      SuspendTask block = new SuspendTask(task, null);
      Launcher.launch(scope, LaunchContexts.dispatcher, null, block, 2);
    }
  }

  @Override
  public final void onRestart() {
    for (Map.Entry entry : (Set<Map.Entry>) ((Map) listeners).entrySet()) {
      String key = (String) entry.getKey();
      Object value = entry.getValue();
      TaskScope scope = (TaskScope) this.scope;
      // Code 9 marks the restart event.
      LifecycleEventTask task = new LifecycleEventTask(key, value, null, (byte) 9);
      SuspendTask block = new SuspendTask(task, null);
      Launcher.launch(scope, LaunchContexts.dispatcher, null, block, 2);
    }
  }


}
