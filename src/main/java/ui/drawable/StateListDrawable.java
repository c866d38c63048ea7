/*
 * Shows one child drawable chosen by the current state array. Each child has a state set stored in
 * StateListState, and every state change selects the first child whose set matches, with a
 * wild-card lookup as the fallback. The sets live in a constant state shared by drawables built
 * from it until mutate gives this drawable its own copies.
 */
package ui.drawable;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.StateSet;

@SuppressLint({"RestrictedAPI"})
public class StateListDrawable extends DrawableContainer {
    public boolean mMutated;
    public StateListState stateListState;

    @Override
    public boolean isStateful() {
        return true;
    }

    public StateListDrawable() {
    }

    // Fetches the child at the current index from the new state and clears lastDrawable.
    // stateListState is updated only for a StateListState, and onStateChange and mutate depend on
    // it.
    @Override
    public void setConstantState(DrawableContainer.DrawableContainerState drawableContainerState) {
        constantState = drawableContainerState;
        int currentIndex = this.currentIndex;
        if (currentIndex >= 0) {
            Drawable drawable = drawableContainerState.getChild(currentIndex);
            currentDrawable = drawable;
            if (drawable != null) {
                initializeDrawable(drawable);
            }
        }
        lastDrawable = null;
        if (drawableContainerState instanceof StateListState) {
            this.stateListState = (StateListState) drawableContainerState;
        }
    }

    // Example: children with sets {pressed} and {focused} under the state {enabled} match neither,
    // so the wild-card lookup runs; if that fails too, -1 goes to selectDrawable. Returns true if
    // the superclass or the selection reported a change.
    @Override
    public boolean onStateChange(int[] stateSet) {
        boolean onStateChange = super.onStateChange(stateSet);
        int findStateIndex = this.stateListState.findStateIndex(stateSet);
        if (findStateIndex < 0) {
            findStateIndex = this.stateListState.findStateIndex(StateSet.WILD_CARD);
        }
        return selectDrawable(findStateIndex) || onStateChange;
    }

    public StateListState cloneState() {
        return new StateListState(this.stateListState, this, null);
    }

    // Runs only once. After the superclass mutate, the state sets are deep-copied, so edits no
    // longer reach other drawables built from the same state.
    @Override
    public Drawable mutate() {
        if (!this.mMutated) {
            super.mutate();
            this.stateListState.copyStateSets();
            this.mMutated = true;
        }
        return this;
    }

    // Applies the current state at once, so a child is selected on creation.
    public StateListDrawable(StateListState stateListState, Resources resources) {
        setConstantState(new StateListState(stateListState, this, resources));
        onStateChange(getState());
    }

    @Override // android.graphics.drawable.Drawable
    public final void applyTheme(Resources.Theme theme) {
        super.applyTheme(theme);
        onStateChange(getState());
    }

    @Override
    public DrawableContainer.DrawableContainerState cloneConstantState() {
        return cloneState();
    }

    public static class StateListState extends DrawableContainer.DrawableContainerState {
        public int[][] stateSets;

        /**
         * Copying from an existing state shares its stateSets array; a fresh state gets one empty
         * slot per entry in drawables.
         */
        public StateListState(StateListState stateListState, StateListDrawable stateListDrawable, Resources resources) {
            super(stateListState, stateListDrawable, resources);
            if (stateListState != null) {
                this.stateSets = stateListState.stateSets;
            } else {
                this.stateSets = new int[drawables.length][];
            }
        }

        /**
         * Scans the first childCount entries in order, so the earliest matching child wins.
         */
        public final int findStateIndex(int[] stateSet) {
            int[][] sets = this.stateSets;
            int count = this.childCount;
            for (int index = 0; index < count; index++) {
                if (StateSet.stateSetMatches(sets[index], stateSet)) {
                    return index;
                }
            }
            return -1;
        }

        @Override
        public void copyStateSets() {
            int[][] sets = this.stateSets;
            int[][] copies = new int[sets.length][];
            for (int index = sets.length - 1; index >= 0; index--) {
                int[] set = this.stateSets[index];
                copies[index] = set != null ? (int[]) set.clone() : null;
            }
            this.stateSets = copies;
        }

        @Override
        public Drawable newDrawable() {
            return new StateListDrawable(this, null);
        }

        @Override
        public Drawable newDrawable(Resources resources) {
            return new StateListDrawable(this, resources);
        }
    }
}
