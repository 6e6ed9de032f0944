/*
 * Presents TextWrapper elements to the inspector as text nodes whose value is the wrapped object
 * cast to String. Highlighting returns the wrapped object only when it is an Android View, leaving
 * bounds null so that the whole view is highlighted; otherwise it returns null.
 */
package com.baidu.atomlibrary.devtools.inspector.elements.android;

import android.view.View;

import com.baidu.atomlibrary.devtools.inspector.elements.AbstractChainedDescriptor;
import com.baidu.atomlibrary.devtools.inspector.elements.NodeType;
import com.baidu.atomlibrary.wrapper.NodeWrapper;
import com.baidu.atomlibrary.wrapper.TextWrapper;

import javax.annotation.Nullable;

/**
 * A specialized {@link AbstractChainedDescriptor} that describes {@link TextWrapper}s as text
 * nodes and can highlight them.
 */
public class TextWrapperDescriptor
        extends AbstractChainedDescriptor<TextWrapper>
        implements HighlightableDescriptor {
  @Override
  protected NodeType onGetNodeType(TextWrapper element) {
    return NodeType.TEXT_NODE;
  }

  @Nullable
  @Override
  public String onGetNodeValue(TextWrapper element) {
    return (String) element.unwrap();
  }

  @Nullable
  @Override
  public HighlightView getViewForHighlighting(Object element) {
    HighlightView highlightView = new HighlightView();
    NodeWrapper node = (NodeWrapper) element;
    Object unwrapped = node.unwrap();
    // A text wrapper whose content is not a View cannot be highlighted.
    if (!(unwrapped instanceof View)) {
      return null;
    }
    highlightView.view = (View) unwrapped;
    return highlightView;
  }
}
