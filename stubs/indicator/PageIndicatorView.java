// Stand-in for the page-indicator view of the PageIndicatorView library (not served): a row of dots, the selected one opaque; a tap on a dot reports its position.
package indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import indicatoranimation.AnimationType;
import indicatordraw.IndicatorController;

/**
 * Draws count dots in a fixed white, the unselected ones at half opacity, and reports the dot
 * under a lifted touch.
 */
public class PageIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int selected;
    private int radius;
    private int spacing;
    private IndicatorController.ClickListener clickListener;

    public PageIndicatorView(Context context) {
        super(context);
        setRadius(6);
        setPadding(8);
    }

    /** The selection follows the pager's page. */
    public void setViewPager(ViewPager pager) {
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setSelected(position);
            }
        });
    }

    /**
     * This stub ignores the flag, so the selection jumps on a page change, unlike the library,
     * which can slide it along with the swipe.
     */
    public void setInteractiveAnimation(boolean interactive) {
    }

    /**
     * This stub ignores the type and draws no animation, unlike the library.
     */
    public void setAnimationType(AnimationType type) {
    }

    /** The space between two dots, in dp. */
    public void setPadding(int dp) {
        spacing = Math.round(dp * getResources().getDisplayMetrics().density);
        requestLayout();
    }

    /** The radius of a dot, in dp. */
    public void setRadius(int dp) {
        radius = Math.round(dp * getResources().getDisplayMetrics().density);
        requestLayout();
    }

    public void setCount(int count) {
        this.count = count;
        requestLayout();
    }

    public void setSelected(int position) {
        selected = position;
        invalidate();
    }

    public void setClickListener(IndicatorController.ClickListener listener) {
        clickListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(Math.max(0, count * (2 * radius + spacing) - spacing), 2 * radius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selected ? 0xFFFFFFFF : 0x80FFFFFF);
            canvas.drawCircle(radius + i * (2 * radius + spacing), radius, radius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && clickListener != null && count > 0) {
            clickListener.onIndicatorClick(Math.min(count - 1, (int) (event.getX() / (2 * radius + spacing))));
        }
        return true;
    }
}
