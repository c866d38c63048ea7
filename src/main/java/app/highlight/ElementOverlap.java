package app.highlight;

/**
 * Two elements of the visible-element scan and how far their screen bounds overlap: area is the
 * intersection's area, the two percentages its share of each element's area. overlapping starts false.
 */
public final class ElementOverlap {
  
    public boolean overlapping;
  
    public int area;
  
    public float firstCoveredPercent;
  
    public float secondCoveredPercent;
  
    public ElementBounds fromBounds;
  
    public ElementBounds toBounds;

    public ElementOverlap(ElementBounds fromBounds, ElementBounds toBounds) {
        this.overlapping = false;
        this.fromBounds = fromBounds;
        this.toBounds = toBounds;
    }
}
