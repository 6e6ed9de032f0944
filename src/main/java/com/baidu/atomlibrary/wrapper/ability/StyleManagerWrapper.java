/*
 * Parses scoped style data into per-scope maps from class sets to style properties, then works out
 * the merged styles for a node's class list. addScope keeps each raw array and parses it through
 * internalAddScope, which checks media queries against the current window size. The kept raw copy
 * lets rebuildScopeMap parse everything again after the first density change. Lookups split the
 * class list into levels at -1 markers and merge the matching blocks level by level and scope by
 * scope, caching results in a small access-ordered map that each add or rebuild clears. It also
 * holds a class id-to-name table and a default typeface that is pushed down the view tree.
 */
package com.baidu.atomlibrary.wrapper.ability;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.baidu.atomlibrary.boost.json.ATOMArray;
import com.baidu.atomlibrary.boost.json.ATOMObject;
import com.baidu.atomlibrary.boost.runtime.AtomVM;
import com.baidu.atomlibrary.boost.util.StringMappingManager;
import com.baidu.atomlibrary.exception.AttributeValueException;
import com.baidu.atomlibrary.processor.MethodInject;
import com.baidu.atomlibrary.util.ParserUtils;
import com.baidu.atomlibrary.wrapper.NodeWrapper;
import com.baidu.atomlibrary.wrapper.TextViewWrapper;
import com.baidu.atomlibrary.wrapper.Wrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 样式管理的维护
 */
public class StyleManagerWrapper extends Wrapper {

    /**
     * Marker value inside a class list that closes one class level; later levels override earlier
     * ones when styles are merged.
     */
    private static final int CLASS_LEVEL_SEPERATOR = -1;

    private Context mContext;
    //保存scope原始数据，密度变化后重建mScopes的依据
    private HashMap<String, ArrayList<ATOMArray>> mScopesRawDataMap;
    /**
     * Parsed styles: scope name, then the set of classes from one style block, then property name
     * to value, kept in insertion order so later blocks override earlier ones when merged.
     */
    private HashMap<String, LinkedHashMap<HashSet<Object>, LinkedHashMap<String, String>>> mScopes;
    //利用LinkedHashMap的访问顺序特性，最多缓存50条数据
    private LinkedHashMap<String, LinkedHashMap<String, String>> mCacheStyles = new LinkedHashMap<String, LinkedHashMap<String, String>>(16, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry eldest) {
            return size() > 50;
        }
    };

    //选择器->类名 映射表，class 会用数字压缩，还原时候需要此数据表
    private HashMap<String, String> mClassIdToStringMap = new HashMap<>();

    /**
     * Stays true after the first density change, so only that first change triggers a rebuild.
     */
    private boolean mDensityAlreadyChanged = false;
    /**
     * Set by checkMediaQuery the first time any block carries a media query; without one, a
     * density change cannot alter which blocks apply, so no rebuild is done.
     */
    private boolean mHasMediaQuery = false;
    private DimensionManagerWrapper.OnDensityChangeListener mOnDensityChangeListener = new DimensionManagerWrapper.OnDensityChangeListener() {
        @Override
        public void onDensityChange(float oldDensity, float newDensity) {
            if (!mDensityAlreadyChanged) {
                mDensityAlreadyChanged = true;
                if (mHasMediaQuery) {
                    // Media query bounds are converted with the density, so the blocks that apply
                    // may differ after it changes.
                    rebuildScopeMap();
                }
            }
        }
    };
    private String mTypeFace = null;

    public StyleManagerWrapper(Context context) {
        super();
        this.mContext = context;
        mScopesRawDataMap = new LinkedHashMap<>();
        mScopes = new HashMap<>();
        // Registers only if a runtime and a dimension manager are available at this moment;
        // otherwise density changes are never observed.
        setDensityListener();
    }

    private DimensionManagerWrapper getDimensionManagerWrapper() {
        if (getRuntime() == null) {
            return null;
        }
        Object dimWrapper = getRuntime().getRawObject(AtomVM.ID_DIMENSIONMANAGER);
        if (dimWrapper instanceof DimensionManagerWrapper) {
            return (DimensionManagerWrapper) dimWrapper;
        } else {
            return null;
        }
    }

    private void setDensityListener() {
        DimensionManagerWrapper dimManagerWrapper = getDimensionManagerWrapper();
        if (dimManagerWrapper != null) {
            dimManagerWrapper.addOnDensityChangeListener(mOnDensityChangeListener);
        }
    }

    private void removeDensityListener() {
        DimensionManagerWrapper dimManagerWrapper = getDimensionManagerWrapper();
        if (dimManagerWrapper != null) {
            dimManagerWrapper.removeOnDensityChangeListener(mOnDensityChangeListener);
        }
    }

    @Override
    public void onDestroy() {
        removeDensityListener();
        // Cleared after removal so a later removeDensityListener call passes null rather than a
        // live listener.
        mOnDensityChangeListener = null;
        super.onDestroy();
    }

    @MethodInject("addScope")
    public void addScope(String scopeName, ATOMArray scopeRawData) {
        // Null or empty input is ignored, so neither the raw store nor the cache is touched.
        if (scopeName != null && scopeRawData != null && scopeRawData.size() >= 1) {
            ArrayList<ATOMArray> arrayList = mScopesRawDataMap.get(scopeName);
            if (arrayList == null) {
                arrayList = new ArrayList<>();
            }
            // Raw arrays for the same scope name build up rather than replace each other, and
            // rebuildScopeMap replays them in this order.
            arrayList.add(scopeRawData);
            mScopesRawDataMap.put(scopeName, arrayList);
            internalAddScope(scopeName, scopeRawData);
            // Cached lookups may now be out of date because the new blocks can match classes
            // already cached.
            mCacheStyles.clear();
        }
    }

    /**
     * Merges one raw array into the scope's parsed map; items with classList are plain style
     * blocks, and other items are media query groups whose styleArray blocks are parsed only when
     * checkMediaQuery passes.
     */
    private void internalAddScope(String scopeName, ATOMArray scopeData) {
        LinkedHashMap<HashSet<Object>, LinkedHashMap<String, String>> scope = mScopes.get(scopeName);
        if (scope == null) {
            scope = new LinkedHashMap<>();
        }
        for (int i = 0; i < scopeData.size(); i++) {
            ATOMObject scopeRawDataItem = scopeData.getATOMObject(i);
            //利用classList 作为是否是顶层style的标识
            if (scopeRawDataItem.containsKey("classList")) {
                parseStyleBlock(scopeRawDataItem, scope);
            } else {
                ATOMObject mediaQueryRules = scopeRawDataItem.getATOMObject("mediaQuery");
                if (checkMediaQuery(mediaQueryRules)) {
                    ATOMArray styleArray = scopeRawDataItem.getATOMArray("styleArray");
                    if (styleArray != null) {
                        for (int j = 0; j < styleArray.size(); j++) {
                            ATOMObject css = styleArray.getATOMObject(j);
                            parseStyleBlock(css, scope);
                        }
                    }
                }
            }
        }
        mScopes.put(scopeName, scope);
    }

    /**
     * Keys the block by the set of its classes, so two blocks with the same classes in any order
     * merge into one map, and the later block wins on shared properties.
     */
    private void parseStyleBlock(ATOMObject css, LinkedHashMap<HashSet<Object>, LinkedHashMap<String, String>> scope) {
        ATOMArray cssClassList = css.getATOMArray("classList");
        ATOMObject cssStyles = css.getATOMObject("styles");
        if (cssClassList != null && cssStyles != null) {
            HashSet<Object> cssClassSet = new HashSet<>(cssClassList);
            LinkedHashMap<String, String> styleMap = scope.get(cssClassSet);
            if (styleMap == null) {
                styleMap = new LinkedHashMap<>();
            }
            for (String cssKey : cssStyles.keySet()) {
                // Keys made only of digits are numeric codes turned into style names by
                // StringMappingManager; other keys are used as written.
                String styleName = TextUtils.isDigitsOnly(cssKey) ? StringMappingManager.getStyleNameFromInteger(Integer.parseInt(cssKey)) : cssKey;
                styleMap.put(styleName, cssStyles.getString(cssKey));
            }
            scope.put(cssClassSet, styleMap);
        }
    }

    /**
     * Returns true when there is no query or no dimension manager, so the block then always
     * applies. Otherwise width and height are checked on their own and combined with the
     * conjunction, where an empty or unknown conjunction acts as "and".
     */
    private boolean checkMediaQuery(ATOMObject mediaQueryRules) {
        if (mediaQueryRules == null) {
            return true;
        } else {
            mHasMediaQuery = true;
        }
        DimensionManagerWrapper dimManagerWrapper = getDimensionManagerWrapper();
        if (dimManagerWrapper == null) {
            return true;
        }

        int[] wh = dimManagerWrapper.getWindowSideLength(null);
        float density = dimManagerWrapper.getDensity(mContext);
        int windowWidth = wh[0];
        int windowHeight = wh[1];
        ATOMObject width = mediaQueryRules.getATOMObject("width");
        ATOMObject height = mediaQueryRules.getATOMObject("height");
        String conjunction = mediaQueryRules.getString("conjunction");
        boolean widthValid = checkLength(width, windowWidth, density);
        boolean heightValid = checkLength(height, windowHeight, density);
        if (TextUtils.isEmpty(conjunction)) {
            conjunction = "and";
        }

        switch (conjunction) {
            case "and":
                return widthValid && heightValid;
            case "or":
                return widthValid || heightValid;
            default:
                return widthValid && heightValid;
        }
    }

    /**
     * Tests viewLength against an optional start and end bound, each converted to a size with the
     * density; a closure flag of true makes that bound inclusive. A bound is skipped when its
     * value or its flag is missing. For example, if start converts to 300 and end to 600 with
     * startClosure true and endClosure false, a length of 300 passes and 600 fails.
     */
    private boolean checkLength(ATOMObject length, int viewLength, float density) {
        if (length == null) {
            return true;
        }
        String start = length.getString("start");
        String end = length.getString("end");
        Boolean startClosure = length.getBoolean("startClosure");
        Boolean endClosure = length.getBoolean("endClosure");
        boolean isStartOK = true;
        boolean isEndOK = true;
        if (start != null && startClosure != null) {
            float startLength = ParserUtils.attrValueToSize(density, start);
            isStartOK = startClosure ? viewLength >= startLength : viewLength > startLength;
        }
        if (end != null && endClosure != null) {
            float endLength = ParserUtils.attrValueToSize(density, end);
            isEndOK = endClosure ? viewLength <= endLength : viewLength < endLength;
        }

        return isStartOK && isEndOK;
    }

    /**
     * Clears parsed scopes and the cache, then parses every stored raw array again in the order it
     * was added, so override order stays as it was.
     */
    private void rebuildScopeMap() {
        if (mScopesRawDataMap.size() < 1) {
            return;
        }
        mScopes.clear();
        mCacheStyles.clear();
        for (Map.Entry<String, ArrayList<ATOMArray>> item : mScopesRawDataMap.entrySet()) {
            String scopeName = item.getKey();
            ArrayList<ATOMArray> value = item.getValue();
            for (ATOMArray scope : value) {
                internalAddScope(scopeName, scope);
            }
        }
    }

    /**
     * 获取可重复继承的样式
     */
    private HashMap<String, String> getStyleByClassFromScopes(ArrayList<String> scopeNames, ArrayList<Object> classList) {
        LinkedHashMap<String, String> result = new LinkedHashMap<>();
        if (classList == null || scopeNames == null) {
            return result;
        }
        // For example, scopes [page] and classes [2, 4, -1, 6] give the key "[page][2, 4, -1, 6]".
        String cacheKey = scopeNames.toString() + classList.toString();
        LinkedHashMap<String, String> localCache = mCacheStyles.get(cacheKey);
        if (localCache != null) {
            // A copy is returned so the caller can add to it (as getFinalStyleMap does with inline
            // styles) without changing the cached map.
            result.putAll(localCache);
            return result;
        }
        LinkedHashMap<String, String> finalResult = new LinkedHashMap<>();
        for (String scopeName : scopeNames) {
            LinkedHashMap<HashSet<Object>, LinkedHashMap<String, String>> scope = mScopes.get(scopeName);
            if (scope == null) {
                continue;
            }
            ArrayList<Object> classLevel = new ArrayList<>();
            boolean isSeperator = false;
            for (int i = 0; i < classList.size(); i++) {
                Object clazz = classList.get(i);
                isSeperator = (clazz instanceof Integer && (int) clazz == CLASS_LEVEL_SEPERATOR) ? true : false;
                // Splits the class list into levels: [2, 4, -1, 6] yields level [2, 4] and then
                // level [6], each merged on top of what came before. A separator with an empty
                // level, such as a leading -1, is skipped.
                if (isSeperator || i == classList.size() - 1) {
                    if (isSeperator) {
                        if (classLevel.size() < 1) {
                            continue;
                        }
                    } else {
                        classLevel.add(clazz);
                    }
                    LinkedHashMap<String, String> tmpResult = getStyleByClassInOneLevelFromScopes(classLevel, scope);
                    result.putAll(tmpResult);
                    finalResult.putAll(tmpResult);
                    classLevel = new ArrayList<>();
                } else {
                    classLevel.add(clazz);
                }
            }
        }
        // The cache stores a separate map from the returned result, so later changes to the result
        // do not reach the cache.
        mCacheStyles.put(cacheKey, finalResult);
        return result;
    }

    /**
     * 合并scope中与本层任一class匹配的样式
     */
    private LinkedHashMap<String, String> getStyleByClassInOneLevelFromScopes(ArrayList<Object> classList, LinkedHashMap<HashSet<Object>, LinkedHashMap<String, String>> scope) {
        LinkedHashMap<String, String> result = new LinkedHashMap<>();

        for (Map.Entry<HashSet<Object>, LinkedHashMap<String, String>> item : scope.entrySet()) {
            HashSet<Object> classSet = item.getKey();
            LinkedHashMap<String, String> classStyleMap = item.getValue();
            for (Object clazz : classList) {
                if (classSet.contains(clazz)) {
                    result.putAll(classStyleMap);
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Lists the style blocks that match each level of the class list, scope by scope, as label and
     * style map pairs. Each matching block adds one pair, labelled with the first class of the
     * level it contains; with an empty scope name the class is shown through
     * tryConvertClassNameById, and otherwise as class[scope].
     */
    public List<Pair<String, LinkedHashMap<String, String>>> getClassByClassNameFromScopes(ArrayList<String> scopeNames, ArrayList<Object> classList) {
        List<Pair<String, LinkedHashMap<String, String>>> result = new ArrayList<>();

        for (String scopeName : scopeNames) {
            LinkedHashMap<HashSet<Object>, LinkedHashMap<String, String>> scope = mScopes.get(scopeName);
            if (scope == null) {
                continue;
            }
            ArrayList<Object> classLevel = new ArrayList<>();
            boolean isSeperator = false;
            for (int i = 0; i < classList.size(); i++) {
                Object clazz = classList.get(i);
                isSeperator = (clazz instanceof Integer && (int) clazz == CLASS_LEVEL_SEPERATOR) ? true : false;
                if (isSeperator || i == classList.size() - 1) {
                    if (isSeperator) {
                        if (classLevel.size() < 1) {
                            continue;
                        }
                    } else {
                        classLevel.add(clazz);
                    }
                    Iterator<Map.Entry<HashSet<Object>, LinkedHashMap<String, String>>> entries = scope.entrySet().iterator();
                    while (entries.hasNext()) {
                        Map.Entry<HashSet<Object>, LinkedHashMap<String, String>> entry = entries.next();
                        HashSet<Object> classSet = entry.getKey();
                        for (Object iClazz : classLevel) {
                            if (classSet.contains(iClazz)) {
                                if (TextUtils.isEmpty(scopeName)) {
                                    Object className = tryConvertClassNameById(iClazz);
                                    String showClassName;
                                    if (className instanceof Integer) {
                                        // An unmapped integer id is shown with a trailing space.
                                        showClassName = className + " ";
                                    } else {
                                        showClassName = String.valueOf(className);
                                    }
                                    result.add(new Pair<>(showClassName, entry.getValue()));
                                    break;
                                } else {
                                    result.add(new Pair<>(iClazz + "[" + scopeName + "]", entry.getValue()));
                                    break;
                                }
                            }
                        }
                    }
                    classLevel = new ArrayList<>();
                } else {
                    classLevel.add(clazz);
                }
            }
        }
        return result;
    }

    /**
     * Starts from a copy of the old styles: keys whose value is unchanged are removed, changed
     * keys keep their old value, and keys only in newStyles are added with an empty string. For
     * example, old {color: red, width: 10} and new {color: red, height: 5} give {width: 10,
     * height: ""}.
     */
    public static HashMap<String, String> getStyleMapDiff(HashMap<String, String> newStyles, HashMap<String, String> oldStyles) {
        HashMap<String, String> removedStyles = new LinkedHashMap<>(oldStyles);
        for (Map.Entry<String, String> item : newStyles.entrySet()) {
            String key = item.getKey();
            String value = item.getValue();
            if (removedStyles.containsKey(key)) {
                String tmpValue = removedStyles.get(key);
                if (tmpValue != null && tmpValue.equals(value)) {
                    removedStyles.remove(key);
                }
            } else {
                removedStyles.put(key, "");
            }
        }
        return removedStyles;
    }

    /**
     * 将class styles map 和 inline styles 合成
     *
     * @param scopeNames
     * @param classList
     * @param inlineStyleMap
     */
    public HashMap<String, String> getFinalStyleMap(ArrayList<String> scopeNames, ArrayList<Object> classList, HashMap<String, String> inlineStyleMap) {
        HashMap<String, String> styleMap = getStyleByClassFromScopes(scopeNames, classList);
        // Inline styles are applied last, so they override class styles with the same name.
        styleMap.putAll(inlineStyleMap);
        return styleMap;
    }

    /**
     * 虚拟dom中只涉及 class和inline的样式，对于伪类hover，从class层面来说，并不会增加继承的class，所以这个只能在最后的最终样式里获得
     */
    public HashMap<String, String> getHoverStyle(ArrayList<String> scopeNames, ArrayList<Object> classList) {
        // Maps each class to its hover form: an even integer id n becomes n + 1 and odd ids are
        // dropped, while a name gets ":hover" added unless it already ends with it, in which case
        // it is dropped. For example, [4, -1, "btn"] becomes [5, "btn:hover"]; because -1 is odd
        // the separators are dropped, so the hover classes are looked up as one level.
        ArrayList<Object> hoverClassList = new ArrayList<>();
        for (Object clazz : classList) {
            if (clazz instanceof Integer) {
                Integer classId = (Integer) clazz;
                if (classId % 2 == 0) {
                    classId += 1;
                    hoverClassList.add(classId);
                }
            } else if (clazz instanceof String) {
                String className = (String) clazz;
                if (!className.endsWith(":hover")) {
                    className = className + ":hover";
                    hoverClassList.add(className);
                }
            }
        }
        return getStyleByClassFromScopes(scopeNames, hoverClassList);
    }

    public String getStyleValueInClassByStyleName(ArrayList<String> scopeNames, ArrayList<Object> classList, String styleName) {
        HashMap<String, String> styles = getStyleByClassFromScopes(scopeNames, classList);
        return styles.get(styleName);
    }

    @MethodInject("defaultFont")
    public void setDefaultTypeface(String nickName) throws AttributeValueException {
        // Stored before the tree walk so that getDefaultTypeface returns it even if no page
        // manager is found.
        mTypeFace = nickName;
        Object pageManagerWrapper = getRuntime().getRawObject(AtomVM.ID_PAGEMANAGER);
        if (pageManagerWrapper instanceof PageManagerWrapper) {
            applyDefaultTypeface(((PageManagerWrapper) pageManagerWrapper).getTopViewWrapper());
        }
    }

    /**
     * Walks the tree depth-first, giving the default typeface only to text views that have none of
     * their own; the children of text views are not visited.
     */
    private void applyDefaultTypeface(NodeWrapper nodeWrapper) {
        if (nodeWrapper == null) {
            return;
        }
        if (nodeWrapper instanceof TextViewWrapper) {
            TextViewWrapper textViewWrapper = (TextViewWrapper) nodeWrapper;
            if (textViewWrapper.getTypeFace() == null) {
                textViewWrapper.setStyleTypeface(mTypeFace);
            }
        } else {
            ArrayList<NodeWrapper> children = nodeWrapper.childs;
            if (children != null) {
                for (NodeWrapper child : children) {
                    applyDefaultTypeface(child);
                }
            }
        }
    }

    /**
     * Fills the id-to-name table used when labelling classes; ids are kept as strings, and an id
     * sent again replaces the earlier name.
     */
    @MethodInject("tranClassMap")
    public void tranClassMap(ATOMObject map) {
        for (String key : map.keySet()) {
            mClassIdToStringMap.put(key, map.getString(key));
        }
    }

    public String getDefaultTypeface() {
        return mTypeFace;
    }

    /**
     * Looks the id up by its string form and returns the id unchanged when there is no name or the
     * name is empty.
     */
    public Object tryConvertClassNameById(Object id) {
        String name = mClassIdToStringMap.get(String.valueOf(id));
        if (TextUtils.isEmpty(name)) {
            return id;
        }
        return name;
    }

}
