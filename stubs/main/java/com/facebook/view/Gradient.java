// Stand-in for com.facebook.view.Gradient (React Native background-drawable copy with CSS gradients,
// not served): parses the arguments of linear-gradient(...) / radial-gradient(...) into a Shader.
package com.facebook.view;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;

import java.util.ArrayList;
import java.util.List;

public class Gradient {
    public enum GradientType { LINEAR, RADIAL }

    private final GradientType mType;
    private final boolean mRepeating;
    private float mAngle = 180f; // CSS default: "to bottom"
    private final int[] mColors;
    private final float[] mPositions;

    /** args as in CSS, e.g. "90deg, #ff0000 0%, #0000ff 100%" or "to right, red, blue". */
    public Gradient(String args, GradientType type, boolean repeating, float density) {
        mType = type;
        mRepeating = repeating;
        List<String> parts = split(args);
        if (!parts.isEmpty()) {
            String first = parts.get(0).trim();
            if (first.endsWith("deg")) {
                mAngle = Float.parseFloat(first.substring(0, first.length() - 3).trim());
                parts.remove(0);
            } else if (first.startsWith("to ")) {
                mAngle = angleOf(first.substring(3).trim());
                parts.remove(0);
            } else if (type == GradientType.RADIAL && !startsWithColor(first)) {
                parts.remove(0); // shape/size keywords: a circle from the centre
            }
        }
        mColors = new int[parts.size()];
        mPositions = new float[parts.size()];
        for (int i = 0; i < parts.size(); i++) {
            String p = parts.get(i).trim();
            int sp = p.lastIndexOf(' ');
            String color = p;
            // A stop with no percentage is spaced by its index over all stops, so the middle of
            // three stops gets 0.5. CSS instead places such a stop halfway between its positioned
            // neighbours.
            float pos = parts.size() == 1 ? 0f : (float) i / (parts.size() - 1);
            if (sp > 0 && p.endsWith("%") && p.lastIndexOf(')') < sp) {
                color = p.substring(0, sp).trim();
                pos = Float.parseFloat(p.substring(sp + 1, p.length() - 1)) / 100f;
            }
            mColors[i] = parseColor(color);
            mPositions[i] = pos;
        }
    }

    public GradientType getType() {
        return mType;
    }

    public Shader getShader(Rect bounds) {
        if (mColors.length < 2) {
            return null;
        }
        Shader.TileMode mode = mRepeating ? Shader.TileMode.REPEAT : Shader.TileMode.CLAMP;
        if (mType == GradientType.RADIAL) {
            // A radial gradient here is always a circle from the centre, with a radius of half the
            // longer side and at least 1 px. CSS defaults to an ellipse that reaches the farthest
            // corner, and it honours shape, size and position.
            float r = Math.max(1f, Math.max(bounds.width(), bounds.height()) / 2f);
            return new RadialGradient(bounds.exactCenterX(), bounds.exactCenterY(), r, mColors, mPositions, mode);
        }
        double rad = Math.toRadians(mAngle);
        float half = (float) (Math.abs(bounds.width() * Math.sin(rad)) + Math.abs(bounds.height() * Math.cos(rad))) / 2f;
        float dx = (float) Math.sin(rad) * half;
        float dy = (float) -Math.cos(rad) * half;
        float cx = bounds.exactCenterX();
        float cy = bounds.exactCenterY();
        return new LinearGradient(cx - dx, cy - dy, cx + dx, cy + dy, mColors, mPositions, mode);
    }

    /**
     * Corner directions map to fixed 45-degree steps. In CSS a corner angle depends on the box's
     * aspect ratio, so the two agree only for a square box.
     */
    private static float angleOf(String side) {
        switch (side) {
            case "top": return 0f;
            case "right": return 90f;
            case "left": return 270f;
            case "top right": case "right top": return 45f;
            case "bottom right": case "right bottom": return 135f;
            case "bottom left": case "left bottom": return 225f;
            case "top left": case "left top": return 315f;
            default: return 180f;
        }
    }

    private static boolean startsWithColor(String s) {
        return s.startsWith("#") || s.startsWith("rgb") || s.matches("^[a-z]+(\\s+\\d.*%)?$") && !s.contains("circle") && !s.contains("ellipse");
    }

    static int parseColor(String c) {
        c = c.trim();
        if (c.startsWith("rgb")) {
            String[] v = c.substring(c.indexOf('(') + 1, c.lastIndexOf(')')).split(",");
            int a = v.length > 3 ? Math.round(Float.parseFloat(v[3].trim()) * 255) : 255;
            return Color.argb(a, Integer.parseInt(v[0].trim()), Integer.parseInt(v[1].trim()), Integer.parseInt(v[2].trim()));
        }
        if (c.startsWith("#") && c.length() == 4) {
            c = "#" + c.charAt(1) + c.charAt(1) + c.charAt(2) + c.charAt(2) + c.charAt(3) + c.charAt(3);
        }
        return "transparent".equals(c) ? Color.TRANSPARENT : Color.parseColor(c);
    }

    /** Splits on commas that are not inside parentheses. */
    private static List<String> split(String args) {
        List<String> out = new ArrayList<>();
        int depth = 0;
        int start = 0;
        for (int i = 0; i < args.length(); i++) {
            char ch = args.charAt(i);
            if (ch == '(') depth++;
            else if (ch == ')') depth--;
            else if (ch == ',' && depth == 0) {
                out.add(args.substring(start, i));
                start = i + 1;
            }
        }
        if (start < args.length()) out.add(args.substring(start));
        return out;
    }
}
