/*
 * When a transition ends, removes it from the running-transitions list kept for the scene's
 * container and unregisters itself from that transition.
 */
package unnamed;

import java.util.ArrayList;

import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;

public final class SceneTransitionListener extends TransitionListenerAdapter {
    public final RunningTransitionsMap runningTransitions;
    public final Scene sceneRoot;

    public SceneTransitionListener(Scene sceneRoot2, RunningTransitionsMap runningTransitions2) {
        this.sceneRoot = sceneRoot2;
        this.runningTransitions = runningTransitions2;
    }

    /**
     * The map must already hold a list for the container; if the entry is missing, this throws a
     * NullPointerException.
     */
    @Override
    public final void onTransitionEnd(Transition transition) {
        ((ArrayList) this.runningTransitions.get(this.sceneRoot.container)).remove(transition);
        transition.removeListener(this);
    }
}
