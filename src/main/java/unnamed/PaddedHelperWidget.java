/*
 * Holds margin and padding values for a helper widget and measures its entries through a measurer
 * taken from an enclosing gt1. resolvePadding turns the start and end paddings into left and right
 * values, and should run after the setters, since setPadding does not touch the resolved fields.
 * measureChild and measureAllChildren share measureResult: they fill its input fields, call the
 * measurer, then copy its outputs back onto the widget.
 */
package unnamed;

import java.util.HashSet;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.Guideline;

public class PaddedHelperWidget extends ws3 {
    private int startMargin = 0;
    private int topMargin = 0;
    private int endMargin = 0;
    private int bottomMargin = 0;
    private int startPadding = 0;
    private int endPadding = 0;
    /**
     * Left and right values after direction is applied; written by setLeftMargin, setBottomMargin,
     * setStartPadding and resolvePadding.
     */
    private int resolvedLeft = 0;
    private int resolvedRight = 0;
    private boolean needsLayout = false;

    private int width = 0;
    private int height = 0;

    /**
     * Scratch object reused by both measuring methods; each call overwrites fields a to d before
     * the measurer runs.
     */
    protected pb0.a measureResult = new pb0.a();

    /**
     * Cached measurer for measureChild, fetched on first use from N() cast to gt1 and kept for
     * later calls.
     */
    pb0.b measurer = null;

    public void resetChildrenLayout() {
        for (int i = 0; i < W0; i++) {
            ConstraintWidget child = V0[i];
            if (child != null) {
                child.a1(true);
            }
        }
    }

    public boolean containsAnyWidget(HashSet<ConstraintWidget> widgets) {
        for (int i = 0; i < W0; i++) {
            if (widgets.contains(V0[i])) {
                return true;
            }
        }
        return false;
    }

    protected void measureChild(ConstraintWidget child, ConstraintWidget.b horizontalBehavior,
                                int horizontalDim, ConstraintWidget.b verticalBehavior, int verticalDim) {
        // The lookup runs only while the field is unset and N() is non-null; once set, the cached
        // measurer is reused.
        while (measurer == null && N() != null) {
            measurer = ((gt1) N()).P1();
        }

        measureResult.a = horizontalBehavior;
        measureResult.b = verticalBehavior;
        measureResult.c = horizontalDim;
        measureResult.d = verticalDim;
        // After this call the values in e, f, h and g are copied onto child in that order.
        measurer.b(child, measureResult);

        child.q1(measureResult.e);
        child.R0(measureResult.f);
        child.Q0(measureResult.h);
        child.G0(measureResult.g);
    }

    protected boolean measureAllChildren() {
        boolean allDone = true;

        // Uses a local measurer from c0 instead of the cached field; when c0 is null or P1 gives
        // null, the method returns false and measures nothing.
        ConstraintWidget missingWidget = c0;
        pb0.b measurer = null;
        if (missingWidget != null) {
            measurer = ((gt1) missingWidget).P1();
        }
        if (measurer == null) {
            return false;
        }
        for (int i = 0; i < W0; i++) {
            ConstraintWidget widget = V0[i];
            if (widget == null) {
                continue;
            }

            if (widget instanceof Guideline) {
                continue;
            }
            ConstraintWidget.b horizontalBehavior = widget.w(0);
            ConstraintWidget.b verticalBehavior = widget.w(1);

            // Widgets matching constraints in both directions are not measured here.
            boolean isMissingWidget = horizontalBehavior == ConstraintWidget.b.MATCH_CONSTRAINT
                    && widget.w != 1
                    && verticalBehavior == ConstraintWidget.b.MATCH_CONSTRAINT
                    && widget.x != 1;

            // An axis with MATCH_CONSTRAINT is measured as WRAP_CONTENT. For example, a horizontal
            // MATCH_CONSTRAINT with a vertical behavior of any other kind becomes WRAP_CONTENT
            // horizontally, sized from the current a0() and z(). A widget with both axes
            // MATCH_CONSTRAINT but w equal to 1 has both axes converted.
            if (!isMissingWidget) {
                if (horizontalBehavior == ConstraintWidget.b.MATCH_CONSTRAINT) {
                    horizontalBehavior = ConstraintWidget.b.WRAP_CONTENT;
                }
                if (verticalBehavior == ConstraintWidget.b.MATCH_CONSTRAINT) {
                    verticalBehavior = ConstraintWidget.b.WRAP_CONTENT;
                }
                measureResult.a = horizontalBehavior;
                measureResult.b = verticalBehavior;
                measureResult.c = widget.a0();
                measureResult.d = widget.z();
                measurer.b(widget, measureResult);
                widget.q1(measureResult.e);
                widget.R0(measureResult.f);
                widget.G0(measureResult.g);
            }
        }
        // Returns true whenever a measurer was found.
        return allDone;
    }

    public void applyBounds(int left, int top, int width, int height) {
    }

    public void setMeasuredSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Sets the four margins and both paddings to one value but leaves resolvedLeft and
     * resolvedRight unchanged until resolvePadding or another setter runs.
     */
    public void setPadding(int padding) {
        startMargin = padding;
        topMargin = padding;
        endMargin = padding;
        bottomMargin = padding;
        startPadding = padding;
        endPadding = padding;
    }

    public void setLeftMargin(int left) {
        endMargin = left;
        resolvedLeft = left;
    }

    public void setTopMargin(int top) {
        topMargin = top;
    }

    public void setBottomMargin(int bottomMargin) {
        this.bottomMargin = bottomMargin;
        resolvedRight = bottomMargin;
    }

    /**
     * Sets both resolved sides to the same value, so left and right stay equal until
     * resolvePadding applies the end padding.
     */
    public void setStartPadding(int startPadding) {
        this.startPadding = startPadding;
        resolvedLeft = startPadding;
        resolvedRight = startPadding;
    }

    public void setEndPadding(int endPadding) {
        this.endPadding = endPadding;
    }

    public void setStartMargin(int startMargin) {
        this.startMargin = startMargin;
    }

    public void resolvePadding(boolean isRtl) {
        // When both paddings are zero, the resolved values keep what the setters stored. In RTL
        // the sides swap: start 4 and end 8 give left 8 and right 4; otherwise they give left 4
        // and right 8.
        if (startPadding > 0 || endPadding > 0) {
            if (isRtl) {
                resolvedLeft = endPadding;
                resolvedRight = startPadding;
            } else {
                resolvedLeft = startPadding;
                resolvedRight = endPadding;
            }
        }
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public int getStartMargin() {
        return startMargin;
    }

    public int getResolvedLeft() {
        return resolvedLeft;
    }

    public int getResolvedRight() {
        return resolvedRight;
    }

    public boolean isNeedsLayout() {
        return needsLayout;
    }

    protected void setNeedsLayout(boolean needsLayout) {
        this.needsLayout = needsLayout;
    }

    public int getTopMargin() {
        return topMargin;
    }

    @Override
    public void a(gt1 container) {
        resetChildrenLayout();
    }
}
