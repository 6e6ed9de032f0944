/*
 * Keeps a node of a styled tree: parent and child links, a scope list, class ids, inline styles,
 * the merged style map and string attributes. Style changes go through the style manager fetched
 * from the runtime. setClass and setScope ask it for the final merged map, pass
 * StyleManagerWrapper.getStyleMapDiff of the old and new maps to applyStyleMap, then make the new
 * map the current mAllStyles. applyStyleMap calls the injected method named by each style key.
 * Hover styles are looked up after such changes and applied or reverted by the hover callbacks.
 * Attribute changes go to an optional listener, and "class" and "scope" are rebuilt from current
 * classes and scopes on demand.
 */
package com.baidu.atomlibrary.wrapper;

import android.text.TextUtils;
import android.util.Pair;

import com.baidu.atomlibrary.boost.json.ATOMArray;
import com.baidu.atomlibrary.boost.json.ATOMObject;
import com.baidu.atomlibrary.boost.runtime.AtomVM;
import com.baidu.atomlibrary.boost.util.StringMappingManager;
import com.baidu.atomlibrary.processor.MethodInject;
import com.baidu.atomlibrary.util.LogUtils;
import com.baidu.atomlibrary.wrapper.ability.StyleManagerWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class NodeWrapper extends Wrapper {

  static String TAG = "NodeWrapper";

  /**
   * parent of this node.
   */
  public NodeWrapper parent;

  /**
   * childs of this node.
   */
  public ArrayList<NodeWrapper> childs;

  /**
   * The constructor puts this first in mScopes, and setScope also inserts an empty string at index
   * 0, so every scope list starts with this entry.
   */
  private static final String DEFAULT_SCOPE = "";

  /**
   * scopes of this node, starting with the default scope.
   */
  private ArrayList<String> mScopes;

  /**
   * list of current class.
   */
  private ArrayList<Object> mClasses;

  /**
   * mHover is true while the style manager reports a non-empty hover map; mHasConfigHover lets
   * configHover run at most once per node.
   */
  private boolean mHover = false;
  private boolean mHasConfigHover = false;

  /**
   * inline styles of this node.
   */
  LinkedHashMap<String, String> mInlineStyles = new LinkedHashMap<>();


  /**
   * dom style map.
   */
  LinkedHashMap<String, String> mAllStyles = new LinkedHashMap<>();

  /**
   * hover style for current dom
   */
  private HashMap<String, String> mHoverStyles = new LinkedHashMap<>();

  /**
   * dom attributes.
   */
  LinkedHashMap<String, String> mAttributes = new LinkedHashMap<>();

  /**
   * mClasses stays null until setClass runs, which is why class-dependent methods check for null
   * or empty.
   */
  public NodeWrapper() {
    mScopes = new ArrayList<>();
    mScopes.add(DEFAULT_SCOPE);
  }

  /**
   * Replaces the hover map for the current scopes and classes. configHover runs only the first
   * time hover styles appear, and losing them later does not undo it.
   */
  private void checkHover(StyleManagerWrapper sm) {
    mHoverStyles = sm.getHoverStyle(mScopes, mClasses);
    mHover = mHoverStyles.size() > 0;
    if (mHover && !mHasConfigHover) {
      configHover();
      mHasConfigHover = true;
    }
  }

  /**
   * Returns the value that should actually be applied. Example: setStyle("color", "") while a
   * class gives color "red" drops the inline entry, stores "red" in mAllStyles and returns "red".
   * With no class value the key is removed and the empty input is returned unchanged.
   */
  private String internalHandleStyleMap(String key, String value) {
    if (valueIsEmpty(value)) {
      mInlineStyles.remove(key);
      StyleManagerWrapper sm = ((StyleManagerWrapper) getObject(AtomVM.ID_STYLEMANAGER));
      String tempValue = sm.getStyleValueInClassByStyleName(mScopes, mClasses, key);
      if (tempValue != null) {
        mAllStyles.put(key, tempValue);
        value = tempValue;
      } else {
        mAllStyles.remove(key);
      }
    } else {
      mInlineStyles.put(key, value);
      mAllStyles.put(key, value);
    }
    return value;
  }

  /**
   * Update attributes like "class" or "scope" attribute.
   */
  private void updateAttributes() {
    // In this branch only "class" is removed; "scope" is refreshed only while classes exist.
    if (mClasses == null || mClasses.size() == 0) {
      deleteAttribute("class");
    } else {
      StringBuilder sb = new StringBuilder();
      StyleManagerWrapper sm = (StyleManagerWrapper) getObject(AtomVM.ID_STYLEMANAGER);
      for (Object classId : mClasses) {
        // Class ids equal to the Integer -1 are left out of the class attribute.
        if (!(classId instanceof Integer && (Integer) classId == -1)) {
          sb.append(sm.tryConvertClassNameById(classId));
          sb.append(" ");
        }
      }
      if (sb.length() > 0) {
        // Drops the trailing separator, e.g. "a b " becomes "a b".
        sb.deleteCharAt(sb.length() - 1);
      }
      // The listener fires only when the joined string differs from the stored one.
      if (!mAttributes.containsKey("class") || !mAttributes.get("class").equals(sb.toString())) {
        mAttributes.put("class", sb.toString());
        if (mAttributeListener != null) {
          mAttributeListener.onAttributeModified("class", sb.toString());
        }
      }
      if (mScopes == null || mScopes.size() == 0) {
        deleteAttribute("scope");
      } else {
        StringBuilder scopeBuilder = new StringBuilder();
        for (String scope : mScopes) {
          scopeBuilder.append(scope);
          scopeBuilder.append(" ");
        }
        // mScopes is non-empty here, so the builder holds at least one trailing space to delete.
        scopeBuilder.deleteCharAt(scopeBuilder.length() - 1);
        // If every scope is empty, the joined text is empty and no scope attribute is stored.
        if (!TextUtils.isEmpty(scopeBuilder.toString())) {
          if (!mAttributes.containsKey("scope") ||
              !mAttributes.get("scope").equals(scopeBuilder.toString())) {
            mAttributes.put("scope", scopeBuilder.toString());
            if (mAttributeListener != null) {
              mAttributeListener.onAttributeModified("scope", scopeBuilder.toString());
            }
          }
        }
      }
    }
  }

  /**
   * Add child to this node.
   *
   * @param child the child to be added.
   */
  public void addChild(NodeWrapper child) {
    // The list is created lazily with room for 4 children.
    if (childs == null) {
      childs = new ArrayList<>(4);
    }
    childs.add(child);
    // The parent link is set before onAdded so subclass hooks can already reach the parent.
    child.parent = this;
    child.onAdded();
  }

  /**
   * Apply style map to this node.
   *
   * @param styleMap the style map.
   */
  protected void applyStyleMap(HashMap<String, String> styleMap) {
    // A null or empty map returns early without calling invalidateLayout.
    if (styleMap == null || styleMap.isEmpty()) {
      return;
    }
    for (Map.Entry<String, String> entry : styleMap.entrySet()) {
      // Each style key is dispatched by name through the runtime's method invoker. A failing entry
      // is only logged, so the remaining entries still apply.
      try {
        getRuntime().getMethodInvoker().invokeJavaMethod(NodeWrapper.this, entry.getKey(),
            entry.getValue());
      } catch (Exception e) {
        LogUtils.e(TAG, "setStyle Exception :" + entry.getKey() + "," + entry.getValue()
            + "\n" + e.toString());
      }
    }
    // Layout is invalidated once after the whole map rather than once per entry.
    invalidateLayout();
  }

  /**
   * Returns def when value is null or empty, e.g. checkIfDefault("", "auto") gives "auto".
   */
  protected String checkIfDefault(String value, String def) {
    return valueIsEmpty(value) ? def : value;
  }

  /**
   * Delete specified attribute and trigger
   * {@link AttributeListener#onAttributeRemoved(String)}
   *
   * @param name the attribute name to be deleted.
   */
  public void deleteAttribute(String name) {
    if (mAttributes.containsKey(name)) {
      mAttributes.remove(name);
      if (mAttributeListener != null) {
        mAttributeListener.onAttributeRemoved(name);
      }
    }
  }

  /**
   * Retrieve all the styles of this node.
   *
   * @return a list of pair, first of every pair is the style source or "self" for inline style.
   * And second is a style map.
   */
  public List<Pair<String, LinkedHashMap<String, String>>> getAllStyles() {
    // Without both scopes and classes, only inline styles are reported, as one "self" pair, or
    // null if there are none.
    if (mScopes == null || mScopes.size() == 0 || mClasses == null || mClasses.size() == 0) {
      if (mInlineStyles != null && !mInlineStyles.isEmpty()) {
        List<Pair<String, LinkedHashMap<String, String>>> result = new ArrayList<>();
        result.add(new Pair<String, LinkedHashMap<String, String>>("self", mInlineStyles));
        return result;
      }
      return null;
    }
    StyleManagerWrapper sm = (StyleManagerWrapper) getObject(AtomVM.ID_STYLEMANAGER);
    List<Pair<String, LinkedHashMap<String, String>>> mapList =
        sm.getClassByClassNameFromScopes(mScopes, mClasses);
    if (!(mInlineStyles == null || mInlineStyles.isEmpty())) {
      // Inline styles are added last, after the class maps from the style manager, and tagged
      // "self".
      mapList.add(new Pair<String, LinkedHashMap<String, String>>("self", mInlineStyles));
    }
    return mapList;
  }

  /**
   * Refreshes "class" and "scope" first, then returns the live map rather than a copy.
   */
  public HashMap<String, String> getAttributes() {
    updateAttributes();
    return mAttributes;
  }

  /**
   * Falls back to a density of 1 when there is no runtime.
   */
  public float getDensity() {
    if (getRuntime() != null) {
      return ((AtomVM) getRuntime()).getDensity();
    }
    return 1f;
  }

  /**
   * Returns the field itself, so callers see later replacements only by calling again.
   */
  public HashMap<String, String> getHoverStyles() {
    return mHoverStyles;
  }

  public HashMap<String, String> getInlineStyles() {
    return mInlineStyles;
  }

  /**
   * Insert a child before the refer child.
   *
   * @param newChild the node to be inserted.
   * @param refChild the refer node.
   */
  public void insertBefore(NodeWrapper newChild, NodeWrapper refChild) {
    if (childs == null) {
      LogUtils.e(TAG, "can not call insert before with a null childs list.");
      return;
    }
    // newChild takes refChild's current index, which moves refChild and everything after it one
    // place to the right.
    childs.add(childs.indexOf(refChild), newChild);
    newChild.parent = this;
    newChild.onAdded();
  }

  @Override
  public void onDestroy() {
    if (parent != null) {
      parent.removeChild(getId());
    }
    if (childs != null) {
      // Always takes the first child, destroys it, then removes it from the list, so the loop ends
      // once every child has been handled.
      while (!childs.isEmpty()) {
        NodeWrapper child = childs.get(0);
        child.destroy();
        childs.remove(child);
      }
      childs.clear();
    }
    // Both links are cleared before the base class tears down.
    childs = null;
    parent = null;
    super.onDestroy();
  }

  /**
   * Callback for hover end.
   */
  void onHoverEnd() {
    // buildHoverAfterStyle is the style state while hovering: merged styles overlaid with hover
    // styles. Diffing it against mAllStyles gives the entries that must be reapplied to leave
    // hover.
    if (mHover) {
      HashMap<String, String> buildHoverAfterStyle = new HashMap<>();
      buildHoverAfterStyle.putAll(mAllStyles);
      buildHoverAfterStyle.putAll(mHoverStyles);
      applyStyleMap(StyleManagerWrapper.getStyleMapDiff(buildHoverAfterStyle, mAllStyles));
      // Runs the runtime's batch-finish callbacks so work queued during these style calls takes
      // effect.
      getRuntime().runBatchCommandsExecFinishCallBack();
    }
  }

  /**
   * Callback for hover start.
   */
  void onHoverStart() {
    if (mHover) {
      // mAllStyles is not changed here, so onHoverEnd can still restore the non-hover values from
      // it.
      applyStyleMap(mHoverStyles);
      getRuntime().runBatchCommandsExecFinishCallBack();
    }
  }

  /**
   * Remove child by id.
   *
   * @param childId id of the child dom node to be removed.
   */
  public void removeChild(int childId) {
  }


  /**
   * Remove specified child.
   *
   * @param child the child node to be removed.
   */
  public void removeChild(NodeWrapper child) {
    // Does nothing for a child that is not in the list. onRemoved runs before the parent link is
    // cleared, so the hook still sees the old parent.
    if (childs != null && childs.contains(child)) {
      childs.remove(child);
      child.onRemoved();
      child.parent = null;
    }
  }

  /**
   * Remove current child from parent.
   */
  public void removeFromParent() {
    if (parent != null) {
      parent.removeChild(this);
    }
  }

  /**
   * Set attribute listener.
   *
   * @param listener the listener.
   */
  public void setAttributeListener(AttributeListener listener) {
    mAttributeListener = listener;
  }

  /**
   * Set style class of a dom.
   *
   * @param styleClass the classes of the dom.
   */
  @MethodInject("setClass")
  public void setClass(ATOMArray styleClass) {
    StyleManagerWrapper sm = (StyleManagerWrapper) getObject(AtomVM.ID_STYLEMANAGER);
    // An empty class array resets mAllStyles to the inline styles alone. The reapply step runs
    // only if classes were set before. mHover is cleared, but mHoverStyles is left as it was.
    if (styleClass.size() == 0) {
      if (mClasses == null || mClasses.size() == 0) {
        mClasses = new ArrayList<Object>();
      } else {
        mClasses = new ArrayList<Object>();
        applyStyleMap(StyleManagerWrapper.getStyleMapDiff(mAllStyles, mInlineStyles));
        mAllStyles.clear();
        mAllStyles.putAll(mInlineStyles);
      }
      mHover = false;
    } else {
      // The ids are copied into a new list so later changes to the script array do not affect
      // mClasses.
      mClasses = new ArrayList<Object>();
      mClasses.addAll(styleClass);
      HashMap<String, String> finalStyles = sm.getFinalStyleMap(mScopes, mClasses, mInlineStyles);
      applyStyleMap(StyleManagerWrapper.getStyleMapDiff(mAllStyles, finalStyles));
      mAllStyles.clear();
      mAllStyles.putAll(finalStyles);
      // Hover is rechecked only after mAllStyles holds the new merged map.
      checkHover(sm);
    }
    // Attribute strings are rebuilt only when someone listens for them.
    if (mAttributeListener != null) {
      updateAttributes();
    }
  }

  /**
   * Set scope of a dom.
   *
   * @param scope scope path of current dom node.
   */
  @MethodInject("setScope")
  public void setScope(ATOMArray scope) {
    // Changes the caller's array by prepending the empty default scope.
    scope.add(0, "");
    StyleManagerWrapper sm;
    // With no classes, scopes affect no styles yet, so they are only stored.
    if (mClasses == null || mClasses.size() == 0) {
      mScopes = new ArrayList<String>();
      for (int i = 0; i < scope.size(); ++i) {
        mScopes.add(scope.getString(i));
      }
    } else {
      sm = (StyleManagerWrapper) getObject(AtomVM.ID_STYLEMANAGER);
      boolean eq = false;
      // Scopes are compared element by element after the prefix. Example: stored ["", "a"] and
      // incoming ["a"] become ["", "a"], match, and return early with no restyle and no attribute
      // update.
      if (mScopes.size() == scope.size()) {
        eq = true;
        for (int i = 0; i < mScopes.size(); ++i) {
          if (!mScopes.get(i).equals(scope.getString(i))) {
            eq = false;
            break;
          }
        }
      }
      if (eq) {
        return;
      }
      mScopes = new ArrayList<String>();
      for (int i = 0; i < scope.size(); ++i) {
        mScopes.add(scope.getString(i));
      }
      HashMap<String, String> finalStyles = sm.getFinalStyleMap(mScopes, mClasses, mInlineStyles);
      applyStyleMap(StyleManagerWrapper.getStyleMapDiff(mAllStyles, finalStyles));
      mAllStyles.clear();
      mAllStyles.putAll(finalStyles);
      checkHover(sm);
    }
    if (mAttributeListener != null) {
      updateAttributes();
    }
  }

  @MethodInject("setStyle")
  public void setStyle(Integer styleName, String styleValue) {
    // The integer style name is translated to its string form through StringMappingManager before
    // normal handling.
    setStyle(StringMappingManager.getStyleNameFromInteger(styleName), styleValue);
  }

  @MethodInject("setStyle")
  public void setStyle(Integer styleName, Number styleValue) {
    // Numbers are passed on as text, e.g. 12.5 becomes "12.5".
    setStyle(styleName, styleValue.toString());
  }

  @MethodInject("setStyle")
  public void setStyle(String styleName, String styleValue) {
    // The value is resolved first, so clearing a style applies the class fallback instead of the
    // empty input.
    String value = internalHandleStyleMap(styleName, styleValue);
    try {
      getRuntime().getMethodInvoker().invokeJavaMethod(NodeWrapper.this, styleName, value);
      // Layout is invalidated only if the invoke succeeded.
      invalidateLayout();
    } catch (Exception e) {
      LogUtils.e(TAG, "setStyle Exception : " + styleName + " , " + value + "\n" + e.toString());
    }
  }

  @MethodInject("setStyle")
  public void setStyle(String styleName, Number styleValue) {
    setStyle(styleName, styleValue.toString());
  }

  @MethodInject("setStyles")
  public void setStyles(ATOMObject styles) {
    // Each key is handled like setStyle, but a failure skips only that key, and layout is
    // invalidated once at the end.
    for (String key : styles.keySet()) {
      try {
        String value = internalHandleStyleMap(key, styles.getString(key));
        getRuntime().getMethodInvoker().invokeJavaMethod(NodeWrapper.this, key, value);
      } catch (Exception e) {
        LogUtils.e(TAG, e.toString());
      }
    }
    invalidateLayout();
  }

  /**
   * Store attributes in this node and trigger {@link AttributeListener#onAttributeModified(String,
   * String)}
   *
   * @param name  attribute name.
   * @param value attribute value.
   */
  public void storeAttribute(String name, String value) {
    // A null or empty value means removal. Otherwise the listener is notified even when the value
    // did not change.
    if (TextUtils.isEmpty(value)) {
      deleteAttribute(name);
      return;
    }
    mAttributes.put(name, value);
    if (mAttributeListener != null) {
      mAttributeListener.onAttributeModified(name, value);
    }
  }

  /**
   * Subclasses may override this to widen what counts as empty for styles and defaults.
   */
  protected boolean valueIsEmpty(String value) {
    return TextUtils.isEmpty(value);
  }

  /**
   * Callback to config hover style(like :active).
   */
  protected void configHover() {
  }

  /**
   * Callback when layout changes(like size, color).
   */
  protected void invalidateLayout() {
  }

  /**
   * Callback after this node added to parent.
   */
  protected void onAdded() {
  }

  /**
   * Callback after this node removed from parent.
   */
  protected void onRemoved() {
  }

  public interface AttributeListener {
    void onAttributeModified(String name, String value);

    void onAttributeRemoved(String name);
  }

  /**
   * Null until setAttributeListener runs, and each notification checks for that.
   */
  private AttributeListener mAttributeListener;
}
