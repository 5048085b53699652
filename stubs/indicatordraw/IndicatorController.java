// Stand-in for the page-indicator library's draw controller (PageIndicatorView, not served): only its click listener type.
package indicatordraw;

public class IndicatorController {

    public interface ClickListener {
        void onIndicatorClick(int position);
    }
}
