/*
 * Implements a flex container that, while virtual, has no Android view of its own. Its Yoga node
 * stays in the layout tree, but its children's views go into the nearest real ancestor's
 * ViewGroup, or into the topmost virtual layout's list when no real ancestor exists. Add, insert
 * and remove work out positions in that flattened container by counting real views in child order
 * and passing through virtual layouts. Setting a style that needs a drawn view calls
 * setVirtual(false), which wraps an AtomLayout around the same Yoga node and moves the real
 * descendant views out of the ancestor container into it.
 */
package com.baidu.atomlibrary.wrapper;

import android.content.Context;
import android.view.ViewGroup;

import com.baidu.atomlibrary.boost.json.ATOMObject;
import com.baidu.atomlibrary.boost.json.AtomJSON;
import com.baidu.atomlibrary.boost.util.Executor;
import com.baidu.atomlibrary.customview.AtomLayout;
import com.baidu.atomlibrary.exception.AttributeValueException;
import com.baidu.atomlibrary.processor.MethodInject;
import com.baidu.atomlibrary.util.DensityUtil;
import com.baidu.atomlibrary.util.ParserUtils;
import com.baidu.atomlibrary.util.YogaNodeUtil;
import com.facebook.yoga.YogaNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class ChaosLayoutWrapper extends ViewGroupWrapper {
    /**
     * ChaosLayout对齐原生语义的节点以真实节点存在, 则需要一个虚拟的节点来保存树信息
     */
    boolean     isVirtual = true;
    /**
     * Views this layout holds while virtual, either buffered because it is the topmost virtual
     * layout or stashed by removeView. It also receives views from transferChildren and is set to
     * null once the layout becomes real, so each use first checks for null or for isVirtual.
     */
    private List<ViewWrapper> mChildren = new LinkedList<>();

    public ChaosLayoutWrapper(Context context) {
        super(context);
    }

    /**
     * Counts the real views that come before toNode in root's subtree, in child order. It descends
     * into virtual layouts because their children take slots in the same container. With toNode
     * null, every real descendant is counted. Example: childs [A, V(B, W, C), D] with toNode W
     * counts A as 1, then B inside V as 1, then stops, giving 2.
     */
    private int countRealNode(ChaosLayoutWrapper root, ChaosLayoutWrapper toNode) {
        int count = 0;
        if (root.childs != null) {
            for (NodeWrapper node : root.childs) {
                if (node == toNode) {
                    break;
                }
                if (node instanceof ChaosLayoutWrapper && ((ChaosLayoutWrapper) node).isVirtual) {
                    count += countRealNode((ChaosLayoutWrapper) node, toNode);
                    // The subtree that contains toNode was counted only up to toNode, and later
                    // siblings come after it, so the scan ends here.
                    if (isAncestorOf(node, toNode)) {
                        break;
                    }
                } else {
                    ++count;
                }
            }
        }
        return count;
    }

    /**
     * True when node is toNode or one of its ancestors; the walk up the parent links continues
     * only while they are ChaosLayoutWrapper.
     */
    private static boolean isAncestorOf(NodeWrapper node, ChaosLayoutWrapper toNode) {
        Object p = toNode;
        while (p instanceof ChaosLayoutWrapper) {
            if (p == node) {
                return true;
            }
            p = ((ChaosLayoutWrapper) p).parent;
        }
        return false;
    }

    /**
     * Returns the index in root's container just after the last real view under toNode: the views
     * before toNode plus all real views already inside it. For root [A, V(B, C)] and toNode V this
     * is 1 + 2 = 3. When toNode is the container itself, -1 means append.
     */
    private int getAddViewPosition(ChaosLayoutWrapper root, ChaosLayoutWrapper toNode) {
        if (root == toNode) {
            return -1;
        }

        return countRealNode(root, toNode) + countRealNode(toNode, null);
    }

    /**
     * Returns the index of a real child within this layout's container: its position in the list
     * while virtual, otherwise its position among the ViewGroup's children. Returns -1 when the
     * child is absent.
     */
    private int getChildPosition(ViewWrapper baseView) {
        if (isVirtual) {
            return mChildren.indexOf(baseView);
        } else {
            for (int i = 0; i < unwrap().getChildCount(); ++i) {
                if (baseView.unwrap().equals(unwrap().getChildAt(i))) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Maps each real descendant wrapper to its Yoga node, expanding virtual layouts in the same
     * way as getRealChildren.
     */
    private static HashMap<ViewWrapper, YogaNode> getChildrenYogaNodes(YogaNode node, HashMap<ViewWrapper, YogaNode> getRealChildren) {
        for (int i = 0; i < node.getChildCount(); ++i) {
            ViewWrapper childViewWrapper = (ViewWrapper) node.getChildAt(i).getData();
            if (childViewWrapper instanceof ChaosLayoutWrapper && ((ChaosLayoutWrapper) childViewWrapper).isVirtual) {
                getChildrenYogaNodes(node.getChildAt(i), getRealChildren);
            } else {
                getRealChildren.put((ViewWrapper) node.getChildAt(i).getData(), node.getChildAt(i));
            }
        }

        return getRealChildren;
    }

    /**
     * Reuses the object preloaded under "atomLayout" when the runtime has a preload manager and
     * that object is an AtomLayout; in every other case it builds a new one.
     */
    private AtomLayout getOrCreateAtomLayout() {
        AtomLayout atomLayout = null;
        if (getRuntime().getPreLoadManager() != null) {
            Object preloaded = getRuntime().getPreLoadManager().getPreLoadObject("atomLayout");
            if (preloaded instanceof AtomLayout) {
                atomLayout = (AtomLayout) preloaded;
            } else {
                atomLayout = new AtomLayout(mContext);
            }
        } else {
            atomLayout = new AtomLayout(mContext);
        }
        return atomLayout;
    }

    /**
     * Appends to the given list the real wrappers under node, in Yoga child order, with virtual
     * layouts expanded in place; this matches the order their views take in the container.
     */
    protected static ArrayList<ViewWrapper> getRealChildren(YogaNode node, ArrayList<ViewWrapper> getRealChildren) {
        for (int i = 0; i < node.getChildCount(); ++i) {
            ViewWrapper childViewWrapper = (ViewWrapper) node.getChildAt(i).getData();
            if (childViewWrapper instanceof ChaosLayoutWrapper && ((ChaosLayoutWrapper) childViewWrapper).isVirtual) {
                getRealChildren(node.getChildAt(i), getRealChildren);
            } else {
                getRealChildren.add((ViewWrapper) node.getChildAt(i).getData());
            }
        }
        return getRealChildren;
    }

    @Override
    public void addView(ViewWrapper view) {
        if (view == null) {
            return;
        }

        // Yoga does not allow children on a node that has a measure function, so the function is
        // cleared before a child node is attached.
        getYogaNodeAsParent().setMeasureFunction(null);

        if (isVirtual) {
            ChaosLayoutWrapper root = this;

            // Climbs through virtual ancestors until reaching a layout whose parent is null or
            // real. The test below therefore separates only those two cases: with no parent, the
            // topmost virtual layout buffers the view; otherwise the real parent's ViewGroup
            // receives it.
            while (root.parent != null && ((ChaosLayoutWrapper) root.parent).isVirtual) {
                root = (ChaosLayoutWrapper) root.parent;
            }

            if (root.parent == null || ((ChaosLayoutWrapper) root.parent).isVirtual) {
                // The position is computed before addChild, so the new view is not yet in childs
                // and lands after this layout's existing real views.
                root.addViewToViewTree(view, getAddViewPosition(root, this));
            } else {
                root = (ChaosLayoutWrapper) root.parent;
                root.addViewToViewTree(view, getAddViewPosition(root, this));
            }
        } else {
            addViewToViewTree(view, -1);
        }
        YogaNode yogaNode = view.getYogaNode();
        getYogaNodeAsParent().addChildAt(yogaNode, getYogaNodeAsParent().getChildCount());
        addChild(view);
    }

    /**
     * Places view into this container at index, where -1 means append. A virtual ChaosLayout
     * brings no view of its own, so its held children are moved in starting at index instead.
     */
    public void addViewToViewTree(ViewWrapper view, int index) {
        if (isVirtual) {
            if (view instanceof ChaosLayoutWrapper && ((ChaosLayoutWrapper) view).isVirtual) {
                ChaosLayoutWrapper addView = (ChaosLayoutWrapper) view;
                addView.transferChildren(this, index);
            } else {
                if (mChildren != null) {
                    if (index != -1) {
                        mChildren.add(index, view);
                    } else {
                        mChildren.add(view);
                    }
                }
            }
        } else {
            if (view instanceof ChaosLayoutWrapper && ((ChaosLayoutWrapper) view).isVirtual) {
                ChaosLayoutWrapper addView = (ChaosLayoutWrapper) view;
                addView.transferChildren(this, index);
            } else {
                view.onAddView();
                // The wrapper's width and height fields become the initial layout params of the
                // added view.
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, height);
                getWrapperViewGroup().addView(view.unwrap(), index, params);
            }
        }
    }

    @Override
    protected void configHover() {
        // Hover handling needs a real view, so the layout converts before the base setup runs.
        setVirtual(false);
        super.configHover();
    }

    public void convertToReal() {
        // Uses the same search as addView to find the container that currently holds this layout's
        // views.
        ChaosLayoutWrapper root = this;

        while (root.parent != null && ((ChaosLayoutWrapper) root.parent).isVirtual) {
            root = (ChaosLayoutWrapper) root.parent;
        }

        if (root.parent == null || ((ChaosLayoutWrapper) root.parent).isVirtual) {

        } else {
            root = (ChaosLayoutWrapper) root.parent;
        }

        // A topmost layout with no parent keeps its views in its own list, so they simply move
        // into the new view in order.
        if (root == this) {
            AtomLayout atomLayout = getOrCreateAtomLayout();
            // The new view shares the existing Yoga node, so the computed layout tree stays
            // unchanged.
            atomLayout.setYogaNode(this.mYogaNode);
            wrap(atomLayout);

            if (mChildren != null) {
                for (ViewWrapper view : mChildren) {
                    addViewToViewTree(view, -1);
                }
                mChildren.clear();
            }
        } else {
            // The views are collected from the Yoga tree, before wrapping, because when an
            // ancestor holds them they are not in this layout's own list.
            ArrayList<ViewWrapper> realChidlren = getRealChildren(this.mYogaNode, new ArrayList<>());

            AtomLayout atomLayout = getOrCreateAtomLayout();
            atomLayout.setYogaNode(this.mYogaNode);
            wrap(atomLayout);

            for (ViewWrapper view : realChidlren) {
                // Each view leaves the ancestor container before it joins this one.
                root.removeRealViewFromViewTree(view);
                addViewToViewTree(view, -1);
            }
            // This layout takes the slot its first moved view had: the number of real views before
            // it in root. The removals do not change that count because every removed view came
            // after that point.
            root.addViewToViewTree(this, countRealNode(root, this));
        }

        // A real layout keeps its children in its ViewGroup, so the list is dropped.
        mChildren = null;
    }

    @Override
    public HashMap<String, String> getAttributes() {
        final HashMap<String, String> attributes = super.getAttributes();
        // The virtual state is exposed as an attribute only while it is true.
        if (isVirtual) {
            attributes.put("virtual", "true");
        } else {
            attributes.remove("virtual");
        }

        return attributes;
    }

    @Override
    @MethodInject("getBoundingRect")
    public void getBoundingRect(final Executor.Callback callback) {
        int left, top, width, height;

        // 为了实现ChaosLayout, 宿主已经开始分层, 此时执行getBoundingRect, View不一定已经添加到宿主view树上
        if (!isVirtual) {
            left = unwrap().getLeft();
            top = unwrap().getTop();
            width = unwrap().getWidth();
            height = unwrap().getHeight();
        } else {
            // Yoga layout values are relative to the Yoga parent and are truncated to whole
            // pixels.
            left = (int) mYogaNode.getLayoutX();
            top = (int) mYogaNode.getLayoutY();
            width = (int) mYogaNode.getLayoutWidth();
            height = (int) mYogaNode.getLayoutHeight();
        }

        ATOMObject ATOMObject = AtomJSON.getATOMObject();
        ATOMObject.put("left-px", left);
        ATOMObject.put("top-px", top);
        ATOMObject.put("width-px", width);
        ATOMObject.put("height-px", height);

        // Each pixel value is also reported in dip, converted with the wrapper's density.
        ATOMObject.put("left", DensityUtil.px2dip(mContext, left, getDensity()));
        ATOMObject.put("top", DensityUtil.px2dip(mContext, top, getDensity()));
        ATOMObject.put("width", DensityUtil.px2dip(mContext, width, getDensity()));
        ATOMObject.put("height", DensityUtil.px2dip(mContext, height, getDensity()));
        if (callback != null) {
            callback.call(ATOMObject);
        }
    }

    public ViewGroup getWrapperViewGroup() {
        return unwrap();
    }

    public YogaNode getYogaNodeAsChild() {
        return mYogaNode;
    }

    public YogaNode getYogaNodeAsParent() {
        return mYogaNode;
    }

    @Override
    @MethodInject("insertBefore")
    public void insertBefore(int currIndex, int refIndex) {
        // Both indices are looked up as runtime objects. Nothing happens unless the reference is a
        // ViewWrapper and the moved object is one too.
        Object currentFuncObject = getObject(currIndex);
        Object baseFuncObject = getObject(refIndex);
        if (baseFuncObject instanceof ViewWrapper) {
            ViewWrapper baseView = (ViewWrapper) baseFuncObject;
            // first real view inside a virtual base, used to locate the position in the real view tree
            ViewWrapper realBaseView = baseView;
            // A virtual base has no view, so its first real descendant marks the insertion point;
            // a virtual base with no real descendants leaves null.
            if (baseView instanceof ChaosLayoutWrapper && ((ChaosLayoutWrapper) baseView).isVirtual) {
                ArrayList<ViewWrapper> childs = getRealChildren(baseView.mYogaNode, new ArrayList<>());
                if (childs.size() != 0) {
                    realBaseView = childs.get(0);
                } else {
                    realBaseView = null;
                }
            }

            if (currentFuncObject instanceof ViewWrapper) {
                // getPosition need mYogaNode true implement, so we need to resetMeasureFunction
                getYogaNodeAsParent().setMeasureFunction(null);
                if (isVirtual) {
                    int baseIndex;
                    ChaosLayoutWrapper root = this;
                    while (root.parent != null && ((ChaosLayoutWrapper) root.parent).isVirtual) {
                        root = (ChaosLayoutWrapper) root.parent;
                    }

                    if (root.parent == null || ((ChaosLayoutWrapper) root.parent).isVirtual) {
                        // root不是最底层的virtual，所以只有一个root扩上来
                    } else {
                        root = (ChaosLayoutWrapper) root.parent;
                    }

                    // Without a real base view, the slot is the number of real views before the
                    // empty virtual base; for example, 2 when A and B come before it.
                    baseIndex = realBaseView != null ? root.getChildPosition(realBaseView)
                            : countRealNode(root, (ChaosLayoutWrapper) baseView);
                    root.addViewToViewTree(((ViewWrapper) currentFuncObject), baseIndex);
                } else {
                    int baseIndex = realBaseView != null ? getChildPosition(realBaseView)
                            : countRealNode(this, (ChaosLayoutWrapper) baseView);
                    addViewToViewTree(((ViewWrapper) currentFuncObject), baseIndex);
                }
                YogaNode yogaNode = ((ViewWrapper) currentFuncObject).getYogaNode();
                // The Yoga node goes directly before the base's node among this layout's Yoga
                // children, and the base insertBefore updates the wrapper list last.
                int position = getYogaNodeAsParent().indexOf(baseView.getYogaNode());
                getYogaNodeAsParent().addChildAt(yogaNode, position);
                insertBefore((NodeWrapper) currentFuncObject, (NodeWrapper) baseFuncObject);
            }
        }
    }

    public boolean isVirtual() {
        return isVirtual;
    }

    /**
     * Removes a real view from this container: from the list while virtual, otherwise from the
     * ViewGroup.
     */
    public void removeRealViewFromViewTree(ViewWrapper childView) {
        if (isVirtual) {
            mChildren.remove(childView);
        } else {
            getWrapperViewGroup().removeView(childView.unwrap());
        }
    }

    @Override
    public void removeView() {
        // Under a parent of another wrapper type the default removal applies; a null parent takes
        // the ChaosLayout path.
        if (parent != null && !(parent instanceof ChaosLayoutWrapper)) {
            super.removeView();
            return;
        } else {
            ChaosLayoutWrapper root = this;
            while (root.parent != null && ((ChaosLayoutWrapper) root.parent).isVirtual) {
                root = (ChaosLayoutWrapper) root.parent;
            }

            if (root.parent == null || ((ChaosLayoutWrapper) root.parent).isVirtual) {
                // root不是最底层的virtual，所以只有一个root扩上来
            } else {
                root = (ChaosLayoutWrapper) root.parent;
            }

            // The container is this layout only when it has no parent, so there is nothing to
            // detach, not even its Yoga node.
            if (root == this) {
                return;
            } else {
                if (isVirtual) {
                    // Its real descendants leave the container and are kept in its own list, so
                    // re-adding the layout moves them back through transferChildren.
                    ArrayList<ViewWrapper> childs = getRealChildren(mYogaNode, new ArrayList<>());
                    mChildren = childs;
                    for (ViewWrapper child: childs) {
                        root.removeRealViewFromViewTree(child);
                    }
                } else {
                    root.removeRealViewFromViewTree(this);
                }
            }

            YogaNodeUtil.removeYogaNode(mYogaNode);
            removeFromParent();
        }
    }

    @Override
    @MethodInject("setAttribute")
    public void setAttribute(String key, String value) throws AttributeValueException {
        // clickable goes through setStyleClickable so that it also forces a real view, and it is
        // stored so it appears among the attributes.
        switch (key) {
            case "clickable":
                setStyleClickable(value);
                storeAttribute(key, value);
                break;
            default:
                super.setAttribute(key, value);
                break;
        }
    }

    @Override
    @MethodInject("clip-children")
    public void setClipChildren(String value) throws AttributeValueException {
        // Conversion comes first so that there is a ViewGroup to configure.
        setVirtual(false);
        getWrapperViewGroup().setClipChildren(ParserUtils.attrValueToBoolean(value));
    }

    @Override
    @MethodInject("scaleX")
    public void setScaleX(String value) throws AttributeValueException {
        // This and each later setter that calls setVirtual(false) converts before delegating,
        // because a virtual layout has no view of its own for the base setter to style.
        setVirtual(false);
        super.setScaleX(value);
    }

    @Override
    @MethodInject("scaleY")
    public void setScaleY(String value) throws AttributeValueException {
        setVirtual(false);
        super.setScaleY(value);
    }

    @Override
    @MethodInject("opacity")
    public void setStyleAlpha(String alpha) throws AttributeValueException {
        setVirtual(false);
        super.setStyleAlpha(alpha);
    }

    @Override
    @MethodInject("background")
    public void setStyleBackground(String value) throws AttributeValueException {
        setVirtual(false);
        super.setStyleBackground(value);
    }

    @Override
    @MethodInject("background-color")
    public void setStyleBackgroundColor(String value) throws AttributeValueException {
        setVirtual(false);
        super.setStyleBackgroundColor(value);
    }

    @Override
    @MethodInject("background-image")
    public void setStyleBackgroundImage(String value) throws AttributeValueException {
        setVirtual(false);
        super.setStyleBackgroundImage(value);
    }

    @MethodInject("blur")
    public void setStyleBlurRadius(String value) throws AttributeValueException {
        // A missing value defaults to "0". Only a positive radius forces conversion, so a zero
        // radius on a virtual layout is not applied at all.
        String blurRadius = checkIfDefault(value, "0");
        int px = ParserUtils.attrValueToSize(getDensity(), blurRadius);

        if (px > 0) {
            setVirtual(false);
        }

        if (!isVirtual) {
            ((AtomLayout) getWrapperViewGroup()).setBlurRadius(px);
        }
    }

    @Override
    @MethodInject("border-width")
    public void setStyleBorderAll(String borderWidth) throws AttributeValueException {
        setVirtual(false);
        super.setStyleBorderAll(borderWidth);
    }

    @Override
    @MethodInject("border-radius")
    public void setStyleBorderAllRadius(String allRadius) throws AttributeValueException {
        setVirtual(false);
        super.setStyleBorderAllRadius(allRadius);
    }

    @Override
    @MethodInject("border-bottom-width")
    public void setStyleBorderBottom(String borderWidth) throws AttributeValueException {
        setVirtual(false);
        super.setStyleBorderBottom(borderWidth);
    }

    @Override
    @MethodInject("border-bottom-left-radius")
    public void setStyleBorderBottomLeftRadius(String botLeftRadius) throws AttributeValueException {
        setVirtual(false);
        super.setStyleBorderBottomLeftRadius(botLeftRadius);
    }

    @Override
    @MethodInject("border-bottom-right-radius")
    public void setStyleBorderBottomRightRadius(String botRightRadius) throws AttributeValueException {
        setVirtual(false);
        super.setStyleBorderBottomRightRadius(botRightRadius);
    }

    @Override
    @MethodInject("border-left-width")
    public void setStyleBorderLeft(String borderWidth) throws AttributeValueException {
        setVirtual(false);
        super.setStyleBorderLeft(borderWidth);
    }

    @Override
    @MethodInject("border-right-width")
    public void setStyleBorderRight(String borderWidth) throws AttributeValueException {
        setVirtual(false);
        super.setStyleBorderRight(borderWidth);
    }

    @Override
    @MethodInject("border-top-width")
    public void setStyleBorderTop(String borderWidth) throws AttributeValueException {
        setVirtual(false);
        super.setStyleBorderTop(borderWidth);
    }

    @Override
    @MethodInject("border-top-left-radius")
    public void setStyleBorderTopLeftRadius(String topLeftRadius) throws AttributeValueException {
        setVirtual(false);
        super.setStyleBorderTopLeftRadius(topLeftRadius);
    }

    @Override
    @MethodInject("border-top-right-radius")
    public void setStyleBorderTopRightRadius(String topRightRadius) throws AttributeValueException {
        setVirtual(false);
        super.setStyleBorderTopRightRadius(topRightRadius);
    }

    @Override
    @MethodInject("clickable")
    public void setStyleClickable(String clickable) throws AttributeValueException {
        setVirtual(false);
        super.setStyleClickable(clickable);
    }

    @Override
    @MethodInject("focusable")
    public void setStyleFocusable(String focusable) throws AttributeValueException {
        // Only a true value needs a real view; false leaves a virtual layout virtual.
        if (ParserUtils.attrValueToBoolean(focusable))
            setVirtual(false);
        super.setStyleFocusable(focusable);
    }

    @Override
    @MethodInject("rotation")
    public void setStyleRotation(String value) throws AttributeValueException {
        setVirtual(false);
        super.setStyleRotation(value);
    }

    @Override
    @MethodInject("transform-origin")
    public void setTransformOrigin(String transformOrigin) throws AttributeValueException {
        setVirtual(false);
        super.setTransformOrigin(transformOrigin);
    }

    @Override
    @MethodInject("translationX")
    public void setTranslationX(String value) throws AttributeValueException {
        setVirtual(false);
        super.setTranslationX(value);
    }

    @Override
    @MethodInject("translationY")
    public void setTranslationY(String value) throws AttributeValueException {
        setVirtual(false);
        super.setTranslationY(value);
    }

    /**
     * The change is one-way: only the virtual-to-real step has an effect, and repeated calls do
     * nothing. The flag is cleared before convertToReal so that its addViewToViewTree calls target
     * the new ViewGroup instead of the list.
     */
    public void setVirtual(boolean virtual) {
        if (isVirtual && !virtual) {
            isVirtual = virtual;
            convertToReal();
        }
    }

    /**
     * Moves the held views into target at consecutive indices from baseIndex, or appends them all
     * when it is -1. For example, baseIndex 2 with [X, Y] puts X at 2 and Y at 3. The list is
     * emptied afterward.
     */
    protected void transferChildren(ChaosLayoutWrapper target, int baseIndex) {
        if (mChildren != null) {
            for (ViewWrapper child : mChildren) {
                int index = baseIndex;
                if (baseIndex != -1) {
                    ++baseIndex;
                }

                target.addViewToViewTree(child, index);
            }
            mChildren.clear();
        }
    }

}
