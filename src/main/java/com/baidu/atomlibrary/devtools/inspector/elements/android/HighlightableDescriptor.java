package com.baidu.atomlibrary.devtools.inspector.elements.android;

import android.graphics.Rect;
import android.view.View;

import javax.annotation.Nullable;

/**
 * An extension of a chained descriptor that can highlight elements.
 */
public interface HighlightableDescriptor {
  /**
   * Returns view object that should be highlighted for a given element.
   * Should return {@code null} if we didn't manage to get a view that
   * represents the element.
   */
  @Nullable
  HighlightView getViewForHighlighting(Object element);

  /**
   * Represents the view and relative to view's bounds inner bounds that
   * should be highlighted.
   */
  class HighlightView {
    /**
     * The {@link View} to  be  highlighted
     */
    public View view;

    /**
     * If the bounds are {@code null} the full view area should be
     * highlighted of a part of it otherwise.
     */
    public Rect bounds;
  }
}
