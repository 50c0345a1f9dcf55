/*
 * animateAdd shifts a new item one width to the right and queues it in pendingAdds;
 * runPendingAnimations starts the stock animations, then slides each queued item back to 0 while
 * tracking it in runningAdds. endAnimation, endAnimations and isRunning also cover both lists, so
 * RecyclerView waits for the slides like any other animation.
 */
package com.calvira.salam.view.common.wedget.recycler.animator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The list animator for right-to-left layouts: a new item slides in from the right edge, where
 * such a layout starts, over the add duration. Removes, moves and changes stay as in
 * DefaultItemAnimator.
 */
public class SlideItemAnimator extends DefaultItemAnimator {

    /**
     * A holder is in pendingAdds while its slide is queued, in runningAdds while it runs, and in
     * neither when at rest.
     */
    private final List<RecyclerView.ViewHolder> pendingAdds = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> runningAdds = new ArrayList<>();

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        // Ending any earlier animation first keeps the holder out of both lists and clears a stale
        // offset.
        endAnimation(holder);
        // A view not yet laid out has width 0 and so appears without a visible slide.
        holder.itemView.setTranslationX(holder.itemView.getWidth());
        pendingAdds.add(holder);
        // Returning true asks RecyclerView to call runPendingAnimations.
        return true;
    }

    @Override
    public void runPendingAnimations() {
        super.runPendingAnimations();
        // The queue is emptied before any slide starts, so from here on each holder is tracked
        // only in runningAdds.
        List<RecyclerView.ViewHolder> adds = new ArrayList<>(pendingAdds);
        pendingAdds.clear();
        for (RecyclerView.ViewHolder holder : adds) {
            slideIn(holder);
        }
    }

    private void slideIn(RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        // Tracked before starting so isRunning stays true for the whole slide.
        runningAdds.add(holder);
        view.animate().translationX(0f).setDuration(getAddDuration())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        dispatchAddStarting(holder);
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                        // A cancelled slide snaps to its final place; onAnimationEnd still follows
                        // and does the bookkeeping.
                        view.setTranslationX(0f);
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // Detaching the listener stops later animations on this recycled view from
                        // reaching this callback.
                        view.animate().setListener(null);
                        runningAdds.remove(holder);
                        dispatchAddFinished(holder);
                        // Finished is reported only once no stock animation or slide remains.
                        if (!isRunning()) {
                            dispatchAnimationsFinished();
                        }
                    }
                }).start();
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder holder) {
        // A queued slide that never started has no animator to report it, so it is reset and
        // finished here.
        if (pendingAdds.remove(holder)) {
            holder.itemView.setTranslationX(0f);
            dispatchAddFinished(holder);
        }
        if (runningAdds.contains(holder)) {
            // The cancel leads to onAnimationEnd, which removes the holder and reports it
            // finished.
            holder.itemView.animate().cancel();
        }
        super.endAnimation(holder);
    }

    @Override
    public void endAnimations() {
        // Iterates over a copy because endAnimation removes from pendingAdds.
        for (RecyclerView.ViewHolder holder : new ArrayList<>(pendingAdds)) {
            endAnimation(holder);
        }
        // Iterates over a copy because each cancel removes the holder from runningAdds in
        // onAnimationEnd.
        for (RecyclerView.ViewHolder holder : new ArrayList<>(runningAdds)) {
            holder.itemView.animate().cancel();
        }
        super.endAnimations();
    }

    @Override
    public boolean isRunning() {
        return super.isRunning() || !pendingAdds.isEmpty() || !runningAdds.isEmpty();
    }
}
