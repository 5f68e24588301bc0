/*
 * Places a guideline widget in the dependency graph of widget runs. setupAnchors ties this run's
 * node to a parent edge according to the guide settings and makes the widget's own start and end
 * nodes depend on it. update resolves a percent position from the parent edge, and applyDimension
 * writes the resolved value to the widget's x or y. The constructor resets both runs of the widget
 * and takes its orientation from the Guideline.
 */
package unnamed;

class GuidelineRun extends WidgetRun {

    public GuidelineRun(ConstraintWidget widget) {
        super(widget);
        widget.horizontalRun.reset();
        widget.verticalRun.reset();
        this.orientation =
                ((Guideline) widget).getOrientation();
    }

    /**
     * Records the edge in both directions, in this node's dependents and in the other node's
     * dependencies, so the two lists stay consistent.
     */
    private void link(DependencyNode node) {
        this.node.dependents.add(node);
        node.dependencies.add(this.node);
    }

    @Override
    public void update(ResolutionListener dependency) {
        // Recomputes only while this node is unresolved and not delegated. dependencies.get(0) is the
        // parent end that setupAnchors adds in the percent case.
        if (this.node.resolved) {
            return;
        }
        if (this.node.delegated) {
            return;
        }
        DependencyNode node = this.node.dependencies.get(0);
        Guideline guideline = (Guideline) this.widget;
        // Position is the first dependency's value scaled by the guide percent, rounded.
        int value = (int) (node.value * guideline.getGuidePercent() + 0.5f);
        // Example: parent end at 300 with percent 0.25 gives 75 + 0.5 = 75.5, cast down to 75.
        this.node.resolve(value);
    }

    @Override
    void setupAnchors() {
        Guideline guideline = (Guideline) this.widget;
        int begin = guideline.getGuideBegin();
        int end = guideline.getGuideEnd();
        guideline.getGuidePercent();
        // Orientation 1 anchors to the parent's horizontal run and any other value to the vertical
        // run; begin takes precedence over end, and -1 marks a value as unset.
        if (guideline.getOrientation() == 1) {
            if (begin != -1) {
                this.node.dependencies.add(this.widget.parent.horizontalRun.start);
                this.widget.parent.horizontalRun.start.dependents.add(this.node);
                this.node.offset = begin;
            } else if (end != -1) {
                this.node.dependencies.add(this.widget.parent.horizontalRun.end);
                this.widget.parent.horizontalRun.end.dependents.add(this.node);
                // end is a distance back from the parent end, so it is stored as a negative
                // offset; e.g. end 40 gives offset -40.
                this.node.offset = -end;
            } else {
                // With neither begin nor end set, the node is marked absolute and depends on the
                // parent end, whose value update scales by the guide percent.
                this.node.absolute = true;
                this.node.dependencies.add(this.widget.parent.horizontalRun.end);
                this.widget.parent.horizontalRun.end.dependents.add(this.node);
            }
            this.link(this.widget.horizontalRun.start);
            this.link(this.widget.horizontalRun.end);
        } else {
            if (begin != -1) {
                this.node.dependencies.add(this.widget.parent.verticalRun.start);
                this.widget.parent.verticalRun.start.dependents.add(this.node);
                this.node.offset = begin;
            } else if (end != -1) {
                this.node.dependencies.add(this.widget.parent.verticalRun.end);
                this.widget.parent.verticalRun.end.dependents.add(this.node);
                this.node.offset = -end;
            } else {
                this.node.absolute = true;
                this.node.dependencies.add(this.widget.parent.verticalRun.end);
                this.widget.parent.verticalRun.end.dependents.add(this.node);
            }
            this.link(this.widget.verticalRun.start);
            this.link(this.widget.verticalRun.end);
        }
    }

    @Override
    public void applyDimension() {
        // Uses the same orientation test as setupAnchors: 1 writes x, otherwise y.
        if (((Guideline) this.widget).getOrientation() == 1) {
            widget.setPositionX(this.node.value);
        } else {
            widget.setPositionY(this.node.value);
        }
    }

    @Override
    void reset() {
        this.node.invalidate();
    }

    @Override
    boolean isSupported() {
        return false;
    }
}
