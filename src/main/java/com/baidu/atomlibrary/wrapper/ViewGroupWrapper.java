/*
 * Base for wrappers whose view is a ViewGroup, keeping the Android view tree and the node tree in
 * step. appendChild and insertBefore resolve ids through getObject and call onAddView on the
 * child. They then add its view with the child's width and height, and record the link with
 * addChild or the node-level insertBefore. The focus helpers walk up to the nearest ancestor that
 * has a container when this wrapper has none.
 */
package com.baidu.atomlibrary.wrapper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.atomlibrary.exception.AttributeValueException;
import com.baidu.atomlibrary.processor.MethodInject;
import com.baidu.atomlibrary.util.ParserUtils;

public abstract class ViewGroupWrapper extends ViewWrapper {

    public ViewGroupWrapper(Context context, View view) {
        super(context, view);
    }

    public ViewGroupWrapper(Context context) {
        super(context);
    }

    public void addView(ViewWrapper wrapper) {
        // Children without a view are skipped; onAddView runs before width and height are read for
        // the layout.
        if (wrapper != null && wrapper.unwrap() != null) {
            wrapper.onAddView();
            unwrap().addView(wrapper.unwrap(), wrapper.width, wrapper.height);
            addChild(wrapper);
        }
    }

    @MethodInject("appendChild")
    public void appendChild(int childId) {
        Object object = getObject(childId);
        // Ids that don't resolve to a ViewWrapper are ignored.
        if (object != null && object instanceof ViewWrapper) {
            addView((ViewWrapper) object);
        }
    }

    @MethodInject("insertBefore")
    public void insertBefore(int childId, int refId) {
        Object object = getObject(childId);
        Object refOjbect = getObject(refId);
        // Both ids must resolve to ViewWrappers, otherwise nothing happens.
        if (refOjbect != null && refOjbect instanceof ViewWrapper) {
            ViewWrapper refWrapper = (ViewWrapper) refOjbect;
            if (object != null && object instanceof ViewWrapper) {
                ViewWrapper wrapper = (ViewWrapper) object;
                wrapper.onAddView();
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(wrapper.width, wrapper.height);

                ViewGroup container = unwrap();
                // If the reference view isn't a child of this container, indexOfChild returns -1
                // and addView appends at the end.
                container.addView(wrapper.unwrap(), container.indexOfChild(refWrapper.unwrap()), params);
                // Records the same order in the node tree through the NodeWrapper overload.
                insertBefore((NodeWrapper) object, (NodeWrapper) refOjbect);
            }
        }
    }

    @MethodInject("clip-children")
    public void setClipChildren(String clipChildren) throws AttributeValueException {
        boolean flag = ParserUtils.attrValueToBoolean(clipChildren);
        unwrap().setClipChildren(flag);
    }

    @Override
    @MethodInject("removeChild")
    public void removeChild(int childId) {
        // Detaching is left to the child's removeView; ids that aren't ViewWrappers are ignored.
        Object object = getObject(childId);
        if (object != null && object instanceof ViewWrapper) {
            ((ViewWrapper) object).removeView();
        }
    }

    public void interceptFocus() {
        ViewGroup container = unwrap();
        // A wrapper with no container hands the request to a ViewGroupWrapper parent, repeating up
        // the chain; without one nothing happens.
        if (container == null) {
            if (parent != null && parent instanceof ViewGroupWrapper) {
                ((ViewGroupWrapper) parent).interceptFocus();
            }
        } else {
            container.setFocusable(true);
            container.setFocusableInTouchMode(true);
            // FOCUS_BEFORE_DESCENDANTS lets the container take focus ahead of its children, so
            // requestFocus lands on the container.
            container.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
            container.requestFocus();
        }
    }

    public void ignoreFocus() {
        ViewGroup container = unwrap();
        // Climbs the parent chain in the same way as interceptFocus.
        if (container == null) {
            if (parent != null && parent instanceof ViewGroupWrapper) {
                ((ViewGroupWrapper) parent).ignoreFocus();
            }
        } else {
            container.setFocusable(false);
            container.setFocusableInTouchMode(false);
            container.clearFocus();
        }
    }

    @Override
    public ViewGroup unwrap() {
        // The cast assumes the wrapped object is a ViewGroup.
        return (ViewGroup) super.unwrap();
    }

}
