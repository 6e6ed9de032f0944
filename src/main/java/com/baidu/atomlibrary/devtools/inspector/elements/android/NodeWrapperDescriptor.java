/*
 * Describes NodeWrapper elements to the inspector: their node names, attributes, declared styles,
 * children in list order, and computed box values read from the Yoga layout node and, where
 * present, the wrapped Android view. Hooking an element installs an ElementContext as its
 * attribute listener, so that attribute edits and removals are forwarded to the host; unhooking
 * detaches it again. The context map is shared by those two calls and keyed by object identity.
 * Highlighting picks a view to draw over, falling back to the nearest view-backed Yoga ancestor
 * with offset bounds when the element has no view of its own.
 */
package com.baidu.atomlibrary.devtools.inspector.elements.android;

import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import com.baidu.atomlibrary.devtools.common.Accumulator;
import com.baidu.atomlibrary.devtools.common.Util;
import com.baidu.atomlibrary.devtools.inspector.elements.AbstractChainedDescriptor;
import com.baidu.atomlibrary.devtools.inspector.elements.AttributeAccumulator;
import com.baidu.atomlibrary.devtools.inspector.elements.ComputedStyleAccumulator;
import com.baidu.atomlibrary.devtools.inspector.elements.StyleAccumulator;
import com.baidu.atomlibrary.wrapper.NodeWrapper;
import com.baidu.atomlibrary.wrapper.ViewWrapper;
import com.facebook.yoga.YogaEdge;
import com.facebook.yoga.YogaNode;

import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * A specialized descriptor Wrapper node that has HighlightView
 * implemented and have the ability to observe attribute changes and notify the host
 * about them.
 */
public class NodeWrapperDescriptor extends AbstractChainedDescriptor<NodeWrapper>
        implements HighlightableDescriptor {

  /**
   * Identity-keyed and synchronized; each hooked element instance maps to the context created in
   * onHook until onUnhook removes it.
   */
  private final Map<NodeWrapper, ElementContext> mElementToContextMap = Collections.synchronizedMap(new IdentityHashMap<NodeWrapper, ElementContext>());

  public HashMap<String, String> getAttribute(NodeWrapper element) {
    return element.getAttributes();
  }

  public List<Pair<String, LinkedHashMap<String, String>>> getStyles(NodeWrapper element) {
    return element.getAllStyles();
  }

  @Override
  protected String onGetNodeName(NodeWrapper element) {
    // Elements whose name is null or empty are labelled by their class's toString form instead.
    if (TextUtils.isEmpty(element.getName())) {
      return element.getClass().toString();
    } else {
      return element.getName();
    }
  }

  @Override
  protected void onHook(NodeWrapper element) {
    // The context registers itself as the element's attribute listener before it is stored, so
    // unhook can later clear exactly that listener.
    final ElementContext elementContext = new ElementContext();
    elementContext.hook(element);
    mElementToContextMap.put(element, elementContext);
  }

  @Override
  protected void onUnhook(NodeWrapper element) {
    // The context is taken out of the map and detached in one step; this relies on an earlier
    // onHook for the same element instance.
    final ElementContext elementContext = mElementToContextMap.remove(element);
    elementContext.unhook();
  }

  @Override
  public void onGetComputedStyles(NodeWrapper element, ComputedStyleAccumulator accumulator) {
    // Only ViewWrapper elements report computed styles; any other wrapper leaves the accumulator
    // untouched.
    if (element instanceof ViewWrapper) {
      ViewWrapper wrapper = (ViewWrapper) element;
      final YogaNode node = wrapper.getYogaNode();
      final View view = wrapper.unwrap();

      // Every value defaults to 0, so a missing Yoga node or view simply produces no entries
      // below.
      int paddingLeft = 0;
      int paddingRight = 0;
      int paddingTop = 0;
      int paddingBottom = 0;

      int marginLeft = 0;
      int marginRight = 0;
      int marginTop = 0;
      int marginBottom = 0;
      int borderLeft = 0;
      int borderRight = 0;
      int borderTop = 0;
      int borderBottom = 0;

      int left = 0;
      int right = 0;
      int top = 0;
      int bottom = 0;
      int width = 0;
      int height = 0;


      // 拿到 node 节点的 padding，margin，width, height, border, left, right, top, bottom 等信息
      // 计算出 computed 样式信息
      if (node != null) {
        // Yoga values are floats, and the int cast truncates toward zero, e.g. 12.7 becomes 12.
        paddingLeft = (int) node.getPadding(YogaEdge.LEFT).value;
        paddingRight = (int) node.getPadding(YogaEdge.RIGHT).value;
        paddingTop = (int) node.getPadding(YogaEdge.TOP).value;
        paddingBottom = (int) node.getPadding(YogaEdge.BOTTOM).value;

        marginLeft = (int) node.getMargin(YogaEdge.LEFT).value;
        marginRight = (int) node.getMargin(YogaEdge.RIGHT).value;
        marginTop = (int) node.getMargin(YogaEdge.TOP).value;
        marginBottom = (int) node.getMargin(YogaEdge.BOTTOM).value;

        borderLeft = (int) node.getBorder(YogaEdge.LEFT);
        borderRight = (int) node.getBorder(YogaEdge.RIGHT);
        borderTop = (int) node.getBorder(YogaEdge.TOP);
        borderBottom = (int) node.getBorder(YogaEdge.BOTTOM);

        width = (int) node.getLayoutWidth();
        height = (int) node.getLayoutHeight();

        left = (int) node.getPosition(YogaEdge.LEFT).value;
        right = (int) node.getPosition(YogaEdge.RIGHT).value;
        top = (int) node.getPosition(YogaEdge.TOP).value;
        bottom = (int) node.getPosition(YogaEdge.BOTTOM).value;
      }

      // 如果这个 view 是系统 view ，就从 android 的 view 里面去取数据吧
      if (view != null) {
        // When a real view exists, its padding, edges and size replace the Yoga values read above,
        // while margins and borders keep their Yoga values. The view's left/right/top/bottom are
        // edge coordinates within its parent, not Yoga position offsets.
        paddingLeft = view.getPaddingLeft();
        paddingRight = view.getPaddingRight();
        paddingTop = view.getPaddingTop();
        paddingBottom = view.getPaddingBottom();

        left = view.getLeft();
        right = view.getRight();
        top = view.getTop();
        bottom = view.getBottom();
        width = view.getWidth();
        height = view.getHeight();
      }

      // 存储 computed 样式
      if (paddingLeft != 0
              || paddingRight != 0
              || paddingTop != 0
              || paddingBottom != 0) {
        // Each group is stored all-or-nothing: if any side is nonzero, all four are emitted, e.g.
        // padding 0,0,4,0 stores four entries with only padding-top at 4px.
        accumulator.store("padding-left", paddingLeft + "px");
        accumulator.store("padding-right", paddingRight + "px");
        accumulator.store("padding-top", paddingTop + "px");
        accumulator.store("padding-bottom", paddingBottom + "px");
      }

      if (marginLeft != 0
              || marginRight != 0
              || marginTop != 0
              || marginBottom != 0) {
        accumulator.store("margin-left", marginLeft + "px");
        accumulator.store("margin-right", marginRight + "px");
        accumulator.store("margin-top", marginTop + "px");
        accumulator.store("margin-bottom", marginBottom + "px");
      }

      if (left != 0
              || right != 0
              || top != 0
              || bottom != 0) {
        accumulator.store("left", left + "px");
        accumulator.store("right", right + "px");
        accumulator.store("top", top + "px");
        accumulator.store("bottom", bottom + "px");
      }

      if (width != 0
              || height != 0) {
        // Width and height are stored together whenever either is nonzero.
        accumulator.store("width", width + "px");
        accumulator.store("height", height + "px");
      }

      if (borderLeft != 0
              || borderRight != 0
              || borderTop != 0
              || borderBottom != 0) {
        accumulator.store("border-left-width", borderLeft + "px");
        accumulator.store("border-right-width", borderRight + "px");
        accumulator.store("border-top-width", borderTop + "px");
        accumulator.store("border-bottom-width", borderBottom + "px");
      }
    }

  }

  @Override
  protected void onGetAttributes(NodeWrapper element, AttributeAccumulator accumulator) {
    final HashMap<String, String> attributes = getAttribute(element);
    // A null or empty attribute map stores nothing.
    if (attributes != null && attributes.size() > 0) {
      for (Map.Entry<String, String> entry : attributes.entrySet()) {
        accumulator.store(entry.getKey(), entry.getValue());
      }
    }
  }


  @Override
  protected void onGetStyles(NodeWrapper element, StyleAccumulator accumulator) {
    final List<Pair<String, LinkedHashMap<String, String>>> allStyles = getStyles(element);
    if (allStyles != null && allStyles.size() > 0) {
      for (Pair<String, LinkedHashMap<String, String>> style : allStyles) {
        // Each pair holds a style group name and its property map, which are stored in the order
        // getAllStyles returns them.
        accumulator.store(style.first, style.second, false);
      }
    }
  }

  @Nullable
  @Override
  public HighlightView getViewForHighlighting(Object element) {
    // Only ViewWrapper elements can be highlighted; anything else yields null.
    if (!(element instanceof ViewWrapper)) {
      return null;
    }
    ViewWrapper node = (ViewWrapper) element;
    final YogaNode yogaNode = node.getYogaNode();
    final View view = node.unwrap();

    int left = 0, top = 0;
    // Bounds start empty and are attached only when the highlight falls back to an ancestor view;
    // otherwise they stay null, meaning the whole view.
    Rect bounds = new Rect();
    bounds.setEmpty();
    View ret = view;

    // Without a view of its own, the element is drawn over an ancestor's view, or not highlighted
    // at all if it also has no Yoga node.
    if (view == null) {
      if (yogaNode == null) {
        ret = null;
      } else {
        // Walk up to the nearest ancestor backed by a real view, summing the offsets on the way
        YogaNode cur = yogaNode.getParent();
        // Nodes whose data is null have no backing view. Their layout offsets are added up until a
        // view-backed ancestor is reached. Example: element at x=5, viewless parent at x=10,
        // view-backed grandparent at x=20 gives bounds.left = 15.
        while (cur != null && cur.getData() == null) {
          left += cur.getLayoutX();
          top += cur.getLayoutY();
          cur = cur.getParent();
        }
        if (cur != null) {
          ret = ((ViewWrapper) cur.getData()).unwrap();
        } else {
          ret = null;
        }
      }
    }

    if (ret == null) {
      return null;
    }

    HighlightView highlightView = new HighlightView();
    highlightView.view = ret;
    // Bounds are the element's own Yoga box shifted by the summed offsets of the viewless
    // ancestors, so they are relative to the ancestor view. Example: layoutX 5, layoutY 0, width
    // 30, height 10, with summed offsets left 10 and top 2, gives Rect(15, 2, 45, 12).
    if (ret != view && yogaNode != null) {
      bounds.set(
              (int) yogaNode.getLayoutX() + left,
              (int) yogaNode.getLayoutY() + top,
              (int) (yogaNode.getLayoutX() + yogaNode.getLayoutWidth()) + left,
              (int) (yogaNode.getLayoutY() + yogaNode.getLayoutHeight()) + top);
      highlightView.bounds = bounds;
    }
    return highlightView;
  }

  @Override
  protected void onGetChildren(NodeWrapper element, Accumulator<Object> accumulator) {
    // A null element, a null child list and null entries are all skipped.
    if (element != null && element.childs != null) {
      for (int i = 0; i < element.childs.size(); i++) {
        NodeWrapper child = element.childs.get(i);
        if (child != null) {
          accumulator.store(child);
        }
      }
    }
  }

  /**
   * Forwards attribute changes on a single hooked element to the host, holding that element only
   * between hook and unhook.
   */
  private final class ElementContext implements NodeWrapper.AttributeListener {
    private NodeWrapper mElement;

    public void hook(NodeWrapper element) {
      // A null element is rejected before the listener is installed.
      mElement = Util.throwIfNull(element);
      mElement.setAttributeListener(this);
    }

    public void unhook() {
      // The guard makes a repeated unhook, or an unhook with no prior hook, do nothing.
      if (mElement != null) {
        mElement.setAttributeListener(null);
        mElement = null;
      }
    }

    @Override
    public void onAttributeModified(String name, String value) {
      // Changes are reported against the element stored by hook.
      getHost().onAttributeModified(mElement, name, value);
    }

    @Override
    public void onAttributeRemoved(String name) {
      getHost().onAttributeRemoved(mElement, name);
    }
  }
}
