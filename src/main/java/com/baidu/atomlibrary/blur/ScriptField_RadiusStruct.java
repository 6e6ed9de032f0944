/*
 * Mirrors a script struct of three ints (radius, div and divsum) as Java Item objects and as an
 * Allocation holding an array of them. Items live in mItemArray, while mIOBuffer holds their
 * packed bytes at 12 bytes per element. Setters change the Java item and, when copyNow is set,
 * also write the new bytes straight into the allocation. copyAll repacks every item and uploads
 * the whole buffer at once. The static factories build the allocation directly, while the public
 * constructors go through init; elsewhere in this code only Item and createElement are used.
 */
package com.baidu.atomlibrary.blur;

import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.FieldPacker;
import android.renderscript.RSIllegalArgumentException;
import android.renderscript.RenderScript;
import android.renderscript.Script;
import android.renderscript.Type;

import java.lang.ref.WeakReference;

public class ScriptField_RadiusStruct extends Script.FieldBase {
    /**
     * Packed copy of the whole array, allocated lazily at element size times the X dimension; each
     * field sits at index × 12 plus its own offset.
     */
    private FieldPacker mIOBuffer;

    private static WeakReference<Element> mElementCache = new WeakReference<Element>(null);

    public static class Item {
        /**
         * Three 4-byte ints, or 12 bytes, matching the element built by createElement.
         */
        public static final int sizeof = 4 * (1 + 1 + 1);

        int radius;

        int div;

        int divsum;

        /**
         * Package-private, so Items are created here or by classes in this package such as
         * BlurUtil.
         */
        Item() {
        }
    }

    /**
     * Sized from the allocation's X dimension on the first set and null until then.
     */
    private Item[] mItemArray;

    /**
     * Positions the shared buffer at the item's byte offset (index 2 lands at 24) and packs it
     * there without uploading.
     */
    private void copyToArray(Item i, int index) {
        if (mIOBuffer == null) {
            mIOBuffer = new FieldPacker(mElement.getBytesSize() * getType().getX());
        }
        mIOBuffer.reset(index * mElement.getBytesSize());

        copyToArrayLocal(i, mIOBuffer);
    }

    /**
     * Field order must match createElement, since the bytes are laid out by that element.
     */
    private void copyToArrayLocal(Item i, FieldPacker fp) {
        fp.addI32(i.radius);

        fp.addI32(i.div);

        fp.addI32(i.divsum);
    }

    /**
     * Every slot of mItemArray must hold an Item, because each one is packed; the whole buffer is
     * then uploaded from cell 0 in one call.
     */
    public synchronized void copyAll() {
        for (int ct = 0; ct < mItemArray.length; ct++) {
            copyToArray(mItemArray[ct], ct);
        }
        mAllocation.setFromFieldPacker(0, mIOBuffer);
    }

    /**
     * Fields are added in the order the packers write them; the names matter because sameLayout
     * compares them.
     */
    public static Element createElement(RenderScript rs) {
        Element.Builder eb = new Element.Builder(rs);
        eb.add(Element.I32(rs), "radius");
        eb.add(Element.I32(rs), "div");
        eb.add(Element.I32(rs), "divsum");
        return eb.create();
    }

    /**
     * Leaves mAllocation unset; only the static factories use this constructor, and they assign
     * the allocation themselves.
     */
    private ScriptField_RadiusStruct(RenderScript rs) {
        mItemArray = null;
        mIOBuffer = null;
        mElement = createElement(rs);
    }

    /**
     * init creates a one-dimensional allocation of count elements of this struct.
     */
    public ScriptField_RadiusStruct(RenderScript rs, int count) {
        mItemArray = null;
        mIOBuffer = null;
        mElement = createElement(rs);
        init(rs, count);
    }

    /**
     * Same as the two-argument constructor, but with caller-chosen usage flags passed to init.
     */
    public ScriptField_RadiusStruct(RenderScript rs, int count, int usages) {
        mItemArray = null;
        mIOBuffer = null;
        mElement = createElement(rs);
        init(rs, count, usages);
    }

    /**
     * Returns null before any item has been stored; an index outside the X dimension throws.
     */
    public synchronized Item get(int index) {
        if (mItemArray == null) {
            return null;
        }
        return mItemArray[index];
    }

    /**
     * With copyNow the item is packed twice: into the shared buffer at its offset, and into a
     * fresh 12-byte packer uploaded to that one allocation cell. Without copyNow only the Java
     * array changes until copyAll runs.
     */
    public synchronized void set(Item i, int index, boolean copyNow) {
        if (mItemArray == null) {
            mItemArray = new Item[getType().getX()];
        }
        mItemArray[index] = i;
        if (copyNow) {
            copyToArray(i, index);
            FieldPacker fp = new FieldPacker(mElement.getBytesSize());
            copyToArrayLocal(i, fp);
            mAllocation.setFromFieldPacker(index, fp);
        }
    }

    /**
     * Returns 0 before any item has been stored.
     */
    public synchronized int get_radius(int index) {
        if (mItemArray == null) {
            return 0;
        }
        return mItemArray[index].radius;
    }

    /**
     * Creates the buffer, the array and the item on demand, so a single field can be set before
     * anything else. With copyNow the value goes to byte offset index × 12 and to sub-element 0 of
     * that cell.
     */
    public synchronized void set_radius(int index, int v, boolean copyNow) {
        if (mIOBuffer == null) {
            mIOBuffer = new FieldPacker(mElement.getBytesSize() * getType().getX());
        }
        if (mItemArray == null) {
            mItemArray = new Item[getType().getX()];
        }
        if (mItemArray[index] == null) {
            mItemArray[index] = new Item();
        }

        mItemArray[index].radius = v;
        if (copyNow) {
            mIOBuffer.reset(index * mElement.getBytesSize() + 0);
            mIOBuffer.addI32(v);
            FieldPacker fp = new FieldPacker(4);
            fp.addI32(v);
            mAllocation.setFromFieldPacker(index, 0, fp);
        }
    }

    public synchronized int get_div(int index) {
        if (mItemArray == null) {
            return 0;
        }
        return mItemArray[index].div;
    }

    /**
     * Same pattern for div, at byte offset 4 and sub-element 1: index 3 writes buffer bytes 40 to
     * 43.
     */
    public synchronized void set_div(int index, int v, boolean copyNow) {
        if (mIOBuffer == null) {
            mIOBuffer = new FieldPacker(mElement.getBytesSize() * getType().getX());
        }
        if (mItemArray == null) {
            mItemArray = new Item[getType().getX()];
        }
        if (mItemArray[index] == null) {
            mItemArray[index] = new Item();
        }

        mItemArray[index].div = v;
        if (copyNow) {
            mIOBuffer.reset(index * mElement.getBytesSize() + 4);
            mIOBuffer.addI32(v);
            FieldPacker fp = new FieldPacker(4);
            fp.addI32(v);
            mAllocation.setFromFieldPacker(index, 1, fp);
        }
    }

    public synchronized int get_divsum(int index) {
        if (mItemArray == null) {
            return 0;
        }
        return mItemArray[index].divsum;
    }

    /**
     * Same pattern for divsum, at byte offset 8 and sub-element 2.
     */
    public synchronized void set_divsum(int index, int v, boolean copyNow) {
        if (mIOBuffer == null) {
            mIOBuffer = new FieldPacker(mElement.getBytesSize() * getType().getX());
        }
        if (mItemArray == null) {
            mItemArray = new Item[getType().getX()];
        }
        if (mItemArray[index] == null) {
            mItemArray[index] = new Item();
        }

        mItemArray[index].divsum = v;
        if (copyNow) {
            mIOBuffer.reset(index * mElement.getBytesSize() + 8);
            mIOBuffer.addI32(v);
            FieldPacker fp = new FieldPacker(4);
            fp.addI32(v);
            mAllocation.setFromFieldPacker(index, 2, fp);
        }
    }

    /**
     * Returns a builder carrying this struct's element, so callers can set dimensions and pass it
     * to createCustom.
     */
    public static Type.Builder createTypeBuilder(RenderScript rs) {
        Element e = createElement(rs);
        return new Type.Builder(rs, e);
    }

    /**
     * Creates a dimX-element allocation without init; mItemArray and mIOBuffer stay null until a
     * setter sizes them from X.
     */
    public static ScriptField_RadiusStruct create1D(RenderScript rs, int dimX, int usages) {
        ScriptField_RadiusStruct obj = new ScriptField_RadiusStruct(rs);
        obj.mAllocation = Allocation.createSized(rs, obj.mElement, dimX, usages);
        return obj;
    }

    public static ScriptField_RadiusStruct create1D(RenderScript rs, int dimX) {
        return create1D(rs, dimX, Allocation.USAGE_SCRIPT);
    }

    /**
     * Builds a two-dimensional dimX by dimY allocation of this element.
     */
    public static ScriptField_RadiusStruct create2D(RenderScript rs, int dimX, int dimY, int usages) {
        ScriptField_RadiusStruct obj = new ScriptField_RadiusStruct(rs);
        Type.Builder b = new Type.Builder(rs, obj.mElement);
        b.setX(dimX);
        b.setY(dimY);
        obj.mAllocation = Allocation.createTyped(rs, b.create(), usages);
        return obj;
    }

    public static ScriptField_RadiusStruct create2D(RenderScript rs, int dimX, int dimY) {
        return create2D(rs, dimX, dimY, Allocation.USAGE_SCRIPT);
    }

    /**
     * A builder whose element differs in layout is rejected with RSIllegalArgumentException before
     * any allocation is made.
     */
    public static ScriptField_RadiusStruct createCustom(RenderScript rs, Type.Builder tb, int usages) {
        ScriptField_RadiusStruct obj = new ScriptField_RadiusStruct(rs);
        Type t = tb.create();
        if (!sameLayout(t.getElement(), obj.mElement)) {
            throw new RSIllegalArgumentException("Type.Builder did not match expected element type.");
        }
        obj.mAllocation = Allocation.createTyped(rs, t, usages);
        return obj;
    }

    /**
     * Layouts match when byte size and sub-element count agree and, field by field, so do name,
     * array size and element compatibility. A struct with the same int types but one field named
     * differently is rejected.
     */
    private static boolean sameLayout(Element a, Element b) {
        if (a.getBytesSize() != b.getBytesSize() || a.getSubElementCount() != b.getSubElementCount()) {
            return false;
        }
        for (int i = 0; i < a.getSubElementCount(); i++) {
            if (!a.getSubElementName(i).equals(b.getSubElementName(i))
                    || a.getSubElementArraySize(i) != b.getSubElementArraySize(i)
                    || !a.getSubElement(i).isCompatible(b.getSubElement(i))) {
                return false;
            }
        }
        return true;
    }
}
