// Stand-in for the page-indicator library's animation types (PageIndicatorView, not served): names only, no animation is drawn.
package indicatoranimation;

public enum AnimationType {
    WORM
}
