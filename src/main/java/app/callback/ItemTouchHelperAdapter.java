/*
 * Implementers remove or reorder their rows; SortAudioAdapterTest checks both outcomes.
 */
package app.callback;

/**
 * Takes the swipe and drag results of a list, by adapter position.
 */
public interface ItemTouchHelperAdapter {

    void onItemDismiss(int position);

    boolean onItemMove(int fromPosition, int toPosition);

}
