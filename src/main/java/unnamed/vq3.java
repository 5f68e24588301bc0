/*
 * Places a single ConnectionAnchor relative to its parent by one of three settings: an offset from
 * the parent's start side, an offset from its end side, or a percent, with -1 marking a setting as
 * unused. setOrientation chooses which anchor is exposed (Q for 1, R otherwise) and refills Z and
 * Y with it. g turns the active setting into es4 calls against the parent's anchors, and w1 reads
 * the solved position back.
 */
package unnamed;

import java.util.HashMap;

public class vq3 extends ft1 {
  /**
   * -1 means unset; each of the three setters clears the other two, so at most one is set through
   * them.
   */
  protected float percent = -1.0F;
  protected int begin = -1;
  protected int end = -1;
  protected boolean relativeAllowed = true;
  private ConnectionAnchor anchor = R;
  private int orientation = 0;
  private int flags = 0;
  /**
   * Set by setMargin and cleared only in g's first branch; r0 and s0 report it.
   */
  private boolean needsUpdate;

  public vq3() {
    this.Z.clear();
    this.Z.add(this.anchor);
    int length = this.Y.length;
    for (int index = 0; index < length; index++) {
      this.Y[index] = this.anchor;
    }
  }

  /**
   * The margin goes to the current anchor, so a later setOrientation switches to an anchor that
   * did not receive it.
   */
  public void setMargin(int margin) {
    this.anchor.t(margin);
    this.needsUpdate = true;
  }

  public void setGuideBegin(int value) {
    // Negative values are ignored and leave all three settings as they were; 0 is accepted.
    if(value > -1) {
      this.percent = -1.0F;
      this.begin = value;
      this.end = -1;
    }

  }

  public void setGuideEnd(int value) {
    if(value > -1) {
      this.percent = -1.0F;
      this.begin = -1;
      this.end = value;
    }

  }

  public void setGuidePercent(float value) {
    // Any value above -1 is accepted, including values above 1; for example 0.5 sets percent and
    // clears begin and end.
    if(value > -1.0F) {
      this.percent = value;
      this.begin = -1;
      this.end = -1;
    }

  }

  public void setOrientation(int newOrientation) {
    if(this.orientation != newOrientation) {
      this.orientation = newOrientation;
      this.Z.clear();
      if(this.orientation == 1) {
        this.anchor = Q;
      } else {
        this.anchor = R;
      }

      this.Z.add(this.anchor);
      int length = this.Y.length;

      for(int index = 0; index < length; ++index) {
        this.Y[index] = this.anchor;
      }

    }
  }

  @Override
  public void g(es4 system, boolean optimize) {
    gt1 parent = (gt1)this.N();
    if(parent != null) {
      ConnectionAnchor beginAnchor = parent.q(ConnectionAnchor.AnchorType.LEFT);
      ConnectionAnchor endAnchor = parent.q(ConnectionAnchor.AnchorType.RIGHT);
      ft1 parentWidget = this.c0;
      boolean parentWrapContent;
      if(parentWidget != null && parentWidget.b0[0] == ft1.b.WRAP_CONTENT) {
        parentWrapContent = true;
      } else {
        parentWrapContent = false;
      }

      // Orientation 0 swaps in the parent's TOP and BOTTOM anchors and checks b0[1] instead of
      // b0[0].
      if(this.orientation == 0) {
        beginAnchor = parent.q(ConnectionAnchor.AnchorType.TOP);
        endAnchor = parent.q(ConnectionAnchor.AnchorType.BOTTOM);
        ft1 verticalParent = this.c0;
        if(verticalParent != null && verticalParent.b0[1] == ft1.b.WRAP_CONTENT) {
          parentWrapContent = true;
        } else {
          parentWrapContent = false;
        }
      }

      // A pending margin update takes priority over begin, end and percent; this branch also needs
      // anchor.n() to be true, otherwise needsUpdate stays set and the offset branches run.
      if(this.needsUpdate && this.anchor.n()) {
        or8 guide = system.q(this.anchor);
        system.f(guide, this.anchor.e());
        if(this.begin != -1) {
          if(parentWrapContent) {
            system.h(system.q(endAnchor), guide, 0, 5);
          }
        } else if(this.end != -1 && parentWrapContent) {
          or8 parentEnd = system.q(endAnchor);
          system.h(guide, system.q(beginAnchor), 0, 5);
          system.h(parentEnd, guide, 0, 5);
        }

        this.needsUpdate = false;
      } else if(this.begin != -1) {
        or8 guide = system.q(this.anchor);
        system.e(guide, system.q(beginAnchor), this.begin, 8);
        if(parentWrapContent) {
          system.h(system.q(endAnchor), guide, 0, 5);
        }
      } else if(this.end != -1) {
        or8 guide = system.q(this.anchor);
        or8 parentEnd = system.q(endAnchor);
        // The end offset is negated against the parent's end anchor: end = 20 passes -20, whereas
        // begin = 20 passes 20 against the begin anchor.
        system.e(guide, parentEnd, -this.end, 8);
        if(parentWrapContent) {
          system.h(guide, system.q(beginAnchor), 0, 5);
          system.h(parentEnd, guide, 0, 5);
        }
      } else if(this.percent != -1.0F) {
        system.d(es4.s(system, system.q(this.anchor), system.q(endAnchor), this.percent));
      }

    }
  }

  @Override
  public void n(ft1 source, HashMap<ft1, ft1> map) {
    super.n(source, map);
    // source must be a vq3, or the cast throws ClassCastException; needsUpdate is not copied.
    vq3 other = (vq3)source;
    this.percent = other.percent;
    this.begin = other.begin;
    this.end = other.end;
    this.relativeAllowed = other.relativeAllowed;
    // Called last so the anchor, Z and Y follow the copied orientation; if this object already has
    // that orientation, nothing is rebuilt.
    this.setOrientation(other.orientation);
  }

  // Only the sides along the guideline's orientation resolve to its anchor.
  @Override
  public ConnectionAnchor q(ConnectionAnchor.AnchorType type) {
    switch(type) {
    case LEFT:
    case RIGHT:
      if(this.orientation == 1) {
        return this.anchor;
      }
      break;
    case TOP:
    case BOTTOM:
      if(this.orientation == 0) {
        return this.anchor;
      }
      break;
    default:
      break;
    }

    return null;
  }

  @Override
  public void w1(es4 system, boolean optimize) {
    if(this.N() != null) {
      // For orientation 1 the solved value goes to s1 and N().z() to R0; otherwise it goes to t1
      // and N().a0() to q1, and the other pair gets 0.
      int position = system.y(this.anchor);
      if(this.orientation == 1) {
        this.s1(position);
        this.t1(0);
        this.R0(this.N().z());
        this.q1(0);
      } else {
        this.s1(0);
        this.t1(position);
        this.q1(this.N().a0());
        this.R0(0);
      }
    }
  }

  public int getEnd() {
    return this.end;
  }

  public float getPercent() {
    return this.percent;
  }

  @Override
  public boolean h() {
    return true;
  }

  @Override
  public boolean r0() {
    return this.needsUpdate;
  }

  @Override
  public boolean s0() {
    return this.needsUpdate;
  }

  public ConnectionAnchor getAnchor() {
    return this.anchor;
  }

  public int getOrientation() {
    return this.orientation;
  }

  public int getBegin() {
    return this.begin;
  }
}
