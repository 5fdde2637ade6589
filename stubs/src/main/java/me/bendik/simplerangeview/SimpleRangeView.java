/*
 * Stand-in for me.bendik.simplerangeview.SimpleRangeView (no registry serves it): a horizontal range bar
 * over count steps (0 .. count-1) with a start and an end handle, start <= end. Dragging a handle moves it
 * step by step and tells the OnTrackRangeListener; setting start, end or count from code tells nobody.
 * Drawn as a plain track with the selected part and both handles in the theme's accent colour.
 * In XML it takes the optional integer attributes count, start and end (any non-android namespace; they
 * must then be declared as attrs of the app).
 */
package me.bendik.simplerangeview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Imitates only a bare range bar: the library's tick marks, labels and movable range are neither
 * drawn nor handled in this stub.
 */
public class SimpleRangeView extends View {

    public interface OnTrackRangeListener {
        void onStartRangeChanged(SimpleRangeView rangeView, int start);

        void onEndRangeChanged(SimpleRangeView rangeView, int end);
    }

    private static final String ANDROID_NAMESPACE = "http://schemas.android.com/apk/res/android";
    private static final int DEFAULT_COUNT = 10;
    private static final int NONE = 0;
    private static final int START = 1;
    private static final int END = 2;
    /** Both handles sit on one step: the first move decides which one is dragged. */
    private static final int EITHER = 3;

    private int count = DEFAULT_COUNT;
    private int start = 0;
    private int end = DEFAULT_COUNT - 1;
    private OnTrackRangeListener onTrackRangeListener;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float handleRadius;
    private int dragged = NONE;

    public SimpleRangeView(Context context) {
        this(context, null);
    }

    public SimpleRangeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleRangeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        handleRadius = 10 * density;
        trackPaint.setColor(Color.LTGRAY);
        trackPaint.setStrokeWidth(3 * density);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        activePaint.setColor(accentColor(context));
        activePaint.setStrokeWidth(3 * density);
        activePaint.setStrokeCap(Paint.Cap.ROUND);
        if (attrs != null) {
            readAttributes(attrs);
        }
    }

    public int getCount() {
        return count;
    }

    /** At least 1; start and end are kept within the new steps. */
    public void setCount(int count) {
        this.count = Math.max(1, count);
        start = clamp(start, 0, this.count - 1);
        end = clamp(end, start, this.count - 1);
        invalidate();
    }

    public int getStart() {
        return start;
    }

    /** Kept within the steps; the end moves along if it would lie before the start. */
    public void setStart(int start) {
        this.start = clamp(start, 0, count - 1);
        if (end < this.start) {
            end = this.start;
        }
        invalidate();
    }

    public int getEnd() {
        return end;
    }

    /** Kept within the steps; the start moves along if it would lie after the end. */
    public void setEnd(int end) {
        this.end = clamp(end, 0, count - 1);
        if (start > this.end) {
            start = this.end;
        }
        invalidate();
    }

    public void setOnTrackRangeListener(OnTrackRangeListener listener) {
        onTrackRangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int minWidth = (int) (handleRadius * 4) + getPaddingLeft() + getPaddingRight();
        int minHeight = (int) (handleRadius * 3) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(minWidth, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(minHeight, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        canvas.drawLine(xOf(0), y, xOf(count - 1), y, trackPaint);
        canvas.drawLine(xOf(start), y, xOf(end), y, activePaint);
        canvas.drawCircle(xOf(start), y, handleRadius, activePaint);
        canvas.drawCircle(xOf(end), y, handleRadius, activePaint);
    }

    /**
     * A touch here always drags one handle; the library's movable mode, in which dragging the
     * selected part shifts start and end together, is not imitated.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float toStart = Math.abs(x - xOf(start));
                float toEnd = Math.abs(x - xOf(end));
                if (start == end) {
                    dragged = EITHER;
                } else {
                    dragged = toStart <= toEnd ? START : END;
                }
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                moveTo(indexAt(x));
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(indexAt(x));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragged = NONE;
                return true;
            default:
                return true;
        }
    }

    private void moveTo(int index) {
        if (dragged == EITHER) {
            if (index < start) {
                dragged = START;
            } else if (index > end) {
                dragged = END;
            } else {
                return;
            }
        }
        if (dragged == START) {
            int newStart = Math.min(index, end);
            if (newStart != start) {
                start = newStart;
                invalidate();
                if (onTrackRangeListener != null) {
                    onTrackRangeListener.onStartRangeChanged(this, start);
                }
            }
        } else if (dragged == END) {
            int newEnd = Math.max(index, start);
            if (newEnd != end) {
                end = newEnd;
                invalidate();
                if (onTrackRangeListener != null) {
                    onTrackRangeListener.onEndRangeChanged(this, end);
                }
            }
        }
    }

    private float left() {
        return getPaddingLeft() + handleRadius;
    }

    private float trackWidth() {
        return Math.max(0f, getWidth() - getPaddingRight() - handleRadius - left());
    }

    private float xOf(int index) {
        return count <= 1 ? left() : left() + trackWidth() * index / (count - 1);
    }

    private int indexAt(float x) {
        if (count <= 1 || trackWidth() <= 0) {
            return 0;
        }
        return clamp(Math.round((x - left()) / trackWidth() * (count - 1)), 0, count - 1);
    }

    /**
     * Reads only count, start and end, from any namespace but android's; other attributes the
     * library takes, such as movable or showTicks, are ignored here, and the library declares its
     * attrs itself, so an app using it need not.
     */
    private void readAttributes(AttributeSet attrs) {
        int xmlCount = count;
        int xmlStart = -1;
        int xmlEnd = -1;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String namespace = attrs.getAttributeNamespace(i);
            if (ANDROID_NAMESPACE.equals(namespace)) {
                continue;
            }
            String name = attrs.getAttributeName(i);
            if ("count".equals(name)) {
                xmlCount = attrs.getAttributeIntValue(i, xmlCount);
            } else if ("start".equals(name)) {
                xmlStart = attrs.getAttributeIntValue(i, 0);
            } else if ("end".equals(name)) {
                xmlEnd = attrs.getAttributeIntValue(i, 0);
            }
        }
        count = Math.max(1, xmlCount);
        start = xmlStart >= 0 ? clamp(xmlStart, 0, count - 1) : 0;
        end = xmlEnd >= 0 ? clamp(xmlEnd, start, count - 1) : count - 1;
    }

    private static int accentColor(Context context) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        return Color.rgb(0x00, 0x96, 0x88);
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
