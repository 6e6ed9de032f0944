/*
 * Java binding for a compiled RenderScript script loaded from the raw resource named stackblur.
 * Setters push values into script globals through setVar at fixed slot numbers and keep a Java
 * copy for the matching getter. bind_dv attaches an allocation to a pointer global instead of
 * setting a value. The forEach methods check the allocation's element type and then launch a
 * kernel by its slot number. The slot constants must match the order of globals and kernels in the
 * compiled script, or values land in the wrong variables.
 */
package com.baidu.atomlibrary.blur;

import android.content.res.Resources;

import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.FieldPacker;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.ScriptC;

public class ScriptC_StackBlur extends ScriptC {
    private static final String resourceName = "stackblur";
    /**
     * Built once in the constructor and reused for launch type checks and struct packing.
     */
    private Element sizeStructElement;
    private Element radiusStructElement;
    private Element allocationElement;
    private Element i32Element;
    private Element u8_4Element;
    private Element u8Element;

    /**
     * Java copies returned by the getters; the script sees values only as of the last set_ or
     * bind_ call.
     */
    private ScriptField_SizeStruct.Item sizeStruct;
    private Allocation bitmap;
    private Allocation bitmapTmp;
    private ScriptField_RadiusStruct.Item radiusStruct;
    private Allocation dv;
    private int initializeDvDivsum;
    private FieldPacker allocationPacker;
    private FieldPacker radiusStructPacker;
    private FieldPacker sizeStructPacker;
    private FieldPacker i32Packer;
    /**
     * Global variable slots 0 to 5; kernel slots below are numbered separately and may reuse the
     * same numbers.
     */
    private static final int sizeStructVarIdx = 0;

    private static final int radiusStructVarIdx = 1;

    private static final int bitmapVarIdx = 2;

    private static final int bitmapTmpVarIdx = 3;

    private static final int dvVarIdx = 4;

    private static final int initializeDvDivsumVarIdx = 5;

    private static final int blurHorizontalIdx = 2;

    private static final int blurVerticalIdx = 1;

    private static final int initializeDvIdx = 3;

    public ScriptC_StackBlur(RenderScript rs) {
        // Finds the resource ID at runtime by name in the app's package; Resources.getIdentifier
        // returns 0 when no raw resource named stackblur exists.
        this(rs, rs.getApplicationContext().getResources(), rs.getApplicationContext().getResources().getIdentifier("stackblur", "raw", rs.getApplicationContext().getPackageName()));
    }

    /**
     * Loads the script through ScriptC, then prepares the elements used by the setters and the
     * launch checks.
     */
    public ScriptC_StackBlur(RenderScript rs, Resources resources, int id) {
        super(rs, resources, id);
        sizeStructElement = ScriptField_SizeStruct.createElement(rs);
        radiusStructElement = ScriptField_RadiusStruct.createElement(rs);
        allocationElement = Element.ALLOCATION(rs);
        i32Element = Element.I32(rs);
        u8_4Element = Element.U8_4(rs);
        u8Element = Element.U8(rs);
    }

    /**
     * FieldIDs and KernelIDs let these globals and kernels be wired into a ScriptGroup.
     */
    public FieldID getFieldID_bitmap() {
        return createFieldID(bitmapVarIdx, null);
    }

    /**
     * Synchronized so the script variable and its cached Java field are updated together.
     */
    public synchronized void set_bitmap(Allocation v) {
        setVar(bitmapVarIdx, v);
        bitmap = v;
    }

    public Allocation get_bitmap() {
        return bitmap;
    }

    public FieldID getFieldID_bitmapTmp() {
        return createFieldID(bitmapTmpVarIdx, null);
    }

    public synchronized void set_bitmapTmp(Allocation v) {
        setVar(bitmapTmpVarIdx, v);
        bitmapTmp = v;
    }

    public Allocation get_bitmapTmp() {
        return bitmapTmp;
    }

    public FieldID getFieldID_initializeDv_divsum() {
        return createFieldID(initializeDvDivsumVarIdx, null);
    }

    /**
     * BlurUtil.setBlurRadius, the only caller in this code, sets this before launching
     * forEach_initializeDv.
     */
    public synchronized void set_initializeDv_divsum(int v) {
        setVar(initializeDvDivsumVarIdx, v);
        initializeDvDivsum = v;
    }

    public int get_initializeDv_divsum() {
        return initializeDvDivsum;
    }

    public KernelID getKernelID_blurHorizontal() {
        return createKernelID(blurHorizontalIdx, 29, null, null);
    }

    /**
     * With no launch options the kernel covers every cell of the allocation.
     */
    public void forEach_blurHorizontal(Allocation ain) {
        forEach_blurHorizontal(ain, null);
    }

    /**
     * Requires a four-byte U8_4 element, as produced from an ARGB_8888 bitmap; any other element
     * throws RSRuntimeException before launch. The allocation is passed as input and no output
     * allocation is given.
     */
    public void forEach_blurHorizontal(Allocation ain, LaunchOptions sc) {
        if (!ain.getType().getElement().isCompatible(u8_4Element)) {
            throw new RSRuntimeException("Type mismatch with U8_4!");
        }
        forEach(blurHorizontalIdx, ain, null, null, sc);
    }

    public KernelID getKernelID_blurVertical() {
        return createKernelID(blurVerticalIdx, 29, null, null);
    }

    public void forEach_blurVertical(Allocation ain) {
        forEach_blurVertical(ain, null);
    }

    /**
     * Same type check and launch shape as the horizontal pass, but using kernel slot 1.
     */
    public void forEach_blurVertical(Allocation ain, LaunchOptions sc) {
        if (!ain.getType().getElement().isCompatible(u8_4Element)) {
            throw new RSRuntimeException("Type mismatch with U8_4!");
        }
        forEach(blurVerticalIdx, ain, null, null, sc);
    }

    public KernelID getKernelID_initializeDv() {
        return createKernelID(initializeDvIdx, 14, null, null);
    }

    public void forEach_initializeDv(Allocation aout) {
        forEach_initializeDv(aout, null);
    }

    /**
     * An output-only launch: there is no input allocation, and each U8 cell of aout is one launch
     * cell. Any other element type throws RSRuntimeException.
     */
    public void forEach_initializeDv(Allocation aout, LaunchOptions sc) {
        // check aout
        if (!aout.getType().getElement().isCompatible(u8Element)) {
            throw new RSRuntimeException("Type mismatch with U8!");
        }
        forEach(initializeDvIdx, (Allocation) null, aout, null, sc);
    }

    public FieldID getFieldID_radiusStruct() {
        return createFieldID(radiusStructVarIdx, null);
    }

    /**
     * Packs radius, div and divsum in that order into 12 bytes to match
     * ScriptField_RadiusStruct.createElement. The Item's values are copied now, so later edits to
     * it need another call.
     */
    public synchronized void set_radiusStruct(ScriptField_RadiusStruct.Item v) {
        radiusStruct = v;
        FieldPacker fp = new FieldPacker(12);
        fp.addI32(v.radius);
        fp.addI32(v.div);
        fp.addI32(v.divsum);
        setVar(radiusStructVarIdx, fp, radiusStructElement, new int[] {1});
    }

    public ScriptField_RadiusStruct.Item get_radiusStruct() {
        return radiusStruct;
    }

    /**
     * Binds the allocation to the pointer global at slot 4 instead of copying values; passing null
     * unbinds it.
     */
    public void bind_dv(Allocation v) {
        dv = v;
        if (v == null) {
            bindAllocation(null, dvVarIdx);
        } else {
            bindAllocation(v, dvVarIdx);
        }
    }

    public Allocation get_dv() {
        return dv;
    }

    public FieldID getFieldID_sizeStruct() {
        return createFieldID(sizeStructVarIdx, null);
    }

    /**
     * Packs width, then height, into 8 bytes; like set_radiusStruct it copies the current values,
     * so the Item must be filled first.
     */
    public synchronized void set_sizeStruct(ScriptField_SizeStruct.Item v) {
        sizeStruct = v;
        FieldPacker fp = new FieldPacker(8);
        fp.addI32(v.width);
        fp.addI32(v.height);
        setVar(sizeStructVarIdx, fp, sizeStructElement, new int[] {1});
    }

    public ScriptField_SizeStruct.Item get_sizeStruct() {
        return sizeStruct;
    }

}
