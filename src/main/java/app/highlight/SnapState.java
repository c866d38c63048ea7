package app.highlight;

/**
 * Pairs a source and a target element with the pointer's id and down position. moved starts false.
 */
public final class SnapState {
  
    public boolean moved;
  
    public int pointerId;
  
    public float downX;
  
    public float downY;
  
    public ElementBounds fromBounds;
  
    public ElementBounds toBounds;

    public SnapState(ElementBounds fromBounds, ElementBounds toBounds) {
        this.moved = false;
        this.fromBounds = fromBounds;
        this.toBounds = toBounds;
    }
}
